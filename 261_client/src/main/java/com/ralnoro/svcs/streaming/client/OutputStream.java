/*
 * Adapts a binary stream service to java.io.OutputStream, where every write sends its bytes to the
 * service in a single writeBytes call. Both service faults, GeneralServiceExceptionHolder and
 * UnsupportedOperationExceptionHolder, are rethrown as IOException carrying the holder's message
 * or, if that is null, its ExceptionType's message. close calls destroy on the same service and
 * maps only the general fault.
 */
package com.ralnoro.svcs.streaming.client;

import com.ralnoro.svcs.streaming.client.types.ExceptionType;

import java.io.IOException;

public class OutputStream extends java.io.OutputStream {

	public OutputStream (final BinaryStreamServiceInterface binaryStream) {
		
		if (binaryStream == null) {
			throw new IllegalArgumentException ("A " + "non-null binary stream must be specified.");
		}
		
		_binaryStream = binaryStream;
	}
	
	
	public void write (final int b) throws IOException {
		
		// Keeps the low 8 bits as OutputStream.write(int) specifies; e.g. 0x1FF becomes (byte)
		// 0xFF and the upper bits are dropped.
		byte myByte = (byte)b;
		
		try {
			
			_binaryStream.writeBytes(new byte[]{myByte});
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
		catch (UnsupportedOperationExceptionHolder e) {
			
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
	
	
	public void write (final byte[] b, final int off, final int len) throws IOException {
		
		if (b == null) {
			throw new NullPointerException ("A " + "non-null byte array must be specified.");
		}
		
		if (off < 0) {
			throw new IndexOutOfBoundsException ("The " + "offset index must be greater than or equal to zero.");
		}

		if (len < 0) {
			throw new IndexOutOfBoundsException ("The " + "length must be greater than zero.");
		}

		// Catches int overflow: off = Integer.MAX_VALUE with len = 1 wraps negative and would
		// otherwise pass the range checks.
		if (off + len < 0) {
			throw new IndexOutOfBoundsException ("The " + "offset " + off + " " + "plus length " + len + " " + "must be greater than zero.");
		}

		if (off > b.length) {
			throw new IndexOutOfBoundsException("Offset index " + off + " " + "should be less than the byte array length " + b.length + ".");
		}
		else if (off + len > b.length) {
			throw new IndexOutOfBoundsException ("The " + "offset " + off + " " + "plus length " + len + " " + "can not exceed the length of the byte array " + b.length + ".");
		}
		
		// Nothing is sent to the service for a zero-length write.
		if (len == 0) {
			return;
		}
		
		byte[] bytesToWrite = null;
		// A whole array is passed without copying; a sub-range is copied into an exact-length
		// array because writeBytes takes only an array, e.g. off 2, len 3 of a 10-byte array sends
		// b[2] to b[4].
		if (off == 0 && len == b.length) {
			bytesToWrite = b;
		}
		else {
			bytesToWrite = new byte[len];
			System.arraycopy(b, off, bytesToWrite, 0, len);
		}
		
		try {
			
			_binaryStream.writeBytes(bytesToWrite);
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
		catch (UnsupportedOperationExceptionHolder e) {
			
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
}
