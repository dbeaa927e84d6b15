package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A term description.
 */
@XmlRootElement(name = "term")
public class TermSummaryResource extends AbstractResource
{
    /** Version value for this resource. */
    @XmlAttribute
    public int version = 1;

    /** Unique id for a particular version. */
    @XmlAttribute
    public String id;

    /** Unique id for the term across all versions. */
    @XmlAttribute
    public String resourceId;

    /**
     * Any string is kept as received; no link to id or resourceId is checked here.
     */
    @XmlAttribute
    public String parentId;

    /**
     * A free string kept beside the numeric majorRevision and minorRevision; this class never
     * derives one from the others.
     */
    @XmlAttribute
    public String revision;

    /** Media type for this resource in its base XML form. */
    public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.summary";

    /** Media type for this resource in JSON form. */
    public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

    /** Unique object uuid for the type of this term. */
    @XmlAttribute
    public String typeId;

    @XmlAttribute
    public String type;

    @XmlAttribute
    public String name;

    /**
     * This class never restricts the state field to this value or STATE_DELETING.
     */
    public static final String STATE_NORMAL = "normal";

    public static final String STATE_DELETING = "deleting";

    /**
     * Any string is stored as given, including null.
     */
    @XmlAttribute
    public String state;

    @XmlAttribute
    public String description;

    /** Unique object uuid for the status of this term. */
    @XmlAttribute
    public String statusId;

    /** Unique object uuid for the importance of this term. */
    @XmlAttribute
    public String importanceId;

    @XmlAttribute
    public String modifiedBy;

    @XmlAttribute
    public String modifiedByName;

    @XmlAttribute
    public Date modifiedTimeStamp;

    @XmlAttribute
    public String lockedBy;

    @XmlAttribute
    public String lockedByName;

    /** Date this term was locked. */
    @XmlAttribute
    public Date lockedTimeStamp;

    @XmlAttribute
    public String createdByName;

    /** Date this term was created. */
    @XmlAttribute
    public Date createdTimeStamp;

    /**
     * A primitive int, so it reads 0 when the attribute is absent.
     */
    @XmlAttribute
    public int majorRevision;

    @XmlAttribute
    public int minorRevision;

    /**
     * Whether this term has outstanding workflow requests.
     */
    @XmlAttribute
    public boolean hasDraft;

    /**
     * The id of the workflow instance that is currently active against this term.
     */
    @XmlAttribute
    public String workflowInstanceID;

    /**
     * Only the id, type and name are included; the description is left out.
     */
    @Override
    public String toString()
    {
        // A null field prints inside the quotes, e.g. id='null'.
        return "TermSummaryResource{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
