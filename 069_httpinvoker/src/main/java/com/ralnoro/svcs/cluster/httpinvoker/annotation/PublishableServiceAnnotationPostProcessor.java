/*
 * Registers one exporter bean definition for each interface of each bean that the scanner reports
 * as publishable. Each exporter is named "/" plus the interface's full name and refers to the bean
 * and to one shared remote invocation executor. A bean whose type name starts with the excluded
 * prefix is skipped. An interface whose exporter name is already defined keeps that definition.
 * Each processor that asks to configures the exporter's builder before registration, which happens
 * before any bean is created.
 */
package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpServiceExporter;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.remoting.support.DefaultRemoteInvocationExecutor;

/**
 * Publishes the beans that carry the {@link com.ralnoro.framework.annotation.services.Publishable}
 * annotation, in this bean factory and its parent: for each interface of such a bean it registers
 * an {@link AutoDiscoveredHttpServiceExporter} named "/" + the interface name (unless a bean of that
 * name exists), which the {@link PublishAnnotationProcessor}s configure further.
 */
public class PublishableServiceAnnotationPostProcessor implements BeanFactoryPostProcessor {

    private static final Logger LOGGER = LogManager.getLogger(PublishableServiceAnnotationPostProcessor.class);

    /** The remote invocation executor of published services (as the svcs namespace names it). */
    static final String EXECUTOR_BEAN_ID = "com.ralnoro.svcs.remote.executor";

    /**
     * Replaceable through setScanner; the default is used when none is set.
     */
    private PublishableServiceScanner scanner = new DefaultPublishableServiceScanner();

    /**
     * Null excludes nothing; the match is a plain startsWith on the class name, so "com.a" also
     * excludes "com.ab.X".
     */
    private String excludedPackage;

    private List<PublishAnnotationProcessor> processors = new ArrayList<PublishAnnotationProcessor>();

    public PublishableServiceAnnotationPostProcessor() {
        // setProcessors replaces this whole list, so the stateful processor is dropped unless the
        // new list holds one.
        processors.add(new StatefulAnnotationProcessor());
    }

    public void setScanner(final PublishableServiceScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * @param excludedPackage
     *            prefix of the package whose beans are not published
     */
    public void setExcludedPackage(final String excludedPackage) {
        this.excludedPackage = excludedPackage;
    }

    public void setProcessors(final List<PublishAnnotationProcessor> processors) {
        this.processors = processors;
    }

    @Override
    public void postProcessBeanFactory(final ConfigurableListableBeanFactory beanFactory) throws BeansException {
        // A bean factory that is not also a registry makes this cast throw ClassCastException.
        BeanDefinitionRegistry registry = (BeanDefinitionRegistry) beanFactory;

        for (PublishableServiceMetadata metadata : scanner.findAutoPublishedServices(beanFactory)) {
            if (null != excludedPackage && metadata.beanType.getName().startsWith(excludedPackage)) {
                continue;
            }
            for (Class<?> iface : metadata.getInterfaces()) {
                String exporterName = "/" + iface.getName();
                // An explicitly defined exporter wins, and if two beans share an interface only
                // the first one seen is exported under it.
                if (registry.containsBeanDefinition(exporterName)) {
                    continue;
                }
                // The executor is created only once some exporter needs it, and every later
                // exporter reuses it.
                if (!registry.containsBeanDefinition(EXECUTOR_BEAN_ID)) {
                    registry.registerBeanDefinition(EXECUTOR_BEAN_ID,
                            BeanDefinitionBuilder.rootBeanDefinition(DefaultRemoteInvocationExecutor.class).getBeanDefinition());
                }
                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(AutoDiscoveredHttpServiceExporter.class);
                builder.addPropertyValue("serviceInterface", iface);
                builder.addPropertyReference("service", metadata.beanName);
                builder.addPropertyReference("remoteInvocationExecutor", EXECUTOR_BEAN_ID);
                for (PublishAnnotationProcessor processor : processors) {
                    if (processor.requiresProcessing(metadata, iface)) {
                        // The data argument is always null from this caller.
                        processor.process(metadata, builder, registry, iface, null);
                    }
                }
                // Registered only after the processors ran, so their changes to the builder are
                // part of the definition.
                registry.registerBeanDefinition(exporterName, builder.getBeanDefinition());
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Exporting " + metadata + " as " + exporterName);
                }
            }
        }
    }
}
