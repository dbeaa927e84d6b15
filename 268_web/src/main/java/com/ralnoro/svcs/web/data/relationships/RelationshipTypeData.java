/*
 * Adapts a RelationshipType for binding, with getters and setters forwarding to the wrapped type.
 * Serialized output adds a fixed version attribute and a "links" wrapper that holds a self link.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.relationship.client.RelationshipType;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name="relationshipType")
public class RelationshipTypeData {

    /**
     * Getters and setters read and write this object directly.
     */
    RelationshipType rt;
    /**
     * Shared by all instances; there is no setter.
     */
    private static String _version="1";

	/**
	 * Creates an empty type so the setters work when an unmarshaller builds the object.
	 */
	public RelationshipTypeData() {
		rt = new RelationshipType();
    }

    public RelationshipTypeData(RelationshipType relationshipType) {
        rt = relationshipType;
	}

    public String getRelationshipType() {
        return rt.getRelationshipType();
    }

    public String getLabel() {
        return rt.getLabel();
    }

    public String getName() {
        return rt.getName();
    }

    public String getPartnerLabel() {
        return rt.getPartnerLabel();
    }

    public String getPartnerName() {
        return rt.getPartnerName();
    }

    /**
     * Named with a get prefix, unlike the wrapped isDirectional, yet it still pairs with
     * setDirectional as the "directional" property.
     */
    public boolean getDirectional() {
        return rt.isDirectional();
    }

    public void setRelationshipType(String relationshipType) {
        rt.setRelationshipType(relationshipType);
    }

    public void setLabel(String label) {
        rt.setLabel(label);
    }

    public void setName(String name) {
        rt.setName(name);
    }

    public void setPartnerLabel(String partnerLabel) {
        rt.setPartnerLabel(partnerLabel);
    }

    public void setPartnerName(String partnerName) {
        rt.setPartnerName(partnerName);
    }

    public void setDirectional(boolean directional) {
        rt.setDirectional(directional);
    }
        
    @XmlAttribute
    public String getVersion() {
        return _version;
    }

    /**
     * Links are grouped under one "links" element, each emitted as a "link" child.
     */
    @XmlElementWrapper(name="links")
    @XmlElement(name="link")
    public List<Link> getLinks() {       
        List<Link> links = new ArrayList<Link>();
        
        // A type "parentOf" gives the path "/relsvc/types/parentOf"; a null type yields
        // ".../null".
        links.add(new Link("GET", "self", "/relsvc/types/"+rt.getRelationshipType()));
        
        return links;
    }
    
    /**
     * Returns the wrapped type itself, with every value set here.
     */
    public RelationshipType toRelationshipType() {
		return rt;
	}
}
