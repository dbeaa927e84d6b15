package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wrapper element has no xmi.id of its own, so it cannot be the target of an IDREF. It only
 * nests physical data entries, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmPhysicalData" })
@XmlRootElement(name = "CWMDM:MiningTask.inputData")
public class CWMDMMiningTaskInputData
{

	@XmlElement(name = "CWMDM:PhysicalData")
	protected List<CWMDMPhysicalData> cwmdmPhysicalData;

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the cwmdmPhysicalData property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMDMPhysicalData().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMPhysicalData }
	 * 
	 * 
	 */
	public List<CWMDMPhysicalData> getCWMDMPhysicalData()
	{
		// The list is created on first access and never returned as null. It is the live field, so
		// additions are marshalled.
		if (cwmdmPhysicalData == null)
		{
			cwmdmPhysicalData = new ArrayList<CWMDMPhysicalData>();
		}
		return this.cwmdmPhysicalData;
	}

}
