package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.user.UserContextInterface;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.ProxyMethodInvocation;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.aop.support.NameMatchMethodPointcutAdvisor;

/**
 * Intercepts calls to <code>SessionContextInterface.getUser()</code> so that all
 * calls to <code>UserContextInterface</code> objects obtained from the same 
 * <code>SessionContextInterface</code> reference the same user instance. This 
 * is done by creating and returning a proxy object so callers continue to interact 
 * with <code>UserContextInterface</code>. The proxy simply substitutes in the originally 
 * allocated application-wide instance for a given method call.
 */
public class SessionContextGetUserInterceptor implements MethodInterceptor {

	private static final Logger LOGGER = LogManager.getLogger(SessionContextGetUserInterceptor.class);
	
	/**
	 * Keyed by the user context returned from the intercepted call. Entries are never removed, so
	 * each distinct user context keeps its proxy for the life of this interceptor.
	 */
	private ConcurrentMap<Object,Object> _userProxyMap = new ConcurrentHashMap<Object,Object>();
	private String[] _proxiedUserContextGetSessionMethods;
	
	public void setProxiedUserContextGetSessionMethodNames(final String[] names) {
		this._proxiedUserContextGetSessionMethods = names;
	}
	
	public Object invoke(MethodInvocation mi) throws Throwable {
		
		// The method names must be configured before the first call; this is checked on every
		// invocation.
		if(_proxiedUserContextGetSessionMethods == null) {
			throw new IllegalStateException("proxiedUserContextGetSessionMethodNames not set");
		}
		
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug("Procesing intercepted method " + mi.toString());
		}
		
		// The real call runs first and its result is what gets wrapped. A null result fails at the
		// map lookup, because ConcurrentHashMap rejects null keys.
		Object retVal = mi.proceed();
		
		// If the method is not being invoked by Spring then the intercepted
		// method will not have access to the proxy used on it. Log this
		// and return the plain result if this appears to be the case.
		if(!(mi instanceof ProxyMethodInvocation)) {
			if(LOGGER.isDebugEnabled()) {
				LOGGER.debug("Interceptor was not invoked from a Spring proxy.");
			}
			return retVal;
		}
		
		// Lazy proxy creation
		Object userProxy = this._userProxyMap.get(retVal);
		if(userProxy == null) {
			
			if(LOGGER.isDebugEnabled()) {
				List<String> nameLst = Arrays.asList(_proxiedUserContextGetSessionMethods);
				LOGGER.debug("Wrapping user context in a proxy with special behavior for method(s): " + nameLst);
			}
			
			// Create interceptor to swap in a proxy for the application-wide 
			// user context for all method calls on the spawned UserContextInterface instance.
			Object sessionProxy = ((ProxyMethodInvocation) mi).getProxy();
			// The user advice receives both the session proxy and the underlying session object,
			// and applies only to the configured method names.
			Object session = mi.getThis();
			UserContextGetSessionInterceptor userAdvice = new UserContextGetSessionInterceptor(sessionProxy, session);
			NameMatchMethodPointcutAdvisor userAdvisor = new NameMatchMethodPointcutAdvisor(userAdvice);
			userAdvisor.setMappedNames(_proxiedUserContextGetSessionMethods);
			
			// The proxy exposes only UserContextInterface, so callers cannot cast it to the
			// target's class. Freezing it prevents advice from being changed after creation.
			ProxyFactory userProxyFactory = new ProxyFactory(retVal);
			Class<?>[] proxyIfaceArr = { UserContextInterface.class };
			userProxyFactory.setInterfaces(proxyIfaceArr);
			userProxyFactory.addAdvisor(userAdvisor);
			userProxyFactory.setFrozen(true);
			
			userProxy = userProxyFactory.getProxy();
			
			// Two threads can build proxies for the same user context at the same time.
			// putIfAbsent keeps whichever was stored first and drops the other, so every caller
			// gets the same proxy instance.
			Object existingUserProxy = _userProxyMap.putIfAbsent(retVal, userProxy);
			if(existingUserProxy != null) {
				if(LOGGER.isDebugEnabled()) {
					LOGGER.debug("A proxy for this user context already exists.");
				}
				userProxy = existingUserProxy;
			}
		}
		
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug("Substituting proxy for user context: " + System.identityHashCode(userProxy));
		}
		
		return userProxy;
	}
}
