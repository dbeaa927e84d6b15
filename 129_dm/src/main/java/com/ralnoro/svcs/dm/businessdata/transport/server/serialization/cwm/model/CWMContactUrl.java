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
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:ResourceLocator" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmResourceLocator"
})
@XmlRootElement(name = "CWM:Contact.url")
public class CWMContactUrl {

    // Zero or more CWM:ResourceLocator children are allowed, and the child tag differs from this
    // class's own CWM:Contact.url tag. JAXB fills the field directly and leaves it null when the
    // element had none.
    @XmlElement(name = "CWM:ResourceLocator")
    protected List<CWMResourceLocator> cwmResourceLocator;

    /**
     * Gets the value of the cwmResourceLocator property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmResourceLocator property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMResourceLocator().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMResourceLocator }
     *
     *
     */
    public List<CWMResourceLocator> getCWMResourceLocator() {
        // The field is null only before the first call. After that, the same list is returned
        // every time.
        if (cwmResourceLocator == null) {
            cwmResourceLocator = new ArrayList<>();
        }
        // This returns the live list, so items a caller adds are written out in insertion order.
        return this.cwmResourceLocator;
    }

}
