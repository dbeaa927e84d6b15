package com.ralnoro.svcs.cluster.httpinvoker.content;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.services.config.dao.ServiceAlias;
import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;

/**
 * Keeps track of headless services marked with <code>@Content</code>. It implements Spring's {@code BeanPostProcessor} interface so that
 * it can scan headless service beans in the current application context and automatically register them locally. It first resolves
 * aliases for the object type, then attempts to find services locally; If they aren't found locally, it will query the
 * {@link ServiceURLDAO} for the availability of headless services. If the services are available externally, it will build an
 * {@link AutoDiscoveredContentService} service and bind to it.
 *
 *
 * @param <T>
 *            service interface type.
 */
public class DiscoveredServices<T> implements DiscoveredServicesInterface<T>, BeanPostProcessor
{
	private static final String SAS_AUTO_CONTENT_SERVICES = "/sas/auto/content/services/";

	private static final String SAS_AUTO_CONTENT_ALIASES = "/sas/auto/content/aliases/";

	private static final Logger LOGGER = LogManager.getLogger(AutoDiscoveredHttpService.class);

    private HttpInvokerRequestExecutor executor;

    private LoadBalancePolicyInterface loadBalancePolicy;

    private final Class<T> serviceInterface;

	private Map<String, T> serviceMap;

	private final Map<String, T> localServiceMap = new HashMap<String, T>();

	private ServiceURLDAO serviceURLDAO;

	public DiscoveredServices(Class<T> serviceInterface)
	{
        this.serviceInterface = serviceInterface;
	}

	public void setServiceURLDAO(ServiceURLDAO serviceURLDAO)
	{
		this.serviceURLDAO = serviceURLDAO;
	}

	public void setExecutor(HttpInvokerRequestExecutor executor)
	{
		this.executor = executor;
	}

	public void setLoadBalancePolicy(LoadBalancePolicyInterface loadBalancePolicy)
	{
		this.loadBalancePolicy = loadBalancePolicy;
	}

	@Override
	public T getService(String objectType)
	{
		// This holds the object types visited during one lookup, so alias chains that loop back
		// end instead of recursing forever.
		Set<String> objectTypes = new HashSet<String>(5);
		return getServiceForObjectType(objectTypes, objectType);
	}

	private T getServiceForObjectType(Set<String> objectTypes, String objectType)
	{
		// Lookup order is alias target first, then local beans, then the cached remote map, then a
		// fresh DAO query. An alias therefore overrides a local bean of the same type.
		objectTypes.add(objectType);
		T service = getAliasedService(objectTypes, objectType);
		if (null != service)
		{
			return service;
		}
		service = localServiceMap.get(objectType);
		if (null != service)
		{
			return service;
		}
		service = getServiceMap(objectType).get(objectType);
		if (null != service)
		{
			return service;
		}
		// An entry is only added when the DAO lists URLs for the type. Otherwise this lookup
		// returns null.
		updateMap(objectType);
		service = getServiceMap(objectType).get(objectType);
		return service;
	}

	private T getAliasedService(final Set<String> objectTypes, final String objectType)
	{
		T service = null;
		String aliasType = null;
		if (null != serviceURLDAO)
		{
			ServiceAlias serviceAliasRequest = newServiceAlias(objectType);
			ServiceAlias serviceAlias = serviceURLDAO.getAlias(serviceAliasRequest);
			if (null != serviceAlias)
			{
				aliasType = serviceAlias.getAliasType();
				// If the alias target was already visited, the chain stops here and the caller
				// falls back to its own type.
				if (!objectTypes.contains(aliasType))
				{
					objectTypes.add(objectType);
					service = getServiceForObjectType(objectTypes, aliasType);
				}
			}
			else if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("A service alias was not found for: " + serviceAliasRequest.toString());
			}
		}
		return service;
	}

	/**
	 * Update services map with newly discovered bean.
	 *
	 * @param objectType
	 *            object type to update.
	 */
	private synchronized void updateMap(String objectType)
	{
		List<ServiceURL> serviceURLs = getServiceURLsForContextServiceObjectType(objectType);
		if (LOGGER.isDebugEnabled())
		{
			logServiceURLs(objectType, serviceURLs);
		}
        if (!serviceURLs.isEmpty())
        {
			// Checked again under the lock so concurrent misses build only one service per type.
			if (null == serviceMap.get(objectType))
			{
				AutoDiscoveredContentService service = newAutoDiscoveredContentService(objectType);
				serviceMap.put(objectType, serviceInterface.cast(service.getObject()));
			}
        }
	}

	/**
	 * Finds the map of all services for the known service interface.
	 *
	 * @return services mapped by object type.
	 */
	private synchronized Map<String, T> getServiceMap(String objectType)
	{
		// The map is built lazily on the first call and seeded only for that call's object type.
		// Later calls ignore the argument here and rely on updateMap for new types.
		if (null == serviceMap)
		{
			serviceMap = Collections.synchronizedMap(new HashMap<String, T>(1));
			if (null != serviceURLDAO)
			{
				List<ServiceURL> serviceURLs = getServiceURLsForContextServiceObjectType(objectType);
				if (LOGGER.isDebugEnabled())
				{
					logServiceURLs(objectType, serviceURLs);
				}
				if (!serviceURLs.isEmpty())
				{
					AutoDiscoveredContentService service = newAutoDiscoveredContentService(objectType);
					serviceMap.put(objectType, serviceInterface.cast(service.getObject()));
				}
			}
		}
		return serviceMap;
	}

	private void logServiceURLs(String objectType, List<ServiceURL> urls)
	{
		String lineSeparator = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder(256).append("Context: ").append(SAS_AUTO_CONTENT_SERVICES).append(lineSeparator).append("Interface: ")
				.append(serviceInterface).append(lineSeparator).append("Object Type: ").append(objectType).append(lineSeparator).append("URLs: ")
				.append(lineSeparator);
		for (ServiceURL url : urls)
		{
			sb.append(url.getURL());
			sb.append(lineSeparator);
        }
		LOGGER.debug(sb.toString());
    }

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException
	{
		if (serviceInterface.isInstance(bean))
		{
			Content content = getContentAnnotation(bean);
			if (content != null)
            {
                String[] objectTypes = content.objectTypes();
                // A Content annotation with no object types fails bean initialisation rather than
                // registering nothing.
                if ((objectTypes == null) || (objectTypes.length == 0))
                {
                    throw new IllegalStateException("Services annotated with 'Content' must include an objectType.");
                }
                // Every declared type maps to the same bean. A later bean declaring the same type
                // replaces the earlier one.
                for (String objectType : objectTypes)
                {
                	localServiceMap.put(objectType, serviceInterface.cast(bean));
                }
            }
		}
		return bean;
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException
	{
		return bean;
	}

	/**
	 * Creates a new ServiceAlias.
	 *
	 * @param objectType
	 * 		object type for lookup.
	 * @return ServiceAlias for lookup.
	 */
	private ServiceAlias newServiceAlias(final String objectType)
	{
		ServiceAlias serviceAlias = new ServiceAlias();
		serviceAlias.setObjectType(objectType);
		serviceAlias.setContext(SAS_AUTO_CONTENT_ALIASES);
		serviceAlias.setServiceInterface(serviceInterface.getName());
		return serviceAlias;
	}

	/**
	 * Creates a new ServiceURL.
	 *
	 * @param objectType
	 *            object type for lookup.
	 * @return ServiceURL for lookup.
	 */
	private ServiceURL newServiceURL(final String objectType)
	{
		ServiceURL request = new ServiceURL();
		request.setContext(SAS_AUTO_CONTENT_SERVICES);
		request.setService(serviceInterface.getName());
		request.setObjectType(objectType);
		return request;
	}

	/**
	 * Finds the ServiceURLs corresponding to object type.
	 *
	 * @param objectType
	 *            object type discriminator.
	 * @return list of ServiceURLs.
	 */
	private List<ServiceURL> getServiceURLsForContextServiceObjectType(final String objectType)
	{
		List<ServiceURL> serviceURLs = null;
		if (null != serviceURLDAO)
		{
			serviceURLs = serviceURLDAO.getServiceURLsForContextServiceObjectType(newServiceURL(objectType));
		}
		// A missing DAO or a null result becomes an empty list, so callers never need a null
		// check.
		if (null == serviceURLs)
		{
			serviceURLs = new ArrayList<ServiceURL>(0);
		}
		return serviceURLs;
	}

	private AutoDiscoveredContentService newAutoDiscoveredContentService(final String objectType)
	{
		AutoDiscoveredContentService service = new AutoDiscoveredContentService();
		service.setServiceInterface(serviceInterface);
		service.setContentObjectType(objectType);
		service.setLoadBalancePolicy(loadBalancePolicy);
		service.setHttpInvokerRequestExecutor(executor);
		// Called here directly because this instance is created with new rather than by the
		// container.
		service.afterPropertiesSet();
		return service;
	}

	/**
	 * Return a Content annotation on the bean's class if it exists.
	 *
	 * @param bean
	 *            to check if is Content annotated
	 * @return the Content annotation, or {@code null} if it is not found
	 */
	private static Content getContentAnnotation(final Object bean)
	{
		// The target class is resolved first so the annotation is found even when the bean is an
		// AOP proxy.
		Class<?> clazz = AopProxyUtils.ultimateTargetClass(bean);
		return AnnotationUtils.findAnnotation(clazz, Content.class);
	}
}
