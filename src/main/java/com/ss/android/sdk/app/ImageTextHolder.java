/*
 * Holder pairing an image view with a text view, plus a checked flag that starts false.
 */
package com.ss.android.sdk.app;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder
{
    public boolean checked;
    public ImageView imageView;
    public TextView textView;

    public ImageTextHolder()
    {
        this.checked = false;
    }
}
