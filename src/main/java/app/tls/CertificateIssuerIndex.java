/*
 * Finds which trusted CA certificate signed a given certificate. The constructor groups the CA
 * certificates by subject name into insertion-ordered sets. findByIssuerAndSignature takes the set
 * for the certificate's issuer name and tries each CA key until one verifies the signature.
 * Equality and hash code follow the grouped map, so two indexes built from the same certificates
 * in any order are equal.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateIssuerIndex implements TrustRootIndex {
    private final Map<X500Principal, Set<X509Certificate>> certsByPrincipal;

    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Map<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Set<X509Certificate> set = linkedHashMap.get(subjectX500Principal);
            // Several CAs can share a subject name, so each name maps to a set; a duplicate
            // certificate is stored only once.
            if (set == null) {
                set = new LinkedHashSet<>();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        this.certsByPrincipal = linkedHashMap;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Object obj;
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> set = this.certsByPrincipal.get(issuerX500Principal);
        // No CA has that subject name, so null is returned without checking any signature.
        if (set == null) {
            return null;
        }
        // Returns the first CA with the issuer's name whose key verifies the certificate's signature.
        Iterator<X509Certificate> it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            try {
                // Any exception from verify means this CA did not sign the certificate, and the
                // loop moves on to the next one; if none verifies, the result is null.
                cert.verify(((X509Certificate) obj).getPublicKey());
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertificateIssuerIndex) && Objects.equals(((CertificateIssuerIndex) obj).certsByPrincipal, this.certsByPrincipal);
    }

    @Override
    public int hashCode() {
        return this.certsByPrincipal.hashCode();
    }
}
