package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *  Add a task to the container	from a stored process definition.
 * 
 * <p>Java class for NewTaskFromStoredProcessDefinitionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewTaskFromStoredProcessDefinitionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="StoredProcessPath" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewTaskFromStoredProcessDefinitionType", propOrder = {
    "storedProcessPath"
})
public class NewTaskFromStoredProcessDefinitionType
    implements Serializable
{

    // The serial id stays fixed at 1, so serialized instances remain readable after compatible
    // changes to this class. Changing it makes streams written with 1 fail to load.
    private static final long serialVersionUID = 1L;
    // With field access, JAXB reads and writes this field directly and never calls the setter. The
    // XML name must stay "StoredProcessPath", and renaming the field means updating propOrder too.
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
