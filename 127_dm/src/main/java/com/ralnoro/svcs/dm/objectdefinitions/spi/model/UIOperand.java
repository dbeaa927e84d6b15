package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not the getters. value, reference and column are written as
 * elements in that order. type and expressionType are written as attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "operandType", propOrder = {
    "value",
    "reference",
    "column"
})
@XmlRootElement(name = "operand")
public class UIOperand {

    // The operand can be given as a literal value, a reference or a column.
    protected String value;
    // This field has no setter.
    @XmlTransient
    protected List<Date> dates;
    protected String reference;
    protected ColumnMeta column;
    @XmlAttribute
    protected String type;
    @XmlAttribute
    protected String expressionType;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     */
    public void setValue(String value) {
        this.value = value;
    }

    // The list is created on first access and the live list is returned, so callers add dates to
    // it directly. It never returns null.
    public List<Date> getDates() {
        if (dates == null) {
            dates = new ArrayList<Date>();
        }
        return this.dates;
    }

    /**
     * Gets the value of the reference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * Gets the value of the column property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnMeta }
     */
    public ColumnMeta getColumn() {
        return column;
    }

    /**
     * Sets the value of the column property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnMeta }
     */
    public void setColumn(ColumnMeta value) {
        this.column = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the expressionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getExpressionType() {
        return expressionType;
    }

    /**
     * Sets the value of the expressionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setExpressionType(String value) {
        this.expressionType = value;
    }

}
