/*
 * Keeps an HTTP session alive by updating a counter stored in it on each POST, or invalidates the
 * session when the request sets flatline to true.
 */
package com.ralnoro.svcs.dm.shared.util;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * KeepAlive.java<br>
 * Keep a session alive when processing long running processes
 */
public class KeepAlive extends HttpServlet {

	private static final long serialVersionUID = 9001633298198689631L;
	private static final String KEEPALIVEKEY = "__KEEPALIVE__";
	private static final String PARAM_FLATLINE = "flatline";
	
	protected Logger _logger = Logger.getLogger(getClass()); 

	/**
	 * Servlet post method
	 * @param req 
	 * @param resp
	 * @throws ServletException
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// getSession creates a session when none exists, so a keep-alive POST without one starts a
		// new session.
		HttpSession sess = req.getSession();
		String[] values = req.getParameterValues(PARAM_FLATLINE);
		
		// Only the first flatline value counts, matched ignoring case: "TRUE" ends the session,
		// while "false" or no parameter counts as a keep-alive.
		if ((values != null) && (values.length > 0) && values[0].equalsIgnoreCase("true") ) {
			_logger.info("Request received to terminate session.  Invalidating session "+sess.getId());
			sess.invalidate();
		} else {
			int keepAliveInt = 1;
			Object keepAliveCount = sess.getAttribute(KEEPALIVEKEY);
			
			if (keepAliveCount != null) {
				keepAliveInt = ((Integer) keepAliveCount).intValue() + 1;
				// Once the counter reaches Integer.MAX_VALUE it restarts at 1, so incrementing
				// never overflows; e.g. a stored MAX_VALUE - 1 becomes 1.
				if (keepAliveInt > Integer.MAX_VALUE - 1) {
					keepAliveInt = 1;
				}
			}
			sess.setAttribute(KEEPALIVEKEY, keepAliveInt);
			_logger.info("Keep alive request received for session "+sess.getId());
		}
	}
}
