package com.ss.android.gallery.funny;

/**
 * Menu resource IDs share the package byte 0x7F but carry their own type byte. They belong to a
 * different ID range from layouts, so a menu ID must never be passed where a layout ID is
 * expected.
 */
public final class R$menu
{
    /**
     * 2131623936 is 0x7F0E0000, which is type 0x0E and entry 0. Inflate it with a menu inflater,
     * not a layout inflater.
     */
    public static final int browser_more = 2131623936;
}
