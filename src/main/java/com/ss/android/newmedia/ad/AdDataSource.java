/*
 * Supplies an AdHolder's ad id, url, visibility and request gates, and the layouts it may attach
 * to.
 */
package com.ss.android.newmedia.ad;

import java.util.List;

public interface AdDataSource
{
    public String getAdId();

    public String getAdUrl();
    
    public boolean isAdShown();
    
    public boolean isLayoutRequired();
    
    public boolean isRequestAllowed();
    
    public List getLayouts();

    public AdLayout getLayout();
}
