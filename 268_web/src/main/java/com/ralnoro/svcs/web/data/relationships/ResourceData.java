/*
 * Carries a resource's fields for XML and JSON binding, copying them out of a Resource and
 * rebuilding one in toResource. Unlike the other wrappers it stores plain copies, so later changes
 * to the source Resource do not show up here. A non-empty externalId picks the ExternalResource
 * form on the way back. Links are derived from objectType and id.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.relationship.client.ExternalResource;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement(name="resource")
public class ResourceData {
	
	/**
	 * Shared by all instances and always emitted as the version attribute.
	 */
	private static String _version = "1";
	protected String label;
	/**
	 * Boxed so that "not set" can be told apart; toResource skips a null value.
	 */
	protected Integer resourceId;
	protected String id;
	protected long objectType;
	protected String externalId;
	protected Date analysisDate;
	protected ResourceAttributes resourceAttributes;

	public ResourceData() {
	}

	/**
	 * A null r throws. The fields are copied at construction, so later changes to r are not
	 * reflected.
	 */
	public ResourceData(Resource r) {
		this.label = r.getLabel();
		this.resourceId = r.getResourceId();
		this.id = r.getId();
		this.objectType = r.getObjectType();
		this.analysisDate = r.getAnalysisDate();

		// externalId is set only for ExternalResource and stays null for a plain Resource.
		if (r instanceof ExternalResource) {
			this.externalId = ((ExternalResource) r).getExternalId();
		}

		this.resourceAttributes = new ResourceAttributes(r.getAttributeMap());
	}

	public String getLabel() {
		return label;
	}
	
	public Integer getResourceId() {
		return resourceId;
	}

	public String getId() {
		return id;
	}

	public long getObjectType() {
		return objectType;
	}

	public String getExternalId() {
		return externalId;
	}

	@XmlElement(name = "date")
	public Date getAnalysisDate() {
		return analysisDate;
	}

	@XmlAttribute
	public String getVersion() {
		return _version;
	}

	/**
	 * Discards the incoming version so the constant cannot change.
	 */
	@JsonIgnore
	public void setVersion(String version) {
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public void setResourceId(Integer resourceId) {
		this.resourceId = resourceId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setObjectType(long objectType) {
		this.objectType = objectType;
	}

	public void setAnalysisDate(Date date) {
		this.analysisDate = date;
	}

	@XmlElement(name = "properties")
	public ResourceAttributes getResourceAttributes() {
		return resourceAttributes;
	}

	/**
	 * Null is ignored and keeps any attributes already held.
	 */
	public void setResourceAttributes(
			ResourceAttributes resourceAttributes) throws RelationshipException {
		if (resourceAttributes != null) {
			this.resourceAttributes = resourceAttributes;
		}
	}
	
	@XmlElementWrapper(name="links")
    @XmlElement(name="link")
    public List<Link> getLinks() {	       
        List<Link> links = new ArrayList<Link>();
        
        // The id goes through ContentRESTUtils.getIdForLink before use; objectType 3 gives a path
        // of the form "/relsvc/3/" followed by that converted id.
        links.add(new Link("GET", "self", "/relsvc/"+objectType+"/"+ContentRESTUtils.getIdForLink(id)));
        links.add(new Link("GET", "get-relationships", "/relsvc/"+objectType+"/"+ContentRESTUtils.getIdForLink(id)+"/relationships"));
 
        return links;
    }

	/**
	 * Builds a fresh Resource on each call, so changes made to the result do not flow back here.
	 */
	public Resource toResource() {
		Resource r;
		// A null or empty externalId selects the plain Resource form.
		if (null != externalId && !externalId.isEmpty()) {
			r = new ExternalResource(label, objectType, externalId);
			// The external form takes externalId in its constructor, so id is set separately.
			r.setId(id);
		}
		else {
			r = new Resource(label, objectType, id);
		}
			
		if (null != resourceId) {
			r.setResourceId(resourceId);
		}
		r.setAnalysisDate(analysisDate);

		// Attribute objects are passed through, not copied, so the new Resource shares them with
		// this wrapper.
		if (null != resourceAttributes) {

			List<ResourceAttributeData> attrsL = resourceAttributes.getResourceAttributes();
			List<ResourceAttribute> attrs = new ArrayList<ResourceAttribute>();
			for (ResourceAttributeData attrData : attrsL) {
				attrs.add(attrData.toResourceAttribute());
			}
			r.setAttributeMap(attrs);
		} else {
			// With no attributes held, the resource still gets an empty attribute list rather than
			// none.
			r.setAttributeMap(new ArrayList<ResourceAttribute>());
		}
		
		return r;
	}

}
