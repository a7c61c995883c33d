package com.ss.android.newmedia;

/**
 * Integer resource ids. They use the same packing as view ids, with type byte 0x0C: 2131492864 is
 * 0x7F0C0000, entry 0.
 */
public final class R$integer
{
  /**
   * This is an id, not the count itself. Read the actual number through Resources.getInteger with
   * this id.
   */
  public static final int abc_max_action_buttons = 2131492864;
  public static final int config_slideAnimTime = 2131492865;
}
