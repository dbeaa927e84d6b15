package com.ralnoro.svcs.commons.webservice.impl.adapter;

import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.SupportAttachment;
import com.ralnoro.svcs.commons.webservice.util.SASMarshallingUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.attachment.AttachmentMarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.apache.log4j.Logger;
import org.springframework.oxm.GenericMarshaller;
import org.springframework.oxm.GenericUnmarshaller;
import org.springframework.oxm.Marshaller;
import org.springframework.util.StringUtils;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.MethodEndpoint;
import org.springframework.ws.server.endpoint.adapter.GenericMarshallingMethodEndpointAdapter;
import org.springframework.ws.support.MarshallingUtils;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * <pre>
 * 	Modifications to handle doc/literal non-wrapped web service
 *		requests and responses.
 *
 *	When a method carries a RequestSchemaElement, each child element of the
 *		request payload is unmarshalled into a separate method argument.
 *	When a method carries a ResponseSchemaElement, the return value is
 *		marshalled into a root element with that name.
 * </pre>
 *
 */
public class GenericMarshallingSplitPayloadMethodEndpointAdapter extends GenericMarshallingMethodEndpointAdapter {

    private static final Logger logger = Logger.getLogger(GenericMarshallingSplitPayloadMethodEndpointAdapter.class);

    /**
     * Read only when the factory is built on the first invokeInternal call; set both flags before
     * the first request, because later changes are ignored.
     */
    private boolean validating = false;
    /**
     * The stateful match reads getNamespaceURI and getLocalName of child elements, which need a
     * namespace-aware parser.
     */
    private boolean namespaceAware = true;
    private volatile DocumentBuilderFactory documentBuilderFactory;


    /**
     * Create a new instance of the GenericMarshallingSplitPayloadMethodEndpointAdapter using the given marshaller.
     *
     * @param marshaller the marshaller
     */
    public GenericMarshallingSplitPayloadMethodEndpointAdapter(Marshaller marshaller) {
        super(marshaller);
    }

    public void setValidating(boolean validating) {
        this.validating = validating;
    }

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    /**
     * A method marked SupportAttachment is refused unless the marshaller is also an
     * AttachmentMarshaller; all others go on to the type checks.
     */
    protected boolean supportsInternal(MethodEndpoint methodEndpoint) {
        // See if this method is 'attachments enabled'
        boolean supportAttachment = false;
        Method method = methodEndpoint.getMethod();
        if (method.getAnnotation(SupportAttachment.class) != null) {
            supportAttachment = true;
        }

        // If attachment is enabled, validate that the marshaller supports attachments
        if (supportAttachment && !(getMarshaller() instanceof AttachmentMarshaller)) {
            return false;
        }

        return supportsSplitPayload(methodEndpoint);
    }

    /**
     * Checks that both the return type and the parameters of the method
     * are supported.
     */
    protected boolean supportsSplitPayload(MethodEndpoint methodEndpoint) {
        Method method = methodEndpoint.getMethod();

        if (supportsReturnType(method) && supportsParameters(method)) {
            return true;
        }

        return false;
    }

    /**
     * A void return type is always supported; otherwise the marshaller
     * must support the return type.
     */
    private boolean supportsReturnType(Method method) {
        // A void method returns null, which writes no response, so the marshaller need not know
        // its return type.
        if (void.class.equals(method.getReturnType())) {
            return true;
        }
        // The generic return type is checked when possible, so a parameterized type is judged as a
        // whole, not by its raw class.
        if (getMarshaller() instanceof GenericMarshaller) {
            return ((GenericMarshaller) getMarshaller()).supports(method.getGenericReturnType());
        } else {
            return getMarshaller().supports(method.getReturnType());
        }
    }

    /**
     * All parameters must be supported by the unmarshaller, except the
     * first one when the method has a stateful element.
     */
    private boolean supportsParameters(Method method) {
        // With a stateful element, parameter 0 gets that element's text rather than an
        // unmarshalled object, so it is exempt from the unmarshaller check.
        String statefulElem = null;
        StatefulSchemaElement reqStatefulElem =
                method.getAnnotation(StatefulSchemaElement.class);
        if (reqStatefulElem != null && StringUtils.hasText(reqStatefulElem.value())) {
            statefulElem = reqStatefulElem.value();
        }

        if (getUnmarshaller() instanceof GenericUnmarshaller) {
            GenericUnmarshaller genericUnmarshaller = (GenericUnmarshaller) getUnmarshaller();

            // i starts at -1 and is raised first, so inside the body it is the current parameter's
            // index.
            int i = -1;
            for (Type genericParameterType : method.getGenericParameterTypes()) {
                i++;
                // skip check if is stateful arg
                if (statefulElem != null && i == 0) {
                    continue;
                }
                if (!genericUnmarshaller.supports(genericParameterType)) {
                    return false;
                }
            }
            return true;
        } else {
            int i = -1;
            for (Class<?> parameterType : method.getParameterTypes()) {
                i++;
                // skip check if is stateful arg
                if (statefulElem != null && i == 0) {
                    continue;
                }
                if (!getUnmarshaller().supports((Class) parameterType)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Unmarshals the request as wrapped or non-wrapped XML depending on the
     * method annotations, invokes the method and marshals its response.
     */
    protected void invokeInternal(MessageContext messageContext, MethodEndpoint methodEndpoint) throws Exception {
        if (documentBuilderFactory == null) {
            // initialization
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(this.validating);
            factory.setNamespaceAware(this.namespaceAware);
            documentBuilderFactory = factory;
        }

        Method method = methodEndpoint.getMethod();

        String encInElem = null;
        RequestSchemaElement reqElem =
                method.getAnnotation(RequestSchemaElement.class);
        // Blank values count as absent, so @RequestSchemaElement("") falls back to the wrapped
        // case.
        if (reqElem != null && StringUtils.hasText(reqElem.value())) {
            encInElem = reqElem.value();
        }

        String statefulElem = null;
        StatefulSchemaElement reqStatefulElem =
                method.getAnnotation(StatefulSchemaElement.class);
        if (reqStatefulElem != null && StringUtils.hasText(reqStatefulElem.value())) {
            statefulElem = reqStatefulElem.value();
        }

        String encOutElem = null;
        ResponseSchemaElement resElem =
                method.getAnnotation(ResponseSchemaElement.class);
        if (resElem != null && StringUtils.hasText(resElem.value())) {
            encOutElem = resElem.value();
        }

        WebServiceMessage request = messageContext.getRequest();

        // The array length follows the request, not the method: one entry per child element when
        // non-wrapped, at most one when wrapped, zero with no payload.
        Object[] requestObjects =
                unmarshalRequest(request, encInElem, statefulElem);

        // Invoke method (requestObjects should never be NULL)
        Object responseObject = methodEndpoint.invoke(requestObjects);

        // A null result, including that of any void method, leaves the response without a payload.
        if (responseObject != null) {
            WebServiceMessage response = messageContext.getResponse();

            marshalResponse(responseObject, response, encOutElem);
        }
    }

    /**
     * Wrapped: the whole payload is one argument, or none when unmarshalling yields null.
     * Non-wrapped: each non-text child of the payload root becomes one argument in document order,
     * and the root's own name is not checked.
     */
    private Object[] unmarshalRequest(WebServiceMessage request, String encInElem, String statefulElem)
            throws IOException, ParserConfigurationException, TransformerException {
        Object[] requestObjects;

        // If the encInElem is null then we assume the wrapped case
        if (encInElem == null) {
            if(logger.isDebugEnabled())
                logger.debug("encInElem is null");
            // Wrapped Case

            Object requestObject =
                    MarshallingUtils.unmarshal(getUnmarshaller(), request);

            if (requestObject != null) {
                requestObjects = new Object[1];
                requestObjects[0] = requestObject;
            } else {
                if(logger.isDebugEnabled())
                    logger.debug("request object is null");
                requestObjects = new Object[0];
            }
        }

        // Not Wrapped Case
        else {
            if(logger.isDebugEnabled())
                logger.debug("encInElem is NOT null");

            if (request.getPayloadSource() != null) {
                Document requestDoc = documentBuilderFactory.newDocumentBuilder().newDocument();
                this.transform(request.getPayloadSource(), new DOMResult(requestDoc));
                // getFirstChild is the payload root element; Text nodes, which include whitespace
                // between elements and CDATA sections, are dropped and every other child counts as
                // an argument.
                NodeList allChildren = requestDoc.getFirstChild().getChildNodes();
                List<Node> children = new ArrayList<Node>();
                for (int i = 0; i < allChildren.getLength(); i++) {
                    Node child = allChildren.item(i);
                    if (child instanceof Text) {
                        // ignore
                    } else {
                        children.add(child);
                    }
                }

                if(logger.isDebugEnabled())
                    logger.debug("number of children in request: " + children.size());

                requestObjects = new Object[children.size()];
                for (int i = 0; i < children.size(); i++) {
                    Node child = children.get(i);

                    if (statefulElem != null && i == 0) {
                        // check if first node is a match on name for stateful element

                        QName elemQName = new QName(child.getNamespaceURI(), child.getLocalName());
                        // QName.toString gives "{urn:x}id" for namespace urn:x and local name id,
                        // or just "id" when the child has no namespace; statefulElem must match
                        // that form exactly.
                        String factoryId = elemQName.toString();
                        if (factoryId.equals(statefulElem)) {
                            if(logger.isDebugEnabled())
                                logger.debug("processing stateful id child");
                            // Stateful id case: the argument is the text of the element

                            // get the value from the child node
                            NodeList childNodes = child.getChildNodes();
                            // Only the first Text child is taken; if there is none, the argument
                            // stays null.
                            for (int j = 0; j < childNodes.getLength(); j++) {
                                Node childNode = childNodes.item(j);
                                if (childNode instanceof Text) {
                                    // found a match
                                    requestObjects[i] = ((Text) childNode).getNodeValue();
                                    break;
                                }
                            }
                        } else {
                            // A first child with another name is unmarshalled like the rest.
                            requestObjects[i] = SASMarshallingUtils.unmarshal(getUnmarshaller(), new DOMSource(child), request);
                        }
                    } else {
                        requestObjects[i] = SASMarshallingUtils.unmarshal(getUnmarshaller(), new DOMSource(child), request);
                    }
                }

            } else {
                if(logger.isDebugEnabled())
                    logger.debug("request object is null");
                // No payload means the method is invoked with no arguments.
                requestObjects = new Object[0];
            }
        }
        return requestObjects;
    }

    /**
     * Without encOutElem the result is marshalled straight into the payload; otherwise a root
     * element named by encOutElem is built and the result becomes its child.
     */
    private void marshalResponse(Object responseObject, WebServiceMessage response, String encOutElem)
            throws IOException, ParserConfigurationException, TransformerException {
        // If the encOutElem is null, then use the WS response element normally
        if (encOutElem == null) {
            if(logger.isDebugEnabled())
                logger.debug("encOutElem is null");
            // Wrapped Case
            if (responseObject != null) {
                MarshallingUtils.marshal(getMarshaller(), responseObject, response);
            } else {
                if(logger.isDebugEnabled())
                    logger.debug("response object is null");
            }
        }

        // Not Wrapped Case
        else {
            if(logger.isDebugEnabled())
                logger.debug("encOutElem is NOT null");
            Document responseDoc = documentBuilderFactory.newDocumentBuilder().newDocument();

            // need to construct the root node for marshalling into
            QName encElemQName = QName.valueOf(encOutElem);
            // QName.valueOf splits "{urn:x}opResponse" into namespace urn:x and local part
            // opResponse; a value without braces gives an element with no namespace.
            Element responseElem = responseDoc.createElementNS(encElemQName.getNamespaceURI(),
                    encElemQName.getLocalPart());
            responseDoc.appendChild(responseElem);

            if (responseObject != null) {
                // Marshal into a DocumentFragment of the responseDoc
                DocumentFragment docFrag = responseDoc.createDocumentFragment();
                // The fragment is owned by responseDoc, so its nodes are appended without import;
                // appendChild moves the fragment's children, not the fragment itself.
                SASMarshallingUtils.marshal(getMarshaller(), responseObject, new DOMResult(docFrag), response);
                responseElem.appendChild(docFrag);
            } else {
                if(logger.isDebugEnabled())
                    logger.debug("response object is null");
            }

            // The whole document, wrapper included, is copied into the response payload.
            transform(new DOMSource(responseDoc), response.getPayloadResult());
        }
    }

}
