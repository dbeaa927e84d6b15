/*
 * JAXB binding for a notesType element whose note children all go into one list, under a class
 * name that differs from the schema type name.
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
 * The list of note elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notesType", propOrder = {
    "notes"
})
public class Notes
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "note")
    protected List<Note> notes;

    // Live list, created on first call and never null.
    public List<Note> getNotes() {
        // An empty notes element leaves this null until it is read, and the getter then supplies
        // an empty list.
        if (notes == null) {
            notes = new ArrayList<Note>();
        }
        return this.notes;
    }

}
