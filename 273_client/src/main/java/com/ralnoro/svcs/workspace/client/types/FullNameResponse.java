/*
 * Carries the single FullPath string of the FullNameResponse root element. FIELD access means JAXB
 * reads and writes the field directly, so logic added to the getter or setter is bypassed during
 * marshalling.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"fullPath"})
@XmlRootElement(name = "FullNameResponse")
public class FullNameResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "FullPath", required = true)
    protected String fullPath;

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String value) {
        this.fullPath = value;
    }
}
