package com.ralnoro.svcs.authentication.webservice.impl.token.issue;

import com.ralnoro.svcs.authentication.webservice.impl.TrustException;

import org.apache.axiom.om.OMElement;

/**
 * issue builds the token response for a request payload; supports reports whether this issuer
 * handles that payload.
 */
public interface TokenIssuer
{
    /**
	 * This is an interface for implementations which perform 
     * token issue service functionality.
     * 
     * @param payloadElement required
     *  
     * @return OMElement
     * 
     * @throws TrustException on error
     */
    public OMElement issue(OMElement payloadElement)
        throws TrustException;
    
    /**
     * 
     * @param payloadElement
     * @return boolean indicating support level
     */
    public boolean supports(OMElement payloadElement);

}
