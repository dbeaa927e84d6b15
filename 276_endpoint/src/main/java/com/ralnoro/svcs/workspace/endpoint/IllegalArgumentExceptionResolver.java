/*
 * Turns an IllegalArgumentExceptionHolder thrown by an endpoint into a SOAP fault whose detail
 * carries the holder's exception data, written with the inherited marshaller.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class IllegalArgumentExceptionResolver extends
		SoapFaultDetailExceptionResolver
{
	@Override
	protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, 
			Exception ex)
	{
		// Only holders are handled here; returning false lets the next resolver in the chain try
		// the exception.
		if (ex instanceof IllegalArgumentExceptionHolder)
		{
			ExceptionType exData = ((IllegalArgumentExceptionHolder) ex).getExceptionType();
			// Wrap the exception data and marshal it into the SOAP fault detail.
			JAXBElement<ExceptionType> exDataDoc = 
					(new ObjectFactory()).createIllegalArgumentException(exData);
			// The fault has to be added before its detail, since the detail element is created
			// from the fault.
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			try 
			{
				marshaller.marshal(exDataDoc, detail.getResult());
			}
			catch (IOException e) 
			{
				// A marshalling IOException is only printed, so the method still reports the
				// exception as resolved.
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}
}
