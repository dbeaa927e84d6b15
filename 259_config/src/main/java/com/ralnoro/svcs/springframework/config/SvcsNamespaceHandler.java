/*
 * Turns the svcs XML namespace into Spring bean definitions for HTTP remoting: init registers one
 * parser per top-level element, and each parser reads its element's attributes and child elements
 * and registers service proxies, exporters, publishers, load-balance policies, request executors
 * and a ServiceURLDAO in the shared BeanDefinitionRegistry. Shared infrastructure is registered
 * under fixed bean ids, and several helpers first look for an existing definition under that id,
 * so repeated elements in one context are wired to the same executor, policy, interceptor or DAO.
 * The client, discovered and published service parsers each return a ListFactoryBean definition
 * whose source list holds the interface names of the services they registered. Stateful services
 * get extra invocation pre- and post-processors, a method-to-bean map and, on the publishing side,
 * an AOP proxy around a shared holder bean.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.balance.RandomPolicy;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpService;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpServiceExporter;
import com.ralnoro.svcs.cluster.httpinvoker.AvailabilityChecker;
import com.ralnoro.svcs.cluster.httpinvoker.AvailabilityInterface;
import com.ralnoro.svcs.cluster.httpinvoker.AvailabilityService;
import com.ralnoro.svcs.cluster.httpinvoker.ServicePublisher;
import com.ralnoro.svcs.cluster.httpinvoker.content.AutoDiscoveredContentServiceExporter;
import com.ralnoro.svcs.cluster.httpinvoker.content.ContentServicePublisher;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServices;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.AutoDiscoveredCreatesStatefulHttpService;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceURIProcessor;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.client.SASClientCreatesStatefulHttpServiceProxy;
import com.ralnoro.svcs.remoting.client.SASClientHttpServiceProxy;
import com.ralnoro.svcs.remoting.client.SASClientTicketingProxy;
import com.ralnoro.svcs.remoting.client.SocketFactoryHelper;
import com.ralnoro.svcs.remoting.httpinvoker.ProxyAwareCommonsRequestExecutor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultProxyProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceDeletionProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceHolderInterface;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceProxyInterceptor;
import com.ralnoro.svcs.springframework.config.httpclient.CommonsHttpStateProxyCredentialFactoryBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.config.Registry;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.framework.ProxyFactoryBean;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ListFactoryBean;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.ManagedList;
import org.springframework.beans.factory.support.ManagedMap;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.NamespaceHandlerSupport;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.remoting.support.DefaultRemoteInvocationExecutor;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * The parser classes below are non-static inner classes, so they can call this handler's instance
 * helpers such as parseExecutorInformation and parseServiceURLDAOInformation. The handler itself
 * keeps no per-parse state: its only fields are static constants, the logger and the list
 * delimiter pattern.
 */
public class SvcsNamespaceHandler extends NamespaceHandlerSupport {

    final static Logger logger = LogManager.getLogger(SvcsNamespaceHandler.class);

    final static String CACHE_ELEMENT = "cache";
    final static String DISCOVERED_SERVICE_ELEMENT = "discoveredService";
    final static String DISCOVERED_SERVICES_ELEMENT = "discoveredServices";
    final static String EXECUTOR_ELEMENT = "executor";
    final static String PUBLISHED_SERVICE_ELEMENT = "publishedService";
    final static String PUBLISHED_SERVICES_ELEMENT = "publishedServices";
    final static String PUBLISHER_ELEMENT = "publisher";
    final static String POLICY_ELEMENT = "policy";
    final static String CLIENT_SERVICE_ELEMENT = "clientService";
    final static String CLIENT_SERVICES_ELEMENT = "clientServices";
    final static String SERVICEURLDAO_ELEMENT = "serviceURLDAO";
    final static String AVAILABILITY_CHECKER_ELEMENT = "availabilityChecker";
    final static String AVAILABLE_TASK_ELEMENT = "availableTask";

    final static String DISCOVERED_CONTENT_SERVICE_ELEMENT = "discoveredContentService";
    final static String DISCOVERED_CONTENT_SERVICES_ELEMENT = "discoveredContentServices";

    final static String PUBLISHED_CONTENT_SERVICES_ELEMENT = "publishedContentServices";
    final static String PUBLISHED_CONTENT_SERVICE_ELEMENT = "publishedContentService";

    final static String REGISTRY_ELEMENT = "registry";
    final static String ENV_SERVICES_ELEMENT = "environment-discovered-services";
    final static String CLASS_ATTRIBUTE = "class";
    final static String SERVICE_INTERFACE_ATTRIBUTE = "serviceInterface";
    @Deprecated
    static final String CACHE_MULTICAST_PORT_ATTRIBUTE = "multicastPort";
    @Deprecated
    static final String CACHE_MULTICAST_ADDRESS_ATTRIBUTE = "multicastAddress";
    static final String SERVICE_ATTRIBUTE = "service";
    static final String PUBLISHER_CONTEXT_ATTRIBUTE = "context";
    static final String PUBLISHER_PORT_ATTRIBUTE = "port";
    static final String PUBLISHER_ID_ATTRIBUTE = "publisher-id";
    static final String DELETE_STATEFUL_METHOD_NAME_ATTRIBUTE = "deleteStatefulMethodName";
    static final String DELETE_STATEFUL_METHOD_NAMES_ATTRIBUTE = "deleteStatefulMethodNames";
    static final String RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE = "returnsStatefulMethodNames";
    static final String RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE = "returnsStatefulBeanNames";

    private static final String SERVICEURLDAOREF_ATTRIBUTE = "serviceURLDAO-ref";
    private static final String SOURCELIST_ATTRIBUTE = "sourceList";

    /**
     * Fixed ids for shared beans. The executor, credentials, policy, interceptor and DAO helpers
     * check the registry for these ids, so a second element that asks for the same default reuses
     * the first definition instead of building another.
     */
    static final String SERVICEURLDAO_BEAN_ID = "com.ralnoro.svcs.serviceURLDAO";
    static final String PUBLISH_EXECUTOR_BEAN_ID = "com.ralnoro.svcs.remote.executor";
    static final String DISCOVER_EXECUTOR_BEAN_ID = "com.ralnoro.svcs.http.executor";
    static final String CLIENT_EXECUTOR_BEAN_ID = "com.ralnoro.svcs.http.executor.client";

    static final String COMMONS_HTTP_HOST_STATE_ID = "com.ralnoro.svcs.commons.http.state";

    static final String POLICY_BEAN_ID = "com.ralnoro.svcs.loadBalancePolicy";
    static final String REGISTRY_BEAN_ID = "com.ralnoro.svcs.serviceRegistry";

    static final String HTTP_CLIENT_ID = "com.ralnoro.svcs.httpClient";
    static final String HTTP_CONNECTION_MANAGER_ID = "com.ralnoro.svcs.httpConnectionManager";

    static final String STATEFUL_SERVICE_PROXY_INTERCEPTOR_BEAN_ID = "sas.svcs.statefulServiceProxyInterceptor";
    static final String STATEFUL_SERVICE_HOLDER_BEAN_ID = "sas.svcs.statefulServiceHolder";



    /**
     * Name of the property on the stateful proxy, service and result processor definitions that
     * receives the method-name to bean map built by addStatefulMethodsMap.
     */
    static final String RETURNS_STATEFUL_METHODS_MAP = "returnsStatefulMethodsMap";

    static final String OBJECT_TYPE_ATTRIBUTE = "objectType";
    static final String CONTENT_OBJECT_TYPE_ATTRIBUTE = "contentObjectType";



    /**
     * Default per-route connection limit for the HTTP executor when neither the
     * executor-max-connections attribute nor the sas.svcs.http.max.connections system property is
     * given. It also drives the total-connection fallback: max(512, 20) gives 512.
     */
    static final int DEFAULT_MIN_PER_HOST_CONNECTIONS = 512;

    // in seconds.
    static final int DEFAULT_POOL_WAIT_TIMEOUT_SEC = 120;

    /**
     * Timeout value in seconds (0 implies no timeout)
     */
    public static final int DEFAULT_TIMEOUT = 0;

    public static final String SERVICE_URL_ATTRIBUTE = "serviceUrl";

    /**
     * Spring calls init once after creating the handler; each registered parser then handles every
     * element of that local name in the namespace.
     */
    public void init() {
        registerBeanDefinitionParser(DISCOVERED_SERVICES_ELEMENT,new DiscoveredServicesBeanDefinitionParser());
        registerBeanDefinitionParser(DISCOVERED_CONTENT_SERVICES_ELEMENT,new DiscoveredContentServicesBeanDefinitionParser());
        registerBeanDefinitionParser(PUBLISHED_SERVICES_ELEMENT,new PublishedServicesBeanDefinitionParser());
        // Both published element names share one parser class, which checks the element's local
        // name to choose between plain and content exporters, publishers and child element names.
        registerBeanDefinitionParser(PUBLISHED_CONTENT_SERVICES_ELEMENT,new PublishedServicesBeanDefinitionParser());
        registerBeanDefinitionParser(CLIENT_SERVICES_ELEMENT,new ClientServicesBeanDefinitionParser());
        registerBeanDefinitionParser(PUBLISHER_ELEMENT,new PublisherBeanDefinitionParser());
        registerBeanDefinitionParser(REGISTRY_ELEMENT,new RegistryBeanDefinitionParser());
        registerBeanDefinitionParser("httpJavaServices",new HttpJavaServiceBeanDefinitionParser());
        registerBeanDefinitionParser(AVAILABILITY_CHECKER_ELEMENT,new AvailabilityCheckerBeanDefinitionParser());
        registerBeanDefinitionParser(ENV_SERVICES_ELEMENT,new EnvServicesBeanDefinitionParser());
        registerBeanDefinitionParser("client-context-propagation",new ClientContextPropagationBeanDefinitionParser());
        registerBeanDefinitionParser("server-context-propagation",new ServerContextPropagationBeanDefinitionParser());
    }


    /**
     * True when either the http.proxyHost or the https.proxyHost system property holds non-blank
     * text. The executor builder uses this to decide between the proxy-aware executor class and
     * the plain one, and whether to attach proxy credentials.
     */
    protected static boolean areProxySettingsSet(){
        return StringUtils.hasText(System.getProperty("http.proxyHost")) || StringUtils.hasText(System.getProperty("https.proxyHost"));
    }

    /**
     * Builds an HttpClient credentials provider from the JVM proxy system properties. The http.*
     * user and password win. The https.* pair is read only when http.proxyUser is absent. With no
     * user in either set, the provider is returned empty.
     */
    protected CredentialsProvider getCredentialsProvider()
    {

        String proxyUser = System.getProperty("http.proxyUser");
        String proxyPass = System.getProperty("http.proxyPassword");

        // The https password is taken only together with the https user. If http.proxyUser is set
        // but http.proxyPassword is not, the password stays null and no https fallback is tried.
        if (proxyUser == null) {
            proxyUser = System.getProperty("https.proxyUser");
            if ( null != proxyUser) {
                proxyPass = System.getProperty("https.proxyPassword");
            }
        }

        String proxyRealm    = System.getProperty("http.proxyRealm");
        String proxyScheme   = System.getProperty("http.proxyScheme");

        CredentialsProvider provider = new BasicCredentialsProvider();

        if (proxyUser != null) {
            // A null host, port -1 and the realm and scheme properties build the scope. A null
            // realm or scheme matches any, so the credentials apply to every proxy host and port.
            AuthScope   authscope = new AuthScope(null, -1, proxyRealm, proxyScheme);
            Credentials credentials = new UsernamePasswordCredentials(proxyUser, proxyPass);

            provider.setCredentials(authscope, credentials);

        }

        return provider;
    }


    /**
     * Registers a CommonsHttpStateProxyCredentialFactoryBean definition under
     * COMMONS_HTTP_HOST_STATE_ID only once per registry. Later calls just return the id. It reads
     * the same proxy system properties, with the same http-then-https fallback, as
     * getCredentialsProvider.
     */
    protected String registerCredentials(final BeanDefinitionRegistry registry) {
        if (registry.containsBeanDefinition(COMMONS_HTTP_HOST_STATE_ID)) {
            return COMMONS_HTTP_HOST_STATE_ID;
        }

        Class<?> credentialsProviderClass = CommonsHttpStateProxyCredentialFactoryBean.class;

        BeanDefinitionBuilder credentialsProviderBean = BeanDefinitionBuilder
                .rootBeanDefinition(credentialsProviderClass);

        String proxyUser = System.getProperty("http.proxyUser");
        String proxyPass = System.getProperty("http.proxyPassword");

        if (proxyUser == null) {
            proxyUser = System.getProperty("https.proxyUser");
            if ( null != proxyUser) {
                proxyPass = System.getProperty("https.proxyPassword");
            }
        }

        String proxyRealm    = System.getProperty("http.proxyRealm");
        String proxyScheme   = System.getProperty("http.proxyScheme");

        // With no proxy user in either property set, the factory bean is registered without any
        // proxy properties.
        if (proxyUser != null) {
            credentialsProviderBean.addPropertyValue("proxyUsername", proxyUser);
            credentialsProviderBean.addPropertyValue("proxyPassword", proxyPass);
            credentialsProviderBean.addPropertyValue("proxyRealm",    proxyRealm);
            credentialsProviderBean.addPropertyValue("proxyScheme", proxyScheme);
        }

        registry.registerBeanDefinition(COMMONS_HTTP_HOST_STATE_ID, credentialsProviderBean.getBeanDefinition());

        return COMMONS_HTTP_HOST_STATE_ID;
    }

    /**
     * Resolves the client-side HTTP invoker request executor for an element and returns its bean
     * id. The id comes from executor-id, else defaultId. An existing definition under that id is
     * reused as is. Otherwise a custom executor-class is registered bare, or a default executor is
     * built with a pooled HttpClient whose limits come from attributes, then system properties,
     * then constants.
     */
    protected String parseExecutorInformation(final String defaultId, final Element element, final BeanDefinitionRegistry registry) {

        // The socket factory registry is obtained before the reuse check, so it is fetched even
        // when an existing executor id is returned. It feeds both connection managers built below.
        Registry socketFactoryRegistry = SocketFactoryHelper.registerSocketFactories();

        String id = element.getAttribute("executor-id");
        String className = element.getAttribute("executor-class");
        String maxConnections = element.getAttribute("executor-max-connections");
        String totalConnections = element.getAttribute("executor-max-total-connections");
        String timeoutAttr = element
                .getAttribute("executor-timeout");
        String poolWaitTimeoutAttr = element.getAttribute("http-pool-wait-timeout");

        if (!StringUtils.hasText(id)) {
            id = defaultId;
        }

        // When the executor already exists, the first element's settings win. Connection, timeout
        // and class attributes on later elements that name the same id are ignored.
        if (registry.containsBeanDefinition(id)) {
            // Return if the executor already exists.
            return id;
        }

        BeanDefinitionBuilder executorBean = null;

        // Default path. The executor class becomes ProxyAwareCommonsRequestExecutor when a proxy
        // host system property is set, otherwise HttpComponentsHttpInvokerRequestExecutor.
        if (!StringUtils.hasText(className)) {
            logger.debug("No specific executor specified, using a default one.");

            Class<?> executorClass = HttpComponentsHttpInvokerRequestExecutor.class;
            Class<?> managerClass = PoolingHttpClientConnectionManager.class;

            HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();

            boolean proxySettingsSet = areProxySettingsSet();
            if (proxySettingsSet) {
                logger.debug("Using commons proxy aware executor");
                executorClass = ProxyAwareCommonsRequestExecutor.class;
            }

            // Attribute first, then the system property, then 512. For example,
            // executor-max-connections="50" gives 50 per route. With neither the attribute nor the
            // property set, it gives 512. Integer.parseInt throws NumberFormatException on a
            // non-numeric attribute.
            int connectionMax = StringUtils.hasText(maxConnections)
                    ? Integer.parseInt(maxConnections)
                    : Integer.getInteger("sas.svcs.http.max.connections", DEFAULT_MIN_PER_HOST_CONNECTIONS);
            // The fallback for the total limit is never below 20. A per-route limit of 5 gives a
            // total fallback of 20, while 512 gives 512.
            int connectionsTotal = NamespaceHelper.getIntegerValue(
                    totalConnections, "sas.svcs.http.max.total.connections", Math.max(connectionMax, 20));
            // The attribute and property are in seconds and are converted here to milliseconds for
            // readTimeout. The default 0 stays 0, which the DEFAULT_TIMEOUT comment describes as
            // no timeout. For example, 30 becomes 30000.
            int timeout = NamespaceHelper.getIntegerValue(timeoutAttr,
                    "sas.svcs.http.timeout", DEFAULT_TIMEOUT) * 1000;
            int poolWaitTimeoutSec = StringUtils.hasText(poolWaitTimeoutAttr)
                    ? Integer.parseInt(poolWaitTimeoutAttr)
                    : Integer.getInteger("sas.svcs.http.poolWaitTimeout", DEFAULT_POOL_WAIT_TIMEOUT_SEC);
            // With the default 120 seconds this is 120000 ms. Any value above 2147483 seconds
            // overflows int when multiplied by 1000.
            int poolWaitTimeoutMillSec = poolWaitTimeoutSec * 1000;

            httpClientBuilder.setMaxConnTotal (connectionsTotal);
            httpClientBuilder.setMaxConnPerRoute (connectionMax);

            // after this time a connection will be reclaimed
            // and a new one will be created when needed
            httpClientBuilder.setConnectionTimeToLive(poolWaitTimeoutMillSec, TimeUnit.MILLISECONDS);

            // Connection manager

            BeanDefinitionBuilder managerBean = BeanDefinitionBuilder.rootBeanDefinition(managerClass);

            // The bean definition gets the same per-route and total limits as the builder, set as
            // properties after construction.
            managerBean.addPropertyValue("defaultMaxPerRoute", connectionMax);
            managerBean.addPropertyValue("maxTotal", connectionsTotal);

            // All constructor args are given, the unused ones as null,
            // so that spring picks the constructor that takes the time to live.
            managerBean.addConstructorArgValue(socketFactoryRegistry);
            managerBean.addConstructorArgValue(null); // connection factory
            managerBean.addConstructorArgValue(null); // SchemePortResolver
            managerBean.addConstructorArgValue(null); // DnsResolver
            managerBean.addConstructorArgValue(poolWaitTimeoutMillSec);
            managerBean.addConstructorArgValue(TimeUnit.MILLISECONDS);

            // The manager definition always goes under the single fixed
            // HTTP_CONNECTION_MANAGER_ID, whatever executor id is being built.
            registry.registerBeanDefinition(HTTP_CONNECTION_MANAGER_ID, managerBean.getBeanDefinition());

            // for actual use

            PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager
                    (socketFactoryRegistry, null, null,
                            null, poolWaitTimeoutMillSec, TimeUnit.MILLISECONDS);
            // This directly constructed manager, not the bean definition registered above, is the
            // one handed to the HttpClient. For that reason the per-route and total limits are
            // applied to it here as well.
            connectionManager.setDefaultMaxPerRoute(connectionMax);
            connectionManager.setMaxTotal(connectionsTotal);
            httpClientBuilder.setConnectionManager(connectionManager);

            // proxy info

            CredentialsProvider credentialsProvider = null;
            // Proxy credentials are attached only when a proxy host is configured. Without one,
            // the client gets no default credentials provider even if proxy user properties exist.
            if (proxySettingsSet) {
                credentialsProvider = getCredentialsProvider();
            }

            // Executor bean itself.
            executorBean = BeanDefinitionBuilder.rootBeanDefinition(executorClass);

            // The HttpClient is built now, during parsing, and stored as a ready instance in the
            // property value. Every bean that references this executor id therefore shares this
            // one client and its connection pool.
            if (credentialsProvider != null)
                executorBean.addPropertyValue("httpClient",
                        httpClientBuilder
                                .setDefaultCredentialsProvider(credentialsProvider)
                                .build());
            else {
                executorBean.addPropertyValue("httpClient",
                        httpClientBuilder
                                .build());
            }

            // readTimeout receives milliseconds, for example 30000 for a 30-second
            // executor-timeout.
            executorBean.addPropertyValue("readTimeout", timeout);

        } else {

            // A null class loader lets Spring use its default loader. An unloadable name makes
            // resolveClassName throw IllegalArgumentException. A custom executor receives no
            // HttpClient, timeout or pool settings from this method.
            Class<?> klazz = ClassUtils.resolveClassName(className, null);
            executorBean = BeanDefinitionBuilder.rootBeanDefinition(klazz);
        }

        // Registered under the resolved id, so later calls with the same id take the early return
        // above.
        registry.registerBeanDefinition(id, executorBean.getBeanDefinition());
        return id;
    }

    /**
     * Builds a SASClientTicketingProxy for the service registry interface from a registry element.
     * The element's serviceUrl and executor settings are copied onto it. The returned definition
     * is registered by the Spring base parser under the element's own id.
     */
    class RegistryBeanDefinitionParser extends AbstractBeanDefinitionParser {

        protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context) {

            BeanDefinitionRegistry registry = context.getRegistry();

            BeanDefinitionBuilder bean = BeanDefinitionBuilder
                    .rootBeanDefinition(SASClientTicketingProxy.class);

            String serviceUrl = element.getAttribute(SERVICE_URL_ATTRIBUTE);

            if (serviceUrl != null) {
                bean.addPropertyValue(SERVICE_URL_ATTRIBUTE, serviceUrl);
            }

            // Uses the shared client executor id unless executor-id names another. The same
            // connection and timeout attributes apply as on clientServices.
            String executorId = parseExecutorInformation(CLIENT_EXECUTOR_BEAN_ID, element, registry);

            if (executorId != null) {
                bean.addPropertyReference("httpInvokerRequestExecutor", executorId);
            }

            bean.addPropertyValue(SERVICE_INTERFACE_ATTRIBUTE, ServiceRegistryInterface.class.getName());

            return bean.getBeanDefinition();
        }
    }

    /**
     * For a clientServices element, registers one client proxy per clientService child, all
     * sharing one registry reference and one client executor. Returns a list bean of their
     * interface names. Children that declare returnsStatefulMethodNames get the stateful proxy
     * class and a method-to-bean map.
     */
    class ClientServicesBeanDefinitionParser extends AbstractBeanDefinitionParser {

        @Override
        protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context)
        {

            BeanDefinitionRegistry registry = context.getRegistry();

            BeanDefinitionBuilder listBean = BeanDefinitionBuilder
                    .rootBeanDefinition(ListFactoryBean.class);

            List<String> list = new ArrayList<String>();

            listBean.addPropertyValue(SOURCELIST_ATTRIBUTE, list);

            // The registry is resolved before any service is registered. When neither registry-ref
            // nor registry-url is present, parsing stops with IllegalStateException before
            // anything else is registered for this element.
            String registryId = parseRegistryInformation(element, registry);

            String executorId = parseExecutorInformation(CLIENT_EXECUTOR_BEAN_ID, element, registry);

            List<Element> serviceElements = DomUtils
                    .getChildElementsByTagName(element, CLIENT_SERVICE_ELEMENT);

            for (Element nextService : serviceElements) {
                String serviceInterface = nextService.getAttribute(SERVICE_INTERFACE_ATTRIBUTE);

                String id = parseId(nextService.getAttribute("id"), serviceInterface);

                // parseReturnsStatefulMethodNames never returns null, so an absent or blank
                // attribute gives an empty list and selects the plain proxy.
                List<String> returnsStatefulMethodNameList = parseReturnsStatefulMethodNames(nextService);
                BeanDefinitionBuilder serviceBean = null;
                if (returnsStatefulMethodNameList == null ||
                        returnsStatefulMethodNameList.size() == 0) {
                    serviceBean = BeanDefinitionBuilder
                            .rootBeanDefinition(SASClientHttpServiceProxy.class);

                } else {
                    // For the stateful proxy, addStatefulMethodsMap throws IllegalStateException
                    // unless returnsStatefulBeanNames has exactly as many entries as
                    // returnsStatefulMethodNames.
                    serviceBean = BeanDefinitionBuilder
                            .rootBeanDefinition(SASClientCreatesStatefulHttpServiceProxy.class);

                    // add returns stateful methods mapping information.
                    List<String> returnsStatefulBeanNameList = parseReturnsStatefulBeanNames(nextService);



                    addStatefulMethodsMap
                            (serviceBean, returnsStatefulMethodNameList, returnsStatefulBeanNameList, CLIENT_SERVICE_ELEMENT);


                }
                // Every service of this element points at the same registry bean id, which is
                // either the registry-ref value or the id registered by parseRegistryInformation.
                serviceBean.addPropertyReference("serviceRegistry", registryId);
                serviceBean.addPropertyValue(SERVICE_INTERFACE_ATTRIBUTE, serviceInterface);

                if (null != executorId) {
                    serviceBean.addPropertyReference("httpInvokerRequestExecutor", executorId);
                }

                // The bean id is the child's id attribute, or one derived from the interface by
                // parseId. For example, com.example.OrderServiceInterface with no id gives
                // orderService. Two children that resolve to the same id collide in the registry.
                registry.registerBeanDefinition(id, serviceBean.getBeanDefinition());

                list.add(serviceInterface);
            }

            return listBean.getBeanDefinition();
        }

        /**
         * Returns the bean id of the registry proxy that client services should reference. A
         * registry-ref is returned untouched and nothing is registered. Otherwise an
         * HttpInvokerProxyFactoryBean for ServiceRegistryInterface is registered at registry-url,
         * under registry-id or REGISTRY_BEAN_ID.
         */
        private String parseRegistryInformation(final Element element, final BeanDefinitionRegistry registry) {

            String ref = element.getAttribute("registry-ref");

            if (StringUtils.hasText(ref)) {
                return ref;
            }

            String id = element.getAttribute("registry-id");

            if (!StringUtils.hasText(id)) {
                id = REGISTRY_BEAN_ID;
            }

            String url = element.getAttribute("registry-url");

            // registry-url is required only when no registry-ref is given. A registry-id alone is
            // not enough.
            if (!StringUtils.hasText(url)) {
                throw new IllegalStateException(
                        "The clientServices element must contain either a registry-ref or registry-url element.");
            }

            BeanDefinitionBuilder builder = BeanDefinitionBuilder
                    .rootBeanDefinition(HttpInvokerProxyFactoryBean.class);
            builder.addPropertyValue("serviceUrl", url);
            builder.addPropertyValue("serviceInterface", ServiceRegistryInterface.class.getName());

            registry.registerBeanDefinition(id, builder.getBeanDefinition());

            return id;
        }
    }

    /**
     * Handles both publishedServices and publishedContentServices. For each child it registers an
     * exporter bean named by a slash and the service id, plus one publisher and one server-side
     * invocation executor for the whole element. Stateful children add deletion and result
     * processors, and a proxy that replaces the service bean name.
     */
    class PublishedServicesBeanDefinitionParser extends AbstractBeanDefinitionParser {

        @Override
        protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context)
        {

            boolean isContentService = false;

            // True only for the publishedContentServices element. This flag selects the child
            // element name, the exporter class, the publisher class and the publisher bean name.
            isContentService = PUBLISHED_CONTENT_SERVICES_ELEMENT.equals(element.getLocalName());

            BeanDefinitionRegistry registry = context.getRegistry();

            BeanDefinitionBuilder listBean = BeanDefinitionBuilder
                    .rootBeanDefinition(ListFactoryBean.class);

            List<String> list = new ArrayList<String>();

            listBean.addPropertyValue(SOURCELIST_ATTRIBUTE, list);

            // The DAO id can be null when no serviceURLDAO-ref is given, no DAO exists and no data
            // source is found. The publisher is then registered without a serviceURLDAO reference.
            String serviceURLDAOId = parseServiceURLDAOInformation(element, context);

            // This calls the two-argument overload of this inner class, which registers a
            // server-side remote invocation executor, not the outer HTTP request executor.
            String executorId = parseExecutorInformation(element, registry);

            String publisherId = parsePublisherInformation(element, registry, serviceURLDAOId, isContentService);

            // depends-on plus eager init ensures the publisher is created before the service list.
            // The same is applied to each exporter below.
            if (publisherId != null) {
                // pre-instantiate the publisher bean before the list of services.
                listBean.addDependsOn(publisherId);
                listBean.setLazyInit(false);
            }

            List<Element> serviceElements = null;
            if (isContentService) {
                serviceElements = DomUtils
                        .getChildElementsByTagName(element, PUBLISHED_CONTENT_SERVICE_ELEMENT);
            } else {
                serviceElements = DomUtils
                        .getChildElementsByTagName(element, PUBLISHED_SERVICE_ELEMENT);
            }

            for (Element nextService : serviceElements) {
                String serviceInterface = nextService.getAttribute(SERVICE_INTERFACE_ATTRIBUTE);

                String id = parseId(nextService.getAttribute("id"), serviceInterface);

                String serviceName = nextService.getAttribute(SERVICE_ATTRIBUTE);

                // A single deleteStatefulMethodName takes priority over the comma-separated
                // deleteStatefulMethodNames. With neither, the set is empty and the service is not
                // treated as stateful for deletion.
                Set<String> deleteStatefulMethodNameSet = getDeleteMethodNames(nextService);

                // The target bean name defaults to the id with its first letter lowered. For
                // example, id OrderSvc gives orderSvc. This is derived before any content object
                // type is appended to the id.
                if (!StringUtils.hasText(serviceName)) {
                    serviceName = id.substring(0, 1).toLowerCase() + id.substring(1);
                }

                BeanDefinitionBuilder serviceBean = null;

                if (!isContentService) {
                    serviceBean = BeanDefinitionBuilder
                            .rootBeanDefinition(AutoDiscoveredHttpServiceExporter.class);
                } else {
                    // Content exporters carry the child's objectType, and the id gains it as a
                    // suffix. For example, orderService with objectType document becomes
                    // orderService-document, and the exporter is named /orderService-document.
                    serviceBean = BeanDefinitionBuilder.rootBeanDefinition(AutoDiscoveredContentServiceExporter.class);
                    String objectType = nextService.getAttribute(OBJECT_TYPE_ATTRIBUTE);
                    serviceBean.addPropertyValue(OBJECT_TYPE_ATTRIBUTE, objectType);

                    // Append the object type to the id.
                    id = id + "-" + objectType;
                }

                List<RemoteInvocationProcessor> preprocessors = null;
                ManagedList<Object> postprocessors = null;
                // Deletable stateful services get two pre-processors, applied in list order:
                // service id first, then URI. The deletion processor goes first in the
                // post-processor list.
                if (!deleteStatefulMethodNameSet.isEmpty()) {

                    preprocessors = new ArrayList<RemoteInvocationProcessor>(2);
                    preprocessors.add(new ServerRemoteInvocationStatefulServiceIdProcessor());
                    preprocessors.add(new ServerRemoteInvocationStatefulServiceURIProcessor());

                    postprocessors = new ManagedList<Object>(3);

                    StatefulServiceDeletionProcessor deletionProcessor = new StatefulServiceDeletionProcessor();
                    deletionProcessor.setDeleteStatefulMethodNames(deleteStatefulMethodNameSet);

                    postprocessors.add(deletionProcessor);

                    // This registers a proxy definition under serviceName, the same name the
                    // exporter's service property refers to just below. The exporter then invokes
                    // through the stateful proxy.
                    parseStatefulServiceProxyInformation(nextService, registry, serviceName, serviceInterface);
                }

                serviceBean.addPropertyReference("service", serviceName);
                serviceBean.addPropertyValue(SERVICE_INTERFACE_ATTRIBUTE, serviceInterface);

                List<String> returnsStatefulMethodNameList = parseReturnsStatefulMethodNames(nextService);
                // Methods that return stateful objects need a URI pre-processor, a result proxy
                // processor bean and a result id processor. They reuse the lists from the deletion
                // branch when it ran, so the URI processor is not added twice.
                if (null != returnsStatefulMethodNameList && !returnsStatefulMethodNameList.isEmpty()) {

                    if (preprocessors == null) {
                        preprocessors = new ArrayList<RemoteInvocationProcessor>(1);
                        preprocessors.add(new ServerRemoteInvocationStatefulServiceURIProcessor());
                    }
                    if (postprocessors == null) {
                        postprocessors = new ManagedList<Object>(2);
                    }

                    // The result proxy processor is a bean definition rather than an instance
                    // because its method map may hold bean references, which only the container
                    // can resolve.
                    BeanDefinitionBuilder resultProxyProcessorBean =
                        BeanDefinitionBuilder.rootBeanDefinition(
                                ServerRemoteInvocationStatefulServiceResultProxyProcessor.class);

                    ServerRemoteInvocationStatefulServiceResultIdProcessor resultIdProcessor = new
                        ServerRemoteInvocationStatefulServiceResultIdProcessor();
                    List<String> returnsStatefulBeanNameList = parseReturnsStatefulBeanNames(nextService);

                    // The map is validated and built by addStatefulMethodsMap. Any error message
                    // names publishedService even when a content service is being parsed.
                    addStatefulMethodsMap
                    (resultProxyProcessorBean, returnsStatefulMethodNameList,
                            returnsStatefulBeanNameList, PUBLISHED_SERVICE_ELEMENT);

                    // For example, id orderService gives orderServiceResultProxyProcessor. The
                    // post-processor list holds a runtime reference to it, resolved when the
                    // exporter is created.
                    String resultProxyProcessorId = id + "ResultProxyProcessor";
                    registry.registerBeanDefinition(resultProxyProcessorId, resultProxyProcessorBean.getBeanDefinition());
                    postprocessors.add(new RuntimeBeanReference(resultProxyProcessorId));

                    // The id processor gets its own set copy of the method names, so duplicate
                    // names in the attribute collapse to one entry.
                    resultIdProcessor.setReturnsStatefulMethodNames(new HashSet<String>(returnsStatefulMethodNameList));

                    postprocessors.add(resultIdProcessor);

                }

                if (null != preprocessors) {
                    serviceBean.addPropertyValue("preProcessors", preprocessors);
                }

                if (null != postprocessors) {
                    serviceBean.addPropertyValue("postProcessors", postprocessors);
                }

                if (null != executorId) {
                    serviceBean.addPropertyReference("remoteInvocationExecutor", executorId);
                }



                // Each exporter waits on the publisher and is created eagerly, so exporters come
                // up after the publisher they depend on.
                if (publisherId != null) {
                    // pre-instantiate the exporter bean after the publisher.
                    serviceBean.addDependsOn(publisherId);
                    serviceBean.setLazyInit(false);
                }

                // The exporter's bean name is the id prefixed with a slash, for example
                // /orderService, in the same form as /availabilityCheck below.
                registry.registerBeanDefinition("/" + id, serviceBean.getBeanDefinition());

                list.add(serviceInterface);

            }

            return listBean.getBeanDefinition();
        }

        /**
         * Returns the publisher bean id for a published element. A publisher-id attribute is
         * returned as is and nothing is registered. Otherwise port and context come from the
         * parent element, or from its publisher child when the parent has no context. A new
         * publisher is then registered under servicePublisher or contentServicePublisher.
         */
        private String parsePublisherInformation(final Element element, final BeanDefinitionRegistry registry, final String serviceURLDAOId, final boolean isContent)
        {

            // If they are not specified on the parent, then we will read it off the publisher
            // element.
            String port = element.getAttribute(PUBLISHER_PORT_ATTRIBUTE);
            String context = element.getAttribute(PUBLISHER_CONTEXT_ATTRIBUTE);
            String publisherId = element.getAttribute(PUBLISHER_ID_ATTRIBUTE);

            if (StringUtils.hasText(publisherId)) {

                // A publisher id was provided, so use that publisher.
                return publisherId;
            }

            // no context on the parent, get port and context from
            // the publisher element.

            if (!StringUtils.hasText(context)) {
                Element publisherElement = DomUtils
                        .getChildElementByTagName(element, PUBLISHER_ELEMENT);

                // When the parent has no context, the child's port replaces the parent's port even
                // if the parent set one.
                port = publisherElement.getAttribute(PUBLISHER_PORT_ATTRIBUTE);
                context = publisherElement.getAttribute(PUBLISHER_CONTEXT_ATTRIBUTE);
            }

            BeanDefinitionBuilder publisherBean = null;

            if (isContent) {
                publisherBean = BeanDefinitionBuilder.rootBeanDefinition(ContentServicePublisher.class);
            } else {
                publisherBean = BeanDefinitionBuilder.rootBeanDefinition(ServicePublisher.class);
            }
            // The port is only set when present. The context is always set, even when empty.
            if (StringUtils.hasText(port)) {
                publisherBean.addPropertyValue(PUBLISHER_PORT_ATTRIBUTE, port);
            }
            publisherBean.addPropertyValue(PUBLISHER_CONTEXT_ATTRIBUTE, context);
            if (StringUtils.hasText(serviceURLDAOId)) {
                publisherBean.addPropertyReference("serviceURLDAO", serviceURLDAOId);
            }

            // The publisher names are fixed, so every published element without a publisher-id
            // registers under the same name for its kind.
            if (isContent) {
                registry.registerBeanDefinition("contentServicePublisher", publisherBean.getBeanDefinition());
            } else {
                registry.registerBeanDefinition("servicePublisher", publisherBean.getBeanDefinition());
            }
            return isContent ? "contentServicePublisher" : "servicePublisher";
        }

        /**
         * Returns the id of the server-side remote invocation executor. executor-id and
         * executor-class come from the parent element, or from the deprecated executor child's id
         * and class when the parent has no class. Missing values fall back to
         * PUBLISH_EXECUTOR_BEAN_ID and DefaultRemoteInvocationExecutor.
         */
        private String parseExecutorInformation(final Element element, final BeanDefinitionRegistry registry) {

            String id = element.getAttribute("executor-id");
            String className = element.getAttribute("executor-class");

            if (!StringUtils.hasText(className)) {

                // Check for the old elements.
                Element executorElement = DomUtils.getChildElementByTagName(element, EXECUTOR_ELEMENT);

                if (null == executorElement) {
                    logger.debug("No specific executor specified, using a default one.");
                } else {
                    // The deprecated child is consulted only when the parent lacks executor-class.
                    // Its id then replaces any executor-id on the parent, even if empty.
                    logger.warn("The <sas-svcs:executor ...> element is deprecated. Please switch to using " +
                            "executor-class and executor-id [optional] on the parent sas-svcs:*Services element.");

                    id = executorElement.getAttribute("id");
                    className = executorElement.getAttribute("class");
                }
            }

            // Fall back to the default id and to DefaultRemoteInvocationExecutor.
            if (!StringUtils.hasText(id)) {
                id = PUBLISH_EXECUTOR_BEAN_ID;
            }

            if(!StringUtils.hasText(className)) {
                className = DefaultRemoteInvocationExecutor.class.getName();
            }

            // Unlike the HTTP executor helper, this does not check the registry first, so it
            // registers a definition every time it is called.
            Class<?> klazz = ClassUtils.resolveClassName(className, null);
            BeanDefinitionBuilder executorBean = BeanDefinitionBuilder.rootBeanDefinition(klazz);

            registry.registerBeanDefinition(id, executorBean.getBeanDefinition());

            return id;
        }
    }

    /**
     * Registers a ProxyFactoryBean under serviceName. It exposes the service interface plus
     * StatefulServiceHolderInterface over the shared stateful holder bean and routes calls through
     * the single shared StatefulServiceProxyInterceptor. The interceptor definition is created
     * only on first use.
     */
    static void parseStatefulServiceProxyInformation(final Element element, final BeanDefinitionRegistry registry, final String serviceName, final String serviceInterface) {

        if (!registry.containsBeanDefinition(STATEFUL_SERVICE_PROXY_INTERCEPTOR_BEAN_ID)) {
            BeanDefinitionBuilder statefulServiceProxyInterceptorBean = BeanDefinitionBuilder
                    .rootBeanDefinition(StatefulServiceProxyInterceptor.class);
            registry.registerBeanDefinition
                    (STATEFUL_SERVICE_PROXY_INTERCEPTOR_BEAN_ID, statefulServiceProxyInterceptorBean.getBeanDefinition());
        } // else there already.

        // create the proxy and expose it by service name.  The target is the stateful service holder.

        BeanDefinitionBuilder statefulServiceProxyBean = BeanDefinitionBuilder
                .rootBeanDefinition(ProxyFactoryBean.class);

        // The target is given by name. The holder must be defined in the context under
        // STATEFUL_SERVICE_HOLDER_BEAN_ID, because this method registers only the interceptor and
        // the proxy.
        statefulServiceProxyBean.addPropertyValue("targetName", STATEFUL_SERVICE_HOLDER_BEAN_ID);

        List<String> proxyInterfaces = new ArrayList<String>(2);

        proxyInterfaces.add(StatefulServiceHolderInterface.class.getName());
        // The proxy implements both the holder interface and the published interface, so the
        // exporter can call the service methods on it.
        proxyInterfaces.add(serviceInterface);

        statefulServiceProxyBean.addPropertyValue("proxyInterfaces", proxyInterfaces);

        List<String> interceptorNames = new ArrayList<String>(1);
        interceptorNames.add(STATEFUL_SERVICE_PROXY_INTERCEPTOR_BEAN_ID);

        statefulServiceProxyBean.addPropertyValue("interceptorNames", interceptorNames);

        registry.registerBeanDefinition(serviceName, statefulServiceProxyBean.getBeanDefinition());
    }

    /**
     * Parses discoveredContentServices into one DiscoveredServices bean per
     * discoveredContentService child. All of them use the element's single load-balance policy,
     * the shared discovery HTTP executor and the optional DAO. The policy helper is inherited.
     * Unlike the plain variant, there are no per-service policies and no stateful handling.
     */
    class DiscoveredContentServicesBeanDefinitionParser extends DiscoveredServicesBeanDefinitionParser {

        @Override
        protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context)
        {
            BeanDefinitionRegistry registry = context.getRegistry();

            BeanDefinitionBuilder listBean = BeanDefinitionBuilder
                    .rootBeanDefinition(ListFactoryBean.class);

            List<String> list = new ArrayList<String>();

            listBean.addPropertyValue(SOURCELIST_ATTRIBUTE, list);

            String serviceURLDAOId = parseServiceURLDAOInformation(element, context);

            // The DAO id is resolved first because the policy definition is wired to it when one
            // exists.
            String loadBalancePolicyId = parseLoadBalancePolicyElement(element, registry, serviceURLDAOId);

            String executorId = parseExecutorInformation(DISCOVER_EXECUTOR_BEAN_ID, element, registry);

            List<Element> childElements = DomUtils
                    .getChildElementsByTagName(element, DISCOVERED_CONTENT_SERVICE_ELEMENT);

            for (Element nextService : childElements) {
                String serviceInterface = nextService.getAttribute(SERVICE_INTERFACE_ATTRIBUTE);

                String id = parseId(nextService.getAttribute("id"), serviceInterface);

                BeanDefinitionBuilder serviceBean = BeanDefinitionBuilder
                        .rootBeanDefinition(DiscoveredServices.class);

                // The interface name goes in as a constructor argument, while the executor is set
                // through the executor property, not httpInvokerRequestExecutor.
                serviceBean.addConstructorArgValue(serviceInterface);
                serviceBean.addPropertyReference("loadBalancePolicy", loadBalancePolicyId);

                if (null != executorId) {
                    serviceBean.addPropertyReference("executor", executorId);
                }

                if (StringUtils.hasText(serviceURLDAOId)) {
                    serviceBean.addPropertyReference("serviceURLDAO", serviceURLDAOId);
                }

                registry.registerBeanDefinition(id, serviceBean.getBeanDefinition());
                list.add(serviceInterface);
            }

            return listBean.getBeanDefinition();
        }
    }

    /**
     * Parses discoveredServices into one client bean per discoveredService child. Each bean is
     * wired to a load-balance policy, the shared discovery HTTP executor and its service
     * interface. Children with returnsStatefulMethodNames get the stateful class and a
     * method-to-bean map. The returned list bean holds their interface names.
     */
    class DiscoveredServicesBeanDefinitionParser extends AbstractBeanDefinitionParser {

        @Override
        protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context)
        {
            BeanDefinitionRegistry registry = context.getRegistry();

            BeanDefinitionBuilder listBean = BeanDefinitionBuilder
                    .rootBeanDefinition(ListFactoryBean.class);

            List<String> list = new ArrayList<String>();

            listBean.addPropertyValue(SOURCELIST_ATTRIBUTE, list);

            String serviceURLDAOId = parseServiceURLDAOInformation(element, context);

            // Default policy for the services that do not name their own.
            String loadBalancePolicyId = parseLoadBalancePolicyElement(element, registry, serviceURLDAOId);

            String executorId = parseExecutorInformation(DISCOVER_EXECUTOR_BEAN_ID, element, registry);

            List<Element> serviceElements = DomUtils
                    .getChildElementsByTagName(element, DISCOVERED_SERVICE_ELEMENT);

            for (Element nextService : serviceElements) {
                String serviceInterface = nextService.getAttribute(SERVICE_INTERFACE_ATTRIBUTE);

                String id = parseId(nextService.getAttribute("id"), serviceInterface);

                List<String> returnsStatefulMethodNameList = parseReturnsStatefulMethodNames(nextService);
                BeanDefinitionBuilder serviceBean = null;
                // An empty method-name list selects AutoDiscoveredHttpService. Any names select
                // AutoDiscoveredCreatesStatefulHttpService, which also needs a matching
                // returnsStatefulBeanNames list.
                if (returnsStatefulMethodNameList == null ||
                        returnsStatefulMethodNameList.size() == 0) {
                    serviceBean = BeanDefinitionBuilder.rootBeanDefinition(AutoDiscoveredHttpService.class);
                } else {
                    serviceBean = BeanDefinitionBuilder.
                            rootBeanDefinition(AutoDiscoveredCreatesStatefulHttpService.class);
                    List<String> returnsStatefulBeanNameList = parseReturnsStatefulBeanNames(nextService);



                    addStatefulMethodsMap
                    (serviceBean, returnsStatefulMethodNameList, returnsStatefulBeanNameList, DISCOVERED_SERVICE_ELEMENT);

                }

                // Determine the thisLoadBalancePolicyId to use for this interface
                // Assuming that the default will have been created earlier
                String thisLoadBalancePolicyId = parseServiceLoadBalancePolicyElement(nextService, registry,
                        serviceURLDAOId);
                // If there is not one overridden here, we will go with the default
                if (!StringUtils.hasText(thisLoadBalancePolicyId)) {
                    thisLoadBalancePolicyId = loadBalancePolicyId;
                }
                serviceBean.addPropertyValue(SERVICE_INTERFACE_ATTRIBUTE, serviceInterface);
                // The reference is the child's own policy-id when it set one, otherwise the
                // element-level policy. For example, a child with policy-id="stickyPolicy" and no
                // policy-class points at an existing stickyPolicy bean.
                serviceBean.addPropertyReference("loadBalancePolicy", thisLoadBalancePolicyId);

                if (null != executorId) {
                    serviceBean.addPropertyReference("httpInvokerRequestExecutor", executorId);
                }

                registry.registerBeanDefinition(id, serviceBean.getBeanDefinition());

                list.add(serviceInterface);
            }

            return listBean.getBeanDefinition();
        }

        /**
         * Returns the element-level policy id. The class comes from policy-class, or from the
         * deprecated policy child when policy-class is absent, and otherwise defaults to
         * RandomPolicy. The id defaults to POLICY_BEAN_ID. The definition gets the DAO reference
         * when one is known.
         */
        protected String parseLoadBalancePolicyElement(final Element element,
                final BeanDefinitionRegistry registry,
                final String serviceURLDAOId) {

            String id = element.getAttribute("policy-id");
            String className = element.getAttribute("policy-class");

            if (!StringUtils.hasText(className)) {

                // Check for the old elements.
                Element policyElement = DomUtils.getChildElementByTagName(element, POLICY_ELEMENT);

                if (null == policyElement) {
                    logger.debug("No specific policy specified, using a default one.");
                } else {
                    logger.warn("The <sas-svcs:policy ...> element is deprecated. Please switch to using " +
                            "policy-class and policy-id [optional] on the parent sas-svcs:*Services element.");

                    id = policyElement.getAttribute("id");
                    className = policyElement.getAttribute("class");
                }
            }

            if (!StringUtils.hasText(id)) {
                id = POLICY_BEAN_ID;
            }

            // Only the default RandomPolicy path reuses an existing definition under the id. An
            // explicit class always registers a new definition under that id.
            if(!StringUtils.hasText(className)) {
                className = RandomPolicy.class.getName();
                if (registry.containsBeanDefinition(id)) {
                    return id;
                }

            }

            // resolveClassName throws IllegalArgumentException when the configured policy class
            // cannot be loaded.
            Class<?> klazz = ClassUtils.resolveClassName(className, null);
            BeanDefinitionBuilder executorBean = BeanDefinitionBuilder.rootBeanDefinition(klazz);

            // Without a DAO id, the policy is registered anyway, with only a warning logged.
            if (StringUtils.hasText(serviceURLDAOId)) {
                executorBean.addPropertyReference("serviceURLDAO", serviceURLDAOId);
            } else {
                logger.warn("A ServiceURLDAO is not available to wire to load balancer " + id);
            }

            registry.registerBeanDefinition(id, executorBean.getBeanDefinition());

            return id;
        }

        /**
         * Per-service policy. When both policy-id and policy-class are given, a definition is
         * registered unless one already exists under that id. A policy-id alone is returned
         * unregistered, as a reference to a bean defined elsewhere. A policy-class alone is
         * ignored, and the empty id makes the caller use the element default.
         */
        protected String parseServiceLoadBalancePolicyElement(final Element element,
                final BeanDefinitionRegistry registry,
                final String serviceURLDAOId) {

            String id = element.getAttribute("policy-id");
            String className = element.getAttribute("policy-class");

            // Both attributes are required to create a definition. For example, policy-id="p1"
            // with policy-class="x.MyPolicy" registers p1 once, and later services naming p1 reuse
            // it.
            if (StringUtils.hasText(id) && StringUtils.hasText(className)) {

                if (registry.containsBeanDefinition(id)) {
                    return id;
                }

                Class<?> klazz = ClassUtils.resolveClassName(className, null);
                BeanDefinitionBuilder executorBean = BeanDefinitionBuilder.rootBeanDefinition(klazz);

                if (StringUtils.hasText(serviceURLDAOId)) {
                    executorBean.addPropertyReference("serviceURLDAO", serviceURLDAOId);
                }

                registry.registerBeanDefinition(id, executorBean.getBeanDefinition());

            }

            // The policy-id attribute of the service, empty if it names no policy
            return id;
        }
    }

    /**
     * Registers an HTTP invoker exporter for AvailabilityInterface at /availabilityCheck. It then
     * returns an AvailabilityChecker definition whose constructor gets references to every
     * availableTask child's ref bean. The Spring base parser registers the returned checker under
     * the element's id.
     */
    class AvailabilityCheckerBeanDefinitionParser extends AbstractBeanDefinitionParser {

        protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context)
        {
            BeanDefinitionRegistry registry = context.getRegistry();

            BeanDefinitionBuilder exporter = BeanDefinitionBuilder.rootBeanDefinition(HttpInvokerServiceExporter.class);
            exporter.addPropertyValue(SERVICE_INTERFACE_ATTRIBUTE, AvailabilityInterface.class);
            // The service is a new AvailabilityService instance created at parse time and set
            // directly, not a bean reference. Each availabilityChecker element registers its
            // exporter under the same /availabilityCheck name.
            exporter.addPropertyValue(SERVICE_ATTRIBUTE, new AvailabilityService());

            registry.registerBeanDefinition("/availabilityCheck", exporter.getBeanDefinition());

            BeanDefinitionBuilder checkerBean = BeanDefinitionBuilder.rootBeanDefinition(AvailabilityChecker.class);

            // A ManagedList makes the container resolve each RuntimeBeanReference to its bean
            // before the checker's constructor is called. Task order follows the availableTask
            // elements.
            ManagedList<RuntimeBeanReference> checksToRun = new ManagedList<RuntimeBeanReference>();

            List<Element> taskElements = DomUtils.getChildElementsByTagName(element, AVAILABLE_TASK_ELEMENT);

            for (Element taskElement : taskElements) {
                String beanId = taskElement.getAttribute("ref");

                checksToRun.add(new RuntimeBeanReference(beanId));
            }

            checkerBean.addConstructorArgValue(checksToRun);

            return checkerBean.getBeanDefinition();
        }
    }

    /**
     * Returns the ServiceURLDAO bean id for an element. An explicit serviceURLDAO-ref wins.
     * Otherwise getServiceURLDAOBeanDefinition reuses or creates the shared DAO, and it returns
     * null when no data source can be found. Callers check the result with hasText before wiring
     * it.
     */
    String parseServiceURLDAOInformation(final Element element, final ParserContext context) {

        String ref = element.getAttribute(SERVICEURLDAOREF_ATTRIBUTE);

        String beanID = StringUtils.hasText(ref)
                ? ref
                        : getServiceURLDAOBeanDefinition(element, context);

        return beanID;
    }

    /**
     * Returns the given id when it has text. Otherwise it derives one from the interface's simple
     * name, cut at the last Interface occurrence, with its first letter lowered. For example,
     * com.example.OrderServiceInterface gives orderService, and com.example.Orders gives orders.
     */
    static String parseId(final String serviceID, final String serviceInterface) {

        // Default to the simple interface name without the 'Interface' suffix,
        // starting in lower case.
        String id = serviceID;

        if (!StringUtils.hasText(id)) {
            int lastDotIndex = serviceInterface.lastIndexOf('.');

            int lastInterfaceIndex = serviceInterface.lastIndexOf("Interface");

            // lastIndexOf finds the last Interface in the whole name, so it is only a suffix cut
            // when that occurrence falls after the last dot.
            if (lastInterfaceIndex > -1) {
                id = serviceInterface.substring(lastDotIndex + 1, lastInterfaceIndex);
            } else {
                id = serviceInterface.substring(lastDotIndex + 1);
            }

            // Only the first character is lowered. For example, OrderService becomes orderService,
            // and URLService becomes uRLService.
            id = id.substring(0, 1).toLowerCase() + id.substring(1);
        }

        return id;
    }

    /**
     * Validates the paired method and bean name lists, then sets a ManagedMap from each method
     * name to its bean on the builder under returnsStatefulMethodsMap. Non-empty names become
     * runtime bean references, and empty names are stored as the empty string itself. It throws
     * IllegalStateException when the bean list is empty or the list sizes differ.
     */
    static void addStatefulMethodsMap
    (final BeanDefinitionBuilder serviceBean, final List<String> returnsStatefulMethodNameList,
            final List<String> returnsStatefulBeanNameList, final String elementName)
    {
        if (returnsStatefulBeanNameList == null || returnsStatefulBeanNameList.size() == 0) {
            throw new IllegalStateException("The " + elementName + " element must contain "
                    + RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE + " element when "
                    + RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE + " element is specified.");
        }

        // Entries pair by position, so both attributes must list the same count. For example,
        // methods "create, open" with beans "sessionBean" fails, while beans "sessionBean," passes
        // because the trailing comma keeps an empty second entry.
        if (returnsStatefulBeanNameList.size() != returnsStatefulMethodNameList.size()) {
            throw new IllegalStateException("The " + elementName + " element must have same number of values in "
                    + RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE + " element and "
                    + RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE + " element.");
        }

        ManagedMap<String, Object> returnsStatefulMethodsMap = new ManagedMap<String, Object>();

        for (int i = 0; i < returnsStatefulMethodNameList.size(); i++) {
            // Continuing the example, create maps to a reference to sessionBean and open maps to
            // the empty string. A later duplicate method name replaces the earlier entry.
            if (returnsStatefulBeanNameList.get(i).length() > 0) {
                returnsStatefulMethodsMap.put(returnsStatefulMethodNameList.get(i),
                        new RuntimeBeanReference(returnsStatefulBeanNameList.get(i)));
            } else {
                // The bean is not intended to be managed by Spring container.
                returnsStatefulMethodsMap.put(returnsStatefulMethodNameList.get(i),
                        returnsStatefulBeanNameList.get(i));
            }
        }

        serviceBean.addPropertyValue(RETURNS_STATEFUL_METHODS_MAP, returnsStatefulMethodsMap);
    }



    /**
     * Parses the value specified for {@link #RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE} element, and
     * converts this into a List, splitting it at commas.
     *
     * @param service - An Element that can contain an the
     * {@link #RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE} element.
     *
     * @return a {@link List} of {@link String} that is equivalent to the {@link String}
     * specified in the {@link #RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE} element. If the
     * element is not specified or is empty, an empty List is returned, and is not null.
     */
    static List<String> parseReturnsStatefulBeanNames(final Element service)
    {


        // A trailing comma keeps an empty last entry. For example, "a,b," gives [a, b, ""], which
        // addStatefulMethodsMap stores as a plain empty string.
        String returnsStatefulMethodNames = service.getAttribute(RETURNS_STATEFUL_BEAN_NAMES_ATTRIBUTE);

        return parseDelimitedString(returnsStatefulMethodNames);

    }

    /**
     * Parses the value specified for {@link #RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE} element, and
     * converts this into a List, splitting it at commas.
     *
     * @param service - An Element that can contain an the
     * {@link #RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE} element.
     *
     * @return a {@link List} of {@link String} that is equivalent to the {@link String}
     * specified in the {@link #RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE} element. If the
     * element is not specified or is empty, an empty List is returned, and is not null.
     */
    static List<String> parseReturnsStatefulMethodNames(final Element service)
    {


        String returnsStatefulMethodNames = service.getAttribute(RETURNS_STATEFUL_METHOD_NAMES_ATTRIBUTE);

        List<String> names = parseDelimitedString(returnsStatefulMethodNames);

        // parseDelimitedString already returns an empty list for blank input, so callers get an
        // empty list rather than null either way.
        if (null == names) {
            names = Collections.emptyList();
        }

        return names;
    }

    /**
     * Splits deleteStatefulMethodNames at commas into a HashSet, dropping duplicates. Blank input
     * yields an empty set, because parseDelimitedString returns an empty list rather than null.
     */
    static Set<String> parseDeleteStatefulMethodNames(final Element service) {
        String deleteStatefulMethodNames = service.getAttribute(DELETE_STATEFUL_METHOD_NAMES_ATTRIBUTE);

        List<String> list = parseDelimitedString(deleteStatefulMethodNames);

        if (list != null) {
            return new HashSet<String>(list);
        }
        return null;
    }

    /**
     * Returns the set of method names that delete a stateful service. A single
     * deleteStatefulMethodName wins over the plural list. An empty result means the published
     * service gets no deletion processing.
     */
    static Set<String> getDeleteMethodNames(final Element nextService) {

        String deleteStatefulMethodName = nextService.getAttribute(DELETE_STATEFUL_METHOD_NAME_ATTRIBUTE);

        // The singleton set is immutable. Callers only read it, passing it to the deletion
        // processor.
        if (StringUtils.hasText(deleteStatefulMethodName)) {
            return Collections.singleton(deleteStatefulMethodName);
        }

        Set<String> deleteStatefulMethodNameSet = parseDeleteStatefulMethodNames(nextService);

        if (null == deleteStatefulMethodNameSet) {
            deleteStatefulMethodNameSet = Collections.emptySet();
        }

        return deleteStatefulMethodNameSet;
    }

    /**
     * Splits at commas with any surrounding whitespace after trimming the whole string. For
     * example, " a , b,,c " gives [a, b, c], because runs of commas count as one delimiter. Null
     * or blank input gives an empty list, never null.
     */
    static List<String> parseDelimitedString(final String str) {

        List<String> itemList = null;

        if (null != str && 0 != str.trim().length()) {
            Pattern delimPattern = listDelim;

            // Limit -1 keeps trailing empty strings, so "a,b," gives three entries. A leading
            // comma, as in ",a", gives a leading empty entry.
            String nameArr[] = delimPattern.split(str.trim(), -1);

            if (null != nameArr && 0 != nameArr.length) {
                // Arrays.asList returns a fixed-size list backed by the array. Callers copy it
                // into a set or only read it.
                itemList = Arrays.asList(nameArr);
            }
        }

        if (null == itemList) {
            itemList = Collections.emptyList();
        }
        return itemList;
    }

    /**
     * One or more commas, each optionally surrounded by whitespace, form a single delimiter.
     */
    private static Pattern listDelim = Pattern.compile("([\\s]*,[\\s]*)+");

    /**
     * Returns the id of the shared ServiceURLDAO. An existing SERVICEURLDAO_BEAN_ID definition is
     * reused. Otherwise a new one is registered on the data source bean named datasource, or on
     * the reference found by EnvPropertiesBeanDefinitionParser. It returns null when neither
     * yields a data source, and nothing is registered then.
     */
    private String getServiceURLDAOBeanDefinition(final Element element, final ParserContext parserContext)
    {

        /*
         * Reuse an existing ServiceURLDAO bean, or create one on the configured data source.
         */
        String beanName = null;

        BeanDefinitionRegistry beanDefinitionRegistry = parserContext.getRegistry();

        String svcsBeanName = SvcsNamespaceHandler.SERVICEURLDAO_BEAN_ID;

        if (beanDefinitionRegistry.containsBeanDefinition(SvcsNamespaceHandler.SERVICEURLDAO_BEAN_ID)) {
            beanName = SvcsNamespaceHandler.SERVICEURLDAO_BEAN_ID;
        }
        else {
            String dataSourceBeanName = "datasource";

            // A bean literally named datasource takes priority over whatever the environment
            // parser would supply for this element.
            String dataSourceRef = (beanDefinitionRegistry
                    .containsBeanDefinition("datasource"))
                    ? "datasource"
                            : EnvPropertiesBeanDefinitionParser.getDataSourceReference(element, parserContext);

            // Returning null here lets callers skip the serviceURLDAO property instead of failing.
            // Policies then log a warning, and publishers and content services go without a DAO.
            if (null == dataSourceRef) {
                // If no data source has been configured, then
                // we will not be creating a
                // ServiceURLDAO bean.
                return null;
            }

            BeanDefinitionBuilder serviceUrlDaoBuilder = BeanDefinitionBuilder
                    .rootBeanDefinition(ServiceURLDAO.class);

            serviceUrlDaoBuilder
            .addPropertyReference("dataSource", dataSourceRef);

            BeanDefinition serviceURLDAOBean = serviceUrlDaoBuilder.getBeanDefinition();

            beanName = SvcsNamespaceHandler.SERVICEURLDAO_BEAN_ID;

            // Later elements in the same registry find this definition by its fixed id and reuse
            // it without looking up a data source again.
            beanDefinitionRegistry.registerBeanDefinition(beanName, serviceURLDAOBean);

            if (logger.isDebugEnabled()) {
                logger.debug("A " + ServiceURLDAO.class.getName() + " bean named " + beanName + " has been created using "
                        + DataSource.class.getName()
                        + ' '
                        + dataSourceRef);
            }
        }

        return beanName;
    }
}
