package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetExecutingJobInfoResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetExecutingJobInfoResponseType", propOrder = {
    "infoXML"
})
public class GetExecutingJobInfoResponseType {

    // Carried as a single string element; any XML inside is escaped on output rather than embedded
    // as markup.
    @XmlElement(required = true)
    protected String infoXML;

    /**
     * Gets the value of the infoXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInfoXML() {
        return infoXML;
    }

    /**
     * Sets the value of the infoXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInfoXML(String value) {
        // Stored as given; the text is not parsed or checked here.
        this.infoXML = value;
    }

}
