package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the value of a constant node.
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
 *         &lt;element ref="{}XMI.any"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiAny"
})
@XmlRootElement(name = "CWM:ConstantNode.value")
public class CWMConstantNodeValue {

    // required only marks the element mandatory in a schema JAXB would generate. Reading does not
    // check it, so getXMIAny may return null, and a null value is left out when written.
    @XmlElement(name = "XMI.any", required = true)
    protected XMIAny xmiAny;

    /**
     * Gets the value of the xmiAny property.
     *
     * @return possible object is
     * {@link XMIAny }
     */
    public XMIAny getXMIAny() {
        return xmiAny;
    }

    /**
     * Sets the value of the xmiAny property.
     *
     * @param value allowed object is
     *              {@link XMIAny }
     */
    public void setXMIAny(XMIAny value) {
        xmiAny = value;
    }

}
