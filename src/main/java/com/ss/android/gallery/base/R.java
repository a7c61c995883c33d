package com.ss.android.gallery.base;

public final class R
{
}
