package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.util.Timestamp;
import com.ralnoro.svcs.identity.client.Identity;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * This is a base class for all identity representations that are returned
 * by the IdentityService REST API.
 */
public abstract class AbstractIdentityData
        extends BaseIdentityData
{
    /**
     * Constructs an empty data model.
     */
    public AbstractIdentityData()
    {
    }

    /**
     * Constructs a data model for the specified identity.
     *
     * @param identity specified identity
     */
    public AbstractIdentityData(Identity identity)
    {
        // The one-argument path through BaseIdentityData gives this model a new empty ArrayList of
        // links.
        super(identity);
    }

    /**
     * Constructs a data model for the specified identity and associated links.
     *
     * @param identity specified identity
     * @param links    specified links
     */
    public AbstractIdentityData(Identity identity, List<Link> links)
    {
        // The links list is stored by reference, so later changes to it by the caller show up in
        // this model.
        super(identity, links);
    }

    /**
     * Returns a textual description of the identity.
     *
     * @return identity description
     */
    @XmlElement
    public String getDescription()
    {
        // Every accessor here reads or writes the wrapped identity directly, so setters change the
        // Identity passed to the constructor.
        return identity.getDescription();
    }

    /**
     * Sets a textual description of this identity.
     *
     * @param description identity description
     */
    public void setDescription(String description)
    {
        identity.setDescription(description);
    }

    /**
     * Returns the timestamp of the creation date.
     *
     * @return timestamp of creation
     */
    @XmlElement(name = "creationTimeStamp")
    public String getCreationTimeStamp()
    {
        Date createdDate = identity.getCreatedDate();

        // A missing creation date is written as an empty string, so the creationTimeStamp element
        // still appears in the output.
        return (createdDate == null ? "" : Timestamp.timestamp(createdDate));
    }

    /**
     * Sets the timestamp of the creation date.
     *
     * @param createdDate timestamp of creation
     */
    public void setCreationTimeStamp(String createdDate)
    {
        // Parsing is left entirely to Timestamp, and whatever date it returns replaces the stored
        // one.
        Date date = Timestamp.parseTimestampAsDate(createdDate);

        identity.setCreatedDate(date);
    }

    /**
     * Returns the timestamp of the date of last modification.
     *
     * @return timestamp of modification
     */
    @XmlElement(name = "modifiedTimeStamp")
    public String getModifiedTimeStamp()
    {
        Date modifiedDate = identity.getModifiedDate();

        // A missing modification date is written as an empty string, the same as the creation
        // timestamp.
        return (modifiedDate == null ? "" : Timestamp.timestamp(modifiedDate));
    }

    /**
     * Sets the timestamp of the date of last modification.
     *
     * @param modifiedDate timestamp of modification
     */
    public void setModifiedTimeStamp(String modifiedDate)
    {
        Date date = Timestamp.parseTimestampAsDate(modifiedDate);

        identity.setModifiedDate(date);
    }

    /**
     * Returns an identifier of the provider of this identity.
     *
     * @return provider identifier
     */
    @XmlElement
    public String getProviderId()
    {
        return identity.getProviderId();
    }

    /**
     * Sets an identifier of the provider of this identity.
     *
     * @param providerId provider identifier
     */
    public void setProviderId(String providerId)
    {
        identity.setProviderId(providerId);
    }

    /**
     * Returns a list of external login identifiers for this identity.
     *
     * @return external login identifiers
     */
    @XmlElementWrapper(name = "externalLoginIds")
    @XmlElement(name = "externalLoginId")
    public List<String> getExternalLoginIds()
    {
        // The list comes straight from the identity and is wrapped as externalLoginIds containing
        // externalLoginId elements.
        return identity.getExternalLoginIds();
    }

    /**
     * Sets a list of external login identifiers for this identity.
     *
     * @param externalLoginIds external login identifiers
     */
    public void setExternalLoginIds(List<String> externalLoginIds)
    {
        // The list is handed to the identity, and this model keeps no reference of its own.
        identity.setExternalLoginIds(externalLoginIds);
    }
}
