/*
 * Maps the value retriever service's four SOAP operations onto valueRetrieverServiceInterface.
 * Each method is chosen by its WS-Addressing action URI, unwraps the JAXB request, calls the
 * service and wraps the result in a new response element built by a fresh ObjectFactory. A
 * ValueRetrieverExceptionHolder thrown by the service passes straight out, and that is the type
 * ValueRetrieverExceptionResolver turns into a fault. The setter must run before any request
 * arrives, since every operation uses the injected service.
 */
package com.ralnoro.svcs.formvr.server.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder;
import com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface;
import com.ralnoro.svcs.formvr.client.types.CloseParameters;
import com.ralnoro.svcs.formvr.client.types.CloseResponse;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListResponse;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeResponse;
import com.ralnoro.svcs.formvr.client.types.InitParameters;
import com.ralnoro.svcs.formvr.client.types.InitResponse;
import com.ralnoro.svcs.formvr.client.types.ObjectFactory;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * SOAP endpoint of the value retriever service, in the valueRetriever-9.3 namespace: each method
 * is chosen by its WS-Addressing action, as the client's proxy sends them; getValuesAsList takes
 * its parameters under the request element of the split payload. The work is delegated to
 * valueRetrieverServiceInterface.
 */
@Endpoint
public class ValueRetrieverServiceInterfaceEndpoint {

	/**
	 * Does the actual work of each operation; this class only unwraps requests and wraps
	 * responses.
	 */
	private ValueRetrieverServiceInterface valueRetrieverServiceInterface;

	public void setValueRetrieverServiceInterface(ValueRetrieverServiceInterface valueRetrieverServiceInterface) {
		this.valueRetrieverServiceInterface = valueRetrieverServiceInterface;
	}

	/**
	 * The request's parameters are ignored, so init passes nothing to the service and answers with
	 * an empty response element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/init")
	public JAXBElement<InitResponse> init(JAXBElement<InitParameters> requestElem) throws ValueRetrieverExceptionHolder {
		valueRetrieverServiceInterface.init();
		ObjectFactory factory = new ObjectFactory();
		return factory.createInitResponse(factory.createInitResponse());
	}

	/**
	 * The action and request element here are the same strings BaseWebServiceValueRetriever builds
	 * from its namespace, so changing either breaks that client.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValuesAsList")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesAsListValueRetrieverServiceInterfaceRequest")
	public JAXBElement<GetValuesAsListResponse> getValuesAsList(JAXBElement<GetValuesAsListParameters> getValuesAsList)
			throws ValueRetrieverExceptionHolder {
		ObjectFactory factory = new ObjectFactory();
		GetValuesAsListResponse response = factory.createGetValuesAsListResponse();
		// The service's items are copied into the response's own list, which starts empty, so the
		// response holds exactly the service's result in its order.
		response.getColumnValueItem().addAll(valueRetrieverServiceInterface.getValuesAsList(getValuesAsList.getValue()));
		return factory.createGetValuesAsListResponse(response);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValuesAsTree")
	public JAXBElement<GetValuesAsTreeResponse> getValuesAsTree(JAXBElement<GetValuesAsTreeParameters> getValuesAsTree)
			throws ValueRetrieverExceptionHolder {
		ObjectFactory factory = new ObjectFactory();
		GetValuesAsTreeResponse response = factory.createGetValuesAsTreeResponse();
		// As with getValuesAsList, the service's tree nodes are copied into the new response's
		// initially empty list.
		response.getMetadataTreeNode().addAll(valueRetrieverServiceInterface.getValuesAsTree(getValuesAsTree.getValue()));
		return factory.createGetValuesAsTreeResponse(response);
	}

	/**
	 * Like init, close ignores its parameters and answers with an empty response element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/close")
	public JAXBElement<CloseResponse> close(JAXBElement<CloseParameters> requestElem) throws ValueRetrieverExceptionHolder {
		valueRetrieverServiceInterface.close();
		ObjectFactory factory = new ObjectFactory();
		return factory.createCloseResponse(factory.createCloseResponse());
	}
}
