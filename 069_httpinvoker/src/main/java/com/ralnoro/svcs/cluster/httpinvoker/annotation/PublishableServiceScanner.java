package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import java.util.Set;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

/**
 * Finds the beans of a bean factory that are to be published as services.
 */
public interface PublishableServiceScanner {

    Set<PublishableServiceMetadata> findAutoPublishedServices(ConfigurableListableBeanFactory beanFactory);
}
