package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for UnloadServiceDefinition complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;complexType name="UnloadServiceDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;element name="svcId" type="{http://www.w3.org/2001/XMLSchema}int" />
 *         &lt;element name="flag" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnloadServiceDefinition", propOrder = { "name", "svcId", "flag" })
public class UnloadServiceDefinition {

    // propOrder fixes the element order as name, svcId, flag, matching the schema sequence.
    // Changing the order here changes the XML that is produced.
    @XmlElement(required = true)
    protected String name;
    // svcId and flag are primitive ints with no minOccurs, so both are always written and read as
    // 0 when unset or absent.
    protected int svcId;
    protected int flag;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link String }
     *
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
     * Gets the value of the flag property.
     *
     */
    public int getFlag() {
        return flag;
    }

    /**
     * Sets the value of the flag property.
     *
     */
    public void setFlag(int value) {
        this.flag = value;
    }

}
