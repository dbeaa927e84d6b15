package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.util.UrlEncoding;


import org.springframework.web.util.UriUtils;

public class Util {

    /**
     * The result is encoded twice, so it differs from plain URI path encoding.
     */
    public static String encodeResourceId(String identityId) {
        // Need to apply the string encoding (so '/' sequences are encoded) and then uriEncoding (so '%' sequences are encoded)
        identityId = UrlEncoding.encodePathSegment(identityId);
        return UriUtils.encodePathSegment(identityId, "UTF-8");
    }

    /**
     * Only the UrlEncoding step is reversed, so this is not the full inverse of encodeResourceId.
     */
    public static String decodeResourceId(String linkIdentityId) {
        return UrlEncoding.decodePathSegment(linkIdentityId);
    }

}
