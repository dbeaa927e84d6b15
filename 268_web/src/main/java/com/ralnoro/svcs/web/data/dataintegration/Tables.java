/*
 * Wraps a collection of TableData as a "tables" root element, writing each entry as a repeated
 * "table" child; the one-argument constructor keeps the given collection itself.
 */
package com.ralnoro.svcs.web.data.dataintegration;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "tables")
public class Tables {
    Collection<TableData> tables;

    public Tables() {
        tables = new ArrayList<TableData>();
    }

    public Tables(Collection<TableData> tables) {
        this.tables = tables;
    }

    /**
     * @return the tables
     */
    @XmlElement(name = "table")
    public Collection<TableData> getTables() {
        return tables;
    }

}
