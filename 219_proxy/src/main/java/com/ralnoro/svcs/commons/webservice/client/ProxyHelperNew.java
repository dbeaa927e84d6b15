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
 * Calls the operations of a SOAP service for the proxies that name the JAXB context of each call
 * (through ProxyHelper): a request document as the payload, or the documents of the parameters
 * under a request element (a service's split payload), whose answer is the document under a
 * response element, or the payload itself when no response element is named. A fault of the
 * service is thrown as a ProxyHelperException.
 */
public class ProxyHelperNew {

	private SecurityTokenServiceClient securityTokenServiceClient;

	private String securityPolicy;

	public void setSecurityTokenServiceClient(SecurityTokenServiceClient securityTokenServiceClient) {
		this.securityTokenServiceClient = securityTokenServiceClient;
	}

	public void setSecurityPolicy(String securityPolicy) {
		this.securityPolicy = securityPolicy;
	}

	public Object call(String url, String action, Object request, String marshallerName, String contextPath)
			throws ProxyHelperException {
		ProxyHelper helper = helper(marshallerName, contextPath);
		Object answer = helper.call(url, action, request);
		if (helper.getFault() != null) {
			throw new ProxyHelperException(helper.getFault());
		}
		return answer;
	}

	public Object call(String url, String action, String requestElement, Object[] inParams, String[] inParamBindings,
			String responseElement, String marshallerName, String unmarshallerName, String contextPath)
			throws ProxyHelperException {
		ProxyHelper helper = helper(marshallerName, contextPath);
		Jaxb2Marshaller marshaller = helper.getMarshaller();
		Jaxb2Marshaller unmarshaller = helper(unmarshallerName, contextPath).getMarshaller();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().newDocument();
			QName requestName = QName.valueOf(requestElement);
			Element wrapper = request.createElementNS(requestName.getNamespaceURI(), requestName.getLocalPart());
			request.appendChild(wrapper);
			for (int i = 0; i < inParams.length; i++) {
				Jaxb2Marshaller binding = helper(inParamBindings[i], contextPath).getMarshaller();
				binding.marshal(inParams[i], new DOMResult(wrapper));
			}
			Node answer = helper.callSource(url, action, new DOMSource(request));
			if (helper.getFault() != null) {
				throw new ProxyHelperException(helper.getFault());
			}
			if (answer == null) {
				return null;
			}
			Element payload = answer instanceof Document ? ((Document) answer).getDocumentElement() : (Element) answer;
			if (responseElement != null) {
				payload = firstElement(payload);
				if (payload == null) {
					return null;
				}
			}
			return unmarshaller.unmarshal(new DOMSource(payload));
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private ProxyHelper helper(String marshallerName, String contextPath) {
		ProxyHelper helper = new ProxyHelper(marshallerName, contextPath);
		helper.setSecurityPolicy(securityPolicy);
		helper.setSecurityTokenServiceClient(securityTokenServiceClient);
		return helper;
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
