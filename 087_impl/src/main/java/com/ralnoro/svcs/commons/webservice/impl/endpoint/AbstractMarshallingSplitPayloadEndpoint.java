package com.ralnoro.svcs.commons.webservice.impl.endpoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.apache.log4j.Logger;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.MessageEndpoint;
import org.springframework.ws.support.MarshallingUtils;
import org.springframework.xml.transform.TransformerObjectSupport;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Unmarshals the request either as one payload or, when encInElem is set, as one object per child
 * element of the payload root. Marshals the response either directly or wrapped in an encOutElem
 * element.
 */
public abstract class AbstractMarshallingSplitPayloadEndpoint extends TransformerObjectSupport implements MessageEndpoint {

    private static final Logger logger = Logger.getLogger(AbstractMarshallingSplitPayloadEndpoint.class);

    private volatile DocumentBuilderFactory documentBuilderFactory;

    private boolean validating = false;

    private boolean namespaceAware = true;

    private Marshaller marshaller;

    private Unmarshaller[] unmarshallers;

    private String encInElem;

    private String encOutElem;
    
    private String statefulElem;

    /**
     * Set whether the used DocumentBuilder should validate XML documents against a DTD or schema.
     */
    public void setValidating(boolean validating) {
        this.validating = validating;
    }

    /**
     * Set whether the used DocumentBuilder should be namespace aware. Default is <code>true</code>.
     */
    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    /**
     * Set the Marshaller to marshal the response object with.
     */
    public void setMarshaller(Marshaller marshaller) {
        this.marshaller = marshaller;
    }

    /**
     * Set the Unmarshallers to unmarshal the request payload with.
     */
    public void setUnmarshallers(Unmarshaller[] unmarshallers) {
        this.unmarshallers = unmarshallers;
    }

    public void setUnmarshaller(Unmarshaller unmarshaller) {
        this.setUnmarshallers(new Unmarshaller[] { unmarshaller });
    }

    /**
     * Set the QName of the element to use when decomposing the request payload.
     * 
     * @param encInElem
     *            the QName containing element
     */
    public void setEncInElem(String encInElem) {
        this.encInElem = encInElem;
    }

    /**
     * Set the QName of the element to use when responding back to the client. The response object will be appended to
     * this element in the response.
     * 
     * @param encOutElem
     *            the QName containing element
     */
    public void setEncOutElem(String encOutElem) {
        this.encOutElem = encOutElem;
    }

    /**
     * Set the QName of the element of a stateful session id.
     * 
     * @param statefulElem
     *            the QName of the stateful element
     */
    public void setStatefulElem(String statefulElem) {
        this.statefulElem = statefulElem;
    }
    
    /**
     * This implementation delegates the handling of the request to the <code>invokeInternal(Object[] requestObjects)</code> method.
     */
    public void invoke(MessageContext messageContext) throws Exception {
        // The factory is built on the first invoke, so changes to validating or namespaceAware
        // after the first request have no effect.
        if (documentBuilderFactory == null) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validating);
            factory.setNamespaceAware(namespaceAware);
            documentBuilderFactory = factory;
        }
        Object[] requestObjects = processRequest(messageContext.getRequest());
        Object responseObject = invokeInternal(requestObjects);
        processResponse(messageContext.getResponse(), responseObject);
    }

    private Object[] processRequest(WebServiceMessage message) throws IOException, ParserConfigurationException,
            TransformerException {
        
        Object[] requestObjects;
        if (encInElem == null) {
            // handle singular unmarshalling
            if (logger.isDebugEnabled()) {
                logger.debug("encInElem is null");
            }
            // Only the first unmarshaller is used in this mode. A null result gives an empty array
            // rather than a one-element array holding null.
            Object requestObject = MarshallingUtils.unmarshal(unmarshallers[0], message);
            if (requestObject != null) {
                requestObjects = new Object[1];
                requestObjects[0] = requestObject;
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("request object is null");
                }
                requestObjects = new Object[0];
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("encInElem is NOT null");
            }
            // handle request splitting
            if (message.getPayloadSource() != null) {
                Document requestDoc = documentBuilderFactory.newDocumentBuilder().newDocument();
                // The payload is copied into a DOM so that the children of its root can be handed
                // to the unmarshallers one at a time.
                transform(message.getPayloadSource(), new DOMResult(requestDoc));
                Node request = requestDoc.getFirstChild();
                NodeList allChildren = request.getChildNodes();
                List<Node> children = new ArrayList<Node>();
                for (int i = 0; i < allChildren.getLength(); i++) {
                    Node child = allChildren.item(i);
                    // Text nodes, such as whitespace between elements, are dropped so that
                    // positions count only the remaining nodes. Comment or processing-instruction
                    // nodes still take a position.
                    if (!(child instanceof Text)) {
                        children.add(child);
                    }
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("number of children in request: " + children.size());
                }
        		requestObjects = new Object[children.size()];
            	for (int i = 0; i < children.size(); i++) {
                    Node child = children.get(i);
                    // Only the first child may be the stateful id. The match compares
                    // QName.toString(), so statefulElem must use the "{namespace}local" form. For
                    // example, element Session in namespace urn:x matches "{urn:x}Session", and a
                    // child with no namespace matches just "Session".
                    if (statefulElem != null && i == 0 && new QName(child.getNamespaceURI(),child.getLocalName()).toString().equals(statefulElem)) {
                    	// we assume the top level element, in a request with request splitting, using the stateful element name is a stateful ID
                    	// we assume one level deep containing a text node containing the stateful ID
                        if (logger.isDebugEnabled()) {
                            logger.debug("processing stateful id child");
                        }
                    	NodeList childNodes = child.getChildNodes();
                    	// The first text child becomes the id string. If the element has no text
                    	// child, this slot stays null.
                    	for (int j = 0; j < childNodes.getLength(); j++) {
                    		Node childNode = childNodes.item(j);
                    		if (childNode instanceof Text) {
                    			requestObjects[i] = ((Text)childNode).getNodeValue();
                    			break;
                    		}
                    	}
                    } else {
                    	// The unmarshaller is chosen by position, so unmarshallers needs at least
                    	// as many entries as there are children. Otherwise this throws
                    	// ArrayIndexOutOfBoundsException. When slot 0 holds the stateful id,
                    	// unmarshallers[0] is skipped but indexes still line up.
                    	requestObjects[i] = unmarshallers[i].unmarshal(new DOMSource(child));
                    }
                }
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("request object is null");
                }
                requestObjects = new Object[0];
            }
        }
        return requestObjects;
    }

    /**
     * Without encOutElem, a null response writes nothing. With encOutElem, the wrapper element is
     * always written, even when it is left empty.
     */
    private void processResponse(WebServiceMessage message, Object responseObject) throws IOException,
            ParserConfigurationException, TransformerException {
        if (encOutElem == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("encOutElem is null");
            }
            if (responseObject != null) {
                MarshallingUtils.marshal(marshaller, responseObject, message);
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("response object is null");
                }
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("encOutElem is NOT null");
            }
            Document responseDoc = documentBuilderFactory.newDocumentBuilder().newDocument();
            // QName.valueOf parses encOutElem, so it takes the same "{namespace}localPart" form as
            // statefulElem.
            QName encElemQName = QName.valueOf(encOutElem);
            Element response = responseDoc.createElementNS(encElemQName.getNamespaceURI(), encElemQName
                    .getLocalPart());
            responseDoc.appendChild(response);
            if (responseObject != null) {
                // Marshalling into a fragment created by responseDoc lets the nodes be appended
                // under the wrapper without importing them from another document.
                DocumentFragment docFrag = responseDoc.createDocumentFragment();
                marshaller.marshal(responseObject, new DOMResult(docFrag));
                response.appendChild(docFrag);
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("response object is null");
                }
            }
            transform(new DOMSource(responseDoc), message.getPayloadResult());
        }
    }

    /**
     * Template method for handling the unmarshalled request payloads.
     * @return the response object to marshal, or <code>null</code> for none
     */
    protected abstract Object invokeInternal(Object[] requestObjects) throws Exception;

}
