package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 *   &lt;element name="YearCutoffType">
 *     &lt;complexType>
 *       &lt;complexContent>
 *         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *           &lt;sequence>
 *             &lt;element name="YearCutoff" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *           &lt;/sequence>
 *         &lt;/restriction>
 *       &lt;/complexContent>
 *     &lt;/complexType>
 *   &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "yearCutoff", })
@XmlRootElement(name = "YearCutoffType")
public class YearCutoffType implements Serializable {
    private static final long serialVersionUID = 1L;
    // A primitive short is always written, so an unset value goes out as 0. Values range from
    // -32768 to 32767, the same as xs:short.
    @XmlElement(name = "YearCutoff")
    protected short yearCutoff;

    /**
     * Gets the value of the yearCutoff property.
     * 
     */
    public short getYearCutoff() {
        return this.yearCutoff;
    }

    /**
     * Sets the value of the yearCutoff property.
     * 
     */
    public void setYearCutoff(short value) {
        // No range check is done beyond what a short can hold.
        this.yearCutoff = value;
    }

}
