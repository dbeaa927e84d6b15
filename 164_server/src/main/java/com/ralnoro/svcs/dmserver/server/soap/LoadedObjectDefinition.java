package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoadedObjectDefinition complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="LoadedObjectDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="svcId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="loadReqTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dataAccId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="timeLeft" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadedObjectDefinition", propOrder = {"name", "svcId", "loadReqTime", "dataAccId", "timeLeft"})
public class LoadedObjectDefinition {

    // name, loadReqTime and dataAccId are required strings that start null, and nothing here
    // checks them. The class has no explicit constructor, so JAXB uses the implicit no-argument
    // one.
    @XmlElement(required = true)
    protected String name;
    // Required int; it is 0 when unset.
    protected int svcId;
    // Held as a string, not a date or number. No parsing happens here.
    @XmlElement(required = true)
    protected String loadReqTime;
    @XmlElement(required = true)
    protected String dataAccId;
    // Required int that is 0 when unset. Negative values are accepted.
    protected int timeLeft;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the svcId property.
     *
     */
    public int getSvcId() {
        return svcId;
    }

    /**
     * Sets the value of the svcId property.
     *
     */
    public void setSvcId(int value) {
        this.svcId = value;
    }

    /**
     * Gets the value of the loadReqTime property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLoadReqTime() {
        return loadReqTime;
    }

    /**
     * Sets the value of the loadReqTime property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLoadReqTime(String value) {
        this.loadReqTime = value;
    }

    /**
     * Gets the value of the dataAccId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDataAccId() {
        return dataAccId;
    }

    /**
     * Sets the value of the dataAccId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDataAccId(String value) {
        this.dataAccId = value;
    }

    /**
     * Gets the value of the timeLeft property.
     *
     */
    public int getTimeLeft() {
        return timeLeft;
    }

    /**
     * Sets the value of the timeLeft property.
     *
     */
    public void setTimeLeft(int value) {
        this.timeLeft = value;
    }

}
