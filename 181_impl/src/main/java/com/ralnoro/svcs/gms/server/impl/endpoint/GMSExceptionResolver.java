/*
 * Turns a GMSExceptionHolder thrown during endpoint processing into a SOAP fault whose detail
 * holds the marshalled GMSException; any other exception yields false so that other resolvers can
 * handle it.
 */
package com.ralnoro.svcs.gms.server.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.gms.client.GMSExceptionHolder;
import com.ralnoro.svcs.gms.client.types.GMSException;

import java.io.IOException;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class GMSExceptionResolver extends SoapFaultDetailExceptionResolver {

	@Override
	protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
		boolean result = false;
		if (ex instanceof GMSExceptionHolder) {
			final GMSException exData = ((GMSExceptionHolder)ex).getGMSException();
			final SoapFault fault = addFault(messageContext);
			final SoapFaultDetail detail = fault.addFaultDetail();
			try {
				// Uses the marshaller from the base class; if marshalling fails, the error is
				// printed and the exception is still reported as resolved.
				marshaller.marshal(exData, detail.getResult());
			} catch (IOException e) {
				e.printStackTrace();
			}
			result = true;

		} else {
			result = false;
		}
		return result;
	}
}
