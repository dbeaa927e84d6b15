package com.ralnoro.svcs.cluster;

import java.net.UnknownHostException;

/**
 * Publishes services under a protocol, host, port and context; those not set come from
 * {@link PublisherHelper}.
 */
public abstract class Publisher {

    private String host;
    private String port;
    private String protocol;
    private String context;

    public void setHost(final String host) {
        this.host = host != null ? host.trim() : null;
    }

    public void setPort(final String port) {
        this.port = port != null ? port.trim() : null;
    }

    public void setProtocol(final String protocol) {
        this.protocol = protocol != null ? protocol.trim() : null;
    }

    public void setContext(final String context) {
        this.context = context != null ? context.trim() : null;
    }

    public String getHost() {
        if (null == host || host.isEmpty()) {
            try {
                host = PublisherHelper.getHost();
            } catch (UnknownHostException e) {
                throw new IllegalStateException("Unable to determine the host to publish services on.", e);
            }
        }
        return host;
    }

    public String getPort() {
        if (null == port || port.isEmpty()) {
            port = PublisherHelper.getPort();
        }
        return port;
    }

    public String getProtocol() {
        if (null == protocol || protocol.isEmpty()) {
            protocol = PublisherHelper.getProtocol();
        }
        return protocol;
    }

    public String getContext() {
        return null == context ? "" : context;
    }

    /** Publishes every publishable service of the program. */
    public abstract void publish();

    /** Publishes the given bean if it is a publishable service. */
    public abstract void publish(Object bean, String beanName);
}
