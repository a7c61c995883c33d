package com.ss.android.gallery.base;

/**
 * Resource IDs for integer values. They use the 0x7f0c type prefix, so 2131492864 is 0x7f0c0000,
 * the first integer entry.
 */
public final class R$integer
{
  public static final int abc_max_action_buttons = 2131492864;
  public static final int config_slideAnimTime = 2131492865;
}
