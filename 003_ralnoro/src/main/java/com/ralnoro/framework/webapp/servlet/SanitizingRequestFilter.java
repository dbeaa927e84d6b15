package com.ralnoro.framework.webapp.servlet;

import com.ralnoro.framework.commons.util.Sanitizer;
import com.ralnoro.framework.webapp.servlet.sanitizers.DefaultCrossSiteScriptingSanitizer;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

/**
 * Cross Site Scripting filter to scan request parts for the character patterns
 * matched by the configured Sanitizer.
 */
public class SanitizingRequestFilter
    extends OncePerRequestFilter
{
    private static final Logger _logger = Logger.getLogger(SanitizingRequestFilter.class);
    private List _allowedPostNames = new ArrayList();
    /**
     * Used until setRequestSanitizer replaces it.
     */
    private Sanitizer _sanitizer = new DefaultCrossSiteScriptingSanitizer();

    public void init(FilterConfig config) throws ServletException
    {
        super.init(config);

        String allowedPostNames = config.getInitParameter("allowedPostNames");

        if (allowedPostNames != null)
        {
            // Names are split on commas and not trimmed, so "a, b" yields "a" and " b".
            if (allowedPostNames.contains(","))
            {
                StringTokenizer st = new StringTokenizer(allowedPostNames, ",");

                while (st.hasMoreTokens())
                {
                    _allowedPostNames.add(st.nextToken());
                }
            }
            else
            {
                _allowedPostNames.add(allowedPostNames);
            }
        }
    }

    /**
     * Specifies the input Sanitizer to use
     *
     * @param validator to use.
     */
    public void setRequestSanitizer(Sanitizer validator)
    {
        _sanitizer = validator;
    }

    /**
     * Sanitizes data. A request whose query string matches the sanitizer
     * is answered with a 403 (forbidden).
     */
    protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws ServletException, IOException
    {
        HttpServletRequest request = (HttpServletRequest) req;

        // Using a request wrapper allows us to intercept to validate POST content (and query params)
        ValidatingRequestWrapper requestWrapper = new ValidatingRequestWrapper(request);
        // Each request gets its own wrapper holding the sanitizer current at that time.
        requestWrapper.setRequestSanitizer(_sanitizer);

        // see how query string holds up to sanitizing
        String rawQueryString = request.getQueryString();
        String queryString = rawQueryString;

        try
        {
            // The query is URL-decoded and then HTML-unescaped before matching, so "%3C" is
            // checked as "<"; if URL decoding throws, only the HTML unescape is applied.
            queryString = requestWrapper.decode(rawQueryString);
        }
        catch (Exception e)
        {
            // URL decoding failed; check the query string without URL decoding
            queryString = StringEscapeUtils.unescapeHtml(rawQueryString);
        }

        // A matching query string ends the request with 403 and the chain is not continued.
        if (!_sanitizer.matches(queryString))
        {
            // Downstream code gets the wrapper, so parameters read through it are sanitized.
            chain.doFilter(requestWrapper, resp);
        }
        else
        {
            // Sanitizing of content occurred. URI may have things like cross site scripting.

            _logger.error("Requested rejected due to input sanitization requirements: '" + queryString + "'.");
            HttpServletResponse response = (HttpServletResponse) resp;
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
        }
    }

    /**
     * Wraps the request to allow sanitizing of content for both POST and GET params.
     */
    class ValidatingRequestWrapper
        extends HttpServletRequestWrapper
    {
        private Sanitizer wrapperSanitizer;

        /**
         * Constructor
         *
         * @param request
         */
        public ValidatingRequestWrapper(HttpServletRequest request)
        {
            super(request);
        }

        /**
         * Specifies the Sanitizer to use
         *
         * @param validator
         */
        public void setRequestSanitizer(Sanitizer validator)
        {
            wrapperSanitizer = validator;
        }

        /**
         * Sanitizes string attributes set during POST requests.
         */
        public void setAttribute(String name, Object obj)
        {
            // Only String values set during a POST (method compared ignoring case) are sanitized.
            if (obj instanceof String && getMethod().equalsIgnoreCase("POST"))
            {
                obj = doSanitize(name, (String) obj);
            }

            super.setAttribute(name, obj);
        }

        /**
         * Query string params.
         */
        public String getQueryString()
        {
            String retval = null;

            // Checked under the name "QueryString", so listing that name in allowedPostNames
            // exempts it.
            retval = doSanitize("QueryString", super.getQueryString());

            return retval;
        }

        /**
         * Get the named parameter. Could be from the query string, or from
         * POST content.
         */
        public String getParameter(String name)
        {
            String retval = null;

            retval = doSanitize(name, super.getParameter(name));

            return retval;
        }

        /**
         * Get the set of parameters.
         */
        public String[] getParameterValues(String name)
        {
            String[] retval = super.getParameterValues(name);

            if (null != retval)
            {
                for (int i = 0; i < retval.length; i++)
                {
                    // Every value of a multi-valued parameter is checked separately.
                    retval[i] = doSanitize(name, retval[i]);
                }
            }

            return retval;
        }

        /**
         * Perform the actual validation of data
         */
        private String doSanitize(String name, String value)
        {
            String retval = value;

            // Names in allowedPostNames are returned unchanged and undecoded.
            if (!_allowedPostNames.contains(name))
            {
                String decodedValue = null;

                try
                {
                    decodedValue = decode(value);
                }
                catch (Exception e)
                {
                    decodedValue = StringEscapeUtils.unescapeHtml(value);

                    _logger.info("Could not decode the value for POST name: [" +
                                 name + "]. " + " Consider adding " + name +
                                " to web.xml allowedPostNames init-param for the SanitizingRequestFilter");
                }

                // Matching runs on the decoded value; a value that does not match is returned in
                // its original, still encoded form.
                if (_sanitizer.matches(decodedValue))
                {
                    // The sanitizer receives the decoded value, so the result is based on the
                    // decoded form.
                    retval = wrapperSanitizer.sanitize(name, decodedValue);

                    _logger.info(value + " was sanitized to " + retval +
                                 " based on the configured regular expression");
                }
            }

            return retval;
        }

        private String decode(String value) throws Exception
        {
            String retval = value;

            if (value != null)
            {
                // UTF-8 URL decoding turns "+" into a space and throws IllegalArgumentException on
                // a malformed escape such as "%zz".
                retval = URLDecoder.decode(value, "UTF-8");

                retval = StringEscapeUtils.unescapeHtml(retval);
            }

            return retval;
        }
    }
}
