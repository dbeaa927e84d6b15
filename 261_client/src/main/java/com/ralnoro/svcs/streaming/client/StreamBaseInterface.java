package com.ralnoro.svcs.streaming.client;

/**
 * A stream of a streaming service, which the client ends when it is done with it.
 */
public interface StreamBaseInterface {

	void destroy() throws GeneralServiceExceptionHolder;
}
