package com.ss.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.ss.android.common.AppInfoProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * The app's HTTP layer and network state. Requests go through HttpURLConnection, so the JVM's
 * http(s).proxyHost/proxyPort settings apply to every one of them. A reply outside 2xx throws
 * HttpResponseException; a connect timeout throws ConnectTimeoutException, a read timeout
 * SocketTimeoutException, other network failures IOException.
 */
public final class NetworkUtils {

    /**
     * Milliseconds.
     */
    static final int CONNECT_TIMEOUT = 15 * 1000;
    static final int READ_TIMEOUT = 30 * 1000;
    /** Where SpipeData keeps the session cookie (domain .newsapp.example). */
    static final String ACCOUNT_DOMAIN = "http://newsapp.example/";

    private static volatile AppInfoProvider appInfo;

    private NetworkUtils() {
    }

    /** The app whose identity appendCommonParams sends; set once the app has started. */
    public static void setAppInfo(AppInfoProvider info) {
        appInfo = info;
    }

    /**
     * Appends the common query parameters (app, version, platform, device, access type) to a URL
     * being built, starting with '?' or '&' as the URL needs.
     */
    public static void appendCommonParams(StringBuilder url) {
        AppInfoProvider info = appInfo;
        // If the URL already has a query, every parameter joins with '&'.
        boolean first = url.indexOf("?") < 0;
        if (info != null) {
            first = appendParam(url, first, "app_name", info.getAppName());
            first = appendParam(url, first, "version_name", info.getVersionName());
        }
        first = appendParam(url, first, "device_platform", "android");
        first = appendParam(url, first, "os_version", Build.VERSION.RELEASE);
        first = appendParam(url, first, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        first = appendParam(url, first, "device_model", Build.MODEL);
        // The access type is sent only when the provider is also a Context. getNetworkAccessType
        // gives null without a connection, and that parameter is then skipped.
        if (info instanceof Context) {
            appendParam(url, first, "ac", getNetworkAccessType((Context) info));
        }
    }

    private static boolean appendParam(StringBuilder url, boolean first, String name, String value) {
        if (StringUtils.isEmpty(value)) {
            return first;
        }
        // ' ' stands for an empty builder. Example: "a?" gives "a?app_name=x"; "a?b=1" gives
        // "a?b=1&app_name=x". Empty values are skipped and leave first unchanged.
        char last = url.length() > 0 ? url.charAt(url.length() - 1) : ' ';
        if (first) {
            if (last != '?') {
                url.append('?');
            }
        } else if (last != '&' && last != '?') {
            url.append('&');
        }
        url.append(name).append('=').append(encode(value));
        return false;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** GET; maxLength caps the body in bytes (0 or less: no cap). */
    public static String executeGet(int maxLength, String url) throws IOException {
        return executeGet(maxLength, url, true, true);
    }

    /**
     * GET, asking for a gzip body or not and following redirects or not (a tracking hit counts
     * the first reply).
     */
    public static String executeGet(int maxLength, String url, boolean acceptGzip, boolean followRedirects)
            throws IOException {
        // disconnect in finally releases the connection even when readBody throws.
        HttpURLConnection conn = open(url, followRedirects);
        try {
            // identity asks for an uncompressed body.
            conn.setRequestProperty("Accept-Encoding", acceptGzip ? "gzip" : "identity");
            connect(conn);
            return readBody(conn, maxLength);
        } finally {
            conn.disconnect();
        }
    }

    /** POST of form fields, UTF-8. */
    public static String executePost(int maxLength, String url, List<? extends NameValuePair> params)
            throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (NameValuePair pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as "name=" with nothing after it.
                form.append(encode(pair.getName())).append('=')
                        .append(pair.getValue() != null ? encode(pair.getValue()) : "");
            }
        }
        return post(maxLength, url, form.toString().getBytes("UTF-8"),
                "application/x-www-form-urlencoded; charset=UTF-8");
    }

    /** POST of a raw body with its content type. */
    public static String postData(int maxLength, String url, byte[] body, EncryptType encrypt, String contentType)
            throws IOException {
        // EncryptType.NONE, the only kind, sends the body as it is.
        return post(maxLength, url, body, contentType);
    }

    private static String post(int maxLength, String url, byte[] body, String contentType) throws IOException {
        HttpURLConnection conn = open(url, true);
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("Accept-Encoding", "gzip");
            // Sends Content-Length and streams without buffering. Exactly body.length bytes must
            // be written, and body must not be null.
            conn.setFixedLengthStreamingMode(body.length);
            // Connecting first turns a connect timeout into ConnectTimeoutException before
            // anything is written.
            connect(conn);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            return readBody(conn, maxLength);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Downloads url into folder/fileName. The body is first written to fileName + ".tmp" in
     * tempDir (null: in folder) and moved into place once complete, so a cached file is never
     * partial. Progress goes to callback as percent with finishName as its tag; extra is the
     * address's extra request data, "Name: value" header lines. The ETag and Content-Length of the
     * reply are stored in outEtag[0] and outLength[0] (-1 when not sent).
     * Returns false when cancelled or when the body is larger than maxSize (0 or less: no limit).
     * Network errors are thrown as the IOExceptions they are, without being declared.
     */
    public static boolean downloadFile(int maxSize, String url, String folder, String tempDir, String fileName,
            ImageCallback callback, String finishName, CancelFlag cancelFlag, String extra,
            String[] outEtag, int[] outLength) {
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(folder) || StringUtils.isEmpty(fileName)) {
            return false;
        }
        File dir = new File(folder);
        File partDir = StringUtils.isEmpty(tempDir) ? dir : new File(tempDir);
        // mkdirs returns false for a directory that already exists, hence the isDirectory test.
        if (!(dir.mkdirs() || dir.isDirectory()) || !(partDir.mkdirs() || partDir.isDirectory())) {
            return false;
        }
        File target = new File(dir, fileName);
        File part = new File(partDir, fileName + ".tmp");
        boolean done = false;
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = open(url, true);
            // An uncompressed body keeps Content-Length equal to the bytes written, which the size
            // checks and progress rely on.
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (!StringUtils.isEmpty(extra)) {
                // Lines without a colon, or starting with one, are skipped. Names and values are
                // trimmed.
                for (String line : extra.split("\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        conn.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
            connect(conn);
            int code = conn.getResponseCode();
            if (outEtag != null) {
                // The ETag is stored before the status check, so a failed reply still reports it.
                outEtag[0] = conn.getHeaderField("ETag");
            }
            if (code < 200 || code >= 300) {
                throw new HttpResponseException(code, conn.getResponseMessage());
            }
            // -1 when not sent. The size limit is then checked only while reading, and progress
            // shows only the final 100.
            int length = conn.getContentLength();
            if (outLength != null) {
                outLength[0] = length;
            }
            // Returns before the part file is created; the finally block's delete finds nothing.
            if (maxSize > 0 && length > maxSize) {
                return false;
            }
            in = conn.getInputStream();
            out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            long total = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancelFlag != null && cancelFlag.isCancelled()) {
                    // Every early return leaves done false, so finally deletes the partial file.
                    return false;
                }
                total += n;
                if (maxSize > 0 && total > maxSize) {
                    return false;
                }
                out.write(buffer, 0, n);
                if (callback != null && length > 0) {
                    // Long math avoids overflow on large files: 4096 of 8192 gives 50. Reporting
                    // only changes means at most 101 calls.
                    int percent = (int) (total * 100 / length);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callback.onProgress(percent, finishName);
                    }
                }
            }
            // Closed before the length check and rename, so every byte is on disk before the file
            // moves.
            out.close();
            out = null;
            // A dropped connection can end the stream without an error, so a short body is a
            // failure.
            if (length > 0 && total < length) {
                throw new IOException("download ended after " + total + " of " + length + " bytes");
            }
            if (cancelFlag != null && cancelFlag.isCancelled()) {
                return false;
            }
            if (!part.equals(target)) {
                // renameTo may fail onto an existing file, so the old copy is removed first.
                target.delete();
                if (!part.renameTo(target)) {
                    throw new IOException("can not move download to " + target);
                }
            }
            done = true;
            // Covers downloads without a Content-Length, which never reached 100.
            if (callback != null && lastPercent != 100) {
                callback.onProgress(100, finishName);
            }
            return true;
        } catch (IOException e) {
            // sneakyThrow throws the IOException itself unchanged, so callers still see
            // HttpResponseException or the timeout types. The throw here is never reached.
            throw NetworkUtils.<RuntimeException>sneakyThrow(e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (!done) {
                part.delete();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The status a failed download is logged with: the HTTP status for an HTTP error, otherwise
     * the error codes of AppUtil (13 connect timeout, 14 read timeout, 15 network error, 18
     * other). outEtag keeps the ETag downloadFile stored from the failed reply, if any.
     */
    public static int getErrorStatus(Throwable t, String[] outEtag) {
        // The timeout types and HttpResponseException are all IOExceptions, so the plain
        // IOException test must stay after them.
        if (t instanceof HttpResponseException) {
            return ((HttpResponseException) t).getStatusCode();
        } else if (t instanceof ConnectTimeoutException) {
            return 13;
        } else if (t instanceof SocketTimeoutException) {
            return 14;
        } else if (t instanceof IOException) {
            return 15;
        }
        return 18;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == NetworkType.WIFI;
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.WIFI;
        }
        // Any other connected type counts as plain MOBILE.
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.MOBILE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            // Unknown subtypes report plain MOBILE.
            default:
                return NetworkType.MOBILE;
        }
    }

    /** "wifi", "2g", "3g", "4g" or "mobile"; null without a connection. */
    public static String getNetworkAccessType(Context context) {
        switch (getNetworkType(context)) {
            case WIFI:
                return "wifi";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE:
                return "mobile";
            default:
                return null;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null without an active network.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    private static HttpURLConnection open(String url, boolean followRedirects) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setInstanceFollowRedirects(followRedirects);
        // No HTTP cache, so every request reaches the server.
        conn.setUseCaches(false);
        // The WebView's cookies for the URL; the other .example API hosts, split from the account
        // domain by the renaming, also carry the session kept for that domain.
        CookieManager cookies = CookieManager.getInstance();
        String cookie = cookies.getCookie(url);
        if (conn.getURL().getHost().endsWith(".example") && (cookie == null || !cookie.contains("sessionid="))) {
            String session = cookies.getCookie(ACCOUNT_DOMAIN);
            // Joins both when both exist: "a=1" and "sessionid=x" give "a=1; sessionid=x".
            cookie = cookie == null ? session : session == null ? cookie : cookie + "; " + session;
        }
        if (cookie != null) {
            conn.setRequestProperty("Cookie", cookie);
        }
        return conn;
    }

    /** Connects, reporting a connect timeout as the ConnectTimeoutException callers test for. */
    private static void connect(HttpURLConnection conn) throws IOException {
        try {
            // Only the connect phase is wrapped; a later read timeout stays
            // SocketTimeoutException.
            conn.connect();
        } catch (SocketTimeoutException e) {
            ConnectTimeoutException timeout = new ConnectTimeoutException("connect timed out: " + conn.getURL());
            timeout.initCause(e);
            throw timeout;
        }
    }

    private static String readBody(HttpURLConnection conn, int maxLength) throws IOException {
        // Reading the status loads the headers. Cookies are stored even for an error reply.
        int code = conn.getResponseCode();
        // Index 0 is the status line, whose key is null. The loop starts at 1 and stops at the
        // first null key.
        for (int i = 1; conn.getHeaderFieldKey(i) != null; i++) {
            if ("Set-Cookie".equalsIgnoreCase(conn.getHeaderFieldKey(i))) {
                // A session that one of the other .example API hosts sets (the Weibo SSO answer) is
                // kept for the account domain, where open finds it for every host.
                String url = conn.getURL().toString();
                String host = conn.getURL().getHost();
                // The account host itself, and any cookie other than the session, stays under the
                // request's own URL.
                if (host.endsWith(".example") && !host.endsWith(new URL(ACCOUNT_DOMAIN).getHost())
                        && conn.getHeaderField(i).startsWith("sessionid=")) {
                    url = ACCOUNT_DOMAIN;
                }
                CookieManager.getInstance().setCookie(url, conn.getHeaderField(i));
            }
        }
        if (code < 200 || code >= 300) {
            throw new HttpResponseException(code, conn.getResponseMessage());
        }
        InputStream in = conn.getInputStream();
        try {
            // gzip is decoded only when the reply says so; with identity asked, the body arrives
            // plain.
            if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
                // The cap counts decompressed bytes, so a small gzip transfer can still exceed it.
                if (maxLength > 0 && body.size() > maxLength) {
                    throw new IOException("reply longer than " + maxLength + " bytes: " + conn.getURL());
                }
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException.
            return body.toString(charsetOf(conn.getContentType()));
        } finally {
            in.close();
        }
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    // Case-insensitive, quotes removed: text/html; Charset="ISO-8859-1" gives
                    // ISO-8859-1. Without a charset the default is UTF-8.
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable t) throws E {
        // The cast is erased at runtime, so a checked exception passes through without being
        // declared.
        throw (E) t;
    }
}
