/*
 * Adds a check that treats type codes 4 through 6, inclusive, as video types.
 */
package com.ss.android.gallery.base;

import com.ss.android.newmedia.MediaTypeConstants;

public class MediaTypes extends MediaTypeConstants
{
  public static boolean isVideoType(int type)
  {
    return (type >= 4) && (type <= 6);
  }
}
