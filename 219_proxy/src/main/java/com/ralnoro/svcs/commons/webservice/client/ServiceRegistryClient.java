package com.ralnoro.svcs.commons.webservice.client;

import com.ralnoro.svcs.registry.ws.client.GetServicesExResponse;
import com.ralnoro.svcs.registry.ws.client.ObjectFactory;
import com.ralnoro.svcs.registry.ws.client.RegisteredService;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Reads the services that the service registry's SOAP service at a URL lists (its getServicesEx
 * operation), and gives the URL of a service by its name. The registry is asked as the caller of the
 * thread (Spring Security's context), with a username token of the caller's name and password: an
 * anonymous caller is shown only the services that are not secured.
 */
public class ServiceRegistryClient {

	private static final String GET_SERVICES_EX_ACTION =
			"http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServicesEx";

	private static final String CALLER_POLICY = "com/ralnoro/svcs/commons/webservice/client/security/securityPolicyClient.xml";

	private final String serviceRegistryUrl;

	private final Map<String, String> serviceUrls = new LinkedHashMap<String, String>();

	public ServiceRegistryClient(String serviceRegistryUrl) {
		this.serviceRegistryUrl = serviceRegistryUrl;
	}

	/** Reads the registered services; a registry that fails to answer is a RuntimeException. */
	public void obtainServices() {
		ObjectFactory factory = new ObjectFactory();
		ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.registry.ws.client");
		Authentication caller = SecurityContextHolder.getContext().getAuthentication();
		if (caller != null && !(caller instanceof AnonymousAuthenticationToken) && caller.getCredentials() instanceof String) {
			helper.setSecurityTokenServiceClient(new SecurityTokenServiceClient(caller.getName(), (String) caller.getCredentials()));
			helper.setSecurityPolicy(CALLER_POLICY);
		}
		Object answer = helper.call(serviceRegistryUrl, GET_SERVICES_EX_ACTION, factory.createGetServicesEx(factory.createGetServicesEx()));
		if (helper.getFault() != null) {
			throw new RuntimeException("The service registry at " + serviceRegistryUrl + " failed: " + helper.getFault());
		}
		serviceUrls.clear();
		for (RegisteredService service : ((GetServicesExResponse) ((JAXBElement<?>) answer).getValue()).getServices()) {
			serviceUrls.put(service.getName(), service.getUrl());
		}
	}

	/** The URL of the named service, or null when the registry lists no such service. */
	public String getServiceURL(String serviceName) {
		return serviceUrls.get(serviceName);
	}
}
