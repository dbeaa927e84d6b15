/*
 * Declares the calls that turn an entity key or SBIP URL into portal links: an SBIP URL, viewer
 * links built from a request or dashboard context with optional back-navigation details, an e-mail
 * link, and the back-to-portal URI.
 */
package com.ralnoro.bi.dashboard.portal.services.client;

import com.ralnoro.bi.dashboard.context.DashboardContext;

import javax.servlet.http.HttpServletRequest;

public interface PortalServiceClient {
	final static String BEAN_NAME = "portalServiceClientBID";
	String sbipUrlRequest(HttpServletRequest request, String entityKey) throws Exception;
	String viewerUrlRequest(HttpServletRequest request, String sbipUrl, String showBack, String backToUrl, String backToLabel, String backToDescr) throws Exception;
	String viewerMapUrlRequest(DashboardContext ctx, String sbipUrl, String showBack, String backToUrl, String backToLabel, String backToDescr) throws Exception;
	String viewerEmailUrlRequest(HttpServletRequest request, String sbipUrl) throws Exception;
	String getBackToPortalUri();
}
