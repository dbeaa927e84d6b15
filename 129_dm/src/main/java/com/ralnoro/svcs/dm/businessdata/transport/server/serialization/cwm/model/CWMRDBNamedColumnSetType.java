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
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element ref="{}CWMRDB:SQLStructuredType" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbsqlStructuredType" })
@XmlRootElement(name = "CWMRDB:NamedColumnSet.type")
public class CWMRDBNamedColumnSetType {

  // Nested structured-type elements in document order. Null and empty both write no children. The
  // field name must match the propOrder entry exactly, or the JAXB context fails to build.
  @XmlElement(name = "CWMRDB:SQLStructuredType")
  protected List<CWMRDBSQLStructuredType> cwmrdbsqlStructuredType;

  /**
   * Gets the value of the cwmrdbsqlStructuredType property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the cwmrdbsqlStructuredType property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCWMRDBSQLStructuredType().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CWMRDBSQLStructuredType }
   * 
   * 
   */
  public List<CWMRDBSQLStructuredType> getCWMRDBSQLStructuredType() {
    // Never returns null. The list created here is stored, so entries added through it are
    // marshalled.
    if (cwmrdbsqlStructuredType == null) {
      cwmrdbsqlStructuredType = new ArrayList<CWMRDBSQLStructuredType>();
    }
    return this.cwmrdbsqlStructuredType;
  }

}
