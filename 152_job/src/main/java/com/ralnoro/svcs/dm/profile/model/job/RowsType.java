/*
 * Maps the XML type rowsType, a wrapper that holds a repeatable r element bound through the rs
 * field.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowsType", propOrder = {
    "rs"
})
public class RowsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "r")
    protected List<R> rs;

    // Creates the list on first call and returns it live. Adding to the returned list is the only
    // way to supply rows.
    public List<R> getRS() {
        if (rs == null) {
            rs = new ArrayList<R>();
        }
        return this.rs;
    }

}
