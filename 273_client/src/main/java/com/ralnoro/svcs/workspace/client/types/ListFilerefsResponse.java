/*
 * Returns three ArrayOfStringsType lists, Names, Engines and PhysicalNames, under the
 * ListFilerefsResponse root element, written in that order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"names", "engines", "physicalNames"})
@XmlRootElement(name = "ListFilerefsResponse")
public class ListFilerefsResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // The three arrays are held independently: the class neither checks their lengths nor links
    // them, so any matching by position is up to the code that fills and reads them.
    @XmlElement(name = "Names", required = true)
    protected ArrayOfStringsType names;

    @XmlElement(name = "Engines", required = true)
    protected ArrayOfStringsType engines;

    @XmlElement(name = "PhysicalNames", required = true)
    protected ArrayOfStringsType physicalNames;

    public ArrayOfStringsType getNames() {
        return names;
    }

    public void setNames(ArrayOfStringsType value) {
        this.names = value;
    }

    public ArrayOfStringsType getEngines() {
        return engines;
    }

    public void setEngines(ArrayOfStringsType value) {
        this.engines = value;
    }

    // Like the other two, this may be null when the response was not validated against the schema.
    public ArrayOfStringsType getPhysicalNames() {
        return physicalNames;
    }

    public void setPhysicalNames(ArrayOfStringsType value) {
        this.physicalNames = value;
    }
}
