package com.ralnoro.svcs.config.client;

/**
 * A registered application: its configuration (what it is), its registration (where it is
 * reached) and its settings.
 */
public class Application extends ConfigurableComponent
{
    private static final long serialVersionUID = 1L;

    /** The object type of applications. */
    public static final long OBJECT_TYPE = 165L;

    private ApplicationConfiguration configuration;
    private ApplicationRegistration registration;

    @Override
    public long getObjectType()
    {
        return OBJECT_TYPE;
    }

    public ApplicationConfiguration getConfiguration()
    {
        return configuration;
    }

    public void setConfiguration(ApplicationConfiguration configuration)
    {
        this.configuration = configuration;
    }

    /**
     * @return where the application is reached, or null when it has no registration
     */
    public ApplicationRegistration getRegistration()
    {
        return registration;
    }

    public void setRegistration(ApplicationRegistration registration)
    {
        this.registration = registration;
    }

    /**
     * @return the value of one setting, or null when the application has none of this name
     */
    public String getSetting(String name)
    {
        return null == getSettings() ? null : getSettings().getProperty(name);
    }
}
