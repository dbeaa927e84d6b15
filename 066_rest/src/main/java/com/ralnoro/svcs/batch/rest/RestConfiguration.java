package com.ralnoro.svcs.batch.rest;

import java.util.List;
import java.util.Map;

/**
 * A utility's configuration file (YAML, the bean tagged !!com.ralnoro.svcs.batch.rest.RestConfiguration):
 * its requests, the options that select one (serviceUrlManipulator), the optional query
 * parameters, form parameters, the response nodes to leave out, the decorator class, its usage
 * text, and whether it is deprecated (with the message to print instead).
 */
public class RestConfiguration {

	private String isDeprecated;
	private String message;
	private Map<String, String> usage;
	private List<ServiceDefinition> restServices;
	private List<String> serviceUrlManipulator;
	private List<String> optionals;
	private Map<String, String> params;
	private List<String> filterNode;
	private String decorator;

	public String getIsDeprecated() {
		return isDeprecated;
	}

	public void setIsDeprecated(String isDeprecated) {
		this.isDeprecated = isDeprecated;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, String> getUsage() {
		return usage;
	}

	public void setUsage(Map<String, String> usage) {
		this.usage = usage;
	}

	public List<ServiceDefinition> getRestServices() {
		return restServices;
	}

	public void setRestServices(List<ServiceDefinition> restServices) {
		this.restServices = restServices;
	}

	public List<String> getServiceUrlManipulator() {
		return serviceUrlManipulator;
	}

	public void setServiceUrlManipulator(List<String> serviceUrlManipulator) {
		this.serviceUrlManipulator = serviceUrlManipulator;
	}

	public List<String> getOptionals() {
		return optionals;
	}

	public void setOptionals(List<String> optionals) {
		this.optionals = optionals;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public List<String> getFilterNode() {
		return filterNode;
	}

	public void setFilterNode(List<String> filterNode) {
		this.filterNode = filterNode;
	}

	public String getDecorator() {
		return decorator;
	}

	public void setDecorator(String decorator) {
		this.decorator = decorator;
	}
}
