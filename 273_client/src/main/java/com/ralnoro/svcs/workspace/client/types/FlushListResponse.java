/*
 * Holds the body of the FlushListResponse root element, whose one required ListBuffer is carried
 * as a single string.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"listBuffer"})
@XmlRootElement(name = "FlushListResponse")
public class FlushListResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema only; the setter accepts null, which leaves ListBuffer out of the
    // marshalled XML.
    @XmlElement(name = "ListBuffer", required = true)
    protected String listBuffer;

    public String getListBuffer() {
        return listBuffer;
    }

    public void setListBuffer(String value) {
        this.listBuffer = value;
    }
}
