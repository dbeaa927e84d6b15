/*
 * Stand-in for the platform's holder of the current HTTP request: the request that Spring's
 * RequestContextListener binds to the thread.
 */
package com.ralnoro.framework.webapp.holders;

import javax.servlet.ServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class RequestHolder
{
    private RequestHolder()
    {
    }

    public static ServletRequest getRequest()
    {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes ? ((ServletRequestAttributes) attributes).getRequest() : null;
    }
}
