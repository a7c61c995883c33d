package com.ss.android.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.ss.android.common.ApiThread;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.download.DownloadProgress;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;

import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's own update: asks the update server for a newer version and its notes, downloads the
 * APK (resuming a paused download) and gets it ready for the system installer. init(Context) must
 * run first (the app's start-up); until then checks fail.
 */
public class UpdateChecker {
    static final String CHECK_URL = "http://ib.example/service/2/check_version/";
    private static final String TAG = "UpdateChecker";
    private static UpdateChecker instance;

    private Context context;

    private boolean hasUpdate;
    private int updateVersionCode;
    private String updateVersionName;
    private String whatsNew;
    private String downloadUrl;

    /**
     * Written by the download thread and read from other threads without the lock.
     */
    private volatile boolean downloading;
    private volatile boolean stopRequested;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private volatile int downloadedBytes;
    private volatile int totalBytes;

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public static void init(Context context) {
        // The application context keeps the singleton from holding an activity.
        getInstance().context = context.getApplicationContext();
    }

    /**
     * Blocking: GET CHECK_URL?package=&version_code=, reply {message:"success", data:{version_code,
     * version_name, whats_new, download_url}}. False when the check itself failed.
     */
    public boolean checkUpdate() {
        if (context == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String url = CHECK_URL + "?package=" + Uri.encode(info.packageName)
                    + "&version_code=" + info.versionCode;
            String json = NetworkUtils.executeGet(-1, url);
            if (StringUtils.isEmpty(json)) {
                return false;
            }
            JSONObject reply = new JSONObject(json);
            if (!ApiThread.isSuccess(reply)) {
                return false;
            }
            JSONObject data = reply.getJSONObject("data");
            // Under the lock, the getters see all fields from one reply together.
            synchronized (this) {
                updateVersionCode = data.optInt("version_code");
                updateVersionName = data.optString("version_name");
                whatsNew = data.optString("whats_new");
                downloadUrl = data.optString("download_url");
                // An update needs a higher version code and a download URL. Otherwise there is
                // none, though the check still returns true.
                hasUpdate = updateVersionCode > info.versionCode && !StringUtils.isEmpty(downloadUrl);
            }
            return true;
        } catch (Exception e) {
            Logger.warn(TAG, "check update failed: " + e);
            return false;
        }
    }

    public synchronized boolean hasUpdate() {
        return hasUpdate;
    }

    public synchronized String getUpdateVersionName() {
        return updateVersionName;
    }

    /**
     * The update dialog's text: the new version's name, then the notes of the last check.
     */
    public static String formatUpdateInfo(String versionName) {
        String notes = getInstance().whatsNew;
        // A null name gives "". Empty notes leave the name alone.
        StringBuilder text = new StringBuilder(versionName == null ? "" : versionName);
        if (!StringUtils.isEmpty(notes)) {
            text.append("\n\n").append(notes.trim());
        }
        return text.toString();
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Starts downloading the update's APK in the background; a partial file left by pause() is
     * continued. Does nothing while a download runs or without an update.
     */
    public synchronized void startDownload() {
        // The lock and the downloading flag together allow only one download thread.
        if (downloading || !hasUpdate || context == null) {
            return;
        }
        downloading = true;
        stopRequested = false;
        cancelled = false;
        // Captured so that a later check cannot change the running download.
        final String url = downloadUrl;
        final int versionCode = updateVersionCode;
        new Thread("UpdateDownload-Thread") {
            @Override
            public void run() {
                download(url, versionCode);
            }
        }.start();
    }

    private void download(String url, int versionCode) {
        File part = getFile(versionCode, ".part");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Resumes from the partial file's length: 3000 bytes held sends "Range: bytes=3000-".
            long have = part.exists() ? part.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            // 206 means the server honours the range. 200 means the whole file, so the download
            // restarts from 0. Any other code fails and keeps the partial file.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                have = 0;
            }
            int length = conn.getContentLength();
            // A 206's length counts only the remaining bytes: 3000 held + 7000 sent gives 10000.
            // An unknown length leaves the total 0. Sizes must fit in an int.
            totalBytes = length > 0 ? (int) have + length : 0;
            downloadedBytes = (int) have;
            in = conn.getInputStream();
            // Appends only when resuming; otherwise the partial file is overwritten.
            out = new FileOutputStream(part, have > 0);
            byte[] buffer = new byte[8192];
            int n;
            // stopRequested is checked between reads. A blocked read waits for release or the 30 s
            // read timeout.
            while (!stopRequested && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                downloadedBytes += n;
            }
            out.close();
            out = null;
            // The APK name is given only to a finished file. A stopped or short download stays
            // .part for the next start.
            if (!stopRequested && (totalBytes <= 0 || downloadedBytes >= totalBytes)) {
                part.renameTo(getFile(versionCode, ".apk"));
            }
        } catch (Exception e) {
            Logger.warn(TAG, "download update failed: " + e);
        } finally {
            close(in);
            close(out);
            if (conn != null) {
                conn.disconnect();
            }
            connection = null;
            // cancelDownload cannot delete the file while this thread runs, so it is deleted here.
            if (cancelled) {
                part.delete();
            }
            // Cleared last, so a new startDownload cannot begin before this cleanup ends.
            downloading = false;
        }
    }

    private static void close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Progress of the running download in bytes; total is 0 while unknown.
     */
    public void fetchProgress(DownloadProgress progress) {
        // The two values are read separately and may come from slightly different moments.
        progress.current = downloadedBytes;
        progress.total = totalBytes;
    }

    /**
     * Stops the download; the partial file stays for the next startDownload.
     */
    public void pause() {
        // Takes effect at the next read of a buffer.
        stopRequested = true;
    }

    /**
     * Closes the download's connection, so a read blocked on the network ends now.
     */
    public void release() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    /**
     * Stops the download and drops its partial file.
     */
    public synchronized void cancelDownload() {
        cancelled = true;
        stopRequested = true;
        // While the thread runs, it deletes the file itself when it ends.
        if (!downloading && context != null) {
            getFile(updateVersionCode, ".part").delete();
        }
    }

    /**
     * Lets the package installer, another process, read the downloaded APK.
     */
    public synchronized void prepareInstall() {
        File apk = getDownloadedApk();
        if (apk != null) {
            // Readable by every app, not only the owner.
            apk.setReadable(true, false);
        }
    }

    /**
     * The complete APK of the update found by the last check, or null.
     */
    public synchronized File getDownloadedApk() {
        if (!hasUpdate || context == null) {
            return null;
        }
        File apk = getFile(updateVersionCode, ".apk");
        return apk.isFile() ? apk : null;
    }

    /**
     * Logs the hand-off of the APK to the installer.
     */
    public void beginInstall() {
        EventLogger.logEvent(context, "update", "install");
    }

    private File getFile(int versionCode, String suffix) {
        // Falls back to internal storage when external storage is unavailable. Example:
        // update_120.apk for version code 120.
        File dir = context.getExternalFilesDir("update");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "update");
        }
        dir.mkdirs();
        return new File(dir, "update_" + versionCode + suffix);
    }
}
