/*
 * Downloads one task's URL into its local file on a background thread, optionally resuming from
 * bytes already on disk. run streams the HTTP reply into the task's file, updates the task's
 * written size as it goes, and reports through the listener. Failed attempts are retried ten
 * seconds apart. The outcome sets the task's flag and selects onComplete, onCancel or onError.
 * cancel only sets a field that the copy loop checks, so a running read stops at the next chunk.
 */
package com.qihoo360.union.download;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.union.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 下载工作线程
 *
 */
public class DownloadThread extends Thread {
    private DownloadInfo task;
    private DownloadListener listener;
    /** 是否取消下载标记 */
    private boolean cancelled;
    /** 是否断点续传标记 */
    private boolean resume;

    public DownloadThread(DownloadInfo task, DownloadListener listener) {
        this(task, listener, true);
    }

    /**
     * With resume false, any existing local file is deleted before each attempt, and a failed or
     * cancelled download deletes the file as well; the two-argument constructor resumes.
     */
    public DownloadThread(DownloadInfo task, DownloadListener listener,
                          boolean resume) {
        this.task = task;
        this.listener = listener;
        this.resume = resume;
        this.cancelled = false;
    }

    /**
     * Only stops the copy loop between chunks; the attempt then ends as a successful download with
     * cancelled set, which run reports through onCancel.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (task == null)
            return;

        boolean download = false;
        String errorMessage = null;

        File localFile = null;
        int retry = 0;
        RandomAccessFile outStream = null;
        InputStream inputStream = null;
        long totalSize = task != null ? task.getFileSize() : 0;

        if (null != listener) {
            listener.onStart(task);
        }

        do {
            try {
                localFile = task.getLocalFile();
                if (localFile == null) {
                    errorMessage = "本地存储文件名为空";
                    // A missing file name ends the loop at once without retrying, and the error
                    // branch below reports this message.
                    break;
                }

                File file = localFile.getParentFile();
                if (!file.exists()) {
                    file.mkdirs();
                }

                URL url = new URL(StringUtils.encodeChineseChars(task.getDownloadUrl()));
                HttpURLConnection httpConn = (HttpURLConnection) url
                        .openConnection();
                long localFileSize = 0;
                // When resuming, the current file length is the offset to continue from; without
                // resume the offset stays 0 because the file has just been removed.
                if (resume == false) {
                    if (localFile.exists())
                        localFile.delete();
                } else if (localFile.exists()) {
                    localFileSize = localFile.length();
                }

                if (localFileSize > 0) {
                    httpConn.setRequestProperty("User-Agent", "NetFox");
                    // Asks for the remaining bytes up to the task's expected size; with 400 bytes
                    // on disk and a size of 1000, the header is bytes=400-1000.
                    String sProperty = "bytes=" + localFileSize + "-"
                            + task.getFileSize();
                    httpConn.setRequestProperty("RANGE", sProperty);
                }

                httpConn.setRequestProperty("Keep-Alive", "300");
                httpConn.setRequestProperty("Connection", "keep-alive");
                int timeout = 60;
                httpConn.setConnectTimeout(timeout * 1000);
                httpConn.setReadTimeout(timeout * 1000);
                httpConn.connect();
                inputStream = httpConn.getInputStream();
                // A server that ignores the range sends the whole file again, so it is written from
                // the start.
                if (localFileSize > 0 && httpConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    localFileSize = 0;
                }

                outStream = new RandomAccessFile(localFile, "rw");
                outStream.seek(localFileSize);
                byte[] buffer = new byte[1024];
                int offset = 0;
                int currentProgress = 0;

                // On a resumed download the reply holds only the rest, after the bytes already on
                // disk.
                if (httpConn.getContentLength() > 0) {
                    // For example, 400 bytes on disk and a reply of 600 bytes give a total of
                    // 1000.
                    totalSize = localFileSize + httpConn.getContentLength();
                }

                while (!cancelled && (offset = inputStream.read(buffer)) > 0) {
                    if (!cancelled) {
                        outStream.write(buffer, 0, offset);
                        localFileSize += offset;
                        if (task != null) {
                            task.setLocalFileSize(localFileSize);
                        }
                        // With no known size (none given, no Content-Length) no progress is told.
                        if (totalSize > 0) {
                            currentProgress = (int) (localFileSize * 100 / totalSize);
                            if (currentProgress > 100) {
                                currentProgress = 100;
                            }

                            // 仅在进度比写入前增加时通知
                            if (currentProgress > (int) ((localFileSize - offset) * 100 / totalSize)) {
                                if (listener != null) {
                                    listener.onProgress(task, currentProgress);
                                }
                            }
                        }
                    }
                    // 读到数据后重新计算重试次数
                    retry = 0;
                }

                // Reached both when the reply has been read in full and when cancel stopped the
                // loop; the final branch tells these apart by the cancelled field.
                download = true;

    /* errorMessage内容为下载失败，请检查网络设置后重新尝试 */
            } catch (FileNotFoundException e) {
                // Every failure gives the same message; the exception type appears only in the
                // log.
                Log.d("DownloadThread",
                        "Failed to download [" + task.getDownloadUrl() + "]",
                        e);
                errorMessage = "下载失败，请检查网络设置后重新尝试";
            } catch (SocketException e) {
                Log.d("DownloadThread",
                        "Failed to download [" + task.getDownloadUrl() + "]",
                        e);
                errorMessage = "下载失败，请检查网络设置后重新尝试";
            } catch (SocketTimeoutException e) {
                Log.d("DownloadThread",
                        "Failed to download [" + task.getDownloadUrl() + "]",
                        e);
                errorMessage = "下载失败，请检查网络设置后重新尝试";
            } catch (Exception e) {
                Log.d("DownloadThread",
                        "Failed to download [" + task.getDownloadUrl() + "]",
                        e);
                errorMessage = "下载失败，请检查网络设置后重新尝试";
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (Exception e) {
                }
            }

            // Counts attempts since the last one that read any data, because the copy loop resets
            // it to 0. A failure sleeps ten seconds, and the loop stops after the fifth such
            // attempt, so a download that keeps making progress can be retried more than five
            // times.
            retry++;
            if ((retry < 5) && !download) {
                try {
                    Thread.sleep(10000);
                } catch (Exception e) {

                }
            }
        } while (!download && retry < 5);

        try {
            // Success clears the task's thread reference, marks the task 3 and reports onComplete.
            if (download && !cancelled && localFile != null && task != null) {
                task.setThread(null);
                // 3：下载完成
                task.setFlag(3);

                if (listener != null) {
                    listener.onComplete(task);
                }
            } else if (download && cancelled == true) {
                if (!resume && localFile != null) {
                    localFile.delete();
                }

                if (listener != null) {
                    listener.onCancel(task);
                }
            } else {
                // Covers every failure, including a missing file name and a cancel that ended in
                // an exception; an empty message falls back to the generic retry-later text.
                task.setThread(null);
                // 4：下载失败
                task.setFlag(4);

                if (!resume && localFile != null) {
                    localFile.delete();
                }

                if (listener != null) {
            /* errorMessage内容为下载失败，请稍后重试 */
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "下载失败，请稍后重试";
                    }

                    listener.onError(task, errorMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
