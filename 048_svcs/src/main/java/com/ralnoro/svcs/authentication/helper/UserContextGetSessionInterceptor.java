package com.ralnoro.svcs.authentication.helper;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is an AOP method interceptor which makes sure that
 * the correct session context is returned from methods of the user context
 * object. This class will set the returned value to point to a proxy for
 * the {@code SessionContextInterface} object.
 *
 */
public class UserContextGetSessionInterceptor implements MethodInterceptor
{
    /**
     * Constructor
     * 
     * @param sessionContextProxy Proxied session context object.
     * @param sessionContext Session context object.
     */
	public UserContextGetSessionInterceptor(final Object sessionContextProxy, final Object sessionContext)
	{
		_sessionContextProxy = sessionContextProxy;
		// sessionContext must not be null, since invoke calls equals on it.
		_sessionContext = sessionContext;
	}

    /* (non-Javadoc)
     * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
     */
	@Override
	public Object invoke(MethodInvocation mi) throws Throwable
	{
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Procesing intercepted method " + mi.toString());
		
		Object retVal = mi.proceed();
		
		// Only when the method returns the context given to the constructor, by equals, is the
		// proxy handed back; a null or any other result passes through unchanged.
		if (!_sessionContext.equals(retVal))
		{
			// If they changed the session context, presumably they set a new one. Don't do anything unexpected, just return it.
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("Underlying session context has changed. Not returning proxy.");
			
			return retVal;
		}

		// It has the same context object, return the proxy.
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Substituting proxy for session context.");
		
		return _sessionContextProxy;
	}
	
    private static final Logger LOGGER = LogManager.getLogger(UserContextGetSessionInterceptor.class);
	
	private Object _sessionContextProxy;
	private Object _sessionContext;
}
