package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="{org.omg.xmi.schema}CWM:BehavioralFeature"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmBehavioralFeature" })
@XmlRootElement(name = "CWM:Parameter.behavioralFeature")
public class CWMParameterBehavioralFeature {
	
	// JAXB sets this field directly, with one entry per CWM:BehavioralFeature child in document
	// order. It stays null when the element has no children.
	@XmlElement(name = "CWM:BehavioralFeature")
	protected List<CWMBehavioralFeature> cwmBehavioralFeature;
	
	// Creates the list on first use so that callers never get null. Edits to the returned list are
	// what gets marshalled.
	public List<CWMBehavioralFeature> getCWMBehavioralFeature() {
		if (cwmBehavioralFeature == null) {
			cwmBehavioralFeature = new ArrayList<CWMBehavioralFeature>();
		}
		return this.cwmBehavioralFeature;
	}
	
}
