/*
 * Turns an IllegalArgumentExceptionHolder thrown by an endpoint into a SOAP fault: its
 * ExceptionType payload is wrapped as an IllegalArgumentException JAXB element and marshalled into
 * the fault detail with the inherited marshaller.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class IllegalArgumentExceptionResolver extends SoapFaultDetailExceptionResolver
{
	@Override
	protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint,
			Exception ex)
	{
		if (ex instanceof IllegalArgumentExceptionHolder)
		{
        	ExceptionType exData = ((IllegalArgumentExceptionHolder)ex).getExceptionType();
        	JAXBElement<ExceptionType> exDataDoc = new ObjectFactory().createIllegalArgumentException(exData);
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			try
			{
				// The fault and its detail are created first, so the detail's Result is where the
				// payload is written.
				marshaller.marshal(exDataDoc, detail.getResult());
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			return true;
		}

		// Any other exception type is left unresolved.
		return false;
	}
}
