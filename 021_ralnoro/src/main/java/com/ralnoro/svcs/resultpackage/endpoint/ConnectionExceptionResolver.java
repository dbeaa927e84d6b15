/*
 * Turns a ConnectionExceptionHolder thrown by an endpoint into a SOAP fault whose detail carries
 * the holder's ExceptionType, written as a connection-exception element. Any other exception is
 * left to other resolvers.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.resultpackage.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class ConnectionExceptionResolver extends SoapFaultDetailExceptionResolver {
    @Override
    protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {

        // Returning true marks the exception as handled, and the false at the end lets the
        // resolver chain pass it on.
        if (ex instanceof ConnectionExceptionHolder) {
            ExceptionType exData = ((ConnectionExceptionHolder) ex).getExceptionType();
            JAXBElement<ExceptionType> exDataDoc = new ObjectFactory().createConnectionException(exData);
            SoapFault fault = addFault(messageContext);
            SoapFaultDetail detail = fault.addFaultDetail();
            try {
                marshaller.marshal(exDataDoc, detail.getResult());
            } catch (IOException e) {
                // An IOException while marshalling is only printed, and the method still returns
                // true, so the exception counts as resolved.
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }
}
