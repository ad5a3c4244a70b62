// A small working replacement of Fetch2 for this app (downloads done with OkHttp): what enqueue
// does when a download with the same id already exists.
package com.tonyodev.fetch2;

public enum EnqueueAction {
    /** Keeps a running or finished download whose file is there, else downloads again. */
    UPDATE_ACCORDINGLY,
    /** Cancels the existing download and starts again. */
    REPLACE_EXISTING,
    /** Fails with REQUEST_WITH_ID_ALREADY_EXIST. */
    DO_NOT_ENQUEUE_IF_EXISTING,
    /** Downloads to a new file name, "name (1).ext", when the file exists. */
    INCREMENT_FILE_NAME
}
