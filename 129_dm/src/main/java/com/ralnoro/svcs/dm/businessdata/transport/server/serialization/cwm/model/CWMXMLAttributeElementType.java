package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmClassifier" })
@XmlRootElement(name = "CWMXML:Attribute.elementType")
public class CWMXMLAttributeElementType {

	// There is no wrapper element: each CWM:Classifier child becomes one entry, in document order.
	// The field stays null when no such child is present.
	@XmlElement(name = "CWM:Classifier")
	protected List<CWMClassifier> cwmClassifier;

	/**
	 * Gets the value of the cwmClassifier property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmClassifier property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMClassifier().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMClassifier }
	 * 
	 * 
	 */
	public List<CWMClassifier> getCWMClassifier() {
		// The getter never returns null. The empty list is created on the first call, and that
		// same live list is returned afterwards.
		if (cwmClassifier == null) {
			cwmClassifier = new ArrayList<CWMClassifier>();
		}
		return this.cwmClassifier;
	}

}
