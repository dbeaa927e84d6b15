/*
 * JAXB mapping of a connector element: repeated property, source and target children in that
 * order, plus id and name attributes. Each list getter creates its list on first call and returns
 * it live, so callers fill it by adding; id and name are plain fields with setters.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access: JAXB reads and writes these fields directly rather than through the getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "connectorType", propOrder = {
        "properties",
        "sources",
        "targets"
})
@XmlRootElement(name = "connector")
public class Connector implements Serializable
{

    private final static long serialVersionUID = 1L;

    @XmlElement(name = "property")
    protected List<Property> properties;
    @XmlElement(name = "source")
    protected List<Source> sources;
    @XmlElement(name = "target")
    protected List<Target> targets;
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String name;

    public List<Property> getProperties() {
        if (properties == null) {
            properties = new ArrayList<Property>();
        }
        return this.properties;
    }

    // The list allows several sources, or none; an empty list and an absent source element look
    // alike here.
    public List<Source> getSources() {
        if (sources == null) {
            sources = new ArrayList<Source>();
        }
        return this.sources;
    }

    public List<Target> getTargets() {
        if (targets == null) {
            targets = new ArrayList<Target>();
        }
        return this.targets;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
