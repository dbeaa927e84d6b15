/*
 * Maps a relationship-service Resource to and from a JAXB-bound "resource" document. The Resource
 * constructor copies fields out, toResource rebuilds a Resource or ExternalResource from them, and
 * getLinks derives REST links from objectType and id when the object is marshalled. In both
 * directions, externalId decides which of the two resource kinds is meant.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.relationship.client.ExternalResource;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "resource")
public class ResourceData {
    /**
     * Static, so it is shared by every instance; getVersion emits it as the version attribute
     * rather than as a per-object field.
     */
    private static String _version = "1";

    protected String label;
    protected Integer resourceId;
    protected String id;
    protected long objectType;
    protected String externalId;
    protected Date analysisDate;
    protected ResourceAttributes resourceAttributes;

    public ResourceData() {
    }

    public ResourceData(Resource r) {
        this.label = r.getLabel();
        this.resourceId = r.getResourceId();
        this.id = r.getId();
        this.objectType = r.getObjectType();
        this.analysisDate = r.getAnalysisDate();

        // Only an ExternalResource carries an external id; for a plain resource externalId stays
        // null, which toResource later reads as the plain case.
        if (r instanceof ExternalResource) {
            this.externalId = ((ExternalResource) r).getExternalId();
        }

        this.resourceAttributes = new ResourceAttributes(r.getAttributeMap());
    }

    public String getLabel() {
        return this.label;
    }

    public Integer getResourceId() {
        return this.resourceId;
    }

    public String getId() {
        return this.id;
    }

    public long getObjectType() {
        return this.objectType;
    }

    public String getExternalId() {
        return this.externalId;
    }

    @XmlElement(name = "date")
    public Date getAnalysisDate() {
        return this.analysisDate;
    }

    @XmlAttribute
    public String getVersion() {
        return _version;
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
        return this.resourceAttributes;
    }

    /**
     * A null argument is ignored, so the attributes already held are kept rather than cleared.
     */
    public void setResourceAttributes(ResourceAttributes resourceAttributes)
            throws RelationshipException {
        if (resourceAttributes != null) {
            this.resourceAttributes = resourceAttributes;
        }
    }

    /**
     * Built fresh on each call rather than stored, so the links always follow the current
     * objectType and id; with objectType 5 the self link is /relsvc/5/ followed by
     * getIdForLink(id), and the second link adds /relationships to that path.
     */
    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        List<Link> links = new ArrayList<Link>();

        links.add(new Link("GET", "self", "/relsvc/" + this.objectType + "/"
                + ContentRESTUtils.getIdForLink(this.id)));

        links.add(new Link("GET", "get-relationships", "/relsvc/"
                + this.objectType + "/" + ContentRESTUtils.getIdForLink(this.id)
                + "/relationships"));

        return links;

    }

    public Resource toResource() {
        Resource r;
        // An empty string counts as no external id, so such a resource becomes a plain Resource
        // keyed by id; otherwise the external id goes to the constructor and id is set on the
        // result afterwards.
        if ((null == this.externalId) || (this.externalId.isEmpty())) {
            r = new Resource(this.label, this.objectType, this.id);
        } else {
            r = new ExternalResource(this.label, this.objectType, this.externalId);
            r.setId(this.id);
        }
        // Skipped when null, so the rebuilt Resource keeps its own value instead of being given a
        // null.
        if (null != this.resourceId) {
            r.setResourceId(this.resourceId);
        }
        r.setAnalysisDate(this.analysisDate);

        // Each attribute element is converted one by one; when there is no properties element an
        // empty list is set instead, so setAttributeMap never receives null.
        if (null != this.resourceAttributes) {
            List<ResourceAttributeData> attrsL = resourceAttributes.getResourceAttributes();

            List<ResourceAttribute> attrs = new ArrayList<ResourceAttribute>();

            for (final ResourceAttributeData attrData : attrsL) {
                attrs.add(attrData.toResourceAttribute());
            }
            r.setAttributeMap(attrs);
        } else {
            r.setAttributeMap(new ArrayList<ResourceAttribute>());
        }
        return r;
    }
}
