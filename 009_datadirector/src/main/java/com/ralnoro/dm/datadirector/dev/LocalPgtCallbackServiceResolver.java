/*
 * Rewrites the parent resolver's URL only when the CAS proxy receptor suffix is requested,
 * swapping in the configured port and host. An unset host falls back to this machine's canonical
 * host name. If that lookup fails or the URL cannot be handled, the parent's URL comes back
 * unchanged.
 */
package com.ralnoro.dm.datadirector.dev;

import com.ralnoro.svcs.security.authentication.resolver.ConfigBasedServiceResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Resolves the CAS proxy receptor service URL to the configured host and port, falling back to the canonical local
 * host name when no host is configured.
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
        String urlString = super.getService(suffix, createExternalUrl);
        if (CAS_PROXY_RECEPTOR_SUFFIX.equals(suffix)) {
            try {
                UriComponentsBuilder uri = UriComponentsBuilder.fromUriString(urlString);
                
                // Zero or a negative value keeps the port already in the parent URL.
                if (proxyReceptorPort > 0) {
                    uri.port(proxyReceptorPort);
                }
                
                String modifiedHost = null;
                // The literal text "null" counts as unset, just like a real null.
                if (proxyReceptorHost == null || "null".equals(proxyReceptorHost)) {
                    modifiedHost = InetAddress.getLocalHost().getCanonicalHostName();
                } else {
                    modifiedHost = proxyReceptorHost;
                }
                
                uri.host(modifiedHost);
                return uri.build().toUriString();
            } catch (IllegalArgumentException ie) {
                logger.warn("The cas proxy receptor URL looks weird: {}", urlString);
                return urlString;
            } catch (UnknownHostException ue) {
                logger.warn("Unable to auto-determine the local host name.  Make sure the sas.dm.casproxyreceptor.host property is set.");
                return urlString;
            }
        }
        
        // Any suffix other than the proxy receptor is passed through untouched.
        return urlString;
    }
}
