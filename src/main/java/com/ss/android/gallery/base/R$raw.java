package com.ss.android.gallery.base;

public final class R$raw {
  /**
   * Raw resource ID, read by this ID. It must match the packaged entry, and callers inline it.
   */
  public static final int baidu_protocol = 2131034112;
}
