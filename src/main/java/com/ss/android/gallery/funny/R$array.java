package com.ss.android.gallery.funny;

/**
 * Array IDs use type 0x0D: 2131558400 is 0x7F0D0000.
 */
public final class R$array
{

    public static final int account_avatar_type = 2131558402;
    public static final int download_choices = 2131558400;
    public static final int guide_pictures = 2131558403;
    public static final int why_pictures = 2131558401;
}
