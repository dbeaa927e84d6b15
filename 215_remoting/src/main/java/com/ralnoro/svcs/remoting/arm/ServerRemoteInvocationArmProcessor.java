package com.ralnoro.svcs.remoting.arm;

import com.ralnoro.svcs.remoting.Keys;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services server side, measures the response time of a remote invocation that carries
 * the correlator of {@link ClientRemoteInvocationArmProcessor}, and logs it under that correlator.
 */
public class ServerRemoteInvocationArmProcessor implements RemoteInvocationProcessor {

	private static final Logger LOGGER = LogManager.getLogger(ServerRemoteInvocationArmProcessor.class);

	private static final ThreadLocal<Long> START = new ThreadLocal<Long>();

	public void process(final RemoteInvocation invocation) {
		if (null != invocation.getAttribute(Keys.ARM_CORRELATOR)) {
			START.set(Long.valueOf(System.nanoTime()));
		}
	}

	public void finish(final RemoteInvocation invocation) {
		Long start = START.get();
		START.remove();
		if (null != start && LOGGER.isDebugEnabled()) {
			LOGGER.debug("Remote invocation " + invocation.getMethodName() + " ("
					+ invocation.getAttribute(Keys.ARM_CORRELATOR) + ") took "
					+ (System.nanoTime() - start.longValue()) / 1000000 + " ms");
		}
	}
}
