/*
 * Spring MVC exception resolver that answers chosen handler exceptions with a generic HTTP 500
 * error, so their messages do not reach the client. Masked types are configured by class name
 * through setMaskedClasses; when none are configured, every non-null exception is masked. Its
 * order defaults to lowest precedence, so resolvers with a lower order value are tried first.
 */
package com.ralnoro.svcs.web.controllers.rest;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

public class MessageClearingExceptionResolver
        implements HandlerExceptionResolver, Ordered
{

    private static final Logger LOG = Logger
            .getLogger(MessageClearingExceptionResolver.class);

    /**
     * Matching uses isInstance, so subclasses of a configured type are masked too.
     */
    private Set<Class<? extends Throwable>> maskedClasses = new HashSet<Class<? extends Throwable>>();

    private int order = Ordered.LOWEST_PRECEDENCE;

    public void setOrder(int order)
    {
        this.order = order;
    }

    public int getOrder()
    {
        return this.order;
    }

    /**
     * Each class is loaded and initialized through this class's loader. A missing class throws
     * ClassNotFoundException, and a non-Throwable throws IllegalArgumentException; either way,
     * names processed before the failure stay in the set.
     */
    @SuppressWarnings("unchecked")
    public void setMaskedClasses(Collection<String> maskedClassNames)
            throws ClassNotFoundException
    {
        for (String className : maskedClassNames)
        {
            Class<?> clazz = Class.forName(className, true,
                    getClass().getClassLoader());
            if (!Throwable.class.isAssignableFrom(clazz))
            {
                throw new IllegalArgumentException("Class " + className
                        + " is not a subclass of Throwable.");
            }
            maskedClasses.add((Class<? extends Throwable>) clazz);
        }
    }

    /**
     * A null exception gives false. With an empty set, any exception gives true. Otherwise the
     * result is true only if the exception is an instance of some configured type.
     */
    protected boolean shouldMask(Exception ex)
    {
        boolean shouldMask = false;
        if (null != ex)
        {
            if (!maskedClasses.isEmpty())
            {
                for (Class<? extends Throwable> clazz : maskedClasses)
                {
                    if (clazz.isInstance(ex))
                    {
                        shouldMask = true;
                        break;
                    }
                }
            } else
            {
                // defaults to true, if we are here
                shouldMask = true;
            }
        }
        return shouldMask;
    }

    /**
     * Returning an empty ModelAndView tells Spring the exception is handled. Returning null lets
     * the next resolver try, which also happens when sendError fails with an IOException.
     */
    public ModelAndView resolveException(HttpServletRequest request,
            HttpServletResponse response, Object handler, Exception ex)
    {
        ModelAndView mav = null;
        if (shouldMask(ex))
        {
            LOG.debug(
                    "Resolving exception and rethrowing as RuntimeException to hide details.",
                    ex);
            try
            {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                        "Unexpected error encountered processing request. Contact your administrator.");
                mav = new ModelAndView();
            } catch (IOException e)
            {
                LOG.warn(
                        "Unexepected IOException encountered sending HTTP 500 status on response.",
                        e);
            }
        }
        return mav;
    }

}
