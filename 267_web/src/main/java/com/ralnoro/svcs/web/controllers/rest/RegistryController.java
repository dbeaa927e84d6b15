/*
 * Publishes the contents of the service registry over HTTP. The root path returns links to REST
 * services only, and /services returns every registered service, optionally filtered by a
 * comma-separated list of service types. Both endpoints read the whole map from getAllServices and
 * walk its values on each request.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.web.data.registry.Registry;
import com.ralnoro.svcs.web.data.registry.ServiceData;
import com.ralnoro.svcs.web.data.registry.Services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class RegistryController {
	ServiceRegistryInterface registry;

	@Autowired
	public void setServiceRegistry(ServiceRegistryInterface registry) {
		this.registry = registry;
	}

	@RequestMapping(value = "/", method = RequestMethod.GET)
	@ResponseBody
	public Registry getRestServices() {
		List<Link> links = new ArrayList<Link>();

		Map<String, RegisteredService> serviceMap = registry.getAllServices();

		Collection<RegisteredService> services = serviceMap.values();

		// A service becomes a link only when its type is REST and it has a URL; a REST service
		// with a null URL is skipped rather than listed without an href.
		for (RegisteredService service : services) {
			if (ServiceType.REST.equals(service.getServiceType())) {
				String url = service.getUrl();
				if (null == url) {
					continue;
				}

				Link link = new Link("", service.getName());
				link.setHref(url);
				links.add(link);
			}
		}

		return new Registry(links);
	}

	@RequestMapping(value = "/services", method = RequestMethod.GET)
	@ResponseBody
	public Services getServices(@RequestParam(required=false) String types) {
		List<String> typesList = parseTypes(types);
		List<ServiceData> values = new ArrayList<ServiceData>();

		Map<String, RegisteredService> serviceMap = registry.getAllServices();

		Collection<RegisteredService> services = serviceMap.values();

		for (RegisteredService registeredService : services) {
			// An empty filter list means no filtering. Otherwise the service type's toString must
			// equal one of the upper-cased tokens, so types=rest,soap keeps types REST and SOAP.
			// Tokens are not trimmed, so "rest, soap" yields " SOAP", which matches no type.
			if (! typesList.isEmpty() && (! typesList.contains(registeredService.getServiceType().toString()))) {
				continue;
			}
			
			values.add(new ServiceData(registeredService));
		}

		return new Services(values);
	}

	/**
	 * A missing types parameter gives an empty list, which getServices treats as "return all
	 * services".
	 */
	private List<String> parseTypes(String types) {
		if (null == types) {
			return new ArrayList<String>();
		}
		String[] typesArray = types.toUpperCase().split(",");
		return Arrays.asList(typesArray);
	}

}
