/*
 * Turns an EntryTypeMismatchExceptionHolder into a SOAP fault whose detail is the
 * EntryTypeMismatchException it carries, using the inherited addFault and marshaller. Other
 * exceptions return false so that another resolver can take them.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.resultpackage.client.EntryTypeMismatchExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.EntryTypeMismatchException;

import java.io.IOException;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class EntryTypeMismatchExceptionResolver extends SoapFaultDetailExceptionResolver {
    @Override
    protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {

        if (ex instanceof EntryTypeMismatchExceptionHolder) {
            EntryTypeMismatchException exData = ((EntryTypeMismatchExceptionHolder) ex).getEntryTypeMismatchException();
            // The data object goes to the marshaller as it is, with no JAXBElement wrapper, so the
            // marshaller has to accept it as a root element on its own.
            EntryTypeMismatchException exDataDoc = exData;
            SoapFault fault = addFault(messageContext);
            SoapFaultDetail detail = fault.addFaultDetail();
            try {
                marshaller.marshal(exDataDoc, detail.getResult());
            } catch (IOException e) {
                // The IOException is printed and the exception still counts as resolved.
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }
}
