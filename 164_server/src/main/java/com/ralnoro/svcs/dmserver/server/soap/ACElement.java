package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ACElement complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ACElement", propOrder = {
    "accId",
    "perm"
})
public class ACElement {

    // Bound by field, so accId and perm are written in propOrder sequence; renaming either field
    // without updating propOrder makes JAXB context creation fail.
    @XmlElement(required = true)
    protected String accId;
    @XmlElement(required = true)
    protected AccessValue perm;

    /**
     * Gets the value of the accId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccId() {
        return accId;
    }

    /**
     * Sets the value of the accId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccId(String value) {
        // No null check here; required=true only marks the element as mandatory in the mapping.
        this.accId = value;
    }

    /**
     * Gets the value of the perm property.
     * 
     * @return
     *     possible object is
     *     {@link AccessValue }
     *     
     */
    public AccessValue getPerm() {
        return perm;
    }

    /**
     * Sets the value of the perm property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessValue }
     *     
     */
    public void setPerm(AccessValue value) {
        this.perm = value;
    }

}
