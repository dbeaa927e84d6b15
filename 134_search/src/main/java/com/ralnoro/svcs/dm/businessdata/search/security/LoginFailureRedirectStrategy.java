/*
 * Sends the browser to a redirect URL built from the target, prefixing the context path when the
 * target is relative. A successDest parameter that is relative, or whose authority matches that of
 * the URL SourceURLHelper builds for the request, is URL-encoded and appended as src_url; absolute
 * destinations pointing elsewhere or malformed ones are dropped.
 */
package com.ralnoro.svcs.dm.businessdata.search.security;

import com.ralnoro.svcs.dm.businessdata.search.util.SourceURLHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.web.RedirectStrategy;
import org.springframework.security.web.util.UrlUtils;

/**
 * Custom redirect strategy that appends the successDest parameter as the src_url parameter of the redirect URL
 */
public class LoginFailureRedirectStrategy implements RedirectStrategy {

    private Logger _logger = LoggerFactory.getLogger(this.getClass());

    /**
     * {@inheritDoc}
     */
    public void sendRedirect(HttpServletRequest request, HttpServletResponse response, String url) throws IOException {
        // The computed URL goes through encodeRedirectURL, which may add a session id, before the
        // redirect is sent.
        String redirectUrl = calculateRedirectUrl(request, url);
        redirectUrl = response.encodeRedirectURL(redirectUrl);
        if (this._logger.isDebugEnabled()) {
            this._logger.debug("Redirecting to '" + redirectUrl + "'");
        }
        response.sendRedirect(redirectUrl);
    }

    private String updateURLContextPath(String contextPath, String url) {
        // Absolute targets are kept as given; a relative one like "/login" becomes "/ctx/login"
        // under context path "/ctx".
        if (!UrlUtils.isAbsoluteUrl(url)) {
            return contextPath + url;
        }
        return url;
    }

    protected String calculateRedirectUrl(HttpServletRequest request, String url) {
        String contextURL = updateURLContextPath(request.getContextPath(), url);
        StringBuilder redirectURLSB = new StringBuilder(contextURL);
        String dest = request.getParameter("successDest");

        // verify successDest redirect against the originating requestor for attack mitigation
        if (UrlUtils.isAbsoluteUrl(dest)) {
            try {
                URL destURL = new URL(dest);
                URL srcURL = new URL(new SourceURLHelper().generateAbsoluteURL(request, ""));
                String destAuth = destURL.getAuthority();

                if (destAuth != null && !destAuth.equalsIgnoreCase(srcURL.getAuthority()) || destAuth == null) {
                    // authorities do not match, spoof!
                    dest = "";
                }
            } catch (MalformedURLException e) {
                // malformed URL, the destination cannot be verified and is discarded
                _logger.debug("malformed URL, discarding destination.", e);
                dest = "";
            }
        }

        if (!StringUtils.isEmpty(dest)) {
            // Example: "/ctx/login?error" gets "&src_url=..." while "/ctx/login" gets
            // "?src_url=...".
            if (contextURL.indexOf('?') > 0) {
                redirectURLSB.append("&");
            } else {
                redirectURLSB.append("?");
            }

            redirectURLSB.append("src_url");
            redirectURLSB.append("=");
            try {
                redirectURLSB.append(URLEncoder.encode(dest, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the URL ends with "src_url=" and no value.
                _logger.debug("unsupportedEncoding attempted: UTF-8", e);
            }
        }
        return redirectURLSB.toString();
    }
}
