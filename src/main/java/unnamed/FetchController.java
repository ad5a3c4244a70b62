/*
 * Queries and clears a downloader's state by download or integer id, and is closed when done.
 */
package unnamed;

import com.tonyodev.fetch2.Download;

import java.io.Closeable;

public interface FetchController extends Closeable {
    boolean hasActiveDownloads();

    boolean hasDownload(Download download);

    boolean isDownloadActive(int i);

    boolean isDownloadCompleted(int i);

    void removeAll();
}
