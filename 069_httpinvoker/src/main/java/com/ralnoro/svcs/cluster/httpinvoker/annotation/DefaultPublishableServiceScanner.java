package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import com.ralnoro.framework.annotation.services.Publishable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.scope.ScopedProxyUtils;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.core.annotation.AnnotationUtils;

public class DefaultPublishableServiceScanner implements PublishableServiceScanner {

    private static final Logger LOGGER = LogManager
            .getLogger(DefaultPublishableServiceScanner.class);

    /**
     * prefix of the package to search for auto-published beans
     */
    private String basePackage;

    /**
     * @param basePackage
     *            prefix of the package to search for auto-published beans
     */
    public void setBasePackage(final String basePackage) {
        this.basePackage = basePackage;
    }

    /**
     * Return whether the given class is in the package this scanner is responsible for.
     * 
     * @param clazz
     *            class to check
     * @return whether this is true. If no packages were specified this will always return true.
     */
    private boolean matchesPackage(final Class<?> clazz) {
        if (null == basePackage) {
            return true;
        }

        return clazz.getName().startsWith(basePackage);
    }

    /**
     * Scan for beans possessing the @Publishable annotation and return their metadata
     * 
     * @see com.ralnoro.svcs.cluster.httpinvoker.annotation.PublishableServiceScanner#findAutoPublishedServices
     *      (org.springframework.beans.factory.config.ConfigurableListableBeanFactory)
     */
    @Override
    public Set<PublishableServiceMetadata> findAutoPublishedServices(
            final ConfigurableListableBeanFactory beanFactory) {
        Set<PublishableServiceMetadata> autoPublishedServices = new HashSet<PublishableServiceMetadata>();

        Set<String> beanNames = new HashSet<String>();
        beanNames.addAll(Arrays.asList(beanFactory.getBeanDefinitionNames()));

        if (beanFactory.getParentBeanFactory() instanceof ListableBeanFactory) {
            beanNames.addAll(Arrays
                    .asList(((ListableBeanFactory) beanFactory.getParentBeanFactory())
                            .getBeanDefinitionNames()));
        }

        for (String beanName : beanNames) {
            // a scoped bean is published through its proxy, not its target of the scope
            if (ScopedProxyUtils.isScopedTarget(beanName)) {
                continue;
            }
            Class<?> handlerType = beanFactory.getType(beanName);
            Publishable aps = null;

            if (handlerType != null && matchesPackage(handlerType)) {
                aps = AnnotationUtils.findAnnotation(handlerType, Publishable.class);
            } else if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Could not get type of bean '" + beanName + "' from bean factory.");
            }

            // Remember if we found the annotation on the type. If we did not, we
            // fall back to the bean class of the merged bean definition.
            if (aps != null) {
                autoPublishedServices.add(new PublishableServiceMetadata(beanName, handlerType));
            } else {
                BeanDefinition bd = beanFactory.getMergedBeanDefinition(beanName);
                if (bd instanceof AbstractBeanDefinition) {
                    AbstractBeanDefinition abd = (AbstractBeanDefinition) bd;
                    if (abd.hasBeanClass()) {
                        Class<?> beanClass = abd.getBeanClass();
                        aps = AnnotationUtils.findAnnotation(beanClass,
                                Publishable.class);
                        if (aps != null && matchesPackage(beanClass)) {
                            autoPublishedServices.add(new PublishableServiceMetadata(beanName,
                                    beanClass));
                        }
                    }
                }
            }
        }
        return autoPublishedServices;
    }
}
