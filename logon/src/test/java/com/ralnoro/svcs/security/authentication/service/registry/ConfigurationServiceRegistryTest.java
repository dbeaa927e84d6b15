/*
 * Tests build a registry and check which service findServiceBy returns for a URL: the first two
 * feed it getUrls' patterns through addUrl, the third reloads allowed URLs from a configuration
 * service's site settings with loadServices.
 */
package com.ralnoro.svcs.security.authentication.service.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.SiteConfiguration;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Properties;

import org.apereo.cas.services.RegisteredService;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.StaticApplicationContext;

/** The logon server's service registry, built from the configuration service's registrations and settings. */
class ConfigurationServiceRegistryTest {

    @Test
    void theLogonPageOfAnApplicationKeepsItsMultifactorPolicy() {
        ConfigurationServiceRegistry registry = new ConfigurationServiceRegistry(new StaticApplicationContext(), List.of(),
                null, "mfa-gauth", "BypassMFAGroup");
        // Each pattern that getUrls derives from the scheme, host, port and path is added before
        // the lookup.
        registry.getUrls("http", "localhost", 8180, "/SASLogon").forEach(registry::addUrl);

        RegisteredService service = registry.findServiceBy("http://localhost:8180/SASLogon/login?service=x");

        // The id ends in login.*, so the login URL with any query string, here service=x, matches.
        assertEquals("http://localhost:8180/SASLogon/login.*", service.getServiceId());
        // With a multifactor provider named in the constructor, the login page's policy keeps
        // bypass off.
        assertFalse(service.getMultifactorAuthenticationPolicy().isBypassEnabled());
    }

    @Test
    void anApplicationsHostAllowsItsOwnServicesOnly() {
        ConfigurationServiceRegistry registry = new ConfigurationServiceRegistry(new StaticApplicationContext(), List.of(),
                null, null, "BypassMFAGroup");
        registry.getUrls("https", "apps.example.com", 443, "/reports").forEach(registry::addUrl);

        assertNotNull(registry.findServiceBy("https://apps.example.com/reports/x"));
        // A hyphen where the dot stands finds nothing, so the host's dot is matched literally.
        assertNull(registry.findServiceBy("https://apps-example.com/reports/x"));
    }

    @Test
    void aServiceUrlTakenOutOfTheSettingsIsNotAllowedAfterTheReload() {
        SiteConfiguration site = new SiteConfiguration();
        Properties settings = new Properties();
        settings.setProperty("ServiceUrl.Allowed", "https://apps.example.com/reports/.*");
        site.setConfiguration(settings);
        // The proxy answers getSiteConfiguration with the one site object and any other call with
        // an empty list.
        ConfigurationServiceInterface configuration = (ConfigurationServiceInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { ConfigurationServiceInterface.class },
                (proxy, method, args) -> "getSiteConfiguration".equals(method.getName()) ? site : List.of());
        StaticApplicationContext context = new StaticApplicationContext();
        context.refresh();
        ConfigurationServiceRegistry registry = new ConfigurationServiceRegistry(context, List.of(), configuration, null, "BypassMFAGroup");
        registry.loadServices();
        assertNotNull(registry.findServiceBy("https://apps.example.com/reports/x"));

        // The proxy still returns this same site object, so the next load reads the emptied
        // settings.
        site.setConfiguration(new Properties());
        registry.loadServices();

        // The dropped pattern no longer matches, so loading replaces the earlier services instead
        // of adding to them.
        assertNull(registry.findServiceBy("https://apps.example.com/reports/x"));
    }
}
