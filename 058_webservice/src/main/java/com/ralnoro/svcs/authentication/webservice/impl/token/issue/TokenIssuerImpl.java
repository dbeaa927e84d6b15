/*
 * Answers a WS-Trust issue request with a RequestSecurityTokenResponse. Its children, in order,
 * are a RequestedSecurityToken wrapping a SecurityContextToken, a Lifetime with Created and
 * Expires, and a RequestedProofToken holding the token's secret. The expiry is the earlier of the
 * client's requested Expires and now plus the registry-configured limit. The token comes from the
 * TokenStore, and its session id fills the Identifier last because it is only known after issuing.
 * Both setters must run before issue.
 */
package com.ralnoro.svcs.authentication.webservice.impl.token.issue;

import com.ralnoro.entities.GUID;
import com.ralnoro.svcs.authentication.token.Token;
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
import org.apache.ws.security.util.XmlSchemaDateFormat;

public class TokenIssuerImpl
    implements TokenIssuer
{
    /**
     * Consulted on every issue call for the TokenExpiry property of the service named by
     * Constants.APPLICATION_LOCK_NAME.
     */
    protected ServiceRegistryInterface serviceRegistry;
    protected TokenStore tokenStore;

    public void setTokenStore(TokenStore tokenStore)
    {
        this.tokenStore = tokenStore;
    }
    
    public void setServiceRegistry(ServiceRegistryInterface serviceRegistry)
    {
        this.serviceRegistry = serviceRegistry;
    }
    
    public OMElement issue(OMElement payloadElement)
        throws TrustException
    {
        OMFactory omFactory = payloadElement.getOMFactory();

        OMElement issueResponse = omFactory.createOMElement(Constants.REQUEST_SECURITY_TOKEN_RESPONSE_QNAME);
        issueResponse.declareNamespace(Constants.WST_NS_05_02, Constants.WST_PREFIX);

        OMElement requestedSecTokenElement = omFactory.createOMElement(Constants.REQUESTED_SECURITY_TOKEN_QNAME);

        issueResponse.addChild(requestedSecTokenElement);
        
        OMElement secContextTokenElement = omFactory.createOMElement(Constants.SECURITY_CONTEXT_TOKEN_QNAME);
        
        // DO NOT change the prefix here or in namespace declarations. 
        OMNamespace ns = omFactory.createOMNamespace(Constants.WSU_NS, Constants.WSU_PREFIX);
        // Each issued token gets a fresh wsu:Id of the form sctId- followed by a new GUID.
        OMAttribute attr = omFactory.createOMAttribute(Constants.ID, ns, "sctId-" + GUID.newGUID());
        secContextTokenElement.addAttribute(attr);
        
        secContextTokenElement.declareNamespace(Constants.WSC_NS, Constants.WSC_PREFIX);
        secContextTokenElement.declareNamespace(Constants.WSU_NS, Constants.WSU_PREFIX);

        requestedSecTokenElement.addChild(secContextTokenElement);
        
        // Added empty here; its text is set from the token's session id at the end, once the store
        // has issued the token.
        OMElement identifierElement = omFactory.createOMElement(Constants.IDENTIFIER_QNAME);

        secContextTokenElement.addChild(identifierElement);        

        // get times
        Date expiresTime = null;
        // Taken once and reused for the past-expiry check, the server cap and the Created text, so
        // all three agree.
        Date createdTime = new Date(); // current time
        
        DateFormat zulu = new XmlSchemaDateFormat();        

        // see if client sent their own expiration time
        OMElement lifeTimeElement = payloadElement.getFirstChildWithName(Constants.LIFETIME_QNAME);
        if (lifeTimeElement != null)
        {
            OMElement expiresElement = lifeTimeElement.getFirstChildWithName(Constants.EXPIRES_QNAME);
            if (expiresElement != null)
            {
                String strExpiresTime = expiresElement.getText();
                // Null or empty text falls through to the server-side default below.
                if (strExpiresTime == null || strExpiresTime.length() == 0)
                {
                    // do nothing.  The request gets handled using server-side defaults
                }
                else
                {
                    try
                    {
                        // throws if it can't parse
                        expiresTime = zulu.parse(strExpiresTime);
                    }
                    catch(Exception e)
                    {
                        // Any parse error becomes a client fault that keeps the original exception
                        // as its cause.
                        TrustException ex = new TrustException(e);
                        ex.setClientFault(true);
                        ex.setFaultString(TrustException.INVALID_REQUEST + " Lifetime expiration " +
                        	"could not be parsed.");
                        throw ex;
                    }

                    // An Expires equal to now passes; only a strictly earlier time is rejected as
                    // expired data.
                    if (expiresTime.getTime() < createdTime.getTime())
                    {
                        TrustException trustException = new TrustException();
                        trustException.setClientFault(true);
                        trustException.setFaultString(TrustException.EXPIRED_DATA + " Expires time is in the past.");
                        throw trustException;
                    }
                }
            }
        }

        // see what server-side expiration time allows
        // 1. set to default
        int tokenExpiry = Constants.DEFAULT_TOKEN_EXPIRY; // 15 minutes
        
        // If the registry returns no service, the 900000 ms default stays in force.
        RegisteredService service = this.serviceRegistry.getService(Constants.APPLICATION_LOCK_NAME);
        if (service != null)
        {
            // 2. then adjust if the service defines the property (in seconds)
            String strTokenExpiry = service.getProperty("TokenExpiry");
            if (strTokenExpiry != null)
            {
                try
                {
                    // TokenExpiry is in seconds, so "600" becomes 600000 ms. A non-numeric value
                    // lands in the catch and keeps the default.
                    int i = Integer.parseInt(strTokenExpiry);
                    tokenExpiry = i * 1000;
                }
                catch (NumberFormatException nfe)
                {
                    // just leave the tokenExpiry as it was...
                }
            }
        }

        // see what is max allowed
        Date configExpiresTime = new Date();
        configExpiresTime.setTime(createdTime.getTime() + tokenExpiry);
        
        // choose shorter of client or server requested
        if (expiresTime == null)
        {
            expiresTime = configExpiresTime;
        }
        else
        {
            // Example with a 600-second limit and created at 12:00:00: a client Expires of 12:30
            // is cut to 12:10, while 12:05 is kept as sent.
            if (expiresTime.getTime() > configExpiresTime.getTime())
            {
                // client wants token to expire too late
                expiresTime = configExpiresTime;
            }
            // otherwise, the chosen time requested by client is used
        }

        // create LifeTime element
        lifeTimeElement = omFactory.createOMElement(Constants.LIFETIME_QNAME);

        // lifeTimeElement now points to a new response element instead of the request's. Created
        // and Expires are written with the same XML Schema date format that parsed the client's
        // value.
        OMElement createdElement = omFactory.createOMElement(Constants.CREATED_QNAME);
        createdElement.setText(zulu.format(createdTime));
        createdElement.declareNamespace(Constants.WSU_NS, Constants.WSU_PREFIX);
        lifeTimeElement.addChild(createdElement);

        OMElement expiresElement = omFactory.createOMElement(Constants.EXPIRES_QNAME);
        expiresElement.setText(zulu.format(expiresTime));          
        expiresElement.declareNamespace(Constants.WSU_NS, Constants.WSU_PREFIX);
        lifeTimeElement.addChild(expiresElement);

        // Appended after RequestedSecurityToken and before RequestedProofToken, which fixes the
        // child order of the response.
        issueResponse.addChild(lifeTimeElement);

        // The store issues the token with the chosen expiry in epoch milliseconds. A token without
        // a session id means no security context. That fault stays a server fault because the
        // client flag is not set, and the partly built response is dropped.
        Token token = this.tokenStore.issue(expiresTime.getTime());
        if (null == token.getSessionId())
        {
            TrustException ex = new TrustException();
            ex.setFaultString(TrustException.FAILED_AUTHENTICATION + " No security context is available.");
            throw ex;
        }

        // Create wst:RequestedProofToken element
        OMElement reqProofTokenElement = omFactory.createOMElement(Constants.REQUESTED_PROOF_TOKEN_QNAME);

        issueResponse.addChild(reqProofTokenElement);

        OMElement binarySecretElement = omFactory.createOMElement(Constants.BINARY_SECRET_QNAME);
        binarySecretElement.setText(token.getSecret());          
        reqProofTokenElement.addChild(binarySecretElement);
        
        // Fills the Identifier created earlier inside the SecurityContextToken.
        identifierElement.setText(token.getSessionId());          

        return issueResponse;
    }
    
    /**
     * Returns true for any payload without inspecting it.
     */
    @Override
    public boolean supports(OMElement payloadElement)
    {
        // all messages are supported
        return true;
    }

}
