/*
 * Builds the media-type strings that label identity resources in this REST API. Each resource has
 * a private subtype name. The public constants prefix it with "application/" to get a base type,
 * then add "+xml" or "+json" to get the two format variants. Every value is a compile-time
 * constant, so classes using them copy the text in when compiled and must be rebuilt after any
 * change here.
 */
package com.ralnoro.svcs.identity.rest.model;

/**
 * This class holds constants that are used in the implementation of the Identity Service REST API.
 */
public class IdentityRESTConstants
{
    /**
     * Full generic types that carry no resource subtype, unlike the suffix and prefix pieces
     * below, which are only useful when concatenated.
     */
    public static final String APPLICATION_XML_TYPE  = "application/xml";
    public static final String APPLICATION_JSON_TYPE = "application/json";
    /**
     * Ends in a slash, so joining it directly to a subtype name yields a complete media type with
     * no separator to add.
     */
    public static final String APPLICATION_TYPE      = "application/";
    /**
     * Suffixes added to a base type to select the XML or JSON form of the same resource.
     */
    public static final String XML_TYPE  = "+xml";
    public static final String JSON_TYPE = "+json";

    /**
     * Private subtype names that are exposed only through the derived constants below. They stay
     * string literals so that each concatenation remains a constant expression.
     */
    private static final String CREDENTIAL_PASSWORD           = "vnd.sas.identity.credential.password";
    private static final String DOMAIN                        = "vnd.sas.authentication.domain";
    private static final String IDENTITY                     = "vnd.sas.identity";
    private static final String USER                         = "vnd.sas.identity.user";
    private static final String USER_SUMMARY                 = "vnd.sas.identity.user.summary";
    private static final String USER_INTERNAL_ACCOUNT        = "vnd.sas.identity.user.internal.account";
    private static final String GROUP                        = "vnd.sas.identity.group";
    private static final String GROUP_SUMMARY                = "vnd.sas.identity.group.summary";
    private static final String GROUP_MEMBER                 = "vnd.sas.identity.group.member";
    private static final String GROUP_MEMBER_REQUEST         = "vnd.sas.identity.group.member.request";
    private static final String GROUP_MEMBERSHIP             = "vnd.sas.identity.group.membership";
    private static final String PASSWORD_REQUEST             = "vnd.sas.identity.password.request";
    private static final String PROVIDER                     = "vnd.sas.identity.provider";
    private static final String SECRET_REQUEST               = "vnd.sas.identity.secret.request";

    // Identity
    public static final String MEDIA_TYPE_IDENTITY                  = APPLICATION_TYPE + IDENTITY;
    /**
     * Worked example: MEDIA_TYPE_IDENTITY is "application/" followed by the IDENTITY subtype, and
     * appending XML_TYPE gives that same text ending in "+xml"; the JSON line ends in "+json"
     * instead.
     */
    public static final String MEDIA_TYPE_IDENTITY_XML              = MEDIA_TYPE_IDENTITY + XML_TYPE;
    public static final String MEDIA_TYPE_IDENTITY_JSON             = MEDIA_TYPE_IDENTITY + JSON_TYPE;

    // User
    public static final String MEDIA_TYPE_USER                      = APPLICATION_TYPE + USER;
    public static final String MEDIA_TYPE_USER_XML                  = MEDIA_TYPE_USER + XML_TYPE;
    public static final String MEDIA_TYPE_USER_JSON                 = MEDIA_TYPE_USER + JSON_TYPE;

    // User Summary
    public static final String MEDIA_TYPE_USER_SUMMARY              = APPLICATION_TYPE + USER_SUMMARY;
    /**
     * The summary variant is a separate subtype, not a parameter on the user type, so clients
     * match it as a different media type.
     */
    public static final String MEDIA_TYPE_USER_SUMMARY_XML          = MEDIA_TYPE_USER_SUMMARY + XML_TYPE;
    public static final String MEDIA_TYPE_USER_SUMMARY_JSON         = MEDIA_TYPE_USER_SUMMARY + JSON_TYPE;

    // User Account
    public static final String MEDIA_TYPE_USER_INTERNAL_ACCOUNT     = APPLICATION_TYPE + USER_INTERNAL_ACCOUNT;
    /**
     * The JSON partner below is the same base type with JSON_TYPE appended.
     */
    public static final String MEDIA_TYPE_USER_INTERNAL_ACCOUNT_XML = MEDIA_TYPE_USER_INTERNAL_ACCOUNT + XML_TYPE;
    public static final String MEDIA_TYPE_USER_INTERNAL_ACCOUNT_JSON= MEDIA_TYPE_USER_INTERNAL_ACCOUNT + JSON_TYPE;

    // Group
    public static final String MEDIA_TYPE_GROUP                     = APPLICATION_TYPE + GROUP;
    public static final String MEDIA_TYPE_GROUP_XML                 = MEDIA_TYPE_GROUP + XML_TYPE;
    public static final String MEDIA_TYPE_GROUP_JSON                = MEDIA_TYPE_GROUP + JSON_TYPE;

    // Group Summary
    public static final String MEDIA_TYPE_GROUP_SUMMARY             = APPLICATION_TYPE + GROUP_SUMMARY;
    /**
     * Derived from the GROUP_SUMMARY subtype, whose name extends the GROUP subtype.
     */
    public static final String MEDIA_TYPE_GROUP_SUMMARY_XML         = MEDIA_TYPE_GROUP_SUMMARY + XML_TYPE;
    public static final String MEDIA_TYPE_GROUP_SUMMARY_JSON        = MEDIA_TYPE_GROUP_SUMMARY + JSON_TYPE;

    // Group Membership
    public static final String MEDIA_TYPE_MEMBERSHIP                = APPLICATION_TYPE + GROUP_MEMBERSHIP;
    public static final String MEDIA_TYPE_MEMBERSHIP_XML            = MEDIA_TYPE_MEMBERSHIP + XML_TYPE;
    public static final String MEDIA_TYPE_MEMBERSHIP_JSON           = MEDIA_TYPE_MEMBERSHIP + JSON_TYPE;

    // Group Members
    public static final String MEDIA_TYPE_MEMBER                    = APPLICATION_TYPE + GROUP_MEMBER;
    /**
     * Also built from a GROUP-prefixed subtype, GROUP_MEMBER, even though the constant is named
     * MEMBER.
     */
    public static final String MEDIA_TYPE_MEMBER_XML                = MEDIA_TYPE_MEMBER + XML_TYPE;
    public static final String MEDIA_TYPE_MEMBER_JSON               = MEDIA_TYPE_MEMBER + JSON_TYPE;

    // Group Member Request
    public static final String MEDIA_TYPE_MEMBER_REQUEST            = APPLICATION_TYPE + GROUP_MEMBER_REQUEST;
    /**
     * The request type has its own subtype, GROUP_MEMBER_REQUEST, and is kept apart from the
     * member type above.
     */
    public static final String MEDIA_TYPE_MEMBER_REQUEST_XML        = MEDIA_TYPE_MEMBER_REQUEST + XML_TYPE;
    public static final String MEDIA_TYPE_MEMBER_REQUEST_JSON       = MEDIA_TYPE_MEMBER_REQUEST + JSON_TYPE;

    // Provider
    public static final String MEDIA_TYPE_PROVIDER                     = APPLICATION_TYPE + PROVIDER;
    /**
     * Follows the same prefix and suffix pattern as every other group.
     */
    public static final String MEDIA_TYPE_PROVIDER_XML                 = MEDIA_TYPE_PROVIDER + XML_TYPE;
    public static final String MEDIA_TYPE_PROVIDER_JSON                = MEDIA_TYPE_PROVIDER + JSON_TYPE;

    // Password Request
    public static final String MEDIA_TYPE_PASSWORD_REQUEST             = APPLICATION_TYPE + PASSWORD_REQUEST;
    /**
     * The base request type and its XML and JSON forms differ only by the appended suffix.
     */
    public static final String MEDIA_TYPE_PASSWORD_REQUEST_XML         = MEDIA_TYPE_PASSWORD_REQUEST + XML_TYPE;
    public static final String MEDIA_TYPE_PASSWORD_REQUEST_JSON        = MEDIA_TYPE_PASSWORD_REQUEST + JSON_TYPE;

    // Secret Request
    public static final String MEDIA_TYPE_SECRET_REQUEST               = APPLICATION_TYPE + SECRET_REQUEST;
    public static final String MEDIA_TYPE_SECRET_REQUEST_XML           = MEDIA_TYPE_SECRET_REQUEST + XML_TYPE;
    public static final String MEDIA_TYPE_SECRET_REQUEST_JSON          = MEDIA_TYPE_SECRET_REQUEST + JSON_TYPE;

    // Credentials
    public static final String MEDIA_TYPE_CREDENTIAL_PASSWORD          = APPLICATION_TYPE + CREDENTIAL_PASSWORD;
    /**
     * The CREDENTIAL_PASSWORD subtype is distinct from PASSWORD_REQUEST, so the two produce
     * different media types.
     */
    public static final String MEDIA_TYPE_CREDENTIAL_PASSWORD_XML      = MEDIA_TYPE_CREDENTIAL_PASSWORD + XML_TYPE;
    public static final String MEDIA_TYPE_CREDENTIAL_PASSWORD_JSON     = MEDIA_TYPE_CREDENTIAL_PASSWORD + JSON_TYPE;

    // Domain
    public static final String MEDIA_TYPE_DOMAIN                       = APPLICATION_TYPE + DOMAIN;
    /**
     * Unlike the other subtypes, the DOMAIN subtype name is not under the identity branch,
     * although the prefix and suffix rules are the same.
     */
    public static final String MEDIA_TYPE_DOMAIN_XML                   = MEDIA_TYPE_DOMAIN + XML_TYPE;
    public static final String MEDIA_TYPE_DOMAIN_JSON                  = MEDIA_TYPE_DOMAIN + JSON_TYPE;
}
