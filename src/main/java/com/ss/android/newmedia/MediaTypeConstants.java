package com.ss.android.newmedia;

/**
 * Base of an app's media type constants and tests.
 */
public class MediaTypeConstants {
}
