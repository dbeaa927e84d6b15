/*
 * Adapts a resource attribute for binding, with the name emitted as an XML attribute. Setters
 * write into the wrapped ResourceAttribute, which toResourceAttribute returns.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;

import javax.xml.bind.annotation.XmlAttribute;

public class ResourceAttributeData {
	ResourceAttribute resourceAttribute;
	
	/**
	 * Creates an empty attribute so the setters work when an unmarshaller builds the object.
	 */
	public ResourceAttributeData() {
		resourceAttribute = new ResourceAttribute();
	}
	
	public ResourceAttributeData(ResourceAttribute attribute) {
		this.resourceAttribute = attribute; 
	}
	
	@XmlAttribute
	public String getName() {
		return resourceAttribute.getName();
	}
	
	public String getValue() {
		return resourceAttribute.getValue();
	}
	
	public void setName(String name) {
		this.resourceAttribute.setName(name);
	}

	public void setValue(String value) {
		this.resourceAttribute.setValue(value);
	}
	
	/**
	 * Returns the wrapped instance itself, so ResourceData.toResource shares it rather than
	 * copying it.
	 */
	public ResourceAttribute toResourceAttribute() {
		return resourceAttribute;
	}
	
}
