/*
 * Callbacks from DownloadThread.run: onStart first, then progress percentages from 1 to 100, then
 * completion, cancellation or error.
 */
package com.qihoo360.union.download;

/**
 * 下载状态回调
 *
 */
public interface DownloadListener {
    void onStart(DownloadInfo task);

    void onProgress(DownloadInfo task, int progress);

    void onCancel(DownloadInfo task);

    void onComplete(DownloadInfo task);

    void onError(DownloadInfo task, String errorMessage);
}
