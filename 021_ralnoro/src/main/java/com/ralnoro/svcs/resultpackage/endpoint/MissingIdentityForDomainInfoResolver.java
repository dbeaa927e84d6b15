/*
 * Turns a MissingIdentityForDomainException thrown during endpoint handling into a SOAP fault. The
 * fault detail carries the exception's MissingIdentityForDomainInfo, marshalled as a JAXB element.
 * Returning false for any other exception leaves it unresolved by this resolver.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainInfo;
import com.ralnoro.svcs.authentication.client.ObjectFactory;
import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

public class MissingIdentityForDomainInfoResolver extends SoapFaultDetailExceptionResolver
{

	/**
	 * Declared final, so subclasses cannot change how this exception type is matched and written.
	 */
	protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {

		if(ex instanceof com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException)
		{
			MissingIdentityForDomainInfo exData = ((MissingIdentityForDomainException) ex).getMissingIdentityForDomainInfo();
			JAXBElement<MissingIdentityForDomainInfo> exDataDoc = new ObjectFactory().createMissingIdentityForDomainInfo(exData);
			// addFault and marshaller come from the superclass; the detail is attached to the
			// fault it returns.
			SoapFault fault = addFault(messageContext);
			SoapFaultDetail detail = fault.addFaultDetail();
			try {
				// An IOException during marshalling is only printed. The method still returns
				// true, so the exception counts as resolved even if the detail was not written.
				marshaller.marshal(exDataDoc, detail.getResult());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

}
