package com.ss.android.gallery.funny;

public final class R {
}
