package com.ralnoro.svcs.dm.hadoop.util;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedExceptionAction;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;

/**
 * Interceptor for controlling the User group information used by the hadoop client.
 *
 */
@Aspect
@Order(Ordered.LOWEST_PRECEDENCE)
public class HadoopUserInterceptor {

	@Autowired
	private HadoopUserHelper userHelper;

	/**
	 * Advice to intercept and set the user context for the remote invocation.
	 * @param pjp proceeding join point
	 * @return object from the invocation
	 */
	@Around(value = "target(org.springframework.remoting.support.DefaultRemoteInvocationExecutor) && execution(* *(..))")
	public Object hadoopUserWrap(final ProceedingJoinPoint pjp) throws Throwable {

		// Without Hadoop configuration files, the invocation proceeds under the current identity.
		final boolean wrap = userHelper.shouldWrap();

		if (!wrap) {
			return pjp.proceed();
		}

		final PrivilegedExceptionAction<Object> action = new PrivilegedExceptionAction<Object>() {

			public Object run() throws Exception {
				try {
					return pjp.proceed();
				} catch (final Throwable t) {
					// Every failure leaves as one InvocationTargetException, which execute passes
					// on unchanged. Callers unwrap it with getTargetException.
					if (!(t instanceof InvocationTargetException)) {
						throw new InvocationTargetException(t);
					} else {
						throw (InvocationTargetException) t;
					}
				}
			}
		};

		return userHelper.execute(action);
	}

}
