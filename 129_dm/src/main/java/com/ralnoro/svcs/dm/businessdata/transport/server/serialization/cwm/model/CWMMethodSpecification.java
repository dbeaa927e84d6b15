package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmOperation" })
@XmlRootElement(name = "CWM:Method.specification")
public class CWMMethodSpecification {

	// Each CWM:Operation child becomes one entry, with no wrapper element. Unlike the mixed lists,
	// only CWMOperation fits here.
	@XmlElement(name = "CWM:Operation")
	protected List<CWMOperation> cwmOperation;

	/**
	 * Gets the value of the cwmOperation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmOperation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMOperation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMOperation }
	 * 
	 * 
	 */
	public List<CWMOperation> getCWMOperation() {
		// The list is created on the first call, so callers never get null back.
		if (this.cwmOperation == null)
			this.cwmOperation = new ArrayList<CWMOperation>();
		return this.cwmOperation;
	}

}
