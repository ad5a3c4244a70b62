// A small working replacement of Fetch2 for this app (downloads done with OkHttp): why a download
// failed, with the exception behind it when there is one. The names are those the app's Fetch
// copies (FetchError, ErrorMapperKt) use.
package com.tonyodev.fetch2;

public enum Error {
    NONE, UNKNOWN, UNKNOWN_IO_ERROR, CONNECTION_TIMED_OUT, UNKNOWN_HOST, EMPTY_RESPONSE_FROM_SERVER,
    HTTP_NOT_FOUND, REQUEST_WITH_ID_ALREADY_EXIST, REQUEST_WITH_FILE_PATH_ALREADY_EXIST,
    REQUEST_ALREADY_EXIST, REQUEST_DOES_NOT_EXIST, REQUEST_NOT_SUCCESSFUL, ENQUEUE_NOT_SUCCESSFUL,
    ENQUEUED_REQUESTS_ARE_NOT_DISTINCT, FAILED_TO_UPDATE_REQUEST, FAILED_TO_ADD_COMPLETED_DOWNLOAD,
    DOWNLOAD_NOT_FOUND, WRITE_PERMISSION_DENIED, NO_STORAGE_SPACE, NO_NETWORK_CONNECTION,
    FILE_NOT_CREATED, FILE_NOT_FOUND, FILE_ALLOCATION_FAILED, FAILED_TO_RENAME_FILE,
    FAILED_TO_RENAME_INCOMPLETE_DOWNLOAD_FILE, FETCH_DATABASE_ERROR,
    FETCH_FILE_SERVER_INVALID_RESPONSE, FETCH_FILE_SERVER_URL_INVALID, HTTP_CONNECTION_NOT_ALLOWED,
    INVALID_CONTENT_HASH, FETCH_ALREADY_CLOSED;

    private Throwable throwable;

    public Throwable getThrowable() { return throwable; }

    /** The error's number (Fetch2's Error.value); here its place in this list. */
    public int getValue() { return ordinal(); }

    public void setThrowable(Throwable throwable) { this.throwable = throwable; }
}
