/*
 * JAXB mapping of a model element: repeated parameter, input, output, column, clause, predicate
 * and dependency children, a single producer, and id and type attributes. Marshalling writes the
 * children in the propOrder sequence, with producer last. The list getters create each list on
 * first call and hand it out live, so a model is filled by adding to them; producer, id and type
 * have plain setters.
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
 * propOrder names fields, not element names, and must list every field mapped to an element, so a
 * new element field has to be added here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelType", propOrder = {
        "parameters",
        "inputs",
        "outputs",
        "columns",
        "clauses",
        "predicates",
        "dependencies",
        "producer"
})
@XmlRootElement(name = "model")
public class Model implements Serializable
{

    private final static long serialVersionUID = 1L;

    @XmlElement(name = "parameter")
    protected List<Parameter> parameters;
    @XmlElement(name = "input")
    protected List<Input> inputs;
    @XmlElement(name = "output")
    protected List<Output> outputs;
    @XmlElement(name = "column")
    protected List<Column> columns;
    // Each Clause carries its own parameters, columns, tables and predicates, nested inside its
    // clause element.
    @XmlElement(name = "clause")
    protected List<Clause> clauses;
    @XmlElement(name = "predicate")
    protected List<Predicate> predicates;
    @XmlElement(name = "dependency")
    protected List<Dependency> dependencies;
    @XmlElement(name = "producer")
    protected Producer producer;
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String type;

    public List<Parameter> getParameters() {
        if (parameters == null) {
            parameters = new ArrayList<Parameter>();
        }
        return this.parameters;
    }

    public List<Input> getInputs() {
        if (inputs == null) {
            inputs = new ArrayList<Input>();
        }
        return this.inputs;
    }

    public List<Output> getOutputs() {
        if (outputs == null) {
            outputs = new ArrayList<Output>();
        }
        return this.outputs;
    }

    public List<Column> getColumns() {
        if (columns == null) {
            columns = new ArrayList<Column>();
        }
        return this.columns;
    }

    public List<Clause> getClauses() {
        if (clauses == null) {
            clauses = new ArrayList<Clause>();
        }
        return this.clauses;
    }

    public List<Predicate> getPredicates() {
        if (predicates == null) {
            predicates = new ArrayList<Predicate>();
        }
        return this.predicates;
    }

    // Same live-list rule as the other getters; empty rather than null when no dependency element
    // was read.
    public List<Dependency> getDependencies() {
        if (dependencies == null) {
            dependencies = new ArrayList<Dependency>();
        }
        return this.dependencies;
    }

    // Unlike the lists, not created on demand: null when the XML has no producer element or none
    // was set.
    public Producer getProducer() {
        return producer;
    }

    public void setProducer(Producer value) {
        this.producer = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
