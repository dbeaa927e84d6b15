/*
 * Stand-in for the platform's FrameworkHelper: the user's locale and preferences for a request,
 * the application the request belongs to and that application's settings (through the
 * configuration service of the web application's Spring context), and the request helpers of the
 * platform's web framework.
 */
package com.ralnoro.framework.webapp.helpers;

import com.ralnoro.framework.commons.resolvers.PreferenceResolver;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public final class FrameworkHelper
{
    private FrameworkHelper()
    {
    }

    public static Locale getUserLocale(HttpServletRequest request)
    {
        return request.getLocale();
    }

    public static PreferenceResolverInterface getPreferenceResolver(HttpServletRequest request)
    {
        return new PreferenceResolver();
    }

    /**
     * The application of the request: the registered application whose context the request's
     * path lies in (the longest such context), else the web application's init parameter
     * "application-name".
     */
    public static String getApplicationKey(HttpServletRequest request)
    {
        String path = request.getRequestURI().substring(request.getContextPath().length());
        String key = null;
        int longest = -1;
        ConfigurationServiceInterface config = bean(request.getServletContext(), ConfigurationServiceInterface.class);
        if (null != config)
        {
            for (ApplicationRegistration registration : config.getRegistrations())
            {
                String context = registration.getContext();
                if (null == context)
                {
                    continue;
                }
                String prefix = context.endsWith("/") ? context.substring(0, context.length() - 1) : context;
                if ((path.equals(prefix) || path.startsWith(prefix + "/")) && prefix.length() > longest)
                {
                    longest = prefix.length();
                    key = registration.getName();
                }
            }
        }
        return null != key ? key : request.getServletContext().getInitParameter("application-name");
    }

    /**
     * The settings of the request's application over those of the site (the application "SAS
     * Application Infrastructure", such as Logon.DefaultTarget), which every application inherits.
     */
    public static Properties getApplicationSettings(HttpServletRequest request)
    {
        ConfigurationServiceInterface config = bean(request.getServletContext(), ConfigurationServiceInterface.class);
        Properties settings = new Properties();
        for (String name : new String[] { "SAS Application Infrastructure", getApplicationKey(request) })
        {
            if (null != name && null != config && config.isRegistered(name) && null != config.getSettings(name))
            {
                settings.putAll(config.getSettings(name));
            }
        }
        return settings;
    }

    public static UrlGeneratorInterface getUrlGenerator(HttpServletRequest request)
    {
        return bean(request.getServletContext(), UrlGeneratorInterface.class);
    }

    /** True for the browser of a phone or tablet (by its User-Agent header). */
    public static boolean isMobile(HttpServletRequest request)
    {
        String agent = request.getHeader("User-Agent");
        return null != agent && (agent.contains("Mobile") || agent.contains("Android") || agent.contains("iPhone")
                || agent.contains("iPad"));
    }

    /** The locale of the user's pages from now on. */
    public static void setLocale(HttpServletRequest request, Locale locale)
    {
        request.getSession().setAttribute(Globals.LOCALE_KEY, locale);
    }

    /**
     * The parameters as "name=value&name=value" (values URL-encoded; a String[] value gives one
     * pair per element), leaving out the names to exclude.
     */
    public static String appendParms(Map parameters, List exclude)
    {
        StringBuilder s = new StringBuilder();
        for (Iterator it = parameters.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            String name = String.valueOf(entry.getKey());
            if (null != exclude && exclude.contains(name))
            {
                continue;
            }
            Object value = entry.getValue();
            Object[] values = value instanceof Object[] ? (Object[]) value : new Object[] { value };
            for (Object v : values)
            {
                if (s.length() > 0)
                {
                    s.append('&');
                }
                s.append(name).append('=').append(encode(null == v ? "" : String.valueOf(v)));
            }
        }
        return s.toString();
    }

    /** Keeps the value for the next request of the user (across a redirect). */
    public static void saveAttribute(String name, Object value, HttpServletRequest request)
    {
        request.getSession().setAttribute(name, value);
    }

    /** Keeps the request's attribute of the name for the next request of the user. */
    public static void saveAttribute(String name, HttpServletRequest request)
    {
        Object value = request.getAttribute(name);
        if (null != value)
        {
            saveAttribute(name, value, request);
        }
    }

    private static String encode(String value)
    {
        try
        {
            return URLEncoder.encode(value, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T bean(ServletContext servletContext, Class<T> type)
    {
        WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(servletContext);
        if (null == context)
        {
            return null;
        }
        Map<String, T> beans = context.getBeansOfType(type);
        return beans.isEmpty() ? null : beans.values().iterator().next();
    }
}
