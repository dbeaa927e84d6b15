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
 * CategoryMap element of an XMI document. JAXB binds the fields directly and bypasses these
 * accessors. Its flags and model-element properties may come as attributes or as child elements in
 * the mixed list, and the class keeps both forms without merging them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMap"
})
@XmlRootElement(name = "CWMDM:CategoryMap")
public class CWMDMCategoryMap {

    // Target of IDREF attributes elsewhere in the document, so it must be unique there.
    // Surrounding and repeated whitespace is collapsed on read, so " m 1 " becomes "m 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized text: tabs and line breaks become spaces, but leading and trailing spaces stay.
    // Values written out are not changed.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Resolved to the object whose xmi.id matches, rather than kept as a string. Writing emits
    // that object's own id, so only objects of a type with an ID property can be stored here.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // Link attributes are stored as free text with no check of allowed values.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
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
    // Only the attribute form of the name. A CWM:ModelElement.name child lands in the mixed list
    // instead and leaves this null.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Space-separated ids, each turned into the object carrying that id, with order kept. "a b"
    // gives a two-entry list.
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
    // Both flags are strings, not booleans, so any text is accepted. Whitespace is collapsed, and
    // " false " becomes "false". A child-element form of each flag may appear in the mixed list
    // instead.
    @XmlAttribute(name = "isMultiLevel")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isMultiLevel;
    @XmlAttribute(name = "isItemMap")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isItemMap;
    // Mixed child elements in document order, repeats allowed. The element name chosen on write
    // depends on each entry's class, so only the listed classes may be added.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:CategoryMap.isMultiLevel", type = CWMDMCategoryMapIsMultiLevel.class),
        @XmlElement(name = "CWMDM:CategoryMap.isItemMap", type = CWMDMCategoryMapIsItemMap.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMap;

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
        // The list is created on first access, so this never returns null. Changes made to the
        // returned list are the way to set the value, as there is no setter.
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
     * Gets the list of child elements.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this list.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMCategoryMapIsMultiLevel }
     * {@link CWMDMCategoryMapIsItemMap }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMap() {
        // Null after reading an element with no children, and the first call here replaces that
        // with an empty list. Later calls return that same list.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMap == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMap = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMapIsMultiLevelOrCWMDMCategoryMapIsItemMap;
    }

}
