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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tableType", propOrder = {
        "uri",
        "parameters"
})
@XmlRootElement(name = "table")
public class Table implements Serializable
{

    private final static long serialVersionUID = 1L;

    // Even without an annotation, FIELD access still maps this field, as a child element named uri
    // that propOrder puts first.
    protected String uri;
    @XmlElement(name = "parameter")
    protected List<Parameter> parameters;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String type;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    // No setter exists. Callers fill the returned list in place. A null field becomes an empty
    // list on the first call, so the result is never null.
    public List<Parameter> getParameters() {
        if (parameters == null) {
            parameters = new ArrayList<Parameter>();
        }
        return this.parameters;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
