/*
 * Resolves only ValueRetrieverExceptionHolder exceptions, turning each into a SOAP fault whose
 * detail is the holder's ValueRetrieverException. Any other exception is declined so that another
 * resolver can handle it.
 */
package com.ralnoro.svcs.formvr.server.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder;

import java.io.IOException;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;

/**
 * Turns the value retriever service's exception into a SOAP fault whose detail is the exception's
 * ValueRetrieverException document.
 */
public class ValueRetrieverExceptionResolver extends SoapFaultDetailExceptionResolver {

	@Override
	protected boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
		if (!(ex instanceof ValueRetrieverExceptionHolder)) {
			// Returning false leaves the exception unresolved by this class.
			return false;
		}
		SoapFault fault = addFault(messageContext);
		try {
			// The fault is added first so that its detail element exists before the marshaller
			// writes into it.
			marshaller.marshal(((ValueRetrieverExceptionHolder) ex).getValueRetrieverException(), fault.addFaultDetail().getResult());
		} catch (IOException e) {
			// A marshalling I/O failure cannot be reported as a checked exception here, so it is
			// rethrown unchecked.
			throw new IllegalStateException(e);
		}
		return true;
	}
}
