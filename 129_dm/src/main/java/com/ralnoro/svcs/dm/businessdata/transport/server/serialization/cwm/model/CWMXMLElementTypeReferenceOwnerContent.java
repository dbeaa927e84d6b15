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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmxmlContent" })
@XmlRootElement(name = "CWMXML:ElementTypeReference.ownerContent")
public class CWMXMLElementTypeReferenceOwnerContent {

	// Each CWMXML:Content child becomes one entry, in document order. The field stays null when
	// there are none, until the getter runs.
	@XmlElement(name = "CWMXML:Content")
	protected List<CWMXMLContent> cwmxmlContent;

	/**
	 * Gets the value of the cwmxmlContent property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmxmlContent property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMXMLContent().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMXMLContent }
	 * 
	 * 
	 */
	public List<CWMXMLContent> getCWMXMLContent() {
		// Lazy creation means the getter never returns null, even when the element had no
		// children.
		if (cwmxmlContent == null) {
			cwmxmlContent = new ArrayList<CWMXMLContent>();
		}
		return this.cwmxmlContent;
	}

}
