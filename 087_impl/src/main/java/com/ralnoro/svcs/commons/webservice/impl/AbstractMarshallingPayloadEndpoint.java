/*
 * Adapts a Spring-WS message endpoint to object-level handling. invoke unmarshals the request
 * payload, hands the object to the subclass's invokeInternal, and marshals any non-null result
 * into the response. The unmarshaller is used only when a payload is present, and the marshaller
 * only when a result is returned.
 */
package com.ralnoro.svcs.commons.webservice.impl;

import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.MessageEndpoint;
import org.springframework.ws.support.MarshallingUtils;

public abstract class AbstractMarshallingPayloadEndpoint implements MessageEndpoint {

    private Marshaller marshaller;

    private Unmarshaller unmarshaller;

    public void setMarshaller(Marshaller marshaller) {
        this.marshaller = marshaller;
    }

    public void setUnmarshaller(Unmarshaller unmarshaller) {
        this.unmarshaller = unmarshaller;
    }

    public void invoke(MessageContext messageContext) throws Exception {
        WebServiceMessage request = messageContext.getRequest();
        Object requestObject = null;
        // With no payload source, invokeInternal receives null instead of an unmarshalled object.
        if (request.getPayloadSource() != null) {
            requestObject = MarshallingUtils.unmarshal(unmarshaller, request);
        }
        Object responseObject = invokeInternal(requestObject);

        // A null result means getResponse is not called and nothing is marshalled.
        if (responseObject != null) {
            WebServiceMessage response = messageContext.getResponse();
            MarshallingUtils.marshal(marshaller, responseObject, response);
        }
    }

    /**
     * Subclasses must accept a null argument, and may return null to send no marshalled response.
     */
    protected abstract Object invokeInternal(Object requestObject) throws Exception;
}
