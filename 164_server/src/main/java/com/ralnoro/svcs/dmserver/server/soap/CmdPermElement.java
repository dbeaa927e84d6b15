package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CmdPermElement complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CmdPermElement", propOrder = {
    "permDescr",
    "permBit",
    "bitVal"
})
public class CmdPermElement {

    // All three elements are marked required, in the order permDescr, permBit, bitVal; the setters
    // accept null regardless.
    @XmlElement(required = true)
    protected String permDescr;
    // permBit is written as its XML literal, not the enum constant name.
    @XmlElement(required = true)
    protected CmdPermBit permBit;
    // bitVal is written as the AccessValue constant name, so exactly ALLOW, DENY or INHERIT.
    @XmlElement(required = true)
    protected AccessValue bitVal;

    /**
     * Gets the value of the permDescr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPermDescr() {
        return permDescr;
    }

    /**
     * Sets the value of the permDescr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPermDescr(String value) {
        this.permDescr = value;
    }

    /**
     * Gets the value of the permBit property.
     * 
     * @return
     *     possible object is
     *     {@link CmdPermBit }
     *     
     */
    public CmdPermBit getPermBit() {
        // Null until set or unmarshalled.
        return permBit;
    }

    /**
     * Sets the value of the permBit property.
     * 
     * @param value
     *     allowed object is
     *     {@link CmdPermBit }
     *     
     */
    public void setPermBit(CmdPermBit value) {
        this.permBit = value;
    }

    /**
     * Gets the value of the bitVal property.
     * 
     * @return
     *     possible object is
     *     {@link AccessValue }
     *     
     */
    public AccessValue getBitVal() {
        return bitVal;
    }

    /**
     * Sets the value of the bitVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessValue }
     *     
     */
    public void setBitVal(AccessValue value) {
        this.bitVal = value;
    }

}
