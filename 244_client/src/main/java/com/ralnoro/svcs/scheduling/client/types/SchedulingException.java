/*
 * Carries a single required Message string. With an empty XmlType name its type is anonymous, and
 * XmlRootElement lets JAXB marshal or unmarshal it as a standalone SchedulingException element,
 * unlike the other types here, which carry only an XmlType. The message is null if the element is
 * absent.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "message"
})
@XmlRootElement(name = "SchedulingException")
public class SchedulingException implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Message", required = true)
    protected String message;

    public String getMessage() {
        return message;
    }
    public void setMessage(String value) {
        this.message = value;
    }

}
