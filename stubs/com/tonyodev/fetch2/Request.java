// A small working replacement of Fetch2 for this app (downloads done with OkHttp): what to download
// (a URL) into which file, with its options. The id follows from the URL and the file.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.HashMap;
import java.util.Map;

public class Request {
    private final String url;
    private final String file;
    private final int id;
    private Priority priority = Priority.NORMAL;
    private final Map<String, String> headers = new HashMap<>();
    private int groupId = 0;
    private NetworkType networkType = NetworkType.ALL;
    private String tag;
    private EnqueueAction enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;
    private long identifier = 0L;
    private boolean downloadOnEnqueue = true;
    private Extras extras = Extras.EMPTY;
    private int autoRetryMaxAttempts = 0;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (url.hashCode() * 31) + file.hashCode();
    }

    public int getId() { return id; }

    public String getUrl() { return url; }

    public String getFile() { return file; }

    public Priority getPriority() { return priority; }

    public void setPriority(Priority priority) { this.priority = priority; }

    public Map<String, String> getHeaders() { return headers; }

    public void addHeader(String key, String value) { headers.put(key, value); }

    public int getGroupId() { return groupId; }

    public void setGroupId(int groupId) { this.groupId = groupId; }

    public NetworkType getNetworkType() { return networkType; }

    public void setNetworkType(NetworkType networkType) { this.networkType = networkType; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public EnqueueAction getEnqueueAction() { return enqueueAction; }

    public void setEnqueueAction(EnqueueAction action) { this.enqueueAction = action; }

    public long getIdentifier() { return identifier; }

    public void setIdentifier(long identifier) { this.identifier = identifier; }

    public boolean getDownloadOnEnqueue() { return downloadOnEnqueue; }

    public void setDownloadOnEnqueue(boolean downloadOnEnqueue) { this.downloadOnEnqueue = downloadOnEnqueue; }

    public Extras getExtras() { return extras; }

    public void setExtras(Extras extras) { this.extras = extras; }

    public int getAutoRetryMaxAttempts() { return autoRetryMaxAttempts; }

    public void setAutoRetryMaxAttempts(int attempts) { this.autoRetryMaxAttempts = attempts; }

    @Override
    public String toString() {
        return "Request(id=" + id + ", url=" + url + ", file=" + file + ")";
    }
}
