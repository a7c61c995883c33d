package com.ss.android.gallery.base.view.gif;

import android.graphics.Bitmap;

/**
 * Plays the decoder's frames on the view, each for its own delay, while the view is not paused.
 * Ends when the view stops, releases this decoder or moves on to another one.
 */
class DecodeThread extends Thread {
    private static final int PAUSED_POLL_MS = 100;

    private final FileOnlyGifView view;
    private final GifDecoder decoder;

    DecodeThread(FileOnlyGifView view, GifDecoder decoder) {
        super("GifDecodeThread");
        this.view = view;
        this.decoder = decoder;
    }

    @Override
    public void run() {
        // Checked on every pass, so clearing decoderAlive, swapping view.decoder or releasing the
        // decoder ends this thread within one delay.
        while (view.decoderAlive && view.decoder == decoder && !decoder.isReleased()) {
            // While paused, the thread polls every 100 ms instead of advancing frames.
            int delay = PAUSED_POLL_MS;
            if (!view.paused) {
                Bitmap frame = decoder.nextFrame();
                if (frame != null) {
                    view.frameBitmap = frame;
                    view.notifyHandler();
                }
                delay = decoder.getCurrentDelay();
            }
            try {
                sleep(delay);
            } catch (InterruptedException e) {
                // An interrupt ends playback at once.
                return;
            }
        }
    }
}
