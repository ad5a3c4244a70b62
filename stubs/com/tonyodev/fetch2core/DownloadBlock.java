// A small working replacement of Fetch2 for this app (downloads done with OkHttp): a byte range of
// a download and how much of it has arrived. This replacement downloads each file as one block.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
    int getDownloadId();

    int getBlockPosition();

    long getStartByte();

    long getEndByte();

    long getDownloadedBytes();

    /** 0 to 100, or -1 while the end is unknown. */
    int getProgress();
}
