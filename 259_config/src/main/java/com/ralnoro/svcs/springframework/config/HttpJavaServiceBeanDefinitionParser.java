/*
 * Turns a container element and its httpJavaService children into bean definitions. Each child
 * becomes an HTTP invoker exporter registered under "/" plus its id and wired to the shared
 * executor reference, the named service bean and its interface. The container itself yields a
 * ListFactoryBean definition whose source list holds each exported interface name. Per child, the
 * delete-method list and the stateful-return-method list decide which preprocessors and
 * postprocessors are attached. A single flag, computed once before the loop from all children,
 * switches every child between proxy-based and URI-based stateful handling.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.cluster.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultURIProcessor;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceURIProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.PostProcessingHttpInvokerServiceExporter;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultProxyProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceDeletionProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.ListFactoryBean;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.ManagedList;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.util.StringUtils;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class HttpJavaServiceBeanDefinitionParser extends
        AbstractBeanDefinitionParser {
    private static final Logger LOGGER = LogManager
            .getLogger(HttpJavaServiceBeanDefinitionParser.class);

    /**
     * Read from the container element and applied as the executor bean reference on every exporter
     * it produces.
     */
    public static final String REMOTE_SERVICE_EXECUTOR_REF_ATTR = "executor-ref";

    public static final String REMOTE_SERVICES_ELEMENT = "httpJavaServices";

    /**
     * the element we wish to parse
     */
    public static final String REMOTE_SERVICE_ELEMENT = "httpJavaService";

    /**
     * Returns true at the first element whose parsed list of returned stateful bean names is
     * non-empty, and false for an empty element list. The result applies to the whole container,
     * so one child that declares returned beans moves all of its siblings onto the proxy path.
     */
    private static boolean doesAnyElementReturnStatefulBean(
            final List<Element> elements) {
        for (final Element nextService : elements) {
            final List<String> returnsStatefulBeanNameList = SvcsNamespaceHandler
                    .parseReturnsStatefulBeanNames(nextService);
            if (!returnsStatefulBeanNameList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * parse the httpJavaServices element
     * 
     * @see org.springframework.beans.factory.xml.AbstractBeanDefinitionParser#parseInternal(org.w3c.dom.Element,
     * org.springframework.beans.factory.xml.ParserContext)
     */
    @Override
    protected AbstractBeanDefinition parseInternal(final Element element,
            final ParserContext context) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Parsing bean definition " + REMOTE_SERVICES_ELEMENT);
        }

        final BeanDefinitionRegistry registry = context.getRegistry();

        // The returned container definition; serviceInterfaces is set as its sourceList while
        // still empty and is only filled inside the loop below.
        final BeanDefinitionBuilder listBean = BeanDefinitionBuilder
                .rootBeanDefinition(ListFactoryBean.class);
        final List<String> serviceInterfaces = new ArrayList<>();
        listBean.addPropertyValue("sourceList", serviceInterfaces);

        // Used here only in debug messages.
        final String containerElId = element.getAttribute("id");

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Parsing bean definition " + REMOTE_SERVICES_ELEMENT
                    + "(" + containerElId + ")");
        }

        final String executorRef = element
                .getAttribute(REMOTE_SERVICE_EXECUTOR_REF_ATTR);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Found remote invocation executor for "
                    + REMOTE_SERVICES_ELEMENT + " with reference '" + executorRef + "'");
        }

        // Only direct children with this tag are exported; any other child elements are skipped.
        final List<Element> serviceElements = DomUtils.getChildElementsByTagName(
                element, REMOTE_SERVICE_ELEMENT);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Found " + serviceElements.size() + " " + REMOTE_SERVICE_ELEMENT
                    + "(s) for " + REMOTE_SERVICES_ELEMENT + "(" + containerElId + ")");
        }

        // Evaluated before the loop because every child's processor choice depends on all
        // children, not only on itself.
        final boolean proxyingLocalBeans = doesAnyElementReturnStatefulBean(serviceElements);

        for (final Element nextService : serviceElements) {
            final String serviceInterface = nextService.getAttribute("serviceInterface");
            final String serviceName = nextService.getAttribute("service");
            // A blank id falls back to the service name, so service="orderService" with no id is
            // registered as "/orderService".
            String id = nextService.getAttribute("id");

            if (!StringUtils.hasText(id)) {
                id = serviceName;
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Processing " + REMOTE_SERVICE_ELEMENT + "(" + id
                        + ") " + " serviceInterface=" + serviceInterface
                        + ", serviceName=" + serviceName);
            }

            // The preprocessors are plain instances. The postprocessors use a ManagedList because
            // on the proxy path they mix instances with a RuntimeBeanReference, which the
            // container resolves when it builds the exporter.
            final List<RemoteInvocationProcessor> preprocessors = new ArrayList<>(2);
            final ManagedList postProcessors = new ManagedList(2);

            // required so we can process return objects
            final java.util.List<String> returnsStatefulMethodNameList = SvcsNamespaceHandler
                    .parseReturnsStatefulMethodNames(nextService);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(id + " has " + returnsStatefulMethodNameList.size()
                        + " stateful return methods: " + returnsStatefulMethodNameList);
            }

            final java.util.List<String> returnsStatefulBeanNameList = SvcsNamespaceHandler
                    .parseReturnsStatefulBeanNames(nextService);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(id + " has " + returnsStatefulBeanNameList.size()
                        + " returned stateful beans: " + returnsStatefulBeanNameList);
            }

            // required so we can process deletion methods for this bean
            final java.util.Set<String> deleteMethods = SvcsNamespaceHandler.getDeleteMethodNames(nextService);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(id + " has " + deleteMethods.size() + " delete methods: "
                        + deleteMethods);
            }

            // Declared outside the delete branch so that the stateful-return branch can reuse it
            // rather than add a second URI preprocessor.
            ServerRemoteInvocationStatefulServiceURIProcessor uriProcessor = null;

            // With delete methods, the id preprocessor is added first and the URI preprocessor
            // second, and the lists keep that order.
            if (!deleteMethods.isEmpty()) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(getLogMessageAddingPreprocessor(ServerRemoteInvocationStatefulServiceIdProcessor.class.getName(), id));
                }
                preprocessors.add(new ServerRemoteInvocationStatefulServiceIdProcessor());

                uriProcessor = new ServerRemoteInvocationStatefulServiceURIProcessor();

                // On the proxy path the delete names go to a deletion postprocessor, and the proxy
                // information for this service is handed to SvcsNamespaceHandler together with the
                // registry. Otherwise the URI preprocessor carries the delete names itself.
                if (proxyingLocalBeans) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(getLogMessageAddingPostprocessor(StatefulServiceDeletionProcessor.class.getName(), id));
                    }
                    final StatefulServiceDeletionProcessor deletionProcessor = new StatefulServiceDeletionProcessor();
                    deletionProcessor.setDeleteStatefulMethodNames(deleteMethods);
                    postProcessors.add(deletionProcessor);
                    SvcsNamespaceHandler.parseStatefulServiceProxyInformation(
                            nextService, registry, serviceName, serviceInterface);
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Setting delete methods on "
                                + ServerRemoteInvocationStatefulServiceURIProcessor.class.getName()
                                + " for " + id);
                    }
                    uriProcessor.setDeleteStatefulMethodNames(deleteMethods);
                }

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(getLogMessageAddingPreprocessor(ServerRemoteInvocationStatefulServiceURIProcessor.class.getName(), id));
                }

                preprocessors.add(uriProcessor);
            }

            if (!returnsStatefulMethodNameList.isEmpty()) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(getLogMessageAddingPostprocessor(ServerRemoteInvocationStatefulServiceResultIdProcessor.class.getName(), id));
                }

                // Copying into a set drops duplicate method names; the same set is shared by each
                // processor built below.
                final Set<String> statefulMethodNamesSet = new HashSet<>(returnsStatefulMethodNameList);
                final ServerRemoteInvocationStatefulServiceResultIdProcessor resultIdProcessor = new ServerRemoteInvocationStatefulServiceResultIdProcessor();
                resultIdProcessor.setReturnsStatefulMethodNames(statefulMethodNamesSet);

                // The proxy path needs a URI preprocessor even when there are no delete methods,
                // so one is created only if the delete branch did not already add it.
                if (proxyingLocalBeans) {
                    if (null == uriProcessor) {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("Adding " + ServerRemoteInvocationStatefulServiceURIProcessor.class.getName()
                                    + " as preprocessor for " + id
                                    + " since one was not already added and we have a return stateful method name list");
                        }
                        uriProcessor = new ServerRemoteInvocationStatefulServiceURIProcessor();
                        preprocessors.add(uriProcessor);
                    }

                    // For example, id "orderService" gives the processor bean name
                    // "orderServiceResultProxyProcessor"; two services with the same id would give
                    // the same name.
                    final String resultProxyProcessorId = id + "ResultProxyProcessor";
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Registering bean of type " + ServerRemoteInvocationStatefulServiceResultProxyProcessor.class.getName()
                                + " with id " + resultProxyProcessorId + " and adding "
                                + "it as a postprocessor for " + id);
                    }
                    final BeanDefinitionBuilder resultProxyProcessorBean = BeanDefinitionBuilder.rootBeanDefinition(ServerRemoteInvocationStatefulServiceResultProxyProcessor.class);
                    SvcsNamespaceHandler.addStatefulMethodsMap(
                            resultProxyProcessorBean,
                            returnsStatefulMethodNameList,
                            returnsStatefulBeanNameList,
                            REMOTE_SERVICE_ELEMENT);
                    registry.registerBeanDefinition(resultProxyProcessorId,
                            resultProxyProcessorBean.getBeanDefinition());
                    // The result proxy processor is added before the result id processor, so the
                    // exporter receives them in that order.
                    postProcessors.add(new RuntimeBeanReference(resultProxyProcessorId));
                    postProcessors.add(resultIdProcessor);
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(getLogMessageAddingPostprocessor(ServerRemoteInvocationStatefulServiceResultURIProcessor.class.getName(), id));
                    }

                    // On the URI path the result id processor comes first and the URI result
                    // processor second, both configured with the same method set.
                    final ServerRemoteInvocationStatefulServiceResultURIProcessor uriResultProcessor = new ServerRemoteInvocationStatefulServiceResultURIProcessor();
                    uriResultProcessor.setReturnsStatefulMethodNames(statefulMethodNamesSet);
                    postProcessors.add(resultIdProcessor);
                    postProcessors.add(uriResultProcessor);
                }
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Created a total of " + preprocessors.size() + " preprocessors and " + postProcessors.size() + " postprocessors for " + id);
            }

            BeanDefinitionBuilder serviceBean;

            // With no processors at all the plain exporter is used, so the preProcessors and
            // postProcessors properties are only ever set on the post-processing exporter, and
            // each only when its list is non-empty.
            if (preprocessors.isEmpty() && postProcessors.isEmpty()) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Preprocessors and postprocessors are empty, using bean type "
                            + HttpInvokerServiceExporter.class.getName() + " for bean " + id);
                }
                serviceBean = BeanDefinitionBuilder
                        .rootBeanDefinition(HttpInvokerServiceExporter.class);
            } else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Preprocessors and postprocessors are not empty, using bean type "
                            + PostProcessingHttpInvokerServiceExporter.class.getName() + " for bean " + id);
                }
                serviceBean = BeanDefinitionBuilder
                        .rootBeanDefinition(PostProcessingHttpInvokerServiceExporter.class);

                if (!preprocessors.isEmpty()) {
                    serviceBean.addPropertyValue("preProcessors", preprocessors);
                }

                if (!postProcessors.isEmpty()) {
                    serviceBean.addPropertyValue("postProcessors", postProcessors);
                }
            }

            // These three settings are applied whichever exporter class was chosen.
            serviceBean.addPropertyReference("remoteInvocationExecutor", executorRef);
            serviceBean.addPropertyReference("service", serviceName);
            serviceBean.addPropertyValue("serviceInterface", serviceInterface);

            // The exporter's bean name is the id with a leading slash.
            final String registeredId = "/" + id;

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Registering exported bean as " + registeredId);
            }

            registry.registerBeanDefinition(registeredId, serviceBean.getBeanDefinition());

            // The interface name is appended only after its exporter is registered, one entry per
            // child, duplicates included.
            serviceInterfaces.add(serviceInterface);
        }
        return listBean.getBeanDefinition();
    }

    /**
     * Builds the debug text for a preprocessor being added; postprocessors use the companion
     * method below.
     */
    private static String getLogMessageAddingPreprocessor(final String className,
            final String id) {
        return "Adding " + className + " as preprocessor for " + id;
    }

    private static String getLogMessageAddingPostprocessor(final String className,
            final String id) {
        return "Adding " + className + " as postprocessor for " + id;
    }

}
