package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Set of attributes
 *
 *
 * <p>Java class for attributesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributesType", propOrder = {
    "attributeEntry"
})
public class AttributesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Under field access JAXB fills this list directly, so it stays null when no entry element
    // arrived. Duplicate attrName values are kept in arrival order.
    protected List<AttributeEntryType> attributeEntry;

    /**
     * Gets the value of the attributeEntry property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attributeEntry property.
     *
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttributeEntry().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttributeEntryType }
     *
     *
     */
    public List<AttributeEntryType> getAttributeEntry() {
        // Created on first access so callers never see null. After this, an absent list and an
        // empty one can no longer be told apart.
        if (attributeEntry == null) {
            attributeEntry = new ArrayList<>();
        }
        return this.attributeEntry;
    }

}
