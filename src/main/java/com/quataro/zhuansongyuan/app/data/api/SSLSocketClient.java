/*
 * Builds the TLS pieces for an HTTP client from the platform's own trust settings.
 * getSSLSocketFactory relies on getTrustManager, so both use the same default trust manager.
 * getHostnameVerifier hands back the JDK default verifier unchanged. Any setup failure is rethrown
 * as an unchecked IllegalStateException.
 */
package com.quataro.zhuansongyuan.app.data.api;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 的 SSL 配置：使用系统信任的证书
 */
public class SSLSocketClient {

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // Returns the first X509TrustManager found, because an HTTPS client needs that
                // type and not just a generic TrustManager.
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (Exception e) {
            // This also catches the IllegalStateException thrown just above, so callers see it
            // wrapped in a second IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is presented. A null
            // SecureRandom leaves the choice of randomness to the provider.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
