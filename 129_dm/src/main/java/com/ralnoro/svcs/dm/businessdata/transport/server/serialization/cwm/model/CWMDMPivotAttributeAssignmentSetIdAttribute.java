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
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWM:Attribute" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmAttribute" })
@XmlRootElement(name = "CWMDM:PivotAttributeAssignment.setIdAttribute")
public class CWMDMPivotAttributeAssignmentSetIdAttribute
{

    // Zero or more CWM:Attribute children land in this list in the order read. The set-id role
    // comes only from the enclosing element name, not from anything in the items themselves.
    @XmlElement(name = "CWM:Attribute")
    protected List<CWMAttribute> cwmAttribute;

    /**
     * Gets the value of the cwmAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMAttribute }
     *
     *
     */
    public List<CWMAttribute> getCWMAttribute()
    {
        // The list is created lazily so the getter never returns null. Edits to it change what is
        // marshalled.
        if( cwmAttribute == null )
        {
            cwmAttribute = new ArrayList<>();
        }
        return cwmAttribute;
    }

}
