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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}Operation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmOperation"
})
@XmlRootElement(name = "CWM:CallAction.operation")
public class CWMCallActionOperation {

	// This wrapper's only content is zero or more CWM:Operation children in sequence. The list
	// keeps their document order, and an empty list writes none.
	@XmlElement(name = "CWM:Operation")
	protected List<CWMOperation> cwmOperation;

	/**
	 * Gets the value of the cwmOperation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmOperation property.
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
		// The list is created on first call so callers never see null. Field access lets JAXB fill
		// the field directly during unmarshal, without this check.
		if (cwmOperation == null) {
			cwmOperation = new ArrayList<CWMOperation>();
		}
		return this.cwmOperation;
	}

}
