package com.ralnoro.svcs.cluster.httpinvoker;

import java.io.IOException;

/**
 * A call of a remote service at a URL that a {@link ServiceExecutor} chose. A failure that another
 * instance of the service may not have is a {@link RetryableException}.
 */
public interface ServiceCallback
{
	void callService(String url) throws RetryableException, IOException;
}
