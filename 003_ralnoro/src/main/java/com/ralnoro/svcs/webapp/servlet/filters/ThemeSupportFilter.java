/*
 * Gives each request a theme, a right-to-left flag and a browser type as request attributes, and
 * can add an IE compatibility header. When the session already holds all three values they are
 * reused. Otherwise they are computed: the flag by matching the request locale's language against
 * the application's configured RTL locales, the theme through a fallback cascade (resolver's
 * current name, the application's Default.Theme, the infrastructure settings' Default.Theme, then
 * "default"), turned right-to-left when needed, and the browser type from ClientHelper. This
 * filter does not write computed values back to the session. init must run first, since both
 * settings lookups use the application name it reads.
 */
package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.resolvers.ThemeResolverInterface;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.framework.themes.client.BrowserType;
import com.ralnoro.framework.themes.client.Theme;
import com.ralnoro.framework.themes.client.ThemeException;
import com.ralnoro.framework.themes.client.ThemeServiceInterface;
import com.ralnoro.framework.webapp.helpers.ClientHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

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
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Used to allocate an appropriate theme to the incoming request.
 *
 */
public class ThemeSupportFilter extends OncePerRequestFilter
{
    private static final Logger logger =
        Logger.getLogger(ThemeSupportFilter.class);
        
	/**
	 * Supplies the theme name tried first in the cascade.
	 */
	private ThemeResolverInterface themeResolver;
	
	private ThemeServiceInterface themeService;
	
	/**
	 * Queried on every computation for the RTL locales and for the fallback theme names.
	 */
	private ConfigurationServiceInterface configService;
	
	// Used to enforce IE to use IE7 mode
	private boolean ieCompabilityMode = true;
	
	/**
	 * Read in init from the servlet context's "application-name" parameter; null if that parameter
	 * is absent.
	 */
	private String applicationName;
	
    @Autowired
	public void setConfigurationService(ConfigurationServiceInterface configService) {
        this.configService = configService;
    }

	@Autowired
	public void setThemeService(ThemeServiceInterface themeService) {
		this.themeService = themeService;
	}

	@Autowired
	public void setThemeResolver(ThemeResolverInterface themeResolver) {
		this.themeResolver = themeResolver;
	}
	
	/**
	 * Defaults to true; false stops the X-UA-Compatible header from being added.
	 */
	public void setIeCompatibilityMode(boolean m) {
		this.ieCompabilityMode = m;
	}
	
	public void init(FilterConfig config)
		throws ServletException
	{
		super.init(config);
		logger.info("Initializing... ");
		// This is a servlet context parameter, not a filter init parameter.
		this.applicationName = config.getServletContext().getInitParameter("application-name");
	}
	
	/**
	 * Compute the values to use for RTL mode and the theme object.
	 * 
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {

		HttpServletRequest req = (HttpServletRequest)request;
		// No session is created here; without one all three stored values stay null and everything
		// is recomputed on each request.
		HttpSession session = req.getSession(false);
		
		Object rtlObj = null;
		Object themeObj = null;
		Object browserTypeObj = null;
		
        if (null != session) {
        	rtlObj = session.getAttribute("sas.framework.rtl");
        	themeObj = session.getAttribute("sas.framework.themeobject");
        	browserTypeObj = session.getAttribute("sas.framework.browsertype");
        }
        
        boolean rtl = false;
        Theme theme = null;
        BrowserType bt = null;

        // Stored values are reused only when all three are present; if any one is missing, all
        // three are recomputed.
        if (null == rtlObj || null == themeObj || null == browserTypeObj) {
            try {
            	rtl = isRTLEnabled(req);
            	theme = getTheme();
            	
                // A null theme after the whole cascade raises IllegalStateException, which the
                // ThemeException handler below does not catch, so it leaves the filter.
                if (null == theme) {
                    throw new IllegalStateException("Unable to retrieve a "
                                                    + "theme object given the cascade of names available. "
                                                    + "Please verify your configuration and that themes are "
                                                    + "available in the expected URLs.");
                }

                // Derive a right-to-left version of the theme
                if (rtl) {
                     // Only freshly computed themes are converted here; a theme reused from the
                     // session is taken as stored.
                     theme = theme.newRightToLeftTheme();
                }

                bt = ClientHelper.getBrowserType(req);
            } catch (ThemeException te) {
                // Values assigned before the failure are kept, so the theme and browser type can
                // be null while the request still goes down the chain.
                logger.warn("Unable to retrieve the theme. "
                            + "This is likely because noone is logged in.");
            }
        } else {
            // The stored attributes must be a Boolean, a Theme and a BrowserType, or these casts
            // throw ClassCastException.
            rtl = (Boolean) rtlObj;
            theme = (Theme) themeObj;
            bt = (BrowserType) browserTypeObj;
        }

        // Make the theme, rtl setting, and browsertype available for the response to process
        request.setAttribute("sas.framework.themeobject", theme);
        request.setAttribute("sas.framework.rtl", rtl);
        // Per the servlet API, setting a null value removes the attribute, so a null theme or
        // browser type leaves no attribute.
        request.setAttribute("sas.framework.browsertype", bt);

        // Force IE7 compatiblity by default 
        if (ieCompabilityMode) {
        	HttpServletResponse resp = (HttpServletResponse)response;
        	resp.addHeader("X-UA-Compatible", "IE=EmulateIE7");	
        }
        
        // Process the filter chain
        chain.doFilter(request, response);
	}
	
    protected boolean isRTLEnabled(HttpServletRequest request)
    {
        boolean rtl = false;
        // Per the servlet API this is the preferred locale from Accept-Language, or the server
        // default when the header is absent.
        Locale locale = request.getLocale();
        
        // Load the app's properties and specifically look for the
        // RTL support settings.
        
        Properties settings = configService.getSettings(applicationName);
        
        if ( null != settings )
        {
            String rtlLocales = settings.getProperty("RTL.SupportedLocales");
            
            // A missing or blank property means no RTL support, so the result is false.
            if (null == rtlLocales || rtlLocales.trim().length() == 0) return rtl;
            
            String[] locales = rtlLocales.split(",");
            
            for (int i=0; i < locales.length; i++) {
                    
                // Convert the value to a Locale object (handle country if present)
                Locale tempLocale = LocaleUtil.getLocaleFromString(locales[i]);
                
                // Only language codes are compared, case-insensitively, so a configured entry
                // matches any request locale with the same language whatever its country.
                if (tempLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
                    
                    // The locales support this type of locale
                    rtl = true;
                    break;
                }
            }
        }
        
        return rtl;
    }

    protected Theme getTheme() {

        Theme theme = null;
        
        try {
        	// Any exception from the resolver or the theme service is printed and swallowed, and
        	// the cascade moves on.
        	theme = this.themeService.getTheme(themeResolver.getCurrentThemeName());
        } catch(Exception e) {
        	e.printStackTrace();
        }

        if (null == theme) {
        	// Second step: the application's own Default.Theme setting.
        	Properties applicationProperties = configService.getSettings(this.applicationName);
            theme = getThemeFromProperties (applicationProperties);
        }

        if (null == theme) {
            // Third step: the Default.Theme of the shared infrastructure settings.
            Properties infrastructureProperties =
                configService.getSettings("SAS Application Infrastructure");
            theme = getThemeFromProperties (infrastructureProperties);
        }

        if (null == theme) {
            // Last resort; unlike the first step, exceptions here are not caught, and a null
            // result is rejected in onDoFilter.
            theme = themeService.getTheme("default");
        }

        return theme;
    }
    
    /**
     * A null properties object or a missing Default.Theme yields null, which sends the cascade to
     * its next step.
     */
    private Theme getThemeFromProperties(Properties infrastructureProperties)
    {
        Theme theme = null;
        if (null == infrastructureProperties) {
            return theme;
        }

        String themeName =
                infrastructureProperties.getProperty("Default.Theme");

        if (null != themeName) {
            theme = themeService.getTheme(themeName);
        }

        return theme;
    }

	public void destroy() {
		// Only logs; no state is released here.
		logger.info("Destroying... ");
	}
}
