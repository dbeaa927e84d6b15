package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.resolvers.ThemeResolverInterface;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.framework.themes.client.BrowserType;
import com.ralnoro.framework.themes.client.Theme;
import com.ralnoro.framework.themes.client.ThemeException;
import com.ralnoro.framework.themes.client.ThemeServiceInterface;
import com.ralnoro.framework.webapp.helpers.ClientHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;

import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Sets request attributes to support UMT theming, and right-to-left environments. This filter requires
 * ThemeService and ThemeResolver implementations to be set.
 * 
 * <p>
 * Sets the following request attributes:
 * </p>
 * <ul>
 * <li>"sas.framework.themeobject" = an instance of a <code>com.ralnoro.framework.themes.client.Theme</code> object</li>
 * <li>"sas.framework.rtl" = (boolean) is a right-to-left environment</li>
 * <li>"sas.framework.browsertype" = an instance of <code>com.ralnoro.framework.themes.client.BrowserType</code></li>
 * </ul>
 * 
 * Sets the <code>X-UA-Compatible</code> header to <code>IE=EmulateIE7</code> if IE compatibility mode is set. You
 * can turn this off with {@link #setIeCompatibilityMode(boolean)}.
 * 
 * <p>
 * To configure the ThemeSupportFilter using Spring, simply add the following section into your
 * web.xml
 * </p>
 * 
 * <xmp>
 * &lt;filter&gt;
 *   &lt;filter-name&gt;ThemeSupportFilter&lt;/filter-name&gt;
 *   &lt;filter-class&gt;com.ralnoro.svcs.webapp.servlet.ThemeSupportFilter&lt;/filter-class&gt;
 * &lt;/filter&gt;
 * &lt;filter-mapping&gt;
 *   &lt;filter-name&gt;ThemeSupportFilter&lt;/filter-name&gt;
 *   &lt;url-pattern&gt;*.faces&lt;/url-pattern&gt;
 * &lt;/filter-mapping&gt;
 * &lt;listener&gt;
 *   &lt;listener-class&gt;org.springframework.web.context.ContextLoaderListener&lt;/listener-class&gt;
 * &lt;/listener&gt;
 * </xmp>
 * 
 * To use a cookie-based ThemeResolver, define a bean such as:
 * 
 * <xmp>
 * &lt;bean
 *   id="themeResolver"
 *   class="com.ralnoro.svcs.webapp.servlet.resolver.CookieThemeResolver"&gt;
 *   &lt;property name="defaultTheme"&gt;
 *     &lt;value&gt;default&lt;/value&gt;
 *   &lt;/property&gt;
 * &lt;/bean&gt;
 * </xmp>
 * 
 * @deprecated Use {@link com.ralnoro.svcs.webapp.servlet.filters.ThemeSupportFilter}
 */
@Deprecated
public class ThemeSupportFilter extends OncePerRequestFilter {
	private static final Logger logger = Logger.getLogger(ThemeSupportFilter.class);
	private ThemeResolverInterface themeResolver;
	private ThemeServiceInterface themeService;
	private ConfigurationServiceInterface configService;
	private boolean ieCompabilityMode = true;
	private String applicationName;

	/** Creates an instance of the class. */
	public ThemeSupportFilter() {
		// Logs the move to the filters package each time an instance is created.
		DevelopmentUtil.deprecationMoveLog(ThemeSupportFilter.class.getName(), "com.ralnoro.svcs.webapp.servlet.filters");
	}

	public void setConfigurationService(ConfigurationServiceInterface configService) {
		this.configService = configService;
	}

	public void setThemeService(ThemeServiceInterface themeService) {
		this.themeService = themeService;
	}

	public void setThemeResolver(ThemeResolverInterface themeResolver) {
		this.themeResolver = themeResolver;
	}

	/**
	 * Sets the HTTP header <code>X-UA-Compatible</code> to <code>IE=EmulateIE7</code> if set.
	 * 
	 * @param compatibilityMode The property to enable or disable IE7 compatibility.
	 */
	public void setIeCompatibilityMode(boolean compatibilityMode) {
		ieCompabilityMode = compatibilityMode;
	}

	/** {@inheritDoc} */
	@Override
	public void init(FilterConfig config) throws ServletException {
		super.init(config);
		logger.info("Initializing... ");
		// Null when the context parameter is not set. It keys the settings lookups for both RTL
		// and theme defaults.
		applicationName = config.getServletContext().getInitParameter("application-name");
	}

	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
		throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest) request;
		HttpSession session = req.getSession(false);
		Object rtlObj = null;
		Object themeObj = null;
		Object browserTypeObj = null;

		// See if the attributes already exist in the session. If so, set that as the current state.
		// If not, then set them accordingly.
		if (null != session) {
			rtlObj = session.getAttribute("sas.framework.rtl");
			themeObj = session.getAttribute("sas.framework.themeobject");
			browserTypeObj = session.getAttribute("sas.framework.browsertype");
		}

		boolean rtl = false;
		Theme theme = null;
		BrowserType bt = null;

		// All these objects must be non-null, otherwise the values are computed
		// from the current request.
		if (null != rtlObj && null != themeObj && null != browserTypeObj) {
			rtl = ((Boolean) rtlObj).booleanValue();
			theme = (Theme) themeObj;
			bt = (BrowserType) browserTypeObj;
		} else {
			try {
				rtl = isRTLEnabled(req);
				theme = getTheme();

				if (null == theme) {
					throw new IllegalStateException(
						"Unable to retrieve a theme object given the cascade of names available. Please verify your configuration" +
							" and that themes are available in the expected URLs.");
				}

				// The right-to-left variant is derived only on the computed path. A theme taken
				// from the session is used as stored.
				if (rtl) {
					theme = theme.newRightToLeftTheme();
				}

				bt = ClientHelper.getBrowserType(req);
			} catch (ThemeException te) {
				logger.warn("Unable to retrieve the theme. This is likely because noone is logged in.");
			}
		}

		// These attributes are set on every request, with a null theme or browser type when lookup
		// failed, so downstream readers must handle null.
		request.setAttribute("sas.framework.themeobject", theme);
		request.setAttribute("sas.framework.rtl", Boolean.valueOf(rtl));
		request.setAttribute("sas.framework.browsertype", bt);

		// Added on both the session and the computed path whenever the mode is on, which is the
		// default.
		if (ieCompabilityMode) {
			HttpServletResponse resp = (HttpServletResponse) response;
			resp.addHeader("X-UA-Compatible", "IE=EmulateIE7");
		}

		chain.doFilter(request, response);
	}

	/**
	 * Determines if right-to-left processing has been enabled for this application given the user's default
	 * locale. Configuration is done via the application's configuration service settings under the key
	 * <code>RTL.SupportedLocales</code>. If the user's locale matches one of the entries in this configuration
	 * value, then RTL-support is enabled and determined to be <code>true</code>.
	 * 
	 * @param request The current request context
	 * @return If right-to-left processing is enabled for this application given the user's default locale.
	 */
	protected boolean isRTLEnabled(HttpServletRequest request) {
		boolean rtl = false;
		Locale locale = request.getLocale();
		// Missing settings, or a missing or blank RTL.SupportedLocales value, give false.
		Properties settings = configService.getSettings(applicationName);
		if (null != settings) {
			String rtlLocales = settings.getProperty("RTL.SupportedLocales");

			if (null != rtlLocales && !(rtlLocales.trim().length() == 0)) {
				String[] locales = rtlLocales.split(",");
				for (int i = 0; i < locales.length; i++) {
					Locale tempLocale = LocaleUtil.getLocaleFromString(locales[i]);
					// Only the language is compared, so an entry such as "ar_EG" enables RTL for
					// any request locale whose language is "ar", whatever its country. Entries are
					// not trimmed before parsing.
					if (tempLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
						rtl = true;
						break;
					}
				}
			}
		}
		return rtl;
	}

	/**
	 * Returns the current theme, falling back to the application's and then the infrastructure's
	 * configured default theme, and finally to the "default" theme.
	 */
	protected Theme getTheme() {
		Theme theme = null;

		// Any exception from the resolver or the theme service is handled like a null result and
		// falls through to the configured defaults.
		try {
			theme = themeService.getTheme(themeResolver.getCurrentThemeName());
		} catch (Exception e) {
			// Fall back to the configured themes below.
			e.printStackTrace();
		}

		// The cascade is current theme name, then the application's Default.Theme, then the
		// infrastructure's Default.Theme, then "default". Each step runs only when all earlier
		// ones gave null. Exceptions from these later steps are not caught here.
		if (null == theme) {
			// Try the application's property.
			Properties applicationProperties = configService.getSettings(applicationName);
			theme = getThemeFromProperties(applicationProperties);
		}

		if (null == theme) {
			// No application property specified, so try to get the theme
			// using the default infrastructure properties.
			Properties infrastructureProperties = configService.getSettings("SAS Application Infrastructure");
			theme = getThemeFromProperties(infrastructureProperties);
		}

		if (null == theme) {
			// We weren't able to retrieve the theme using the properties, so just load the UMT default theme.
			theme = themeService.getTheme("default");
		}

		return theme;
	}

	/**
	 * Returns null when Default.Theme is absent, so the caller moves on to the next fallback.
	 */
	private Theme getThemeFromProperties(Properties infrastructureProperties) {
		if (null == infrastructureProperties) {
			return null;
		}
		String themeName = infrastructureProperties.getProperty("Default.Theme");
		if (null != themeName) {
			return themeService.getTheme(themeName);
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public void destroy() {
		logger.info("Destroying... ");
	}
}// ThemeSupportFilter
