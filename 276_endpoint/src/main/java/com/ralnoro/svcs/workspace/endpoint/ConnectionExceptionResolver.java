/*
 * Turns a ConnectionExceptionHolder thrown during endpoint processing into a SOAP fault whose
 * detail holds the exception's ExceptionType, marshalled as a connection-exception element; any
 * other exception is declined by returning false.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * Implementation of SoapFaultDetailExceptionResolver that handles ConnectionExceptionHolder
 * exceptions by writing their ExceptionType into the SOAP fault detail.
 */
public class ConnectionExceptionResolver extends SoapFaultDetailExceptionResolver {
    /**
     * {@inheritDoc}
     */
    @Override
    protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
        if (ex instanceof ConnectionExceptionHolder) {
            ExceptionType exData = ((ConnectionExceptionHolder) ex).getExceptionType();
            JAXBElement<ExceptionType> exDataDoc = new ObjectFactory().createConnectionException(exData);
            // The fault is added to the message before its detail element is created and filled.
            SoapFault fault = addFault(messageContext);
            SoapFaultDetail detail = fault.addFaultDetail();
            try {
                // The inherited marshaller writes straight into the detail's Result; an
                // IOException here is only printed, and the method still returns true below.
                marshaller.marshal(exDataDoc, detail.getResult());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        // False means this resolver did not handle the exception.
        return false;
    }
}
