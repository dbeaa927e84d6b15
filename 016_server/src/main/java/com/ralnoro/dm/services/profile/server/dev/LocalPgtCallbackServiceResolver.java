package com.ralnoro.dm.services.profile.server.dev;

import com.ralnoro.svcs.security.authentication.resolver.ConfigBasedServiceResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * This subclass of ConfigBasedServiceResolver is for development testing convenience
 * and is not intended for production use.  For the CAS proxy receptor callback service URL
 * it replaces the host with <code>sas.dm.casproxyreceptor.host</code> (or the local canonical
 * host name when that is not set) and, when <code>sas.dm.casproxyreceptor.port</code> is
 * positive, the port.
 */
public class LocalPgtCallbackServiceResolver extends ConfigBasedServiceResolver {

    private static final String CAS_PROXY_RECEPTOR_SUFFIX = "j_spring_cas_security_proxyreceptor";
    private static final Logger logger = LoggerFactory.getLogger(LocalPgtCallbackServiceResolver.class);

    @Value("@{sas.dm.casproxyreceptor.host:#{null}}")
    private String proxyReceptorHost;

    @Value("@{sas.dm.casproxyreceptor.port:#0}")
    private int proxyReceptorPort;

    @Override
    public String getService(String suffix, boolean createExternalUrl) {
        // The base resolver builds the URL first, and only the proxy receptor suffix is rewritten.
        // Every other suffix is returned exactly as the base produced it.
        String urlString = super.getService(suffix, createExternalUrl);

        if (CAS_PROXY_RECEPTOR_SUFFIX.equals(suffix)) {
            try {
                UriComponentsBuilder uri = UriComponentsBuilder.fromUriString(urlString);

                // A port of 0 (the default when the property is absent) or below keeps the port
                // already in the base URL.
                if (proxyReceptorPort > 0) {
                    uri.port(proxyReceptorPort);
                }

                String modifiedHost = null;
                // The text "null" counts as unset, the same as a real null.
                if (proxyReceptorHost != null && !"null".equals(proxyReceptorHost)) {
                    modifiedHost = proxyReceptorHost;
                } else {
                    // This lookup can throw UnknownHostException, which is handled below.
                    modifiedHost = InetAddress.getLocalHost().getCanonicalHostName();
                }
                uri.host(modifiedHost);

                return uri.build().toUriString();
            } catch (IllegalArgumentException e) {
                logger.warn("The cas proxy receptor URL looks weird: {}", urlString);
            } catch (UnknownHostException e) {
                logger.warn("Unable to auto-determine the local host name.  Make sure the sas.dm.casproxyreceptor.host property is set.");
            }
        }

        // Reached for other suffixes and after either caught failure. Because the builder is then
        // discarded, a configured port is dropped along with the host.
        return urlString;
    }

}
