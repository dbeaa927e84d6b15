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
 *         &lt;element ref="{}CWMXML%3AElementTypeReference" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmxmlElementTypeReference"
})
@XmlRootElement(name = "CWMXML:Content.ownedElementType")
public class CWMXMLContentOwnedElementType {

    // Each CWMXML:ElementTypeReference child becomes one entry, kept in document order. Zero
    // children leave the field null until the getter runs.
    @XmlElement(name = "CWMXML:ElementTypeReference")
    protected List<CWMXMLElementTypeReference> cwmxmlElementTypeReference;

    /**
     * Gets the value of the cwmxmlElementTypeReference property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmxmlElementTypeReference property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMXMLElementTypeReference().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMXMLElementTypeReference }
     */
    public List<CWMXMLElementTypeReference> getCWMXMLElementTypeReference() {
        // The getter never returns null. Callers add entries to the returned list directly,
        // because there is no setter to replace the list.
        if (cwmxmlElementTypeReference == null) {
            cwmxmlElementTypeReference = new ArrayList<CWMXMLElementTypeReference>();
        }
        return this.cwmxmlElementTypeReference;
    }

}
