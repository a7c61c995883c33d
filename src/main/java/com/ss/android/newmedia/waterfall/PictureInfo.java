/*
 * Immutable target image size in pixels paired with its item, passed with each load request.
 */
package com.ss.android.newmedia.waterfall;

public class PictureInfo {
    
    public final int height;
    public final int width;
    public final FlowItem item;
    
    public PictureInfo(FlowItem item, int width, int height) {
        this.item = item;
        this.width = width;
        this.height = height;
    }
}
