package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für das Element CWM:TypeAlias.type (anonymous complex type),
 * enthält eine Liste von CWM:Classifier-Elementen.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmClassifier"
})
@XmlRootElement(name = "CWM:TypeAlias.type")
public class CWMTypeAliasType {
	// Each CWM:Classifier child becomes one entry, in document order. With no such child the field
	// stays null until getCWMClassifier creates an empty list.
	@XmlElement(name = "CWM:Classifier")
	protected List<CWMClassifier> cwmClassifier;

	/**
	 * Gets the value of the cwmClassifier property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cwmClassifier property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCWMClassifier().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMClassifier }
	 */
	public List<CWMClassifier> getCWMClassifier() {
		// The list is created on first call, so this getter never returns null. Callers add to the
		// returned list, since there is no setter.
		if (cwmClassifier == null) {
			cwmClassifier = new ArrayList<>();
		}
		return cwmClassifier;
	}
}
