package com.ralnoro.svcs.remoting.httpinvoker;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.HttpInvokerClientConfiguration;

/**
 * <p>
 * Extends {@link HttpComponentsHttpInvokerRequestExecutor} to provide a
 * configuration for proxy servers; this implementation uses the default Java
 * proxy selector, {@link java.net.ProxySelector}, to select proxy servers to
 * use with this request executor.
 * </p>
 * 
 */
public class ProxyAwareCommonsRequestExecutor extends
        HttpComponentsHttpInvokerRequestExecutor {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LogManager
	        .getLogger(ProxyAwareCommonsRequestExecutor.class);

	/**
	 * ProxySelector for obtaining potential proxies for a host.
	 */
	protected ProxySelector proxySelector;

	/**
	 * A mapping of proxies into http hosts; this is specific to this request
	 * executor.
	 */
	protected ConcurrentMap<Proxy, HttpHost> proxyToHostMap;

	/**
	 * <p>
	 * Constructor; pulls default proxy selector from JVM.
	 * </p>
	 */
	public ProxyAwareCommonsRequestExecutor() {
		super();
		proxySelector = ProxySelector.getDefault();
		proxyToHostMap = new ConcurrentHashMap<Proxy, HttpHost>(2);
	}

	/**
	 * <p>
	 * Creates a ProxyAwareCommonsRequestExecutor.
	 * </p>
	 * 
	 * @see {@link HttpComponentsHttpInvokerRequestExecutor#HttpComponentsHttpInvokerRequestExecutor(HttpClient)}
	 * 
	 * @param httpClient
	 *            HttpClient to create the executor with.
	 */
	public ProxyAwareCommonsRequestExecutor(final HttpClient httpClient) {
		super(httpClient);
		proxySelector = ProxySelector.getDefault();
		proxyToHostMap = new ConcurrentHashMap<Proxy, HttpHost>(2);
	}

	/**
	 * Executes the given http POST, but obtains any proxy necessary for the
	 * target service.
	 */
	@Override
	protected HttpResponse executeHttpPost(
	        final HttpInvokerClientConfiguration config,
	        final HttpClient httpClient, final HttpPost httpPost)
	        throws IOException {
		HttpResponse httpResponse = null;
		HttpHost httpHost = null;

		try {
			URI uri = new URI(config.getServiceUrl());
			List<Proxy> proxies = proxySelector.select(uri);

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Proxy selector returned " + proxies.size()
				        + " potential proxies for " + config.getServiceUrl());
			}

			for (Proxy proxy : proxies) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Processing potential proxy "
					        + proxy.toString() + " for "
					        + config.getServiceUrl());
				}

				if (!Proxy.Type.HTTP.equals(proxy.type())) {
					continue;
				}

				if (!(proxy.address() instanceof InetSocketAddress)) {
					continue;
				}

				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Found proxy match for "
					        + config.getServiceUrl());
				}

				// We found a proxy with a socket address.
				// Does this proxy already map to an http host?
				httpHost = proxyToHostMap.get(proxy);

				// An existing mapping needs no new http host.
				if (null != httpHost) {
					break;
				}

				// Construct the http host and add a new mapping for the proxy.
				String proxyHost = ((InetSocketAddress) proxy.address())
				        .getHostName();
				int proxyPort = ((InetSocketAddress) proxy.address()).getPort();

				httpHost = new HttpHost(proxyHost, proxyPort, proxy.type()
				        .name());

				proxyToHostMap.putIfAbsent(proxy, httpHost);

				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Constructed new http host with "
					        + "proxy address " + proxyHost + " and port "
					        + proxyPort);
				}

				break;
			}
		} catch (URISyntaxException e) {
			// Should never happen...
			LOGGER.error("Error converting service url '"
			        + config.getServiceUrl() + "' to " + "URI", e);

			// But if it does, execute the parent implementation
			return super.executeHttpPost(config, httpClient, httpPost);
		}

		RequestConfig.Builder builder = RequestConfig
		        .copy(super.createRequestConfig(config));

		if (null == httpHost) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("No http host found for " + config.getServiceUrl());
			}
			httpPost.setConfig(builder.build());
		} else {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Using http host " + httpHost.toString()
				        + " to execute request for " + config.getServiceUrl());
			}

			httpPost.setConfig(builder.setProxy(httpHost).build());
		}

		httpResponse = super.executeHttpPost(config, httpClient, httpPost);

		return httpResponse;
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
}
