/*
 * JAXB mapping of a clause element: repeated parameter, column, table and predicate child
 * elements, written in that order, and a type attribute.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB fills the fields directly, so the getters play no part in unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clauseType", propOrder = {
        "parameters",
        "columns",
        "tables",
        "predicates"
})
@XmlRootElement(name = "clause")
public class Clause implements Serializable
{

    private final static long serialVersionUID = 1L;

    @XmlElement(name = "parameter")
    protected List<Parameter> parameters;
    @XmlElement(name = "column")
    protected List<Column> columns;
    @XmlElement(name = "table")
    protected List<Table> tables;
    @XmlElement(name = "predicate")
    protected List<Predicate> predicates;
    // Null when the attribute is absent.
    @XmlAttribute
    protected String type;

    // Returns the live list, created empty on first call; there is no setter, so callers add to
    // this list. A field left null, as when the XML has no parameter element, reads as empty.
    public List<Parameter> getParameters() {
        if (parameters == null) {
            parameters = new ArrayList<Parameter>();
        }
        return this.parameters;
    }

    // Same live-list rule as getParameters.
    public List<Column> getColumns() {
        if (columns == null) {
            columns = new ArrayList<Column>();
        }
        return this.columns;
    }

    public List<Table> getTables() {
        if (tables == null) {
            tables = new ArrayList<Table>();
        }
        return this.tables;
    }

    public List<Predicate> getPredicates() {
        if (predicates == null) {
            predicates = new ArrayList<Predicate>();
        }
        return this.predicates;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
