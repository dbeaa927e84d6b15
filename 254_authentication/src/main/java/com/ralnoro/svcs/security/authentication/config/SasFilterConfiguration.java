/*
 * Registers the web filters for this authentication service with Spring Boot; each filter bean
 * builds one filter, wires it with injected CAS services, the configuration client or properties,
 * and maps it to URL patterns. Every filter bean is refresh-scoped, so a context refresh rebuilds
 * the filter and fetches its collaborators again. The CAS services are held as ObjectProviders and
 * looked up only when a filter is built. The GSS filter shares two credential maps that are
 * resolved once by gssCache() and gssLocalCache() and then kept in fields.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.framework.webapp.servlet.ResponseHeaderFilter;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.data.caches.gemfire.GemFireBasedMap;
import com.ralnoro.svcs.security.authentication.customization.CustomizationFilter;
import com.ralnoro.svcs.security.authentication.direct.DirectAuthenticationFilter;
import com.ralnoro.svcs.security.authentication.filters.ClearPassProxyReceivingTicketValidationFilter;
import com.ralnoro.svcs.security.authentication.filters.SecureTGTEndpointFilter;
import com.ralnoro.svcs.security.authentication.gss.GSSCredentialCachingFilter;
import com.ralnoro.svcs.security.authentication.guest.GuestAuthenticationFilter;

import java.net.URL;
import java.util.Map;
import java.util.Properties;

import org.apereo.cas.CentralAuthenticationService;
import org.apereo.cas.config.CasCookieConfiguration;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.services.ServicesManager;
import org.apereo.cas.ticket.registry.TicketRegistry;
import org.apereo.cas.util.CollectionUtils;
import org.apereo.cas.web.cookie.CasCookieBuilder;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.ietf.jgss.GSSCredential;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

/**
 * With proxyBeanMethods false, calls from one method here to another are plain Java calls, not
 * container lookups; gssFilter relies on the field memoization in gssCache()/gssLocalCache()
 * rather than on bean caching.
 */
@Configuration(value = "sasFilterConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
@ImportResource(locations = {
        "classpath*:/spring-configuration/sas-services.xml",
        "classpath*:/spring-configuration/sas-infrastructure.xml",
        "classpath*:/META-INF/wip-services-client-config.xml"})
@AutoConfigureAfter(CasCookieConfiguration.class)
public class SasFilterConfiguration {

    // Package-private and injected by qualifier; handed as-is to the direct authentication filter.
    @Autowired
    @Qualifier("argumentExtractor")
    ArgumentExtractor argumentExtractor;

    // The ObjectProvider defers the lookup until getObject() runs while a filter bean is built, so
    // the CAS service is fetched then rather than when this configuration is created.
    @Autowired
    @Qualifier("centralAuthenticationService")
    private ObjectProvider<CentralAuthenticationService> centralAuthenticationService;

    @Autowired
    @Qualifier("ticketRegistry")
    private ObjectProvider<TicketRegistry> ticketRegistry;

    @Autowired
    @Qualifier("ticketGrantingTicketCookieGenerator")
    private ObjectProvider<CasCookieBuilder> ticketGrantingTicketCookieGenerator;

    @Autowired
    @Qualifier("svcs.configurationService")
    private ConfigurationServiceInterface configurationServiceInterface;

    @Autowired
    @Qualifier("servicesManager")
    private ServicesManager servicesManager;

    @Autowired
    @Qualifier("svcs.urlGenerator")
    private ObjectProvider<UrlGeneratorInterface> urlGenerator;

    // Both stay null until their getter first runs; after that they hold the resolved map and
    // return it to every later call, including refresh-scoped rebuilds of gssFilter.
    private Map<String, URL> gssCache;
    private Map<String, GSSCredential> gssLocalCache;

    // Region maps injected by bean name; the lazy getters prefer these over building a map of
    // their own.
    @Autowired
    @Qualifier("gss_region")
    private Map<String, URL> replicatedRegion;

    @Autowired
    @Qualifier("gss_local_region")
    private Map<String, GSSCredential> localRegion;

    // The #{null} default leaves the field null when the property is absent, and null is then
    // passed straight to SecureTGTEndpointFilter.
    @Value("${cas.authn.mfa.triggers.global.global-provider-id:#{null}}")
    private String mfaProviders;

    // Null when unset, like mfaProviders above; the raw string is handed to the TGT endpoint
    // filter without parsing.
    @Value("${sas.authn.tgt.restendpoint.mfa.allow.ips:#{null}}")
    private String ipAllowList;


    @Bean
    @RefreshScope
    public FilterRegistrationBean directAuthenticationFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();

        DirectAuthenticationFilter filter = new DirectAuthenticationFilter();
        filter.setArgumentExtractor(argumentExtractor);
        // The three providers are resolved here, so a refresh picks up whatever CAS beans exist at
        // rebuild time.
        filter.setCentralAuthenticationService(centralAuthenticationService.getObject());
        filter.setTicketRegistry(ticketRegistry.getObject());
        filter.setTicketGrantingTicketCookieGenerator(ticketGrantingTicketCookieGenerator.getObject());

        registration.setFilter(filter);
        // CollectionUtils.wrap turns the single pattern into the collection that setUrlPatterns
        // expects.
        registration.setUrlPatterns(CollectionUtils.wrap("/*"));
        registration.setName("directAuthenticationFilter");
        // Lets the filter also run on requests that are processed asynchronously.
        registration.setAsyncSupported(true);

        return registration;
    }

    @Bean
    @RefreshScope
    public FilterRegistrationBean customizationFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();

        // Needs both the configuration client and the CAS ServicesManager; both are field-injected
        // and not refresh-scoped themselves.
        CustomizationFilter filter = new CustomizationFilter();
        filter.setConfigService(configurationServiceInterface);
        filter.setServicesManager(servicesManager);

        registration.setFilter(filter);
        registration.setUrlPatterns(CollectionUtils.wrap("/*"));
        registration.setName("customizationFilter");
        registration.setAsyncSupported(true);

        return registration;
    }

    @Bean
    @RefreshScope
    public FilterRegistrationBean guestAuthenticationFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();

        // Only the configuration client is wired; the filter sees every path.
        GuestAuthenticationFilter filter = new GuestAuthenticationFilter();
        filter.setConfigService(configurationServiceInterface);

        registration.setFilter(filter);
        registration.setUrlPatterns(CollectionUtils.wrap("/*"));
        registration.setName("guestAuthenticationFilter");
        registration.setAsyncSupported(true);

        return registration;
    }

    @Bean
    @RefreshScope
    public FilterRegistrationBean clearPassValidationFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();

        // Validates tickets for the service whose URL ends in "/clearPass", keeps no session and
        // does not redirect after validation.
        ClearPassProxyReceivingTicketValidationFilter filter = new ClearPassProxyReceivingTicketValidationFilter();
        filter.setServiceSuffix("/clearPass");
        filter.setUseSession(false);
        filter.setUrlGenerator(urlGenerator.getObject());
        filter.setRedirectAfterValidation(false);

        registration.setFilter(filter);
        // Mapped only to /clearPass, so no other request reaches this validation filter.
        registration.setUrlPatterns(CollectionUtils.wrap("/clearPass"));
        registration.setName("clearPassValidationFilter");
        registration.setAsyncSupported(true);

        return registration;
    }

    @Bean
    @RefreshScope
    public FilterRegistrationBean responseHeaderFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();

        ResponseHeaderFilter filter = new ResponseHeaderFilter();
        // Both options are turned off, so the headers to add come from the Properties object set
        // below rather than from filter init parameters.
        filter.setIeCompatibilityMode(false);
        filter.setUseInitParametersAsHeaders(false);

        Properties prop = new Properties();
        // Sends X-UA-Compatible: IE=edge on every response path.
        prop.put("X-UA-Compatible", "IE=edge");
        filter.setHeadersToSet(prop);

        registration.setFilter(filter);
        registration.setUrlPatterns(CollectionUtils.wrap("/*"));
        registration.setName("responseHeaderFilter");
        registration.setAsyncSupported(true);

        return registration;
    }

    @Bean
    @RefreshScope
    public FilterRegistrationBean gssFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();
        // The constructor takes the local credential map first and the replicated URL map second.
        registration.setFilter(new GSSCredentialCachingFilter(gssLocalCache(), gssCache()));
        registration.setUrlPatterns(CollectionUtils.wrap("/*"));
        registration.setName("gssFilter");
        registration.setAsyncSupported(true);

        return registration;
    }

    // Uses the injected region if present, otherwise falls back to a GemFire-backed map.
    public Map<String, URL> gssCache() {
        // Runs once per configuration instance: the first call picks the injected gss_region map
        // or builds a GemFire map bound to that region name, and later calls return the stored map
        // unchanged.
        if (gssCache == null) {
            if (replicatedRegion != null) {
                gssCache = replicatedRegion;
            } else {
                GemFireBasedMap<String, URL> map = new GemFireBasedMap<>();
                map.setRegionName("gss_region");
                gssCache = map;
            }
        }
        return gssCache;
    }

    // Uses the injected local region if present, otherwise falls back to a GemFire-backed map.
    public Map<String, GSSCredential> gssLocalCache() {
        // Same memoization as gssCache(), for the credential map; a built fallback is bound to
        // region "gss_local_region".
        if (gssLocalCache == null) {
            if (localRegion != null) {
                gssLocalCache = localRegion;
            } else {
                GemFireBasedMap<String, GSSCredential> map = new GemFireBasedMap<>();
                map.setRegionName("gss_local_region");
                gssLocalCache = map;
            }
        }
        return gssLocalCache;
    }

    @Bean
    @RefreshScope
    public FilterRegistrationBean secureTGTEndpointFilter() {
        FilterRegistrationBean registration = new FilterRegistrationBean();

        // Mapped only to /v1/tickets; it gets the global MFA provider id, the IP allow list and
        // the configuration client, and either string may be null.
        SecureTGTEndpointFilter filter = new SecureTGTEndpointFilter();
        filter.setMfaProviders(mfaProviders);
        filter.setIpAllowList(ipAllowList);
        filter.setConfigService(configurationServiceInterface);

        registration.setFilter(filter);
        registration.setUrlPatterns(CollectionUtils.wrap("/v1/tickets"));
        registration.setName("secureTGTEndpointFilter");
        registration.setAsyncSupported(true);

        return registration;
    }
}
