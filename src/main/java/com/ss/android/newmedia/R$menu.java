package com.ss.android.newmedia;

public final class R$menu
{
    /**
     * 2131623936 is 0x7F0E0000, which is menu type 0x0E, entry 0.
     */
    public static final int browser_more = 2131623936;
}
