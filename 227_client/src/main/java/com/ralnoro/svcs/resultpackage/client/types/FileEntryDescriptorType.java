package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>General descriptor for files.<br>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileEntryDescriptorType",
         propOrder = { "fileNameType", "filename", "isText", "mimeType" })
@XmlSeeAlso({ ViewerEntryDescriptor.class})
public class FileEntryDescriptorType extends	DescriptorBaseType implements Serializable{
	// ViewerEntryDescriptor is bound as a subclass through XmlSeeAlso. The elements here follow
	// the inherited Description and NameValueMap.
	private static final long serialVersionUID = 1L;
    // Tells whether Filename holds a fileref or a physical name. It is written as Fileref or
    // PhysicalName.
    @XmlElement(name = "FileNameType", required = true)
    protected FileSpecType fileNameType;
    @XmlElement(name = "Filename", required = true)
    protected String filename;
    // This field has no annotation, so field access maps it to an element named isText, lower-case
    // unlike its siblings. Being primitive, it is always written and defaults to false.
    protected boolean isText;
    // CollapsedStringAdapter trims and collapses whitespace runs to single spaces on reading, to
    // match the token schema type. Values are written out unchanged.
    @XmlElement(name = "MIMEType", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mimeType;

    /**
     * Gets the value of the fileNameType property.
     * @return possible object is {@link FileSpecType }
     */
    public FileSpecType getFileNameType() {
        return fileNameType;
    }

    /**
     * Sets the value of the fileNameType property.
     * @param value allowed object is {@link FileSpecType }
     */
    public void setFileNameType(FileSpecType value) {
        this.fileNameType = value;
    }

    /**
     * Gets the value of the filename property.
     * @return possible object is {@link String }
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the value of the filename property.
     * @param value allowed object is {@link String }
     */
    public void setFilename(String value) {
        this.filename = value;
    }

    /**
     * Gets the value of the isText property.
     */
    public boolean isIsText() {
        return isText;
    }

    /**
     * Sets the value of the isText property.
     */
    public void setIsText(boolean value) {
        this.isText = value;
    }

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
}
