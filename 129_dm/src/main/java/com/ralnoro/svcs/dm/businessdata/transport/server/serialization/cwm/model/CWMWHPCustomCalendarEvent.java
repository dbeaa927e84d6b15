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
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://schema.omg.org/spec/XMI/2.0}XMI.extension"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.name"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.importer"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWM:Event.parameter"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWMWHP:WarehouseEvent.warehouseProcess"/>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWMWHP:CustomCalendarEvent.customCalendar"/>
 *       &lt;/choice>
 *       &lt;attribute name="xmi.id" type="{http://www.omg.org/XMI}ID" />
 *       &lt;attribute name="xmi.label" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xmi.uuid" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xmi.idref" type="{http://www.omg.org/XMI}IDREF" />
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}link"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}inline"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}actuate"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}content-role"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}title"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}show"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}behavior"/>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="visibility" type="{}visibility_kind" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="warehouseProcess" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="customCalendar" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar"
})
@XmlRootElement(name = "CWMWHP:CustomCalendarEvent")
public class CWMWHPCustomCalendarEvent {

    // Field access is used, so JAXB bypasses these accessors. Absent attributes leave fields null,
    // and the list getters' lazy creation never runs during unmarshalling. The class's propOrder
    // must spell the long element-list field name exactly, or the JAXB context cannot be built.
    // @XmlID makes xmiId the key that @XmlIDREF fields resolve against, so it must be unique
    // across one unmarshalled document. The collapsing adapter trims and shrinks whitespace runs,
    // so " ev1\t" is stored as "ev1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter turns tab, CR and LF into spaces without trimming, so "x\ny" is
    // stored as "x y".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // JAXB resolves the id to the object carrying the matching xmi.id, so this holds a model
    // object, not a String. On marshal that object's own id is written, which requires it to have
    // an @XmlID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // inline, actuate and show are collapsed. The other xlink attributes and xml:link are only
    // normalized, so their outer whitespace is kept.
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
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Collapsed, so surrounding whitespace is dropped. No check against visibility_kind is made on
    // set.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each IDREFS attribute is one space-separated string that becomes an ordered list of resolved
    // objects. For example, "c1 c2" yields two entries. Every entry must carry an @XmlID to be
    // written back.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // The warehouse process link can also come as a CWMWHP:WarehouseEvent.warehouseProcess child
    // element in the choice list. The two forms are not reconciled.
    @XmlAttribute(name = "warehouseProcess")
    @XmlIDREF
    protected List<Object> warehouseProcess;
    // Refers to owning calendars by id. When an event is already nested inside a calendar's
    // customCalendarEvent wrapper, pointing back through this attribute avoids nesting the
    // calendar again.
    @XmlAttribute(name = "customCalendar")
    @XmlIDREF
    protected List<Object> customCalendar;
    // One list holds the repeating choice, so mixed children keep their document order. Element
    // names map to the listed classes on read, and item classes map back to element names on
    // write, so an unlisted class cannot be marshalled.
    @XmlElements({
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Event.parameter", type = CWMEventParameter.class),
            @XmlElement(name = "CWMWHP:WarehouseEvent.warehouseProcess", type = CWMWHPWarehouseEventWarehouseProcess.class),
            @XmlElement(name = "CWMWHP:CustomCalendarEvent.customCalendar", type = CWMWHPCustomCalendarEventCustomCalendar.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiId(String value) {
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getClientDependency() {
        // This getter never returns null. The first call stores a new empty list in the field, and
        // that list is the one marshalled later. The check and store are unsynchronized, so a
        // first call must not run at the same moment as another call on the same instance.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getConstraint() {
        // Created lazily on first call. Before that, the field is null when the attribute was
        // absent in the input.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getImporter() {
        // Returns the live list. Removing an entry removes that id from the written importer
        // attribute.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getNamespace() {
        // Returns the live list of resolved objects. Add the referenced object, not its id string.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the warehouseProcess property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warehouseProcess property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWarehouseProcess().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getWarehouseProcess() {
        // Created lazily. The list is empty, not null, once any caller has touched it.
        if (warehouseProcess == null) {
            warehouseProcess = new ArrayList<Object>();
        }
        return this.warehouseProcess;
    }

    /**
     * Gets the value of the customCalendar property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customCalendar property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomCalendar().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getCustomCalendar() {
        // Returns the live list. Adding a calendar here only references it by id; it is not nested
        // inside this event.
        if (customCalendar == null) {
            customCalendar = new ArrayList<Object>();
        }
        return this.customCalendar;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMEventParameter }
     * {@link CWMWHPWarehouseEventWarehouseProcess }
     * {@link CWMWHPCustomCalendarEventCustomCalendar }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar() {
        // This getter never returns null. Items must be instances of the eleven classes in
        // @XmlElements, and they are written in list order.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPCustomCalendarEventCustomCalendar;
    }

}
