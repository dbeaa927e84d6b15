package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpServiceExporter;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultProxyProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceDeletionProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceHolderInterface;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceProxyInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.framework.ProxyFactoryBean;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionReaderUtils;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.ManagedList;
import org.springframework.beans.factory.support.ManagedMap;

/**
 * Registers necessary beans to support a {@link com.ralnoro.framework.annotation.services.Publishable} with a
 * {@link StatefulObjectFactory} annotation.
 */
public class StatefulAnnotationProcessor implements PublishAnnotationProcessor {

    private static final Logger LOGGER = LogManager
            .getLogger(StatefulAnnotationProcessor.class);

    /**
     * Only need one of these.
     */
    private final List<RemoteInvocationProcessor> statefulServiceIdPreProcessorList = new ArrayList<RemoteInvocationProcessor>(
            1);

    public StatefulAnnotationProcessor() {
        statefulServiceIdPreProcessorList.add(new ServerRemoteInvocationStatefulServiceIdProcessor());
    }

    /**
     * Requires processing only if the shared objects is @StatefulObjectFactory.
     * 
     * @see com.ralnoro.svcs.cluster.httpinvoker.annotation.PublishAnnotationProcessor#requiresProcessing
     *      (com.ralnoro.svcs.cluster.httpinvoker.annotation.PublishableServiceMetadata, java.lang.Class)
     */
    public boolean requiresProcessing(final PublishableServiceMetadata metadata,
            final Class<?> iface) {
        return metadata.hasAnnotation(StatefulObjectFactory.class);
    }

    /**
     * Recursively collects the stateful metadata of a type and of the types returned by its stateful methods.
     *
     * @param type
     *            the type to inspect
     * @param map
     *            the metadata collected so far, keyed by type
     * @param list
     *            the collected types, most recently found first
     */
    private void getStatefulMetadata(final Class<?> type,
            final Map<Class<?>, StatefulMetadata> map, final List<Class<?>> list) {
        StatefulMetadata metadata = map.get(type);

        // If stateful already found, don't bother processing
        // This avoids circular references and multiple recursions
        if (metadata == null) {
            metadata = new StatefulMetadata(type);
            map.put(type, metadata);
            list.add(0, type);
            // Recurse down into the return methods
            for (Map.Entry<String, Class<?>> entry : metadata.returnMethods.entrySet()) {
                Class<?> nextClass = entry.getValue();
                if (map.get(nextClass) == null) {
                    getStatefulMetadata(nextClass, map, list);
                }
            }
        }
    }

    /**
     * Registers exporter, proxy and post-processor bean definitions for every stateful type reachable from the
     * bean type of the metadata.
     * 
     * @param metadata
     *            the metadata associated with the single class type
     * @param builder
     *            an AbstractBeanDefinition representing the {@link com.ralnoro.svcs.cluster.httpinvoker
     *            .AutoDiscoveredHttpServiceExporter} that needs to be further configured
     * @param registry
     *            the registry with the bean definitions
     * @param iface
     *            the interface type bound to the {@link com.ralnoro.svcs.cluster.httpinvoker
     *            .AutoDiscoveredHttpServiceExporter}
     * @param data
     *            additional data for the processor
     * @see com.ralnoro.svcs.cluster.httpinvoker.annotation.PublishAnnotationProcessor#process
     */
    @Override
    public void process(final PublishableServiceMetadata metadata,
            final BeanDefinitionBuilder builder, final BeanDefinitionRegistry registry,
            final Class<?> iface, final String data) {
        final boolean debug = LOGGER.isDebugEnabled();

        // Always check to see that we have the proper proxy interceptor in place
        registerStatefulProxyInterceptorIfNecessary(registry);

        // This could be recursive, could be more than one declared RemoteObjectInstance in the type hierarchy
        // Keep this around to avoid circular dependencies and multiple recursive processing
        final Map<Class<?>, StatefulMetadata> statefulObjects = new HashMap<Class<?>, StatefulMetadata>();
        // This list ensures we handle return type remoting in reverse order
        // (we processed return methods forward)
        final List<Class<?>> statefulObjectsList = new ArrayList<Class<?>>();
        getStatefulMetadata(metadata.beanType, statefulObjects, statefulObjectsList);

        for (final Class<?> type : statefulObjectsList) {
            final StatefulMetadata statefulMetadata = statefulObjects.get(type);

            if (debug) {
                LOGGER.debug("Processing: " + type.getName() + " with " + statefulMetadata);
            }

            final ManagedList postProcessors = new ManagedList();
            BeanDefinitionBuilder currentBuilder = builder;

            if (statefulMetadata.isStatefulObject) {
                if (debug) {
                    LOGGER.debug("Creating additional AutoDiscoveredHttpServiceExporter...");
                }
                // Set up the unique bean to handle this stateful interface type
                currentBuilder = BeanDefinitionBuilder
                        .rootBeanDefinition(AutoDiscoveredHttpServiceExporter.class);
                currentBuilder.addPropertyValue("serviceInterface", type);
                currentBuilder.addPropertyReference("service", type.getName());
                currentBuilder.addPropertyReference("remoteInvocationExecutor",
                        "com.ralnoro.svcs.remote.executor");
                // Given the unique interface name, there is no reason to use
                // more than one of these
                // processors.
                currentBuilder.addPropertyValue("preProcessors",
                        statefulServiceIdPreProcessorList);

                if (statefulMetadata.deleteMethods.size() > 0) {
                    if (debug) {
                        LOGGER.debug("Handling deletion methods...");
                    }
                    final StatefulServiceDeletionProcessor deletionProcessor = new StatefulServiceDeletionProcessor();
                    // Pass along the names of the delete methods
                    deletionProcessor.setDeleteStatefulMethodNames(statefulMetadata.deleteMethods);
                    postProcessors.add(deletionProcessor);
                }

                // Build proxy for stateful instance access
                if (debug) {
                    LOGGER.debug("Building proxy for stateful instance access...");
                }
                final BeanDefinitionBuilder proxyBuilder = BeanDefinitionBuilder
                        .rootBeanDefinition(ProxyFactoryBean.class);
                proxyBuilder.addPropertyValue("targetName",
                        "sas.svcs.statefulServiceHolder");
                final List<Class<?>> proxyInterfaces = new ArrayList<Class<?>>(2);
                proxyInterfaces.add(StatefulServiceHolderInterface.class);
                proxyInterfaces.add(type);
                proxyBuilder.addPropertyValue("proxyInterfaces", proxyInterfaces);
                final List<String> interceptorNames = new ArrayList<String>(1);
                interceptorNames
                        .add("sas.svcs.statefulServiceProxyInterceptor");
                proxyBuilder.addPropertyValue("interceptorNames", interceptorNames);
                registry.registerBeanDefinition(type.getName(), proxyBuilder.getBeanDefinition());
            }

            if (statefulMetadata.returnMethods.size() > 0) {
                if (debug) {
                    LOGGER.debug("Handling return methods...");
                }
                final ManagedMap statefulMethodsMap = new ManagedMap();
                for (final Map.Entry<String, Class<?>> methodEntry : statefulMetadata.returnMethods
                        .entrySet()) {
                    statefulMethodsMap.put(methodEntry.getKey(), new RuntimeBeanReference(
                            methodEntry.getValue().getName()));
                }

                final BeanDefinitionBuilder resultProxyBuilder = BeanDefinitionBuilder
                        .rootBeanDefinition(ServerRemoteInvocationStatefulServiceResultProxyProcessor.class);

                resultProxyBuilder.addPropertyValue("returnsStatefulMethodsMap",
                        statefulMethodsMap);
                if (statefulMetadata.isStatefulObject) {
                    resultProxyBuilder.addPropertyReference("serviceHolder", type.getName());
                }
                AbstractBeanDefinition resultProxyDef = resultProxyBuilder.getBeanDefinition();
                String resultProxyGeneratedId = BeanDefinitionReaderUtils.generateBeanName(
                        resultProxyDef, registry);
                registry.registerBeanDefinition(resultProxyGeneratedId, resultProxyDef);
                postProcessors.add(new RuntimeBeanReference(resultProxyGeneratedId));

                // Wire up stateful id post processors
                final ServerRemoteInvocationStatefulServiceResultIdProcessor resultIdProcessor = new ServerRemoteInvocationStatefulServiceResultIdProcessor();
                resultIdProcessor.setReturnsStatefulMethodNames(statefulMetadata.returnMethods
                        .keySet());
                postProcessors.add(resultIdProcessor);
            }

            currentBuilder.addPropertyValue("postProcessors", postProcessors);

            // If actually implementing the stateful interface, add the exposed exporter to the registry
            if (statefulMetadata.isStatefulObject) {
                if (debug) {
                    LOGGER.debug("Adding stateful definition to registry...");
                }
                registry.registerBeanDefinition("/" + statefulMetadata.type.getName(),
                        currentBuilder.getBeanDefinition());
            }
        }

    }

    private void registerStatefulProxyInterceptorIfNecessary(
            final BeanDefinitionRegistry registry) {
        // Set up bean definition if it doesn't exist
        if (!registry.containsBeanDefinition("sas.svcs.statefulServiceProxyInterceptor")) {
            final BeanDefinitionBuilder interceptorBuilder = BeanDefinitionBuilder
                    .rootBeanDefinition(StatefulServiceProxyInterceptor.class);
            registry.registerBeanDefinition(
                    "sas.svcs.statefulServiceProxyInterceptor",
                    interceptorBuilder.getBeanDefinition());
        }
    }

}
