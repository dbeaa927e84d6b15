package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/** <p>The EntryDescription holds the type, description and index of an entry.<br> */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntryDescriptionType",
         propOrder = { "entryType", "description", "index" })
public class EntryDescriptionType implements Serializable{
	// Elements are written as EntryType, Description, Index, following propOrder. Renaming a field
	// means updating that list too.
	private static final long serialVersionUID = 1L;
    // Written as the enum's XmlEnumValue string, such as TextFile, not as the Java constant name.
    @XmlElement(name = "EntryType", required = true)
    protected EntryType entryType;
    @XmlElement(name = "Description", required = true)
    protected String description;
    // Index is an element here but an attribute in CompanionType and BodyItemsList.Item. The
    // schema allows only zero or more, but the setter accepts any value, including negatives and
    // null.
    @XmlElement(name = "Index", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger index;

    /**
     * Gets the value of the entryType property.
     * @return possible object is {@link EntryType }
     */
    public EntryType getEntryType() {
        return entryType;
    }

    /**
     * Sets the value of the entryType property.
     * @param value allowed object is {@link EntryType }
     */
    public void setEntryType(EntryType value) {
        this.entryType = value;
    }

    /**
     * Gets the value of the description property.
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * @param value allowed object is {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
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
