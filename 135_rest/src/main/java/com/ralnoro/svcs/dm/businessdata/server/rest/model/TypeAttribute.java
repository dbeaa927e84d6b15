/*
 * Describes one attribute of a term type for output as typeAttribute. fromAttribute copies the id,
 * label, renderer and required flag from the client model and adds choice values only for list
 * renderers.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="typeAttribute")
public class TypeAttribute {

	@XmlAttribute
	public int id;

	@XmlAttribute
	public String label;

	@XmlAttribute
	public String renderer;

	@XmlAttribute
	public boolean isRequired;

	@XmlElementWrapper(name="values")
	@XmlElement(name="value")
	public List<TypeAttributeValue> values;

	public static TypeAttribute fromAttribute(TermTypeAttribute attribute) {
		TypeAttribute result = new TypeAttribute();
		result.id         = attribute.id;
		result.label      = attribute.label;
		result.renderer   = attribute.renderer;
		result.isRequired = attribute.isRequired;

		// Only the SINGLESELECTLIST and MULTISELECTLIST renderers get a values list. It has one
		// entry per client value in the same order, each built by fromValue with id and label
		// only. For any other renderer, values stays null and no values wrapper is written.
		if ("SINGLESELECTLIST".equals(attribute.renderer)
				|| "MULTISELECTLIST".equals(attribute.renderer)) {
			result.values = new ArrayList<TypeAttributeValue>(attribute.values.length);
			for (TermTypeAttributeValue value : attribute.values) {
				result.values.add(TypeAttributeValue.fromValue(value));
			}
		}

		return result;
	}

	public String toString() {
		return new StringBuilder().append(id).append(':').append(label).append(':').append(renderer).append(':').append(isRequired).toString();
	}
}
