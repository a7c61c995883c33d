package com.qihoo360.union.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class StreamWrapper extends FilterInputStream {

	public StreamWrapper(InputStream inputStream) {
		super(inputStream);
	}

	/**
	 * Keeps skipping until n bytes are skipped or the stream ends. At end of stream it returns the
	 * count skipped so far, which can be less than n.
	 */
	@Override
	public long skip(long n) throws IOException {
		long skipped;
		long step;
		skipped = 0;
		step = 0;
		do {
			if (skipped >= n)
				break;
			if ((step = in.skip(n - skipped)) == 0) {
				// skip made no progress: read one byte to detect end of stream
				if (read() < 0)
					return skipped;
				step = 1;
			}
			skipped += step;
		} while (true);
		return skipped;
	}
}
