/*
 * Adapts the generic ServicePublisher to content services by fixing the key prefix and supplying
 * the content-specific parts. A bean is publishable only if its runtime class is an
 * AutoDiscoveredContentServiceExporter. The interface name and object type read from that exporter
 * form both the registry key and the ServiceURL's object type. The endpoint URL is built from the
 * publisher's protocol, host, port and context plus the bean name.
 */
package com.ralnoro.svcs.cluster.httpinvoker.content;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.svcs.cluster.httpinvoker.ServicePublisher;

import java.util.Date;

import org.springframework.util.ClassUtils;

/**
 * Publishes service beans for content service.
 *
 */
public class ContentServicePublisher extends ServicePublisher
{

	private static final String CONTENT_SERVICE_PREFIX = "/sas/auto/content/services/";

	public ContentServicePublisher()
	{
		// Passes the prefix that getKey also prepends, so the base class and getKey share one
		// namespace.
		super(CONTENT_SERVICE_PREFIX);
	}

	@Override
	public ServiceURL newServiceURL(final Object bean, final String beanName, final Date date)
	{
		// Takes the interface name from the exporter rather than from the bean's class, and adds
		// the object type that the base ServiceURL lacks.
		return newContentServiceURL(getServiceInterface(bean, beanName), getServletContext(), getServletName(bean, beanName), date, getPublishContext(), getObjectType(bean));
	}

	@Override
	protected String makeKey(Object bean, String beanName)
	{
		// The bean must be an AutoDiscoveredContentServiceExporter, or the cast throws
		// ClassCastException; the same holds for getServiceInterface and getObjectType.
		AutoDiscoveredContentServiceExporter exporter = (AutoDiscoveredContentServiceExporter) bean;
		return getKey(exporter.getServiceInterfaceName(), exporter.getObjectType());
	}

	@Override
	protected String getServiceInterface(Object bean, String beanName)
	{
		AutoDiscoveredContentServiceExporter exporter = (AutoDiscoveredContentServiceExporter) bean;
		return exporter.getServiceInterfaceName();
	}

	protected String getObjectType(Object bean)
	{
		AutoDiscoveredContentServiceExporter exporter = (AutoDiscoveredContentServiceExporter) bean;
		return exporter.getObjectType();
	}

	@Override
	protected boolean isPublishable(Object bean, String beanName)
	{
		return ClassUtils.isAssignable(AutoDiscoveredContentServiceExporter.class, bean.getClass());
	}

	@Override
	protected String makeUrl(Object bean, String beanName)
	{
		StringBuilder buf = new StringBuilder(128);
		buf.append(getProtocol());
		buf.append("://");
		buf.append(getHost()).append(':').append(getPort());
		buf.append(getContext()).append(beanName);

		return buf.toString();
	}

	protected static String getKey(String serviceInterface, String objectType)
	{
		// Interface "com.x.Svc" with object type "doc" gives
		// "/sas/auto/content/services/com.x.Svc-doc".
		return CONTENT_SERVICE_PREFIX + serviceInterface + '-' + objectType;
	}

	/**
	 * Create new ServiceURL entity object.
	 *
	 * @param service
	 *            service interface name.
	 * @param servletContext
	 *            servlet context.
	 * @param servlet
	 *            name of servlet.
	 * @param updatedDTTM
	 *            date entry was last updated.
	 * @param context
	 *            namespace for application instance.
	 * @param objectType
	 *            object type.
	 * @return populated ServiceURL.
	 */
	public static ServiceURL newContentServiceURL(final String service, final String servletContext, final String servlet, final Date updatedDTTM, final String context,
			final String objectType)
	{
		// Object type is not a constructor argument, so it is set afterwards.
		ServiceURL serviceURL = new ServiceURL(service, servletContext, servlet, updatedDTTM, context);
		serviceURL.setObjectType(objectType);
		return serviceURL;
	}

}
