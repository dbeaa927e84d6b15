package com.ralnoro.svcs.remoting.client;

import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulProxyFactory;

import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * In some cases, a service may return an instance that represents a stateful
 * service bound together (for communication purposes) with the object being
 * returned; this implementation allows you to wrap that higher-level service in
 * another serialized object which allows the bound application of higher-level
 * methods on the lower-level service represented by the initially returned
 * service object.
 * 
 */
public class SASClientCreatesStatefulHttpServiceProxy extends
        SASClientHttpServiceProxy {

	private static final Logger LOGGER = LogManager
			.getLogger(SASClientCreatesStatefulHttpServiceProxy.class);

	/**
	 * Collection containing the mapping of method name to return service
	 * object. Allows for empty strings to indicate methods that return the
	 * primary service object.
	 */
	private Map<String, Object> returnsStatefulMethodsMap = new HashMap<String, Object>(
	        1);

	/**
	 * Constructor.
	 */
	public SASClientCreatesStatefulHttpServiceProxy() {
		super();
	}

	/**
	 * Constructor.
	 * 
	 * @param registry
	 *            Service registry.
	 */
	public SASClientCreatesStatefulHttpServiceProxy(
	        final ServiceRegistryInterface registry) {
		super(registry);
	}

	/**
	 * Constructor.
	 * 
	 * @param registry
	 *            Service registry.
	 * @param serviceInterface
	 *            Service interface.
	 */
	public SASClientCreatesStatefulHttpServiceProxy(
	        final ServiceRegistryInterface registry,
	        final Class<?> serviceInterface) {
		super(registry, serviceInterface);
	}

	/**
	 * <p>
	 * Sets the methods whose results should be wrapped in a stateful proxy
	 * bound to the instance of the main service.
	 * </p>
	 * 
	 * @param returnsStatefulMethodsMap
	 *            Map whose key is the method name invoked on the main service
	 *            object that returns a stateful instance. The value is the
	 *            object the stateful proxy is bound to; an empty string value
	 *            binds the stateful proxy to the main service object.
	 * 
	 */
	public void setReturnsStatefulMethodsMap(
	        final Map<String, Object> returnsStatefulMethodsMap) {
		this.returnsStatefulMethodsMap = returnsStatefulMethodsMap;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Service returns stateful services");
		}
	}

	@Override
	public Object invoke(final MethodInvocation mi) throws Throwable {
		final Object result = super.invoke(mi);

		if (returnsStatefulMethodsMap.containsKey(mi.getMethod().getName())) {
			Object statefulObj = returnsStatefulMethodsMap.get(mi.getMethod()
			        .getName());

			if (statefulObj.equals("")) {
				// An empty string stands for the primary service object.
				statefulObj = getObject();
			}

			final Class<?> statefulClass = mi.getMethod().getReturnType();

			return StatefulProxyFactory.getProxy(statefulObj, statefulClass,
			        useInterfaceClassLoader);
		}

		return result;
	}
}
