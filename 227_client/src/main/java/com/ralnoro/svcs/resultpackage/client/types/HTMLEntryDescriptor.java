package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>The HTMLEntryDescriptor is the information required to describe an HTML entry.<br>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = { "body", "frame", "contents", "page", "encoding",
                                         "properties" })
@XmlRootElement(name = "HTMLEntryDescriptor")
public class HTMLEntryDescriptor extends DescriptorBaseType implements Serializable{
	// These elements are written after the inherited Description and NameValueMap, in the order
	// Body, Frame, Contents, Page, Encoding, Properties.
	private static final long serialVersionUID = 1L;
    // All four parts share one type, so each may hold a CompanionType instead. JAXB then marshals
    // it with xsi:type. Required is enforced only by the schema, and the setters accept null.
    @XmlElement(name = "Body", required = true)
    protected HTMLEntryPartDescriptorType body;
    @XmlElement(name = "Frame", required = true)
    protected HTMLEntryPartDescriptorType frame;
    @XmlElement(name = "Contents", required = true)
    protected HTMLEntryPartDescriptorType contents;
    @XmlElement(name = "Page", required = true)
    protected HTMLEntryPartDescriptorType page;
    // Encoding is held once here. HTMLEntryPartDescriptorType has no encoding of its own.
    @XmlElement(name = "Encoding", required = true)
    protected String encoding;
    // Optional. No Properties elements are written while the list is null or empty.
    @XmlElement(name = "Properties")
    protected List<NameValuePair> properties;

    /**
     * Gets the value of the body property.
     * @return possible object is {@link HTMLEntryPartDescriptorType }
     */
    public HTMLEntryPartDescriptorType getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * @param value allowed object is {@link HTMLEntryPartDescriptorType }
     */
    public void setBody(HTMLEntryPartDescriptorType value) {
        this.body = value;
    }

    /**
     * Gets the value of the frame property.
     * @return possible object is {@link HTMLEntryPartDescriptorType }
     */
    public HTMLEntryPartDescriptorType getFrame() {
        return frame;
    }

    /**
     * Sets the value of the frame property.
     * @param value allowed object is {@link HTMLEntryPartDescriptorType }
     */
    public void setFrame(HTMLEntryPartDescriptorType value) {
        this.frame = value;
    }

    /**
     * Gets the value of the contents property.
     * @return possible object is {@link HTMLEntryPartDescriptorType }
     */
    public HTMLEntryPartDescriptorType getContents() {
        return contents;
    }

    /**
     * Sets the value of the contents property.
     * @param value allowed object is {@link HTMLEntryPartDescriptorType }
     */
    public void setContents(HTMLEntryPartDescriptorType value) {
        this.contents = value;
    }

    /**
     * Gets the value of the page property.
     * @return possible object is {@link HTMLEntryPartDescriptorType }
     */
    public HTMLEntryPartDescriptorType getPage() {
        return page;
    }

    /**
     * Sets the value of the page property.
     * @param value allowed object is {@link HTMLEntryPartDescriptorType }
     */
    public void setPage(HTMLEntryPartDescriptorType value) {
        this.page = value;
    }

    /**
     * Gets the value of the encoding property.
     * @return possible object is {@link String }
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     * @param value allowed object is {@link String }
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    /**
     * Gets the value of the properties property, creating an empty list if none is set.
     * @return list of {@link NameValuePair }
     */
    public List<NameValuePair> getProperties() {
            // The list is created on the first call, so this never returns null. The returned list
            // is live, not a copy.
            if(properties == null)
                properties = new ArrayList<NameValuePair>();

            return properties;
    }

    /**
     * Sets the value of the properties property.
     * @param value allowed object is a list of {@link NameValuePair }
     */
    public void setProperties(List<NameValuePair> value) {
        // Keeps the caller's list by reference. Passing null makes the next getProperties start
        // with a new empty list.
        properties = value;
    }
}
