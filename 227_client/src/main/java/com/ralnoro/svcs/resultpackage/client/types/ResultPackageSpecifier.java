package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for ResultPackageSpecifier complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResultPackageSpecifier">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Location" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="ServerName" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="ServerNameType" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}ServerNameType" default="LogicalServer" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultPackageSpecifier", propOrder = {
    "location",
    "serverName"
})
@XmlSeeAlso({
    // Naming the subclasses here makes a JAXBContext built from this type know them too. Without
    // it, a subclass instance held as ResultPackageSpecifier could not be marshalled with its own
    // elements.
    com.ralnoro.svcs.resultpackage.client.types.ResultPackageMQSpecifier.class,
    com.ralnoro.svcs.resultpackage.client.types.ProtectedResultPackageSpecifier.class
})
public class ResultPackageSpecifier
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Location is required and is written before the optional ServerName. The anyURI type only
    // shapes the schema; the value is kept as a plain string.
    @XmlElement(name = "Location", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String location;
    @XmlElement(name = "ServerName")
    protected ResultPackageSpecifier.ServerName serverName;

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the serverName property.
     * 
     * @return
     *     possible object is
     *     {@link ResultPackageSpecifier.ServerName }
     *     
     */
    public ResultPackageSpecifier.ServerName getServerName() {
        // Returns null when no ServerName element was present.
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultPackageSpecifier.ServerName }
     *     
     */
    public void setServerName(ResultPackageSpecifier.ServerName value) {
        this.serverName = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="ServerNameType" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}ServerNameType" default="LogicalServer" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class ServerName
        implements Serializable
    {

        private final static long serialVersionUID = 1L;
        // The server name is the element's text content, while serverNameType becomes an attribute
        // on the same element.
        @XmlValue
        protected String value;
        // Left null when the attribute is absent, so the attribute is not written back out. The
        // getter supplies the schema default instead.
        @XmlAttribute(name = "ServerNameType")
        protected ServerNameType serverNameType;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the serverNameType property.
         * 
         * @return
         *     possible object is
         *     {@link ServerNameType }
         *     
         */
        public ServerNameType getServerNameType() {
            // A null field reports LogicalServer, the schema default, so callers never see null.
            // Setting null restores this default.
            if (serverNameType == null) {
                return ServerNameType.LogicalServer;
            } else {
                return serverNameType;
            }
        }

        /**
         * Sets the value of the serverNameType property.
         * 
         * @param value
         *     allowed object is
         *     {@link ServerNameType }
         *     
         */
        public void setServerNameType(ServerNameType value) {
            this.serverNameType = value;
        }

    }

}
