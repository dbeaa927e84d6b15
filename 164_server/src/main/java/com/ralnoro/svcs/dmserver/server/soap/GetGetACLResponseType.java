package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetGetACLResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetGetACLResponseType", propOrder = {
    "acl"
})
public class GetGetACLResponseType {

    // Marked required, but the field stays null until set or unmarshalled.
    @XmlElement(required = true)
    protected ACList acl;

    /**
     * Gets the value of the acl property.
     * 
     * @return
     *     possible object is
     *     {@link ACList }
     *     
     */
    public ACList getAcl() {
        return acl;
    }

    /**
     * Sets the value of the acl property.
     * 
     * @param value
     *     allowed object is
     *     {@link ACList }
     *     
     */
    public void setAcl(ACList value) {
        // Stores the reference itself, so later changes to that ACList show up here.
        this.acl = value;
    }

}
