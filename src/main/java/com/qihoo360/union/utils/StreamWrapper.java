package com.qihoo360.union.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class StreamWrapper extends FilterInputStream {

	public StreamWrapper(InputStream inputstream) {
		super(inputstream);
	}

	/**
	 * Keeps skipping until n bytes are skipped or the stream ends. At end of stream it returns the
	 * count skipped so far, which can be less than n.
	 */
	@Override
	public long skip(long n) throws IOException {
		long l;
		long l2;
		l = 0;
		l2 = 0;
		do {
			if (l >= n)
				break;
			if ((l2 = in.skip(n - l)) == 0) {
				// skip made no progress: read one byte to detect end of stream
				if (read() < 0)
					return l;
				l2 = 1;
			}
			l += l2;
		} while (true);
		return l;
	}
}
