/*
 * Holds relationships as RelationshipData entries, each emitted as a "relationship" element.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.Relationship;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class Relationships {
	List<RelationshipData> nodes = new ArrayList<RelationshipData>();

	public Relationships() {
	}

	public Relationships(List<Relationship> nodes) {
		// A null list leaves the list empty, so this constructor accepts a model with no
		// relationships.
		if (nodes != null) {
			for (Relationship node : nodes) {
				this.nodes.add(new RelationshipData(node));
			}
		}
	}

	@XmlElement(name = "relationship")
	public List<RelationshipData> getRelationshipNodes() {
		return nodes;
	}
}
