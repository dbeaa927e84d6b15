package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetMaxNumJobsResponseType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GetMaxNumJobsResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="previousMax" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="notYetSet" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMaxNumJobsResponseType", propOrder = {"previousMax", "notYetSet"})
public class GetMaxNumJobsResponseType {

    // Both ints are required by the schema and default to 0 on a new object. A response built
    // without calling the setters still carries 0 for each.
    protected int previousMax;
    // Kept after previousMax to match propOrder. The element order on the wire follows propOrder,
    // not the order of the fields.
    protected int notYetSet;

    /**
     * Gets the value of the previousMax property.
     *
     */
    public int getPreviousMax() {
        return previousMax;
    }

    /**
     * Sets the value of the previousMax property.
     *
     */
    public void setPreviousMax(int value) {
        this.previousMax = value;
    }

    /**
     * Gets the value of the notYetSet property.
     *
     */
    public int getNotYetSet() {
        return notYetSet;
    }

    /**
     * Sets the value of the notYetSet property.
     *
     */
    public void setNotYetSet(int value) {
        this.notYetSet = value;
    }

}
