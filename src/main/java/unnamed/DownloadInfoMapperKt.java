/*
 * Copies field values into a DownloadInfo that the caller supplies, then returns that same object.
 * One method copies from an existing Download and carries its progress, status, error, creation
 * time and retry counters. The other copies from a new Request and resets the progress state
 * instead. Headers go through HeaderUtils.toMap in both. Any field a method does not write, such
 * as namespace, total or created in the Request path, keeps whatever the passed object already
 * held.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.database.DownloadInfo;

public final class DownloadInfoMapperKt {

    /**
     * Overwrites each listed field with the Download's value and returns the same instance it
     * mutated, so the result can be chained or ignored.
     */
    public static final DownloadInfo copyDownloadToInfo(Download $this$toDownloadInfo, DownloadInfo downloadInfo) {
        Intrinsics.f($this$toDownloadInfo, "$this$toDownloadInfo");
        Intrinsics.f(downloadInfo, "downloadInfo");
        downloadInfo.setId($this$toDownloadInfo.getId());
        downloadInfo.setNamespace($this$toDownloadInfo.getNamespace());
        downloadInfo.setUrl($this$toDownloadInfo.getUrl());
        downloadInfo.setFile($this$toDownloadInfo.getFile());
        downloadInfo.setGroup($this$toDownloadInfo.getGroup());
        downloadInfo.setPriority($this$toDownloadInfo.getPriority());
        downloadInfo.setHeaders(HeaderUtils.toMap($this$toDownloadInfo.getHeaders()));
        downloadInfo.setDownloaded($this$toDownloadInfo.getDownloaded());
        downloadInfo.setTotal($this$toDownloadInfo.getTotal());
        downloadInfo.setStatus($this$toDownloadInfo.getStatus());
        downloadInfo.setNetworkType($this$toDownloadInfo.getNetworkType());
        downloadInfo.setError($this$toDownloadInfo.getError());
        downloadInfo.setCreated($this$toDownloadInfo.getCreated());
        downloadInfo.setTag($this$toDownloadInfo.getTag());
        downloadInfo.setEnqueueAction($this$toDownloadInfo.getEnqueueAction());
        downloadInfo.setIdentifier($this$toDownloadInfo.getIdentifier());
        downloadInfo.setDownloadOnEnqueue($this$toDownloadInfo.getDownloadOnEnqueue());
        downloadInfo.setExtras($this$toDownloadInfo.getExtras());
        downloadInfo.setAutoRetryMaxAttempts($this$toDownloadInfo.getAutoRetryMaxAttempts());
        downloadInfo.setAutoRetryAttempts($this$toDownloadInfo.getAutoRetryAttempts());
        return downloadInfo;
    }

    /**
     * Unlike the Download copy, the group comes from getGroupId, and namespace, total and created
     * are not written.
     */
    public static final DownloadInfo copyRequestToInfo(Request $this$toDownloadInfo, DownloadInfo downloadInfo) {
        Intrinsics.f($this$toDownloadInfo, "$this$toDownloadInfo");
        Intrinsics.f(downloadInfo, "downloadInfo");
        downloadInfo.setId($this$toDownloadInfo.getId());
        downloadInfo.setUrl($this$toDownloadInfo.getUrl());
        downloadInfo.setFile($this$toDownloadInfo.getFile());
        downloadInfo.setPriority($this$toDownloadInfo.getPriority());
        downloadInfo.setHeaders(HeaderUtils.toMap($this$toDownloadInfo.getHeaders()));
        downloadInfo.setGroup($this$toDownloadInfo.getGroupId());
        downloadInfo.setNetworkType($this$toDownloadInfo.getNetworkType());
        // Status and error are not read from the request; both are taken from FetchDefaults.
        downloadInfo.setStatus(FetchDefaults.getDefaultEnqueueType());
        downloadInfo.setError(FetchDefaults.getDefaultNetwork());
        // A request has no progress of its own, so the downloaded byte count always starts at 0
        // whatever the target held.
        downloadInfo.setDownloaded(0L);
        downloadInfo.setTag($this$toDownloadInfo.getTag());
        downloadInfo.setEnqueueAction($this$toDownloadInfo.getEnqueueAction());
        downloadInfo.setIdentifier($this$toDownloadInfo.getIdentifier());
        downloadInfo.setDownloadOnEnqueue($this$toDownloadInfo.getDownloadOnEnqueue());
        downloadInfo.setExtras($this$toDownloadInfo.getExtras());
        downloadInfo.setAutoRetryMaxAttempts($this$toDownloadInfo.getAutoRetryMaxAttempts());
        // The maximum number of retries comes from the request, but the attempt counter restarts
        // at 0.
        downloadInfo.setAutoRetryAttempts(0);
        return downloadInfo;
    }
}
