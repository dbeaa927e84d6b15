package com.ralnoro.svcs.commons.webservice.impl.security;

import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapHeader;
import org.springframework.ws.soap.SoapHeaderElement;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.ws.soap.server.SoapEndpointInterceptor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Handles interception of requests that have either a SSO ticket or
 * PasswordText credentials for authentication. The purpose of this interceptor
 * is determining which type of credentials the request holds and delegating to
 * the matching interceptor for further processing and authentication. The
 * detected type is stored as a MessageContext property so that response and
 * fault handling use the same delegate; a found SSO ticket is stored in the
 * MessageContext as well.
 */
@Deprecated
public class SASSsoAndPlainTextSecurityInterceptor implements SoapEndpointInterceptor,
        InitializingBean  {
    
    private static final Logger logger = Logger.getLogger(SASSsoAndPlainTextSecurityInterceptor.class);

    /**
     * The _NS string is the namespace of the security elements we are looking for.
     */
    private static final String WSSE_NS =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    /**
     * The _ELEMENT string is the local name of the Security element we are looking for. 
     */
    private static final String WSSE_SECURITY_ELEMENT = "Security";
    /**
     * The _ELEMENT string is the local name of the UsernameToken element we are looking for.
     */
    private static final String WSSE_USERNAMETOKEN_ELEMENT = "UsernameToken";
    /**
     * The _ELEMENT string is the local name of the Password element we are looking for.
     */
    private static final String WSSE_PASSWORD_ELEMENT = "Password";
    /**
     * The TYPE_ATTRIBUTE identifies the UsernameToken password type attribute to identify
     * whether we have PasswordText or PasswordDigest.
     */
    private static final String WSSE_PASSWORD_TYPE_ATTR = "Type";
    /**
     * The password type attribute value that marks a PasswordText password.
     */
    private static final String WSSE_PASSWORD_TEXT_TYPE =
        "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

    /**
     * SAS_NS string is SAS namespace
     */
    private static final String SAS_NS = "http://www.ralnoro.com";

    /**
     * SAS_TICKET_ELEMENT string is SAS CasTicket element
     */
    private static final String SAS_TICKET_ELEMENT = "CasTicket";
    
    /**
     * The SECURITY_TYPE_PROPERTY is used to store security type in MessageContext 
     */
    private static final String SECURITY_TYPE_PROPERTY = "SecurityTypeProperty";

    /**
     * The SECURITY_TYPE constants.
     */
    private static final int SECURITY_TYPE_NONE = 0;
    /**
     * Here 2 means SSO, while the sibling interceptors use 2 for PasswordDigest under the same
     * property name, so a value stored by one class means something different to another.
     */
    private static final int SECURITY_TYPE_PASSWORDTEXT = 1;
    private static final int SECURITY_TYPE_SSO = 2;
    
    /**
     * One factory pair per instance. A builder and transformer are created from them per header
     * element.
     */
    private DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
    private TransformerFactory transformerFactory = TransformerFactory.newInstance();
    
    /**
     * At least one delegate must be set (afterPropertiesSet). Each request is routed to exactly
     * one of them according to the detected type.
     */
    private SoapEndpointInterceptor ssoInterceptor;
    private SoapEndpointInterceptor passwordTextInterceptor;
    /**
     * When true, a request with neither a text password nor a ticket passes unauthenticated.
     */
    protected boolean securityOptional;
    
    public SASSsoAndPlainTextSecurityInterceptor()
    {
        // non-validating, namespace aware documents
        docBuilderFactory.setValidating(false);
        // Needed so the getElementsByTagNameNS lookups for the WSSE and ticket namespaces can
        // match.
        docBuilderFactory.setNamespaceAware(true);
    }
    
    public void setSsoInterceptor(SoapEndpointInterceptor ssoInterceptor)
    {
        this.ssoInterceptor = ssoInterceptor;
    }
    
    public void setPasswordTextInterceptor(SoapEndpointInterceptor passwordTextInterceptor)
    {
        this.passwordTextInterceptor = passwordTextInterceptor;
    }

    public void setSecurityOptional(boolean securityOptional)
    {
        this.securityOptional = securityOptional;
    }

    /**
     * Fails bean initialisation when neither delegate is set.
     */
    public void afterPropertiesSet() throws Exception {

        Assert.isTrue(ssoInterceptor != null || passwordTextInterceptor != null,
                     "" ); 
    }
    
    /**
     * Checks for an SSO ticket first and otherwise for a text password, then delegates
     * accordingly. With neither, the request continues only if security is optional or a remote
     * user is already known.
     */
    @Override
    public boolean handleRequest(MessageContext messageContext, Object endpoint) 
            throws Exception
    {
        int securityType = getSecurityType(messageContext);
        // A type whose delegate is not set is handled like a request without credentials.
        if ((securityType == SECURITY_TYPE_SSO && ssoInterceptor == null)
                || (securityType == SECURITY_TYPE_PASSWORDTEXT && passwordTextInterceptor == null))
        {
            securityType = SECURITY_TYPE_NONE;
        }
        // handleResponse and handleFault cast this back without a null check, so it is stored
        // before any delegate runs.
        messageContext.setProperty(SECURITY_TYPE_PROPERTY, new Integer(securityType));

        if (securityType == SECURITY_TYPE_SSO)
        {
            if(logger.isInfoEnabled()) {
                logger.info("SSO Security Ticket found");
            }
            return ssoInterceptor.handleRequest(messageContext, endpoint);
        }
        else if (securityType == SECURITY_TYPE_PASSWORDTEXT)
        {
            if(logger.isInfoEnabled()) {
                logger.info("PlainText username/password Security Token found");
            }
            return passwordTextInterceptor.handleRequest(messageContext, endpoint);
        }
        else
        {
            if(logger.isInfoEnabled()) {
                logger.info("No security token found.");
            }
        }
        if(securityOptional)
            return true;

        // an existing remote user means the request was already authenticated earlier
        if (null != SecurityUtils.getRemoteUser())
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public boolean handleResponse(MessageContext messageContext, Object endpoint) throws Exception {

        // Needs the property stored by handleRequest. With no credential found there is nothing to
        // process, so processing continues.
        int securityType = ((Integer)messageContext.getProperty(SECURITY_TYPE_PROPERTY)).intValue();
        if (securityType == SECURITY_TYPE_SSO)
        {
            if(logger.isInfoEnabled()) {
                logger.info("SSO Security Ticket found");
            }
            return ssoInterceptor.handleResponse(messageContext, endpoint);
        }
        else if (securityType == SECURITY_TYPE_PASSWORDTEXT)
        {
            if(logger.isInfoEnabled()) {
                logger.info("PlainText username/password Security Token found");
            }
            return passwordTextInterceptor.handleResponse(messageContext, endpoint);
        }
        else
        {
            if(logger.isInfoEnabled()) {
                logger.info("No security token found.");
            }
            return true;
        }
    }

    @Override
    public boolean handleFault(MessageContext messageContext, Object endpoint) throws Exception 
    {
        // Dispatches on the type stored by handleRequest. With no credential the fault continues
        // unchanged.
        int securityType = ((Integer)messageContext.getProperty(SECURITY_TYPE_PROPERTY)).intValue();
        if (securityType == SECURITY_TYPE_SSO)
        {
            if(logger.isInfoEnabled()) {
                logger.info("SSO Security Ticket found");
            }
            return ssoInterceptor.handleFault(messageContext, endpoint);
        }
        else if (securityType == SECURITY_TYPE_PASSWORDTEXT)
        {
            if(logger.isInfoEnabled()) {
                logger.info("PlainText username/password Security Token found");
            }
            return passwordTextInterceptor.handleFault(messageContext, endpoint);
        }
        else
        {
            if(logger.isInfoEnabled()) {
                logger.info("No security token found.");
            }
            return true;
        }
    }
    
    @Override
    public boolean understands(SoapHeaderElement header) {
        // Unlike the sibling interceptors, the text delegate takes precedence here. false is
        // returned only when neither delegate is set, which afterPropertiesSet rejects.
        if (null != passwordTextInterceptor)
            return passwordTextInterceptor.understands(header);
        else if (null != ssoInterceptor)
            return ssoInterceptor.understands(header);
        else
            return false; 
    }
    
    /**
     * Looks in the first header element with exactly one WSSE Security element. A UsernameToken
     * holding exactly one Password settles the result at once. Only when that is missing does the
     * search move to a single ticket element in the ticket namespace inside the same Security
     * element.
     */
    private int getSecurityType(MessageContext messageContext)
        throws Exception
    {
        int securityType = SECURITY_TYPE_NONE;
        
        // get the soap header from the request
        SoapMessage soapMessage = (SoapMessage) messageContext.getRequest();
        SoapHeader header = soapMessage.getSoapHeader();
        // A request without a SOAP header carries no credentials.
        if (header == null) {
        	return securityType;
        }
        // navigate to the Security -> UsernameToken -> Password elements
        for(Iterator iter = header.examineAllHeaderElements(); iter.hasNext();)
        {
            SoapHeaderElement headerElement = (SoapHeaderElement) iter.next();

            Source source = headerElement.getSource();
             // transform Source to Document
            Document doc = docBuilderFactory.newDocumentBuilder().newDocument();
            DOMResult domResult = new DOMResult(doc);
            transformerFactory.newTransformer().transform(source, domResult);
            
            // get Security
            NodeList nodeList = doc.getElementsByTagNameNS(WSSE_NS, WSSE_SECURITY_ELEMENT);
         
            // Zero or several Security elements: this header element is skipped.
            if (nodeList == null || nodeList.getLength() != 1)
                continue;

            Element securityElem = (Element) nodeList.item(0);
            // get UsernameToken
            nodeList = securityElem.getElementsByTagNameNS(WSSE_NS, WSSE_USERNAMETOKEN_ELEMENT);
            if (nodeList != null && nodeList.getLength() == 1)
            {
                Element usernameTokenElem = (Element) nodeList.item(0);
                // get Password
                nodeList = usernameTokenElem.getElementsByTagNameNS(WSSE_NS, WSSE_PASSWORD_ELEMENT);
                if (nodeList != null && nodeList.getLength() == 1)
                {
                    Element passwordElem = (Element) nodeList.item(0);
                    String passwordTypeAttr = passwordElem.getAttribute(WSSE_PASSWORD_TYPE_ATTR);
                    // Only an exact match with the PasswordText URI counts. Any other or absent
                    // Type leaves the result at SECURITY_TYPE_NONE.
                    if(passwordTypeAttr != null && passwordTypeAttr.equals(WSSE_PASSWORD_TEXT_TYPE))
                    {
                        securityType = SECURITY_TYPE_PASSWORDTEXT;
                    }
                    // Returns even when the type was not PasswordText, so a request with a
                    // non-text password is never checked for a ticket.
                    return securityType;
                }
            }

            //get SSO ticket
            nodeList = securityElem.getElementsByTagNameNS(SAS_NS, SAS_TICKET_ELEMENT);
            // Exactly one ticket element is required. Otherwise the scan continues with the next
            // header element.
            if (nodeList != null && nodeList.getLength() == 1)
            {
                Element ticketElem = (Element) nodeList.item(0);
                securityType = SECURITY_TYPE_SSO;
                // store the SSO ticket in the message context
                messageContext.setProperty("CasTicket", ticketElem.getTextContent());
                // The first header element carrying a ticket decides, and later ones are ignored.
                break;
            }
        }
        
        return securityType;
    }

	// Spring-WS 2 ends a request here: the chosen interceptor cleans up as it does after the response.
	public void afterCompletion(MessageContext messageContext, Object endpoint, Exception ex) throws Exception {
		Object securityType = messageContext.getProperty(SECURITY_TYPE_PROPERTY);
		if (Integer.valueOf(SECURITY_TYPE_SSO).equals(securityType)) {
			ssoInterceptor.afterCompletion(messageContext, endpoint, ex);
		} else if (Integer.valueOf(SECURITY_TYPE_PASSWORDTEXT).equals(securityType)) {
			passwordTextInterceptor.afterCompletion(messageContext, endpoint, ex);
		}
	}
}
