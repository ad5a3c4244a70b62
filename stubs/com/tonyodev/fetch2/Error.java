// A small working replacement of Fetch2 for this app (downloads done with OkHttp): why a download
// failed, with the exception behind it when there is one.
package com.tonyodev.fetch2;

public enum Error {
    NONE, UNKNOWN, UNKNOWN_IO_ERROR, CONNECTION_TIMED_OUT, UNKNOWN_HOST, EMPTY_RESPONSE_FROM_SERVER,
    HTTP_NOT_FOUND, REQUEST_WITH_ID_ALREADY_EXIST, REQUEST_WITH_FILE_PATH_ALREADY_EXIST,
    WRITE_PERMISSION_DENIED, NO_NETWORK_CONNECTION, FETCH_ALREADY_CLOSED;

    private Throwable throwable;

    public Throwable getThrowable() { return throwable; }

    public void setThrowable(Throwable throwable) { this.throwable = throwable; }
}
