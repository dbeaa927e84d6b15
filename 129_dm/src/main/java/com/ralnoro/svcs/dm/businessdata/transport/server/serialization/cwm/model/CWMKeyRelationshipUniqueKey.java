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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="CWM:UniqueKey" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
        {
                "cwmUniqueKey"
        })
@XmlRootElement(name = "CWM:KeyRelationship.uniqueKey")
public class CWMKeyRelationshipUniqueKey {

    // Each CWM:UniqueKey child becomes one entry, in document order. These are inline objects, not
    // resolved ID references.
    @XmlElement(name = "CWM:UniqueKey")
    protected List<CWMUniqueKey> cwmUniqueKey;

    /**
     * Gets the value of the cwmUniqueKey property.
     */
    public List<CWMUniqueKey> getCWMUniqueKey() {
        // The list is created on first access so the getter never returns null. The returned list
        // is live and is what gets marshalled.
        if (cwmUniqueKey == null) {
            cwmUniqueKey = new ArrayList<CWMUniqueKey>();
        }
        return this.cwmUniqueKey;
    }

}
