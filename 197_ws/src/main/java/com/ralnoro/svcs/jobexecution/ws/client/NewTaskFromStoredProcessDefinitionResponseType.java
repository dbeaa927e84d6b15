package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NewTaskFromStoredProcessDefinitionResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewTaskFromStoredProcessDefinitionResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StoredProcessTask" type="StoredProcessTaskType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewTaskFromStoredProcessDefinitionResponseType", propOrder = {
    "storedProcessTask"
})
public class NewTaskFromStoredProcessDefinitionResponseType implements Serializable {

    // No constructor is declared. JAXB uses the implicit public no-argument one, leaving
    // storedProcessTask null.
    private static final long serialVersionUID = 1L;

    // Typed as the concrete StoredProcessTaskType, unlike NewTaskFromDefinitionResponseType, so no
    // cast is needed. The element name matches the StoredProcessTask element used in JobTasks.
    @XmlElement(name = "StoredProcessTask", required = true)
    protected StoredProcessTaskType storedProcessTask;

    /**
     * Gets the value of the storedProcessTask property.
     * 
     * @return
     *     possible object is
     *     {@link StoredProcessTaskType }
     *     
     */
    public StoredProcessTaskType getStoredProcessTask() {
        // Returns the held reference with no copy. Null until it is set or unmarshalled.
        return this.storedProcessTask;
    }

    /**
     * Sets the value of the storedProcessTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link StoredProcessTaskType }
     *     
     */
    public void setStoredProcessTask(StoredProcessTaskType value) {
        this.storedProcessTask = value;
    }

}
