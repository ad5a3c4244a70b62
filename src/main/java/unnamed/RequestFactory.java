/*
 * Interface whose create takes a fetch2 Request with a value callback and an error callback and
 * returns a RequestFactory. DEFAULT exposes a singleton helper that builds a factory from a
 * FetchConfiguration.
 */
package unnamed;

import com.tonyodev.fetch2.Request;

public interface RequestFactory {
    RequestFactory create(Request request, ValueCallback<Request> valueCallback, ValueCallback<FetchError> valueCallback2);

    RequestFactory withLogger(DownloadListener downloadListener);

    RequestFactoryImpl DEFAULT = RequestFactoryImpl.INSTANCE;

    public static final class RequestFactoryImpl {
        public static final RequestFactoryImpl INSTANCE = new RequestFactoryImpl();

        /**
         * Converts the configuration with ConfigurationMapper.toRequestConfig and returns whatever
         * RequestFactoryProvider.INSTANCE.create builds from the result.
         */
        public final RequestFactory createFactory(FetchConfiguration fetchConfiguration) {
            Intrinsics.f(fetchConfiguration, "fetchConfiguration");
            return RequestFactoryProvider.INSTANCE.create(ConfigurationMapper.INSTANCE.toRequestConfig(fetchConfiguration));
        }
    }
}
