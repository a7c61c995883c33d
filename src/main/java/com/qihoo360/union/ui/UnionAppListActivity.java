package com.qihoo360.union.ui;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qihoo360.union.download.ApkItem;
import com.qihoo360.union.download.DownloadInfo;
import com.qihoo360.union.download.DownloadListener;
import com.qihoo360.union.download.DownloadThread;
import com.qihoo360.union.download.DownloadUtils;
import com.qihoo360.union.utils.StringUtils;
import com.qihoo360.union.utils.TopBarUtils;
import com.qihoo360.union.widget.BackHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * The union's screen, opened by its caller with the apps to offer (EXTRA_APPS) and from the
 * download notification: layout qihoo_union_list under the top bar titled qihoo_title; the bar's
 * back button closes it. Each row's download button fetches the APK into the download folder with
 * a progress notification and opens the installer when it is done. Resources are looked up by name
 * in the host's package.
 */
public class UnionAppListActivity extends Activity implements BackHandler {
    /** An ArrayList of ApkItem. */
    public static final String EXTRA_APPS = "apps";

    private ArrayList<ApkItem> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resId("qihoo_union_list", "layout"));
        View back = findViewById(resId("qihoo_top_bar_back", "id"));
        View title = findViewById(resId("qihoo_top_bar_title", "id"));
        // A layout without the bar's back or title view gets no top bar and no back handling.
        if (back != null && title != null) {
            TopBarUtils.setupTopBar(this, new View[]{back, title}, new int[]{View.VISIBLE, View.VISIBLE},
                    getString(resId("qihoo_title", "string")), this);
        }
        // Without EXTRA_APPS in the intent the list stays empty rather than null, so the adapter
        // can count it.
        apps = getIntent().getParcelableArrayListExtra(EXTRA_APPS);
        if (apps == null) {
            apps = new ArrayList<ApkItem>();
        }
        ((ListView) findViewById(resId("qihoo_union_app_lv", "id"))).setAdapter(new AppAdapter());
    }

    /**
     * getIdentifier returns 0 for a name the host package does not define.
     */
    private int resId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * Does nothing while the item's download runs, or when there is no room (DownloadUtils says
     * why).
     */
    void download(final ApkItem item) {
        // downloadTread is this item's busy mark; while it is set, further taps start nothing.
        if (item.downloadTread != null) {
            return;
        }
        String dir = DownloadUtils.getDownloadDirectory(this, item.size);
        if (dir == null) {
            return;
        }
        // Listener callbacks hold the application context, not this activity, since the download
        // can outlive the screen.
        final Context app = getApplicationContext();
        // Without a local file name the file is named after the package, as packageName + ".apk".
        final File file = new File(dir, item.localFileName != null ? item.localFileName : item.packageName + ".apk");
        DownloadInfo info = new DownloadInfo();
        info.setId(String.valueOf(item.id));
        info.setTitle(item.name);
        info.setDownloadUrl(item.url);
        info.setFileSize(item.size);
        info.setLocalFile(file);
        // The item id keys the notification, so progress updates and the error cancel reach the
        // same one.
        final Notification notification = DownloadUtils.createDownloadNotification(app, item.id, item.name, null);
        // downloadTread is set here on the main thread before the thread starts, so a second tap
        // already finds it set.
        item.downloadTread = new DownloadThread(info, new DownloadListener() {
            public void onStart(DownloadInfo task) {
            }

            public void onProgress(DownloadInfo task, int progress) {
                DownloadUtils.updateNotificationProgress(app, item.id, notification, progress);
            }

            public void onCancel(DownloadInfo task) {
                // Cancel and error clear the busy mark with no path, so nothing is installed; only
                // onComplete passes the file.
                finished(item, null);
            }

            public void onComplete(DownloadInfo task) {
                finished(item, file.getPath());
            }

            public void onError(DownloadInfo task, String errorMessage) {
                finished(item, null);
                DownloadUtils.cancelNotification(app, item.id);
                toast(app, errorMessage);
            }
        });
        info.setThread(item.downloadTread);
        item.downloadTread.start();
    }

    /** On the main thread: the item may be downloaded again, and a finished APK is installed. */
    private void finished(final ApkItem item, final String apkPath) {
        // downloadTread is cleared on the main thread, the same thread download() reads it on.
        runOnUiThread(new Runnable() {
            public void run() {
                item.downloadTread = null;
                if (apkPath != null) {
                    StringUtils.installApk(getApplicationContext(), apkPath);
                }
            }
        });
    }

    /**
     * Callbacks may arrive off the main thread, so the toast is posted to it.
     */
    private void toast(final Context app, final String text) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** One row per app: its name, its size and a download button. */
    private class AppAdapter extends BaseAdapter {
        public int getCount() {
            return apps.size();
        }

        public Object getItem(int position) {
            return apps.get(position);
        }

        public long getItemId(int position) {
            // The position serves as the id, so ids change when the list changes.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row gets a new click listener each time, so it always downloads this
            // position's item.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(resId("qihoo_app_item", "layout"), parent, false);
            final ApkItem item = apps.get(position);
            ((TextView) row.findViewById(resId("qihoo_item_app_name", "id"))).setText(item.name);
            ((TextView) row.findViewById(resId("qihoo_item_size", "id"))).setText(StringUtils.formatSize(item.size));
            row.findViewById(resId("qihoo_item_download", "id")).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    download(item);
                }
            });
            return row;
        }
    }
}
