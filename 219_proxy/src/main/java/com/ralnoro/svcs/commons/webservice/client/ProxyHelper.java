package com.ralnoro.svcs.commons.webservice.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecUsernameToken;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.client.WebServiceIOException;
import org.springframework.ws.client.core.WebServiceMessageCallback;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapFaultDetail;
import org.springframework.ws.soap.SoapFaultDetailElement;
import org.springframework.ws.soap.SoapHeader;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.ws.soap.client.SoapFaultClientException;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Calls one operation of a SOAP service for a proxy: marshals the request document with the JAXB
 * types of a context path, posts it to the service URL, and unmarshals the answer. The action goes
 * as the SOAP action and as the WS-Addressing action, which services map operations by. A SOAP
 * fault is kept for the proxy instead of thrown: the fault detail's document (a JAXBElement) when
 * the fault has one, else a RuntimeException with the fault's text;
 * a failure to reach the service is kept as that RuntimeException. With a security token service
 * client, the call carries the username token that the security policy asks for.
 */
public class ProxyHelper {

	private static final Logger logger = Logger.getLogger(ProxyHelper.class);

	private static final String XWSS_NS = "http://java.sun.com/xml/ns/xwss/config";

	private static final String WSA_NS = "http://www.w3.org/2005/08/addressing";

	/** The marshallers by name and context path; a JAXB context is costly to make. */
	private static final Map<String, Jaxb2Marshaller> marshallers = new ConcurrentHashMap<String, Jaxb2Marshaller>();

	private final Jaxb2Marshaller marshaller;

	private SecurityTokenServiceClient securityTokenServiceClient;

	private String securityPolicy;

	private Object fault;

	public ProxyHelper(String marshallerName, String contextPath) {
		marshaller = marshallers.computeIfAbsent(marshallerName + ":" + contextPath, key -> {
			Jaxb2Marshaller m = new Jaxb2Marshaller();
			m.setContextPath(contextPath);
			try {
				m.afterPropertiesSet();
			} catch (Exception e) {
				throw new IllegalStateException("No JAXB context for " + contextPath, e);
			}
			return m;
		});
	}

	public void setSecurityTokenServiceClient(SecurityTokenServiceClient securityTokenServiceClient) {
		this.securityTokenServiceClient = securityTokenServiceClient;
	}

	/** The classpath resource of the security policy that calls with a token service client follow. */
	public void setSecurityPolicy(String securityPolicy) {
		this.securityPolicy = securityPolicy;
	}

	/**
	 * Sends the request document; returns the answer document, or null when the service answered
	 * nothing or failed (getFault then tells why).
	 */
	public Object call(String url, final String action, Object request) {
		fault = null;
		WebServiceTemplate template = new WebServiceTemplate(marshaller);
		template.setMessageFactory(messageFactory());
		try {
			return template.marshalSendAndReceive(url, request, addressing(url, action));
		} catch (SoapFaultClientException e) {
			fault = faultDocument(e);
		} catch (WebServiceIOException e) {
			fault = unreachable(url, e);
		}
		return null;
	}

	/**
	 * Sends a request payload that is already XML, as call does; returns the answer payload as a
	 * DOM node, or null when the service answered nothing or failed (getFault then tells why).
	 */
	public Node callSource(String url, final String action, Source request) {
		fault = null;
		WebServiceTemplate template = new WebServiceTemplate(marshaller);
		template.setMessageFactory(messageFactory());
		DOMResult answer = new DOMResult();
		try {
			return template.sendSourceAndReceiveToResult(url, request, addressing(url, action), answer) ? answer.getNode() : null;
		} catch (SoapFaultClientException e) {
			fault = faultDocument(e);
		} catch (WebServiceIOException e) {
			fault = unreachable(url, e);
		}
		return null;
	}

	/** The JAXB context of this helper's marshaller. */
	public Jaxb2Marshaller getMarshaller() {
		return marshaller;
	}

	private WebServiceMessageCallback addressing(final String url, final String action) {
		return new WebServiceMessageCallback() {
			public void doWithMessage(WebServiceMessage message) {
				SoapMessage soapMessage = (SoapMessage) message;
				soapMessage.setSoapAction(action);
				// The action also goes as a WS-Addressing header, which services map operations
				// by; no header is marked mustUnderstand, so services that map by payload root
				// pass it by.
				SoapHeader header = soapMessage.getSoapHeader();
				header.addHeaderElement(new QName(WSA_NS, "Action")).setText(action);
				header.addHeaderElement(new QName(WSA_NS, "MessageID")).setText("urn:uuid:" + UUID.randomUUID());
				header.addHeaderElement(new QName(WSA_NS, "To")).setText(url);
				if (securityTokenServiceClient != null && securityPolicy != null) {
					secure((SaajSoapMessage) message);
				}
			}
		};
	}

	/** The fault of the last call: a JAXBElement, a RuntimeException, or null when it succeeded. */
	public Object getFault() {
		return fault;
	}

	/**
	 * Adds the username token of the security policy (an XWSS security configuration whose
	 * UsernameToken element says whether the password is digested) with the token service
	 * client's user and token.
	 */
	private void secure(SaajSoapMessage message) {
		try {
			boolean digest;
			try (InputStream in = ProxyHelper.class.getClassLoader().getResourceAsStream(securityPolicy)) {
				if (in == null) {
					throw new IllegalStateException("No security policy " + securityPolicy);
				}
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element token = (Element) factory.newDocumentBuilder().parse(in)
						.getElementsByTagNameNS(XWSS_NS, "UsernameToken").item(0);
				if (token == null) {
					throw new IllegalStateException("The security policy " + securityPolicy + " asks for no username token");
				}
				digest = !"false".equals(token.getAttribute("digestPassword"));
			}
			// the token is made in an envelope of its own and imported into the message's header:
			// the message's elements belong to another document than its SOAP part
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			document.appendChild(document.createElementNS(WSConstants.URI_SOAP11_ENV, "soapenv:Envelope"));
			WSSecHeader header = new WSSecHeader();
			header.insertSecurityHeader(document);
			WSSecUsernameToken usernameToken = new WSSecUsernameToken();
			usernameToken.setPasswordType(digest ? WSConstants.PASSWORD_DIGEST : WSConstants.PASSWORD_TEXT);
			usernameToken.setUserInfo(securityTokenServiceClient.getUserName(), securityTokenServiceClient.getToken());
			usernameToken.build(document, header);
			SOAPHeader soapHeader = message.getSaajMessage().getSOAPHeader();
			soapHeader.appendChild(soapHeader.getOwnerDocument().importNode(header.getSecurityHeader(), true));
		} catch (IOException | ParserConfigurationException | SAXException | WSSecurityException | SOAPException e) {
			throw new IllegalStateException("The security policy " + securityPolicy + " can't be applied", e);
		}
	}

	private static RuntimeException unreachable(String url, WebServiceIOException e) {
		logger.error("The service at " + url + " can't be reached", e);
		return new RuntimeException("The service at " + url + " can't be reached: " + e.getMessage(), e);
	}

	private Object faultDocument(SoapFaultClientException e) {
		SoapFaultDetail detail = e.getSoapFault().getFaultDetail();
		if (detail != null && detail.getDetailEntries().hasNext()) {
			SoapFaultDetailElement entry = detail.getDetailEntries().next();
			try {
				return marshaller.unmarshal(entry.getSource());
			} catch (RuntimeException notOurs) {
				logger.warn("A fault detail that the JAXB context does not know", notOurs);
			}
		}
		return new RuntimeException(e.getFaultStringOrReason());
	}

	private static SaajSoapMessageFactory messageFactory() {
		SaajSoapMessageFactory factory = new SaajSoapMessageFactory();
		factory.afterPropertiesSet();
		return factory;
	}
}
