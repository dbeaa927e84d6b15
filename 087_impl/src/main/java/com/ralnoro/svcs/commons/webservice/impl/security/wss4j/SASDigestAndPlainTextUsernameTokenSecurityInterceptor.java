/*
 * Routes each incoming SOAP request to one of two delegate interceptors, depending on whether its
 * WS-Security UsernameToken carries a digest password or a plain-text one. handleRequest inspects
 * the header, records the chosen type as a message-context property and calls the matching
 * delegate. handleResponse, handleFault and afterCompletion read that property back, so the same
 * delegate sees every phase of one exchange. A request without a UsernameToken is passed on to the
 * endpoint with no delegate involved. afterPropertiesSet requires both delegates, and
 * handleRequest must run before the later phases because they depend on the stored property.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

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

public class SASDigestAndPlainTextUsernameTokenSecurityInterceptor
	implements SoapEndpointInterceptor, InitializingBean {

	private static final Logger logger = Logger.getLogger(SASDigestAndPlainTextUsernameTokenSecurityInterceptor.class);

	/**
	 * WS-Security extension namespace, used to find the Security, UsernameToken and Password
	 * elements in the header.
	 */
	private static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static final String WSSE_SECURITY_ELEMENT = "Security";
	private static final String WSSE_USERNAMETOKEN_ELEMENT = "UsernameToken";
	private static final String WSSE_PASSWORD_ELEMENT = "Password";
	private static final String WSSE_PASSWORD_TYPE_ATTR = "Type";
	/**
	 * Password Type value that marks a digest. A missing Type or any other value is treated as
	 * plain text.
	 */
	private static final String WSSE_PASSWORD_DIGEST_TYPE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest";

	/**
	 * Message-context key under which handleRequest stores the detected type for the response,
	 * fault and completion phases.
	 */
	private static final String SECURITY_TYPE_PROPERTY = "SecurityTypeProperty";
	/**
	 * The three detected types. NONE means no delegate is called at all.
	 */
	private static final int SECURITY_TYPE_NONE = 0;
	private static final int SECURITY_TYPE_PASSWORDTEXT = 1;
	private static final int SECURITY_TYPE_PASSWORDDIGEST = 2;

	/**
	 * Shared factories. getSecurityType builds a new DocumentBuilder and Transformer from them for
	 * every header element it examines.
	 */
	private DocumentBuilderFactory _docBuilderFactory = DocumentBuilderFactory.newInstance();
	private TransformerFactory _transformerFactory = TransformerFactory.newInstance();
	private SoapEndpointInterceptor _passwordDigestInterceptor;
	private SoapEndpointInterceptor _passwordTextInterceptor;

	public void setPasswordDigestInterceptor(SoapEndpointInterceptor passwordDigestInterceptor) {
		_passwordDigestInterceptor = passwordDigestInterceptor;
	}

	public void setPasswordTextInterceptor(SoapEndpointInterceptor passwordTextInterceptor) {
		_passwordTextInterceptor = passwordTextInterceptor;
	}

	/**
	 * Both delegates are required because any request may be routed to either one, and understands
	 * always consults the text delegate.
	 */
	public void afterPropertiesSet() throws Exception {

		Assert.notNull(_passwordDigestInterceptor, "passwordDigestInterceptor is required");
		Assert.notNull(_passwordTextInterceptor, "passwordTextInterceptor is required");
	}

	public boolean handleRequest(MessageContext messageContext, Object endpoint)
		throws Exception {

		// The type is stored before dispatch, so the later phases take the same branch even if a
		// delegate changes the message.
		int securityType = getSecurityType(messageContext);
		messageContext.setProperty(SECURITY_TYPE_PROPERTY, new Integer(securityType));

		if (securityType == SECURITY_TYPE_PASSWORDDIGEST) {
			if (logger.isInfoEnabled()) {
				logger.info("PasswordDigest username security token found.");
			}
			return _passwordDigestInterceptor.handleRequest(messageContext, endpoint);
		} else if (securityType == SECURITY_TYPE_PASSWORDTEXT) {
			if (logger.isInfoEnabled()) {
				logger.info("PasswordText username security token found.");
			}
			return _passwordTextInterceptor.handleRequest(messageContext, endpoint);
		} else {
			if (logger.isInfoEnabled()) {
				logger.info("No security token found.");
			}
			// Returning true lets the chain go on, so a request without a token reaches the
			// endpoint unchecked by either delegate.
			return true;
		}
	}

	public boolean handleResponse(MessageContext messageContext, Object endpoint)
		throws Exception {

		// Relies on the property set by handleRequest for this message context.
		int securityType = ((Integer) messageContext.getProperty(SECURITY_TYPE_PROPERTY)).intValue();
		if (securityType == SECURITY_TYPE_PASSWORDDIGEST) {
			if (logger.isInfoEnabled()) {
				logger.info("PasswordDigest username security token found.");
			}
			return _passwordDigestInterceptor.handleResponse(messageContext, endpoint);
		} else if (securityType == SECURITY_TYPE_PASSWORDTEXT) {
			if (logger.isInfoEnabled()) {
				logger.info("PasswordText username security token found.");
			}
			return _passwordTextInterceptor.handleResponse(messageContext, endpoint);
		} else {
			if (logger.isInfoEnabled()) {
				logger.info("No security token found.");
			}
			return true;
		}
	}

	public boolean handleFault(MessageContext messageContext, Object endpoint)
		throws Exception {

		int securityType = ((Integer) messageContext.getProperty(SECURITY_TYPE_PROPERTY)).intValue();
		if (securityType == SECURITY_TYPE_PASSWORDDIGEST) {
			if (logger.isInfoEnabled()) {
				logger.info("PasswordDigest username security token found.");
			}
			return _passwordDigestInterceptor.handleFault(messageContext, endpoint);
		} else if (securityType == SECURITY_TYPE_PASSWORDTEXT) {
			if (logger.isInfoEnabled()) {
				logger.info("PasswordText username security token found.");
			}
			return _passwordTextInterceptor.handleFault(messageContext, endpoint);
		} else {
			if (logger.isInfoEnabled()) {
				logger.info("No security token found.");
			}
			return true;
		}
	}

	public boolean understands(SoapHeaderElement header) {

		// Header understanding is always decided by the plain-text delegate, whichever delegate
		// the request is routed to.
		return _passwordTextInterceptor.understands(header);
	}

	//return SECURITY_TYPE_NONE, SECURITY_TYPE_PASSWORDTEXT, or SECURITY_TYPE_PASSWORDDIGEST
	private int getSecurityType(MessageContext messageContext)
		throws Exception {

		// Stays NONE unless some header element holds a complete Security/UsernameToken/Password
		// chain.
		int securityType = SECURITY_TYPE_NONE;
		SoapMessage soapMessage = (SoapMessage)messageContext.getRequest();
		SoapHeader header = soapMessage.getSoapHeader();
		if (header == null) {
			return securityType;
		}

		// Each header element is examined in turn until one yields a token.
		Iterator<SoapHeaderElement> iter = header.examineAllHeaderElements();
		while (iter.hasNext()) {
			SoapHeaderElement headerElement = iter.next();

			// The element is copied into a new DOM document by an identity transform, so the DOM
			// namespace lookups below can be used on it.
			Source source = headerElement.getSource();
			Document doc = _docBuilderFactory.newDocumentBuilder().newDocument();
			DOMResult domResult = new DOMResult(doc);
			_transformerFactory.newTransformer().transform(source, domResult);

			// Exactly one Security element is required. With zero or several, this header element
			// is skipped and the next one is tried.
			NodeList nodeList = doc.getElementsByTagNameNS(WSSE_NS, WSSE_SECURITY_ELEMENT);
			if (nodeList==null || nodeList.getLength() != 1) {
				continue;
			}

			Element securityElem = (Element)nodeList.item(0);
			// The search covers all descendants of Security, so a nested UsernameToken still
			// counts, but two tokens cause a skip.
			nodeList = securityElem.getElementsByTagNameNS(WSSE_NS, WSSE_USERNAMETOKEN_ELEMENT);
			if (nodeList==null || nodeList.getLength() != 1) {
				continue;
			}

			Element usernameTokenElem = (Element)nodeList.item(0);
			nodeList = usernameTokenElem.getElementsByTagNameNS(WSSE_NS, WSSE_PASSWORD_ELEMENT);
			if (nodeList==null || nodeList.getLength() != 1) {
				continue;
			}

			Element passwordElem = (Element)nodeList.item(0);
			String passwordTypeAttr = passwordElem.getAttribute(WSSE_PASSWORD_TYPE_ATTR);
			// Example: Type equal to the digest URI gives PASSWORDDIGEST. Type "...#PasswordText"
			// or no Type at all gives PASSWORDTEXT.
			if (passwordTypeAttr!=null && passwordTypeAttr.equals(WSSE_PASSWORD_DIGEST_TYPE)) {
				securityType = SECURITY_TYPE_PASSWORDDIGEST;
			} else {
				securityType = SECURITY_TYPE_PASSWORDTEXT;
			}
			// The first header element with a complete token decides the type, and later elements
			// are not examined.
			break;
		}

		return securityType;
	}

	// Spring-WS 2 ends a request here: the chosen interceptor cleans up as it does after the response.
	public void afterCompletion(MessageContext messageContext, Object endpoint, Exception ex) throws Exception {
		// Compared with equals on the raw property, so a missing property matches neither type and
		// nothing is delegated.
		Object securityType = messageContext.getProperty(SECURITY_TYPE_PROPERTY);
		if (Integer.valueOf(SECURITY_TYPE_PASSWORDDIGEST).equals(securityType)) {
			_passwordDigestInterceptor.afterCompletion(messageContext, endpoint, ex);
		} else if (Integer.valueOf(SECURITY_TYPE_PASSWORDTEXT).equals(securityType)) {
			_passwordTextInterceptor.afterCompletion(messageContext, endpoint, ex);
		}
	}
}
