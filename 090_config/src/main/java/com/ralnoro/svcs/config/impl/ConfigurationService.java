/*
 * Serves application configuration lookups and builds URLs for registered applications, delegating
 * all storage to the injected ApplicationDAOInterface. Name lookups go through getApplication,
 * which adds a versioned fallback for Logon Manager names and turns a miss into
 * ApplicationNotFoundException; the configuration, registration, settings and URL methods build on
 * it. URL generation takes an internal or external root from the application's registration and
 * appends a path and a query string. The unqualified generateUrl and getRootUrl use the external
 * root. Create, update and delete pass to the DAO, with UpdateException rethrown as
 * IllegalStateException in register and unregister(String).
 */
package com.ralnoro.svcs.config.impl;

import com.ralnoro.framework.annotation.Cacheable;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationNotFoundException;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurableComponent;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.client.SiteConfiguration;
import com.ralnoro.svcs.config.client.UpdateException;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.config.dao.ApplicationDAOInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class implements both the {@link ConfigurationServiceInterface} and the {@link UrlGeneratorInterface},
 * backed by an {@link ApplicationDAOInterface}.
 */
@ManagedResource
@Cacheable(cacheName = "ConfigurationService")
@Publishable
public class ConfigurationService implements ConfigurationServiceInterface, UrlGeneratorInterface
{
    private static final Logger logger = Logger.getLogger(ConfigurationService.class);

    /**
     * Every data-reading method goes through this DAO, so it must be set before use; nothing is
     * cached locally in this class.
     */
    private ApplicationDAOInterface dao;

    /**
     * Versions tried, in this order, when a Logon Manager name isn't found directly; the first
     * that exists wins, so earlier entries take priority.
     */
    private String[] platformVersions = new String[]{ "9.4", "9.3", "9.2" };


    /**
     * setter for autowire of {@link ApplicationDAOInterface}.
     */
    @Autowired
    public void setApplicationDAO(ApplicationDAOInterface d)
    {
        this.dao = d;
    }

    @ManagedOperation(description = "Reload the configuration data")
    public void reload()
    {
        // No-op for now.
    }



    @Transactional(readOnly = true)
    public SiteConfiguration getSiteConfiguration()
    {
        final SiteConfiguration siteConfig = new SiteConfiguration();

        // Site settings are the settings of one fixed application name, so a site without that
        // application registered makes this throw ApplicationNotFoundException from
        // getApplication.
        siteConfig.setConfiguration(getSettings("SAS Application Infrastructure"));
        return siteConfig;
    }

    @Transactional(readOnly = true)
    public List<Application> getApplications()
    {
        final List<Application> data;

        data = dao.getAllApplications();

        return data;
    }

    @SuppressWarnings("all")
    @ManagedAttribute(description = "Registered application names")
    @Transactional(readOnly = true)
    public List<String> getApplicationNames()
    {
        // Names come from the applications the DAO returns, in its order.
        final List<String> l = new ArrayList<String>();
        final List<Application> all = getApplications();
        for (Application application : all)
        {
            l.add(application.getName());
        }
        return l;
    }

    @Transactional(readOnly = true)
    public Application getApplication(String name)
    {
        // Null is rejected up front because both the DAO lookup and the fallback's contains check
        // need a name.
        if (null == name)
        {
            throw new NullPointerException("You must specify a non-null name to retrieve an application.");
        }

        // A direct lookup is tried first, and only a miss on a name containing 'Logon Manager'
        // triggers the fallback. For example, a missing 'Logon Manager 9.5' tries 'Logon Manager
        // 9.4', then 9.3, then 9.2, stopping at the first hit. The result may therefore carry a
        // different name than the one requested.
        Application app = _getApplication(name);
        if (null == app)
        {
            // Fall back to the versioned Logon Manager registrations
            if (name.contains("Logon Manager"))
            {
                for (String version : platformVersions)
                {
                    app = _getApplication("Logon Manager " + version);
                    if (null != app)
                    {
                        break;
                    }
                }
            }
        }
        // This method never returns null: any name left unresolved ends in
        // ApplicationNotFoundException, which the getters and URL methods built on it also throw.
        if (null == app)
        {
            throw new ApplicationNotFoundException("Application '" + name
                    + "' does not exist. Is it appropriately registered for the underlying data implementation?");
        }
        return app;
    }

    /**
     * Direct DAO lookup with no fallback; returns whatever the DAO gives for a miss.
     */
    private Application _getApplication(String name)
    {
        final Application app = dao.getApplication(name);

        return app;
    }

    @Transactional(readOnly = true)
    public ApplicationConfiguration getConfiguration(String name)
    {
        final Application app = getApplication(name);

        return app.getConfiguration();
    }

    @Transactional(readOnly = true)
    public ApplicationRegistration getRegistration(String name)
    {
        final Application app = getApplication(name);

        // May be null when the application exists but has no registration; the generate*Url
        // methods check for that.
        return app.getRegistration();
    }

    @Transactional(readOnly = true)
    public Properties getSettings(String name)
    {
        final Application app = getApplication(name);

        return app.getSettings();
    }

    @Transactional
    public void register(Application application)
    {
        final String name = application.getName();
        // isRegistered asks the DAO directly, without the Logon Manager fallback, so the duplicate
        // check is by exact name only.
        if (isRegistered(name))
        {
            throw new IllegalArgumentException("Application '" + name + "' is already registered.");
        }
        // An UpdateException from the DAO is rethrown as an unchecked exception, so the caller
        // sees the failure.
        try
        {
            dao.createApplications(Collections.singleton(application));
        }
        catch (UpdateException e)
        {
            throw new IllegalStateException("Error creating application '" + application.getName() + "' during registration", e);
        }
    }

    @Transactional(readOnly = true)
    public List<ApplicationRegistration> getRegistrations()
    {
        // Applications without a registration are skipped, so this list can be shorter than
        // getApplications.
        final List<ApplicationRegistration> l = new ArrayList<ApplicationRegistration>();
        final List<Application> applications = getApplications();
        for (Application application : applications)
        {
            final ApplicationRegistration r = application.getRegistration();
            if (null != r)
            {
                l.add(r);
            }
        }
        return l;
    }

    @Transactional(readOnly = true)
    public boolean isRegistered(String name)
    {
        // True only when the DAO finds this exact name; unlike getApplication there is no fallback
        // and no exception.
        return null != dao.getApplication(name);
    }

    @Transactional
    public void unregister(String name)
    {
        if (null == name)
        {
            throw new NullPointerException("Must provide name to be unregistered.");
        }
        // Resolved through getApplication, so an unknown name throws ApplicationNotFoundException
        // before any delete. A Logon Manager name may resolve to, and delete, a versioned
        // application found by the fallback.
        final Application app = getApplication(name);
        try
        {
            dao.deleteApplication(app);
        }
        catch (UpdateException e)
        {
            throw new IllegalStateException("Error deleting application '" + name + "' during unregistration", e);
        }
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String generateUrl(String application, String path, Properties parameters)
    {
        // The unqualified variant produces the external form.
        return generateExternalUrl(application, path, parameters);
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String generateInternalUrl(String application, String path, Properties parameters)
    {
        // Builds key=value pairs joined by '&' in the Properties key iteration order, which is
        // hash order rather than insertion order. Keys and values are appended as-is with no URL
        // encoding, and null parameters give an empty string, which adds no query.
        final StringBuffer parms = new StringBuffer();
        if (null != parameters)
        {
            final Iterator<Object> it = parameters.keySet().iterator();
            while (it.hasNext())
            {
                final String next = (String) it.next();
                parms.append(next).append('=').append(parameters.getProperty(next));
                if (it.hasNext())
                {
                    parms.append('&');
                }
            }
        }
        return generateInternalUrl(application, path, parms.toString());
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String generateExternalUrl(String application, String path, Properties parameters)
    {
        // Same query building as the internal Properties variant; only the root used afterwards
        // differs.
        final StringBuffer parms = new StringBuffer();
        if (null != parameters)
        {
            final Iterator<Object> it = parameters.keySet().iterator();
            while (it.hasNext())
            {
                final String next = (String) it.next();
                parms.append(next).append('=').append(parameters.getProperty(next));
                if (it.hasNext())
                {
                    parms.append('&');
                }
            }
        }
        return generateExternalUrl(application, path, parms.toString());
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String generateUrl(String application, String path, String parameters)
    {
        return generateExternalUrl(application, path, parameters);
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String generateInternalUrl(String application, String path, String parameters)
    {
        // getRegistration throws for an unknown application, so the empty-string result here only
        // covers an application that exists but has no registration.
        final ApplicationRegistration registration = getRegistration(application);
        if (null == registration)
        {
            return "";
        }
        // The internal root comes from the registration's getUrl; the external variant below uses
        // getExternalUrl instead.
        final String root = registration.getUrl();

        return generateUrl(root, application, path, parameters);
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String generateExternalUrl(String application, String path, String parameters)
    {
        final ApplicationRegistration registration = getRegistration(application);
        if (null == registration)
        {
            return "";
        }
        final String root = registration.getExternalUrl();

        return generateUrl(root, application, path, parameters);
    }

    @SuppressWarnings("unused")
    @Transactional(readOnly = true)
    private String generateUrl(String root, String application, String path, String parameters)
    {
        final StringBuffer url = new StringBuffer(20);
        url.append(root);

        if (null != path && !"".equals(path))
        {
            if (!root.endsWith("/") && !path.startsWith("/"))
            {
                url.append('/');
            }
            url.append(path);
        }
        if (null != parameters && !"".equals(parameters))
        {
            if (root.indexOf('?') < 0 && (null == path || path.indexOf('?') < 0))
            {
                url.append('?');
            }
            else
            {
                url.append('&');
            }
            url.append(parameters);
        }
        return url.toString();
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String getRootUrl(String application)
    {
        // Uses the external root, matching the unqualified generateUrl.
        return getRootExternalUrl(application);
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String getRootInternalUrl(String application)
    {
        // An unknown application throws ApplicationNotFoundException from getRegistration.
        final ApplicationRegistration registration = getRegistration(application);
        return registration.getUrl();
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String getRootExternalUrl(String application)
    {
        final ApplicationRegistration registration = getRegistration(application);
        return registration.getExternalUrl();
    }

    @SuppressWarnings("javadoc")
    @Transactional(readOnly = true)
    public String getRootIPUrl(String application)
    {
        // The IP-based root from the registration; the lookup behaves like the other root getters.
        final ApplicationRegistration registration = getRegistration(application);
        return registration.getIPUrl();
    }

    @Transactional
    public void updateApplication(Application application) throws UpdateException
    {
        // Passes straight to the DAO; any UpdateException reaches the caller unchanged.
        dao.updateApplication(application);
    }

    @Transactional(readOnly = true)
    public List<ConfigurableComponent> getConfigurableComponents()
    {
        // Applications come first, then services, each in the order the DAO returns them.
        List<ConfigurableComponent> components = new ArrayList<>(dao.getAllApplications());
        components.addAll(dao.getAllServices());
        return components;
    }

    @Transactional(readOnly = true)
    public List<Service> getServices(String name)
    {
        return dao.getServices(name);
    }

    @Transactional
    public ConfigurableComponent createComponent(ConfigurableComponent component)
            throws UpdateException
    {
        // Dispatches on runtime type. Anything other than an Application or Service is rejected
        // with an UpdateException of reason UNKNOWN; on success the same instance passed in is
        // returned.
        if (component instanceof Application)
        {
            dao.createApplications(Collections.singleton((Application) component));
        }
        else if (component instanceof Service)
        {
            dao.createServices(Collections.singleton((Service) component));
        }
        else
        {
            throw new UpdateException("Unknown and unsupported component type '" + component.getObjectType()
                    + "' from class '" + component.getClass().getName() + "'",
                    UpdateException.FailureReason.UNKNOWN);
        }
        return component;
    }

    @Transactional(readOnly = true)
    public ConfigurableComponent getComponent(ObjectIdentity id)
    {
        return dao.getComponent(id);
    }

    @Transactional(readOnly = true)
    public Map<ObjectIdentity, String> getComponentNames(Collection<ObjectIdentity> ids)
    {
        return dao.getComponentNames(ids);
    }

    public void unregister(ConfigurableComponent component)
    {
        // A null component is ignored. Otherwise deletion is by id, without the name lookup or
        // exception wrapping used by unregister(String).
        if (null != component)
        {
            dao.deleteById(component.getId());
        }
    }
}
