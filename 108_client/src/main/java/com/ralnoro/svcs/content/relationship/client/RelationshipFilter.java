package com.ralnoro.svcs.content.relationship.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used with some of the API calls to choose the relationships of resources: their direction
 * (both, unless set), their types, the resources at their other end and the attributes they carry.
 */
public class RelationshipFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	private RelationshipDirection direction = RelationshipDirection.BOTH;

	private List<String> relationshipTypes;

	private ResourceFilter resourceFilter;

	private Map<String, String> attributes = new HashMap<String, String>();

	public RelationshipDirection getDirection() {
		return direction;
	}

	public void setDirection(RelationshipDirection direction) {
		this.direction = direction;
	}

	public List<String> getRelationshipTypes() {
		return relationshipTypes;
	}

	public void setRelationshipTypes(List<String> relationshipTypes) {
		this.relationshipTypes = relationshipTypes;
	}

	public ResourceFilter getResourceFilter() {
		return resourceFilter;
	}

	public void setResourceFilter(ResourceFilter resourceFilter) {
		this.resourceFilter = resourceFilter;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}
}
