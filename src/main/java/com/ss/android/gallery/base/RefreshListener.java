/*
 * No-argument callback that GalleryApp.notifyRefreshListeners invokes on each registered listener.
 */
package com.ss.android.gallery.base;

public abstract interface RefreshListener
{
  public abstract void onRefresh();
}
