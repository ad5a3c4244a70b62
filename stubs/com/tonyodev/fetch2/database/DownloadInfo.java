// A small working replacement of Fetch2 for this app (downloads done with OkHttp): the changeable
// record of one download that the downloader keeps up to date.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import java.util.HashMap;
import java.util.Map;

public class DownloadInfo implements Download {
    private volatile int id;
    private volatile String namespace = "";
    private volatile String url = "";
    private volatile String file = "";
    private volatile int group;
    private volatile Priority priority = Priority.NORMAL;
    private volatile Map<String, String> headers = new HashMap<>();
    private volatile long downloaded;
    private volatile long total = -1L;
    private volatile Status status = Status.NONE;
    private volatile NetworkType networkType = NetworkType.ALL;
    private volatile Error error = Error.NONE;
    private volatile long created = System.currentTimeMillis();
    private volatile String tag;
    private volatile EnqueueAction enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;
    private volatile long identifier;
    private volatile boolean downloadOnEnqueue = true;
    private volatile Extras extras = Extras.EMPTY;
    private volatile int autoRetryMaxAttempts;
    private volatile int autoRetryAttempts;

    @Override public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    @Override public String getNamespace() { return namespace; }
    public void setNamespace(String namespace) { this.namespace = namespace; }

    @Override public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    @Override public String getFile() { return file; }
    public void setFile(String file) { this.file = file; }

    @Override public int getGroup() { return group; }
    public void setGroup(int group) { this.group = group; }

    @Override public Priority getPriority() { return priority; }
    public void setPriority(Priority priority) { this.priority = priority; }

    @Override public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }

    @Override public long getDownloaded() { return downloaded; }
    public void setDownloaded(long downloaded) { this.downloaded = downloaded; }

    @Override public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }

    @Override public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }

    @Override public NetworkType getNetworkType() { return networkType; }
    public void setNetworkType(NetworkType networkType) { this.networkType = networkType; }

    @Override public Error getError() { return error; }
    public void setError(Error error) { this.error = error; }

    @Override public long getCreated() { return created; }
    public void setCreated(long created) { this.created = created; }

    @Override public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }

    @Override public EnqueueAction getEnqueueAction() { return enqueueAction; }
    public void setEnqueueAction(EnqueueAction action) { this.enqueueAction = action; }

    @Override public long getIdentifier() { return identifier; }
    public void setIdentifier(long identifier) { this.identifier = identifier; }

    @Override public boolean getDownloadOnEnqueue() { return downloadOnEnqueue; }
    public void setDownloadOnEnqueue(boolean downloadOnEnqueue) { this.downloadOnEnqueue = downloadOnEnqueue; }

    @Override public Extras getExtras() { return extras; }
    public void setExtras(Extras extras) { this.extras = extras; }

    @Override public int getAutoRetryMaxAttempts() { return autoRetryMaxAttempts; }
    public void setAutoRetryMaxAttempts(int attempts) { this.autoRetryMaxAttempts = attempts; }

    @Override public int getAutoRetryAttempts() { return autoRetryAttempts; }
    public void setAutoRetryAttempts(int attempts) { this.autoRetryAttempts = attempts; }

    @Override
    public int getProgress() {
        if (total <= 0) return total == 0 && status == Status.COMPLETED ? 100 : -1;
        return (int) Math.min(100, downloaded * 100 / total);
    }

    /** A snapshot, so that listeners see the values of the moment they were called. */
    public DownloadInfo copy() {
        DownloadInfo c = new DownloadInfo();
        c.id = id; c.namespace = namespace; c.url = url; c.file = file; c.group = group;
        c.priority = priority; c.headers = new HashMap<>(headers); c.downloaded = downloaded;
        c.total = total; c.status = status; c.networkType = networkType; c.error = error;
        c.created = created; c.tag = tag; c.enqueueAction = enqueueAction; c.identifier = identifier;
        c.downloadOnEnqueue = downloadOnEnqueue; c.extras = extras;
        c.autoRetryMaxAttempts = autoRetryMaxAttempts; c.autoRetryAttempts = autoRetryAttempts;
        return c;
    }

    @Override
    public String toString() {
        return "DownloadInfo(id=" + id + ", url=" + url + ", file=" + file + ", status=" + status
                + ", downloaded=" + downloaded + ", total=" + total + ", error=" + error + ")";
    }
}
