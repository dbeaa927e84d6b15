package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.Group;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This is a base class for group representations that are returned
 * by the IdentityService REST API.
 */
@XmlRootElement(name = "groupSummary")
public class GroupDescriptorData
    extends AbstractIdentityData
{
    /**
     * Underlying group. 
     */
    protected Group group;

    /**
     * Constructs an empty data model.
     */
    public GroupDescriptorData()
    {
        super(new Group());
        // identity holds the Group just passed to super, so the cast always succeeds and both
        // fields refer to one object.
        group = (Group) identity;
    }

    /**
     * Constructs a data model for the specified group.
     *
     * @param group
     *          specified group
     */
    public GroupDescriptorData(Group group)
    {
        super(group);
        // group and identity refer to the same object.
        this.group = group;
    }
}
