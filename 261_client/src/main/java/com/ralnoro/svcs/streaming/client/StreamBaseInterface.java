package com.ralnoro.svcs.streaming.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;

/**
 * A stream of a streaming service, which the client ends when it is done with it.
 */
@Publishable
@Stateful
public interface StreamBaseInterface {

	@DeletesStateful
	void destroy() throws GeneralServiceExceptionHolder;
}
