package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a wrapper element whose only content is a run of CWMOLAP:HierarchyLevelAssociation
 * children. Each child becomes one list entry, in document order. JAXB fills the field directly,
 * so the list stays null when no child is present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapHierarchyLevelAssociation" })
@XmlRootElement(name = "CWMOLAP:LevelBasedHierarchy.hierarchyLevelAssociation")
public class CWMOLAPLevelBasedHierarchyHierarchyLevelAssociation {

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
		// On first call, this creates and stores an empty list, so it never returns null, and
		// additions to the returned list are marshalled.
		if (cwmolapHierarchyLevelAssociation == null) {
			cwmolapHierarchyLevelAssociation = new ArrayList<CWMOLAPHierarchyLevelAssociation>();
		}
		return this.cwmolapHierarchyLevelAssociation;
	}

}
