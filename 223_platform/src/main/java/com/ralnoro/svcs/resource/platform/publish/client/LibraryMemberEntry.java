package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Names a library member by library name, member name and a numeric type.
 */
public class LibraryMemberEntry
    extends Entry
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected String memberName;
    protected String libraryName;
    /**
     * Held as a BigDecimal and null when unset. Compare it with compareTo, since equals also
     * compares scale: 2 and 2.0 are not equal.
     */
    protected BigDecimal libraryMemberType;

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
     * Gets the value of the libraryName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLibraryName() {
        return libraryName;
    }

    /**
     * Sets the value of the libraryName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLibraryName(String value) {
        this.libraryName = value;
    }

    /**
     * Gets the value of the libraryMemberType property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLibraryMemberType() {
        return libraryMemberType;
    }

    /**
     * Sets the value of the libraryMemberType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLibraryMemberType(BigDecimal value) {
        this.libraryMemberType = value;
    }

}
