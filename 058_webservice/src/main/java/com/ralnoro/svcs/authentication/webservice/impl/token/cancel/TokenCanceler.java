package com.ralnoro.svcs.authentication.webservice.impl.token.cancel;

import com.ralnoro.svcs.authentication.webservice.impl.TrustException;

import org.apache.axiom.om.OMElement;

/**
 * Cancels the token named in a cancel request and returns the response element.
 */
public interface TokenCanceler
{
	/**
	 * This is an interface for implementations which perform
	 * token cancel service functionality.
     * 
     * @param tokenCancelData - payloadElement
     * 
     * @throws TrustException on error
     */
	public OMElement cancel(OMElement tokenCancelData) throws TrustException;
}
