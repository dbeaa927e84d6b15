package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;

/**
 * An entry that points elsewhere through a reference string and a type string.
 */
public class ReferenceEntry
    extends Entry
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * A plain String rather than a typed Reference, so nothing here checks what it points to.
     */
    protected String reference;
    protected String referenceType;

    /**
     * Gets the value of the reference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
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
     *     
     */
    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * Gets the value of the referenceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceType() {
        return referenceType;
    }

    /**
     * Sets the value of the referenceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceType(String value) {
        this.referenceType = value;
    }

}
