/*
 * Stand-in for the platform's scheduling model: an event of a process manager flow, as its attributes (name=value;...).
 */
package com.ralnoro.scheduler.model.lsf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class JFEvent implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String attributes;

    public String getAttributes()
    {
        return attributes;
    }

    public void setAttributes(String attributes)
    {
        this.attributes = attributes;
    }
}
