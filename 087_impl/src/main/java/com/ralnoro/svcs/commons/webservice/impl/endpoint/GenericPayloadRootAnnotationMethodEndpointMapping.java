package com.ralnoro.svcs.commons.webservice.impl.endpoint;

import java.lang.annotation.Annotation;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.mapping.PayloadRootAnnotationMethodEndpointMapping;

/**
 * This <code>GenericPayloadRootAnnotationMethodEndpointMapping</code> can be used to set the Endpoint annotation type to use in your domain.
 */
public class GenericPayloadRootAnnotationMethodEndpointMapping extends
		PayloadRootAnnotationMethodEndpointMapping {

	/**
	 * Defaults to the Spring-WS Endpoint annotation, so detection matches the superclass unless
	 * another annotation type is set.
	 */
	private Class<? extends Annotation> endpointAnnotationType = Endpoint.class;

	/**
	 * Overrides the superclass hook, so endpoint beans are detected by the configured annotation
	 * type instead of a fixed one.
	 */
	protected Class<? extends Annotation> getEndpointAnnotationType() {
		return endpointAnnotationType;
	}

	/**
	 * Sets the type of the <code>Endpoint</code> annotation. By default, this
	 * is {@link Endpoint}. Can be changed to detect your own
	 * <code>@Endpoint</code> annotation.
	 * 
	 * @param clazz
	 *            the <code>@Endpoint</code> annotation class
	 */
	public void setEndpointAnnotationType(Class<? extends Annotation> clazz) {
		endpointAnnotationType = clazz;
	}

}
