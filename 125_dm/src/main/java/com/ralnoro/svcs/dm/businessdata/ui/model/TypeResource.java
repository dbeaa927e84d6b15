package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "type")
public class TypeResource extends AbstractResource
{
    /** Version value for this resource.
     */
    @XmlAttribute
    public int version = 1;

    /** Uuid of the type.
     */
    @XmlAttribute
    public String id;

    /** The id of this version of the type. */
    @XmlAttribute
    public String versionId;

    /** Media type for this resource in its base XML form. */
    public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.type";

    /** Media type for this resource in JSON form. */
    public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

    @XmlAttribute
    public String name;

    @XmlAttribute
    public String description;

    /** The id of the user who modified the type. */
    @XmlAttribute
    public String modifiedBy;

    /** The type modified timestamp. */
    @XmlAttribute
    public Date modificationTimeStamp;

    /**
     * Any string is kept. Unlike TermSummaryResource, this class defines no state constants.
     */
    @XmlAttribute
    public String state;

    /**
     * Each value list sits under its own wrapper element, so status and importance values stay
     * apart even though both use "value".
     */
    @XmlElementWrapper(name = "statusValues")
    @XmlElement(name = "value")
    public List<TypeAttributeValue> statusValues;

    @XmlElementWrapper(name = "importanceValues")
    @XmlElement(name = "value")
    public List<TypeAttributeValue> importanceValues;

    @XmlAttribute
    public boolean allowCustomAttributes;

    @XmlElementWrapper(name = "attributes")
    @XmlElement(name = "attribute")
    public List<TypeAttribute> attributes;

    @XmlElementWrapper(name = "businessRoles")
    @XmlElement(name = "businessRole")
    public List<TypeBusinessRole> businessRoles;

    public TypeWorkflowIDs workflowIds;

    @Override
    public String toString()
    {
        // Prints "id:name". A null field prints as "null", e.g. "null:Metric".
        return id + ':' +name;
    }
}
