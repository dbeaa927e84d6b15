/*
 * Maps the root element textfile, of schema type fileType. It carries one required filename
 * attribute and has no content of its own.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fileType")
@XmlRootElement(name = "textfile")
public class Textfile
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * anySimpleType leaves the schema type open, while Java still sees the attribute as a String.
     */
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String value) {
        this.filename = value;
    }

}
