package com.ralnoro.svcs.config.client;

/**
 * A configured service, usually the child of an application.
 */
public class Service extends ConfigurableComponent
{
    private static final long serialVersionUID = 1L;

    /** The object type of services. */
    public static final long OBJECT_TYPE = 166L;

    private String description;

    @Override
    public long getObjectType()
    {
        return OBJECT_TYPE;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
