package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for flowNodeType complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "flowNodeType", propOrder = {
        "description",
        "dependencies",
        "properties",
        "models"
})
@XmlSeeAlso({
        // Listing the subclasses lets JAXB bind Flow and Node even when only this base type is
        // known to the context.
        Flow.class,
        Node.class
})
public class FlowNodeType implements Serializable, IFlowNode
{

    // Base type of Flow and Node. Its properties are written before those of a subclass. Fixed
    // serial version keeps earlier serialized instances readable.
    private final static long serialVersionUID = 1L;
    
    // No annotation, so with field access this maps to a child element named description, first in
    // propOrder.
    protected String             description;
    // Each dependency is its own repeated dependency element, with no wrapper.
    @XmlElement(name = "dependency")
    protected List<Dependency>   dependencies;
    // Each property is its own repeated property element, written after the dependencies.
    @XmlElement(name = "property")
    protected List<Property>     properties;
    // required = true is schema metadata only. getModels still allows an empty list.
    @XmlElement(name = "model", required = true)
    protected List<Model>        models;
    // id and type are required attributes in the schema, but the setters accept null. The factory
    // fills id with a random UUID for flows and nodes; it never sets type.
    @XmlAttribute(required = true)
    protected String             id;
    @XmlAttribute(required = true)
    protected String             type;
    @XmlAttribute
    protected String             name;
    // createFlow(String) sets created from the current time in the default zone. Nodes and flows
    // from createFlow() get none.
    @XmlAttribute
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar         created;
    // modified is never set by the factory.
    @XmlAttribute
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar         modified;
    // Nullable. Flows from the factory start at 1.0; nodes get no version.
    @XmlAttribute
    protected Double             version;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the dependencies property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dependencies property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDependencies().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dependency }
     * 
     * 
     */
    public List<Dependency> getDependencies() {
        // Created lazily so callers never get null. Edits to the returned list change this object.
        if (dependencies == null) {
            dependencies = new ArrayList<Dependency>();
        }
        return this.dependencies;
    }

    /**
     * Gets the value of the properties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the properties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Property }
     * 
     * 
     */
    public List<Property> getProperties() {
        // Same lazy, live list as getDependencies.
        if (properties == null) {
            properties = new ArrayList<Property>();
        }
        return this.properties;
    }

    /**
     * Gets the value of the models property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the models property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModels().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Model }
     * 
     * 
     */
    public List<Model> getModels() {
        // Same lazy, live list as getDependencies.
        if (models == null) {
            models = new ArrayList<Model>();
        }
        return this.models;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setId(String value) {
        this.id = value;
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
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar}
     *     
     */
    public XMLGregorianCalendar getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar}
     *     
     */
    public void setCreated(XMLGregorianCalendar value) {
        this.created = value;
    }

    /**
     * Gets the value of the modified property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar}
     *     
     */
    public XMLGregorianCalendar getModified() {
        return modified;
    }

    /**
     * Sets the value of the modified property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar}
     *     
     */
    public void setModified(XMLGregorianCalendar value) {
        this.modified = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link Double}
     *     
     */
    public Double getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double}
     *     
     */
    public void setVersion(Double value) {
        this.version = value;
    }

}
