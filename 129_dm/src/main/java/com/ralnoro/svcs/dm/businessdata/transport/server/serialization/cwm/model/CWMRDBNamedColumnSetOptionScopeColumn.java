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
 * &lt;element ref="{}CWMRDB:Column" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbColumn" })
@XmlRootElement(name = "CWMRDB:NamedColumnSet.optionScopeColumn")
public class CWMRDBNamedColumnSetOptionScopeColumn {

  // Nested column elements in document order. A null list and an empty one both produce no child
  // elements. The field name must match the propOrder entry, or the JAXB context fails to build.
  @XmlElement(name = "CWMRDB:Column")
  protected List<CWMRDBColumn> cwmrdbColumn;

  /**
   * Gets the value of the cwmrdbColumn property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the cwmrdbColumn property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCWMRDBColumn().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CWMRDBColumn }
   * 
   * 
   */
  public List<CWMRDBColumn> getCWMRDBColumn() {
    // Never returns null. The list created here is stored, so columns added through it are
    // marshalled.
    if (cwmrdbColumn == null) {
      cwmrdbColumn = new ArrayList<CWMRDBColumn>();
    }
    return this.cwmrdbColumn;
  }

}
