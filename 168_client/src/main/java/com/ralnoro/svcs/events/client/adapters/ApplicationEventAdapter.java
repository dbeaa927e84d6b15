package com.ralnoro.svcs.events.client.adapters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.events.client.messages.InternalEvent;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.support.ArgumentConvertingMethodInvoker;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.util.MethodInvoker;
import org.springframework.util.ObjectUtils;

/**
 * Simple class adapting the ApplicationListener interface to a single method and
 * an arbitrarily named event. Allows non-interface-based client code to act as a
 * handler for Spring events.
 *
 */
public class ApplicationEventAdapter implements ApplicationListener, InitializingBean
{
    private static final Logger logger = Logger.getLogger(ApplicationEventAdapter.class);
	
    /**
     * Default name of the handler method on the delegate: 'handleEvent'
     */
    private String handlerMethodName = "handleEvent";

    /**
     * The delegate an event message is dispatched to
     */
    private Object delegate;

    /**
     * Initializes the ApplicationEventAdapter instance
     */
    public ApplicationEventAdapter()
    {
    }

    /**
     * Set the name of the delegate's handler method. Default: &quot;handleEvent&quot;
     * @param methodName String name of the method to be called on the delegate
     */
    public void setHandlerMethodName(String methodName)
    {
        // The name is checked only when an event arrives. If no method matches, each event fails
        // and is logged rather than failing at startup.
        this.handlerMethodName = methodName;
    }

    /**
     * Set delegate for the event adapter.
     * @param delegate Object delegate
     */
    public void setDelegate(Object delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Verifies and prepares properties for normal processing
     * @throws Exception Thrown if elements are missing
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception
    {
        // Only the delegate is required. The handler name always has a value unless it is set to
        // null.
        if (null == this.delegate)
        {
            throw new IllegalStateException("You must provide a 'delegate' property for an ApplicationEventAdapter.");
        }
    }

    /**
     * Implements the specialized behavior for the adapter using the method
     * invoker with arguement conversion.
     * @param event The application event triggering the processing
     * @see org.springframework.context.ApplicationListener#onApplicationEvent(org.springframework.context.ApplicationEvent)
     */
    public void onApplicationEvent(ApplicationEvent event)
    {
        // A new invoker for each event keeps target, method and argument state separate when
        // events are delivered concurrently.
        MethodInvoker inv = new ArgumentConvertingMethodInvoker();
        // Events other than InternalEvent go to the handler as the ApplicationEvent itself.
        Object message = event;
        try
        {
	        // The client name is set before invoking so the handler can read it on this thread. It
	        // comes from the source's toString().
	        if (event instanceof InternalEvent)
	        {
	        	//set thread local
	    		ClientApplicationNameHolder.setName(event.getSource().toString());
	            // An InternalEvent is unwrapped, so the handler receives the original message, not
	            // the event.
	            message = ((InternalEvent) event).getMessage();
	        }
	        
            inv.setTargetObject(this.delegate);
            inv.setTargetMethod(this.handlerMethodName);
            inv.setArguments(new Object[] { message });

            // prepare() resolves the method by name and argument, converting argument types where
            // needed. A missing or unmatched method is caught by the Throwable branch below.
            inv.prepare();
            inv.invoke();
        }
        catch (InvocationTargetException ex)
        {
            // The wrapped exception is logged rather than the reflective wrapper. Handler failures
            // never reach the publisher.
            logger.error("Handler method '" + this.handlerMethodName 
                + "' for delegate class '" + this.delegate.getClass().getName() 
                + "' threw exception", ex.getTargetException());
        }
        catch (Throwable ex)
        {
            logger.error("Failed to invoke target method '" + this.handlerMethodName 
                + "' with arguments '" + ObjectUtils.nullSafeToString(message) 
                + "' for delegate class '" + this.delegate.getClass().getName(), ex);
        }
        finally
    	{
    		//clear thread local
    		ClientApplicationNameHolder.clear();
    	}
    }

}
