/*
 * Stand-in for the platform's scheduling model: an object that a scheduling client shows: id, name, description and location.
 */
package com.ralnoro.scheduler.model;

public class DisplayInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String description;

    private String location;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }
}
