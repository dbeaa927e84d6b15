/*
 * Adapts a binary stream service to java.io.InputStream, so each read becomes one readBytes
 * request whose reply is copied back to the caller. An empty reply means end of stream and gives
 * -1, while a null reply or null data raises IOException. Service faults arrive as
 * GeneralServiceExceptionHolder and are rethrown as IOException. close calls destroy on the same
 * service held since construction.
 */
package com.ralnoro.svcs.streaming.client;

import com.ralnoro.svcs.streaming.client.types.ExceptionType;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;

import java.io.IOException;

public class InputStream extends java.io.InputStream {

	public InputStream (final BinaryStreamServiceInterface binaryStream) {
		
		// Every read and close go through this service, so a null is rejected here instead of
		// failing later.
		if (binaryStream == null) {
			throw new IllegalArgumentException ("A " + "non-null binary stream must be specified.");
		}
		
		_binaryStream = binaryStream;
	}
	
	
	public int read () throws IOException {
		
		try {

			final ReadBytesResponse response = _binaryStream.readBytes(readOneByte);
			if (response == null) {
				throw new IOException("Server response was null");
			}

			byte[] bytes = response.getBinaryData();
			if (bytes == null) {
				throw new IOException("Server response contained no binary data");
			}
			else if (bytes.length == 0) {
				// An empty reply is end of stream; a null array is treated as an error instead.
				return -1;
			}

			// Return the byte as an unsigned value so it cannot be mistaken for end of stream
			return response.getBinaryData()[0] & 0xFF;
		}
		catch (GeneralServiceExceptionHolder e) {

			// The holder's own message is preferred; if it is null, its ExceptionType's message is
			// used, and if that is absent too the IOException carries a null message.
			String message = e.getMessage();
			if (message == null) {
				ExceptionType et = e.getExceptionType();
				if (et != null) {
					message = et.getMessage();
				}
			}

			throw new IOException(message);
		}
	}


	public int read (final byte[] b, final int off, final int len) throws IOException {
		
		if (b == null) {
			throw new NullPointerException ("A " + "non-null byte array must be specified.");
		}
		if (off < 0) {
			throw new IndexOutOfBoundsException ("The " + "offset index must be greater than or equal to zero.");
		}
		if (len < 0) {
			throw new IndexOutOfBoundsException ("The " + "length must be greater than zero.");
		}
		// Catches int overflow: off = Integer.MAX_VALUE with len = 1 wraps to a negative sum,
		// which would slip past the bound check below.
		if (off + len < 0) {
			throw new IndexOutOfBoundsException ("The " + "offset " + off + " " + "plus length " + len + " " + "must be greater than zero.");
		}
		if (off > b.length) {
			throw new IndexOutOfBoundsException("The " + "offset index " + off + " " + "can not exceed the byte array length " + b.length + ".");
		}
		if (off + len > b.length) {
			throw new IndexOutOfBoundsException ("The " + "offset " + off + " " + "plus length " + len + " " + "can not exceed the length of the byte array " + b.length + ".");
		}
		
		// A zero-length read returns 0 without contacting the service, as java.io.InputStream
		// requires.
		if (len == 0) {
			return 0;
		}
		
		try {
			
			final ReadBytes readBytes = new ReadBytes();
			readBytes.setRequestedLength(len);
			
			final ReadBytesResponse response = _binaryStream.readBytes(readBytes);
			if (response == null) {
				throw new IOException("Server response was null");
			}
			
			byte[] bytes = response.getBinaryData();
			if (bytes == null) {
				throw new IOException("Server response contained no binary data");
			}
			else if (bytes.length == 0) {
				return -1;
			}
			
			// Caps the copy at len so it never writes past the caller's range; e.g. len 8 with a
			// 5-byte reply copies 5 bytes and returns 5.
			int numBytes = Math.min(len, bytes.length);

			System.arraycopy(bytes, 0, b, off, numBytes);
			
			return numBytes;
		}
		catch (GeneralServiceExceptionHolder e) {
			
			String message = e.getMessage();
			if (message == null) {
				ExceptionType et = e.getExceptionType();
				if (et != null) {
					message = et.getMessage();
				}
			}
			
			throw new IOException(message);
		}
	}	

	
	public void close () throws IOException {
		
		try {
			
			_binaryStream.destroy();
		}
		catch (GeneralServiceExceptionHolder e) {
			
			String message = e.getMessage();
			if (message == null) {
				ExceptionType et = e.getExceptionType();
				if (et != null) {
					message = et.getMessage();
				}
			}
			
			throw new IOException(message);
		}
	}
		
	
	private final BinaryStreamServiceInterface _binaryStream;
	
	// Shared request asking the service for a single byte
	private static final ReadBytes readOneByte;
	static {
		// Set only in this block and not changed afterwards, so every instance can send this one
		// request object.
		readOneByte = new ReadBytes();
		readOneByte.setRequestedLength(1);
	}
}
