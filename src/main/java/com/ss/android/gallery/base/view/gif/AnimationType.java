package com.ss.android.gallery.base.view.gif;

/**
 * When FileOnlyGifView starts playing: after the whole file is parsed (WAIT_FINISH), with the
 * first frame shown as a cover until then (COVER), or while the decoder is still parsing
 * (SYNC_DECODER).
 */
public enum AnimationType {
    /**
     * Plain constants with no fields; what each one does is decided where it is used.
     */
    WAIT_FINISH, COVER, SYNC_DECODER
}
