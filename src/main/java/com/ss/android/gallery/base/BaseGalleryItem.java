/*
 * Abstract application base that passes name, version and channel, with optional flags, straight
 * to the BaseApplication constructors.
 */
package com.ss.android.gallery.base;

import com.ss.android.newmedia.BaseApplication;

public abstract class BaseGalleryItem extends BaseApplication
{
  protected BaseGalleryItem(String name, String version, String channel)
  {
    super(name, version, channel);
  }

  protected BaseGalleryItem(String name, String version, String channel, int flags)
  {
    super(name, version, channel, flags);
  }
}
