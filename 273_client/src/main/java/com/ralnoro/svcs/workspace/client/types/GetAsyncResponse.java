/*
 * Wraps one Async flag as the GetAsyncResponse root element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"async"})
@XmlRootElement(name = "GetAsyncResponse")
public class GetAsyncResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // This is a primitive, so a missing Async element unmarshals as false, and the flag is always
    // marshalled, even when never set.
    @XmlElement(name = "Async")
    protected boolean async;

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean value) {
        this.async = value;
    }
}
