/*
 * Handles GET /extras by filling the model with a return URL, the base search URL, the query
 * parameter name and a Chrome search string, then returning the "extras" view. The return URL
 * comes from the URL-decoded src_url parameter, but only when no redirect parameter is given and
 * only if the URL is relative or uses http or https. In every other case it falls back to the
 * injected default destination, passed through response.encodeURL.
 */
package com.ralnoro.svcs.dm.businessdata.search.webclient;

import com.ralnoro.svcs.dm.businessdata.search.util.Const;
import com.ralnoro.svcs.dm.businessdata.search.util.SourceURLHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Controller responsible for handling extras page requests.
 */
@Controller
@RequestMapping("/extras")
public class ExtrasController {
    
    private Logger _logger = LoggerFactory.getLogger(getClass());

    /**
     * A String bean picked by qualifier name, used as the return URL whenever src_url is not
     * accepted.
     */
    @Autowired
    @Qualifier("defaultSearchLoginSuccessDestination")
    private String _defaultLoginSuccessDestination;

    @RequestMapping(method = RequestMethod.GET)
    public String extras(Model model, HttpServletRequest  request, HttpServletResponse  response) {
        String sourceURL =calculateSourceURL(request, response);
        
        model.addAttribute("redirectURL", sourceURL);
        
        SourceURLHelper urlHelper = new SourceURLHelper();
        // One builder feeds two attributes, so baseSearchURL is read before the query template is
        // appended. For a base B, chromeSearchString becomes B + "?q=%s".
        StringBuilder searchURLBuilder = new StringBuilder(urlHelper.generateAbsoluteURL(request, "search/"));
        model.addAttribute("baseSearchURL", searchURLBuilder.toString());
        model.addAttribute("queryParameter", Const.QUERY_PARAMETER);
        
        // add parameters for Chrome OpenSearch
        searchURLBuilder.append("?");
        searchURLBuilder.append(Const.CHROME_SEARCH_PARAM);
        model.addAttribute("chromeSearchString", searchURLBuilder.toString());
        
        return "extras";
    }
    

    /**
     * Determines where to send users back to.
     * 
     * @param request the request
     * @param response the response
     * @return the decoded source URL, or the encoded default destination.
     */
    private String calculateSourceURL(HttpServletRequest request, HttpServletResponse response) {
        String sourceURL = "";
        
        // A non-empty redirect parameter skips src_url entirely, so the default destination is
        // used.
        if (StringUtils.isEmpty(request.getParameter(Const.REDIRECT_PARAMETER)) &&
                !StringUtils.isEmpty(request.getParameter(Const.SOURCE_URL_PARAMETER))) {
            try {
                sourceURL = URLDecoder.decode(request.getParameter(Const.SOURCE_URL_PARAMETER), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                _logger.debug("unable to decode source URL parameter", e);
            }
        }
        
        // The scheme is checked after URL decoding, so percent-encoded colons are already turned
        // into real ones here.
        if (!StringUtils.isEmpty(sourceURL) && !hasWebScheme(sourceURL)) {
            _logger.debug("ignoring source URL parameter with unsupported scheme");
            sourceURL = "";
        }
        
        if (StringUtils.isEmpty(sourceURL)) {
            // Only the default is passed through encodeURL; an accepted source URL is returned
            // decoded and unchanged.
            sourceURL = response.encodeURL(_defaultLoginSuccessDestination);
        }
        
        return sourceURL;
    }

    /**
     * Checks that a URL is either relative or uses the http or https scheme.
     * 
     * @param url the URL to check
     * @return true if the URL has no scheme or an http/https scheme
     */
    private static boolean hasWebScheme(String url) {
        StringBuilder sb = new StringBuilder();
        for (char c : url.toCharArray()) {
            if (c > ' ') {
                sb.append(c);
            }
        }
        String stripped = sb.toString();
        int colon = stripped.indexOf(':');
        // With no colon the URL is relative, for example "home.html".
        if (colon < 0) {
            return true;
        }
        String prefix = stripped.substring(0, colon);
        // A colon that comes after '/', '?' or '#' is part of the path, query or fragment. For
        // example, "/a:b" has the prefix "/a" and counts as relative.
        if (StringUtils.containsAny(prefix, "/?#")) {
            return true;
        }
        // Any other scheme is rejected; for example, "mailto:x" returns false.
        return "http".equalsIgnoreCase(prefix) || "https".equalsIgnoreCase(prefix);
    }

}
