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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmAttributeAssignmentSet"
})
@XmlRootElement(name = "CWMDM:AuxiliaryObject.attributeAssignmentSet")
public class CWMDMAuxiliaryObjectAttributeAssignmentSet {

  // Each nested CWMDM:AttributeAssignmentSet child becomes one entry, kept in document order. An
  // element with no such children leaves this field null until the getter is called.
  @XmlElement(name = "CWMDM:AttributeAssignmentSet")
  protected List<CWMDMAttributeAssignmentSet> cwmdmAttributeAssignmentSet;

  /**
   * Gets the value of the cwmdmAttributeAssignmentSet property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmdmAttributeAssignmentSet property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCWMDMAttributeAssignmentSet().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link CWMDMAttributeAssignmentSet }
   */
  public List<CWMDMAttributeAssignmentSet> getCWMDMAttributeAssignmentSet() {
    // The list is created and stored on the first call, so this never returns null, even when the
    // element had no children.
    if (cwmdmAttributeAssignmentSet == null) {
      cwmdmAttributeAssignmentSet = new ArrayList<CWMDMAttributeAssignmentSet>();
    }
    return this.cwmdmAttributeAssignmentSet;
  }

}
