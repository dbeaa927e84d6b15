/*
 * Adapts a RelationshipModel, a resource with its relationships, for XML and JSON binding.
 * Incoming relationships and the resource are pushed into the wrapped model, which
 * toRelationshipModel returns. The version attribute is fixed at "1" on output and ignored on
 * input.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.util.List;

@XmlType(name = "", propOrder = { "resource", "relationshipNodes" })
@XmlRootElement(name="relationshipModel")
public class RelationshipModelData {

	protected RelationshipModel rm;
	protected Relationships relationshipNodes;
	protected ResourceData resource;
	// Shared by all instances and always emitted as the version attribute.
	private static String _version = "1";

	public RelationshipModelData() {
		rm = new RelationshipModel();
	}
	
	// Leaves the resource field null; getResource reads the model's resource directly instead.
	public RelationshipModelData(RelationshipModel relationshipModel) {
		rm = relationshipModel;
		this.relationshipNodes = new Relationships(relationshipModel.getRelationships());
	}
	
	@XmlElement(name="resource", required=true)
	public ResourceData getResource() {
		// Builds a new wrapper from the model's resource on each call.
		return new ResourceData(rm.getResource());
	}
	

    @XmlElement(name="relationships")
	public Relationships getRelationshipNodes() {
		return relationshipNodes;
	}

	@XmlAttribute
	public String getVersion() {
		return _version;
	}

	// Discards the incoming version so bound input cannot change the constant.
	@JsonIgnore
	public void setVersion(String version) {
	}

	// Null is ignored. Each call passes every node to addRelationship again before the wrapper
	// list is replaced.
	public void setRelationshipNodes(Relationships relationshipNodes) {
		if (relationshipNodes != null) {
			List<RelationshipData> rnDataL = relationshipNodes.getRelationshipNodes();
			for (RelationshipData rnData : rnDataL) {
				rm.addRelationship(rnData.toRelationshipNode());
			}
			this.relationshipNodes = relationshipNodes;
		}
	}

	@JsonIgnore
	public void setResource(Resource resource) {
		rm.setResource(resource);
		this.resource = new ResourceData(resource);
	}

	@JsonProperty("resource")
	public void setResource(ResourceData resourceData) {
		rm.setResource(resourceData.toResource());		
		this.resource = resourceData;
	}

	// Adds only to the model; the relationships list returned by getRelationshipNodes is not
	// updated.
	public void addRelationshipNode(Relationship relationship) {
		rm.addRelationship(relationship);
	}

	// Returns the wrapped model itself, with every relationship added through the setters.
	public RelationshipModel toRelationshipModel() {
		return rm;
	}

}
