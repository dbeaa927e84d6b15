package com.ralnoro.svcs.remoting.aspects;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Runs the server's remote invocation processors around each invocation that a remote invocation
 * executor bean carries out for an exporter.
 */
@Aspect
public class ServerRemoteInvocationInterceptor extends AbstractAspectJRemoteInvocationInterceptor {

	@Override
	@Pointcut("execution(* org.springframework.remoting.support.RemoteInvocationExecutor.invoke(..))")
	public void pointcut() {
	}
}
