/*
 * Serves binary reads and writes on java.io streams set by init, either of which may be null to
 * leave that direction closed. A read fills a buffer of the requested length with one read call
 * and returns only the bytes read. A write passes the whole byte array to the output stream. An
 * IOException becomes a GeneralServiceExceptionHolder with its message, and destroy closes each
 * stream that is not null.
 */
package com.ralnoro.svcs.streaming.impl;

import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.streaming.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.streaming.client.types.ExceptionType;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A binary stream service over java.io streams: reads come from the input stream and writes go to
 * the output stream; a side given as null is not open. Destroying the service closes both.
 */
public class IOBinaryStreamService implements BinaryStreamServiceInterface {

	private InputStream _in;

	private OutputStream _out;

	public void init(InputStream in, OutputStream out) {
		_in = in;
		_out = out;
	}

	public ReadBytesResponse readBytes(ReadBytes readBytes) throws GeneralServiceExceptionHolder {
		if (_in == null) {
			throw new GeneralServiceExceptionHolder(exceptionType("The stream is not open for reading."));
		}
		// A negative requested length throws NegativeArraySizeException here; a zero length gives
		// an empty result, since reading into an empty buffer returns 0.
		byte[] buffer = new byte[readBytes.getRequestedLength()];
		try {
			// One read may fill only part of the buffer: with 10 bytes requested and 3 read, the
			// copy trims the result to 3 bytes.
			int read = _in.read(buffer);
			ReadBytesResponse response = new ReadBytesResponse();
			// End of stream (-1) yields an empty array rather than an error, so it looks the same
			// as a read of zero bytes.
			response.setBinaryData(read < 0 ? new byte[0] : Arrays.copyOf(buffer, read));
			return response;
		} catch (IOException e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public void writeBytes(byte[] bytes) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder {
		// A missing output throws UnsupportedOperationExceptionHolder, while a missing input in
		// readBytes throws GeneralServiceExceptionHolder.
		if (_out == null) {
			throw new UnsupportedOperationExceptionHolder(exceptionType("The stream is not open for writing."));
		}
		try {
			_out.write(bytes);
		} catch (IOException e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public void destroy() throws GeneralServiceExceptionHolder {
		try {
			// The inner finally closes the output even when closing the input throws; if both
			// throw, the output's exception is the one reported.
			try {
				if (_in != null) {
					_in.close();
				}
			} finally {
				if (_out != null) {
					_out.close();
				}
			}
		} catch (IOException e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	private static ExceptionType exceptionType(String message) {
		ExceptionType type = new ExceptionType();
		type.setMessage(message);
		return type;
	}
}
