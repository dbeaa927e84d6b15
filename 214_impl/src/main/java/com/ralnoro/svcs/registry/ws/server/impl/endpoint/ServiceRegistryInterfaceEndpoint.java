/*
 * Serves as a Spring-WS endpoint that routes five SOAP requests to the injected
 * ServiceRegistryInterface, matching each one both by payload root element and by WS-Addressing
 * action URI. Each handler unwraps the JAXB request when it needs input, calls the matching
 * registry method, and wraps the result in the generated response type through ObjectFactory.
 * setServiceRegistryInterface must be called before any request is handled. The getServices and
 * getServicesEx handlers never read their request element.
 */
package com.ralnoro.svcs.registry.ws.server.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.annotation.EndpointSecureOptional;
import com.ralnoro.svcs.registry.ws.client.GetService;
import com.ralnoro.svcs.registry.ws.client.GetServiceEx;
import com.ralnoro.svcs.registry.ws.client.GetServiceExResponse;
import com.ralnoro.svcs.registry.ws.client.GetServiceResponse;
import com.ralnoro.svcs.registry.ws.client.GetServices;
import com.ralnoro.svcs.registry.ws.client.GetServicesEx;
import com.ralnoro.svcs.registry.ws.client.GetServicesExResponse;
import com.ralnoro.svcs.registry.ws.client.GetServicesFilteredByKeyword;
import com.ralnoro.svcs.registry.ws.client.GetServicesFilteredByKeywordResponse;
import com.ralnoro.svcs.registry.ws.client.GetServicesResponse;
import com.ralnoro.svcs.registry.ws.client.ObjectFactory;
import com.ralnoro.svcs.registry.ws.client.RegisteredService;
import com.ralnoro.svcs.registry.ws.client.ServiceParameters;
import com.ralnoro.svcs.registry.ws.client.ServiceRegistryInterface;

import java.util.List;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@EndpointSecureOptional
public class ServiceRegistryInterfaceEndpoint
{	
	/**
	 * Delegate that holds all query logic; this class only converts between JAXB elements and
	 * plain values.
	 */
	private ServiceRegistryInterface serviceRegistryInterface;

	public void setServiceRegistryInterface(ServiceRegistryInterface serviceRegistryInterface) {
		this.serviceRegistryInterface = serviceRegistryInterface;
	}

	/**
	 * Both annotations name the same operation, so a message is routed here by its GetServices
	 * payload root or by this action URI.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServices")
	@PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", localPart = "GetServices")
	public JAXBElement<GetServicesResponse> getServices(JAXBElement<GetServices> requestElem) {
		GetServicesResponse response = serviceRegistryInterface.getServices();
		// The registry already returns a complete GetServicesResponse, so only JAXB wrapping is
		// added here, unlike the other handlers, which build their response bean themselves.
		JAXBElement<GetServicesResponse> responseElem = new ObjectFactory().createGetServicesResponse(response);
		return responseElem;
	}
	
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServicesEx")
	@PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", localPart = "GetServicesEx")
	public JAXBElement<GetServicesExResponse> getServicesEx(JAXBElement<GetServicesEx> requestElem) {
		List<RegisteredService> services = serviceRegistryInterface.getServicesEx();
		// Two factory calls are made: the first creates the empty response bean and the second
		// wraps the filled bean in a JAXBElement for marshalling.
		GetServicesExResponse response = new ObjectFactory().createGetServicesExResponse();
		response.setServices(services);
		JAXBElement<GetServicesExResponse> responseElem =
			new ObjectFactory().createGetServicesExResponse(response);
		return responseElem;
	}
	
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServicesFilteredByKeyword")
	@PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", localPart = "GetServicesFilteredByKeyword")
	public JAXBElement<GetServicesFilteredByKeywordResponse> getServicesFilteredByKeyword(
		JAXBElement<GetServicesFilteredByKeyword> requestElem) {
		GetServicesFilteredByKeyword request = requestElem.getValue();
		// The keyword list from the request is passed through unchanged; any cleaning or matching
		// happens in the registry implementation.
		List<String> keyword = request.getKeywords();
		List<RegisteredService> services = serviceRegistryInterface.getServicesFilteredByKeyword(keyword);
		GetServicesFilteredByKeywordResponse response =
			new ObjectFactory().createGetServicesFilteredByKeywordResponse();
		response.setServices(services);
		JAXBElement<GetServicesFilteredByKeywordResponse> responseElem =
			new ObjectFactory().createGetServicesFilteredByKeywordResponse(response);
		return responseElem;
	}
	
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getService")
	@PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", localPart = "GetService")
	public JAXBElement<GetServiceResponse> getService(JAXBElement<GetService> requestElem) {
		GetService request = requestElem.getValue();
		String name = request.getName();
		// Null when no service has this name; the response is still built and carries a null
		// registered service.
		RegisteredService service = serviceRegistryInterface.getService(name);
		GetServiceResponse response = new ObjectFactory().createGetServiceResponse();
		response.setRegisteredService(service);
		JAXBElement<GetServiceResponse> responseElem =
			new ObjectFactory().createGetServiceResponse(response);
		return responseElem;
	}
	
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServiceEx")
	@PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", localPart = "GetServiceEx")
	public JAXBElement<GetServiceExResponse> getServiceEx(JAXBElement<GetServiceEx> requestElem) {
		GetServiceEx request = requestElem.getValue();
		// The raw schema parameters are passed on as they are; ServiceRegistry converts them and
		// drops empty interface, precision and keyword values.
		ServiceParameters serviceParameters = request.getServiceParameters();
		RegisteredService service = serviceRegistryInterface.getServiceEx(serviceParameters);
		GetServiceExResponse response = new ObjectFactory().createGetServiceExResponse();
		// As in getService, a failed lookup produces a response with a null registered service
		// rather than a fault.
		response.setRegisteredService(service);
		JAXBElement<GetServiceExResponse> responseElem =
			new ObjectFactory().createGetServiceExResponse(response);
		return responseElem;
	}
}
