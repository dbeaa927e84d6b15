/*
 * Receives WS-Trust RequestSecurityToken messages and routes them by the text of their RequestType
 * child. Issue requests go to the token issuer, Renew to the renewer and Cancel to the canceler.
 * This happens only after the Spring Security context shows a non-anonymous authentication.
 * Validate and unknown request types are rejected as client faults. A TrustException from the
 * handlers passes through unchanged. Any other exception is wrapped in a new TrustException that
 * is not marked as a client fault.
 */
package com.ralnoro.svcs.authentication.webservice.spring.endpoint;

import com.ralnoro.svcs.authentication.webservice.impl.Constants;
import com.ralnoro.svcs.authentication.webservice.impl.TrustException;
import com.ralnoro.svcs.authentication.webservice.impl.token.cancel.TokenCancelerImpl;
import com.ralnoro.svcs.authentication.webservice.impl.token.issue.TokenIssuer;
import com.ralnoro.svcs.authentication.webservice.impl.token.renew.TokenRenewer;
import com.ralnoro.svcs.commons.webservice.impl.endpoint.AbstractAxiomEndpoint;

import org.apache.axiom.om.OMElement;
import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
* An Axiom-based implementation of the WS-Trust RequestSecurityToken service.
*/
public class RequestSecurityTokenAxiomEndpoint extends AbstractAxiomEndpoint {
   
    private final static Logger LOGGER = Logger.getLogger(RequestSecurityTokenAxiomEndpoint.class);

    /**
     * The issuer and renewer are each asked supports before they handle a request; the canceler is
     * called without such a check.
     */
    private TokenIssuer _tokenIssuer;
    private TokenCancelerImpl _tokenCanceler;
    private TokenRenewer _tokenRenewer;
    /**
     * Decides whether the current authentication counts as anonymous; the default can be replaced
     * through the setter.
     */
    private AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();

    public void setTokenIssuer(TokenIssuer tokenIssuer) 
    {
        _tokenIssuer = tokenIssuer;
    }
    
    public void setTokenCanceler(TokenCancelerImpl tokenCanceler) {
        _tokenCanceler = tokenCanceler;
    }
    
    public void setTokenRenewer(TokenRenewer tokenRenewer) {
        _tokenRenewer = tokenRenewer;
    }
    
    public void setTrustResolver(AuthenticationTrustResolver trustResolver) {
        this.trustResolver = trustResolver;
    }

    public OMElement invokeInternal(OMElement payloadElement)
    throws Exception
    {        
        OMElement responseElement = null;
        
        // Authentication is checked before the payload is read, so an unauthenticated caller gets
        // the same fault whatever the request holds. A null context, a null authentication and an
        // anonymous authentication are all rejected.
        SecurityContext context = SecurityContextHolder.getContext();
        if(context == null || context.getAuthentication() == null || trustResolver.isAnonymous(context.getAuthentication())) {
            TrustException ex = new TrustException("Failed authentication.");
            ex.setClientFault(true);
            // The fault string, not the constructor message, is what the exception resolver puts
            // into the SOAP fault.
            ex.setFaultString("Failed authentication. Security context was not available.");
            throw ex;
        }
        
        boolean isDebugEnabled = LOGGER.isDebugEnabled();
        
        try {
            // Only a direct child named RequestType is accepted.
            OMElement requestTypeElement = payloadElement.getFirstChildWithName(Constants.REQUESTTYPE_QNAME);
            if (requestTypeElement == null) {
                TrustException ex = new TrustException();
                ex.setFaultString("Invalid request. RequestType element not found.");
                ex.setClientFault(true);
                throw ex; 
            }
            // The text is compared exactly below, so a value with extra whitespace matches no
            // branch and ends as an invalid request.
            String requestType = requestTypeElement.getText();
    
            if("http://schemas.xmlsoap.org/ws/2005/02/trust/Issue".equals(requestType)) {
                if(isDebugEnabled) {
                    LOGGER.debug("RequestType is Issue.");
                }
                
                // A false result is reported as a failed authentication and a client fault, and
                // the issuer is not called.
                if(! _tokenIssuer.supports(payloadElement)) {
                    TrustException ex = new TrustException("Failed authentication.");
                    ex.setClientFault(true);
                    ex.setFaultString("Failed authentication. Could not issue token for given authentication type");
                    throw ex;
                }

                responseElement = _tokenIssuer.issue(payloadElement);
            }
            else if("http://schemas.xmlsoap.org/ws/2005/02/trust/Renew".equals(requestType)) {
                if(isDebugEnabled) {
                    LOGGER.debug("RequestType is Renew.");
                }
                
                if(! _tokenRenewer.supports(payloadElement)) {
                    TrustException ex = new TrustException("Failed authentication.");
                    ex.setClientFault(true);
                    ex.setFaultString("Failed authentication. Could not renew token for given authentication type");
                    throw ex;
                }
                
                responseElement = _tokenRenewer.renew(payloadElement);
            }
            else if("http://schemas.xmlsoap.org/ws/2005/02/trust/Cancel".equals(requestType)) {
                if(isDebugEnabled) {
                    LOGGER.debug("RequestType is Cancel");
                }
                
                // Cancel requests reach the canceler without any supports check.
                responseElement = _tokenCanceler.cancel(payloadElement);
            }
            else if("http://schemas.xmlsoap.org/ws/2005/02/trust/Validate".equals(requestType)) {
                // Validate requests are not supported by this service
                if(isDebugEnabled) {
                    LOGGER.debug("RequestType is Validate.  This is not supported.");
                }
                TrustException ex = new TrustException();
                ex.setFaultString("Unsupported request.");
                ex.setClientFault(true);
                throw ex; 
            }
            else {
                // The raw request type is logged before the generic client fault is thrown.
                LOGGER.error("Invalid RequestType: " + requestType);
                TrustException ex = new TrustException();
                ex.setFaultString("Invalid request.");
                ex.setClientFault(true);
                throw ex;
            }
    
            return responseElement;
        }
        catch(TrustException te) {
            // Rethrown as it is so that its client-fault flag and fault string still reach the
            // fault resolver.
            throw te;
        }
        // Catch all unexpected exceptions
        catch(Exception e) {
            // Wrapped without the client flag, so unexpected errors are reported as server faults,
            // with the cause's message appended to the fault string.
            TrustException te = new TrustException(e);
            te.setFaultString("Request failed. " + e.getMessage());
            throw te;
        }
    }
   
}
