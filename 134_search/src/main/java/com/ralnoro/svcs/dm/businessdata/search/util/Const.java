/*
 * Holds the string and number constants shared across the search module: key suffixes, request
 * parameter names, attribute keys, search URL templates and a default length limit. It has a
 * private constructor and only static final fields, so it is never instantiated.
 */
package com.ralnoro.svcs.dm.businessdata.search.util;

public class Const 
{
    /**
     * Suffix to be appended to a search provider or result's ID to obtain its
     * corresponding icon, if any.
     */
    public static final String ICON_SUFFIX = "ICON";
    
    public static final String PROVIDER_ICON_SUFFIX = "PROVIDERICON"; 
    public static final String PROVIDER_SUMMARY_SUFFIX_SINGULAR = "SUMMARYPHRASE_SINGULAR"; 
    public static final String PROVIDER_SUMMARY_SUFFIX_PLURAL = "SUMMARYPHRASE_PLURAL"; 
    
    public static final String SOURCE_URL_PARAMETER = "src_url";
    public static final String AUTH_CHECK_PARAMETER = "authcheck";
    /**
     * Must stay "q" so that it matches the parameter name written into the OpenSearch and Chrome
     * templates below.
     */
    public static final String QUERY_PARAMETER = "q";
    public static final String SEARCH_PROVIDERS_URL_PARAMETER = "providers";
    public static final String LOGIN_FAILURE_PARAMETER = "fail";
    /**
     * ExtrasController reads src_url only while this parameter is missing or empty.
     */
    public static final String REDIRECT_PARAMETER = "redirect";
    public static final String FORM_SUCCESS_DEST_PARAMETER = "successDest";
    
    public static final String PROVIDER_AUTHENTICATION_ERRORS_KEY = "UNAUTHENTICATED_SEARCH_PROVIDERS";
    
    public static final String SAVED_REQUEST_SESSION_KEY = "SPRING_SECURITY_SAVED_REQUEST";
    
    /**
     * {searchTerms} is the OpenSearch placeholder for the user's query.
     */
    public static final String OPEN_SEARCH_PARAM = "q={searchTerms}";
    /**
     * ExtrasController appends this after "?" to the search URL, and %s stands where Chrome puts
     * the typed query.
     */
    public static final String CHROME_SEARCH_PARAM = "q=%s";

    public final static String SEARCH_USER_ROLE = "SEARCH_USER_ROLE";
    
    public static final int DEFAULT_MAX_SEARCH_LENGTH = 255;

    private Const() {}
}
