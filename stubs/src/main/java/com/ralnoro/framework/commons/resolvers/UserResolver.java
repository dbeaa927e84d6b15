/*
 * Stand-in for the platform's user resolver: the user signed in for the current thread (Spring
 * Security's context), else the remote user of the request the thread serves.
 */
package com.ralnoro.framework.commons.resolvers;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class UserResolver implements UserResolverInterface
{
    public String getUserId()
    {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (null != authentication)
        {
            return authentication.getName();
        }
        RequestAttributes request = RequestContextHolder.getRequestAttributes();
        return request instanceof ServletRequestAttributes
                ? ((ServletRequestAttributes) request).getRequest().getRemoteUser() : null;
    }
}
