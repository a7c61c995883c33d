/*
 * Mutable state of one download task, shared between the code that queues it and DownloadThread.
 * The thread reads the local file, the URL and the expected size. It writes back the bytes
 * written, the status flag and a cleared thread reference. Instances are ordered by priority
 * through compareTo.
 */
package com.qihoo360.union.download;

import java.io.File;

/**
 * 下载包文件信息
 *
 */
public class DownloadInfo implements Comparable {

    private long priority;
    private File localFile;
    private DownloadThread thread;
    /** 下载包标题 */
    private String title;
    /** 下载包ID标记 */
    private String id;
    /** 下载地址 */
    private String downloadUrl;
    /** 下载文件大小 */
    private long fileSize;
    /** 下载文件进度 */
    private long localFileSize;
    /** 下载状态标记 */
    private int flag;
    /** 本地版本号 */
    private int localVersionName;
    /** 系统包名信息 */
    private String packageName;

    /**
     * 判断当前下载文件优先级
     */
    public int comparePriority(DownloadInfo task) {
        // Returns the priority difference cast to int, so a lower priority sorts first: priorities
        // 5 and 2 give 3, which places the second task ahead.
        return (int) (this.getPriority() - task.getPriority());
    }

    public String getTitle() {
        return title;
    }

    /**
     * DownloadThread sets 3 when a download completes and 4 when it fails.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setThread(DownloadThread thread) {
        this.thread = thread;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }


    /**
     * DownloadThread updates this after each written chunk with the total bytes now in the local
     * file, including bytes kept from an earlier run.
     */
    public void setLocalFileSize(long localFileSize) {
        this.localFileSize = localFileSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public int compareTo(Object another) {
        return this.comparePriority((DownloadInfo) another);
    }

    public File getLocalFile() {
        return localFile;
    }

    public long getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "ApkObject [id=" + id + ", downloadUrl=" + downloadUrl
                + ", fileSize=" + fileSize + ", flag=" + flag
                + ", localFileSize=" + localFileSize + ", localVersionName="
                + localVersionName + ", packageName=" + packageName
                + ", thread=" + thread + ", title=" + title + "]";
    }

}
