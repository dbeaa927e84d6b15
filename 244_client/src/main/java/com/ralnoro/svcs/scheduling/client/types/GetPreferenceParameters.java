/*
 * Declares a serializable JAXB type with no fields, so an instance marshals to an element with no
 * child content.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetPreferenceParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPreferenceParameters")
public class GetPreferenceParameters implements Serializable {

    /**
     * Fixed stream version: changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

}
