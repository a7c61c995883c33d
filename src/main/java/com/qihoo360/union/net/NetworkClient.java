package com.qihoo360.union.net;

import android.util.Log;

import java.io.IOException;
import java.net.ProxySelector;
import java.security.KeyStore;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * The union's HTTP client: Apache HttpClient with plain http and TlsSocketFactory https, the
 * system's proxy settings, a fixed user agent, and each request logged as a curl line when the
 * tag "NetworkClient" is loggable at VERBOSE.
 */
public final class NetworkClient {
    final TaggedLogger logger = new TaggedLogger("NetworkClient", Log.VERBOSE);
    private final DefaultHttpClient client;

    private NetworkClient(String userAgent) {
        HttpParams params = new BasicHttpParams();
        // 20 s to connect, then up to 60 s of silence on a socket read.
        HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
        HttpConnectionParams.setSoTimeout(params, 60 * 1000);
        HttpProtocolParams.setUserAgent(params, userAgent);

        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", httpsSocketFactory(), 443));

        // The pooling manager lets several threads share this one client.
        client = new DefaultHttpClient(new PoolingClientConnectionManager(registry), params);
        // The proxy is chosen per request from the default ProxySelector taken when the client is
        // built.
        client.setRoutePlanner(new ProxySelectorRoutePlanner(registry, ProxySelector.getDefault()));
        // The interceptor sees every request this client sends.
        client.addRequestInterceptor(new RequestInterceptor(this));
    }

    /**
     * TLS checked against the platform's trust store; the library's default factory when that
     * store cannot be opened.
     */
    private static SSLSocketFactory httpsSocketFactory() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream gives an empty, initialised store rather than reading one
            // from disk.
            trustStore.load(null, null);
            return new TlsSocketFactory(trustStore);
        } catch (Exception e) {
            Log.w("NetworkClient", "TLS socket factory unavailable", e);
            return SSLSocketFactory.getSocketFactory();
        }
    }

    /**
     * Each call builds a separate client with its own connection pool and settings.
     */
    public static NetworkClient create(String userAgent) {
        return new NetworkClient(userAgent);
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        // The caller must consume or release the response entity, or its pooled connection is not
        // returned to the pool.
        return client.execute(request);
    }

    /**
     * The request as a curl command line; Authorization and Cookie headers are left out unless
     * logAuthToken is set.
     */
    static String describeRequest(HttpUriRequest request, boolean logAuthToken) {
        // Gives one line: the method, one --header per kept header, then the URI in double quotes.
        StringBuilder sb = new StringBuilder("curl -X ").append(request.getMethod()).append(' ');
        for (Header header : request.getAllHeaders()) {
            String name = header.getName();
            // Names are compared ignoring case, so "cookie" and "authorization" are left out too.
            if (!logAuthToken && ("Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name))) {
                continue;
            }
            sb.append("--header \"").append(name).append(": ").append(header.getValue()).append("\" ");
        }
        return sb.append('"').append(request.getURI()).append('"').toString();
    }
}
