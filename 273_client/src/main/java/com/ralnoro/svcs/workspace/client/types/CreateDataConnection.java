/*
 * Root element CreateDataConnection, the request to make a data connection. It carries an engine
 * name, an engine options string and name-value properties, in that element order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * name = "" makes the type anonymous in the schema, so it is declared only inside its root
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"engine", "engineOptions", "properties"})
@XmlRootElement(name = "CreateDataConnection")
public class CreateDataConnection implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Engine and EngineOptions are optional; a null value leaves the element out.
    @XmlElement(name = "Engine")
    protected String engine;

    @XmlElement(name = "EngineOptions")
    protected String engineOptions;

    @XmlElement(name = "Properties")
    protected List<NameValuePair> properties;

    public String getEngine() {
        return engine;
    }

    public void setEngine(String value) {
        this.engine = value;
    }

    public String getEngineOptions() {
        return engineOptions;
    }

    public void setEngineOptions(String value) {
        this.engineOptions = value;
    }

    // Lazily creates the list, so unset Properties read as empty. The returned list is the live
    // field, and entries added to it go into the request.
    public List<NameValuePair> getProperties() {
        if (properties == null) {
            properties = new ArrayList<NameValuePair>();
        }
        return this.properties;
    }

    public void setProperties(List<NameValuePair> value) {
        this.properties = value;
    }
}
