package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.identity.client.Identity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * This is a base class for all identity representations that are returned
 * by the IdentityService REST API.
 */
public class BaseIdentityData
{
    // the wrapped identity type
    protected Identity identity;

    // REST links
    protected List<Link> links;

    // resource version
    protected int version = 1;

    /**
     * Constructs an empty data model.
     */
    public BaseIdentityData()
    {
        // Wrapping a new Identity means the accessors never meet a null identity in an empty
        // model.
        this(new Identity());
    }

    /**
     * Constructs a data model for the specified identity.
     *
     * @param identity  specified identity
     */
    public BaseIdentityData(Identity identity)
    {
        // Links start as an empty, modifiable list.
        this(identity, new ArrayList<Link>());
    }

    /**
     * Constructs a data model for the specified identity and associated links.
     *
     * @param identity  specified identity
     * @param links     specified links
     */
    public BaseIdentityData(Identity identity, List<Link> links)
    {
        // The identity must not be null, because every accessor dereferences it.
        this.identity = identity;
        // The list is kept without copying, and addLink appends to the caller's list.
        this.links = links;
    }

    /**
     * Returns the name of this identity.
     *
     * @return identity name
     */
    @XmlElement(name = "name")
    public String getName()
    {
        // The name element maps to the identity's display name.
        return identity.getDisplayName();
    }

    /**
     * Sets the name of this identity.
     *
     * @param name  identity name
     */
    public void setName(String name)
    {
        identity.setDisplayName(name);
    }

    /**
     * Returns the identifier of this identity.
     *
     * @return identifier
     */
    @XmlElement
    public String getId()
    {
        return identity.getId();
    }

    /**
     * Sets the identifier of this identity.
     *
     * @param id    identifier
     */
    public void setId(String id)
    {
        identity.setId(id);
    }

    /**
     * Returns the links for this identity.
     *
     * @return links for this identity
     */
    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks()
    {
        // This returns the live list, not a copy.
        return links;
    }

    /**
     * Sets the links for this identity.
     *
     * @param links links for this identity
     */
    public void setLinks(List<Link> links)
    {
        this.links = links;
    }

    /**
     * Adds a link.
     *
     * @param link
     *          link to be added
     */
    public void addLink(Link link)
    {
        // setLinks or the two-argument constructor may have left links null, so the list is
        // created on the first add.
        if (links == null)
        {
            links = new ArrayList<Link>();
        }
        links.add(link);
    }

    /**
     * Returns the version of this resource.
     *
     * @return resource version
     */
    @XmlAttribute
    public int getVersion()
    {
        // The version defaults to 1, is written as an attribute, and is not taken from the
        // identity.
        return version;
    }

    /**
     * Sets the version of this resource.
     *
     * @param version  resource version
     */
    public void setVersion(int version)
    {
        this.version = version;
    }
}
