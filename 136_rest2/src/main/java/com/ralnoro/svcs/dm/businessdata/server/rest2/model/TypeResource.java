/*
 * Carries one term type over REST. JAXB maps it to a type element, with its scalar fields as XML
 * attributes and each list inside a named wrapper element. The entity tag is built only from the
 * modification timestamp.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;
import com.ralnoro.dm.common.rest.client.HasETag;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

@XmlRootElement(name="type")
public class TypeResource extends AbstractResource implements HasETag
{
    /**
     * The JSON and XML variants add a +json or +xml suffix to the base value.
     */
    public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.type";
    public static final String MEDIA_TYPE_JSON_VALUE = "application/vnd.sas.business.data.term.type+json";
    public static final String MEDIA_TYPE_XML_VALUE = "application/vnd.sas.business.data.term.type+xml";


    /**
     * Stays 1 when an unmarshalled document leaves this attribute out.
     */
    @XmlAttribute
    public int version = 1;

    @XmlAttribute
    public String id;
	@XmlAttribute
	public String name;
	@XmlAttribute
	public String description;
	@XmlAttribute
	public String modifiedBy;
	@XmlAttribute public Date modificationTimeStamp;
	
	@XmlAttribute public String state;

    /**
     * This public field has no annotation, so JAXB binds it as a child element named workflowIds.
     */
    public TypeWorkflowIDs workflowIds;

	/**
	 * Produces a statusValues element that holds one value element for each entry.
	 */
	@XmlElementWrapper(name = "statusValues")
	@XmlElement(name = "value")
	public List<TypeAttributeValue> statusValues;
	
	@XmlElementWrapper(name = "importanceValues")
	@XmlElement(name = "value")
	public List<TypeAttributeValue> importanceValues;
	@XmlElementWrapper(name = "attributes")
	@XmlElement(name = "attribute")
	public List<TypeAttribute> attributes;

    @XmlElementWrapper(name="businessRoles")
    @XmlElement(name="businessRole")
    public List<TypeBusinessRole> businessRoles;
	
	@Override
	public String toString() {
		return id + "=" + name;
	}

    /**
     * Kept out of JSON output. Changes to other fields leave the tag the same unless the timestamp
     * changes too.
     */
    @JsonIgnore
	public String getETag()
	{
		return createEtag(modificationTimeStamp);
	}
}
