package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * References the model elements a constraint applies to.
 * <p/>
 * <p/>
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:ModelElement" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmModelElement"
})
@XmlRootElement(name = "CWM:Constraint.constrainedElement")
public class CWMConstraintConstrainedElement {

    // The constrained elements are held as nested CWM:ModelElement children, not as an id list
    // like the constrainedElement attribute on CWMConstraint. Zero entries are allowed, and a null
    // or empty list writes nothing.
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
        // Created on first call, so this never returns null.
        if (cwmModelElement == null) {
            cwmModelElement = new ArrayList<CWMModelElement>();
        }
        return cwmModelElement;
    }

}
