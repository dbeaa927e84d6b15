/*
 * Turns a JobDefinitionExceptionHolder thrown by an endpoint into a SOAP fault whose detail
 * carries the holder's JobException, written by the inherited marshaller as the
 * job-definition-exception element.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class JobDefinitionExceptionResolver extends
		SoapFaultDetailExceptionResolver {
	@Override
	protected final boolean resolveExceptionInternal(
			MessageContext messageContext, Object endpoint, Exception ex) {
		// Any other exception returns false, which reports it as not handled here so another
		// resolver can take it.
		if (ex instanceof JobDefinitionExceptionHolder) {
			JobException exData = ((JobDefinitionExceptionHolder) ex)
					.getJobException();
			JAXBElement<JobException> exDataDoc = new ObjectFactory()
					.createJobDefinitionException(exData);
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			// An IOException while marshalling is only printed, and the method still returns true,
			// so the exception counts as resolved.
			try {
				marshaller.marshal(exDataDoc, detail.getResult());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}
}
