/*
 * Turns a JobSubmissionExceptionHolder thrown by an endpoint into a SOAP fault whose detail
 * carries the wrapped JobException, marshalled as a JobSubmissionException element by the
 * inherited marshaller. Any other exception is declined for other resolvers.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
import com.ralnoro.svcs.jobexecution.ws.client.JobSubmissionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class JobSubmissionExceptionResolver extends
		SoapFaultDetailExceptionResolver {

	@Override
	protected final boolean resolveExceptionInternal(
			MessageContext messageContext, Object endpoint, Exception ex) {

		if (ex instanceof JobSubmissionExceptionHolder) {
			JobException exData =
					((JobSubmissionExceptionHolder) ex).getJobException();
			JAXBElement<JobException> exDataDoc =
					(new ObjectFactory()).createJobSubmissionException(exData);
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			try {
				marshaller.marshal(exDataDoc, detail.getResult());
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			// True marks the exception as handled, including when marshalling threw IOException
			// and only its stack trace was printed.
			return true;
		}

		// False leaves the exception to other resolvers.
		return false;
	}

}
