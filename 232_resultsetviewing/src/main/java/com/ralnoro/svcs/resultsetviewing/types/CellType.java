package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * With field access, JAXB reads and writes the fields directly, not through the accessors. Only
 * content appears in propOrder because the other three fields are attributes, and attributes carry
 * no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CellType", propOrder = {
    "content"
})
/**
 * Defines the cell to be in a format that can be returned to the client in the result set.
 *
 */
public class CellType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The cell's text becomes the element body. A class with an @XmlValue property may add only
    // attributes, so any new field here needs @XmlAttribute.
    @XmlValue
    protected String content;
    @XmlAttribute(name = "ColumnName")
    protected String columnName;
    // Missing is a String attribute, not a Boolean. A null field leaves the attribute out of the
    // XML.
    @XmlAttribute(name = "Missing")
    protected String missing;
    @XmlAttribute(name = "FormattedContent")
    protected String formattedContent;

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Gets the value of the columnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * Sets the value of the columnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColumnName(String value) {
        this.columnName = value;
    }

    /**
     * Gets the value of the missing property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMissing() {
        return missing;
    }

    /**
     * Sets the value of the missing property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMissing(String value) {
        this.missing = value;
    }

    /**
     * Gets the value of the formattedContent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormattedContent() {
        return formattedContent;
    }

    /**
     * Sets the value of the formattedContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormattedContent(String value) {
        this.formattedContent = value;
    }

}
