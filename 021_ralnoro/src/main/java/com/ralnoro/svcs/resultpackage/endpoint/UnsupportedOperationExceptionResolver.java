/*
 * Turns an UnsupportedOperationExceptionHolder thrown by an endpoint into a SOAP fault. The fault
 * detail carries the exception's ExceptionType, marshalled as an UnsupportedOperationException
 * element; any other exception is left unresolved here.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class UnsupportedOperationExceptionResolver extends
		SoapFaultDetailExceptionResolver {

	@Override
	protected final boolean resolveExceptionInternal(
			final MessageContext messageContext, final Object endpoint,
			final Exception ex) {
		if (ex instanceof UnsupportedOperationExceptionHolder) {
			ExceptionType exData = ((UnsupportedOperationExceptionHolder) ex)
					.getExceptionType();
			final JAXBElement<ExceptionType> exDataDoc = new ObjectFactory()
					.createUnsupportedOperationException(exData);
			// The fault is added to the response before its detail, because the detail element is
			// created from the fault.
			final SoapFault fault = addFault(messageContext);
			final SoapFaultDetail detail = fault.addFaultDetail();
			try {
				marshaller.marshal(exDataDoc, detail.getResult());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		} else {
			// Returning false reports that this resolver did not handle the exception.
			return false;
		}
	}

}
