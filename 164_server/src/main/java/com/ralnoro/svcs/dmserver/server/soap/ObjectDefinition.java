package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectDefinition complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ObjectDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="objectName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="objectType" type="ObjectType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectDefinition", propOrder = {"objectName", "objectType"})
public class ObjectDefinition {

    // Both fields are required in the schema but start null. objectType is the enum, so only its
    // listed constants can be set.
    @XmlElement(required = true)
    protected String objectName;
    @XmlElement(required = true)
    protected ObjectType objectType;

    // No-argument constructor needed for JAXB unmarshalling.
    public ObjectDefinition() {
    }

    /**
     * Gets the value of the objectName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Sets the value of the objectName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setObjectName(String value) {
        this.objectName = value;
    }

    /**
     * Gets the value of the objectType property.
     *
     * @return possible object is
     * {@link ObjectType }
     */
    public ObjectType getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     *
     * @param value allowed object is
     *              {@link ObjectType }
     */
    public void setObjectType(ObjectType value) {
        // Null is accepted and leaves the type unset.
        this.objectType = value;
    }

}
