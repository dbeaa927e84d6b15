/*
 * Serializes a list of relationship models, each wrapped in RelationshipModelData and emitted as a
 * "relationshipModel" element.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.RelationshipModel;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class RelationshipModels {
	
	List<RelationshipModelData> models = new ArrayList<RelationshipModelData>();
	
	public RelationshipModels() {
	}
	
	/**
	 * Wraps the models in input order; a null list throws.
	 */
	public RelationshipModels(List<RelationshipModel> models) {
		for (RelationshipModel model : models) {
			this.models.add(new RelationshipModelData(model));
		}
	}
	
	@XmlElement(name="relationshipModel")
	public List<RelationshipModelData> getRelationshipModels() {
		return models;
	}
}
