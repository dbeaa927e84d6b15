package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
		propOrder = {
		"memberSelectionGroup"
	})
@XmlRootElement(name = "CWMOLAP:CubeRegion.memberSelectionGroup")
public class CWMOLAPCubeRegionMemberSelectionGroup
{
	// Both element names feed this one list in document order, so plain and hierarchy groups can
	// be interleaved. When writing, each entry's class picks its element name, so every entry must
	// be an instance of one of the two listed classes.
	@XmlElements
	({
		@XmlElement(name = "CWMOLAP:MemberSelectionGroup", type = CWMOLAPMemberSelectionGroup.class)
		, @XmlElement(name = "CWMOLAP:HierarchyMemberSelectionGroup", type = CWMOLAPHierarchyMemberSelectionGroup.class)
	})
	protected List<Object> memberSelectionGroup;
	/**
	 * Gets the value of the memberSelectionGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the memberSelectionGroup property.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMOLAPMemberSelectionGroup }
	 * {@link CWMOLAPHierarchyMemberSelectionGroup }
	 * 
	 * 
	 */
	public List<Object> getCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroup() {
		if (memberSelectionGroup == null) {
			memberSelectionGroup = new ArrayList<Object>();
		}
		return this.memberSelectionGroup;
	}
}
