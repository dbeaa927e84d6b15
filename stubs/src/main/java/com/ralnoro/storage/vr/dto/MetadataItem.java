/*
 * Stand-in for the platform's value retriever metadata item: the metadata objects of a type whose
 * names are the values.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataItem", propOrder = { "vrConfigId", "metadataType" })
public class MetadataItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "VRConfigId")
    private String vrConfigId;

    @XmlElement(name = "MetadataType")
    private String metadataType;

    public String getVRConfigId()
    {
        return vrConfigId;
    }

    public void setVRConfigId(String vrConfigId)
    {
        this.vrConfigId = vrConfigId;
    }

    public String getMetadataType()
    {
        return metadataType;
    }

    public void setMetadataType(String metadataType)
    {
        this.metadataType = metadataType;
    }
}
