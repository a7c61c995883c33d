package com.ss.android.gallery.base.view.gif;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a GIF file (GIF87a/GIF89a, LZW) on its own thread into full-size frames, composed with
 * each frame's disposal and transparency. Reports to the listener: 1 when the first frame is
 * ready, 2 when a second one is (playback can start), -1 when the file is done, and false when no
 * frame could be read. While paused it stops after the first frame until resumed.
 */
public class GifDecoder extends Thread {
    static boolean DEBUG = false;
    static boolean LOG_ERRORS = true;
    private static final String TAG = "GifDecoder";
    /**
     * LZW codes are at most 12 bits wide, so the code table never has more than 4096 entries.
     */
    private static final int MAX_CODES = 4096;
    /**
     * Delays under 20 ms, including a missing delay of 0, are shown for 100 ms instead.
     */
    private static final int MIN_DELAY_MS = 20;
    private static final int DEFAULT_DELAY_MS = 100;

    public String filePath;
    private final ParseListener listener;
    private final int id;
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();
    private int current = 0;
    private boolean paused = false;
    /**
     * Volatile because the parse loop and DecodeThread read it without taking the lock.
     */
    private volatile boolean released = false;
    private boolean finished = false;

    // parse state
    private byte[] data;
    private int pos;
    private int width;
    private int height;
    private int[] globalColors;
    private int disposal;
    private boolean transparency;
    private int transIndex;
    private int delay;

    public GifDecoder(ParseListener listener) {
        super("GifDecoder");
        this.listener = listener;
        this.id = GifConfig.counter++;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        // Wakes a parse that is blocked in waitWhilePaused.
        notifyAll();
    }

    public synchronized int getFrameCount() {
        return frames.size();
    }

    public synchronized Bitmap getCurrentFrame() {
        return frames.isEmpty() ? null : frames.get(current);
    }

    /**
     * Moves to the next frame and returns it. Wraps to the first frame once the whole file is
     * parsed; before that it stays on the last parsed frame.
     */
    public synchronized Bitmap nextFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        // Until the file is done, playback holds on the newest frame instead of wrapping, so it
        // waits for more frames to be parsed.
        if (current + 1 < frames.size()) {
            current++;
        } else if (finished) {
            current = 0;
        }
        return frames.get(current);
    }

    /**
     * How long the current frame stays on screen, in milliseconds.
     */
    public synchronized int getCurrentDelay() {
        // addFrame adds to delays and frames together, so current is a valid index into both.
        return delays.isEmpty() ? DEFAULT_DELAY_MS : delays.get(current);
    }

    boolean isReleased() {
        return released;
    }

    /**
     * Stops parsing and drops the frames. They are not recycled: the view may still draw the last
     * one until its image is cleared.
     */
    public synchronized void release() {
        // The flag is set first, so the parse loop and addFrame stop adding frames.
        released = true;
        frames.clear();
        delays.clear();
        current = 0;
        notifyAll();
    }

    @Override
    public void run() {
        boolean parsed = false;
        try {
            // Data cut short makes u8 read past the end and throw; the exception is caught here,
            // and the frames already added still play.
            data = readFile(filePath);
            parsed = parse();
        } catch (Exception e) {
            if (LOG_ERRORS) {
                Log.e(TAG, "decode failed " + filePath + ": " + e);
            }
        } catch (OutOfMemoryError e) {
            if (LOG_ERRORS) {
                Log.e(TAG, "out of memory " + filePath);
            }
        }
        // Drops the raw file bytes before the listener runs, so they can be collected.
        data = null;
        // After release the listener is never called.
        if (released) {
            return;
        }
        // A file cut short still plays the frames read before the cut.
        synchronized (this) {
            finished = true;
        }
        // The result depends on frames, not on parsed, so a bad header and a file with no
        // decodable frame both report false.
        if (getFrameCount() > 0) {
            listener.onParseResult(true, -1);
        } else {
            if (LOG_ERRORS && parsed) {
                Log.e(TAG, "no frame in " + filePath);
            }
            listener.onParseResult(false, 0);
        }
    }

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        // A missing file has length 0 here, and FileInputStream then throws.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < bytes.length) {
                // read may return fewer bytes than asked for, so the loop continues until the
                // buffer is full.
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    throw new IOException("short read");
                }
                off += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }

    private int u8() {
        return data[pos++] & 0xff;
    }

    private int u16() {
        // Little-endian: the bytes 0x34 0x12 give 0x1234.
        return u8() | (u8() << 8);
    }

    private int[] readColors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            // Makes opaque ARGB from an r, g, b triplet; for example 255, 0, 0 gives 0xffff0000.
            colors[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
        }
        return colors;
    }

    private void skipBlocks() {
        int size;
        while ((size = u8()) > 0) {
            // Skips data sub-blocks until the zero-size terminator, which u8 consumes.
            pos += size;
        }
    }

    /**
     * Returns false when the header is not a GIF; runs until the trailer, the end of the data or
     * release. A frame that fails to decode ends the parse with the frames read so far.
     */
    private boolean parse() {
        // 13 bytes is the 6-byte signature plus the 7-byte logical screen descriptor; the version
        // is not checked.
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            return false;
        }
        pos = 6;
        width = u16();
        height = u16();
        int packed = u8();
        pos += 2; // background colour index, pixel aspect ratio
        if (width <= 0 || height <= 0) {
            return false;
        }
        if ((packed & 0x80) != 0) {
            // The table has 2^(n+1) entries: a field of 7 gives 256 colours, and a field of 0
            // gives 2.
            globalColors = readColors(2 << (packed & 7));
        }
        // The canvas is kept across frames, so each partial frame is drawn over the earlier ones.
        int[] canvas = new int[width * height];
        int[] saved = null;
        int lastDisposal = 0;
        int[] lastRect = null;
        while (!released && pos < data.length) {
            // 0x21 starts an extension, 0x2c an image descriptor and 0x3b the trailer.
            int code = u8();
            if (code == 0x21) {
                int label = u8();
                if (label == 0xf9) {
                    int size = u8();
                    int start = pos;
                    int flags = u8();
                    disposal = (flags >> 2) & 7;
                    transparency = (flags & 1) != 0;
                    // The delay is stored in hundredths of a second, so 5 becomes 50 ms.
                    delay = u16() * 10;
                    transIndex = u8();
                    // Follows the declared block size even when it is not the usual 4.
                    pos = start + size;
                }
                skipBlocks();
            } else if (code == 0x2c) {
                // undo the previous frame as its disposal asks before drawing this one
                if (lastRect != null && lastDisposal == 2) {
                    fillRect(canvas, lastRect, 0);
                } else if (lastDisposal == 3 && saved != null) {
                    System.arraycopy(saved, 0, canvas, 0, canvas.length);
                }
                // The snapshot is taken before drawing, so the next frame can restore it.
                if (disposal == 3) {
                    if (saved == null) {
                        saved = new int[canvas.length];
                    }
                    System.arraycopy(canvas, 0, saved, 0, canvas.length);
                }
                int[] rect = readFrame(canvas);
                if (rect == null) {
                    break;
                }
                lastRect = rect;
                lastDisposal = disposal;
                // createBitmap copies the canvas, so later drawing does not change stored frames.
                int count = addFrame(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
                // 0 means the decoder was released while this frame was being drawn.
                if (count == 0) {
                    break;
                }
                // Graphic control values apply to one image only; they are reset so a frame
                // without its own extension gets the defaults.
                disposal = 0;
                transparency = false;
                delay = 0;
                // Only counts 1 and 2 are reported here; run reports -1 once the file is done.
                if (count <= 2) {
                    listener.onParseResult(true, count);
                }
                // A pause holds the parse after the current frame until resume or release.
                if (!waitWhilePaused()) {
                    break;
                }
            } else if (code == 0x3b) {
                break;
            } else {
                // An unknown block code ends the parse and keeps the frames read so far.
                break;
            }
        }
        // True only means the header was valid; there may still be no frames.
        return true;
    }

    private synchronized int addFrame(Bitmap frame) {
        if (released) {
            return 0;
        }
        frames.add(frame);
        delays.add(delay < MIN_DELAY_MS ? DEFAULT_DELAY_MS : delay);
        if (DEBUG) {
            Log.d(TAG, "decoder " + id + " frame " + frames.size() + " of " + filePath);
        }
        return frames.size();
    }

    /**
     * Blocks while paused after the first frame; false once released.
     */
    private synchronized boolean waitWhilePaused() {
        while (paused && !released) {
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt ends the parse the same way release does.
                return false;
            }
        }
        return !released;
    }

    private void fillRect(int[] canvas, int[] rect, int color) {
        // right and bottom are exclusive.
        for (int y = rect[1]; y < rect[3]; y++) {
            int row = y * width;
            for (int x = rect[0]; x < rect[2]; x++) {
                canvas[row + x] = color;
            }
        }
    }

    /**
     * Reads one image descriptor and its data and draws it onto the canvas. Returns the drawn
     * rectangle {left, top, right, bottom} clipped to the canvas, or null if the data is broken.
     */
    private int[] readFrame(int[] canvas) {
        int ix = u16();
        int iy = u16();
        int iw = u16();
        int ih = u16();
        int packed = u8();
        boolean interlaced = (packed & 0x40) != 0;
        int[] colors = globalColors;
        if ((packed & 0x80) != 0) {
            // A local table overrides the global one for this frame only.
            colors = readColors(2 << (packed & 7));
        }
        if (colors == null || iw <= 0 || ih <= 0) {
            return null;
        }
        byte[] pixels = new byte[iw * ih];
        if (!decodeLzw(pixels)) {
            return null;
        }
        // Pixels outside the canvas are decoded but not drawn.
        int right = Math.min(ix + iw, width);
        int bottom = Math.min(iy + ih, height);
        int pass = 0;
        int step = interlaced ? 8 : 1;
        int line = 0;
        for (int i = 0; i < ih; i++) {
            int row = i;
            if (interlaced) {
                // rows come in four passes: every 8th from 0, every 8th from 4, every 4th
                // from 2, every 2nd from 1
                while (line >= ih && pass < 3) {
                    pass++;
                    line = pass == 1 ? 4 : (pass == 2 ? 2 : 1);
                    step = pass == 1 ? 8 : (pass == 2 ? 4 : 2);
                }
                row = line;
                line += step;
            }
            int y = iy + row;
            // A row below the canvas is skipped, but src still follows i, so later rows read the
            // right data.
            if (y >= bottom) {
                continue;
            }
            int src = i * iw;
            int dst = y * width;
            for (int x = ix; x < right; x++) {
                int index = pixels[src + x - ix] & 0xff;
                // Transparent pixels leave the canvas as it was, so earlier frames show through.
                if (transparency && index == transIndex) {
                    continue;
                }
                // An index past a small table draws transparent 0.
                canvas[dst + x] = index < colors.length ? colors[index] : 0;
            }
        }
        // Clipping left and top to the canvas keeps fillRect inside it.
        return new int[] { Math.min(ix, width), Math.min(iy, height), right, bottom };
    }

    /**
     * Decodes the LZW data sub-blocks at pos into colour indexes. Pixels the data does not
     * reach stay 0. Returns false on a code that the table cannot hold.
     */
    private boolean decodeLzw(byte[] pixels) {
        int minCodeSize = u8();
        // Limits the starting code size to at most 12 bits.
        if (minCodeSize < 1 || minCodeSize > 11) {
            return false;
        }
        // For example, minCodeSize 8 gives clear 256, end 257, the first free code 258, and 9-bit
        // codes.
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        int codeSize = minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        int avail = clear + 2;
        int old = -1;
        int first = 0;
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        // One string is at most 4096 bytes, plus one extra for the code==avail case.
        byte[] stack = new byte[MAX_CODES + 1];
        for (int c = 0; c < clear; c++) {
            suffix[c] = (byte) c;
        }
        int datum = 0;
        int bits = 0;
        int out = 0;
        boolean done = false;
        boolean broken = false;
        int size;
        while ((size = u8()) > 0) {
            int blockEnd = pos + size;
            while (pos < blockEnd && !done) {
                // Codes are packed least significant bit first.
                datum |= u8() << bits;
                bits += 8;
                while (bits >= codeSize && !done) {
                    int code = datum & codeMask;
                    datum >>= codeSize;
                    bits -= codeSize;
                    if (code == clear) {
                        codeSize = minCodeSize + 1;
                        codeMask = (1 << codeSize) - 1;
                        avail = clear + 2;
                        old = -1;
                        continue;
                    }
                    if (code == end) {
                        done = true;
                        break;
                    }
                    // The first code after a clear must be a literal colour index.
                    if (old == -1) {
                        if (code >= clear) {
                            broken = true;
                            done = true;
                            break;
                        }
                        if (out < pixels.length) {
                            pixels[out++] = suffix[code];
                        }
                        old = code;
                        first = code;
                        continue;
                    }
                    // code == avail is the string not yet in the table (old plus its own first
                    // byte); any higher code is invalid.
                    if (code > avail) {
                        broken = true;
                        done = true;
                        break;
                    }
                    int in = code;
                    int top = 0;
                    if (code == avail) {
                        stack[top++] = (byte) first;
                        code = old;
                    }
                    while (code >= clear) {
                        stack[top++] = suffix[code];
                        code = prefix[code];
                    }
                    first = suffix[code] & 0xff;
                    stack[top++] = (byte) first;
                    // Once the table is full, no entries are added and the width stays at 12 bits
                    // until a clear code.
                    if (avail < MAX_CODES) {
                        prefix[avail] = (short) old;
                        suffix[avail] = (byte) first;
                        avail++;
                        // Widens when the next code no longer fits; with 9 bits, reads become 10
                        // bits once avail reaches 512.
                        if (avail == (1 << codeSize) && codeSize < 12) {
                            codeSize++;
                            codeMask = (1 << codeSize) - 1;
                        }
                    }
                    old = in;
                    // The stack holds the string reversed, so popping emits it in order; output
                    // past the pixel buffer is dropped.
                    while (top > 0 && out < pixels.length) {
                        pixels[out++] = stack[--top];
                    }
                    if (out >= pixels.length) {
                        done = true;
                    }
                }
            }
            // Skips any bytes left in the block after decoding is done; the outer loop then reads
            // on to the terminator, so pos ends just past the image data.
            pos = blockEnd;
        }
        return !broken;
    }
}
