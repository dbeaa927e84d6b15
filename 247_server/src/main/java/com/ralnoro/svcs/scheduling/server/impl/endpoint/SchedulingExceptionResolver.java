/*
 * Turns a SchedulingExceptionHolder raised by an endpoint into a SOAP fault whose detail carries
 * the marshalled SchedulingException data, and returns false for any other exception so it is
 * reported as unresolved.
 */
package com.ralnoro.svcs.scheduling.server.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.scheduling.client.SchedulingExceptionHolder;
import com.ralnoro.svcs.scheduling.client.types.SchedulingException;

import java.io.IOException;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class SchedulingExceptionResolver extends SoapFaultDetailExceptionResolver {

    @Override
    protected final boolean resolveExceptionInternal(final MessageContext messageContext, final Object endpoint, final Exception ex) {
        if ( ex instanceof SchedulingExceptionHolder) {          
            SchedulingException exData = ((SchedulingExceptionHolder) ex).getSchedulingException();
            com.ralnoro.svcs.scheduling.client.types.SchedulingException exDataDoc = exData;
            // The fault and its detail element are created first, then the inherited marshaller
            // writes the exception data into the detail's result.
            final SoapFault fault = addFault(messageContext);
            final SoapFaultDetail detail = fault.addFaultDetail();
            try {
                this.marshaller.marshal(exDataDoc, detail.getResult());
            } catch (final IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
