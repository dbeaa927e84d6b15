package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Holds one viewer file as raw bytes, with its name, MIME type, encoding and a numeric viewer
 * type.
 */
public class ViewerEntry
    extends Entry
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected String name;
    protected String mimeType;
    protected String encoding;
    /**
     * A BigDecimal and null when unset. Compare it with compareTo, since equals also compares
     * scale.
     */
    protected BigDecimal viewerType;
    protected byte[] body;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMIMEType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMIMEType(String value) {
        this.mimeType = value;
    }

    /**
     * Gets the value of the encoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    /**
     * Gets the value of the viewerType property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getViewerType() {
        return viewerType;
    }

    /**
     * Sets the value of the viewerType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setViewerType(BigDecimal value) {
        this.viewerType = value;
    }

    /**
     * Gets the value of the body property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getBody() {
        // Returns the stored array itself, so changes made by the caller alter this entry.
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setBody(byte[] value) {
        // The cast has no effect, and the caller's array is kept without a copy.
        this.body = value;
    }

}
