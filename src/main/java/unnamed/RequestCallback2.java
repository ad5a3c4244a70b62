/*
 * Receives a typed request's start, failure or result, and a separate finish notice.
 */
package unnamed;

public interface RequestCallback2<T> {
    void onStart(Request<T> request);

    void onFailure(Request<T> request, Throwable throwable);

    void onSuccess(Request<T> request, T result);

    void onFinished();
}
