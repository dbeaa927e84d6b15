package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wrapper carries no xmi.id and cannot be an IDREF target. It only nests attribute assignment
 * sets, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmAttributeAssignmentSet" })
@XmlRootElement(name = "CWMDM:MiningTask.modelAssignment")
public class CWMDMMiningTaskModelAssignment
{	
	
	@XmlElement(name = "CWMDM:AttributeAssignmentSet")
	protected List<CWMDMAttributeAssignmentSet> cwmdmAttributeAssignmentSet;

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the cwmdmAttributeAssignmentSet property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMDMAttributeAssignmentSet().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMAttributeAssignmentSet }
	 * 
	 * 
	 */
	public List<CWMDMAttributeAssignmentSet> getCWMDMAttributeAssignmentSet()
	{
		// The list is created on first access and never returned as null. It is the live field, so
		// changes are marshalled.
		if (cwmdmAttributeAssignmentSet == null)
		{
			cwmdmAttributeAssignmentSet = new ArrayList<CWMDMAttributeAssignmentSet>();
		}
		return this.cwmdmAttributeAssignmentSet;
	}

}
