package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InputOutputType complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputOutputType", propOrder = {
        "uri",
        "parameters"
})
@XmlSeeAlso({
        // Listing the subclasses lets JAXB bind Input and Output even when only this base type is
        // known.
        Output.class,
        Input.class
})
public class InputOutputType implements Serializable, IFlowNode
{

    private final static long serialVersionUID = 1L;
    // uri is a required child element, written before the parameter elements, per propOrder.
    @XmlElement(required = true)
    protected String          uri;
    @XmlElement(name = "parameter")
    protected List<Parameter> parameters;
    @XmlAttribute
    protected String          type;
    // Nullable Integer. An absent slot attribute leaves it null, not 0.
    @XmlAttribute
    protected Integer         slot;

    /**
     * Gets the value of the uri property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getUri() {
        return uri;
    }

    /**
     * Sets the value of the uri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setUri(String value) {
        this.uri = value;
    }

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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the slot property.
     * 
     * @return
     *     possible object is
     *     {@link Integer}
     *     
     */
    public Integer getSlot() {
        return slot;
    }

    /**
     * Sets the value of the slot property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer}
     *     
     */
    public void setSlot(Integer value) {
        this.slot = value;
    }

}
