package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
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
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}Parameter"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}SQLParameter"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmParameterOrCWMRDBSQLParameter"
})
@XmlRootElement(name = "CWM:BehavioralFeature.parameter")
public class CWMBehavioralFeatureParameter {

	// Each item's element name picks its Java type when reading, and each item's class picks the
	// element name when writing. So the list holds only CWMParameter and CWMRDBSQLParameter
	// objects, mixed in document order. The prefix is part of the literal element name and is not
	// bound to a namespace.
	@XmlElements({
			@XmlElement(name = "CWM:Parameter", type = CWMParameter.class),
			@XmlElement(name = "CWMRDB:SQLParameter", type = CWMRDBSQLParameter.class)
	})
	protected List<Object> cwmParameterOrCWMRDBSQLParameter;

	/**
	 * Gets the value of the cwmParameterOrCWMRDBSQLParameter property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmParameterOrCWMRDBSQLParameter property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMParameterOrCWMRDBSQLParameter().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMParameter } {@link CWMRDBSQLParameter }
	 * 
	 * 
	 */
	public List<Object> getCWMParameterOrCWMRDBSQLParameter() {
		// The list is created on first call, so this getter never returns null. Field access lets
		// JAXB fill the field directly during unmarshal.
		if (cwmParameterOrCWMRDBSQLParameter == null) {
			cwmParameterOrCWMRDBSQLParameter = new ArrayList<Object>();
		}
		return this.cwmParameterOrCWMRDBSQLParameter;
	}

}
