package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Business Data type, with its workflows, allowed values and attributes.
 */
@XmlRootElement(name = "type")
public class TypeResource extends AbstractResource {

    /** Identifier of this type */
    @XmlAttribute
    public int id;

    /** Name of this type */
	@XmlAttribute
    public String name;

    /** Description of this type */
	@XmlAttribute
    public String description;

    /** User who last updated this type */
	@XmlAttribute
    public String updatedBy;

    /** Date which this type was updated */
	@XmlAttribute
    public Date updatedDate;

    /** Indicates whether or not this type is enabled */
	@XmlAttribute
    public boolean isEnabled;

    /** IDs of different workflows available for this type */
    public TypeWorkflowIDs workflowIds;

    /** Values that can be set as the status of a business object */
    @XmlElementWrapper(name="statusValues")
    @XmlElement(name="value")
    public List<TypeAttributeValue> statusValues;

    /** Values that can be set as the importance of a business object */
    @XmlElementWrapper(name="importanceValues")
    @XmlElement(name="value")
    public List<TypeAttributeValue> importanceValues;

    /** List of attributes for this class of objects */
    @XmlElementWrapper(name="attributes")
    @XmlElement(name="attribute")
    public List<TypeAttribute> attributes;

    /**
     * JAXB needs a no-argument constructor to create instances when unmarshalling; the fields are
     * then filled from the XML attributes and elements.
     */
    public TypeResource() {}

    /**
     * Renders as id, "=", name; for example id 7 with name "Task" gives "7=Task". A null name
     * prints as "7=null" rather than failing, since string concatenation turns null into "null".
     */
    public String toString() {
        return id+"="+name;
    }
}
