/*
 * Stand-in for the platform's UserHelper: the name of the user a request is made for.
 */
package com.ralnoro.framework.webapp.helpers;

import com.ralnoro.framework.commons.resolvers.UserResolver;

import javax.servlet.http.HttpServletRequest;

public final class UserHelper
{
    private UserHelper()
    {
    }

    public static String getUserName(HttpServletRequest request)
    {
        return null != request.getRemoteUser() ? request.getRemoteUser() : new UserResolver().getUserId();
    }
}
