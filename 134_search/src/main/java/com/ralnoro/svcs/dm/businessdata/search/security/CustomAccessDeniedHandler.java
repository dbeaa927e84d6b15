package com.ralnoro.svcs.dm.businessdata.search.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.security.web.access.AccessDeniedHandlerImpl;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedCredentialsNotFoundException;
import org.springframework.security.web.savedrequest.HttpSessionRequestCache;
import org.springframework.security.web.savedrequest.RequestCache;

/**
 * Handles ACCESS_DENIED by clearing the current authentication, saving the request and starting authentication through the
 * configured entry point.
 */
public class CustomAccessDeniedHandler extends AccessDeniedHandlerImpl {

    protected RequestCache _requestCache = new HttpSessionRequestCache();
    protected AuthenticationEntryPoint _authenticationEntryPoint;

    protected Logger _logger = LoggerFactory.getLogger(this.getClass());

    /**
     * {@inheritDoc}
     */
    public void handle(HttpServletRequest request, HttpServletResponse response, AccessDeniedException accessDeniedException)
            throws IOException, ServletException {

        this.sendStartAuthentication(request, response, accessDeniedException);

    }

    /**
     * Begins the authentication process by calling the authentication entry point
     * 
     * @param request the HttpServletRequest
     * @param response the HttpServletResponse
     * @param ex the exception whose message is passed to the entry point
     * @throws ServletException
     * @throws IOException
     */
    protected void sendStartAuthentication(HttpServletRequest request, HttpServletResponse response, Exception ex) throws ServletException,
            IOException {

        SecurityContextHolder.getContext().setAuthentication(null);
        this._requestCache.saveRequest(request, response);
        this._logger.debug("Calling Authentication entry point.");

        // wrap the ACCESS_DENIED exception in an AuthenticationException subclass that the entry point can handle
        AuthenticationException reason = new PreAuthenticatedCredentialsNotFoundException(ex.getMessage());
        this._authenticationEntryPoint.commence(request, response, reason);
    }

    /**
     * Sets the entry point.
     * 
     * @param authenticationEntryPoint the authentication entry point
     */
    public void setAuthenticationEntryPoint(AuthenticationEntryPoint authenticationEntryPoint) {

        this._authenticationEntryPoint = authenticationEntryPoint;
    }
}
