/*
 * Serves GET /extras and fills the extras view with a redirect target and the URLs a browser needs
 * to register this application's search. The redirect comes from the src_url parameter only when
 * isURLOnServer accepts it, and otherwise from an injected default. The search URLs are built from
 * the context root through SourceURLHelper.
 */
package com.ralnoro.svcs.dm.businessdata.search.webclient;

import com.ralnoro.svcs.dm.businessdata.search.util.Const;
import com.ralnoro.svcs.dm.businessdata.search.util.SourceURLHelper;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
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

@Controller
@RequestMapping(value = "/extras")
public class ExtrasController {
    private Logger _logger = LoggerFactory.getLogger(getClass());

    /**
     * Injected by bean name and used as the fallback redirect when src_url is absent, cannot be
     * decoded or is refused.
     */
    @Autowired
    @Qualifier("defaultSearchLoginSuccessDestination")
    private String _defaultLoginSuccessDestination;

    @RequestMapping(method = RequestMethod.GET)
    public String extras(Model model, HttpServletRequest request, HttpServletResponse response) {

        String sourceURL = calculateSourceURL(request, response);
        model.addAttribute("redirectURL", sourceURL);

        SourceURLHelper urlHelper = new SourceURLHelper();
        StringBuilder searchURLBuilder = new StringBuilder(urlHelper.generateAbsoluteURL(request, "search/"));
        // baseSearchURL must be read before the append below, which adds ?q=%s to the same builder
        // for the template attribute.
        model.addAttribute("baseSearchURL", searchURLBuilder.toString());
        model.addAttribute("queryParameter", Const.QUERY_PARAMETER);
        searchURLBuilder.append("?").append(Const.CHROME_SEARCH_PARAM);
        model.addAttribute("chromeSearchString", searchURLBuilder.toString());

        return "extras";
    }

    private String calculateSourceURL(HttpServletRequest request, HttpServletResponse response) {
        String sourceURL = "";

        // src_url is ignored whenever a redirect parameter is present, and a value that fails to
        // decode leaves sourceURL empty.
        if (StringUtils.isEmpty(request.getParameter(Const.REDIRECT_PARAMETER))
                && !StringUtils.isEmpty(request.getParameter(Const.SOURCE_URL_PARAMETER))) {
            try {
                sourceURL = URLDecoder.decode(request.getParameter(Const.SOURCE_URL_PARAMETER), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                _logger.debug("unable to decode source URL parameter", e);
            }
        }

        // Verify source URL (we do not support absolute URLs outside the active
        // domain/server)
        boolean isURLCheckPassed = false;
        if (!StringUtils.isEmpty(sourceURL)) {
            isURLCheckPassed = isURLOnServer(sourceURL, request.getServerName());
        }

        if (!isURLCheckPassed) {
            sourceURL = "";
        }

        // Check to see if we have a value - or use a default from config (spring
        // injection):
        if (StringUtils.isEmpty(sourceURL)) {
            // encodeURL may add a session id when cookies are not in use, while an accepted
            // src_url value gets no such encoding.
            sourceURL = response.encodeURL(_defaultLoginSuccessDestination);
        }
        return sourceURL;
    }

    private boolean isURLOnServer(String url, String serverName) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            _logger.debug("unable to parse source URL parameter", e);
            return false;
        }

        String scheme = uri.getScheme();
        // A URL with no scheme and no authority, such as /home or page?x=1, is accepted as local.
        // //other/x has an authority, so it falls through to the host check.
        if (scheme == null && uri.getRawAuthority() == null) {
            // URL with relative path on the active server
            return true;
        }
        // Schemes other than http or https, such as javascript: or ftp:, are refused.
        if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (uri.getRawUserInfo() != null) {
            return false;
        }
        String host = uri.getHost();
        return host != null && host.equals(serverName);
    }

}
