package com.ralnoro.svcs.config.client;

import java.util.List;
import java.util.Properties;

/**
 * The configuration service: the registered applications and services, their registrations
 * (where each is reached) and their settings.
 */
public interface ConfigurationServiceInterface
{
    /**
     * @return the settings of the site, those of the application infrastructure
     */
    public SiteConfiguration getSiteConfiguration();

    public List<Application> getApplications();

    public List<String> getApplicationNames();

    /**
     * @return the application of this name; never null
     * @throws ApplicationNotFoundException if no application of this name is registered
     */
    public Application getApplication(String name);

    public ApplicationRegistration getRegistration(String name);

    public List<ApplicationRegistration> getRegistrations();

    public Properties getSettings(String name);

    public boolean isRegistered(String name);

    /**
     * @return the services of this name (several parents may each have one)
     */
    public List<Service> getServices(String name);

    public ConfigurableComponent createComponent(ConfigurableComponent component) throws UpdateException;
}
