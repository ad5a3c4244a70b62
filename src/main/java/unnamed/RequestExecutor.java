/*
 * Contract for creating HTTP requests by method and URL, with or without a header map, and for
 * setting an SslConfig callback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface RequestExecutor {
    public HttpRequest request(@NotNull HttpMethod method, @NotNull String url);
    public HttpRequest requestWithHeaders(@NotNull HttpMethod method, @NotNull String url, @NotNull Map<String, String> headers);
    public void setCallback(@NotNull SslConfig callback);
}
