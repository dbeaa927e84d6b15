package com.ralnoro.svcs.security.authentication.web.support;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.security.authentication.util.SASDummyURLVerifier;
import com.ralnoro.svcs.security.authentication.util.URLVerifier;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.jasig.cas.authentication.principal.SimpleWebApplicationServiceImpl;
import org.jasig.cas.authentication.principal.WebApplicationService;
import org.jasig.cas.web.support.AbstractSingleSignOutEnabledArgumentExtractor;

public class LogoutAwareArgumentExtractor extends AbstractSingleSignOutEnabledArgumentExtractor {
	ConcurrentHashMap<String, String> urlMap = new ConcurrentHashMap<String, String>();
	ConfigurationServiceInterface configService;
	URLVerifier endpointVerifier = new SASDummyURLVerifier();

	public void setConfigurationService(ConfigurationServiceInterface configService) {
		this.configService = configService;
	}

	public void setURLVerifier(URLVerifier endpointVerifier) {
		this.endpointVerifier = endpointVerifier;
	}

	@Override
	protected WebApplicationService extractServiceInternal(final HttpServletRequest request) {
		// Building up the URL map for future use
		initializeUrlMap();

		// Make the service used to create the LogoutAwareWebApplicationService
		final SimpleWebApplicationServiceImpl delegate = SimpleWebApplicationServiceImpl.createServiceFrom(request,
				getHttpClientIfSingleSignOutEnabled());

		// Get the original service request
		final String originalService = request.getParameter("service");

		// If there is no service parameter just return the delegate
		if (null == originalService) {
			// Unwrapped, so no case-insensitive matching or logout URL.
			return delegate;
		}
		
		// Stays null when nothing matches; the service is still wrapped.
		String logoutUrl = null;
		int matchedLength = -1;
		
		// Otherwise, derive the logout URL
		for (Map.Entry<String, String> urls : urlMap.entrySet()) {
			final String externalUrl = urls.getKey();

			// Look for the longest external URL that the URL starts with
			if (originalService.startsWith(externalUrl) && externalUrl.length() > matchedLength) {
				logoutUrl = urls.getValue() + originalService.substring(externalUrl.length());
				matchedLength = externalUrl.length();
			}
		}

		// Return the logout-aware service
		return new LogoutAwareWebApplicationService(new CaseInsensitiveWebApplicationService(delegate), logoutUrl,
				getHttpClientIfSingleSignOutEnabled(), endpointVerifier);
	}

	/**
	 * Runs on every request. Filling happens only while the map is empty, so with no registrations
	 * the configuration service is queried again each time.
	 */
	private synchronized void initializeUrlMap() {
		// If the URL map has already been initialized don't reinitialize it again
		if (urlMap.isEmpty()) {
			List<Application> applications = configService.getApplications();
			for (Application application : applications) {
				ApplicationRegistration registration = application.getRegistration();
				if (null != registration) {
					// A duplicate external URL keeps the last registration; a null URL makes put
					// throw.
					urlMap.put(registration.getExternalUrl(), registration.getUrl());
				}
			}
		}
	}
}
