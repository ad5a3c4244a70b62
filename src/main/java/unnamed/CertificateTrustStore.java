/*
 * Loads a BKS key store from a stream and indexes its certificates by subject principal. The index
 * answers two questions: which stored certificate issued and signed a given certificate, and
 * whether a certificate's subject is stored with the same public key. The map is built once in the
 * constructor and only read afterwards.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * Trust store used for only specific certificates. Supports searching for trusted issuer of a certificate.
 */
public class CertificateTrustStore {
    public final KeyStore keyStore;
    /**
     * Keyed by subject principal; when two entries share a subject, the one enumerated last
     * overwrites the earlier one.
     */
    public final HashMap<Principal, X509Certificate> certificatesByPrincipal;

    public CertificateTrustStore(InputStream resourcestream, String storePass) {
        KeyStore keyStore = loadKeyStore(resourcestream, storePass);
        certificatesByPrincipal = indexBySubject(keyStore);
        this.keyStore = keyStore;
    }

    /**
     * Returns null in three cases: no stored certificate has the cert's issuer as its subject,
     * that issuer is the cert's own subject, or the signature does not verify under the issuer's
     * key.
     */
    public X509Certificate findIssuer(X509Certificate subjectCert) {

        X509Certificate issuerCert = certificatesByPrincipal.get(subjectCert.getIssuerX500Principal());

        if (issuerCert == null)
            return null;

        // check for self-signed, no need to verify if it is self-signed
        if (issuerCert.getSubjectX500Principal().equals(subjectCert.getSubjectX500Principal()))
            return null;

        // verify throws on a bad signature or an unusable key or algorithm; every such failure is
        // reported as no issuer found.
        try {
            subjectCert.verify(issuerCert.getPublicKey());
        } catch (GeneralSecurityException e) {
            return null;
        }

        return issuerCert;
    }

    /**
     * Checked load failures, including a wrong password, are rethrown as AssertionError, so
     * construction fails instead of producing an empty store.
     */
    public final KeyStore loadKeyStore(InputStream resourcestream, String storePass) {
        try {
            KeyStore ks = KeyStore.getInstance("BKS");
            BufferedInputStream in = new BufferedInputStream(resourcestream);
            // Closing the buffered wrapper in finally also closes the caller's stream, whether or
            // not load succeeds.
            try {
                ks.load(in, storePass.toCharArray());
            } finally {
                in.close();
            }
            return ks;
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (CertificateException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final HashMap<Principal, X509Certificate> indexBySubject(KeyStore ks) {
        try {
            HashMap<Principal, X509Certificate> certsBySubject = new HashMap<Principal, X509Certificate>();

            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                if (cert != null)
                    certsBySubject.put(cert.getSubjectX500Principal(), cert);
            }
            return certsBySubject;
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Matches by subject first, then requires equal public keys, so a certificate with a stored
     * subject but a different key returns false.
     */
    public boolean hasTrustedKey(X509Certificate cert) {
        X509Certificate trustedCert = certificatesByPrincipal.get(cert.getSubjectX500Principal());
        if (trustedCert == null) {
            return false;
        }

        PublicKey trustedPublic = trustedCert.getPublicKey();
        PublicKey certPublic = cert.getPublicKey();

        return trustedPublic.equals(certPublic);
    }
}
