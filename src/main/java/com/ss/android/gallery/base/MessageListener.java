/*
 * Callback that GalleryApp.notifyStringListeners invokes with each broadcast string.
 */
package com.ss.android.gallery.base;

public abstract interface MessageListener
{
  public abstract void onMessage(String message);
}
