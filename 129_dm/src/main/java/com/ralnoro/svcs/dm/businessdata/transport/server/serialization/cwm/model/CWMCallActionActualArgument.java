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
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}Argument" maxOccurs="unbounded" minOccurs="0"/>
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
		"cwmArgument"
})
@XmlRootElement(name = "CWM:CallAction.actualArgument")
public class CWMCallActionActualArgument {

	// This wrapper's only content is zero or more CWM:Argument children in sequence. The list
	// keeps their document order, and an empty list writes none.
	@XmlElement(name = "CWM:Argument")
	protected List<CWMArgument> cwmArgument;

	/**
	 * Gets the value of the cwmArgument property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmArgument property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMArgument().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMArgument }
	 * 
	 * 
	 */
	public List<CWMArgument> getCWMArgument() {
		// The list is created on first call so callers never see null. Field access lets JAXB fill
		// the field directly during unmarshal, without this check.
		if (cwmArgument == null) {
			cwmArgument = new ArrayList<CWMArgument>();
		}
		return this.cwmArgument;
	}

}
