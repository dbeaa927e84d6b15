/*
 * Converts a JobExceptionHolder raised while an endpoint handles a request into a SOAP fault,
 * writing the wrapped JobException into the fault detail as the job-exception element.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * JobExceptionResolver is a subclass of 
 * {@link com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver}.
 * It resolves JobExceptionHolder exceptions into SOAP fault details using 
 * the inherited marshaller. 
 * @see com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder
 */
public class JobExceptionResolver extends
		SoapFaultDetailExceptionResolver {
	@Override
	protected final boolean resolveExceptionInternal(
			MessageContext messageContext, Object endpoint, Exception ex) {
		// The instanceof check limits this resolver to JobExceptionHolder; returning false for
		// anything else reports it as not handled here.
		if (ex instanceof JobExceptionHolder) {
			JobException exData = ((JobExceptionHolder) ex)
					.getJobException();
			// Only this factory method sets the detail element's name; the sibling resolvers wrap
			// the same JobException type under job-definition and job-execution element names.
			JAXBElement<JobException> exDataDoc = new ObjectFactory()
					.createJobException(exData);
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			// A marshalling IOException is printed and the method still returns true.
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
