package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Redirects requests for the home pages to the login page.
 */
@Controller
public class RedirectHomeToLoginController {
	/**
	 * Covers /home and every path below it. Prefixing the context path keeps the redirect inside
	 * this deployment.
	 */
	@RequestMapping(path = {"/home", "/home/**"})
	public void redirectHomeToLogin(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// preserve the context when redirecting
		response.sendRedirect(response.encodeURL(request.getContextPath() + "/login"));
	}
}
