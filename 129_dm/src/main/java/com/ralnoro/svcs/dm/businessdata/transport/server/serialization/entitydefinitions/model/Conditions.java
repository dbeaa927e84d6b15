package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the conditions element: a plain list of condition children with no attributes, so an
 * empty instance marshals as an empty element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "condition" })
@XmlRootElement(name = "conditions")
public class Conditions {

	protected List<Condition> condition;

	/**
	 * Gets the value of the condition property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the condition property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCondition().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Condition }
	 * 
	 * 
	 */
	public List<Condition> getCondition() {
		// Same lazy creation as the other list getters; it never returns null.
		if (condition == null) {
			condition = new ArrayList<Condition>();
		}
		return this.condition;
	}

}
