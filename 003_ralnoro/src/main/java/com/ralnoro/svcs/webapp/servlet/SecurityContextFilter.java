/*
 * Restores a security context for each request from a header: when the header is present, the
 * injected user validation rebuilds a context from its value and places it in the holder before
 * the chain runs. The holder is cleared afterwards, so downstream code sees the context only
 * during this request.
 */
package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authorization.client.UserValidationInterface;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public class SecurityContextFilter implements Filter {

	private UserValidationInterface userValidation;
	private final static String SECURITY_CONTEXT_KEY = "com.ralnoro.svcs.security.SecurityContextKey";

	/**
	 * Set the UserValidation
	 * @param userValidation the implementation
	 */
	@Autowired
	public void setUserValidation(UserValidationInterface userValidation) {
		this.userValidation = userValidation;
	}

	@Override
	public void destroy() {
		//empty
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {

		HttpServletRequest httpReq = (HttpServletRequest)req;
		String secCtxKey = httpReq.getHeader(SECURITY_CONTEXT_KEY);

		if(secCtxKey != null) {
			// Requires setUserValidation to have run first; otherwise a request carrying the
			// header fails here with a NullPointerException.
			SecurityContext secCtx = userValidation.recreate(new SecurityContext(secCtxKey));
			SecurityContextHolder.setSecurityContext(secCtx);
		}

		try {
			chain.doFilter(req, res);
		} finally {
			// In a finally block so the context is cleared even when the chain throws.
			SecurityContextHolder.setSecurityContext(null);
		}
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		//Empty
	}




}
