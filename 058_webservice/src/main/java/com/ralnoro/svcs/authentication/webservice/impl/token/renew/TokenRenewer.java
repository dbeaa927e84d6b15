package com.ralnoro.svcs.authentication.webservice.impl.token.renew;

import com.ralnoro.svcs.authentication.webservice.impl.TrustException;

import org.apache.axiom.om.OMElement;

/**
 * Callers are expected to check supports before calling renew. The endpoint answers a Renew
 * request with a client fault when supports returns false.
 */
public interface TokenRenewer {

	/**
	 * Responsible for using the Payload Element to process a Renew Request, 
	 * returning the RequestSecurityTokenResponse element
	 * 
	 * @param payloadElement
	 * @return RequestSecurityTokenResponse Element
	 * @throws TrustException
	 */
	public abstract OMElement renew(OMElement payloadElement) throws TrustException;

	/**
	 * Returns true if the {@link TokenRenewer} understands the parameters requested by the
	 * Payload Element
	 * 
	 * @param payload used to determine if the {@link TokenRenewer} is capable of processing the request
	 * @return a boolean indicating if the {@link TokenRenewer} understands the payload parameters
	 */
	public abstract boolean supports(OMElement payload);

}
