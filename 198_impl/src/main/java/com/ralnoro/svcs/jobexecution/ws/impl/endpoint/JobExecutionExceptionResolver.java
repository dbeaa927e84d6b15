/*
 * Maps a JobExecutionExceptionHolder thrown from an endpoint to a SOAP fault whose detail holds
 * its JobException, named as the job-execution-exception element.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
import com.ralnoro.svcs.jobexecution.ws.client.JobExecutionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * This is a subclass of 
 * {@link com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver}.
 * It resolves JobExecutionExceptionHolder exceptions into SOAP fault details using 
 * the inherited marshaller. 
 * @see com.ralnoro.svcs.jobexecution.ws.client.JobExecutionExceptionHolder
 */
public class JobExecutionExceptionResolver extends
		SoapFaultDetailExceptionResolver {
	@Override
	protected final boolean resolveExceptionInternal(
			MessageContext messageContext, Object endpoint, Exception ex) {
		// Only this holder type is handled; false tells the caller the exception was not resolved
		// here.
		if (ex instanceof JobExecutionExceptionHolder) {
			JobException exData = ((JobExecutionExceptionHolder) ex)
					.getJobException();
			// The other resolvers use the same JobException payload type, so this factory method
			// alone decides the name of the detail element.
			JAXBElement<JobException> exDataDoc = new ObjectFactory()
					.createJobExecutionException(exData);
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			// If marshalling throws IOException, the stack trace is printed and true is still
			// returned, so the exception counts as resolved.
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
