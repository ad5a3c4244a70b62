// A small working replacement of Fetch2 for this app (downloads done with OkHttp): told of each step
// of a download. Every method does nothing unless overridden; Fetch calls them on the main thread.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {
    default void onAdded(Download download) {}

    default void onQueued(Download download, boolean waitingOnNetwork) {}

    default void onWaitingNetwork(Download download) {}

    default void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {}

    default void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {}

    /** eta in milliseconds (-1 while unknown), speed in bytes per second. */
    default void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {}

    default void onCompleted(Download download) {}

    default void onError(Download download, Error error, Throwable throwable) {}

    default void onPaused(Download download) {}

    default void onResumed(Download download) {}

    default void onCancelled(Download download) {}

    default void onRemoved(Download download) {}

    default void onDeleted(Download download) {}
}
