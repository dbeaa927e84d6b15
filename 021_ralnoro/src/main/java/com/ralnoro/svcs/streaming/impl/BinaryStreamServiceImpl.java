/*
 * Serves binary reads and writes on a workspace server stream, checking the open mode given to
 * init before each call. A read returns what the stream's Read yields for the requested length,
 * and a write hands the bytes straight to the stream. A GenericError from the stream becomes a
 * GeneralServiceExceptionHolder carrying its message. readBytes, writeBytes and destroy all use
 * the stream that init set.
 */
package com.ralnoro.svcs.streaming.impl;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.streaming.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.streaming.client.types.ExceptionType;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;

/**
 * The binary stream service over a binary stream of the workspace server: reads and writes go to
 * the server's stream; a stream opened for reading takes no writes, one opened for writing or
 * appending gives no reads. Destroying the service closes
 * the stream.
 */
public class BinaryStreamServiceImpl implements BinaryStreamServiceInterface {

	/**
	 * The stream and its mode are set together by init.
	 */
	private IBinaryStream _stream;

	private StreamOpenMode _mode;

	public void init(IBinaryStream stream, StreamOpenMode mode) {
		_stream = stream;
		_mode = mode;
	}

	public ReadBytesResponse readBytes(ReadBytes readBytes) throws GeneralServiceExceptionHolder {
		// Only the writing and appending modes refuse reads; any other mode, null included, goes
		// on to the stream.
		if (_mode == StreamOpenMode.StreamOpenModeForWriting || _mode == StreamOpenMode.StreamOpenModeForAppending) {
			throw new GeneralServiceExceptionHolder(exceptionType("The stream is not open for reading."));
		}
		try {
			ReadBytesResponse response = new ReadBytesResponse();
			// The requested length goes to the server stream as it is, with no check here.
			response.setBinaryData(_stream.Read(readBytes.getRequestedLength()));
			return response;
		} catch (GenericError e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public void writeBytes(byte[] bytes) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder {
		// A null mode refuses writes just as reading mode does, whereas readBytes lets a null mode
		// through. This refusal throws UnsupportedOperationExceptionHolder, while a refused read
		// throws GeneralServiceExceptionHolder.
		if (_mode == null || _mode == StreamOpenMode.StreamOpenModeForReading) {
			throw new UnsupportedOperationExceptionHolder(exceptionType("The stream is open for reading only."));
		}
		try {
			_stream.Write(bytes);
		} catch (GenericError e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public void destroy() throws GeneralServiceExceptionHolder {
		try {
			// If closing fails, the error is reported and the service still refers to the stream.
			_stream.Close();
		} catch (GenericError e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	/**
	 * Wraps a message in the ExceptionType that the holder exceptions carry.
	 */
	private static ExceptionType exceptionType(String message) {
		ExceptionType type = new ExceptionType();
		type.setMessage(message);
		return type;
	}
}
