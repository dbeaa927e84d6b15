package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Forwards REST requests to the same path without the /SASLogon/rest prefix.
 */
@Controller
public class RestEndpointController {

	@RequestMapping(path = "/rest/**")
	public String removeRestAndForward(HttpServletRequest request, HttpServletResponse response) {
		String requestURI = request.getRequestURI();
		String realPath = "";
		if (requestURI.startsWith("/SASLogon/rest")) {
			// For example /SASLogon/rest/users/me becomes /users/me; replace removes every
			// occurrence of the text, not only the leading one.
			realPath = requestURI.replace("/SASLogon/rest", "");
		}
		return "forward:" + realPath;
	}
}
