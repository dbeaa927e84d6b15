package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class has the same shape as the level-based hierarchy wrapper; only the root element name
 * differs. Each CWMOLAP:HierarchyLevelAssociation child becomes one list entry, in document order,
 * and the field stays null when there are none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapHierarchyLevelAssociation" })
@XmlRootElement(name = "CWMOLAP:Level.hierarchyLevelAssociation")
public class CWMOLAPLevelHierarchyLevelAssociation {

	@XmlElement(name = "CWMOLAP:HierarchyLevelAssociation")
	protected List<CWMOLAPHierarchyLevelAssociation> cwmolapHierarchyLevelAssociation;

	/**
	 * Gets the value of the cwmolapHierarchyLevelAssociation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmolapHierarchyLevelAssociation
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMOLAPHierarchyLevelAssociation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMOLAPHierarchyLevelAssociation }
	 * 
	 * 
	 */
	public List<CWMOLAPHierarchyLevelAssociation> getCWMOLAPHierarchyLevelAssociation() {
		// On first call, this creates and stores an empty list, so it never returns null, and the
		// returned list is the live field.
		if (cwmolapHierarchyLevelAssociation == null) {
			cwmolapHierarchyLevelAssociation = new ArrayList<CWMOLAPHierarchyLevelAssociation>();
		}
		return this.cwmolapHierarchyLevelAssociation;
	}

}
