/*
 * Request preset to HTTP PUT; the other arguments pass straight through.
 */
package unnamed;

public class PutRequest extends Request {
    public PutRequest(RequestQueue queue, String baseUrl, String url, RequestExecutor executor) {
        super(queue, baseUrl, url, executor, HttpMethod.PUT);
    }
}
