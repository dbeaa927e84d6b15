package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Information about companion HTML files.<br>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanionType",
         propOrder = { "mimeType", "companionType" })
public class CompanionType extends HTMLEntryPartDescriptorType implements Serializable{
	// These elements are written after the inherited NameType, Name and URL elements, followed by
	// MIMEType and CompanionType in propOrder order.
	private static final long serialVersionUID = 1L;
    // Required only in the schema. setMIMEType does not reject null.
    @XmlElement(name = "MIMEType", required = true)
    protected String mimeType;
    // Optional element, left out while null. It is written as a CompanionTypeEnum constant name.
    @XmlElement(name = "CompanionType")
    protected CompanionTypeEnum companionType;
    // Same attribute name as in BodyItemsList.Item. The schema allows only zero or more, but any
    // BigInteger, including null, is accepted here.
    @XmlAttribute(name = "Index")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger index;

    /**
     * Gets the value of the mimeType property.
     * @return possible object is {@link String }
     */
    public String getMIMEType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * @param value allowed object is {@link String }
     */
    public void setMIMEType(String value) {
        this.mimeType = value;
    }

    /**
     * Gets the value of the companionType property.
     * @return possible object is {@link CompanionTypeEnum }
     */
    public CompanionTypeEnum getCompanionType() {
        return companionType;
    }

    /**
     * Sets the value of the companionType property.
     * @param value allowed object is {@link CompanionTypeEnum }
     */
    public void setCompanionType(CompanionTypeEnum value) {
        this.companionType = value;
    }

    /**
     * Gets the value of the index property.
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * @param value allowed object is {@link BigInteger }
     */
    public void setIndex(BigInteger value) {
        this.index = value;
    }
}
