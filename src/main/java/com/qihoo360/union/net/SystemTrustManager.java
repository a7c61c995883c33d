/*
 * X509TrustManager that forwards client and server certificate checks, and the accepted-issuer
 * list, to the platform's default X509 trust manager. TlsSocketFactory builds it, passing itself
 * in, and installs it in its SSLContext.
 */
package com.qihoo360.union.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager
{

    final TlsSocketFactory owner;

    private final X509TrustManager systemTrustManager;

    /**
     * Construction fails with NoSuchAlgorithmException or KeyStoreException when the default
     * factory cannot be created or offers no X509TrustManager.
     */
    SystemTrustManager(TlsSocketFactory tlssocketfactory)
        throws NoSuchAlgorithmException, KeyStoreException
    {
        owner = tlssocketfactory;
        systemTrustManager = findSystemTrustManager();
    }

    // Certificate checks are left to the platform's default trust store
    private static X509TrustManager findSystemTrustManager()
        throws NoSuchAlgorithmException, KeyStoreException
    {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        // The first X509TrustManager found is used.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    public void checkClientTrusted(X509Certificate chain[], String authType)
        throws CertificateException
    {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    /**
     * Throws CertificateException when the default manager rejects the chain.
     */
    public void checkServerTrusted(X509Certificate chain[], String authType)
        throws CertificateException
    {
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        return systemTrustManager.getAcceptedIssuers();
    }
}
