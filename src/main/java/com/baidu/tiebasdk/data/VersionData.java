package com.baidu.tiebasdk.data;

/**
 * A newer SDK version offered by the sync; TiebaSdkManager only keeps it.
 */
public class VersionData {
}
