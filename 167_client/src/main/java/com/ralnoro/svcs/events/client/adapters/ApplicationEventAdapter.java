package com.ralnoro.svcs.events.client.adapters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.events.client.messages.InternalEvent;

import java.lang.reflect.InvocationTargetException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.support.ArgumentConvertingMethodInvoker;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.MethodInvoker;
import org.springframework.util.ObjectUtils;

/**
 * Adapter class that can be registered as a Spring ApplicationListener on the ApplicationContext in which 
 * you exchange events with other services.
 * <p>
 * This adapter simply invokes a specified handler method on a specified delegate for 
 * processing. By default, the delegate is expected to have a method called 
 * "handleEvent(Object)" to which it will delegate events for processing; this 
 * method accepts any Object as an arg. The name of this default method can be changed 
 * using the <em>handlerMethodName</em> property.
 *
 * @see ApplicationListener
 * @see ApplicationEvent
 */
public class ApplicationEventAdapter implements ApplicationListener, InitializingBean {

	private static final Logger logger = LogManager.getLogger(ApplicationEventAdapter.class);

	private String handlerMethodName = "handleEvent";

	private Object delegate;

	/**
	 * Set the name of the method to invoke for handling an event received by an adapter. The method must take exactly 
	 * one arg, to which the adapter passes the event.
	 *
	 * @param methodName The name of the method to invoke for handling an event received by an adapter.
	 */
	public void setHandlerMethodName(String methodName) {
		this.handlerMethodName = methodName;
	}

	/**
	 * The delegate is the Object for which the configured <em>handlerMethodName</em> will be invoked.
	 * 
	 * @param delegate the delegate for this adapter.
	 */
	public void setDelegate(Object delegate) {
		this.delegate = delegate;
	}

	public void afterPropertiesSet() throws Exception {
		if (null == this.delegate) {
			throw new IllegalStateException("You must provide a 'delegate' property for an ApplicationEventAdapter.");
		}
	}

	@Override
	public void onApplicationEvent(ApplicationEvent event) {
		// Events other than InternalEvent are passed to the handler whole, unwrapped.
		Object message = event;
		SecurityContext existingSecurityContext = null;
		try {
			if (event instanceof InternalEvent) {
				InternalEvent ie = (InternalEvent) event;
				// Cleared in the finally block for every event type, so the name never outlives
				// this call on the thread.
				ClientApplicationNameHolder.setName(event.getSource().toString());
				existingSecurityContext = SecurityContextHolder.getContext();
				// A context without authentication is dropped and not remembered, so the finally
				// block clears the thread instead of restoring an empty context.
				if (null == existingSecurityContext.getAuthentication()) {
					SecurityContextHolder.clearContext();
					existingSecurityContext = null;
				}
				SecurityContext securityContext = ie.getSecurityContext();
				// With no carried context, the handler runs under the thread's existing context,
				// or a cleared one if it had no authentication.
				if (null != securityContext) {
					SecurityContextHolder.setContext(securityContext);
				}
				message = ie.getMessage();
			}
			// A fresh invoker per event; prepare() resolves the method by name and one argument,
			// converting the argument type where the method needs it.
			MethodInvoker invoker = new ArgumentConvertingMethodInvoker();
			invoker.setTargetObject(this.delegate);
			invoker.setTargetMethod(this.handlerMethodName);
			invoker.setArguments(new Object[] { message });
			invoker.prepare();
			invoker.invoke();
		} catch (InvocationTargetException ex) {
			logger.error(
				"Handler method '" + this.handlerMethodName + "' for delegate class '" + this.delegate.getClass().getName() + "' "
					+ "threw exception", ex.getTargetException());
		} catch (Throwable ex) {
			logger.error(
				"Failed to invoke target method '" + this.handlerMethodName + "' with arguments '"
					+ ObjectUtils.nullSafeToString(message) + "' " + "for delegate class '" + this.delegate.getClass().getName(),
				ex);
		} finally {
			ClientApplicationNameHolder.clear();
			// Only InternalEvent handling touches the security context, so only then is it
			// restored or cleared.
			if (event instanceof InternalEvent) {
				if (null != existingSecurityContext) {
					SecurityContextHolder.setContext(existingSecurityContext);
				} else {
					SecurityContextHolder.clearContext();	
				}
			}		
		}
	}
}
