/*
 * Builds an SSLSocketFactory whose server checks go through a PinnedTrustManager, fed with the
 * keystore stream and password from an SslConfig.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SslSocketFactories {

    public static final SSLSocketFactory create(final SslConfig config)
            throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext context = SSLContext.getInstance("TLS");
        // The loader is built before the trust manager because PinnedTrustManager takes it as
        // input.
        final KeyStoreLoader loader = new KeyStoreLoader(config.getKeyStoreStream(), config.getKeyStorePassword());
        TrustManager ptm = new PinnedTrustManager(loader, config);
        // A null key manager array means no client certificate is offered, and a null SecureRandom
        // lets the platform pick its default.
        context.init(null, new TrustManager[]{ptm}, null);
        return context.getSocketFactory();
    }
}
