/*
 * Wraps an IdentityProperty with a name, category, type and list of string values, passing each
 * through to the property. XML uses these accessors and writes each value as a repeated value
 * element. JSON uses PropertySerializer and PropertyDeserializer, which turn the strings into
 * typed JSON values according to the property type.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.IdentityProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(using=PropertySerializer.class)
@JsonDeserialize(using=PropertyDeserializer.class)
public class PropertyData  {

	private IdentityProperty property;
	
	public PropertyData() {
		// Lets the binder and PropertyDeserializer start from an empty property and fill it
		// through the setters.
		this(new IdentityProperty());
	}

	public PropertyData(IdentityProperty property){
		this.property = property;
	}
	
	@XmlElement(name = "value")
	public List<String> getValues() {
		// Whatever list the property returns is passed on as it is.
		return property.getValues();
	}
	
	public void setValues(List<String> values) {
		property.setValues(values);
	}

	@XmlAttribute
	public String getName() {
		return property.getName();
	}
	
	public void setName(String name) {
		property.setName(name);
	}

	@XmlAttribute
	public String getCategory() {
		return property.getCategory();
	}
	
	public void setCategory(String category) {
		property.setCategory(category);
	}
	
	@XmlAttribute(name = "type")
	public String getPropertyType() {
		// A null type gives null and the attribute is omitted; the attribute is named type
		// although the accessor is getPropertyType.
		return property.getType() == null ? null : property.getType().value();
	}
	
	public void setPropertyType(String typeValue) {
		property.setType(IdentityProperty.Type.fromString(typeValue));
	}

	public IdentityProperty toProperty() {
		return property;
	}
}
