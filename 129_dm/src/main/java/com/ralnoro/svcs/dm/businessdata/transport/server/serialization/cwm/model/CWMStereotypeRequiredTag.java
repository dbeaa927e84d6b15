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
 * Java-Klasse fr anonymous complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:TaggedValue" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cwmTaggedValue")
@XmlRootElement(name = "CWM:Stereotype.requiredTag")
public class CWMStereotypeRequiredTag {

  /**
   * Each CWM:TaggedValue child, kept in document order. With field access the list stays null
   * after a read when no child is present.
   */
  @XmlElement(name = "CWM:TaggedValue")
  protected List<CWMTaggedValue> cwmTaggedValue;

  /**
   * Gets the value of the cwmTaggedValue property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will
   * be present inside the JAXB object. This is why there is not a
   * <CODE>set</CODE> method for the cwmTaggedValue property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getCWMTaggedValue().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CWMTaggedValue }
   *
   *
   */
  public List<CWMTaggedValue> getCWMTaggedValue() {
    // Creates the list on first access so callers never get null. An empty list writes no child
    // elements, which the schema's minOccurs of zero allows.
    if (cwmTaggedValue == null) {
      cwmTaggedValue = new ArrayList<CWMTaggedValue>();
    }
    return this.cwmTaggedValue;
  }

}
