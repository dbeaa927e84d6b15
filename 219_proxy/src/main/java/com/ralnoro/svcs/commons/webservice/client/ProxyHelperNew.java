package com.ralnoro.svcs.commons.webservice.client;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The web-service client helper of the generated proxies that name their marshaller per call: it
 * sends a request document through a ProxyHelper for the JAXB context of the call and answers its
 * reply document, or throws the fault. The security policy's username token is added when a
 * security token service client is set; with security optional, calls without one go unsecured.
 * A call may also send the documents of its parameters under a request element (a service's split
 * payload); its reply is then the document under the named response element, or the reply payload
 * itself when no response element is named.
 */
public class ProxyHelperNew {

	private SecurityTokenServiceClient securityTokenServiceClient;

	private String securityPolicy;

	private boolean securityOptional;

	public void setSecurityPolicy(String securityPolicy) {
		this.securityPolicy = securityPolicy;
	}

	public void setSecurityOptional(boolean securityOptional) {
		this.securityOptional = securityOptional;
	}

	public void setSecurityTokenServiceClient(SecurityTokenServiceClient securityTokenServiceClient) {
		this.securityTokenServiceClient = securityTokenServiceClient;
	}

	/**
	 * @param marshallerName the name of the marshaller (with the context path, the JAXB context)
	 * @param contextPath the package of the request and reply types
	 * @return the reply document
	 * @throws ProxyHelperException if the service answers with a fault
	 */
	public Object call(String url, String action, Object request, String marshallerName, String contextPath)
			throws ProxyHelperException {
		ProxyHelper helper = helper(url, marshallerName, contextPath);
		Object reply = helper.call(url, action, request);
		if (helper.getFault() != null) {
			throw new ProxyHelperException(helper.getFault());
		}
		return reply;
	}

	/**
	 * @param requestElement the request element ({namespace}name) that the parameters go under
	 * @param inParamBindings the name of the marshaller of each parameter
	 * @param responseElement the response element that the reply document is under, or null
	 * @return the reply document
	 * @throws ProxyHelperException if the service answers with a fault
	 */
	public Object call(String url, String action, String requestElement, Object[] inParams, String[] inParamBindings,
			String responseElement, String marshallerName, String unmarshallerName, String contextPath)
			throws ProxyHelperException {
		ProxyHelper helper = helper(url, marshallerName, contextPath);
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().newDocument();
			QName requestName = QName.valueOf(requestElement);
			Element wrapper = request.createElementNS(requestName.getNamespaceURI(), requestName.getLocalPart());
			request.appendChild(wrapper);
			for (int i = 0; i < inParams.length; i++) {
				marshaller(inParamBindings[i], contextPath).marshal(inParams[i], new DOMResult(wrapper));
			}
			Node reply = helper.callSource(url, action, new DOMSource(request));
			if (helper.getFault() != null) {
				throw new ProxyHelperException(helper.getFault());
			}
			if (reply == null) {
				return null;
			}
			Element payload = reply instanceof Document ? ((Document) reply).getDocumentElement() : (Element) reply;
			if (responseElement != null) {
				payload = firstElement(payload);
				if (payload == null) {
					return null;
				}
			}
			return marshaller(unmarshallerName, contextPath).unmarshal(new DOMSource(payload));
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private ProxyHelper helper(String url, String marshallerName, String contextPath) {
		if (securityTokenServiceClient == null && !securityOptional) {
			throw new IllegalStateException("The service at " + url + " needs a security token service client");
		}
		ProxyHelper helper = new ProxyHelper(marshallerName, contextPath);
		helper.setSecurityTokenServiceClient(securityTokenServiceClient);
		helper.setSecurityPolicy(securityPolicy);
		return helper;
	}

	private static Jaxb2Marshaller marshaller(String marshallerName, String contextPath) {
		return new ProxyHelper(marshallerName, contextPath).getMarshaller();
	}

	private static Element firstElement(Element parent) {
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				return (Element) child;
			}
		}
		return null;
	}
}
