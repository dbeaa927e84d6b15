/*
 * Carries fault text as a serializable JAXB bean. Its single Message child element is bound
 * directly to the message field, which the getter and setter read and write.
 */
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "message" })
@XmlRootElement(name = "ValueRetrieverException")
public class ValueRetrieverException implements Serializable
{
    private static final long serialVersionUID = 1L;
    // With required set, the generated schema declares Message as mandatory, and field access lets
    // JAXB read it without the accessors.
    @XmlElement(name = "Message", required = true)
    protected String message;

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String value)
    {
        message = value;
    }
}
