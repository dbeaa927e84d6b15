/*
 * Finds the user name of the HTTP request behind the current Spring Web Services call, reading the
 * transport context bound to the calling thread.
 */
package com.ralnoro.svcs.commons.webservice.impl.security;

import javax.servlet.http.HttpServletRequest;

import org.springframework.ws.transport.WebServiceConnection;
import org.springframework.ws.transport.context.TransportContext;
import org.springframework.ws.transport.context.TransportContextHolder;
import org.springframework.ws.transport.http.HttpServletConnection;

public class SecurityUtils {
    public static String getRemoteUser() {
        TransportContext transportContext = TransportContextHolder.getTransportContext();
        if (null!=transportContext) {
            WebServiceConnection connection = transportContext.getConnection();
            if (connection instanceof HttpServletConnection) {
                HttpServletRequest request = ((HttpServletConnection)connection).getHttpServletRequest();
                return request.getRemoteUser();
            }
        }
        // Reached when no context is bound to this thread or the connection is not servlet-based,
        // so callers must handle a null user.
        return null;
    }
}
