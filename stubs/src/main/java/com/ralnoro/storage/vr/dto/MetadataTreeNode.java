/*
 * Stand-in for the platform's value retriever tree node: a value (a metadata object's name, with
 * its id) and the nodes under it.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataTreeNode", propOrder = { "id", "name", "children" })
public class MetadataTreeNode implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Id")
    private String id;

    @XmlElement(name = "Name")
    private String name;

    @XmlElement(name = "MetadataTreeNode")
    private List<MetadataTreeNode> children = new ArrayList<MetadataTreeNode>();

    public MetadataTreeNode()
    {
    }

    public MetadataTreeNode(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public List<MetadataTreeNode> getChildren()
    {
        return children;
    }
}
