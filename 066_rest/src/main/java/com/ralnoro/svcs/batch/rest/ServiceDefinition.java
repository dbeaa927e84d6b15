package com.ralnoro.svcs.batch.rest;

import java.util.Map;

/**
 * One request of a utility's configuration file: its name (the options that select it, joined by
 * "#", or baseService), method, endpoint (relative to the services' base URI; $option$ stands for
 * an option's value), headers and request body.
 */
public class ServiceDefinition {

	private String name;
	private String method;
	private String serviceEndPoint;
	private Map<String, String> header;
	private Map<String, Boolean> requestBody;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getServiceEndPoint() {
		return serviceEndPoint;
	}

	public void setServiceEndPoint(String serviceEndPoint) {
		this.serviceEndPoint = serviceEndPoint;
	}

	public Map<String, String> getHeader() {
		return header;
	}

	public void setHeader(Map<String, String> header) {
		this.header = header;
	}

	/** The body's name and whether the body is required (the -inputdata file holds it). */
	public Map<String, Boolean> getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(Map<String, Boolean> requestBody) {
		this.requestBody = requestBody;
	}
}
