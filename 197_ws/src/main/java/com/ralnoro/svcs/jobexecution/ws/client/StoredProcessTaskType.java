package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *  The	description	of	an	stored process task definition.
 * 
 * <p>Java class for StoredProcessTaskType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StoredProcessTaskType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="TaskType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="StoredProcessPath" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StoredProcessTaskType", propOrder = {
    "storedProcessPath"
})
public class StoredProcessTaskType
    extends TaskType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "StoredProcessPath", required = true)
    protected String storedProcessPath;

    /**
     * Gets the value of the storedProcessPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStoredProcessPath() {
        return storedProcessPath;
    }

    /**
     * Sets the value of the storedProcessPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStoredProcessPath(String value) {
        this.storedProcessPath = value;
    }

}
