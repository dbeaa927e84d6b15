package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArchitectVarValueType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchitectVarValueType", propOrder = {
    "varName",
    "varValue"
})
public class ArchitectVarValueType {

    // varName is marked required and varValue is not, so a pair may carry a name with no value.
    @XmlElement(required = true)
    protected String varName;
    // Left null when the element is absent; a null value is omitted on output.
    protected String varValue;

    /**
     * Gets the value of the varName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarName() {
        return varName;
    }

    /**
     * Sets the value of the varName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarName(String value) {
        this.varName = value;
    }

    /**
     * Gets the value of the varValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarValue() {
        return varValue;
    }

    /**
     * Sets the value of the varValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarValue(String value) {
        this.varValue = value;
    }

}
