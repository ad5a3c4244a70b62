/*
 * Abstracts a Fetch2 download queue that can be paused, cancelled and closed; enqueue answers each
 * request with a pair of Download and FetchError.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import java.io.Closeable;
import java.util.List;

public interface DownloadManager extends Closeable {

    List<ResourcePair<Download, FetchError>> enqueue(List<? extends Request> requests);

    void updateRequest(DownloadListener listener, boolean expedite, boolean notification);

    void cancelAll();

    boolean setPaused(boolean paused);
}
