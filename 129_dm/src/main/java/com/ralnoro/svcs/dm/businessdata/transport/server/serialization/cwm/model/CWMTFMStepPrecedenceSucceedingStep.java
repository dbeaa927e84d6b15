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
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}ModelElement" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmModelElement"})
@XmlRootElement(name = "CWMTFM:StepPrecedence.succeedingStep")
public class CWMTFMStepPrecedenceSucceedingStep {

  // Each CWM:ModelElement child becomes one entry, kept in document order. The schema asks for at
  // least one, but nothing here enforces that: a wrapper read with no children leaves the field
  // null, and writing an empty list yields an empty wrapper element.
  @XmlElement(name = "CWM:ModelElement")
  protected List<CWMModelElement> cwmModelElement;

  /**
   * Gets the value of the cwmModelElement property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the cwmModelElement property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getCWMModelElement().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link CWMModelElement }
   */
  public List<CWMModelElement> getCWMModelElement() {
    // The first call on an instance read without children installs an empty list that then
    // persists. There is no setter; change contents through the returned list.
    if (cwmModelElement == null) {
      cwmModelElement = new ArrayList<CWMModelElement>();
    }
    return this.cwmModelElement;
  }
}
