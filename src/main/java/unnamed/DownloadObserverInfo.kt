/*
 * Pairs an observer with a flag. Equality and hashing use only the observer, so collections treat
 * two wrappers of the same observer as one entry, even when their flags differ.
 */
package unnamed

internal class DownloadObserverInfo(
    val fetchObserver: ResultCallback2<Boolean>,
    val includeAddedDownloads: Boolean
) {

    // Only the observer takes part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DownloadObserverInfo
        return fetchObserver == other.fetchObserver
    }

    override fun hashCode(): Int {
        return fetchObserver.hashCode()
    }

    override fun toString(): String {
        return "ActiveDownloadInfo(fetchObserver=$fetchObserver, includeAddedDownloads=$includeAddedDownloads)"
    }
}
