package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wrapper has no xmi.id, so it cannot be referenced by id. It only nests mining models, in
 * document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmMiningModel" })
@XmlRootElement(name = "CWMDM:MiningTask.inputModel")
public class CWMDMMiningTaskInputModel
{	
	@XmlElement(name = "CWMDM:MiningModel")
	protected List<CWMDMMiningModel> cwmdmMiningModel;

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the cwmdmMiningModel property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMDMMiningModel().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMMiningModel }
	 * 
	 * 
	 */
	public List<CWMDMMiningModel> getCWMDMMiningModel()
	{
		// The list is created on first access and never returned as null. It is the live field, so
		// additions are marshalled.
		if (cwmdmMiningModel == null)
		{
			cwmdmMiningModel = new ArrayList<CWMDMMiningModel>();
		}
		return this.cwmdmMiningModel;
	}

}
