package com.ralnoro.framework.webapp.servlet;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Filters requests that are not of an ignored type and ensures that filter is hit only once per request
 */
public abstract class
    OncePerRequestFilter
    implements
        Filter
{
    /**
     * Used to mark a content as filtered.
     */
    private static final String ALREADY_PROCESSED = ".FILTERED";

    /**
     * Used to retrieve ignored content types from app config. Assumes uri suffixes: ";" delimited
     */
    private static final String IGNORED_TYPES = "ignored.types";

    /**
     * Filter config
     */
    private FilterConfig config;

    /**
     * Ignored resources suffix check
     */
    TreeSet ignoredTypes;

    /**
     * Log4J logger
     */
    private static final Logger logger = Logger.getLogger(OncePerRequestFilter.class);

    /** {@inheritDoc} */
    public void init(FilterConfig filterConfig) throws ServletException
    {
        config = filterConfig;

        // obtain ignore types, if any
        ignoredTypes = new TreeSet();

        // get file suffixes
        String types = config.getInitParameter(IGNORED_TYPES);

        if ( null != types )
        {
            // Tokens are trimmed: ".js; .css" gives ".js" and ".css".
            StringTokenizer token = new StringTokenizer(types.trim(), ";");

            while (token.hasMoreTokens())
            {
                ignoredTypes.add(token.nextToken().trim());
            }
        }

        if ( ignoredTypes.isEmpty() )
        {
            logger.info("The application's web.xml file does not contain an <init-param> named 'ignored.types'; filter processing will occur on all content.");
        }
    }

    /** {@inheritDoc} */
    public void doFilter( ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException
    {
        // Keyed by filter name, so different filters each run once, while a forward or include of
        // the same request finds the mark and passes through.
        String attributeName = getFilterName() + ".FILTERED";

        // The mark is set before onDoFilter, so a re-entry during its own chain call is passed
        // straight on.
        if (null == req.getAttribute(attributeName) && !shouldNotFilter(req))
        {
            getClass().getName();

            // mark content as filtered
            req.setAttribute(attributeName, Boolean.TRUE);

            // perform filter operations
            onDoFilter(req, resp, chain);
        }
        else
        {
            chain.doFilter(req, resp);
        }
    }

    /**
     * Performs the filter's work for a request that has not been filtered yet.
     */
    abstract protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws ServletException, IOException;

    /**
     * Returns filter name from servlet web.xml (filter-name).
     */
    protected String getFilterName()
    {
        return config.getFilterName();
    }

    /**
     * When a request enters a filter, verifies whether the resource requested would be
     * something that does not need this filtering.
     */
    protected boolean shouldNotFilter(ServletRequest request)
    {
        String uri = ((HttpServletRequest) request).getRequestURI();

        if (shouldNotFilterNeedsPeriod(uri))
            return true;

        if (shouldNotFilterNeedsSlash(uri))
            return true;

        return false;
    }

    private boolean shouldNotFilterNeedsPeriod(String uri)
    {
        // The suffix keeps the period, e.g. "/app/site.css" gives ".css"; a period only at index 0
        // counts as none.
        int idx = uri.lastIndexOf(".");

        if (idx <= 0)
        {
            // no period "."

            return false;
        }

        String suffix = uri.substring(idx);

        if (ignoredTypes.contains(suffix))
        {
            return true;
        }

        return false;
    }

    private boolean shouldNotFilterNeedsSlash(String uri)
    {
        // The suffix keeps the slash, e.g. "/app/logout" gives "/logout", so ignored.types may
        // also list path endings.
        int idx = uri.lastIndexOf("/");

        if (idx <= 0)
        {
            // no slash "/"

            return false;
        }

        String suffix = uri.substring(idx);

        if (ignoredTypes.contains(suffix))
        {
            return true;
        }

        return false;
    }

    /**
     * Sets the config field to null. Allows for garbage collection.
     */
    public void destroy()
    {
        config = null;
    }

}
