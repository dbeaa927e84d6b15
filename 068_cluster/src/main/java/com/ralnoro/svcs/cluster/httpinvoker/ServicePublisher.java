/*
 * A Spring bean post-processor that publishes HTTP-invoker exporters into a shared cache. After an
 * AutoDiscoveredHttpServiceExporter bean is initialized, its URL, built from protocol, host, port,
 * context and bean name, is appended to the list stored under SERVICE_PREFIX plus its interface
 * name, and the URL is taken out again before the bean is destroyed. Clients in
 * AutoDiscoveredHttpService look up the same key through their policy. afterPropertiesSet resolves
 * host, port and protocol from properties, system properties or defaults, and makeUrl relies on
 * those values.
 */
package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.svcs.cluster.CacheInterface;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

public class ServicePublisher implements DestructionAwareBeanPostProcessor, InitializingBean {

    /**
     * Shared with AutoDiscoveredHttpService.getKey, which looks up the same key on the client
     * side.
     */
    public static final String SERVICE_PREFIX = "/sas/auto/services/";

    // logging
    private static final Logger logger = Logger.getLogger(ServicePublisher.class);

    // private members
    private CacheInterface cache;
    private String host;
    private String port;
    private String protocol;
    private String context;

    public ServicePublisher() {

    }

    public void setContext(final String context) {
        // Values are trimmed in each setter, so a blank value fails the hasText checks in
        // afterPropertiesSet; context alone is checked only for null.
        this.context = context != null ? context.trim() : null;
    }

    public void setHost(final String host) {
        this.host = host != null ? host.trim() : null;
    }

    public void setPort(final String port) {
        this.port = port != null ? port.trim() : null;
    }

    public void setProtocol(final String protocol) {
        this.protocol = protocol != null ? protocol.trim() : null;
    }

    public void setCache(final CacheInterface cache) {
        this.cache = cache;
    }

    /**
     * @deprecated Use {@link #setHost(String)} instead of this method.
     */
    public void setLocalIpAddress(final String localIpAddress) {
        logger.warn("### setLocalIpAddress is deprecated. Use setHost instead. ###");
        setHost(localIpAddress);
    }

    /**
     * @deprecated Use {@link #setPort(String)} instead of this method.
     */
    public void setLocalPort(final String localPort) {
        logger.warn("### setLocalPort is deprecated. Use setPort instead. ###");
        setPort(localPort);
    }

    /**
     * @deprecated Use {@link #setProtocol(String)} instead of this method.
     */
    public void setLocalProtocol(final String localProtocol) {
        logger.warn("### setLocalProtocol is deprecated. Use setProtocol instead. ###");
        setProtocol(localProtocol);
    }

    /**
     * @deprecated Use {@link #setContext(String)} instead of this method.
     */
    public void setServiceContext(final String serviceContext) {
        logger.warn("### setServiceContext is deprecated. Use setContext instead. ###");
        setContext(serviceContext);
    }

    /**
     * Runs when this bean is created and resolves the values makeUrl uses, failing startup when
     * context, cache or port is missing.
     */
    public void afterPropertiesSet() throws Exception {

        // context
        if (null == context) {
            throw new IllegalStateException("ServicePublisher requires the context property be set. "
                    + "Please check your Spring configuration files.");
        }

        // cache
        if (null == cache) {
            throw new IllegalStateException("ServicePublisher requires the cache property be set. "
                    + "Please check your Spring configuration files.");
        }

        // host
        if (!StringUtils.hasText(host)) {
            // Fallback order for host is the property, then the system property, then the local
            // host address.
            host = System.getProperty("sas.auto.publish.host");
        }

        if (!StringUtils.hasText(host)) {

            logger.warn("Host value was not found. Using the local IP address. If you want a "
                    + "specific value, set the localIpAddress property or use the "
                    + "sas.auto.publish.host system property");

            host = InetAddress.getLocalHost().getHostAddress();
        }

        InetAddress address = InetAddress.getByName(host);
        // A literal IPv6 address such as fe80::1 becomes [fe80::1], so the colon before the port
        // in makeUrl is unambiguous; a host name is left as is. getByName also makes an
        // unresolvable host fail startup.
        if (address instanceof Inet6Address && (host.indexOf(":") >= 0)) {
            if (!host.startsWith("[")) {
                host = "[" + host;
            }
            if (!host.endsWith("]")) {
                host = host + "]";
            }
        }

        // port
        if (!StringUtils.hasText(port)) {
            port = System.getProperty("sas.auto.publish.port");
        }

        if (!StringUtils.hasText(port)) {
            // Unlike host and protocol, the port has no default.
            throw new IllegalStateException("No port available. Please explicitly set the port "
                    + "property or use the sas.auto.publish.port system property setting.");
        }

        // protocol
        if (!StringUtils.hasText(protocol)) {
            protocol = System.getProperty("sas.auto.publish.protocol");
        }

        if (!StringUtils.hasText(protocol)) {
            logger.warn("Protocol value was not found; using 'http' default. If you want a "
                    + "specific value, set the localProtocol property or use the "
                    + "sas.auto.publish.protocol system property.");

            // default to http
            protocol = "http";
        }
    }

    public void postProcessBeforeDestruction(Object bean, String beanName) throws BeansException {

        if (isPublishable(bean, beanName)) {

            // key is interface name
            String key = makeKey(bean, beanName);
            String value = makeUrl(bean, beanName);

            // A key with no list means nothing was published, so there is nothing to take back.
            List services = (List) cache.get(key);
            if (null == services) {
                return;
            }
            // Removes the first occurrence of this bean's URL.
            services.remove(value);

            // An emptied list removes the key instead of storing an empty list; otherwise the
            // shortened list is put back so the cache holds the change.
            if (services.isEmpty()) {
                cache.remove(key);
            } else {
                cache.put(key, services);
            }
        }
    }

    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        if (isPublishable(bean, beanName)) {
            logger.debug("Publishing service from bean, " + beanName);

            // key is interface name
            String key = makeKey(bean, beanName);
            String value = makeUrl(bean, beanName);

            // get any other entries
            List services = (List) cache.get(key);
            // The first exporter of an interface starts the list; later ones append to it.
            if (null == services) {
                services = new ArrayList();
            }

            // update and push out the list
            services.add(value);
            cache.put(key, services);

            logger.info("Published service at: " + value);
        }

        // The bean is returned unchanged; publishing only records its URL.
        return bean;
    }

    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {

        // nothing needs to be done at this time
        return bean;
    }

    private boolean isPublishable(Object bean, String beanName) {
        // True for AutoDiscoveredHttpServiceExporter and its subclasses only.
        return ClassUtils.isAssignable(AutoDiscoveredHttpServiceExporter.class, bean.getClass());
    }

    private String makeKey(Object bean, String beanName) {

        AutoDiscoveredHttpServiceExporter exporter = (AutoDiscoveredHttpServiceExporter) bean;
        String intfName = exporter.getServiceInterfaceName();

        StringBuffer buf = new StringBuffer(100);
        buf.append(SERVICE_PREFIX);
        buf.append(intfName);

        return buf.toString();
    }

    private String makeUrl(Object bean, String beanName) {

        // value is the ip/httpinvoker
        StringBuffer buf = new StringBuffer(25);
        buf.append(protocol);
        buf.append("://");
        buf.append(host).append(":").append(port);
        buf.append(context).append(beanName);

        return buf.toString();
    }
}
