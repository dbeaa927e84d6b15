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
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWM:Constraint"/>
 *         &lt;element ref="{}CWMRDB:CheckConstraint"/>
 *         &lt;element ref="{}CWMTFM:PrecedenceConstraint"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint")
@XmlRootElement(name = "CWM:Stereotype.stereotypeConstraint")
public class CWMStereotypeStereotypeConstraint {

  /**
   * Holds the three constraint kinds in one list so their document order is kept. On read, the
   * element name picks the class. On write, each entry's runtime class picks the element name, so
   * only these three classes can be written. A CWMRDBCheckConstraint entry is written as
   * CWMRDB:CheckConstraint, not as CWM:Constraint.
   */
  @XmlElements({@XmlElement(name = "CWM:Constraint", type = CWMConstraint.class)
                ,@XmlElement(name = "CWMRDB:CheckConstraint", type = CWMRDBCheckConstraint.class)
                ,@XmlElement(name = "CWMTFM:PrecedenceConstraint", type = CWMTFMPrecedenceConstraint.class)})
  protected List<Object> cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint;

  /**
   * Gets the value of the
   * cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint
   * property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will
   * be present inside the JAXB object. This is why there is not a
   * <CODE>set</CODE> method for the
   * cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint
   * property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint
   * ().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CWMConstraint } {@link CWMRDBCheckConstraint }
   * {@link CWMTFMPrecedenceConstraint }
   *
   *
   */
  public List<Object> getCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint() {
    // Creates the list on first access, because field access leaves it null when the element has
    // no children. Callers therefore never get null, and an empty list writes an empty element.
    if (cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint == null) {
      cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint = new ArrayList<Object>();
    }
    return this.cwmConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraint;
  }

}
