package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.webapp.i18n.RB;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The filter verifies that the current HttpSession is valid and holds a security context. Otherwise it responds
 * with a script that reports the expired session and reloads the page.
 */
public class SASAjaxSecurityFilter extends OncePerRequestFilter
{
	@Override
	protected void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws ServletException, IOException
	{
		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse resp = (HttpServletResponse) response;

		if (isRequestValid(req))
		{
			chain.doFilter(request, response);
		}
		else
		{
			// The chain is not called, so the client receives the script below instead of the
			// requested resource.
			generateJsonResponse(req, resp);
		}
	}

	private void generateJsonResponse(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		// The body is a JavaScript assignment for the client to evaluate, sent with a JSON content
		// type.
		response.setContentType("text/json;charset=UTF-8");
		PrintWriter out = response.getWriter();
		String msg = RB.getStringResource(
				"SASAjaxSecurityFilter.invalid.session.txt", request.getLocale());
		// a javascript statement that will be evaluated on the client
		StringBuilder buf = new StringBuilder().append("sas.sessionExpired = {message: \"").append(msg).append("\",")
				.append("invalidSessionHandlerFunction: function() {location.reload();} }");
		out.write(buf.toString());
		out.flush();
	}

	private boolean isRequestValid(HttpServletRequest request)
	{
		// A session exists whenever the requested id is valid, so getSession() does not create one
		// here. "waf_security" is set by SecurityFilter once a context is validated.
		return request.isRequestedSessionIdValid() && null != request.getSession().getAttribute("waf_security");
	}
}
