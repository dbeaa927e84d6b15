package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Describes one part of an HTML entry: its name type, name and URL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HTMLEntryPartDescriptorType",
         propOrder = { "nameType", "name", "url" })
@XmlSeeAlso({ CompanionType.class })
public class HTMLEntryPartDescriptorType implements Serializable {
	// Base of CompanionType, which is listed in XmlSeeAlso. NameType, Name and URL are written
	// before any subclass element.
	private static final long serialVersionUID = 1L;
    // Tells whether Name is a fileref or a physical name. It is written as Fileref or
    // PhysicalName.
    @XmlElement(name = "NameType", required = true)
    protected FileSpecType nameType;
    @XmlElement(name = "Name", required = true)
    protected String name;
    // anyURI is only the schema type. The value is stored exactly as given and is neither parsed
    // nor checked here.
    @XmlElement(name = "URL", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String url;

    /**
     * Gets the value of the nameType property.
     * @return possible object is {@link FileSpecType }
     */
    public FileSpecType getNameType() {
        return nameType;
    }

    /**
     * Sets the value of the nameType property.
     * @param value allowed object is {@link FileSpecType }
     */
    public void setNameType(FileSpecType value) {
        this.nameType = value;
    }

    /**
     * Gets the value of the name property.
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the url property.
     * @return possible object is {@link String }
     */
    public String getURL() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * @param value allowed object is {@link String }
     */
    public void setURL(String value) {
        this.url = value;
    }
}
