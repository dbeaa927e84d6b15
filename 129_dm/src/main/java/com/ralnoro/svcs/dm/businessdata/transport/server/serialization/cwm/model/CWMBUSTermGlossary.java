package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMBUS:Term.glossary child. The children are bound as CWM:Namespace elements
 * rather than a glossary-specific type, and any number may appear, including none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmNamespace" })
@XmlRootElement(name = "CWMBUS:Term.glossary")
public class CWMBUSTermGlossary {

	@XmlElement(name = "CWM:Namespace")
	protected List<CWMNamespace> cwmNamespace;

	/**
	 * Gets the value of the cwmNamespace property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmNamespace property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMNamespace().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMNamespace }
	 * 
	 * 
	 */
	public List<CWMNamespace> getCWMNamespace() {
		// Created on first call, so a wrapper with no children returns an empty list.
		if (cwmNamespace == null) {
			cwmNamespace = new ArrayList<CWMNamespace>();
		}
		return this.cwmNamespace;
	}

}
