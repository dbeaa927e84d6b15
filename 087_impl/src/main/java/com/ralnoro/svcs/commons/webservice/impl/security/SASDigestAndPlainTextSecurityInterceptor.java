/*
 * Routes each incoming SOAP request to one of two injected interceptors, based on the WS-Security
 * username token the request carries. handleRequest calls getSecurityType, which copies every SOAP
 * header element into its own DOM document and looks for a single Security, UsernameToken and
 * Password chain. The password's Type attribute then chooses digest or plain text. The chosen type
 * is stored as a message context property, and handleResponse, handleFault and afterCompletion
 * read it back so that each hands the message to the same delegate. A request with no token is
 * accepted only when securityOptional is set.
 */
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
 * An interceptor that acts as a gateway or a pass through for plain text and digest authentication.
 * 
 */
public class SASDigestAndPlainTextSecurityInterceptor implements SoapEndpointInterceptor, InitializingBean {
	private static final Logger logger = Logger.getLogger(SASDigestAndPlainTextSecurityInterceptor.class);
	
    /**
     * Security, UsernameToken and Password are matched only in this namespace, so elements with
     * the same local names in any other namespace are not found.
     */
    private static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static final String WSSE_SECURITY_ELEMENT = "Security";
    private static final String WSSE_USERNAMETOKEN_ELEMENT = "UsernameToken";
    private static final String WSSE_PASSWORD_ELEMENT = "Password";
    private static final String WSSE_PASSWORD_TYPE_ATTR = "Type";
    
    /**
     * A Password whose Type attribute equals this URI exactly is routed as a digest; any other
     * value, or no attribute at all, counts as plain text.
     */
    private static final String WSSE_PASSWORD_DIGEST_TYPE = 
                    "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest";
    
    /**
     * Message context key that carries the chosen type from handleRequest to the later callbacks
     * of the same exchange. The stored value is an Integer holding one of the three codes below.
     */
    private static final String SECURITY_TYPE_PROPERTY = "SecurityTypeProperty";
    private static final int SECURITY_TYPE_NONE = 0;
    private static final int SECURITY_TYPE_PASSWORDTEXT = 1;
    private static final int SECURITY_TYPE_PASSWORDDIGEST = 2;

    /**
     * Built once in the constructor and reused for every header element that getSecurityType
     * examines.
     */
    private DocumentBuilderFactory docBuilderFactory;
    private TransformerFactory transformerFactory;

    /**
     * Either delegate may be left null, but afterPropertiesSet demands at least one, and a request
     * that needs an absent delegate is rejected.
     */
    private SoapEndpointInterceptor passwordDigestInterceptor;
    private SoapEndpointInterceptor passwordTextInterceptor;

    /**
     * When true, a request without any usable username token passes through; when false, such a
     * request is rejected.
     */
    protected boolean securityOptional;
    
    public SASDigestAndPlainTextSecurityInterceptor() {
        docBuilderFactory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed because the lookups use getElementsByTagNameNS, which
        // matches by namespace URI; the parser does not validate against a schema.
        docBuilderFactory.setValidating(false);
        docBuilderFactory.setNamespaceAware(true);
        transformerFactory = TransformerFactory.newInstance();    	
    }


    public void setPasswordDigestInterceptor(SoapEndpointInterceptor digestInterceptor) {
        this.passwordDigestInterceptor = digestInterceptor;
    }

    public void setPasswordTextInterceptor(SoapEndpointInterceptor textInterceptor) {
        this.passwordTextInterceptor = textInterceptor;
    }

    
    public void setSecurityOptional(boolean securityOptional) {
        this.securityOptional = securityOptional;
    }
    

    public void afterPropertiesSet() throws Exception {
        // Fails bean initialisation unless at least one delegate is set. understands depends on
        // this, since it calls the text delegate whenever the digest delegate is null.
        Assert.isTrue(passwordDigestInterceptor != null || passwordTextInterceptor != null, ""); 
    }

    // implementation of SoapEndpointInterceptor
    public boolean handleRequest(MessageContext messageContext, Object endpoint) throws Exception {
    	// The type must be stored before any delegate runs, because the response, fault and
    	// completion callbacks pick their delegate from this property alone.
    	int securityType = getSecurityType(messageContext);
    	// A token whose delegate is not configured is recorded as no security and rejected, even
    	// when securityOptional is true. For example, a digest password with only the text
    	// delegate set returns false here.
    	if ((securityType == SECURITY_TYPE_PASSWORDDIGEST && passwordDigestInterceptor == null)
    			|| (securityType == SECURITY_TYPE_PASSWORDTEXT && passwordTextInterceptor == null)) {
    		messageContext.setProperty(SECURITY_TYPE_PROPERTY, new Integer(SECURITY_TYPE_NONE));
    		return false;
    	}
    	messageContext.setProperty(SECURITY_TYPE_PROPERTY, new Integer(securityType));
    	
    	if (securityType == SECURITY_TYPE_PASSWORDDIGEST) {
    		if (logger.isInfoEnabled()) {
    			logger.info("PasswordDigest Security Token found");
    		}
    		// The delegate's result becomes this interceptor's result, so a false from the
    		// delegate stops the chain just as a rejection here would.
    		return passwordDigestInterceptor.handleRequest(messageContext, endpoint);
    	} else if (securityType == SECURITY_TYPE_PASSWORDTEXT) {
    		if (logger.isInfoEnabled()) {
    			logger.info("PlainText username/password Security Token found");
    		}
    		return passwordTextInterceptor.handleRequest(messageContext, endpoint);
    	}
    	
    	if (logger.isInfoEnabled()) {
    		logger.info("No security token found.");
    	}
    	
    	// Reached only for the none type, when no delegate was involved.
    	if (securityOptional) {
    		return true; 	
    	}
    	
		return false;
	}

    public boolean handleResponse(MessageContext messageContext, Object endpoint) throws Exception {
    	// The cast unboxes the property, so handleRequest must already have stored it for this
    	// message context; the stored code picks the same delegate that handled the request.
    	int securityType = (Integer) messageContext.getProperty(SECURITY_TYPE_PROPERTY);
    	
    	if (securityType == SECURITY_TYPE_PASSWORDDIGEST) {
    		if (logger.isInfoEnabled()) {
    			logger.info("PasswordDigest Security Token found");
    		}
    		return passwordDigestInterceptor.handleResponse(messageContext, endpoint);
    	} else if (securityType == SECURITY_TYPE_PASSWORDTEXT) {
    		if (logger.isInfoEnabled()) {
    			logger.info("PlainText username/password Security Token found");
    		}
    		return passwordTextInterceptor.handleResponse(messageContext, endpoint);
    	}
		
    	if (logger.isInfoEnabled()) {
    		logger.info("No security token found.");
    	}
		
		// With no token there is no delegate to consult, so response handling simply continues.
		return true;
	}

	public boolean handleFault(MessageContext messageContext, Object endpoint) throws Exception {
    	// Like handleResponse, the stored type picks the delegate, and that delegate's handleFault
    	// decides whether fault processing continues.
    	int securityType = (Integer) messageContext.getProperty(SECURITY_TYPE_PROPERTY);
    	
    	if (securityType == SECURITY_TYPE_PASSWORDDIGEST) {
    		if (logger.isInfoEnabled()) {
    			logger.info("PasswordDigest Security Token found");
    		}
    		return passwordDigestInterceptor.handleFault(messageContext, endpoint);
    	} else if (securityType == SECURITY_TYPE_PASSWORDTEXT) {
    		if (logger.isInfoEnabled()) {
    			logger.info("PlainText username/password Security Token found");
    		}
    		return passwordTextInterceptor.handleFault(messageContext, endpoint);
    	}
		
    	if (logger.isInfoEnabled()) {
    		logger.info("No security token found.");
    	}
		
		return true;
	}
    

    /**
     * Only one delegate is asked: the digest one whenever it is set, otherwise the text one. With
     * both configured, the text delegate is never consulted.
     */
    public boolean understands(SoapHeaderElement header) {
    	if (passwordDigestInterceptor != null) {
    		return passwordDigestInterceptor.understands(header);
    	} else {
    		return passwordTextInterceptor.understands(header);
    	}
    }
    

    /**
     * Returns the code for the first header element that holds exactly one Security element, with
     * exactly one UsernameToken inside it and exactly one Password inside that. Header elements
     * that fail any step are skipped. Example: a Security element with two UsernameTokens is
     * passed over, and if no later element qualifies the result stays 0.
     */
    private int getSecurityType(MessageContext messageContext) throws Exception {
    	int securityType = SECURITY_TYPE_NONE;
    	SoapMessage soapMessage = (SoapMessage) messageContext.getRequest();

        SoapHeader header = soapMessage.getSoapHeader();
        if (header == null) {
        	return securityType;  // No header means no security token
        }

        Iterator<SoapHeaderElement> iter = header.examineAllHeaderElements();
        while (iter.hasNext()) {
            SoapHeaderElement headerElement = iter.next();
            // Each header element is copied into a fresh empty DOM document by an identity
            // transform so the namespace-aware lookups can search it. The Security element may be
            // the copied root itself or nested below it.
            Source source = headerElement.getSource();
            Document doc = docBuilderFactory.newDocumentBuilder().newDocument();
            DOMResult domResult = new DOMResult(doc);
            transformerFactory.newTransformer().transform(source, domResult);
            NodeList nodeList = doc.getElementsByTagNameNS(WSSE_NS, WSSE_SECURITY_ELEMENT);
            if (nodeList == null) {
            	continue;
            } 

            if (nodeList.getLength() != 1) {
            	continue;
            }
            
            // Get Username Token
            Element securityElem = (Element) nodeList.item(0);
            // These are descendant searches, so UsernameToken and Password are found at any depth
            // under their parent, not only as direct children.
            nodeList = securityElem.getElementsByTagNameNS(WSSE_NS, WSSE_USERNAMETOKEN_ELEMENT);
            if (nodeList == null) {
            	continue;
            }
            
            if (nodeList.getLength() != 1) {
            	continue;
            }
            
            // Get Password Element
            Element usernameTokenElem = (Element) nodeList.item(0);
            nodeList = usernameTokenElem.getElementsByTagNameNS(WSSE_NS, WSSE_PASSWORD_ELEMENT);
            if (nodeList == null) {
            	continue;
            }
            
            if (nodeList.getLength() != 1) {
            	continue;
            }

            // Digest if the password type says so, plain text otherwise
            Element passwordElem = (Element) nodeList.item(0);
            // Example: a Type equal to the digest URI gives 2; a missing attribute or a Type
            // naming plain text gives 1.
            String passwordTypeAttr = passwordElem.getAttribute(WSSE_PASSWORD_TYPE_ATTR);
            if (passwordTypeAttr != null && passwordTypeAttr.equals(WSSE_PASSWORD_DIGEST_TYPE)) {
            	securityType = SECURITY_TYPE_PASSWORDDIGEST;
            } else {
            	securityType = SECURITY_TYPE_PASSWORDTEXT;
            }
            
            // The first qualifying header element wins, and later header elements are not
            // examined.
            break;  // We have found a valid security header - break out of loop
        }
        
        return securityType;
    }

	// Spring-WS 2 ends a request here: the chosen interceptor cleans up as it does after the response.
	public void afterCompletion(MessageContext messageContext, Object endpoint, Exception ex) throws Exception {
		// Comparing with equals lets a missing property match neither branch, so nothing is
		// delegated when no type was stored or when 0 was stored.
		Object securityType = messageContext.getProperty(SECURITY_TYPE_PROPERTY);
		if (Integer.valueOf(SECURITY_TYPE_PASSWORDDIGEST).equals(securityType)) {
			passwordDigestInterceptor.afterCompletion(messageContext, endpoint, ex);
		} else if (Integer.valueOf(SECURITY_TYPE_PASSWORDTEXT).equals(securityType)) {
			passwordTextInterceptor.afterCompletion(messageContext, endpoint, ex);
		}
	}
}
