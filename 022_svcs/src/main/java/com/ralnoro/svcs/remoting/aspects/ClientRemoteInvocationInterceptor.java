package com.ralnoro.svcs.remoting.aspects;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Runs the client's remote invocation processors around each request that an HttpInvoker
 * request executor bean sends, and its result processors on the result.
 */
@Aspect
public class ClientRemoteInvocationInterceptor extends AbstractAspectJRemoteInvocationInterceptor {

	@Override
	@Pointcut("execution(* org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor.executeRequest(..))")
	public void pointcut() {
	}
}
