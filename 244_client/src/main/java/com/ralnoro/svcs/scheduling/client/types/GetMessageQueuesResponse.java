package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Java class for GetMessageQueuesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessageQueuesResponse", propOrder = {
    "messageQueues"
})
public class GetMessageQueuesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Qualified with the scheduling model namespace. With field access, JAXB reads and writes this
    // field directly and bypasses the getter and setter.
    @XmlElement(name = "messageQueues", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<String> messageQueues;

    /**
     * Gets the value of the messageQueues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, or null if no list has been set.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getMessageQueues() {
        // Unlike the lazily created lists of the sibling responses, this can return null, so
        // callers must check before iterating.
        return messageQueues;
    }

    public void setMessageQueues(List<String> value) {
        this.messageQueues = value;
    }

}
