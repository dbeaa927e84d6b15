package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.commons.resolvers.UserResolverInterface;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;

import java.text.MessageFormat;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * <p>
 * StartupServlet exposes the resolver beans of the spring web application
 * context and publishes the UrlGeneratorInterface bean to the servlet
 * context.
 * 
 * @see com.ralnoro.framework.commons.resolvers.LocaleResolverInterface
 * @see com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface
 * @see com.ralnoro.framework.commons.resolvers.UserResolverInterface
 * 
 */
public class StartupServlet extends com.ralnoro.framework.webapp.servlet.StartupServlet {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(StartupServlet.class);
	/**
	 * {0} becomes the simple interface name, e.g. "No UrlGeneratorInterface bean available. Make
	 * sure one is defined in the spring context."
	 */
	private static final String ILLEGAL_STATE_MESSAGE = "No {0} bean available. " + "Make sure one is defined in the spring context.";

	public StartupServlet() {
		DevelopmentUtil.deprecationMoveLog(StartupServlet.class.getName(), "com.ralnoro.svcs.webapp.servlet.FrameworkContextListener");
	}

	/**
	 * Initiates the StartupServlet instance. This will ensure that an
	 * UrlGeneratorInterface bean is available and stores it in the servlet
	 * context.
	 * 
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		logger.warn("Use of StartupServlet is deprecated. Please use FrameworkContextListener instead.");
		// Servlet init fails when no UrlGeneratorInterface bean exists. When several exist, the
		// first in map iteration order is used.
		Map map = getWebApplicationContext().getBeansOfType(UrlGeneratorInterface.class);
		if (map.isEmpty()) {
			String msg = MessageFormat.format(ILLEGAL_STATE_MESSAGE, UrlGeneratorInterface.class.getSimpleName());
			throw new IllegalStateException(msg);
		}
		// Published under "sas_url_generator" for the lifetime of the servlet context.
		getServletContext().setAttribute("sas_url_generator", map.values().iterator().next());
	}

	/**
	 * @return Returns the LocaleResolver to resolve application (user-specific)
	 *         version of Locale
	 */
	public LocaleResolverInterface getLocaleResolver() {
		Map map = getWebApplicationContext().getBeansOfType(LocaleResolverInterface.class);
		if (map.isEmpty()) {
			String msg = MessageFormat.format(ILLEGAL_STATE_MESSAGE, LocaleResolverInterface.class.getSimpleName());
			throw new IllegalStateException(msg);
		}
		// Same rule as init: an exception when no bean exists, the first in iteration order when
		// several exist. Each call looks the beans up again.
		return (LocaleResolverInterface) map.values().iterator().next();
	}

	/**
	 * @return Returns the PreferenceResolver that will provide the current user
	 *         preferences
	 */
	public PreferenceResolverInterface getPreferenceResolver() {
		Map map = getWebApplicationContext().getBeansOfType(PreferenceResolverInterface.class);
		if (map.isEmpty()) {
			String msg = MessageFormat.format(ILLEGAL_STATE_MESSAGE, PreferenceResolverInterface.class.getSimpleName());
			throw new IllegalStateException(msg);
		}
		return (PreferenceResolverInterface) map.values().iterator().next();
	}

	/**
	 * @return Returns the UserResolverInterface implementation instance to
	 *         resolve the current User principal
	 */
	public UserResolverInterface getUserResolver() {
		Map map = getWebApplicationContext().getBeansOfType(UserResolverInterface.class);
		if (map.isEmpty()) {
			String msg = MessageFormat.format(ILLEGAL_STATE_MESSAGE, UserResolverInterface.class.getSimpleName());
			throw new IllegalStateException(msg);
		}
		return (UserResolverInterface) map.values().iterator().next();
	}

	/**
	 * Returns the WebApplicationContext to be used by this instance.
	 */
	private WebApplicationContext getWebApplicationContext() {
		// Throws IllegalStateException when no root web application context is registered with the
		// servlet context.
		return WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext());
	}
}
