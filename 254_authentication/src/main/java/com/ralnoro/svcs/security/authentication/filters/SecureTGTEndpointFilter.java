/*
 * Limits which client addresses may pass this filter, but only when mfaProviders is set; otherwise
 * every request continues down the chain. Allowed addresses come from two sources: the ipAllowList
 * property, and the configuration property named by ALLOWEDIPS, which is read through the
 * configuration service on each checked request. If either source is "all", any address is
 * admitted; otherwise the remote address must match an entry in either list. Denied requests are
 * logged and redirected to the login path instead of continuing.
 */
package com.ralnoro.svcs.security.authentication.filters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.SiteConfiguration;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.filter.OncePerRequestFilter;

public class SecureTGTEndpointFilter extends OncePerRequestFilter {
	private static final Logger logger = LogManager.getLogger(SecureTGTEndpointFilter.class);

	/**
	 * Redirect target for denied requests.
	 */
	private String LOGIN_ENDPOINT = "/SASLogon/login";
	
	// mfaProviders toggles whether this filter does anything or not
	private String mfaProviders;
	
	// allowed client addresses; can also be given through the configuration property ALLOWEDIPS
	private String ipAllowList;
	/**
	 * Key looked up in the current configuration on every checked request.
	 */
	private static final String ALLOWEDIPS = "sas.authn.tgt.restendpoint.mfa.allow.ips";

	private ConfigurationServiceInterface configService;
	
	@Autowired
	public void setConfigService(ConfigurationServiceInterface configService) {
		this.configService = configService;
	}
	
	public String getMfaProviders() {
		return mfaProviders;
	}

	public void setMfaProviders(String mfaProviders) {
		this.mfaProviders = mfaProviders;
	}

	public String getIpAllowList() {
		return ipAllowList;
	}

	public void setIpAllowList(String ipAllowList) {
		this.ipAllowList = ipAllowList;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request,
			HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		// this filter only allows clients in a whitelist to /v1/tickets when MFA is enabled
		boolean accessAllowd = true;
		// The servlet API gives the address of the direct peer, which may be a proxy rather than
		// the end client.
		String remoteAddr = request.getRemoteAddr();
		
		// Any non-null value turns checking on, even an empty string; its contents are never
		// inspected.
		if(mfaProviders != null) {
			accessAllowd = false;
			SiteConfiguration configuration = getCurrentConfiguration();
			String allowedIpsInMetadata = configuration.getConfigurationProperty(ALLOWEDIPS);
			
			// An allow list of "all" permits traffic from any address
			if (ipAllowList != null && ipAllowList.replaceAll(" ", "").equalsIgnoreCase("all")){
				// Spaces are stripped and case is ignored, so " ALL " and "a l l" both count as
				// "all".
				accessAllowd = true;
			} else {
				// Check metadata property settings
				if (allowedIpsInMetadata != null && allowedIpsInMetadata.replaceAll(" ", "").equalsIgnoreCase("all")) {
					accessAllowd = true;
				} else {
					// Do a simple string check for remote IP
					if (isListed(ipAllowList, remoteAddr)) {
						// Each entry must equal the whole address; there are no ranges or
						// wildcards.
						accessAllowd = true;
					} else if (isListed(allowedIpsInMetadata, remoteAddr)) {
						accessAllowd = true;
					} 
				}
			}
		}
		
		if(accessAllowd) {
			filterChain.doFilter(request, response);
		}
		else {
			logger.error("IP address " + remoteAddr + " is not allowd to access endpoint /v1/tickets!!!");
			// The chain is not continued, so the protected endpoint never sees the request.
			response.sendRedirect(LOGIN_ENDPOINT);
		}
	}
	
	/**
	 * Splits on runs of whitespace, commas and semicolons, so "a, b;c" gives three entries; an
	 * empty entry from a leading separator is skipped. A null list or address matches nothing.
	 */
	private static boolean isListed(String addressList, String remoteAddr) {
		if (addressList == null || remoteAddr == null) {
			return false;
		}
		for (String entry : addressList.split("[\\s,;]+")) {
			if (!entry.isEmpty() && entry.equalsIgnoreCase(remoteAddr)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Without a configuration service this returns an empty SiteConfiguration, so the metadata
	 * allow list is null. If an application name is known, that application's settings are used;
	 * otherwise the site configuration is used.
	 */
	SiteConfiguration getCurrentConfiguration() {
		if (null == configService) {
			logger.warn("No configuration service configured. Cannot obtain site settings.");
			return new SiteConfiguration();
		}
		
		String baseApplicationName = ClientApplicationNameHolder.getBaseApplicationName();
		SiteConfiguration configuration;
		if (null == baseApplicationName) {
			if (logger.isDebugEnabled()) {
				logger.debug("Could not determine current application name. Using site configuration.");
			}
			configuration = this.configService.getSiteConfiguration();
			
		} else {
			configuration = new SiteConfiguration();
			configuration.setConfiguration(this.configService.getSettings(baseApplicationName));
		}
		
		return configuration;
	}
}
