package com.ralnoro.svcs.batch.rest;

import org.apache.http.HttpHost;

/**
 * The proxy of the requests, from the JVM's proxy settings of the type (http.proxyHost and
 * http.proxyPort, or https.proxyHost and https.proxyPort).
 */
public class ProxyManager {

	private final String type;

	public ProxyManager(String type) {
		this.type = type.toLowerCase();
	}

	/**
	 * @return the proxy, or null when its host is not set
	 */
	public HttpHost getProxyObject() {
		String host = System.getProperty(type + ".proxyHost");
		if (host == null || host.isEmpty()) {
			return null;
		}
		String port = System.getProperty(type + ".proxyPort");
		return new HttpHost(host, port == null || port.isEmpty() ? -1 : Integer.parseInt(port), type);
	}
}
