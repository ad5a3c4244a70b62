/*
 * Callback contract for the lifecycle of an observed download: every method receives the affected
 * Download, and some also get block details, progress rates, an error or the network-wait state.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

/**
 * The Fetch download Listener.
 *
 * <p>
 *
 * Use an instance of this listener to receive information
 * about downloads you are observing.
 *
 */
public interface DownloadListener {

    
    /**
     * Gives the download's blocks together with the total block count when the transfer starts.
     */
    void onStarted(Download download,
                   List<? extends DownloadBlock> downloadBlocks,
                   int totalBlocks);


    
    void onError(Download download,
                 FetchError error,
                 Throwable throwable);

    
    /**
     * Reports the estimated time remaining in milliseconds and the current rate in bytes per
     * second.
     */
    void onProgress(Download download,
                    long etaInMilliSeconds,
                    long downloadedBytesPerSecond);

    
    void onBlockUpdated(Download download,
                        DownloadBlock downloadBlock,
                        int totalBlocks
    );

    
    void onAdded(Download download);


    
    void onCompleted(Download download);

    
    void onCancelled(Download download);

    
    void onRemoved(Download download);

    
    void onPaused(Download download);

    
    void onResumed(Download download);

    
    void onQueued(Download download);

    
    /**
     * waitingOnNetwork tells whether the download is now paused waiting for connectivity.
     */
    void onNetworkChanged(Download download, boolean waitingOnNetwork);

}
