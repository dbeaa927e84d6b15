/*
 * Exposes a SOAP-only service registry through schema-generated web-service types. Each public
 * query reads RegisteredService records from the registry held in _registry and copies them into
 * the matching client classes. setRegistryService has to be called before any query, because every
 * query method reads _registry. convertService copies a reduced field set for getServices, while
 * convertRegisteredService also copies versions, keywords and properties for the other queries.
 * getServiceEx first turns request parameters into the registry's own ServiceParameters, with the
 * type always fixed to SOAP.
 */
package com.ralnoro.svcs.registry.ws.server.impl;

import com.ralnoro.svcs.registry.client.KeywordServiceFilter;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceFilterInterface;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.client.SoapRegistryInterface;
import com.ralnoro.svcs.registry.ws.client.GetServicesResponse;
import com.ralnoro.svcs.registry.ws.client.GetServicesResult;
import com.ralnoro.svcs.registry.ws.client.Property;
import com.ralnoro.svcs.registry.ws.client.Service;
import com.ralnoro.svcs.registry.ws.client.ServiceParameters;
import com.ralnoro.svcs.registry.ws.client.ServiceRegistryInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceRegistry implements ServiceRegistryInterface
{
	/**
	 * Backing registry shared by all five query methods; it is assigned only through
	 * setRegistryService.
	 */
	private SoapRegistryInterface _registry;
	
	public void setRegistryService(SoapRegistryInterface registry)
	{
		_registry = registry;
	}
	
	// ---------------------------------------------------------------------- //
	// Interface methods.
	// ---------------------------------------------------------------------- //

	@Override
	public GetServicesResponse getServices()
	{
		// The result is attached to the response before its list is filled; this still works
		// because setServices is later called on this same result instance.
		GetServicesResponse response = new GetServicesResponse();
		GetServicesResult result = new GetServicesResult();
		response.setGetServicesResult(result);

		List<Service> services = new ArrayList<Service>();
		// Only the map values are used and the keys are dropped, so the output order follows the
		// map's iteration order.
		Map<String, RegisteredService> servicesMap = _registry.getSoapServices();
		for (RegisteredService rs : servicesMap.values())
		{
			Service service = convertService(rs);
			services.add(service);
		}
		result.setServices(services);
		
		return response;
	}

	@Override
	public List<com.ralnoro.svcs.registry.ws.client.RegisteredService> getServicesEx()
	{
		List<com.ralnoro.svcs.registry.ws.client.RegisteredService> services = 
			new ArrayList<com.ralnoro.svcs.registry.ws.client.RegisteredService>();
		// Same loop as getServices, but each entry goes through convertRegisteredService, so
		// versions, keywords and properties are included.
		Map<String, RegisteredService> servicesMap = _registry.getSoapServices();
		for (RegisteredService rs : servicesMap.values())
		{
			com.ralnoro.svcs.registry.ws.client.RegisteredService service = convertRegisteredService(rs);
			services.add(service);
		}
		return services;
	}

	@Override
	public List<com.ralnoro.svcs.registry.ws.client.RegisteredService>
		getServicesFilteredByKeyword(List<String> keyword)
	{
		List<com.ralnoro.svcs.registry.ws.client.RegisteredService> services = 
			new ArrayList<com.ralnoro.svcs.registry.ws.client.RegisteredService>();
		// The whole keyword list goes into a single filter, which is the only element of the
		// filter list handed to the registry.
		KeywordServiceFilter keywordFilter = new KeywordServiceFilter(keyword);
		List<ServiceFilterInterface> filters = new ArrayList<ServiceFilterInterface>();
		filters.add(keywordFilter);
		Map<String, RegisteredService> servicesMap = _registry.getSoapServices(filters);
		for (RegisteredService rs : servicesMap.values())
		{
			com.ralnoro.svcs.registry.ws.client.RegisteredService service = convertRegisteredService(rs);
			services.add(service);
		}
		return services;
	}

	@Override
	public com.ralnoro.svcs.registry.ws.client.RegisteredService getService(String name)
	{
		com.ralnoro.svcs.registry.ws.client.RegisteredService service = null;
		// A lookup that finds nothing yields a null return here rather than an exception.
		RegisteredService rs = _registry.getSoapService(name);
		if (rs != null)
		{
			service = convertRegisteredService(rs);
		}
		return service;
	}

	@Override
	public com.ralnoro.svcs.registry.ws.client.RegisteredService getServiceEx(ServiceParameters
		serviceParameters)
	{
		com.ralnoro.svcs.registry.ws.client.RegisteredService service = null;
		// Parameters are translated into the registry's form before the lookup; a null result is
		// passed back as null.
		RegisteredService rs = _registry.getSoapService(convertServiceParameters(serviceParameters));
		if (rs != null)
		{
			service = convertRegisteredService(rs);
		}
		return service;
	}
	
	private Service convertService(RegisteredService rs)
	{
		// Copies only name, URL, interface and the secured flag; versions, keywords and properties
		// are left out of this type.
		Service service = new Service();
		service.setName(rs.getName());
		service.setUrl(rs.getUrl());
		service.setInterface(rs.getServiceInterface());
		service.setSecured(rs.isSecured());
		return service;
	}
	
	private com.ralnoro.svcs.registry.ws.client.RegisteredService convertRegisteredService(RegisteredService rs)
	{
		com.ralnoro.svcs.registry.ws.client.RegisteredService service =
			new com.ralnoro.svcs.registry.ws.client.RegisteredService();
		service.setName(rs.getName());
		service.setUrl(rs.getUrl());
		service.setInterface(rs.getServiceInterface());
		service.setSecured(rs.isSecured());
		service.setMajorVersion(rs.getMajorVersion());
		service.setMinorVersion(rs.getMinorVersion());
		service.setMicroVersion(rs.getMicroVersion());
		// Keywords are copied one by one into a new ArrayList rather than being handed over as the
		// registry's own collection.
		List<String> keywords = new ArrayList<String>();
		Iterator<String> keywordsIter = rs.getKeywords().iterator();
		while (keywordsIter.hasNext())
			keywords.add(keywordsIter.next());
		service.setKeywords(keywords);
		List<Property> properties = new ArrayList<Property>();
		// Property keys are untyped, so only String keys become Property entries; for keys
		// "timeout" and 5, only "timeout" is copied, with its value read through getProperty.
		Iterator<?> propertiesKeysIter = rs.getProperties().keySet().iterator();
		while (propertiesKeysIter.hasNext())
		{
			Object o = propertiesKeysIter.next();
			if (o instanceof String)
			{
				String key = (String) o;
				Property property = new Property();
				property.setName(key);
				property.setValue(rs.getProperty(key));
				properties.add(property);
			}
		}
		service.setProperties(properties);
		return service;
	}
	
	private com.ralnoro.svcs.registry.client.ServiceParameters convertServiceParameters(
		ServiceParameters serviceParameters)
	{
		// The name is passed through unchanged and the service type is always SOAP; every other
		// field is set only when the request supplies it.
		com.ralnoro.svcs.registry.client.ServiceParameters sp = new com.ralnoro.svcs.registry.client.ServiceParameters(
			serviceParameters.getName(), ServiceType.SOAP);
		// A null or empty interface leaves the interface unset on sp.
		if (serviceParameters.getInterface() != null && serviceParameters.getInterface().length() > 0)
			sp.setInterface(serviceParameters.getInterface());
		// Each version part is copied only when present, so a request can give, for example, just
		// a major version.
		if (serviceParameters.getMajorVersion() != null)
			sp.setMajorVersion(serviceParameters.getMajorVersion());
		if (serviceParameters.getMinorVersion() != null)
			sp.setMinorVersion(serviceParameters.getMinorVersion());
		if (serviceParameters.getMicroVersion() != null)
			sp.setMicroVersion(serviceParameters.getMicroVersion());
		// Null or empty precision leaves it unset; "exact" in any letter case maps to EXACT, and
		// any other non-empty text, such as "foo", maps to AT_LEAST.
		if (serviceParameters.getVersionPrecision() != null &&
			serviceParameters.getVersionPrecision().length() > 0)
		{
			if (serviceParameters.getVersionPrecision().equalsIgnoreCase("exact"))
				sp.setVersionPrecision(com.ralnoro.svcs.registry.client.ServiceParameters.VersionPrecision.EXACT);
			else
				sp.setVersionPrecision(com.ralnoro.svcs.registry.client.ServiceParameters.VersionPrecision.AT_LEAST);
		}
		// Empty keyword strings are dropped, so ["a", "", "b"] becomes ["a", "b"]; a list holding
		// only empty strings still sets an empty list.
		if (serviceParameters.getKeywords() != null && !serviceParameters.getKeywords().isEmpty())
		{
			List<String> keywords = new ArrayList<String>();
			for (String keyword : serviceParameters.getKeywords())
			{
				if (keyword.length() > 0)
					keywords.add(keyword);
			}
			sp.setKeywords(keywords);
		}
		return sp;
	}
}
