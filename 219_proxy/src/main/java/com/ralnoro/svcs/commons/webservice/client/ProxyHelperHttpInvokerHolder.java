package com.ralnoro.svcs.commons.webservice.client;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.util.ClassUtils;

/**
 * The HttpInvoker proxies of an application's remote services, made from what the service
 * registry at a URL lists: the bean of a name is the service of that name with its first letter
 * in upper case ("valueRetrieverService" is "ValueRetrieverService"), at the service's URL, with
 * its interface.
 */
public final class ProxyHelperHttpInvokerHolder {

	private static final Map<String, ProxyHelperHttpInvokerHolder> holders = new ConcurrentHashMap<String, ProxyHelperHttpInvokerHolder>();

	private final ServiceRegistryClient registry;

	private final Map<String, Object> beans = new ConcurrentHashMap<String, Object>();

	private ProxyHelperHttpInvokerHolder(String serviceRegistryURL) {
		registry = new ServiceRegistryClient(serviceRegistryURL);
	}

	public static ProxyHelperHttpInvokerHolder getInstance(String application, String serviceRegistryURL, Properties properties) {
		return holders.computeIfAbsent(application + " " + serviceRegistryURL, key -> new ProxyHelperHttpInvokerHolder(serviceRegistryURL));
	}

	/** The proxy of the named service; a service that the registry does not list is an IllegalArgumentException. */
	public Object getBean(String name) {
		return beans.computeIfAbsent(name, key -> {
			String service = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			registry.obtainServices();
			String url = registry.getServiceURL(service);
			String serviceInterface = registry.getServiceInterface(service);
			if (url == null || serviceInterface == null) {
				throw new IllegalArgumentException("The service registry lists no service " + service);
			}
			HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
			proxy.setServiceUrl(url);
			proxy.setServiceInterface(ClassUtils.resolveClassName(serviceInterface, ProxyHelperHttpInvokerHolder.class.getClassLoader()));
			proxy.afterPropertiesSet();
			return proxy.getObject();
		});
	}
}
