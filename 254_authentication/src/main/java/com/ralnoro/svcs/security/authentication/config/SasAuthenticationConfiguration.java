/*
 * Plugs SAS authentication pieces into CAS. The plan configurer registers the session and
 * direct-authentication metadata populators first and then the JAAS handler. The JAAS handler is
 * configured from CAS properties (the first JAAS realm and the clearpass caching flag), from the
 * encrypted credentials cache and from the MFA bypass group name. The service matching strategy is
 * chosen from JVM system properties. A proxy handler based on HTTP callbacks is defined only when
 * CAS proxy authentication is enabled.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.security.authentication.direct.DirectAuthenticationMetadataPopulator;
import com.ralnoro.svcs.security.authentication.handler.support.HttpBasedServiceCredentialsAuthenticationHandler;
import com.ralnoro.svcs.security.authentication.handler.support.SasJaasAuthenticationHandler;
import com.ralnoro.svcs.security.authentication.principal.SASDefaultServiceMatchingStrategy;
import com.ralnoro.svcs.security.authentication.principal.SasDevelopmentServiceMatchingStrategy;
import com.ralnoro.svcs.security.authentication.principal.SasWebSealServiceMatchingStrategy;
import com.ralnoro.svcs.security.authentication.session.SessionMetadataPopulator;
import com.ralnoro.svcs.security.authentication.util.EncryptedMapDecorator;

import org.apereo.cas.authentication.AuthenticationEventExecutionPlanConfigurer;
import org.apereo.cas.authentication.AuthenticationHandler;
import org.apereo.cas.authentication.principal.DefaultServiceMatchingStrategy;
import org.apereo.cas.authentication.principal.PrincipalFactory;
import org.apereo.cas.authentication.principal.PrincipalFactoryUtils;
import org.apereo.cas.authentication.principal.ServiceMatchingStrategy;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.services.ServicesManager;
import org.apereo.cas.util.http.HttpClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(value = "sasAuthenticationConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
public class SasAuthenticationConfiguration {
    
    @Autowired
    private CasConfigurationProperties casProperties;
    
    @Autowired
    private ServicesManager servicesManager;

    @Autowired
    private PrincipalFactory proxyPrincipalFactory;
    
    @Autowired
    private HttpClient supportsTrustStoreSslSocketFactoryHttpClient;
    
    /**
     * The EncryptedMapDecorator bean from the clearpass configuration, where the handler can store
     * credentials when caching is on.
     */
    @Autowired
    private EncryptedMapDecorator credentialsCache;

    /**
     * Same property and default as the group name passed to the configuration-service registry.
     */
    @Value("${sas.authn.mfa.bypass.groupname:BypassMFAGroup}")
    private String bypassGroupName;

    @Bean
    public AuthenticationEventExecutionPlanConfigurer sasAuthenticationEventExecutionPlanConfigurer(
            SessionMetadataPopulator sessionMetadataPopulator,
            DirectAuthenticationMetadataPopulator directAuthenticationMetadataPopulator) {
        return plan -> {
            plan.registerAuthenticationMetadataPopulator(sessionMetadataPopulator);
            plan.registerAuthenticationMetadataPopulator(directAuthenticationMetadataPopulator);
            plan.registerAuthenticationHandler(sasJaasAuthenticationHandler());
        };
    }

    @Bean
    public SessionMetadataPopulator sessionMetadataPopulator() {
        return new SessionMetadataPopulator();
    }
    
    @Bean
    public DirectAuthenticationMetadataPopulator directAuthenticationMetadataPopulator() {
        return new DirectAuthenticationMetadataPopulator();
    }
    
    @Bean
    public SasJaasAuthenticationHandler sasJaasAuthenticationHandler() {
        // Arguments are the handler name, no services manager, a new principal factory, and an
        // order of Integer.MAX_VALUE, the lowest precedence under Spring's Ordered rules.
        SasJaasAuthenticationHandler handler = new SasJaasAuthenticationHandler("sasJaasAuthenticationHandler", null, PrincipalFactoryUtils.newPrincipalFactory(), Integer.MAX_VALUE);
        // Only the realm of the first configured JAAS entry is used. With no entries, the handler
        // keeps its own default realm.
        if (casProperties.getAuthn().getJaas().size() > 0) {
            handler.setRealm(casProperties.getAuthn().getJaas().get(0).getRealm());
        }
        
        // The flag is copied only when it is true, so false leaves the handler's default
        // unchanged.
        if(casProperties.getClearpass().isCacheCredential()) {
            handler.setCacheCredential(casProperties.getClearpass().isCacheCredential());
        }

        if (null != credentialsCache) {
            handler.setCredentialsCache(credentialsCache);
        }
        
        handler.setBypassGroupName(bypassGroupName);
        
        return handler;

    }

    // Picks the service matching strategy from the development and WebSEAL system properties
    @Bean(name="serviceMatchingStrategy")
    public ServiceMatchingStrategy serviceMatchingStrategy() {
        
        // Boolean.getBoolean is true only if the JVM system property equals "true", ignoring case.
        // Development mode therefore wins when both properties are set, and the SAS default
        // strategy is used when neither is.
        if(Boolean.getBoolean("sas.development.mode")) {
            return new SasDevelopmentServiceMatchingStrategy(servicesManager);
        } else if(Boolean.getBoolean("sas.webseal.configured")) {

            // The WebSEAL and SAS default strategies both receive a plain CAS
            // DefaultServiceMatchingStrategy as their second argument.
            return new SasWebSealServiceMatchingStrategy(servicesManager, new DefaultServiceMatchingStrategy(servicesManager));
        } else {
            return new SASDefaultServiceMatchingStrategy(servicesManager, new DefaultServiceMatchingStrategy(servicesManager));
        }

    
    }
    
    /**
     * The bean exists only if cas.sso.proxy-authn-enabled is exactly "true". Refresh scope
     * rebuilds it after a configuration refresh.
     */
    @ConditionalOnProperty(prefix = "cas.sso", name = "proxy-authn-enabled", havingValue = "true")
    @Bean
    @RefreshScope
    public AuthenticationHandler proxyAuthenticationHandler() {
        // There is no handler name, and the order Integer.MIN_VALUE gives it the highest
        // precedence. It uses the HTTP client that supports the configured trust store.
        return new HttpBasedServiceCredentialsAuthenticationHandler(null, servicesManager, proxyPrincipalFactory, Integer.MIN_VALUE,
            supportsTrustStoreSslSocketFactoryHttpClient);
    }

}
