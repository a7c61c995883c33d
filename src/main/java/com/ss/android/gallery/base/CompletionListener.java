/*
 * Callback interface whose single method, onComplete, takes no arguments and returns nothing.
 */
package com.ss.android.gallery.base;

public abstract interface CompletionListener
{
  public abstract void onComplete();
}
