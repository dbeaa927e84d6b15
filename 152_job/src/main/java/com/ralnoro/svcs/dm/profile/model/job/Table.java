/*
 * Maps the root element table, of schema type tableType, to a Java object through JAXB field
 * access. Its children are written in propOrder order: dbtable, textfile, statement, filter,
 * brules, then cmetrics. Each child takes an element named after its field, since none carries its
 * own annotation. Only the id attribute is marked required, and every other part may be null. A
 * null field is left out when marshalling.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tableType", propOrder = {
    "dbtable",
    "textfile",
    "statement",
    "filter",
    "brules",
    "cmetrics"
})
@XmlRootElement(name = "table")
public class Table
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected Dbtable dbtable;
    protected Textfile textfile;
    // statement and filter are plain strings mapped to element text. Markup characters in them are
    // escaped on output and restored on input.
    protected String statement;
    protected String filter;
    protected BrulesType brules;
    protected CmetricsType cmetrics;
    @XmlAttribute(required = true)
    protected String id;

    public Dbtable getDbtable() {
        return dbtable;
    }

    public void setDbtable(Dbtable value) {
        this.dbtable = value;
    }

    public Textfile getTextfile() {
        return textfile;
    }

    public void setTextfile(Textfile value) {
        this.textfile = value;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String value) {
        this.statement = value;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String value) {
        this.filter = value;
    }

    public BrulesType getBrules() {
        return brules;
    }

    public void setBrules(BrulesType value) {
        this.brules = value;
    }

    public CmetricsType getCmetrics() {
        return cmetrics;
    }

    public void setCmetrics(CmetricsType value) {
        this.cmetrics = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
