package com.ss.android.newmedia.data;

/**
 * One address of an image, with the extra request data its server wants (may be null).
 */
public class ImageUrl {
    /**
     * Never empty when built by ImageListBuilder.
     */
    public final String url;
    public final String extra;

    public ImageUrl(String url, String extra) {
        this.url = url;
        this.extra = extra;
    }
}
