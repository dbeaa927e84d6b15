/*
 * Publishes content alias records to a shared store as Spring initializes beans. After
 * initialization, each bean whose runtime class is a ContentAliasExporter is turned into a
 * ServiceAlias under the alias context, and serviceURLDAO is asked whether a matching alias
 * already exists. A missing alias is added. An existing one that is not equivalent is overwritten
 * in place and updated. Beans always come back unchanged, and nothing is published while no DAO
 * has been set.
 */
package com.ralnoro.svcs.cluster.httpinvoker.content;

import com.ralnoro.framework.services.config.dao.ServiceAlias;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;
import org.springframework.util.ClassUtils;

/**
 * Publishes aliased services beans.
 *
 */
public class ContentAliasPublisher implements DestructionAwareBeanPostProcessor {

	private static final Logger LOGGER = LogManager.getLogger(ContentAliasPublisher.class);

	public static final String SAS_AUTO_CONTENT_ALIASES = "/sas/auto/content/aliases/";

	/**
	 * Stays null until the setter is called; while it is null, aliased beans are only logged and
	 * never published.
	 */
	private ServiceURLDAO serviceURLDAO;

	public void setServiceURLDAO(final ServiceURLDAO serviceURLDAO)
	{
		this.serviceURLDAO = serviceURLDAO;
	}

	private boolean isAliased(Object bean)
	{
		return ClassUtils.isAssignable(ContentAliasExporter.class, bean.getClass());
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException
	{
		if (isAliased(bean))
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Publishing alias from bean: " + beanName);
			}
			ContentAliasExporter exporter = (ContentAliasExporter) bean;
			// Without a DAO the exporter is skipped silently apart from the debug line.
			if (null != serviceURLDAO)
			{
				ServiceAlias serviceAlias1 = getServiceAlias(exporter);
				ServiceAlias serviceAlias2 = serviceURLDAO.getAlias(serviceAlias1);
				if (null == serviceAlias2)
				{
					boolean wasAdded = serviceURLDAO.addAlias(serviceAlias1);
					// addAlias returning false is not logged or retried.
					if (wasAdded && LOGGER.isInfoEnabled())
					{
						LOGGER.info("Aliased service added: " + serviceAlias1.getAliasType());
					}
				}
				else if (!serviceAlias2.isEquivalent(serviceAlias1))
				{
					// The four fields are copied onto the stored instance, and that instance is
					// updated rather than the new request, so any other state the stored object
					// holds is kept.
					serviceAlias2.setAliasType(serviceAlias1.getAliasType());
					serviceAlias2.setContext(serviceAlias1.getContext());
					serviceAlias2.setObjectType(serviceAlias1.getObjectType());
					serviceAlias2.setServiceInterface(serviceAlias1.getServiceInterface());
					boolean wasUpdated = serviceURLDAO.updateAlias(serviceAlias2);
					if (wasUpdated && LOGGER.isInfoEnabled())
					{
						LOGGER.info("Aliased service updated: " + serviceAlias2.getAliasType());
					}
				}
			}
		}
		return bean;
	}

	static String getContextInterfaceObjectType(final String serviceInterface, final String objectType)
	{
		// For interface "a.B" and object type "doc" this yields
		// "/sas/auto/content/aliases/a.B/doc".
		return SAS_AUTO_CONTENT_ALIASES + serviceInterface + '/' + objectType;
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException
	{
		return bean;
	}

	@Override
	public void postProcessBeforeDestruction(final Object bean, final String beanName) throws BeansException
	{
		// Do nothing.
	}

	private ServiceAlias getServiceAlias(final ContentAliasExporter exporter)
	{
		// The alias type is the exporter's target type, and the context is fixed, so every
		// published alias sits under the same prefix.
		ServiceAlias serviceAlias = new ServiceAlias();
		serviceAlias.setAliasType(exporter.getAliasType());
		serviceAlias.setContext(SAS_AUTO_CONTENT_ALIASES);
		serviceAlias.setObjectType(exporter.getObjectType());
		serviceAlias.setServiceInterface(exporter.getServiceInterface());
		return serviceAlias;
	}
}
