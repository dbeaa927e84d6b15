/*
 * Resolves the protocol, host and port for publishing services from system properties, trimming
 * each value. A missing protocol defaults to http, a missing host falls back to this machine's
 * address, and a missing port is an error; Publisher calls these for whichever values were not set
 * on it.
 */
package com.ralnoro.svcs.cluster;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

/**
 * The protocol, host and port under which this process publishes its services, from the system
 * properties sas.auto.publish.protocol, sas.auto.publish.host and sas.auto.publish.port; without
 * them the protocol is http and the host this machine's address.
 */
public final class PublisherHelper {

    private static final Logger logger = Logger.getLogger(PublisherHelper.class);

    private PublisherHelper() {
    }

    public static String getProtocol() {
        String protocol = System.getProperty("sas.auto.publish.protocol");
        // hasText treats null, empty and whitespace-only values alike as unset.
        if (!StringUtils.hasText(protocol)) {
            protocol = "http";
        }
        return protocol.trim();
    }

    public static String getHost() throws UnknownHostException {
        String host = System.getProperty("sas.auto.publish.host");
        if (!StringUtils.hasText(host)) {
            if (logger.isDebugEnabled()) {
                logger.debug("Host value was not found. Using the local IP address; the sas.auto.publish.host "
                        + "system property sets another.");
            }
            host = InetAddress.getLocalHost().getHostAddress();
        }
        host = host.trim();

        // For a host name this may resolve it and throw UnknownHostException when it cannot; a
        // literal address needs no lookup.
        InetAddress address = InetAddress.getByName(host);
        // Only IPv6 literals, which contain a colon, get brackets so a port can follow in a URL:
        // ::1 becomes [::1]; a host name resolving to IPv6 has no colon and stays as is, and
        // existing brackets are not doubled.
        if (address instanceof Inet6Address && (host.indexOf(":") >= 0)) {
            if (!host.startsWith("[")) {
                host = "[" + host;
            }
            if (!host.endsWith("]")) {
                host = host + "]";
            }
        }
        return host;
    }

    public static String getPort() {
        String port = System.getProperty("sas.auto.publish.port");
        // There is no default port, so an unset property ends the lookup here.
        if (!StringUtils.hasText(port)) {
            throw new IllegalStateException("No port available. Please explicitly set the port "
                    + "property or use the sas.auto.publish.port system property setting.");
        }
        return port.trim();
    }
}
