package com.ralnoro.svcs.commons.webservice.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.client.WebServiceIOException;
import org.springframework.ws.client.core.WebServiceMessageCallback;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.ws.soap.client.SoapFaultClientException;
import org.springframework.ws.soap.SoapFaultDetail;
import org.springframework.ws.soap.SoapFaultDetailElement;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;

/**
 * Calls one operation of a SOAP service for a proxy: marshals the request document with the JAXB
 * types of a context path, posts it to the service URL with the operation's SOAP action, and
 * unmarshals the answer. A SOAP fault is kept for the proxy instead of thrown: the fault detail's
 * document (a JAXBElement) when the fault has one, else a RuntimeException with the fault's text;
 * a failure to reach the service is kept as that RuntimeException. With a security token service
 * client, the call carries the security policy (a WS-Security username token) for it.
 */
public class ProxyHelper {

	private static final Logger logger = Logger.getLogger(ProxyHelper.class);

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
			return template.marshalSendAndReceive(url, request, new WebServiceMessageCallback() {
				public void doWithMessage(WebServiceMessage message) {
					((SoapMessage) message).setSoapAction(action);
					if (securityTokenServiceClient != null && securityPolicy != null) {
						securityTokenServiceClient.secure((SoapMessage) message, securityPolicy);
					}
				}
			});
		} catch (SoapFaultClientException e) {
			fault = faultDocument(e);
		} catch (WebServiceIOException e) {
			logger.error("The service at " + url + " can't be reached", e);
			fault = new RuntimeException("The service at " + url + " can't be reached: " + e.getMessage(), e);
		}
		return null;
	}

	/** The fault of the last call: a JAXBElement, a RuntimeException, or null when it succeeded. */
	public Object getFault() {
		return fault;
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
