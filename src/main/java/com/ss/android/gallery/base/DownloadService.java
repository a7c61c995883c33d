/*
 * Runs image downloads in the background as a started service and reports them through
 * notifications. Callers fill a static queue through setDownloadQueue and set keepRunning before
 * sending a start intent. handleIntent then creates a single DownloadThread; the queue and
 * counters are static so they can be set before any service instance exists, and the queue is
 * replaced under queueLock. A ConnectivityReceiver feeds onNetworkChanged, which records Wi-Fi and
 * general connectivity and may wake a thread waiting on queueLock. handleMessage, the
 * MessageCallback given to DownloadHandler, turns numbered messages into notification updates and
 * GalleryApp listener calls.
 */
package com.ss.android.gallery.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.ss.android.common.util.AppIntents;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.gallery.base.data.GalleryImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service implements MessageCallback {
  
  /**
   * Weak references let the static helpers reach the live service and the app without keeping
   * either alive; both are set in onCreate.
   */
  static WeakReference<DownloadService> serviceRef;
  static WeakReference<GalleryApp> listenerRef;
  
  /**
   * Copies the list into a new queue, so later changes to the caller's list do not reach it; a
   * null or empty list is ignored and the previous queue stays. notifyAll resumes every thread
   * waiting on queueLock.
   */
  public static void setDownloadQueue(
      List<GalleryImage> pendingUrl, int curIndex, int totalCount) {
    
    if (pendingUrl == null || pendingUrl.isEmpty())
      return;
    
    synchronized (queueLock) {
      DownloadService.pendingUrls = new ArrayList<GalleryImage>();
      DownloadService.pendingUrls.addAll(pendingUrl);
      DownloadService.currentIndex = curIndex;
      DownloadService.totalCount = totalCount;
      queueLock.notifyAll();
    }
  }
  
  public static void setKeepRunning(boolean val) {
    keepRunning = val;
  }
  
  /**
   * Returns false when no service instance is reachable, and otherwise that instance's finished
   * flag.
   */
  public static boolean isRunning() {
    if (serviceRef == null)
      return false;
    
    DownloadService downloadService = serviceRef.get();
    if (downloadService == null)
      return false;
    
    return downloadService.isFinished();
  }
  
  /**
   * Does nothing when no service instance is reachable through serviceRef.
   */
  public static void stopDownload() {
    if (serviceRef == null)
      return;
    
    DownloadService downloadService = serviceRef.get();
    if (downloadService == null)
      return;
    
    downloadService.stopWorker();
  }
  
  /**
   * Read in onNetworkChanged to decide whether general connectivity without Wi-Fi is enough to
   * wake a waiting thread.
   */
  static volatile boolean wasNetworkUp = false;
  /**
   * Must be true when a start intent arrives, or handleIntent stops the service instead of
   * starting the thread.
   */
  static boolean keepRunning = false;
  static final Object queueLock = new Object();
  
  // download thread.
  DownloadThread streamThread = null;
  BroadcastReceiver networkReceiver;
  
  static int totalCount;
  static int currentIndex;
  static int doneCount;
  static int failedCount;
  static ArrayList<GalleryImage> pendingUrls = new ArrayList<GalleryImage>();
  
  boolean receiverRegistered = false;
  volatile boolean finished = false;
  volatile boolean networkUp;
  volatile boolean connected;
  volatile boolean destroyed;
  NotificationManager notificationManager;
  Notification notification;

  Handler handler = new DownloadHandler(this);
  
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is driven only by start intents.
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void onCreate() {
    // Set first so isRunning and stopDownload can reach this instance.
    serviceRef = new WeakReference<DownloadService>(this);
    listenerRef = new WeakReference<GalleryApp>(GalleryApp.getInstance());

    ConnectivityManager manager = (ConnectivityManager) getSystemService(
        Context.CONNECTIVITY_SERVICE);
    
    @SuppressWarnings("deprecation")
    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    
    // Network state is sampled once here and afterwards only updated through onNetworkChanged.
    networkUp = isWifiConnected(networkInfo);
    connected = isNetworkAvailable(networkInfo);
    
    // register network connectivity receiver.
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    networkReceiver = new ConnectivityReceiver(this);
    registerReceiver(networkReceiver, filter);
    // Tracked so onDestroy unregisters only once; unregistering a receiver that is not registered
    // throws.
    receiverRegistered = true;
    
    notificationManager = (NotificationManager) getSystemService(
        Context.NOTIFICATION_SERVICE);
  }
  
  @Override
  public void onDestroy() {
    
    if (streamThread != null) {
      streamThread.wakeUp();
      streamThread = null;
    }

    if (receiverRegistered) {
      receiverRegistered = false;
      unregisterReceiver(networkReceiver);
    }
    
    // Cleared so a later start intent stops the service unless keepRunning is set again.
    keepRunning = false;
    destroyed = true;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void onStart(Intent intent, int startId) {
    handleIntent(intent);
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    handleIntent(intent);
    // START_NOT_STICKY: if the process is killed, the system does not recreate the service with a
    // null intent, so downloading resumes only on a new start.
    return START_NOT_STICKY;
  }
  
  void handleIntent(Intent intent) {
    // is it to cancel the task?
    if (intent != null && intent.getBooleanExtra("cancel_download", false)) {
      // A cancel intent empties the queue by replacing it, wakes one waiting thread and removes
      // the progress notification; it neither checks keepRunning nor starts a thread.
      synchronized(queueLock) {
        DownloadService.pendingUrls = new ArrayList<GalleryImage>();
        queueLock.notify();
      }
      
      if (notificationManager != null) {
        notificationManager.cancel(R.id.notify_downloading);
      }
      
      return;
    }
    
    // check whether we should keep the service running.
    if (!keepRunning) {
      stopSelf();
      return;
    }
    
    // start download thread.
    if (streamThread == null) {
      // A single thread per service instance; further start intents while it exists add nothing.
      streamThread = new DownloadThread(this);
      streamThread.start();
    }
  }
  
  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      // 1 shows progress and 4 the waiting-for-network text; both format arg1 and arg2 and reuse
      // the notify_downloading id, so each update replaces the last.
      case 1:
      case 4: {
        // Removes any earlier done or stopped notice so it does not sit beside the new progress.
        notificationManager.cancel(R.id.notify_download_done);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
            .setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true);
        // The ticker runs only when the progress notification first appears.
        if (notification == null)
          builder.setTicker(getString(R.string.notify_start_download));
        // use NotificationManager to show progress notification.

        String title = getString(R.string.app_name);
        int id = R.string.notify_downloading;
        if (message.what == 4)
          id = R.string.notify_download_wait_network;
        String text = String.format(getString(id), message.arg1, message.arg2);
        // clicking the notification cancels the download.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("cancel_download", true);
        // Tapping sends a start intent with cancel_download set, which handleIntent treats as a
        // cancel.
        PendingIntent pending = PendingIntent.getService(this, 0, intent, 0);
        notification = builder.setContentTitle(title).setContentText(text)
            .setContentIntent(pending).build();
        notificationManager.notify(R.id.notify_downloading, notification);

        break;
      }
      
      // Completion: arg1 goes into the done text, the notice opens the app, and the app's refresh
      // listeners are told.
      case 2: {
        // done with downloading, stop using the progress notification.
        notificationManager.cancel(R.id.notify_downloading);
        // Reset so the next progress notification shows its ticker again.
        notification = null;
        String textWhenDownloadDone = 
            getString(R.string.notify_ticker_download_done);

        String titleWhenDone = getString(R.string.app_name);
        String textWhenDone = 
            String.format(getString(R.string.notify_download_done), message.arg1);
        Intent notificationIntent = buildLaunchIntent(true);
        // An empty Intent stands in when the launch intent lookup failed, so the PendingIntent
        // still has an intent.
        if (notificationIntent == null)
          notificationIntent = new Intent();
        
        PendingIntent contentIntent = PendingIntent.getActivity(
            this, 0, notificationIntent, 0);
        Notification doneNotification = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.status_icon).setTicker(textWhenDownloadDone)
            .setContentTitle(titleWhenDone).setContentText(textWhenDone)
            .setContentIntent(contentIntent).setAutoCancel(true).build();
        notificationManager.notify(R.id.notify_download_done, doneNotification);
        
        GalleryApp app = listenerRef != null ? listenerRef.get() : null;
        if (app != null)
          app.notifyRefreshListeners();
        
        break;
      }
      
      // Stopped: shows the storage-not-available text under the done notice's id, so it replaces
      // any done notice.
      case 3: {
        // download stopped, remove the progress notification.
        notificationManager.cancel(R.id.notify_downloading);
        notification = null;
        String textWhenCancel = 
            getString(R.string.notify_ticker_download_canceled);

        String titleWhenDone = getString(R.string.app_name);
        String textWhenDone = 
            getString(R.string.notify_download_sdcard_not_avail);
        Intent notificationIntent = buildLaunchIntent(false);
        if (notificationIntent == null)
          notificationIntent = new Intent();
        
        PendingIntent contentIntent = PendingIntent.getActivity(
            this, 0, notificationIntent, 0);
        Notification cancelNotification = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.status_icon).setTicker(textWhenCancel)
            .setContentTitle(titleWhenDone).setContentText(textWhenDone)
            .setContentIntent(contentIntent).setAutoCancel(true).build();
        notificationManager.notify(R.id.notify_download_done, cancelNotification);
        
        break;
      }
      
      case 5: {
        // Messages whose obj is not a String are ignored.
        if (message.obj instanceof String) {
          String title = (String) message.obj;
          
          GalleryApp app = null;
          if (listenerRef != null)
            app = listenerRef.get();
          
          if (app != null)
            app.notifyStringListeners(title);
        }
        break;
      }
      
      default:
        break;
    }
  }
  
  boolean isWifiConnected(NetworkInfo info) {
    return info != null && info.isAvailable() &&
        ConnectivityManager.TYPE_WIFI == info.getType();
  }
  
  /**
   * Any exception from the lookup is logged and turned into null, which both callers replace with
   * an empty Intent.
   */
  Intent buildLaunchIntent(boolean isDownloadSuccess) {
    Intent intent = null;
    try {
      intent = AppIntents.getLaunchIntent(this, getPackageName());
    } catch (Exception e) {
      Logger.error("DownloadService",
          "can not get launch intent: " + e);
    }
    return intent;
  }
  
  boolean isNetworkAvailable(NetworkInfo info) {
    return info != null && info.isAvailable();
  }
  
  void onNetworkChanged(NetworkInfo info) {
    networkUp = isWifiConnected(info);
    connected = isNetworkAvailable(info);
    Logger.info("DownloadService",
        "network status change, network up: " + connected);
    // Wi-Fi available always wakes the thread; other connectivity wakes it only while wasNetworkUp
    // is false; no network wakes nothing.
    synchronized(queueLock) {
      // wake the download thread when the network is usable.
      if (networkUp || (!wasNetworkUp && connected))
        queueLock.notify();
    }
  }
  
  boolean isFinished() {
    return finished;
  }
  
  void stopWorker() {
    // Leaves the reference null, so the next start intent with keepRunning set creates a fresh
    // thread.
    if (streamThread != null) {
      streamThread.wakeUp();
      streamThread = null;
    }
  }
}
