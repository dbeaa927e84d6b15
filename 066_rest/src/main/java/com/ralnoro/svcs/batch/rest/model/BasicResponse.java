package com.ralnoro.svcs.batch.rest.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A response of the services: its status, headers and body.
 */
public class BasicResponse {

	private int statusCode;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private String rawResponse;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	/** @return the header's value, the name matched ignoring case, or null */
	public String getHeader(String name) {
		for (Map.Entry<String, String> header : headers.entrySet()) {
			if (header.getKey().equalsIgnoreCase(name)) {
				return header.getValue();
			}
		}
		return null;
	}

	public String getRawResponse() {
		return rawResponse;
	}

	public void setRawResponse(String rawResponse) {
		this.rawResponse = rawResponse;
	}
}
