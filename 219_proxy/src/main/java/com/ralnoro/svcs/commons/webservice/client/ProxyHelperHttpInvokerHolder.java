package com.ralnoro.svcs.commons.webservice.client;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.util.ClassUtils;

/**
 * The HttpInvoker proxies of an application's remote services, found through the service
 * registry that is itself called over HttpInvoker at the given URL: the bean of a name is the
 * registered service of that name with its first letter in upper case ("valueRetrieverService" is
 * "ValueRetrieverService"), at the service's URL, with its interface.
 */
public final class ProxyHelperHttpInvokerHolder {

	private static final Map<String, ProxyHelperHttpInvokerHolder> holders = new ConcurrentHashMap<String, ProxyHelperHttpInvokerHolder>();

	private final ServiceRegistryInterface registry;

	private final Map<String, Object> beans = new ConcurrentHashMap<String, Object>();

	private ProxyHelperHttpInvokerHolder(String serviceRegistryURL) {
		registry = (ServiceRegistryInterface) proxy(serviceRegistryURL, ServiceRegistryInterface.class);
	}

	public static ProxyHelperHttpInvokerHolder getInstance(String application, String serviceRegistryURL, Properties properties) {
		return holders.computeIfAbsent(application + " " + serviceRegistryURL, key -> new ProxyHelperHttpInvokerHolder(serviceRegistryURL));
	}

	/** The proxy of the named service; a service that the registry does not list is an IllegalArgumentException. */
	public Object getBean(String name) {
		return beans.computeIfAbsent(name, key -> {
			String serviceName = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			RegisteredService service = registry.getService(serviceName);
			if (service == null) {
				throw new IllegalArgumentException("The service registry lists no service " + serviceName);
			}
			return proxy(service.getUrl(), ClassUtils.resolveClassName(service.getServiceInterface(), ProxyHelperHttpInvokerHolder.class.getClassLoader()));
		});
	}

	private static Object proxy(String url, Class<?> serviceInterface) {
		HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
		proxy.setServiceUrl(url);
		proxy.setServiceInterface(serviceInterface);
		proxy.afterPropertiesSet();
		return proxy.getObject();
	}
}
