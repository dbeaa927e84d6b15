package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * Turns the exception holders of the report repository service (client.domain.*ExceptionHolder)
 * into a SOAP fault whose detail carries the holder's ExceptionType, under the element that the
 * ObjectFactory declares for it: RepositoryExceptionHolder under RepositoryException, and so on.
 * The holders share no base type, so the ExceptionType and the element are found by name, as
 * BaseService sets them.
 */
public class ReportRepositoryExceptionResolver extends SoapFaultDetailExceptionResolver {

	private static final String HOLDER_SUFFIX = "Holder";

	@Override
	protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
		String holderName = ex.getClass().getSimpleName();
		if (!ex.getClass().getPackage().equals(ObjectFactory.class.getPackage()) || !holderName.endsWith(HOLDER_SUFFIX)) {
			// Other exceptions are left for other resolvers.
			return false;
		}
		JAXBElement<?> exDataDoc;
		try {
			ExceptionType exData = (ExceptionType) ex.getClass().getMethod("getExceptionType").invoke(ex);
			String elementName = holderName.substring(0, holderName.length() - HOLDER_SUFFIX.length());
			Method create = ObjectFactory.class.getMethod("create" + elementName, ExceptionType.class);
			exDataDoc = (JAXBElement<?>) create.invoke(new ObjectFactory(), exData);
		} catch (ReflectiveOperationException e) {
			return false;
		}
		SoapFault fault = addFault(messageContext);
		SoapFaultDetail detail = fault.addFaultDetail();
		try {
			marshaller.marshal(exDataDoc, detail.getResult());
		} catch (IOException e) {
			// A marshalling failure is only printed, and the fault is still reported as resolved.
			e.printStackTrace();
		}
		return true;
	}
}
