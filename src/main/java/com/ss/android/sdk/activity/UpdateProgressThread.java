/*
 * Background thread that polls the update manager every 1.5 seconds while it reports downloading.
 * Each poll posts message 1 to the activity's handler, with arg1 as current and arg2 as total
 * progress. Once downloading stops, it posts message 2. stopRunning, called from another thread,
 * stops further posts.
 */
package com.ss.android.sdk.activity;

import android.os.Message;

import com.ss.android.common.download.DownloadProgress;

class UpdateProgressThread extends Thread{
    
    final UpdateActivity activity;
    UpdateProgressThread(UpdateActivity activity) {
        this.activity = activity;
    }
    
    DownloadProgress stats = new DownloadProgress();

    volatile boolean stopped = false;

    /**
     * Shares the thread's lock with the progress send in run, so no progress message is sent after
     * this method returns.
     */
    public synchronized void stopRunning()
    {
        stopped = true;
    }

    @Override
    public void run()
    {
        // poll the download progress every 1.5s while the download runs
        while (true)
        {
            try
            {
                Thread.sleep(1500L);
            } catch (Exception e){ }

            // The first check comes only after a full sleep, so a download that ends sooner gets
            // no progress message, only the end message.
            if (!activity.updateManager.isDownloading())
            {
                break;
            }

            activity.updateManager.fetchProgress(stats);

            Message msg = activity.handler.obtainMessage(1);
            msg.arg1 = stats.current;
            msg.arg2 = stats.total;

            synchronized (this)
            {
                if (stopped)
                {
                    return;
                }
                activity.handler.sendMessage(msg);
            }
        }

        // Message 2 marks the end of the download and is skipped when the thread was stopped.
        if (!stopped)
        {
            activity.handler.sendEmptyMessage(2);
        }
    }

}
