package com.ralnoro.svcs.streaming.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;

/**
 * A stream of a streaming service, which the client ends when it is done with it.
 */
public interface StreamBaseInterface {

	@DeletesStateful
	void destroy() throws GeneralServiceExceptionHolder;
}
