/*
 * Registers, for each tag of the container XML namespace, the parser that turns that element into
 * a Spring bean definition.
 */
package com.ralnoro.svcs.springframework.config;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

/**
 * Namespace handler for the container tags.
 */

public class ContainerNamespaceHandler extends NamespaceHandlerSupport {

	/**
	 * Spring calls this before parsing elements; an element whose local name is not registered
	 * here gets no parser.
	 */
	@Override
	public void init() {

		registerBeanDefinitionParser("subject-provider", new SubjectProviderBeanDefinitionParser());	
		registerBeanDefinitionParser("jms-connection-factory", new JmsConnectionFactoryBeanDefinitionParser());
		registerBeanDefinitionParser("jms-queue", new JmsQueueBeanDefinitionParser());
		registerBeanDefinitionParser("jms-topic", new JmsTopicBeanDefinitionParser());
		registerBeanDefinitionParser("datasource", new DatasourceBeanDefinitionParser());
		
	}
}
