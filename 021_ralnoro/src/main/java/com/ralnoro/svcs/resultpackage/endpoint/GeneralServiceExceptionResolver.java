/*
 * Maps a GeneralServiceExceptionHolder thrown by an endpoint onto a SOAP fault whose detail holds
 * the exception's ExceptionType, wrapped as a GeneralServiceException element. The method returns
 * true only for that exception type; any other exception makes it return false.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class GeneralServiceExceptionResolver extends
		SoapFaultDetailExceptionResolver {

	@Override
	protected final boolean resolveExceptionInternal(MessageContext messageContext,
			Object endpoint, Exception ex) {
		if(ex instanceof GeneralServiceExceptionHolder){
			ExceptionType exData = ((GeneralServiceExceptionHolder)ex).getExceptionType();
			// The bare ExceptionType is wrapped in a JAXBElement so the marshaller writes it under
			// the GeneralServiceException element name.
			JAXBElement<ExceptionType> exDataDoc = (new ObjectFactory()).createGeneralServiceException(exData);
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			try {
				// The marshaller is inherited from SoapFaultDetailExceptionResolver and writes the
				// element into the fault detail's result.
				marshaller.marshal(exDataDoc, detail.getResult());
			} catch (IOException e) {
				// A marshalling I/O failure is only printed; the method still returns true, so the
				// fault is reported as handled even if its detail is empty or incomplete.
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

}
