package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.framework.ProxyFactory;

/**
 * Creates the client's proxy for a stateful service that a remote call returned: each call on it
 * goes through the given remote service object, with the id of the stateful service (the result id
 * of that call) as the current thread's stateful service id.
 */
public final class StatefulProxyFactory {

	private StatefulProxyFactory() {
	}

	public static Object getProxy(final Object statefulObj, final Class<?> statefulClass) {
		return getProxy(statefulObj, statefulClass, false);
	}

	public static Object getProxy(final Object statefulObj, final Class<?> statefulClass,
			final boolean useInterfaceClassLoader) {
		final String id = StatefulServiceResultIdHolder.getId();
		ProxyFactory factory = new ProxyFactory(statefulObj);
		factory.addInterface(statefulClass);
		factory.addAdvice(new MethodInterceptor() {
			@Override
			public Object invoke(final MethodInvocation mi) throws Throwable {
				StatefulServiceIdHolder.setId(id);
				try {
					return mi.proceed();
				} finally {
					StatefulServiceIdHolder.clear();
				}
			}
		});
		return useInterfaceClassLoader ? factory.getProxy(statefulClass.getClassLoader()) : factory.getProxy();
	}
}
