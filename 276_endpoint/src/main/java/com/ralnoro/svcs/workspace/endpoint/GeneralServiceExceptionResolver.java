/*
 * Converts a GeneralServiceExceptionHolder into a SOAP fault whose detail holds the exception's
 * ExceptionType, marshalled as a GeneralServiceException element, and reports any other exception
 * as not handled.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class GeneralServiceExceptionResolver extends
		SoapFaultDetailExceptionResolver {

	@Override
	protected final boolean resolveExceptionInternal(
			MessageContext messageContext, Object endpoint, Exception ex) {
		if (ex instanceof GeneralServiceExceptionHolder) {
			ExceptionType exData = ((GeneralServiceExceptionHolder) ex)
					.getExceptionType();
			JAXBElement<ExceptionType> exDataDoc = (new ObjectFactory())
					.createGeneralServiceException(exData);
			// addFault and marshaller both come from the superclass; the detail element is created
			// on the fault before the data is written into it.
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			try {
				// If marshalling throws an IOException, the trace is printed and the method still
				// returns true.
				marshaller.marshal(exDataDoc, detail.getResult());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		// Returning false means this resolver did not handle ex.
		return false;
	}
}
