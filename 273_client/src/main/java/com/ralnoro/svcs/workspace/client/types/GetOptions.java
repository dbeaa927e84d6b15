/*
 * Request element GetOptions, carrying any number of option names, each marshalled as its own
 * OptionName element with no wrapper around them.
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
@XmlType(name = "", propOrder = {"optionName"})
@XmlRootElement(name = "GetOptions")
public class GetOptions implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "OptionName")
    protected List<String> optionName;

    // Creates the list lazily and returns the live instance, so callers add names through it. It
    // never returns null, and a null passed to the setter is replaced by a fresh empty list on the
    // next call.
    public List<String> getOptionName() {
        if (optionName == null) {
            optionName = new ArrayList<String>();
        }
        return this.optionName;
    }

    public void setOptionName(List<String> value) {
        this.optionName = value;
    }
}
