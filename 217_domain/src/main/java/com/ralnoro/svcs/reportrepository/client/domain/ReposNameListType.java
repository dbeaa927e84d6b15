package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java class for reposNameListType complex type
 * 
Represents a list of repository names.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reposNameListType", propOrder = { "reposName" })
public class ReposNameListType implements Serializable {

	private final static long serialVersionUID = 1L;
	// There is no @XmlElement here, so each entry marshals as an element named reposName, after
	// the field.
	protected List<String> reposName;

	/**
	 * Gets the value of the reposName property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the reposName property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getReposName().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getReposName() {
		// The list is created on first access, so callers never get null. An absent list and an
		// empty one look the same, and an empty list marshals to no elements.
		if (reposName == null) {
			reposName = new ArrayList<>();
		}
		return this.reposName;
	}

}
