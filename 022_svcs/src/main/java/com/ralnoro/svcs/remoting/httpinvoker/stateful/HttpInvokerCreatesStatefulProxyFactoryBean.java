/*
 * Extends the HTTP invoker client proxy so that configured remote methods hand back a stateful
 * proxy instead of their raw result. Each call still goes to the server first. Its method name is
 * then looked up in the map, and the mapped object is passed to StatefulProxyFactory with the
 * method's return type to build the replacement.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

public class HttpInvokerCreatesStatefulProxyFactoryBean extends HttpInvokerProxyFactoryBean {
	private static final Logger LOGGER = LogManager.getLogger(HttpInvokerCreatesStatefulProxyFactoryBean.class);

	/**
	 * Keys are method names and values are the object given to StatefulProxyFactory, with ""
	 * meaning this factory bean's own proxy; it starts empty, so no method is stateful until the
	 * setter runs.
	 */
	private Map<String,Object> returnsStatefulMethodsMap = new HashMap<String,Object>(1);

	/**
	 * use this to specify that a remote method returns a stateful service.
	 * An empty string value means this bean's own object is used for the stateful proxy.
	 */
	public void setReturnsStatefulMethodsMap(final Map<String,Object> returnsStatefulMethodsMap) {
		// The passed map replaces the default outright rather than being merged into it.
		this.returnsStatefulMethodsMap = returnsStatefulMethodsMap;
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Service returns stateful services");
		}
	}

	@Override
	public Object invoke(final MethodInvocation mi) throws Throwable {
		// The remote call always happens, but for mapped methods its return value is overwritten
		// below.
		Object obj = super.invoke(mi);
		if (this.returnsStatefulMethodsMap.containsKey(mi.getMethod().getName())) {
			Object statefulObj = this.returnsStatefulMethodsMap.get(mi.getMethod().getName());
			// "" is the sentinel for getObject(); a null map value for a present key throws
			// NullPointerException here.
			if (statefulObj.equals("")) statefulObj = getObject();
			// The declared return type of the called method decides the type the stateful proxy is
			// built for.
			Class<?> statefulClass = mi.getMethod().getReturnType();
			obj = StatefulProxyFactory.getProxy(statefulObj, statefulClass);
		}
		return obj;
	}
}
