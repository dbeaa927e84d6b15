package com.ralnoro.svcs.logon.webapp.ui;

import javax.servlet.http.HttpServletRequest;

/**
 * Get the message groups using the request.
 */
public class MessagesHelper
{
	/**
	 * Gets the Messages from the request, creating it if it does not exist.
	 *
	 * @param request HttpServletRequest
	 * @return the Messages
	 */
	public static Messages getMessages(HttpServletRequest request) {
		// One Messages is kept per request under this attribute, so every caller in that request
		// adds to the same instance.
		Messages m = (Messages)request.getAttribute("sasMessageGroups");
		if (null == m) {
			m = new Messages();
			request.setAttribute("sasMessageGroups", m);
		}
		return m;
	}
}
