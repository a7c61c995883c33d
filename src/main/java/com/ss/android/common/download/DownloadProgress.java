package com.ss.android.common.download;

/**
 * Bytes done and bytes in all of a running download; total is 0 while unknown.
 */
public class DownloadProgress {
    /**
     * An int caps a download at 2,147,483,647 bytes, just under 2 GB.
     */
    public int current;
    public int total;
}
