/*
 * Holds a resource's attributes as ResourceAttributeData entries, each emitted as a "property"
 * element.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class ResourceAttributes {

	List<ResourceAttributeData> resourceAttributes;

	public ResourceAttributes() {
	}

	public ResourceAttributes(List<ResourceAttribute> attributes) {
		// The field has no initializer, so this branch always runs inside the constructor.
		if (resourceAttributes == null) {
			resourceAttributes = new ArrayList<ResourceAttributeData>();
		}
		// A null attribute list throws here.
		for (ResourceAttribute attribute : attributes) {
			resourceAttributes.add(new ResourceAttributeData(attribute));
		}
	}

	/**
	 * With no setter, anything filling this list must go through this getter; the list is created
	 * on demand, so the getter never returns null.
	 */
	@XmlElement(name = "property")
	public List<ResourceAttributeData> getResourceAttributes() {
		if (resourceAttributes == null) {
			resourceAttributes = new ArrayList<ResourceAttributeData>();
		}
		return resourceAttributes;
	}
}
