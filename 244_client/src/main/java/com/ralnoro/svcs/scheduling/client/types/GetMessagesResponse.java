package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Java class for GetMessagesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessagesResponse", propOrder = {
    "messages"
})
public class GetMessagesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Typed as Object, so each entry must be of a class the JAXBContext can marshal, and the
    // schema sees the element as any content.
    @XmlElement(name = "messages", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<Object> messages;

    /**
     * Gets the value of the messages property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, or null if no list has been set.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getMessages() {
        // Can return null when nothing was set or unmarshalled, so check before use.
        return messages;
    }

    public void setMessages(List<Object> value) {
        this.messages = value;
    }

}
