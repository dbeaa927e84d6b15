/*
 * Maps the tables type, a list of table elements, each of which is unmarshalled into a Table.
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
@XmlType(name = "tables", propOrder = {
    "tables"
})
public class Tables
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "table", required = true)
    protected List<Table> tables;

    // Lazily creates the list and returns it live. Entries added through the returned list are
    // what get marshalled.
    public List<Table> getTables() {
        if (tables == null) {
            tables = new ArrayList<Table>();
        }
        return this.tables;
    }

}
