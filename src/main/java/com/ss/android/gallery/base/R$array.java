package com.ss.android.gallery.base;

/**
 * Array resource ids; unlike the other classes, these values are not in name order, because ids
 * follow resource declaration order.
 */
public final class R$array
{
    public static final int account_avatar_type = 2131558402;
    public static final int download_choices;

    static
    {
        // Assigned in a static block rather than inline, yet the value is still a constant fixed
        // at class load.
        download_choices = 2131558400;
    }

    public static final int guide_pictures = 2131558403;
    public static final int why_pictures = 2131558401;
}
