// A small working replacement of Fetch2 for this app (downloads done with OkHttp): a callback with
// one result.
package com.tonyodev.fetch2;

public interface Func<R> {
    void call(R result);
}
