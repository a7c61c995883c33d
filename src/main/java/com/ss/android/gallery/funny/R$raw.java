package com.ss.android.gallery.funny;

/**
 * Raw resource IDs refer to files that are read back byte for byte, usually through
 * openRawResource, rather than parsed as XML.
 */
public final class R$raw
{
    /**
     * 2131034112 is 0x7F050000, which is type 0x05 and entry 0. It is the only raw entry.
     */
    public static final int baidu_protocol = 2131034112;
}
