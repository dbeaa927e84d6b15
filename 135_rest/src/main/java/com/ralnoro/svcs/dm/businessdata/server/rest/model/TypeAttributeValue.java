/*
 * One choice of a type attribute, serialized as typeAttributeValue. The three factory methods copy
 * id and label and differ only in what they put in value.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="typeAttributeValue")
public class TypeAttributeValue {

	@XmlAttribute
	public int id;

	@XmlAttribute
	public String label;

	@XmlAttribute
	public String value;


	/**
	 * For status values, the value field carries the status color.
	 */
	public static TypeAttributeValue fromStatusValue(TermTypeAttributeValue statusValue) {
		TypeAttributeValue result = new TypeAttributeValue();
		result.id    = statusValue.id;
		result.label = statusValue.label;
		result.value = statusValue.color;

		return result;
	}

	/**
	 * For importance values, the value field is copied from the source value.
	 */
	public static TypeAttributeValue fromImportanceValue(TermTypeAttributeValue importanceValue) {
		TypeAttributeValue result = new TypeAttributeValue();
		result.id    = importanceValue.id;
		result.label = importanceValue.label;
		result.value = importanceValue.value;

		return result;
	}

	/**
	 * Leaves value null, so only id and label are written.
	 */
	public static TypeAttributeValue fromValue(TermTypeAttributeValue value) {
		TypeAttributeValue result = new TypeAttributeValue();
		result.id    = value.id;
		result.label = value.label;

		return result;
	}

	public String toString() {
		return new StringBuilder().append(id).append(':').append(label).append(':').append(value).toString();
	}
}
