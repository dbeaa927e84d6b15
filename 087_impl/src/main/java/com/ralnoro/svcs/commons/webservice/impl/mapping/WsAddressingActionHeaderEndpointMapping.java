package com.ralnoro.svcs.commons.webservice.impl.mapping;

import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapHeader;
import org.springframework.ws.soap.SoapHeaderElement;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.ws.soap.server.endpoint.mapping.SoapActionEndpointMapping;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A SOAP endpoint mapping that uses the WS-Addressing Action header of the incoming message
 * as the lookup key for the endpoint.
 * <p/>
 * If no Action header is found, no lookup key is returned.
 */
public class WsAddressingActionHeaderEndpointMapping extends SoapActionEndpointMapping {
    /**
     * Only this WS-Addressing namespace is recognised. Action headers in any other namespace yield
     * no lookup key.
     */
    private static final String WS_ADDRESSING_NS = "http://schemas.xmlsoap.org/ws/2004/08/addressing";
    private static final String WS_ADDRESSING_ACTION_ELEMENT = "Action";

	private DocumentBuilderFactory docBuilderFactory;
	private TransformerFactory transformerFactory;
    
    public WsAddressingActionHeaderEndpointMapping() {
		super();
		docBuilderFactory = DocumentBuilderFactory.newInstance();
		docBuilderFactory.setValidating(false);
		// Namespace awareness is required so that getElementsByTagNameNS can match the Action
		// element by namespace and local name.
		docBuilderFactory.setNamespaceAware(true);
		
		transformerFactory = TransformerFactory.newInstance();
	}

    /**
     * Retrieves the lookup key from the WS-Addressing Action header of the message.
     */
    protected String getLookupKeyForMessage(MessageContext messageContext) throws Exception {
        if (messageContext.getRequest() instanceof SoapMessage) {
            SoapMessage request = (SoapMessage) messageContext.getRequest();

            SoapHeader header = request.getSoapHeader();
            
            if (null != header) {
                String actionHeader = getActionHeader(header);
                return actionHeader;               
            } else {
            	return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Inspects the given header for the ws-a Action header
     * @param header as a SoapHeader
     * @return the Action header value, or <code>null</code> if none is found
     * @throws TransformerException 
     * @throws ParserConfigurationException 
	 */
	private String getActionHeader(SoapHeader header) throws ParserConfigurationException, TransformerException {
	    // Each header element is copied into its own fresh DOM document. The first one holding
	    // exactly one Action element with a text child decides the result, and later headers are
	    // not examined.
	    for (Iterator iter = header.examineAllHeaderElements(); iter.hasNext();) {
	    	SoapHeaderElement headerElement = (SoapHeaderElement) iter.next();
	    	Source source = headerElement.getSource();
	    	Document doc = docBuilderFactory.newDocumentBuilder().newDocument();
			DOMResult domResult = new DOMResult(doc);
			transformerFactory.newTransformer().transform(source, domResult);
	    	NodeList nodeList = doc.getElementsByTagNameNS(WS_ADDRESSING_NS, WS_ADDRESSING_ACTION_ELEMENT);
	    	// A header element with no Action element, or with several, is passed over rather than
	    	// choosing between them.
	    	if (nodeList != null && nodeList.getLength() == 1) {
	    		Node node = nodeList.item(0);
	    		NodeList children = node.getChildNodes();
	    		for (int i = 0; i < children.getLength(); i++) {
	    			Node child = children.item(i);
	    			// Only the first text child is returned, untrimmed, so any surrounding
	    			// whitespace becomes part of the lookup key.
	    			if (child.getNodeType() == Node.TEXT_NODE) {
	    				return child.getNodeValue();
	    			}
	    		}
	    	}
	    }
	    return null;
	}

}
