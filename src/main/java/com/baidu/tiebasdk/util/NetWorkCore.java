package com.baidu.tiebasdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.tiebasdk.TiebaSdkManager;
import com.baidu.tiebasdk.data.SdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's HTTP access. It follows the network state (read at start-up and again on every
 * connectivity or APN change) and refuses requests while there is no connection.
 */
public class NetWorkCore {
    /**
     * Starts true so requests are tried before the first read. It is volatile because the main
     * thread writes it while pool threads read it.
     */
    private static volatile boolean connected = true;

    public static void initNetwork() {
        readNetworkState();
    }

    public static void onApnChanged() {
        readNetworkState();
    }

    private static void readNetworkState() {
        Context context = TiebaSdkManager.getInstance().getApplication();
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one not yet connected, counts as offline.
            connected = info != null && info.isConnected();
        } catch (SecurityException e) {
            // without the network-state permission the state is unknown: requests are tried
            connected = true;
        }
        TiebaLog.info("NetWorkCore", "readNetworkState", "connected=" + connected);
    }

    /**
     * The body of a GET; an IOException when offline or on any reply but 200.
     */
    public static byte[] get(String url) throws IOException {
        if (!connected) {
            throw new IOException("no network connection");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 s to connect, then 30 s for each wait on data, not for the whole body.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Before initDeviceInfo the platform's default user agent is sent.
            if (SdkConfig.getUserAgent() != null) {
                conn.setRequestProperty("User-Agent", SdkConfig.getUserAgent());
            }
            int code = conn.getResponseCode();
            // Any status but 200 fails, including 204 and 206.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs on every exit, including a refused reply or a failed read.
            conn.disconnect();
        }
    }
}
