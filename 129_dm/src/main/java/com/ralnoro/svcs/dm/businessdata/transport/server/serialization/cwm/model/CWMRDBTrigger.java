package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}XMI.extension"/>
 *         &lt;element ref="{}CWM:ModelElement.name"/>
 *         &lt;element ref="{}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{}CWM:ModelElement.importer"/>
 *         &lt;element ref="{}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{}CWMRDB:Trigger.eventManipulation"/>
 *         &lt;element ref="{}CWMRDB:Trigger.actionCondition"/>
 *         &lt;element ref="{}CWMRDB:Trigger.actionStatement"/>
 *         &lt;element ref="{}CWMRDB:Trigger.actionOrientation"/>
 *         &lt;element ref="{}CWMRDB:Trigger.conditionTiming"/>
 *         &lt;element ref="{}CWMRDB:Trigger.conditionReferenceNewTable"/>
 *         &lt;element ref="{}CWMRDB:Trigger.conditionReferenceOldTable"/>
 *         &lt;element ref="{}CWMRDB:Trigger.table"/>
 *         &lt;element ref="{}CWMRDB:Trigger.usedColumnSet"/>
 *       &lt;/choice>
 *       &lt;attribute name="xmi.id" type="{http://www.omg.org/XMI}CORBAString" />
 *       &lt;attribute name="xmi.label" type="{http://www.omg.org/XMI}RequiredString" />
 *       &lt;attribute name="xmi.uuid" type="{http://www.omg.org/XMI}RequiredString" />
 *       &lt;attribute name="href" type="{http://www.omg.org/XMI}RequiredString" />
 *       &lt;attribute name="xmi.idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="xml:link" type="{}CORBAString" />
 *       &lt;attribute name="xlink:inline"/>
 *       &lt;attribute name="xlink:actuate"/>
 *       &lt;attribute name="xlink:content-role"/>
 *       &lt;attribute name="xlink:title"/>
 *       &lt;attribute name="xlink:show"/>
 *       &lt;attribute name="xlink:behavior"/>
 *       &lt;attribute name="name" type="{http://www.omg.org/XMI}RequiredString" />
 *       &lt;attribute name="visibility" type="{http://www.omg.org/XMI}CORBAString" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="eventManipulation" type="{http://www.omg.org/XMI}CORBAString" />
 *       &lt;attribute name="actionOrientation" type="{http://www.omg.org/XMI}CORBAString" />
 *       &lt;attribute name="conditionTiming" type="{http://www.omg.org/XMI}CORBAString" />
 *       &lt;attribute name="conditionReferenceNewTable" type="{http://www.omg.org/XMI}RequiredString" />
 *       &lt;attribute name="conditionReferenceOldTable" type="{http://www.omg.org/XMI}RequiredString" />
 *       &lt;attribute name="table" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="usedColumnSet" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet" })
@XmlRootElement(name = "CWMRDB:Trigger")
public class CWMRDBTrigger {

    // JAXB reads and writes these fields directly, bypassing the accessors, so a field for an
    // absent attribute stays null after unmarshalling. @XmlID makes this the key that IDREF fields
    // resolve against. IDs share one space per document, so a repeated value makes references to
    // it ambiguous. The collapsing adapter trims and squeezes whitespace on read, so " t  1 "
    // becomes "t 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // On read, NormalizedStringAdapter turns each tab, carriage return and line feed into a space
    // but does not trim, so "a\tb " becomes "a b ". Leading, trailing and repeated spaces survive,
    // unlike the collapsed attributes.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Kept as normalized text; nothing here parses or checks it as a UUID.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Kept as normalized text; nothing in this class follows or resolves the link.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On read, JAXB replaces the IDREF text with the object whose @XmlID matches, so this holds
    // that object, not a string. When written, the referenced object's ID is emitted, so that
    // object must carry an @XmlID value.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // Normalized rather than collapsed, so surrounding spaces are kept on read.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed on read like xmiId; any string is accepted, and nothing restricts it to a fixed
    // set of values.
    @XmlAttribute(name = "xlink:inline")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkInline;
    @XmlAttribute(name = "xlink:actuate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkActuate;
    @XmlAttribute(name = "xlink:content-role")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xlinkContentRole;
    @XmlAttribute(name = "xlink:title")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xlinkTitle;
    @XmlAttribute(name = "xlink:show")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkShow;
    @XmlAttribute(name = "xlink:behavior")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xlinkBehavior;
    // This attribute and the CWM:ModelElement.name child element are separate fields; nothing here
    // keeps them in step.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Collapsed on read; any string is accepted, and nothing checks it against a set of allowed
    // values.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // A list-typed attribute is one whitespace-separated list of IDs, so clientDependency="d1 d2"
    // reads as two referenced objects. Every object added must have an @XmlID value for the
    // attribute to be written.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Same whitespace-separated IDREF list form as clientDependency.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    // Same whitespace-separated IDREF list form as clientDependency.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // Same whitespace-separated IDREF list form as clientDependency.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // Collapsed on read. It is held apart from the CWMRDB:Trigger.eventManipulation child element,
    // and nothing reconciles the two.
    @XmlAttribute(name = "eventManipulation")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String eventManipulation;
    @XmlAttribute(name = "actionOrientation")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String actionOrientation;
    @XmlAttribute(name = "conditionTiming")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String conditionTiming;
    // Held as normalized text, not resolved as a reference, unlike the table and usedColumnSet
    // attributes.
    @XmlAttribute(name = "conditionReferenceNewTable")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String conditionReferenceNewTable;
    @XmlAttribute(name = "conditionReferenceOldTable")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String conditionReferenceOldTable;
    // Same IDREF list form as clientDependency. The CWMRDB:Trigger.table child elements live in a
    // separate field, and nothing here keeps the two in step.
    @XmlAttribute(name = "table")
    @XmlIDREF
    protected List<Object> table;
    // Same IDREF list form as clientDependency. It is kept apart from the
    // CWMRDB:Trigger.usedColumnSet child elements.
    @XmlAttribute(name = "usedColumnSet")
    @XmlIDREF
    protected List<Object> usedColumnSet;
    // One list holds every child element in document order, so an interleaving such as name,
    // taggedValue, name reads and writes back unchanged. Each item's class picks its element name
    // on write, so only the classes listed here map to an element.
    @XmlElements({
        // Each class maps to exactly one element name. Two entries must never share a class, or an
        // item could not be matched to its element on write.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMRDB:Trigger.eventManipulation", type = CWMRDBTriggerEventManipulation.class),
        @XmlElement(name = "CWMRDB:Trigger.actionCondition", type = CWMRDBTriggerActionCondition.class),
        @XmlElement(name = "CWMRDB:Trigger.actionStatement", type = CWMRDBTriggerActionStatement.class),
        @XmlElement(name = "CWMRDB:Trigger.actionOrientation", type = CWMRDBTriggerActionOrientation.class),
        @XmlElement(name = "CWMRDB:Trigger.conditionTiming", type = CWMRDBTriggerConditionTiming.class),
        @XmlElement(name = "CWMRDB:Trigger.conditionReferenceNewTable", type = CWMRDBTriggerConditionReferenceNewTable.class),
        @XmlElement(name = "CWMRDB:Trigger.conditionReferenceOldTable", type = CWMRDBTriggerConditionReferenceOldTable.class),
        @XmlElement(name = "CWMRDB:Trigger.table", type = CWMRDBTriggerTable.class),
        @XmlElement(name = "CWMRDB:Trigger.usedColumnSet", type = CWMRDBTriggerUsedColumnSet.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiId(String value) {
        // Stored as given. Collapsing applies only when reading XML, so spaces set here are
        // written out unchanged.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiLabel(String value) {
        // Stored as given. Tabs and newlines become spaces only when reading XML.
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getXmiIdref() {
        // After unmarshalling, this returns the resolved object, or null when the attribute was
        // absent.
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
        // Pass the target object itself, not its ID string. The ID written out is taken from that
        // object's @XmlID field.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     *     {@link String }
     *     
     */
    public void setName(String value) {
        // Stored as given. Normalizing applies only on read, and the name child element is not
        // updated.
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // Created on first call, so callers never get null even when the attribute was absent.
        // Until then the field stays null.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint() {
        // Same lazy creation as getClientDependency.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getImporter() {
        // Same lazy creation as getClientDependency.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace() {
        // Same lazy creation as getClientDependency.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the eventManipulation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventManipulation() {
        return eventManipulation;
    }

    /**
     * Sets the value of the eventManipulation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventManipulation(String value) {
        // Stored as given. Collapsing applies only when reading XML.
        this.eventManipulation = value;
    }

    /**
     * Gets the value of the actionOrientation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionOrientation() {
        return actionOrientation;
    }

    /**
     * Sets the value of the actionOrientation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionOrientation(String value) {
        this.actionOrientation = value;
    }

    /**
     * Gets the value of the conditionTiming property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConditionTiming() {
        return conditionTiming;
    }

    /**
     * Sets the value of the conditionTiming property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConditionTiming(String value) {
        this.conditionTiming = value;
    }

    /**
     * Gets the value of the conditionReferenceNewTable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConditionReferenceNewTable() {
        return conditionReferenceNewTable;
    }

    /**
     * Sets the value of the conditionReferenceNewTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConditionReferenceNewTable(String value) {
        this.conditionReferenceNewTable = value;
    }

    /**
     * Gets the value of the conditionReferenceOldTable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConditionReferenceOldTable() {
        return conditionReferenceOldTable;
    }

    /**
     * Sets the value of the conditionReferenceOldTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConditionReferenceOldTable(String value) {
        this.conditionReferenceOldTable = value;
    }

    /**
     * Gets the value of the table property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the table property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getTable() {
        // Same lazy creation as getClientDependency; the list holds referenced objects, not ID
        // strings.
        if (table == null) {
            table = new ArrayList<Object>();
        }
        return this.table;
    }

    /**
     * Gets the value of the usedColumnSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the usedColumnSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUsedColumnSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getUsedColumnSet() {
        // Same lazy creation as getClientDependency; the list holds referenced objects, not ID
        // strings.
        if (usedColumnSet == null) {
            usedColumnSet = new ArrayList<Object>();
        }
        return this.usedColumnSet;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMRDBTriggerEventManipulation }
     * {@link CWMRDBTriggerActionCondition }
     * {@link CWMRDBTriggerActionStatement }
     * {@link CWMRDBTriggerActionOrientation }
     * {@link CWMRDBTriggerConditionTiming }
     * {@link CWMRDBTriggerConditionReferenceNewTable }
     * {@link CWMRDBTriggerConditionReferenceOldTable }
     * {@link CWMRDBTriggerTable }
     * {@link CWMRDBTriggerUsedColumnSet }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet() {
        // A trigger with no child elements leaves the field null. The list is created here, so
        // callers always get a list to read or add to.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMRDBTriggerEventManipulationOrCWMRDBTriggerActionConditionOrCWMRDBTriggerActionStatementOrCWMRDBTriggerActionOrientationOrCWMRDBTriggerConditionTimingOrCWMRDBTriggerConditionReferenceNewTableOrCWMRDBTriggerConditionReferenceOldTableOrCWMRDBTriggerTableOrCWMRDBTriggerUsedColumnSet;
    }

}
