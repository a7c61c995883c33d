/*
 * Background worker that takes GalleryImage items one at a time from the batch DownloadService
 * publishes in pendingUrls and saves each item's large image into an ImageCache, skipping any
 * already stored. Picking items, batch bookkeeping and idle waiting all happen under
 * DownloadService.queueLock, while the downloads run outside it. Progress reaches the service
 * handler as message codes 1 to 5. The loop ends once wakeUp sets stopRequested.
 */
package com.ss.android.gallery.base;

import android.os.Message;

import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.AppUtil;

import java.util.ArrayList;

class DownloadThread extends Thread
{
  final DownloadService service;
  ImageCache fileHelper;
  /**
   * Position of the next item to pick; it is advanced at the pick, before the download.
   */
  int index = 0;
  /**
   * Index last stepped back to, so that a failing item gets one extra pass in a row.
   */
  int lastIndex = -1;
  /**
   * Once adopted, this is the pendingUrls list itself; a different object there marks a new batch.
   */
  ArrayList queue;
  CancelFlag rateLimiter;
  /**
   * Volatile because the loop reads it without holding queueLock.
   */
  volatile boolean stopRequested = false;

  public DownloadThread(DownloadService service)
  {
    super("DownloadThread");
    this.service = service;
    this.fileHelper = new ImageCache(service);
    this.queue = new ArrayList();
    this.rateLimiter = new CancelFlag();
  }

  void processQueue()
  {
    while (!this.stopRequested)
    {
      boolean storageReady = this.fileHelper.isAvailable();
      int count;
      GalleryImage item;
      synchronized (DownloadService.queueLock)
      {
        int size;
        if ((DownloadService.pendingUrls != null) && (this.queue != DownloadService.pendingUrls))
        {
          // a new batch was queued: start over with it
          this.queue = DownloadService.pendingUrls;
          DownloadService.doneCount = DownloadService.currentIndex;
          DownloadService.failedCount = DownloadService.totalCount;
          this.index = 0;
          size = this.queue.size();
          if (size > 0)
          {
            // Announces the batch, for example (1, 0, 12) for twelve items; an empty batch sends
            // nothing.
            Message startMessage = this.service.handler.obtainMessage(1, 0, size);
            this.service.handler.sendMessage(startMessage);
          }
        }
        else
        {
          size = this.queue.size();
        }
        boolean networkAllowed = (this.service.networkUp) || ((!DownloadService.wasNetworkUp) && (this.service.connected));
        // Only the pick holds the lock; the download below runs after the lock is released.
        if ((networkAllowed) && (storageReady) && (this.index < size))
        {
          this.service.finished = true;
          item = (GalleryImage)this.queue.get(this.index);
          this.index += 1;
          count = size;
        }
        else
        {
          // The index > 0 test keeps an untouched queue from being reported as done. After
          // adoption queue is the pendingUrls list, so clear() empties that list too and the batch
          // is not restarted.
          if ((this.index > 0) && (this.index >= size))
          {
            Message doneMessage = this.service.handler.obtainMessage(2);
            doneMessage.arg1 = size;
            this.service.handler.sendMessage(doneMessage);
            this.queue.clear();
            this.index = 0;
            this.lastIndex = -1;
            count = 0;
          }
          else
          {
            count = size;
          }
          // Without storage the whole batch is dropped; message 3 goes out only if items were
          // still left.
          if (!storageReady)
          {
            if ((count > 0) && (this.index < count))
              this.service.handler.sendEmptyMessage(3);
            this.queue.clear();
            this.index = 0;
            this.lastIndex = -1;
            count = 0;
          }
          if ((this.index < count) && (!networkAllowed))
          {
            Message pausedMessage = this.service.handler.obtainMessage(4);
            pausedMessage.arg1 = this.index;
            pausedMessage.arg2 = count;
            this.service.handler.sendMessage(pausedMessage);
          }
          if (this.index >= count)
            this.service.finished = false;
          try
          {
            // wait() releases queueLock until notified; on waking, the loop checks everything
            // again.
            DownloadService.queueLock.wait();
          }
          catch (Exception e)
          {
            // woken up or interrupted: check the queue again
          }
          item = null;
        }
      }
      if (item != null)
      {
        try
        {
          // A null hash or an already cached file skips the item without sending any message.
          String key = HashUtils.hash(item.largeUrl);
          if ((key == null) || (this.fileHelper.exists(key)))
            continue;
          // index was advanced at the pick, so the fourth item of 12 sends (1, 3, 12).
          int position = this.index - 1;
          Message progressMessage = this.service.handler.obtainMessage(1, position, count);
          this.service.handler.sendMessage(progressMessage);
          Logger.debug("DownloadService", "pre download " + item.largeUrl + " " + key);
          String cacheDir = this.fileHelper.getCacheDir(key);
          String cacheName = this.fileHelper.getCacheName(key);
          boolean downloaded = false;
          boolean retry = false;
          for (int attempt = 0; attempt < 2; attempt++)
          {
            try
            {
              // At most two attempts, with a 10 MiB size limit. downloadImage reports timeouts
              // and I/O errors as false, which leads to a retry; any error it throws stops at once.
              downloaded = AppUtil.downloadImage(null, 10485760, item.largeUrl, null, cacheDir, null, cacheName, null, this.rateLimiter);
            }
            catch (Throwable t)
            {
              retry = false;
              Logger.debug("DownloadService", "download item exception " + this.index + " " + item.largeUrl + " " + t);
              break;
            }
            if (downloaded)
            {
              item.selected = true;
              break;
            }
            retry = true;
          }
          if (downloaded)
          {
            String itemKey = item.getKey();
            Message finishedMessage = this.service.handler.obtainMessage(5);
            finishedMessage.obj = itemKey;
            this.service.handler.sendMessage(finishedMessage);
          }
          if ((!downloaded) && (retry))
          {
            Thread.sleep(2000L);
            // step back once so the failed item is tried again
            if ((this.index > 0) && (this.index != this.lastIndex + 1))
            {
              this.index -= 1;
              this.lastIndex = this.index;
            }
          }
        }
        catch (Exception e)
        {
          Logger.debug("DownloadService", "pre download exception " + item.largeUrl + " " + e);
        }
      }
    }
  }

  /**
   * Under queueLock, as notify requires, this sets stopRequested and wakes the waiting loop; only
   * the first call notifies.
   */
  public void wakeUp()
  {
    this.rateLimiter.cancel();
    synchronized (DownloadService.queueLock)
    {
      if (!this.stopRequested)
      {
        this.stopRequested = true;
        DownloadService.queueLock.notify();
      }
      return;
    }
  }

  /**
   * finished is true only while the loop runs; any exception is logged, and then the service stops
   * itself unless it has been destroyed.
   */
  @Override
  public void run()
  {
    this.service.finished = true;
    try
    {
      processQueue();
    }
    catch (Exception e)
    {
      Logger.error("DownloadService", "download exception " + e);
    }
    this.service.finished = false;
    if (!this.service.destroyed)
      this.service.stopSelf();
  }
}
