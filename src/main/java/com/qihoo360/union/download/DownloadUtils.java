/*
 * Helpers for a download: choosing a directory on external storage with enough free space, and a
 * custom progress notification that can later be refreshed or removed. createDownloadNotification
 * builds and shows the notification and returns it. updateNotificationProgress then rewrites the
 * progress bar and percentage in that same notification's views, so callers pass the same
 * notification and id to both. Layout and view ids are looked up by name in the app's resources on
 * each call.
 */
package com.qihoo360.union.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.qihoo360.union.ui.UnionAppListActivity;
import com.qihoo360.union.utils.StringUtils;

import java.io.File;

public class DownloadUtils {

    /**
     * Posts the notification at 0% before returning it. A failure from notify is swallowed, so the
     * notification is returned even when it was not shown. Tapping it opens UnionAppListActivity
     * as a launcher entry in a new task.
     */
    public static Notification createDownloadNotification(Context context, int notifyId, String title, PendingIntent pendingIntent) {
        Notification notification = new Notification(android.R.drawable.stat_sys_download, title, 1L);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动清除此通知

        String pakeName = context.getPackageName();
        // getIdentifier returns 0 when a name is missing, so the layout and view ids must exist in
        // the host package's resources.
        int layoutId = context.getResources().getIdentifier("qihoo_download_notification", "layout", context.getPackageName());
        RemoteViews contentView = new RemoteViews(pakeName, layoutId);
        contentView.setProgressBar(context.getResources().getIdentifier("qihoo_pb_download_progress_bar", "id", context.getPackageName()), 100, 0, false);
        contentView.setTextViewText(context.getResources().getIdentifier("qihoo_tv_download_progress_text", "id", context.getPackageName()), "0%");
        contentView.setTextViewText(context.getResources().getIdentifier("qihoo_tv_download_title", "id", context.getPackageName()), title);
        contentView.setTextViewText(context.getResources().getIdentifier("qihoo_tv_download_description", "id", context.getPackageName()), "");
        int imageId = context.getResources().getIdentifier("qihoo_iv_download_appIcon", "id", context.getPackageName());
        contentView.setImageViewResource(imageId, android.R.drawable.stat_sys_download);

        notification.contentView = contentView;

        Intent intent = new Intent();
        intent.setClass(context, UnionAppListActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Nothing fills the intent in later, so it is immutable where the platform knows the flag (API 23).
        PendingIntent contentItent = PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        notification.contentIntent = contentItent;
        NotificationManager notificationManager = (NotificationManager) StringUtils.getSystemService2(context, Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            // do nothing
        }
        return notification;
    }

    /**
     * Shows a toast when storage is missing or too small.
     */
    public static String getDownloadDirectory(Context context, long size) {
        return getDownloadDirectory(context, size, false);
    }

    /**
     * 检测下载空间是否可用，可用时返回下载目录，否则返回null
     *
     * @param out   为true时不弹出提示
     */
    public static String getDownloadDirectory(Context context, long size, boolean out) {
        // Any exception, including one from showing the toast, is logged and ends in null, like
        // the other failure cases; with exactly 10 MB free and a size of 10 MB the space check
        // fails and the result is null. The returned path is not created here.
        try {
            if (isSdCardMounted()) {
                //检查SD卡是否有足够的空间
                File sdCardPath = Environment.getExternalStorageDirectory();
                if (hasEnoughSpace(sdCardPath.getPath(), size)) {
                    // Files go under a fixed folder on the external storage root; the free-space
                    // check covers the whole volume, not this folder.
                    return sdCardPath.getPath() + "/360union/360UnionDownload";
                } else {
                    if (!out) {
                        Toast.makeText(context, "SD卡没有足够的空间，不能成功下载", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (!out) {
                    Toast.makeText(context, "未发现SD卡，不能成功下载", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) StringUtils.getSystemService2(context, Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Expects the notification returned by createDownloadNotification and a progress from 0 to
     * 100, as DownloadListener.onProgress supplies; 41 shows a bar at 41 of 100 and the text 41%.
     */
    public static void updateNotificationProgress(Context context, int notificationId, Notification notification, int progress) {
        // The views made by createDownloadNotification, so the title and icon stay.
        RemoteViews contentView = notification.contentView;
        contentView.setProgressBar(context.getResources().getIdentifier("qihoo_pb_download_progress_bar", "id", context.getPackageName()), 100, progress, false);
        contentView.setTextViewText(context.getResources().getIdentifier("qihoo_tv_download_progress_text", "id", context.getPackageName()), progress + "%");
        notification.contentView = contentView;
        NotificationManager notificationManager = (NotificationManager) StringUtils.getSystemService2(context, Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            // do nothing
        }
    }

    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts; read-only storage is treated as absent.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 确定限定的路径是否可用存储至少 "threshold" 个字节
     */
    public static boolean hasEnoughSpace(String path, long threshold) {
        // Free space is available blocks times block size, in bytes, and must exceed the threshold
        // strictly: 1000 blocks of 4096 bytes give 4096000, so a threshold of 4096000 returns
        // false. A bad path or any other exception also returns false.
        try {
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long avilableSize = blockSize * availableBlocks;//有效空间 单位b
            return (threshold < avilableSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
