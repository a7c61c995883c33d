/*
 * Shows a GIF read from a file path in an ImageView by driving a GifDecoder and reacting to its
 * parse results. setFilePath stops any previous decoder, then creates a new one bound to this view
 * as its ParseListener and starts it paused. onParseResult takes a frame or starts a DecodeThread
 * according to animationType. The view is signalled through an empty Handler message and a posted
 * UpdateRunnable. pause, resume and stop forward to the decoder, and stop also releases it and
 * clears the current frame.
 */
package com.ss.android.gallery.base.view.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class FileOnlyGifView extends ImageView implements ParseListener {

    static public String TAG        = "FileOnlyGifView";
    /**
     * Source of instanceId values, which appear only in debug log lines.
     */
    static public int instanceCounter = 0;

    // debug
    public int instanceId             = 0;
    public String filePath;

    GifDecoder decoder              = null;
    Bitmap frameBitmap              = null;
    /**
     * Set false by stop when a DecodeThread exists, and back to true when setFilePath creates a
     * decoder.
     */
    boolean decoderAlive            = true;
    boolean paused                  = false;
    private DecodeThread decodeThread           = null;
    private Context context         = null;
    /**
     * Only changeable before a decoder exists, see setAnimationType; defaults to SYNC_DECODER.
     */
    private AnimationType animationType         = AnimationType.SYNC_DECODER;
    Handler handler;
    FrameListener parsedListener;

    public FileOnlyGifView(Context context) {
        super(context);
        handler = new NotifyHandler(this);
        this.context = context;
        setScaleType(ImageView.ScaleType.FIT_XY);
        instanceId = instanceCounter++;
    }

    public FileOnlyGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new NotifyHandler(this);
        this.context = context;
        setScaleType(ImageView.ScaleType.FIT_XY);
        instanceId = instanceCounter++;
    }

    public FileOnlyGifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        instanceId = instanceCounter++;
    }

    /**
     * Sends an empty message to the NotifyHandler created in the constructor.
     */
    final void notifyHandler() {
        if ( handler != null ) {
            Message msg = handler.obtainMessage();
            handler.sendMessage(msg);
        }
    }

    final void updateBitmap() {
        setImageBitmap(frameBitmap);
        this.invalidate();
    }

    public void pause() {
        if ( GifDecoder.DEBUG ) {
            Log.e(TAG, "pause" + instanceId + (decoder == null ? "" : "," + decoder.filePath));
        }
        paused = true;
        if ( decoder != null ) {
            decoder.setPaused(true);
        }
    }

    @Override
    public void onParseResult(boolean success, int result) {

        // Posted on every call, success or not, before any branch below runs.
        post(new UpdateRunnable(this, success));

        if ( success ) {
            if ( decoder != null ) {
                switch ( animationType ) {
                    case WAIT_FINISH: {
                        // WAIT_FINISH acts only on result -1: more than one frame starts a new
                        // DecodeThread, a single frame just notifies the handler.
                        if ( result == -1 ) {
                            if ( decoder.getFrameCount() > 1 ) {
                                decodeThread = new DecodeThread(this, decoder);
                                decodeThread.start();
                            } else {
                                notifyHandler();
                            }
                        }
                    } break;
                    case COVER: {
                        // COVER takes the decoder's current frame as soon as result is 1, and on
                        // -1 starts a DecodeThread only if none exists yet.
                        if ( result == 1 ) {
                            frameBitmap = decoder.getCurrentFrame();
                            notifyHandler();
                        } else if ( result == -1 ) {
                            if ( decoder.getFrameCount() > 1 ) {
                                if ( decodeThread == null ) {
                                    decodeThread = new DecodeThread(this, decoder);
                                    decodeThread.start();
                                }
                            } else {
                                notifyHandler();
                            }
                        }
                    } break;
                    case SYNC_DECODER: {
                        if ( result == 1 ) {
                            frameBitmap = decoder.getCurrentFrame();
                            notifyHandler();
                        } else if ( result == -1 ) {
                            notifyHandler();
                        } else if ( decodeThread == null ) {
                            decodeThread = new DecodeThread(this, decoder);
                            decodeThread.start();
                        }
                    } break;
                }
            } else if ( GifDecoder.LOG_ERRORS ) {
                Log.e("gif", "parse error");
            }
        }
    }

    public void resume() {
        if ( GifDecoder.DEBUG ) {
            Log.e(TAG, "resume" + instanceId + (decoder == null ? "" : "," + decoder.filePath));
        }
        paused = false;
        if ( decoder != null ) {
            decoder.setPaused(false);
        }
    }

    /**
     * The thread is detached first, then the decoder is released and nulled, and only then is the
     * handler told, with frameBitmap already null. The thread is not joined or interrupted here.
     */
    public void stop() {
        if ( GifDecoder.DEBUG ) {
            Log.e(TAG, "stop" + instanceId + (decoder == null ? "" : "," + decoder.filePath));
        }
        if ( decodeThread != null ) {
            decoderAlive = false;
            decodeThread = null;
        }
        if ( decoder != null ) {
            if ( GifDecoder.DEBUG ) {
                Log.e(TAG, "stop decoder " + decoder.filePath);
            }
            decoder.release();
            decoder = null;
        }
        frameBitmap = null;
        notifyHandler();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();

        return null;

    }

    public void setAnimationType(AnimationType animationType) {
        // Ignored once a decoder exists; call before setFilePath, or after stop, for it to apply.
        if ( decoder == null ) {
            this.animationType = animationType;
        }
    }

    public void setFilePath(String filePath) {
        if ( GifDecoder.DEBUG ) {
            Log.e(TAG, "setFilePath" + instanceId + (decoder == null ? "" : "," + decoder.filePath));
        }
        // filePath must not be null. Repeating the current path with a live decoder only resumes
        // it, with no restart.
        if ( filePath.equals(this.filePath) && decoder != null ) {
            resume();
            return;
        }
        this.filePath = filePath;
        // stop always leaves decoder null, so the check below always builds a fresh GifDecoder.
        stop();

        if ( decoder == null || decoderAlive == false ) {
            decoder = new GifDecoder(this);
            if ( GifDecoder.DEBUG ) {
                Log.e(TAG, "startDecoder" + instanceId + (decoder == null ? "" : "," + decoder.filePath));
            }
            decoderAlive = true;
        }
        // The new decoder runs paused until resume() is called.
        pause();
        decoder.setFilePath(filePath);
        decoder.start();
    }

    public void setParsedListener(FrameListener parsedListener) {
        this.parsedListener = parsedListener;
    }

}
