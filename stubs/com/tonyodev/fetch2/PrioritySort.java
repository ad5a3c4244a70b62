// A small working replacement of Fetch2 for this app (downloads done with OkHttp): among downloads
// of one priority, whether the oldest (ASC) or the newest (DESC) starts first.
package com.tonyodev.fetch2;

public enum PrioritySort {
    ASC, DESC
}
