/*
 * Reports a Request2 outcome: onError on failure, onResponse with the response.
 */
package unnamed;

public interface RequestCallback {

    void onError(Request2<?> request, ErrorInfo errorInfo);

    void onResponse(Request2<?> request, ErrorInfo errorInfo, Response<?> response);
}
