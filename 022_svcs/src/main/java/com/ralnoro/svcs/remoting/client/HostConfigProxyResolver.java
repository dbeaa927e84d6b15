package com.ralnoro.svcs.remoting.client;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.http.HttpHost;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Given a target URI, selects an http host with any proxy server for that
 * host/transport; that http host can then be used when configuring http
 * clients.
 * </p>
 * 
 * <p>
 * Currently, only HTTP proxy server hosts are supported.
 * </p>
 * 
 */
public class HostConfigProxyResolver {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LogManager
			.getLogger(HostConfigProxyResolver.class);

	/**
	 * ProxySelector for obtaining potential proxies for a host.
	 */
	protected ProxySelector proxySelector;

	/**
	 * A mapping of proxies into http hosts; this is specific to this
	 * resolver.
	 */
	protected ConcurrentMap<Proxy, HttpHost> proxyToHostMap;

	/**
	 * <p>
	 * Constructor; pulls default proxy selector from JVM.
	 * </p>
	 */
	public HostConfigProxyResolver() {
		proxySelector = ProxySelector.getDefault();
		proxyToHostMap = new ConcurrentHashMap<Proxy, HttpHost>(2);
	}

	/**
	 * <p>
	 * Returns currently registered (if any) proxy selector.
	 * </p>
	 * 
	 * @return Currently registered proxy selector.
	 */
	public ProxySelector getProxySelector() {
		return proxySelector;
	}

	/**
	 * <p>
	 * Sets the proxy selector.
	 * </p>
	 * 
	 * @param proxySelector
	 *            New proxy selector to use.
	 */
	public void setProxySelector(final ProxySelector proxySelector) {
		this.proxySelector = proxySelector;
	}

	/**
	 * <p>
	 * Given a uri, attempts to find an http host that can proxy for the uri.
	 * </p>
	 * 
	 * @param uri
	 *            The {@link java.net.URI} to find an http host for.
	 * @return A {@link HttpHost} instance for proxying requests to the given
	 *         uri or null if no such http host is found.
	 */
	public HttpHost getHttpHostForUri(final URI uri) {
		HttpHost httpHost = null;
		final List<Proxy> proxies = proxySelector.select(uri);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Proxy selector returned " + proxies.size()
					+ " potential proxies for " + uri);
		}

		for (final Proxy proxy : proxies) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Processing potential proxy " + proxy.toString()
						+ " for " + uri);
			}

			if (!Proxy.Type.HTTP.equals(proxy.type())) {
				continue;
			}

			if (!(proxy.address() instanceof InetSocketAddress)) {
				continue;
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Found proxy match for " + uri);
			}

			// We found a proxy with a socket address.
			// Does this proxy already map to an http host?
			httpHost = proxyToHostMap.get(proxy);

			// An existing mapping needs no new http host.
			if (null != httpHost) {
				break;
			}

			// Construct the http host and add a new mapping for the proxy.
			final String proxyHost = ((InetSocketAddress) proxy.address())
					.getHostName();
			final int proxyPort = ((InetSocketAddress) proxy.address())
					.getPort();

			httpHost = new HttpHost(proxyHost, proxyPort, proxy.type().name());
			proxyToHostMap.putIfAbsent(proxy, httpHost);

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Constructed new http host with proxy address "
						+ proxyHost + " and port " + proxyPort);
			}
			break;
		}

		if (null == httpHost) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("No http host found for " + uri);
			}
		} else {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Using http host " + httpHost.toString()
						+ " for " + uri);
			}
		}

		return httpHost;
	}
}
