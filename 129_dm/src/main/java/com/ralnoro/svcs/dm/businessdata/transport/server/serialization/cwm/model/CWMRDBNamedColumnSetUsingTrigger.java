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
 * &lt;element ref="{}CWMRDB:Trigger" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbTrigger" })
@XmlRootElement(name = "CWMRDB:NamedColumnSet.usingTrigger")
public class CWMRDBNamedColumnSetUsingTrigger {

  // Nested trigger elements in document order. Null and empty both write no children. The field
  // name must match the propOrder entry, or the JAXB context fails to build.
  @XmlElement(name = "CWMRDB:Trigger")
  protected List<CWMRDBTrigger> cwmrdbTrigger;

  /**
   * Gets the value of the cwmrdbTrigger property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the cwmrdbTrigger property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCWMRDBTrigger().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CWMRDBTrigger }
   * 
   * 
   */
  public List<CWMRDBTrigger> getCWMRDBTrigger() {
    // Never returns null. The list created here is stored, so triggers added through it are
    // marshalled.
    if (cwmrdbTrigger == null) {
      cwmrdbTrigger = new ArrayList<CWMRDBTrigger>();
    }
    return this.cwmrdbTrigger;
  }

}
