package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.identity.client.Identity;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is the data model for identity elements returned
 * by the IdentityService REST API.
 */
@XmlRootElement(name = "identity")
public class IdentityData
     extends AbstractIdentityData
{
    /**
     * Identity type.
     */
    private String type;

    /**
     * Constructs an empty data model.
     */
    public IdentityData()
    {
    }

    /**
     * Constructs a data model for the specified identity.
     *
     * @param identity  specified identity
     */
    public IdentityData(Identity identity)
    {
        // The type is not derived from this identity; it stays null until setType is called.
        super(identity);
    }

    /**
     * Constructs a data model for the specified identity and associated links.
     *
     * @param identity  specified identity
     * @param links     specified links
     */
    public IdentityData(Identity identity, List<Link> links)
    {
        super(identity, links);
    }

    /**
     * Returns the identity type.
     *
     * @return identity type
     */
    @XmlElement
    public String getType()
    {
        // The type is held only in this model and is never copied into the wrapped identity.
        return type;
    }

    /**
     * Sets the identity type.
     *
     * @param type  identity type
     */
    public void setType(String type)
    {
        this.type = type;
    }
}
