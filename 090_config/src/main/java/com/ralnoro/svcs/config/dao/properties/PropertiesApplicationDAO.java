/*
 * Stores and loads application definitions as flat keys in one injected Properties object. A
 * comma-separated name list sits under application.names, and each application's values sit under
 * keys formed by appending a suffix such as .vendor or .port to its name. getApplication rebuilds
 * an Application from those keys. It derives a missing protocol or port and builds a registration
 * only when a context key exists, and getApplicationSettings resolves the per-application settings
 * list. updateApplication writes the same keys back through setProperty, so null fields delete
 * their keys.
 */
package com.ralnoro.svcs.config.dao.properties;

import com.ralnoro.framework.annotation.services.LocalEnvironment;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurableComponent;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.dao.ApplicationDAOInterface;
import com.ralnoro.svcs.config.dao.Setting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Implementation that reads and writes application data directly in an injected {@link Properties} object.
 */
@Repository
@LocalEnvironment
public class PropertiesApplicationDAO implements ApplicationDAOInterface
{
    public static final String SITE_CONFIGURATION_PROPERTY = "application.dao";

    /**
     * Key whose value is the comma-separated list of application names; getApplication only
     * answers for names that appear in this list.
     */
    private static final String APPLICATION_NAMES = "application.names";
    /**
     * Suffixes appended directly to an application name to form its keys, so an application named
     * billing keeps its vendor under billing.vendor and its port under billing.port.
     */
    private static final String DESCRIPTION = ".description";
    private static final String VENDOR = ".vendor";
    private static final String VENDOR_ID = ".vendor.id";
    private static final String PRODUCT_NAME = ".product.name";
    private static final String PRODUCT_ID = ".product.id";
    private static final String SPEC_VENDOR = ".spec.vendor";
    private static final String SPEC_VERSION = ".spec.version";
    private static final String HISTORY_ID = ".history.id";
    private static final String DEFAULT_INSTANCE = ".defaultInstance";
    private static final String ASSOCIATED_APPLICATIONS = ".associatedApplications";
    private static final String SOFTWARE_VERSION = ".softwareVersion";
    private static final String SETTINGS = ".settings";
    private static final String PROTOCOL = ".protocol";
    private static final String HOST = ".host";
    private static final String PORT = ".port";
    private static final String CONTEXT = ".context";

    /**
     * Backing store shared by every read and write in this class; updates go straight into it and
     * nothing is cached here, so later reads see them at once.
     */
    private Properties props;

    /**
     * Setter for the backing properties.
     */
    @Autowired
    public void setProperties(Properties p)
    {
        this.props = p;
    }

    public void reload()
    {
        // No-op for now.
    }

    @Override
    public Application getApplication(String name)
    {
        // Membership is an exact string match against the split list, so a list written as 'a, b'
        // holds ' b' with its leading space, not 'b'.
        if(!getApplicationNames().contains(name))
        {
            return null;
        }

        Application a = new Application();
        a.setName(name);

        ApplicationConfiguration ac = new ApplicationConfiguration();
        ac.setName(name);
        ac.setDescription(props.getProperty(name + DESCRIPTION));
        ac.setVendor(props.getProperty(name + VENDOR));
        ac.setVendorId(props.getProperty(name + VENDOR_ID));
        ac.setProductName(props.getProperty(name + PRODUCT_NAME));
        ac.setProductId(props.getProperty(name + PRODUCT_ID));
        ac.setSpecVendor(props.getProperty(name + SPEC_VENDOR));
        ac.setSpecVersion(props.getProperty(name + SPEC_VERSION));
        ac.setHistoryId(props.getProperty(name + HISTORY_ID));
        ac.setSoftwareVersion(props.getProperty(name + SOFTWARE_VERSION));
        // Only a case-insensitive 'true' turns the flag on; a missing key or any other text such
        // as 'yes' gives FALSE.
        String di = props.getProperty(name + DEFAULT_INSTANCE);
        if(null == di)
        {
            ac.setDefaultInstance(Boolean.FALSE);
        }
        else if(di.equalsIgnoreCase("true"))
        {
            ac.setDefaultInstance(Boolean.TRUE);
        }
        else
        {
            ac.setDefaultInstance(Boolean.FALSE);
        }
        // A missing associated-applications key is stored as an empty string rather than null.
        String aa = props.getProperty(name + ASSOCIATED_APPLICATIONS);
        if(null == aa)
        {
            aa = "";
        }
        ac.setAssociatedApplications(aa);
        a.setConfiguration(ac);

        // A registration is built only when a context key exists; without one the returned
        // application has no registration, even if host or port keys are set.
        String context = props.getProperty(name + CONTEXT);
        if(null != context)
        {
            ApplicationRegistration r = new ApplicationRegistration();
            r.setName(name);
            r.setHost(props.getProperty(name + HOST));
            r.setContext(context);
            String protocol = props.getProperty(name + PROTOCOL);
            String portString = props.getProperty(name + PORT);
            // A port value that isn't a decimal integer makes parseInt throw NumberFormatException
            // out of getApplication.
            Integer port = null != portString ? Integer.parseInt(portString) : null;
            // Fills in the missing half. Neither set gives http on 80. A port decides the protocol
            // alone: 443 gives https and any other port gives http, even when a protocol key is
            // present, so protocol https with port 8443 becomes http. A protocol alone gives 80
            // for http and 443 for anything else.
            if(null == protocol && null == port)
            {
                protocol = "http";
                port = 80;
            }
            else if(null != port)
            {
                if(port.equals(Integer.valueOf(443)))
                {
                    protocol = "https";
                }
                else
                {
                    protocol = "http";
                }
            }
            else if("http".equals(protocol))
            {
                port = 80;
            }
            else
            {
                // we aren't doing any validation here.
                // Otherwise, this is https.
                port = 443;
            }
            r.setProtocol(protocol);
            r.setPort(port);
            a.setRegistration(r);
        }

        // Deal with settings
        a.setSettings(getApplicationSettings(name));

        return a;
    }

    /**
     * Reads the comma-separated list under name.settings and copies each listed setting's value
     * from name.<setting> into a new Properties keyed by the bare setting name. Settings
     * 'timeout,mode' for app x read x.timeout and x.mode; a null or empty list gives an empty
     * Properties.
     */
    private Properties getApplicationSettings(String applicationName)
    {
        Properties settings = new Properties();
        String appSettings = this.props.getProperty(applicationName + SETTINGS);
        if(StringUtils.isNotEmpty(appSettings))
        {
            // StringTokenizer skips empty tokens, so 'a,,b' yields only a and b; tokens are not
            // trimmed, so spaces become part of the key.
            StringTokenizer tokens = new StringTokenizer(appSettings, ",");
            while(tokens.hasMoreTokens())
            {
                String curTok = tokens.nextToken();
                String property = applicationName + "." + curTok;
                String value = this.props.getProperty(property);
                // A listed setting with no value key is simply left out, because setProperty
                // removes rather than storing null.
                setProperty(settings, curTok, value);
            }
        }
        return settings;
    }

    /**
     * Returns a fixed-size list from Arrays.asList, or an empty ArrayList when the key is absent;
     * callers here only read it.
     */
    private List<String> getApplicationNames()
    {
        String names = props.getProperty(APPLICATION_NAMES);
        if(null == names)
        {
            return new ArrayList<>();
        }
        // split keeps inner empty strings, so 'a,,b' yields an empty name between a and b, and an
        // empty value yields one empty name.
        return Arrays.asList(names.split(","));
    }

    @Override
    public List<Application> getAllApplications()
    {
        List<Application> list = new ArrayList<>();

        // Each name is looked up in the same list it came from; a name listed twice yields two
        // separate Application objects.
        for(String appName: getApplicationNames())
        {
            list.add(getApplication(appName));
        }
        return list;
    }

    /**
     * Sets the property, removing it when 'value' is null.
     */
    public static void setProperty(Properties props, String name, String value)
    {
        // Properties rejects null values, so a null value deletes the key instead; this is how
        // cleared fields disappear from the store.
        if(null == value)
        {
            props.remove(name);
        }
        else
        {
            props.setProperty(name, value);
        }
    }

    @Override
    public void updateApplication(Application application)
    {
        // Writes each field under name plus its suffix. It does not touch application.names, so
        // getApplication answers for this name only if that list already contains it.
        final String name = application.getName();
        ApplicationConfiguration ac = application.getConfiguration();
        // A configuration is required; the exception is thrown before any key has been written.
        if(null == ac)
        {
            throw new IllegalStateException("Application '" + application.getName() + "' is missing required configuration");
        }

        // config
        setProperty(props, name + DESCRIPTION, ac.getDescription());
        setProperty(props, name + VENDOR, ac.getVendor());
        setProperty(props, name + VENDOR_ID, ac.getVendorId());
        setProperty(props, name + PRODUCT_NAME, ac.getProductName());
        setProperty(props, name + PRODUCT_ID, ac.getProductId());
        setProperty(props, name + SPEC_VENDOR, ac.getSpecVendor());
        setProperty(props, name + SPEC_VERSION, ac.getSpecVersion());
        setProperty(props, name + HISTORY_ID, ac.getHistoryId());
        setProperty(props, name + SOFTWARE_VERSION, ac.getSoftwareVersion());
        // The flag is always written as 'true' or 'false', which getApplication reads back
        // case-insensitively.
        setProperty(props, name + DEFAULT_INSTANCE, ac.isDefaultInstance() ? "true" : "false");
        setProperty(props, name + ASSOCIATED_APPLICATIONS, ac.getAssociatedApplications());


        final ApplicationRegistration ar = application.getRegistration();
        String protocol = null, host = null, context = null;
        Integer port = null;

        // Without a registration all four connection keys stay null and are removed, so the
        // context key is gone and getApplication will build no registration.
        if(null != ar)
        {
            protocol = ar.getProtocol();
            host = ar.getHost();
            port = ar.getPort();
            context = ar.getContext();
        }
        setProperty(props, name + PROTOCOL, protocol);
        setProperty(props, name + HOST, host);
        // The port is stored as decimal text so parseInt in getApplication can read it back.
        setProperty(props, name + PORT, null != port ? Integer.toString(port): null);
        setProperty(props, name + CONTEXT, context);

        // Settings
        final Properties settings = application.getSettings();
        // Each setting is written under name.<key>, and the keys are joined with commas into
        // name.settings so getApplicationSettings can find them again. With no settings the joined
        // list is empty and reads back as no settings. Keys of settings no longer present stay in
        // the store but drop out of the list and are no longer read.
        final Set<Map.Entry<Object, Object>> entries = settings.entrySet();
        final String[] settingNames = new String[entries.size()];
        int index = 0;
        for(Map.Entry<Object, Object> entry: entries)
        {
            final String key = (String)entry.getKey();
            settingNames[index++] = key;
            setProperty(props, name + "."+key, (String)entry.getValue());
        }
        setProperty(props, name + SETTINGS, StringUtils.join(settingNames, ','));
    }

    @Override
    public void createApplications(Collection<Application> applicationsToCreate)
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void deleteApplication(Application app)
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public List<Service> getAllServices()
    {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public void createServices(Collection<Service> service)
    {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public void updateService(Service service)
    {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public ConfigurableComponent getComponent(ObjectIdentity oid)
    {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public Map<ObjectIdentity, String> getComponentNames(Collection<ObjectIdentity> ids)
    {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public List<Service> getServices(String name)
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void deleteById(String id)
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public ObjectIdentity getParentId(ObjectIdentity oid)
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void updateSettings(ObjectIdentity oid,
            Collection<Setting> newSettings)
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public Map<String, Setting> getSettings(ObjectIdentity oid,
            boolean includeAncestors)
    {
        throw new IllegalStateException("Not implemented");
    }
}
