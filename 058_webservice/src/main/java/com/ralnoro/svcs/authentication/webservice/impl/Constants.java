/*
 * Holds the shared names for the token service's WS-Trust messages, plus default token timing.
 * These are namespace URIs and prefixes from the WS-Trust 2005/02, WS-Security secext and utility,
 * and WS-SecureConversation specs, along with local element names and the QNames built from them.
 * The canceler and issuer look for request elements by these QNames and build response elements
 * with the prefixed ones. Changing a value here therefore changes both which request elements are
 * recognised and how response elements are named and prefixed.
 */
package com.ralnoro.svcs.authentication.webservice.impl;

import javax.xml.namespace.QName;

public class Constants
{
    // Namespaces and prefixes specified in WS-* specs
    public static final String WST_NS_05_02 = "http://schemas.xmlsoap.org/ws/2005/02/trust";
    public static final String WST_PREFIX = "wst";
    public static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    public static final String WSU_PREFIX = "wsu";
    public static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    public static final String WSSE_PREFIX = "wsse";
    public static final String WSC_NS = "http://schemas.xmlsoap.org/ws/2005/02/sc";
    public static final String WSC_PREFIX = "wsc";
    
    // Security token service own namespace
    public static final String SASTRUST_NS = "http://www.ralnoro.com/xml/schema/sas-svcs/SecurityTokenService";
    
    // Request type URIs
    public static final String REQ_TYPE_ISSUE = "/Issue";
    public static final String REQ_TYPE_RENEW = "/Renew";
    public static final String REQ_TYPE_CANCEL = "/Cancel";
    public static final String REQ_TYPE_VALIDATE = "/Validate";
    
    // Attribute keys
    public static final String SECRET_KEY = "com.ralnoro.svcs.authentication.Secret";
    public static final String EXPIRED_KEY = "com.ralnoro.svcs.authentication.Expiration";
    
    // Local names
    public static final String REQUESTTYPE = "RequestType";
    public static final String RENEWTARGET = "RenewTarget";
    public static final String CANCELTARGET = "CancelTarget";
    public static final String SECURITY_TOKEN_REFERENCE = "SecurityTokenReference";
    public static final String REFERENCE = "Reference";
    public static final String URI = "URI";
    public static final String SECURITYCONTEXT = "SecurityContext";
    public static final String KEY = "Key";
    public static final String REQUEST_SECURITY_TOKEN_RESPONSE = "RequestSecurityTokenResponse";
    public static final String REQUESTED_TOKEN_CANCELED = "RequestedTokenCancelled";
    public static final String REQUESTED_SECURITY_TOKEN = "RequestedSecurityToken";
    public static final String SECURITY_CONTEXT_TOKEN = "SecurityContextToken";
    public static final String IDENTIFIER = "Identifier";
    public static final String ID = "Id";
    public static final String LIFETIME = "Lifetime";
    public static final String EXPIRES = "Expires";
    public static final String CREATED = "Created";
    public static final String REQUESTED_PROOF_TOKEN = "RequestedProofToken";
    public static final String BINARY_SECRET = "BinarySecret";
 
    // QNames
    public static final QName REQUESTTYPE_QNAME = new QName(WST_NS_05_02, REQUESTTYPE);
    public static final QName RENEWTARGET_QNAME = new QName(WST_NS_05_02, RENEWTARGET);
    public static final QName CANCELTARGET_QNAME = new QName(WST_NS_05_02, CANCELTARGET);
    public static final QName SECURITY_TOKEN_REFERENCE_QNAME = new QName(WSSE_NS, SECURITY_TOKEN_REFERENCE);
    public static final QName REFERENCE_QNAME = new QName(WSSE_NS, REFERENCE);
    /**
     * Has no namespace, so the URI attribute on wsse:Reference is matched only when it is
     * unqualified; a namespace-qualified URI attribute would not be found.
     */
    public static final QName URI_QName = new QName(URI);
    /**
     * The prefixed QNames are used to create response elements, so the written XML carries the
     * wst, wsc or wsu prefix given here.
     */
    public static final QName REQUEST_SECURITY_TOKEN_RESPONSE_QNAME = new QName(WST_NS_05_02, REQUEST_SECURITY_TOKEN_RESPONSE, WST_PREFIX);
    public static final QName REQUESTED_TOKEN_CANCELED_QNAME = new QName(WST_NS_05_02, REQUESTED_TOKEN_CANCELED, WST_PREFIX);
    public static final QName REQUESTED_SECURITY_TOKEN_QNAME = new QName(WST_NS_05_02, REQUESTED_SECURITY_TOKEN, WST_PREFIX);
    public static final QName SECURITY_CONTEXT_TOKEN_QNAME = new QName(WSC_NS, SECURITY_CONTEXT_TOKEN, WSC_PREFIX);
    public static final QName IDENTIFIER_QNAME = new QName(WSC_NS, IDENTIFIER, WSC_PREFIX);
    public static final QName LIFETIME_QNAME = new QName(WST_NS_05_02, LIFETIME, WST_PREFIX);
    public static final QName EXPIRES_QNAME = new QName(WSU_NS, EXPIRES, WSU_PREFIX);
    public static final QName CREATED_QNAME = new QName(WSU_NS, CREATED, WSU_PREFIX);
    public static final QName REQUESTED_PROOF_TOKEN_QNAME = new QName(WST_NS_05_02, REQUESTED_PROOF_TOKEN, WST_PREFIX);
    public static final QName BINARY_SECRET_QNAME = new QName(WST_NS_05_02, BINARY_SECRET, WST_PREFIX);
    public static final QName SECURITYCONTEXT_QNAME = new QName(SASTRUST_NS, SECURITYCONTEXT);
    public static final QName KEY_QNAME = new QName(SASTRUST_NS, KEY);

    // Defaults
    public static final int DEFAULT_TOKEN_EXPIRY = 15 * 60 * 1000;
    /**
     * Name under which the issuer looks up its own registered service to read the TokenExpiry
     * property.
     */
    public static final String APPLICATION_LOCK_NAME = "SecurityTokenService";
}
