/*
 * Cancels an issued token named in a WS-Trust cancel request. It reads the token id from
 * CancelTarget/SecurityTokenReference/Reference/@URI and deletes that token from the injected
 * TokenStore. It then revokes the current Spring Security authentication when that authentication
 * is revocable. The reply is a RequestSecurityTokenResponse holding an empty
 * RequestedTokenCancelled element. A missing id or a session mismatch is thrown as a client-side
 * TrustException, and setTokenStore must run before cancel.
 */
package com.ralnoro.svcs.authentication.webservice.impl.token.cancel;

import com.ralnoro.svcs.authentication.token.MismatchedSessionException;
import com.ralnoro.svcs.authentication.token.TokenStore;
import com.ralnoro.svcs.authentication.webservice.impl.Constants;
import com.ralnoro.svcs.authentication.webservice.impl.TrustException;
import com.ralnoro.svcs.security.authentication.web.RevokableAuthentication;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.log4j.Logger;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class TokenCancelerImpl
    implements TokenCanceler
{
	private final static Logger LOGGER = Logger.getLogger(TokenCancelerImpl.class);
	
    /**
     * Set through setTokenStore; cancel uses it without a null check, so it must be set first.
     */
    private TokenStore _tokenStore;

    public void setTokenStore(TokenStore tokenStore)
    {
        this._tokenStore = tokenStore;
    }

    public OMElement cancel(OMElement payloadElement)
        throws TrustException
    {
        OMElement cancelResponse = null;
        // Read once, so the entry and exit debug lines follow the same decision.
        boolean isDebug = LOGGER.isDebugEnabled();
        
        if (isDebug)
        	LOGGER.debug("Entered " + TokenCancelerImpl.class.getName() + ".");
        
		OMElement targetElement = payloadElement.getFirstChildWithName(Constants.CANCELTARGET_QNAME);
        if (targetElement == null)
        {
            TrustException ex = new TrustException();
            ex.setClientFault(true);
            ex.setFaultString(TrustException.INVALID_REQUEST + " CancelTarget element not found.");
            throw ex;
        }

        // Each level is optional. If SecurityTokenReference, Reference or its URI attribute is
        // absent, id stays null and the request is rejected in the else branch below, not here.
        String id = null;
        OMElement secTokenRefElement = targetElement.getFirstChildWithName(Constants.SECURITY_TOKEN_REFERENCE_QNAME);
        if (secTokenRefElement != null)
        {
        	OMElement refElement = secTokenRefElement.getFirstChildWithName(Constants.REFERENCE_QNAME);
            if (refElement != null)
            {
                OMAttribute uri = refElement.getAttribute(Constants.URI_QName);
                // The attribute value is used verbatim as the store key, e.g. URI="abc" deletes
                // token "abc"; no leading character is stripped.
                if (uri != null)
                    id = uri.getAttributeValue();
            }
        }

        if (id != null)
        {
            try
            {
                // Deletion runs before revocation, so when the store rejects the session, the
                // thrown fault leaves the current authentication untouched.
                _tokenStore.delete(id);
            }
            catch(MismatchedSessionException e)
            {
                String message = "Error deleting token: currently authenticated session " +
                	"did not match session associated with id " + id;
                LOGGER.error(message);
                TrustException ex = new TrustException();
                ex.setClientFault(true);
                ex.setFaultString(message);
                throw ex;
            }
            // Only a RevokableAuthentication is revoked; any other or absent authentication is
            // left as is, and the cancel still succeeds.
            SecurityContext context = SecurityContextHolder.getContext();
            if (null != context)
            {
                Authentication authentication = context.getAuthentication();
                if (authentication instanceof RevokableAuthentication)
                {
                    ((RevokableAuthentication) authentication).revoke();
                }
            }
        }
        else
        {
            TrustException ex = new TrustException();
            ex.setClientFault(true);
            ex.setFaultString(TrustException.INVALID_REQUEST + " Token reference " +
            	"identifier could not be determined.");
            throw ex;
        }

        OMFactory omFactory = payloadElement.getOMFactory();

        // Built with the payload's own factory, so the response uses the same object model
        // implementation as the request.
        cancelResponse = omFactory.createOMElement(Constants.REQUEST_SECURITY_TOKEN_RESPONSE_QNAME);
        cancelResponse.declareNamespace(Constants.WST_NS_05_02, Constants.WST_PREFIX);

        OMElement canceledElement = omFactory.createOMElement(Constants.REQUESTED_TOKEN_CANCELED_QNAME);
        cancelResponse.addChild(canceledElement);

        if (isDebug)
        	LOGGER.debug("Exited " + TokenCancelerImpl.class.getName() + ".");
        
        return cancelResponse;
    }
    
}
