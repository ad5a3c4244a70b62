package unnamed

/**
 * The stack trace of a throwable, for StackTraceFilter; none when the throwable carries no trace.
 */
class TraceInfo(val elements: Array<StackTraceElement>) {
    companion object {
        @JvmStatic
        fun of(throwable: Throwable): TraceInfo? =
            throwable.stackTrace.takeIf { it.isNotEmpty() }?.let { TraceInfo(it) }
    }
}

/**
 * Builds a trace without the frames of the given packages (all frames when none are given).
 */
object StackTraceBuilder {
    @JvmStatic
    fun build(traceInfo: TraceInfo, hiddenPackages: Array<String>?): Array<StackTraceElement> =
        traceInfo.elements.filter { element ->
            hiddenPackages == null || hiddenPackages.none { element.className.startsWith(it) }
        }.toTypedArray()
}

/**
 * Joins a filtered copy to the original throwable: the original keeps its own trace and carries
 * the copy as a suppressed exception.
 */
object ThrowableUtils {
    @JvmStatic
    fun merge(original: Throwable, filtered: Throwable): Throwable {
        if (original !== filtered) original.addSuppressed(filtered)
        return original
    }
}
