package com.ralnoro.svcs.streaming.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;

import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;

/**
 * A binary stream of a streaming service: reads and writes of bytes.
 */
@Publishable
@Stateful
public interface BinaryStreamServiceInterface extends StreamBaseInterface {

	/**
	 * Reads at most the requested number of bytes; an empty array at the end of the stream.
	 */
	ReadBytesResponse readBytes(ReadBytes readBytes) throws GeneralServiceExceptionHolder;

	void writeBytes(byte[] bytes) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder;
}
