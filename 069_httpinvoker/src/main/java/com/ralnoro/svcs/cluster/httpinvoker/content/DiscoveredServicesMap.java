/*
 * Resolves content object types to implementations of one service interface T. As a
 * BeanPostProcessor it collects beans that implement T and carry @Content into a map keyed by each
 * declared object type. It also collects ContentAliasExporter beans for the same interface into an
 * alias map from object type to target type. getService first follows a local alias, then an alias
 * fetched from serviceURLDAO, and otherwise uses the type as given. It then looks up the result in
 * the services map, which callers may also fill through setServices or addService. Both maps are
 * plain HashMaps with no synchronization.
 */
package com.ralnoro.svcs.cluster.httpinvoker.content;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.services.config.dao.ServiceAlias;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;

/**
 * Keeps track of headless services marked with <code>@Content</code>. It implements Spring's {@code BeanPostProcessor} interface so that it
 * can scan headless service beans and alias exporters in the current ApplicationContext and automatically register them locally. If the
 * services are not available locally, clients can rely on an external source to provide and add services to the map.
 *
 *
 * @param <T>
 *            service interface type.
 */
public class DiscoveredServicesMap<T> implements DiscoveredServicesInterface<T>, BeanPostProcessor
{
    /**
     * Same context under which ContentAliasPublisher publishes aliases, so DAO lookups find those
     * records.
     */
    private static final String SAS_AUTO_CONTENT_ALIASES = "/sas/auto/content/aliases/";

    /**
     * One implementation per object type; if two beans declare the same type, the one processed
     * later wins.
     */
    private final Map<String, T> services = new HashMap<String, T>();

    /**
     * Maps object type to alias target type, filled only from local exporters for this interface;
     * DAO results are never stored here.
     */
    private final Map<String, String> aliases = new HashMap<String, String>();

	private Class<T> serviceInterface;

	private ServiceURLDAO serviceURLDAO;

	public DiscoveredServicesMap(Class<T> serviceInterface)
	{
	    this.serviceInterface = serviceInterface;
	}

    public void setServices(Map<String, T> services)
    {
        // Clearing first drops entries already registered by post-processing; a null argument
        // fails only after the clear.
        this.services.clear();
        this.services.putAll(services);
    }

	public void setServiceURLDAO(ServiceURLDAO serviceURLDAO)
	{
		this.serviceURLDAO = serviceURLDAO;
	}

	public void addService(String objectType, T service)
    {
        services.put(objectType, service);
    }

    @Override
    public T getService(String objectType)
    {
		// With aliases {"memo" -> "doc"}, getService("memo") returns services.get("doc"). Only one
		// alias hop is taken, so an alias of "doc" is not followed further. A local miss queries
		// the DAO on every call.
		String realType = aliases.get(objectType);
		if (null == realType)
		{
			realType = getRealType(objectType);
			if (null == realType)
			{
				// With no alias anywhere, the type is looked up as given.
				realType = objectType;
			}
		}
		return services.get(realType);
    }

	/**
	 * @return collection of supported object types.
	 */
	public Collection<String> getSupportedObjectTypes(){
	    HashSet<String> ret = new HashSet<String>();

		ret.addAll(services.keySet());
		// The union can list aliased types whose target has no registered service.
		ret.addAll(aliases.keySet());

		return ret;
	}

    @Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException
	{
		if (serviceInterface.isInstance(bean))
		{
			// The instance check runs on the bean, which may be a proxy, while the annotation is
			// read from the ultimate target class so that proxied beans are still found.
			Class<?> clazz = AopProxyUtils.ultimateTargetClass(bean);
			Content content = AnnotationUtils.findAnnotation(clazz, Content.class);
			if (content != null)
            {
                String[] objectTypes = content.objectTypes();
                if ((objectTypes == null) || (objectTypes.length == 0))
                {
                    // Throwing here fails that bean's initialization instead of registering it
                    // under no type.
                    throw new IllegalStateException("Services annotated with 'Content' must include an objectType.");
                }
                for (String objectType : objectTypes)
                {
                    services.put(objectType, serviceInterface.cast(bean));
                }
            }
		}
		else if (isAliased(bean))
		{
			ContentAliasExporter cae = (ContentAliasExporter) bean;
			// Because of the else branch, a bean implementing T is never read as an exporter;
			// exporters for other interfaces are ignored, and a later exporter for the same object
			// type overwrites the earlier one.
			if (serviceInterface.getName().equals(cae.getServiceInterface()))
			{
				aliases.put(cae.getObjectType(), cae.getAliasType());
			}
		}
		return bean;
	}

	private boolean isAliased(Object bean)
	{
		return ClassUtils.isAssignable(ContentAliasExporter.class, bean.getClass());
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException
	{
		return bean;
	}

	private String getRealType(final String objectType)
	{
		String realType = null;
		// A null type or a missing DAO yields null, so getService falls back to the type itself.
		if (null != objectType)
		{
			if (null != serviceURLDAO)
			{
				ServiceAlias serviceAlias = serviceURLDAO.getAlias(newServiceAlias(objectType));
				if (null != serviceAlias)
				{
					realType = serviceAlias.getAliasType();
				}
			}
		}
		return realType;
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
		// The alias type is left unset because this object is the lookup key and the DAO supplies
		// the target type.
		ServiceAlias serviceAlias = new ServiceAlias();
		serviceAlias.setContext(SAS_AUTO_CONTENT_ALIASES);
		serviceAlias.setObjectType(objectType);
		serviceAlias.setServiceInterface(serviceInterface.getName());
		return serviceAlias;
	}
}
