package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for flowType complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "flowType", propOrder = {
        "parameters",
        "nodesAndFlows",
        "connectors",
        "resources"
})
@XmlRootElement(name = "flow")
public class Flow extends FlowNodeType implements Serializable
{
    // Fields inherited from FlowNodeType (id, type, models and so on) are written before the
    // elements declared here. Fixed serial version keeps earlier serialized instances readable.
    private final static long serialVersionUID = 1L;

    // required = true is schema metadata only. An empty list is accepted and writes nothing.
    @XmlElement(name = "parameter", required = true)
    protected List<Parameter>       parameters;
    // Nodes and nested flows share one ordered list. On read, the element name picks the class. On
    // write, the entry's class picks the name, so only Flow and Node entries have an element name.
    @XmlElements({
            // Flow names itself here, so flows can nest to any depth.
            @XmlElement(name = "flow", type = Flow.class),
            @XmlElement(name = "node", type = Node.class)
    })
    protected List<FlowNodeType> nodesAndFlows;
    // Connector elements follow all node and flow entries, per propOrder.
    @XmlElement(name = "connector")
    protected List<Connector>       connectors;
    @XmlElement(name = "resource")
    protected List<Resource>        resources;

    /**
     * Gets the value of the parameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parameter }
     * 
     * 
     */
    public List<Parameter> getParameters() {
        // Created lazily so callers never get null. The list is live.
        if (parameters == null) {
            parameters = new ArrayList<Parameter>();
        }
        return this.parameters;
    }

    /**
     * Gets the value of the nodesAndFlows property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nodesAndFlows property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNodesAndFlows().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Flow }
     * {@link Node }
     * 
     * 
     */
    public List<FlowNodeType> getNodesAndFlows() {
        // Live list. Insertion order is kept and becomes element order in the output.
        if (nodesAndFlows == null) {
            nodesAndFlows = new ArrayList<FlowNodeType>();
        }
        return this.nodesAndFlows;
    }

    /**
     * Gets the value of the connectors property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the connectors property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConnectors().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Connector }
     * 
     * 
     */
    public List<Connector> getConnectors() {
        // Same lazy, live list as getParameters.
        if (connectors == null) {
            connectors = new ArrayList<Connector>();
        }
        return this.connectors;
    }

    /**
     * Gets the value of the resources property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resources property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResources().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Resource }
     * 
     * 
     */
    public List<Resource> getResources() {
        // Same lazy, live list as getParameters.
        if (resources == null) {
            resources = new ArrayList<Resource>();
        }
        return this.resources;
    }

}
