/*
 * Data one waterfall cell shows: image URLs, source and display sizes, a key and a highlight
 * setter.
 */
package com.ss.android.newmedia.waterfall;

public interface FlowItem {
    String getImageUrl();
    String getBackupUrl();
    String getCacheUrl();
    
    int getWidth();
    int getHeight();
    
    int getDisplayWidth();
    int getDisplayHeight();
    
    String getKey();
    
    void setHighlighted(boolean value);
}
