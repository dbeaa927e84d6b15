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
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWMREC:RecordDef" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrecRecordDef" })
@XmlRootElement(name = "CWMREC:RecordFile.record")
public class CWMRECRecordFileRecord {

	// Holds the CWMREC:RecordDef children in document order. Zero or more are allowed, so an empty
	// wrapper element yields an empty list.
	@XmlElement(name = "CWMREC:RecordDef")
	protected List<CWMRECRecordDef> cwmrecRecordDef;

	/**
	 * Gets the value of the cwmrecRecordDef property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmrecRecordDef property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMRECRecordDef().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMRECRecordDef }
	 * 
	 * 
	 */
	public List<CWMRECRecordDef> getCWMRECRecordDef() {
		// The list is created on first access, so callers can add to it without a null check.
		// Since there is no setter, this is the only way to fill it.
		if (cwmrecRecordDef == null) {
			cwmrecRecordDef = new ArrayList<CWMRECRecordDef>();
		}
		return this.cwmrecRecordDef;
	}

}
