/*
 * Builds a CAS ServiceRegistry backed by the configuration-service client and registers it in the
 * CAS service registry execution plan. The registry gets the application context, the registry
 * listeners, the global MFA provider id and the MFA bypass group name. Scheduling is also enabled
 * for the context.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.security.authentication.service.registry.ConfigurationServiceRegistry;

import java.util.Collection;

import org.apereo.cas.services.ServiceRegistry;
import org.apereo.cas.services.ServiceRegistryExecutionPlanConfigurer;
import org.apereo.cas.services.ServiceRegistryListener;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableScheduling
@Configuration("configurationServiceRegistryConfiguration")
public class ConfigurationServiceRegistryConfiguration {
    @Autowired
    ConfigurationServiceInterface configurationServiceInterface;

    @Autowired
    ConfigurableApplicationContext context;

    @Autowired
    private ObjectProvider<Collection<ServiceRegistryListener>> serviceRegistryListeners;

    /**
     * When the property is absent the SpEL default leaves this null, and the registry receives
     * null as its provider id.
     */
    @Value("${cas.authn.mfa.triggers.global.global-provider-id:#{null}}")
    private String mfaProviders;

    /**
     * Reads the same property and default as the group name given to the JAAS handler in the
     * authentication configuration.
     */
    @Value("${sas.authn.mfa.bypass.groupname:BypassMFAGroup}")
    private String bypassGroupName;

    @Bean
    public ServiceRegistry configurationServiceRegistry() {
        return new ConfigurationServiceRegistry(context, serviceRegistryListeners.getObject(), configurationServiceInterface, mfaProviders, bypassGroupName);
    }

    @Bean
    public ServiceRegistryExecutionPlanConfigurer configServiceRegistryExecutionPlanConfigurer() {
        // This is a full configuration class with bean-method proxying, so this call returns the
        // singleton registry bean instead of building a second registry.
        return plan -> plan.registerServiceRegistry(configurationServiceRegistry());
    }
}
