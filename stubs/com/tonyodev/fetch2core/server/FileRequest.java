// A small working replacement of Fetch2 for this app: a request to a Fetch file server (which file,
// which byte range). The app's copy of the file-server downloader only makes empty ones and
// compares them, so this holds the request's values and equals by value.
package com.tonyodev.fetch2core.server;

public class FileRequest {
    private String fileResourceId = "";
    private long rangeStart = 0L;
    private long rangeEnd = -1L;

    public String getFileResourceId() { return fileResourceId; }

    public void setFileResourceId(String id) { fileResourceId = id; }

    public long getRangeStart() { return rangeStart; }

    public void setRangeStart(long start) { rangeStart = start; }

    /** -1 means up to the end of the file. */
    public long getRangeEnd() { return rangeEnd; }

    public void setRangeEnd(long end) { rangeEnd = end; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileRequest)) return false;
        FileRequest r = (FileRequest) o;
        return fileResourceId.equals(r.fileResourceId) && rangeStart == r.rangeStart && rangeEnd == r.rangeEnd;
    }

    @Override
    public int hashCode() {
        return (fileResourceId.hashCode() * 31 + Long.hashCode(rangeStart)) * 31 + Long.hashCode(rangeEnd);
    }

    @Override
    public String toString() {
        return "FileRequest(fileResourceId=" + fileResourceId + ", rangeStart=" + rangeStart + ", rangeEnd=" + rangeEnd + ")";
    }
}
