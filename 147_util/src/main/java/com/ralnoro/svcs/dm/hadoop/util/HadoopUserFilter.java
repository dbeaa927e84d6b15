/*
 * Servlet filter that passes each request down the chain, either directly or inside a privileged
 * action that HadoopUserHelper.execute runs as the resolved Hadoop user.
 */
package com.ralnoro.svcs.dm.hadoop.util;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Similar function to the HadoopUserInterceptor.
 *
 */
public class HadoopUserFilter extends GenericFilterBean {

	@Autowired
	private HadoopUserHelper userHelper;

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(final ServletRequest req, final ServletResponse resp,
		final FilterChain chain) throws IOException, ServletException {

		// shouldWrap is false when no Hadoop configuration files are found, so requests then pass
		// through unchanged.
		final boolean wrap = userHelper.shouldWrap();

		if (!wrap) {
			chain.doFilter(req, resp);
			return;
		}

		final PrivilegedExceptionAction<Object> action = new PrivilegedExceptionAction<Object>() {

			public Object run() throws Exception {
				chain.doFilter(req, resp);
				return null;
			}

		};

		try {
			userHelper.execute(action);
		} catch (final Exception e) {
			// Any failure from execute, including one thrown further down the chain, reaches the
			// container as a ServletException.
			throw new ServletException(e);
		}

	}

}
