/*
 * JAXB binding for an optionsType element that collects repeated option children into a list of
 * Option name and value pairs.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of option elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "optionsType", propOrder = {
    "options"
})
public class Options
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "option")
    protected List<Option> options;

    // Live list, created on first call and never null.
    public List<Option> getOptions() {
        // Creating the list on first call means the getter never returns null, so additions go
        // straight into the marshalled content.
        if (options == null) {
            options = new ArrayList<Option>();
        }
        return this.options;
    }

}
