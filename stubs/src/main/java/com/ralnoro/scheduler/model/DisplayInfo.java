/*
 * Stand-in for the platform's scheduling model: an object that a scheduling client shows: id,
 * name, description, location (its folder path) and icon name.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ FlowInfo.class, JobInfo.class, BatchServerInfo.class, SchedulerServerInfo.class })
public class DisplayInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    protected String idDataBinding;

    protected String nameDataBinding;

    protected String descriptionDataBinding;

    protected String locationDataBinding;

    private String iconName;

    public DisplayInfo()
    {
    }

    public DisplayInfo(String name, String description, String iconName)
    {
        this.nameDataBinding = name;
        this.descriptionDataBinding = description;
        this.iconName = iconName;
    }

    public String getId()
    {
        return idDataBinding;
    }

    public void setId(String id)
    {
        this.idDataBinding = id;
    }

    public String getName()
    {
        return nameDataBinding;
    }

    public void setName(String name)
    {
        this.nameDataBinding = name;
    }

    public String getDescription()
    {
        return descriptionDataBinding;
    }

    public void setDescription(String description)
    {
        this.descriptionDataBinding = description;
    }

    public String getLocation()
    {
        return locationDataBinding;
    }

    public void setLocation(String location)
    {
        this.locationDataBinding = location;
    }

    public String getIconName()
    {
        return iconName;
    }

    public void setIconName(String iconName)
    {
        this.iconName = iconName;
    }

    @Override
    public String toString()
    {
        return nameDataBinding;
    }
}
