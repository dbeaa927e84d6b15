package com.ralnoro.svcs.resultsetviewing.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for WarningType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre/>
 * &lt;complexType name="WarningType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="WarningMessage" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="WarningCode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WarningType", propOrder = {
    "warningMessage",
    "warningCode"
})
public class WarningType implements Serializable
{

    private final static long serialVersionUID = 1L;
    // required affects only the schema. The setter accepts null, and UpdateHelper skips warnings
    // whose message is null.
    @XmlElement(name = "WarningMessage", required = true)
    protected String warningMessage;
    // This is a primitive int, so an unset or absent code reads as 0 and cannot be told apart from
    // a real code of 0.
    @XmlElement(name = "WarningCode")
    protected int warningCode;

    /**
     * Gets the value of the warningMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @see #setWarningMessage
     */
    public String getWarningMessage() {
        return warningMessage;
    }

    /**
     * Sets the value of the warningMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @see #getWarningMessage
     */
    public void setWarningMessage(String value) {
        // No check is made here. A message in the update-result format is matched by UpdateHelper
        // against its updates.
        this.warningMessage = value;
    }

    /**
     * Gets the value of the warningCode property.
     * 
     */
    public int getWarningCode() {
        return warningCode;
    }

    /**
     * Sets the value of the warningCode property.
     * 
     * @param value
     * @see #getWarningCode
     */
    public void setWarningCode(int value) {
        this.warningCode = value;
    }

}
