package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;

/**
 * Configures further the exporter of a published bean's interface, by an annotation of the bean.
 */
public interface PublishAnnotationProcessor {

    /**
     * @return whether the exporter of the interface needs this processor.
     */
    boolean requiresProcessing(PublishableServiceMetadata metadata, Class<?> iface);

    /**
     * Configures the exporter's definition (builder), and registers the beans it needs.
     */
    void process(PublishableServiceMetadata metadata, BeanDefinitionBuilder builder, BeanDefinitionRegistry registry,
            Class<?> iface, String data);
}
