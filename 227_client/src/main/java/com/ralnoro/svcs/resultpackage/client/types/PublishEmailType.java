package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PublishEmailType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PublishEmailType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}PublishBaseType">
 *       &lt;sequence>
 *         &lt;element name="From" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ReplyTo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Subject" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IfExists" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}IfExistsType"/>
 *         &lt;element name="ProcessViewer" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="EmailAddresses" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Address" maxOccurs="unbounded">
 *                     &lt;simpleType base="{http://www.w3.org/2001/XMLSchema}string">
 *                       &lt;minLength value="1"/>
 *                     &lt;/simpleType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="DatasetEmailSpecifier" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Libname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="MemberName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="VariableName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="DatasetOptions" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishEmailType", propOrder = {
    "from",
    "replyTo",
    "subject",
    "ifExists",
    "processViewer",
    "emailAddresses",
    "datasetEmailSpecifier"
})
public class PublishEmailType
    extends PublishBaseType
    implements Serializable
{

    // Fixed at 1 so Java serialization stays compatible. Changing it makes PublishEmailType
    // streams written earlier fail to deserialize with InvalidClassException.
    private final static long serialVersionUID = 1L;
    // With FIELD access, JAXB reads and writes these fields directly, so the getters and setters
    // below are bypassed on marshal and unmarshal. Field names must match the propOrder entries,
    // and that order fixes the element order after the PublishBaseType elements. The required flag
    // describes the schema only; nothing in this class rejects a null value.
    @XmlElement(name = "From", required = true)
    protected String from;
    @XmlElement(name = "ReplyTo", required = true)
    protected String replyTo;
    @XmlElement(name = "Subject", required = true)
    protected String subject;
    @XmlElement(name = "IfExists", required = true)
    protected IfExistsType ifExists;
    // A primitive boolean is never null, so ProcessViewer is always written, as false when never
    // set. An absent element leaves the field false.
    @XmlElement(name = "ProcessViewer")
    protected boolean processViewer;
    // Both wrapper elements are optional. A null field writes no element, and a missing element
    // leaves the field null.
    @XmlElement(name = "EmailAddresses")
    protected PublishEmailType.EmailAddresses emailAddresses;
    @XmlElement(name = "DatasetEmailSpecifier")
    protected PublishEmailType.DatasetEmailSpecifier datasetEmailSpecifier;

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrom(String value) {
        this.from = value;
    }

    /**
     * Gets the value of the replyTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReplyTo() {
        return replyTo;
    }

    /**
     * Sets the value of the replyTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReplyTo(String value) {
        this.replyTo = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the ifExists property.
     * 
     * @return
     *     possible object is
     *     {@link IfExistsType }
     *     
     */
    public IfExistsType getIfExists() {
        return ifExists;
    }

    /**
     * Sets the value of the ifExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link IfExistsType }
     *     
     */
    public void setIfExists(IfExistsType value) {
        this.ifExists = value;
    }

    /**
     * Gets the value of the processViewer property.
     * 
     */
    public boolean isProcessViewer() {
        return processViewer;
    }

    /**
     * Sets the value of the processViewer property.
     * 
     */
    public void setProcessViewer(boolean value) {
        this.processViewer = value;
    }

    /**
     * Gets the value of the emailAddresses property.
     * 
     * @return
     *     possible object is
     *     {@link PublishEmailType.EmailAddresses }
     *     
     */
    public PublishEmailType.EmailAddresses getEmailAddresses() {
        // Unlike the list getters, this returns null when no EmailAddresses element was present,
        // so callers must check before use.
        return emailAddresses;
    }

    /**
     * Sets the value of the emailAddresses property.
     * 
     * @param value
     *     allowed object is
     *     {@link PublishEmailType.EmailAddresses }
     *     
     */
    public void setEmailAddresses(PublishEmailType.EmailAddresses value) {
        // Passing null drops the whole EmailAddresses element from the written XML.
        this.emailAddresses = value;
    }

    /**
     * Gets the value of the datasetEmailSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link PublishEmailType.DatasetEmailSpecifier }
     *     
     */
    public PublishEmailType.DatasetEmailSpecifier getDatasetEmailSpecifier() {
        return datasetEmailSpecifier;
    }

    /**
     * Sets the value of the datasetEmailSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link PublishEmailType.DatasetEmailSpecifier }
     *     
     */
    public void setDatasetEmailSpecifier(PublishEmailType.DatasetEmailSpecifier value) {
        // Passing null drops the DatasetEmailSpecifier element from the written XML.
        this.datasetEmailSpecifier = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Libname" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="MemberName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="VariableName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="DatasetOptions" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "libname",
        "memberName",
        "variableName",
        "datasetOptions"
    })
    public static class DatasetEmailSpecifier
        implements Serializable
    {

        // The schema requires all four elements, in the propOrder sequence. In Java, any of the
        // strings may still be null or empty, and no check is made here.
        private final static long serialVersionUID = 1L;
        @XmlElement(name = "Libname", required = true)
        protected String libname;
        @XmlElement(name = "MemberName", required = true)
        protected String memberName;
        @XmlElement(name = "VariableName", required = true)
        protected String variableName;
        @XmlElement(name = "DatasetOptions", required = true)
        protected String datasetOptions;

        /**
         * Gets the value of the libname property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLibname() {
            return libname;
        }

        /**
         * Sets the value of the libname property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLibname(String value) {
            this.libname = value;
        }

        /**
         * Gets the value of the memberName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMemberName() {
            return memberName;
        }

        /**
         * Sets the value of the memberName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMemberName(String value) {
            this.memberName = value;
        }

        /**
         * Gets the value of the variableName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVariableName() {
            return variableName;
        }

        /**
         * Sets the value of the variableName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVariableName(String value) {
            this.variableName = value;
        }

        /**
         * Gets the value of the datasetOptions property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDatasetOptions() {
            return datasetOptions;
        }

        /**
         * Sets the value of the datasetOptions property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDatasetOptions(String value) {
            this.datasetOptions = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Address" maxOccurs="unbounded">
     *           &lt;simpleType base="{http://www.w3.org/2001/XMLSchema}string">
     *             &lt;minLength value="1"/>
     *           &lt;/simpleType>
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
    @XmlType(name = "", propOrder = {
        "address"
    })
    public static class EmailAddresses
        implements Serializable
    {

        private final static long serialVersionUID = 1L;
        // Declared as Object although the schema asks for non-empty strings, so any object can be
        // added. The one-character minimum is not checked here. Being required and unbounded, the
        // schema expects at least one Address.
        @XmlElement(name = "Address", required = true)
        protected List<Object> address;

        /**
         * Gets the value of the address property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAddress().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Object }
         * 
         * 
         */
        public List<Object> getAddress() {
            // The list is created on first access so callers can add to it without a null check.
            // The same list object is returned on every later call until setAddress replaces it.
            if (address == null) {
                address = new ArrayList<Object>();
            }
            return this.address;
        }

        // Keeps the caller's list itself, not a copy, so later changes to that list show up in
        // this object. Passing null makes the next getAddress start a new empty list.
        public void setAddress(List<Object> address) {
            this.address = address;
        }

    }

}
