package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

/**
 * A certificate chain cleaner that uses a trust store to clean up the given certificate chains.
 */
public final class CertificateChainCleaner {

    /**
     * Cleans up the provided certificate chain using the specified trust store.
     * <p/>
     * Returns a list of certificates ordered from target to trust anchor.
     *
     * @throws CertificateException if no trust anchor could be found.
     */
    public static X509Certificate[] cleanupChain(X509Certificate[] chain, CertificateTrustStore trustStore)
        throws CertificateException {
        // An empty chain throws ArrayIndexOutOfBoundsException at chain[0].
        LinkedList<X509Certificate> fullChain = new LinkedList<X509Certificate>();
        int index = 1;
        // The trust check runs together with the link check in the loop. The certificate that ends
        // the walk does not count toward hasTrustAnchor.
        boolean hasTrustAnchor = trustStore.hasTrustedKey(chain[0]);
        fullChain.add(chain[0]);
        while (index < chain.length) {
            if (trustStore.hasTrustedKey(chain[index]) && isIssuedBy(chain[index], chain[index - 1])) {
                hasTrustAnchor = true;
            }
            // The walk stops at the first certificate that does not link to the one before it.
            // Anything after that point is dropped.
            if (isIssuedBy(chain[index], chain[index - 1])) {
                fullChain.add(chain[index]);
            } else {
                break;
            }
            index++;
        }
        // An issuer found in the store for the last linked certificate is appended as the anchor.
        // Without one, the chain is accepted only if a trusted key was seen.
        X509Certificate anchorIssuer = trustStore.findIssuer(chain[index - 1]);
        if (anchorIssuer != null) {
            fullChain.add(anchorIssuer);
        } else if (!hasTrustAnchor) {
            throw new CertificateException("Didn't find a trust anchor in chain cleanup!");
        }
        return fullChain.toArray(new X509Certificate[fullChain.size()]);
    }

    /**
     * Requires two things: the certificate's subject must equal potentialIssuer's issuer, and
     * potentialIssuer must verify under the certificate's key. Any verification error yields
     * false.
     */
    public static boolean isIssuedBy(X509Certificate certificate, X509Certificate potentialIssuer) {
        if (!certificate.getSubjectX500Principal().equals(potentialIssuer.getIssuerX500Principal())) {
            return false;
        }
        try {
            potentialIssuer.verify(certificate.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
