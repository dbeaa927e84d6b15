/*
 * Carries six boolean switches, each named for one element of LevelInfoResponseType. They are
 * bound to XML as Include elements in propOrder order.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LevelInfoType", propOrder = {"includeEngineName", "includeEngineAttrs", "includeLibraryAttrs", "includePhysicalName", "includeInfoPropertyNames", "includeInfoPropertyValues"})
public class LevelInfoType implements Serializable {

    private static final long serialVersionUID = 1L;

    // Every switch is a primitive boolean. Each one is false both in a new object and when its
    // element is missing from the XML, so a freshly built instance has all six off.
    @XmlElement(name = "IncludeEngineName")
    protected boolean includeEngineName;

    @XmlElement(name = "IncludeEngineAttrs")
    protected boolean includeEngineAttrs;

    @XmlElement(name = "IncludeLibraryAttrs")
    protected boolean includeLibraryAttrs;

    @XmlElement(name = "IncludePhysicalName")
    protected boolean includePhysicalName;

    @XmlElement(name = "IncludeInfoPropertyNames")
    protected boolean includeInfoPropertyNames;

    @XmlElement(name = "IncludeInfoPropertyValues")
    protected boolean includeInfoPropertyValues;

    // Each switch is written on marshal even when it is false, because primitives cannot be
    // omitted as null.
    public boolean isIncludeEngineName() {
        return includeEngineName;
    }

    // Setters only assign their own field; setting one switch leaves the other five unchanged.
    public void setIncludeEngineName(boolean value) {
        this.includeEngineName = value;
    }

    public boolean isIncludeEngineAttrs() {
        return includeEngineAttrs;
    }

    public void setIncludeEngineAttrs(boolean value) {
        this.includeEngineAttrs = value;
    }

    public boolean isIncludeLibraryAttrs() {
        return includeLibraryAttrs;
    }

    public void setIncludeLibraryAttrs(boolean value) {
        this.includeLibraryAttrs = value;
    }

    public boolean isIncludePhysicalName() {
        return includePhysicalName;
    }

    public void setIncludePhysicalName(boolean value) {
        this.includePhysicalName = value;
    }

    public boolean isIncludeInfoPropertyNames() {
        return includeInfoPropertyNames;
    }

    public void setIncludeInfoPropertyNames(boolean value) {
        this.includeInfoPropertyNames = value;
    }

    public boolean isIncludeInfoPropertyValues() {
        return includeInfoPropertyValues;
    }

    public void setIncludeInfoPropertyValues(boolean value) {
        this.includeInfoPropertyValues = value;
    }

}
