package com.ralnoro.svcs.commons.webservice.client;

import com.ralnoro.svcs.registry.ws.client.RegisteredService;
import com.ralnoro.svcs.registry.ws.client.proxy.ServiceRegistryInterfaceProxy;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the services that the service registry's SOAP service at a URL lists, and gives the URL of
 * a service by its name.
 */
public class ServiceRegistryClient {

	private final String serviceRegistryUrl;

	private final Map<String, String> serviceUrls = new LinkedHashMap<String, String>();

	public ServiceRegistryClient(String serviceRegistryUrl) {
		this.serviceRegistryUrl = serviceRegistryUrl;
	}

	/** Reads the registered services; a failure to reach the registry is a RuntimeException. */
	public void obtainServices() {
		serviceUrls.clear();
		for (RegisteredService service : new ServiceRegistryInterfaceProxy(serviceRegistryUrl).getServicesEx()) {
			serviceUrls.put(service.getName(), service.getUrl());
		}
	}

	/** The URL of the named service, or null when the registry lists no such service. */
	public String getServiceURL(String serviceName) {
		return serviceUrls.get(serviceName);
	}
}
