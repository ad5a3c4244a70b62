// A small working replacement of Fetch2 for this app (downloads done with OkHttp): what is known of
// one download, read-only.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.Map;

public interface Download {
    int getId();

    String getNamespace();

    String getUrl();

    /** The path of the file the download is written to. */
    String getFile();

    int getGroup();

    Priority getPriority();

    Map<String, String> getHeaders();

    long getDownloaded();

    /** -1 while the size is unknown. */
    long getTotal();

    Status getStatus();

    NetworkType getNetworkType();

    Error getError();

    long getCreated();

    String getTag();

    EnqueueAction getEnqueueAction();

    long getIdentifier();

    boolean getDownloadOnEnqueue();

    Extras getExtras();

    int getAutoRetryMaxAttempts();

    int getAutoRetryAttempts();

    /** 0 to 100, or -1 while the size is unknown. */
    int getProgress();
}
