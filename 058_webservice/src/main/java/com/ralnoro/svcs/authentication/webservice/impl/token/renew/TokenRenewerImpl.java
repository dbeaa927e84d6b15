/*
 * Renews a WS-Trust security context token. It reads the token id from the request's RenewTarget
 * reference and looks up that token's secret in the token store. It then builds a
 * RequestSecurityTokenResponse holding a new SecurityContextToken with the same identifier, a
 * Lifetime, and a RequestedProofToken carrying the secret. The expiry is the client's requested
 * Expires, capped at now plus the registry's TokenExpiry setting, or fifteen minutes when that
 * setting is absent or not a number. Both setters must be called before renew, and every request
 * error is raised as a TrustException marked as a client fault.
 */
package com.ralnoro.svcs.authentication.webservice.impl.token.renew;

import com.ralnoro.entities.GUID;
import com.ralnoro.svcs.authentication.token.MismatchedSessionException;
import com.ralnoro.svcs.authentication.token.TokenStore;
import com.ralnoro.svcs.authentication.webservice.impl.Constants;
import com.ralnoro.svcs.authentication.webservice.impl.TrustException;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import java.text.DateFormat;
import java.util.Date;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.log4j.Logger;
import org.apache.ws.security.util.XmlSchemaDateFormat;

public class TokenRenewerImpl implements TokenRenewer {    

    private static final Logger LOGGER = Logger.getLogger(TokenRenewerImpl.class);
    /**
     * Supplies the secret for the id through getToken and receives the new expiry through
     * updateExpiration; renew uses it without a null check, so it must be set first.
     */
    protected TokenStore tokenStore;
    /**
     * Queried on every renew for the "SecurityTokenService" entry; must be set before renew is
     * called.
     */
    protected ServiceRegistryInterface serviceRegistry;
    
    public void setTokenStore(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    public void setServiceRegistry(ServiceRegistryInterface serviceRegistry) {
        this.serviceRegistry = serviceRegistry;
    }
    

	public OMElement renew(OMElement payloadElement)
    throws TrustException
    {   
        OMElement renewResponse = null;
        // Read once so the entry and exit debug messages agree even if the log level changes
        // during the call.
        boolean isDebug = LOGGER.isDebugEnabled();
        
        if(isDebug) {
            LOGGER.debug("Entered " + TokenRenewerImpl.class.getName() + ".renew");
        }
        
        // Only direct children of the payload are searched, so a RenewTarget nested deeper is not
        // found.
        OMElement targetElement = payloadElement.getFirstChildWithName(Constants.RENEWTARGET_QNAME);
        if(targetElement == null) {
            TrustException ex = new TrustException();
            ex.setClientFault(true);
            ex.setFaultString("Invalid request. RenewTarget element not found.");
            throw ex;
        }
        
        // The id comes from RenewTarget, then SecurityTokenReference, then Reference, then its URI
        // attribute; a missing level anywhere leaves id null. The value is used as it is, both as
        // the store key and as the Identifier text in the response.
        String id = null;
        // Have the client send back their SecurityTokenReference
        OMElement secTokenRefElement = targetElement.getFirstChildWithName(Constants.SECURITY_TOKEN_REFERENCE_QNAME);
        if (secTokenRefElement != null) {
            OMElement refElement = secTokenRefElement.getFirstChildWithName(Constants.REFERENCE_QNAME);
            if (refElement != null) {
                OMAttribute uri = refElement.getAttribute(Constants.URI_QName);
                if (uri != null) {
                    id = uri.getAttributeValue();
                } 
            }
        }
        
        if(id == null) {
            TrustException ex = new TrustException();
            ex.setClientFault(true);
            ex.setFaultString("Invalid request. Token reference identifier could not be determined.");
            throw ex;
        }
        // The secret is fetched before any lifetime handling and is later returned as the
        // BinarySecret.
        String secret = tokenStore.getToken(id).getSecret();

        //Prepare renewed token response
        OMFactory omFactory = payloadElement.getOMFactory();
        
        // Built with the request's own factory so the response uses the same object model
        // implementation as the payload.
        renewResponse = omFactory.createOMElement(Constants.REQUEST_SECURITY_TOKEN_RESPONSE_QNAME);
        renewResponse.declareNamespace("http://schemas.xmlsoap.org/ws/2005/02/trust", "wst");
        
        OMElement requestedSecTokenElement = omFactory.createOMElement(Constants.REQUESTED_SECURITY_TOKEN_QNAME);
        renewResponse.addChild(requestedSecTokenElement);
        
        OMElement secContextTokenElement = omFactory.createOMElement(Constants.SECURITY_CONTEXT_TOKEN_QNAME);
        OMNamespace ns = omFactory.createOMNamespace("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "wsu");
        // Each renewal gets a fresh Id attribute, while the Identifier child below keeps the
        // original id.
        OMAttribute attr = omFactory.createOMAttribute("Id", ns, "sctId-" + GUID.newGUID());
        secContextTokenElement.addAttribute(attr);
        secContextTokenElement.declareNamespace("http://schemas.xmlsoap.org/ws/2005/02/sc", "wsc");
        secContextTokenElement.declareNamespace("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "wsu");
        requestedSecTokenElement.addChild(secContextTokenElement);
        
        OMElement identifierElement = omFactory.createOMElement(Constants.IDENTIFIER_QNAME);
        identifierElement.setText(id);
        secContextTokenElement.addChild(identifierElement);
        
        // Determine expiration time.
        Date renewalTime = new Date();
        // Stays null unless the client sends a non-empty Expires; null later selects the
        // configured expiry.
        Date expiresTime = null;
        // One formatter parses the client's Expires and also formats the Created and Expires
        // values sent back.
        DateFormat zulu = new XmlSchemaDateFormat();
        
        // Lifetime is read from the payload's top level, not from inside RenewTarget.
        OMElement lifeTimeElement = payloadElement.getFirstChildWithName(Constants.LIFETIME_QNAME);     
        if(lifeTimeElement != null) {
            OMElement expiresElement = lifeTimeElement.getFirstChildWithName(Constants.EXPIRES_QNAME);
            if (expiresElement != null) {
                String strExpiresTime = expiresElement.getText();
                if(strExpiresTime != null && strExpiresTime.length() > 0) {                    
                    try {
                        expiresTime = zulu.parse(strExpiresTime);
                    }
                    catch(Exception e) {
                        // Any parse failure becomes a client fault, with the original exception
                        // kept as the cause.
                        TrustException ex = new TrustException(e);
                        ex.setClientFault(true);
                        ex.setFaultString("Invalid request. Lifetime expiration could not be parsed.");
                        throw ex;
                    }
                    
                    // Only times strictly before the renewal instant are rejected; an Expires
                    // equal to now is accepted.
                    if(expiresTime.getTime() < renewalTime.getTime()) {
                        TrustException ex = new TrustException();
                        ex.setClientFault(true);
                        ex.setFaultString("Expired data. Expires time is in the past.");
                        throw ex;
                    }
                }
            }
        }
                
        // Renewed time should not exceed default timeout for renewed token
        int tokenExpiry = 900000; // fifteen minutes
        RegisteredService service = serviceRegistry.getService("SecurityTokenService");
        if(service != null) {    
            String strTokenExpiry = service.getProperty("TokenExpiry");
            if(strTokenExpiry != null) {        
                try {
                    // TokenExpiry is in seconds, so "600" gives 600000 ms; a non-numeric value
                    // leaves the 900000 ms (fifteen minute) default.
                    int i = Integer.parseInt(strTokenExpiry);
                    tokenExpiry = i*1000;//Once converted represents timeout length in ms
                } 
                catch(NumberFormatException nfe) {
                    //Ignore and use default.
                }
            }        
        }
        Date configExpiresTime = new Date();
        // The upper bound is the renewal instant plus tokenExpiry; the same renewalTime is also
        // used for the past check and for Created.
        configExpiresTime.setTime(renewalTime.getTime()+tokenExpiry);
        // Only use the client's requested expiration time if it is less than the configured time.
        if(expiresTime == null || expiresTime.getTime() > configExpiresTime.getTime()) {
            // With a 15 minute cap, a request for now+10min is kept, while a request for now+30min
            // or no Expires at all becomes now+15min.
            expiresTime = configExpiresTime;
        }

        // The variable is reused for a new output element, and the request's Lifetime element is
        // left unchanged.
        lifeTimeElement = omFactory.createOMElement(Constants.LIFETIME_QNAME);
        
        OMElement createdElement = omFactory.createOMElement(Constants.CREATED_QNAME);
        createdElement.setText(zulu.format(renewalTime));
        createdElement.declareNamespace("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "wsu");
        lifeTimeElement.addChild(createdElement);
        
        OMElement expiresElement = omFactory.createOMElement(Constants.EXPIRES_QNAME);
        expiresElement.setText(zulu.format(expiresTime));
        expiresElement.declareNamespace("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "wsu");
        lifeTimeElement.addChild(expiresElement);
        
        renewResponse.addChild(lifeTimeElement);
    
        try {
            // The store is updated only after every check and the Lifetime have been built, so a
            // rejected request never changes the stored expiry. A session mismatch becomes a
            // client fault, and no response is returned.
            tokenStore.updateExpiration(id, expiresTime.getTime());
        } catch(MismatchedSessionException e) {
            String message = "Failed authentication. The currently authenticated session did not match the session associated with id " + id;
            LOGGER.error(message);
            TrustException ex = new TrustException();
            ex.setClientFault(true);
            ex.setFaultString(message);
            throw ex;
        }
        
        OMElement reqProofTokenElement = omFactory.createOMElement(Constants.REQUESTED_PROOF_TOKEN_QNAME);
        renewResponse.addChild(reqProofTokenElement);
        
        OMElement binarySecretElement = omFactory.createOMElement(Constants.BINARY_SECRET_QNAME);
        // The secret read at the start is returned as plain element text.
        binarySecretElement.setText(secret);
        reqProofTokenElement.addChild(binarySecretElement);
            
        if(isDebug) {
            LOGGER.debug("Exited " + TokenRenewerImpl.class.getName() + ".renew");
        }
        return renewResponse;		
	}

	/**
	 * Accepts every payload, so the endpoint's supports check never turns away a renew sent to
	 * this class.
	 */
	public boolean supports(OMElement payload) {
	    return true;
	}

}
