/*
 * Stand-in for the platform's REST constants: the response headers of a collection body.
 */
package com.ralnoro.commons.rest.util;

import org.springframework.http.HttpHeaders;

public final class RESTConstants
{
    /** The media type of a collection in JSON. */
    public static final String COLLECTION_JSON = "application/vnd.sas.collection+json";

    /** Headers that mark a body as a collection in JSON. */
    public static final HttpHeaders COLLECTION_JSON_HEADER;

    static
    {
        HttpHeaders headers = new HttpHeaders();
        headers.set(HttpHeaders.CONTENT_TYPE, COLLECTION_JSON);
        COLLECTION_JSON_HEADER = HttpHeaders.readOnlyHttpHeaders(headers);
    }

    private RESTConstants()
    {
    }
}
