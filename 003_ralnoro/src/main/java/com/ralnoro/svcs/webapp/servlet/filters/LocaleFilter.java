package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Resolves the locale from the browser, a Flex session value or the user's SAS profile. It
 * publishes the locale in LocaleHolder and returns it from getLocale on the wrapped request.
 */
public class LocaleFilter extends OncePerRequestFilter {

	private static final Logger logger = Logger.getLogger(LocaleFilter.class);
	private SessionServiceInterface sessionService;
	private UserContextInterface securedUser;
	
	@Autowired
	public void setRemoteSessionService(@Qualifier("remote") SessionServiceInterface sessionService) {
		this.sessionService = sessionService;
	}
	
	@Autowired
	public void setSecuredUser(@Qualifier("securedUser") UserContextInterface user) {
		this.securedUser = user;
	}
	
	@Override
	protected void onDoFilter(ServletRequest req, ServletResponse resp,
			FilterChain chain) throws ServletException, IOException {
		try {

			HttpServletRequest request = (HttpServletRequest) req;
			HttpServletResponse response = (HttpServletResponse) resp;

			Locale locale = getLocale(request);

			LocaleHolder.setLocale(locale);
			chain.doFilter(new LocaleResolvingHttpServletRequest(locale,
					request), response);

		} finally {
			// Cleared in finally, even when the chain throws, so a pooled thread does not carry
			// this locale into the next request.
			LocaleHolder.clear();
		}
	}

	/**
	 * Order of precedence: profile locale, then the Flex session locale, then the browser locale.
	 * getSession creates a session if none exists.
	 */
	private Locale getLocale(HttpServletRequest request) {
		// get the browser locale.
		Locale locale = request.getLocale();
		
		// If flex is being used, override the locale with the flex
		// based one stored in the session.
		Locale flexLocale=(Locale) request.getSession().getAttribute("sas_flex_session_locale");
		if(null!=flexLocale) {
			locale=flexLocale;
		}
		
		// Captured before the profile lookup so the profile records the browser or Flex locale as
		// its client locale, even though locale is replaced afterwards.
		final Locale clientLocale = locale;
		// get the current security context.
		SecurityContext securityContext = SecurityContextHolder.getSecurityContext();
		
		if( null == securityContext ) {
			logger.info("There is no current security context. The request based locale will be used.");
			// no context found so just use the locale found from the request.
			return locale;
		}
		
		// Any failure keeps the browser or Flex locale. This covers a missing session, user or
		// profile, and a profile that is not a SASProfileInterface.
		try {
			// we have a security context object, determine if we can find a
			// profile or not.
			SessionContextInterface sessionContext = sessionService.getSessionContext(securedUser, securityContext.getKey());
			UserContextInterface userContext = sessionContext.getUserContext();
			ProfileInterface profile = userContext.getProfile();
			
			// find the sas profile 
			SASProfileInterface sasProfile = (SASProfileInterface) profile.getProfile("SAS");
			sasProfile.setClientLocale(clientLocale);

			// the information exists, get the locale but ensure we catch
			// any exceptions so we can fallback to the request based locale
			// in the event of an error.
			locale = sasProfile.getLocale();
		} catch (Exception e) {
			logger.error("Error obtaining the locale from the profile, falling back to request based locale.",e);
		}

		// return the locale.
		return locale;
	}

	/**
	 * Only getLocale is overridden. getLocales and every other call still go to the wrapped
	 * request.
	 */
	class LocaleResolvingHttpServletRequest extends HttpServletRequestWrapper {

		private HttpServletRequest request;
		private Locale locale;

		public LocaleResolvingHttpServletRequest(Locale locale,
				HttpServletRequest request) {
			super(request);
			this.request = request;
			this.locale = locale;
		}

		@Override
		public Locale getLocale() {
			return locale;
		}

	}
}
