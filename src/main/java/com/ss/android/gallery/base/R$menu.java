package com.ss.android.gallery.base;

/**
 * Menu resource ID. It must match the packaged menu entry, and callers inline it as a constant.
 */
public final class R$menu {
  public static final int browser_more = 2131623936;
}
