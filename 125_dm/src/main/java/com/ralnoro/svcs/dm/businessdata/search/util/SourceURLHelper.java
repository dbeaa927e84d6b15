/*
 * Builds URLs from the current servlet request: an encoded copy of the full request URL to pass as
 * a parameter, and absolute URLs under the application's context root. generateAbsoluteURL builds
 * on getURLToContextRoot. When parsing or encoding fails, each method returns an empty string or a
 * partial result instead of throwing.
 */
package com.ralnoro.svcs.dm.businessdata.search.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.util.UrlPathHelper;

public class SourceURLHelper {

    protected Logger _logger = LoggerFactory.getLogger(getClass());

    public String generateSourceURL(HttpServletRequest request) {
        UrlPathHelper pathHelper = new UrlPathHelper();
        StringBuffer refererURLSB = request.getRequestURL();        
        // UrlPathHelper gives the query string of the originating request, so a forwarded request
        // still reports what the client asked for.
        String queryString = pathHelper.getOriginatingQueryString(request);
        if (!StringUtils.isEmpty(queryString)) {
            refererURLSB.append("?");
            refererURLSB.append(queryString);
        }

        String sourceURL = "";
        try {
            sourceURL = URLEncoder.encode(refererURLSB.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            _logger.debug("Unable to URLEncode referer", e);
        }

        return sourceURL;
    }

    public String getURLToContextRoot(HttpServletRequest request) {

        StringBuffer refererURLSB = request.getRequestURL();

        UrlPathHelper pathHelper = new UrlPathHelper();
        String contextPath = pathHelper.getOriginatingContextPath(request);

        URL refererURL = null;
        try {
            refererURL = new URL(refererURLSB.toString());
        } catch (MalformedURLException e1) {
            _logger.debug("error while parsing referer URL", e1);
            return "";
        }

        StringBuilder urlStringBuilder = new StringBuilder();
        urlStringBuilder.append(refererURL.getProtocol());
        urlStringBuilder.append("://");
        urlStringBuilder.append(refererURL.getAuthority());
        urlStringBuilder.append(contextPath);
        urlStringBuilder.append("/");

        return urlStringBuilder.toString();
    }

    // Adjust and append the partial URL to the context root URL
    public String generateAbsoluteURL(HttpServletRequest request, String toPath) {

        // Leading slashes are removed because the root URL already ends in one: /search/ becomes
        // search/, which avoids a double slash. If the root lookup failed, only the stripped path
        // is returned.
        String destPath = StringUtils.stripStart(toPath, "/");

        StringBuilder urlStringBuilder = new StringBuilder(getURLToContextRoot(request));
        urlStringBuilder.append(destPath);

        return urlStringBuilder.toString();
    }

}
