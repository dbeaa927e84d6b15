/*
 * Holds the OptionType entries of the GetOptionsResponse root element, each written as a repeated
 * Options element.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"options"})
@XmlRootElement(name = "GetOptionsResponse")
public class GetOptionsResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Options")
    protected List<OptionType> options;

    // Returns the backing list itself, created empty on first use. An empty list marshals to no
    // Options elements, and changes made to the returned list change this object.
    public List<OptionType> getOptions() {
        if (options == null) {
            options = new ArrayList<OptionType>();
        }
        return this.options;
    }

    public void setOptions(List<OptionType> value) {
        this.options = value;
    }
}
