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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable"
})
@XmlRootElement(name = "CWMDM:CategoryMapTable")
public class CWMDMCategoryMapTable {

    // This is the one XML ID of the class. IDREF fields anywhere in the document resolve to this
    // object by matching this value, so it must be unique in the document. The adapter trims and
    // collapses whitespace on read, so " t1 " is stored as "t1" and must be referenced as "t1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter turns each tab, carriage return and line feed into a space on read
    // but does not trim or merge runs. So "a\tb " arrives as "a b ", unlike the collapsed ID
    // above.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // This is normalized, not collapsed. Surrounding spaces survive a read, so compare values
    // exactly as stored.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Read with the same normalizing rule as the label. Line breaks become spaces, and leading and
    // trailing spaces are kept.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This reads as the object whose ID equals the attribute text, not as the text itself. On
    // write, that object's own ID property is emitted, so any object placed here must carry an
    // XmlID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The prefix is part of the attribute name as written, and no namespace is given in the
    // annotation. The xlink attributes below follow the same pattern.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The inline, actuate and show values are collapsed like the ID: trimmed and inner runs
    // reduced to one space. The content-role, title and behavior values are only normalized.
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
    // The name is only normalized, so a name with leading or trailing spaces keeps them after a
    // read.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // The visibility value is collapsed, so " public " reads as "public".
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // The text is a whitespace-separated list of IDs, each resolved to its object, so "a1 b2"
    // reads as two objects in that order. The same reference may also arrive as a nested
    // CWM:ModelElement.clientDependency element in the mixed list below. The two are held
    // separately and nothing here merges them.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // This uses the same ID-list form as clientDependency, and it also has a nested-element
    // counterpart in the mixed list.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    // This is an ID list like clientDependency. Every object added must have an XmlID property, or
    // writing fails.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // This is an ID list like clientDependency. A nested CWM:ModelElement.namespace element may
    // carry the same reference separately.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // The value is kept as text, not parsed as a boolean, and the adapter trims it on read. A
    // nested CWMDM:CategoryMap.isMultiLevel element in the mixed list can hold the same flag in
    // its own xmi.value. Both may be present, and neither overrides the other here.
    @XmlAttribute(name = "isMultiLevel")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isMultiLevel;
    // This follows the same text-flag rule as isMultiLevel, with CWMDM:CategoryMap.isItemMap as
    // its nested-element counterpart.
    @XmlAttribute(name = "isItemMap")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isItemMap;
    // This is an ID list of attribute objects. CWMDM:CategoryMapTable.childAttribute in the mixed
    // list carries the same relation as nested CWM:Attribute elements instead of references.
    @XmlAttribute(name = "childAttribute")
    @XmlIDREF
    protected List<Object> childAttribute;
    // This is the same ID-list form as childAttribute, with a nested counterpart in
    // CWMDM:CategoryMapTable.parentAttribute.
    @XmlAttribute(name = "parentAttribute")
    @XmlIDREF
    protected List<Object> parentAttribute;
    // This is the same ID-list form as childAttribute, with a nested counterpart in
    // CWMDM:CategoryMapTable.graphIdAttribute.
    @XmlAttribute(name = "graphIdAttribute")
    @XmlIDREF
    protected List<Object> graphIdAttribute;
    // This is an ID list of table objects. The nested form is CWMDM:CategoryMapTable.table, which
    // holds CWM:Class elements.
    @XmlAttribute(name = "table")
    @XmlIDREF
    protected List<Object> table;
    // All these child elements share one list, so document order across the different kinds is
    // kept on read. On write, the element name is chosen from each item's class, so an item of a
    // class not listed here fails when marshalling. The field name must match the propOrder entry
    // exactly; renaming one without the other makes JAXBContext creation fail.
    @XmlElements({
        // Each name is matched as written, prefix included. Adding a child kind needs both a line
        // here and a class bound to that element name.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:CategoryMap.isMultiLevel", type = CWMDMCategoryMapIsMultiLevel.class),
        @XmlElement(name = "CWMDM:CategoryMap.isItemMap", type = CWMDMCategoryMapIsItemMap.class),
        @XmlElement(name = "CWMDM:CategoryMapTable.childAttribute", type = CWMDMCategoryMapTableChildAttribute.class),
        @XmlElement(name = "CWMDM:CategoryMapTable.parentAttribute", type = CWMDMCategoryMapTableParentAttribute.class),
        @XmlElement(name = "CWMDM:CategoryMapTable.graphIdAttribute", type = CWMDMCategoryMapTableGraphIdAttribute.class),
        @XmlElement(name = "CWMDM:CategoryMapTable.table", type = CWMDMCategoryMapTableTable.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable;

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
        // The list is created on the first call, so this never returns null. Since there is no
        // setter, callers fill the returned list directly. An untouched field stays null, which
        // marshals as no attribute.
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
        // This uses the same lazy creation as getClientDependency, so the result is never null and
        // is the live field.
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
        // This uses the same lazy creation, and items added must be objects with an XmlID
        // property.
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
        // This uses the same lazy creation, and the returned list is the field itself, not a copy.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the isMultiLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsMultiLevel() {
        return isMultiLevel;
    }

    /**
     * Sets the value of the isMultiLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsMultiLevel(String value) {
        this.isMultiLevel = value;
    }

    /**
     * Gets the value of the isItemMap property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsItemMap() {
        return isItemMap;
    }

    /**
     * Sets the value of the isItemMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsItemMap(String value) {
        this.isItemMap = value;
    }

    /**
     * Gets the value of the childAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getChildAttribute() {
        // This uses the same lazy creation. Entries are referenced objects, not the nested
        // CWM:Attribute wrappers.
        if (childAttribute == null) {
            childAttribute = new ArrayList<Object>();
        }
        return this.childAttribute;
    }

    /**
     * Gets the value of the parentAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parentAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParentAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getParentAttribute() {
        // This uses the same lazy creation as getChildAttribute.
        if (parentAttribute == null) {
            parentAttribute = new ArrayList<Object>();
        }
        return this.parentAttribute;
    }

    /**
     * Gets the value of the graphIdAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the graphIdAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGraphIdAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getGraphIdAttribute() {
        // This uses the same lazy creation as getChildAttribute.
        if (graphIdAttribute == null) {
            graphIdAttribute = new ArrayList<Object>();
        }
        return this.graphIdAttribute;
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
        // This uses the same lazy creation, and entries must be objects carrying an XmlID
        // property.
        if (table == null) {
            table = new ArrayList<Object>();
        }
        return this.table;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMCategoryMapTableParentAttribute }
     * {@link CWMModelElementNamespace }
     * {@link XMIExtension }
     * {@link CWMDMCategoryMapIsMultiLevel }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMCategoryMapTableTable }
     * {@link CWMModelElementClientDependency }
     * {@link CWMDMCategoryMapIsItemMap }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMDMCategoryMapTableChildAttribute }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementConstraint }
     * {@link CWMDMCategoryMapTableGraphIdAttribute }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable() {
        // The result is never null after this point. Items can be any of the fourteen listed
        // classes in document order, so callers check each item's type before casting.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMapOrCWMDMCategoryMapTableChildAttributeOrCWMDMCategoryMapTableParentAttributeOrCWMDMCategoryMapTableGraphIdAttributeOrCWMDMCategoryMapTableTable;
    }

}
