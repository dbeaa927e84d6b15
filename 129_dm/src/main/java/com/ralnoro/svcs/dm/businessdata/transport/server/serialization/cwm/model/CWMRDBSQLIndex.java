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
 * Field access means JAXB reads and writes the fields directly, so the getters and setters below
 * are not called while unmarshalling or marshalling. The lazy list creation in the getters
 * therefore does not run then either. Several values can arrive both as an attribute (name) and as
 * a child element (CWM:ModelElement.name). The two are stored apart and nothing in this class
 * reconciles them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate" })
@XmlRootElement(name = "CWMRDB:SQLIndex")
public class CWMRDBSQLIndex {

    // @XmlID makes this the key that xmi.idref, clientDependency and the other IDREF attributes
    // resolve against, so it must be unique across the whole document being read. The collapsing
    // adapter trims and joins whitespace first, so " ix  1 " is stored as "ix 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing turns each tab, carriage return or line feed into a space but keeps runs of
    // spaces and leading spaces, so "a\tb  c" becomes "a b  c". Unlike the collapsed attributes,
    // the length of the text is preserved.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal JAXB replaces the id text with the object whose xmi.id matches, so this holds a
    // model object, not a String. On marshal the target's own @XmlID value is written, so any
    // object set here must carry an @XmlID field.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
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
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list attribute is one whitespace-separated string, so clientDependency="d1 d2"
    // yields two resolved objects in that order. The same holds for constraint, importer,
    // namespace and spannedClass.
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
    // The boolean-looking attributes (isPartitioning, isSorted, isUnique, isNullable, autoUpdate)
    // are kept as collapsed strings. No value check or conversion happens here, so "true", "TRUE"
    // and "1" all pass through as given.
    @XmlAttribute(name = "isPartitioning")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isPartitioning;
    @XmlAttribute(name = "isSorted")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isSorted;
    @XmlAttribute(name = "isUnique")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isUnique;
    @XmlAttribute(name = "spannedClass")
    @XmlIDREF
    protected List<Object> spannedClass;
    // filterCondition is normalized rather than collapsed, so spacing inside the condition text
    // survives; only line breaks and tabs become spaces.
    @XmlAttribute(name = "filterCondition")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String filterCondition;
    @XmlAttribute(name = "isNullable")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isNullable;
    @XmlAttribute(name = "autoUpdate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String autoUpdate;
    // One list holds every child element in document order, and repeats are allowed. The element
    // name picks the Java class on unmarshal, and the object's class picks the element name on
    // marshal. Only the sixteen classes listed here have a name, so the list should hold only
    // instances of them.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Index.isPartitioning", type = CWMIndexIsPartitioning.class),
        @XmlElement(name = "CWM:Index.isSorted", type = CWMIndexIsSorted.class),
        @XmlElement(name = "CWM:Index.isUnique", type = CWMIndexIsUnique.class),
        @XmlElement(name = "CWM:Index.indexedFeature", type = CWMIndexIndexedFeature.class),
        @XmlElement(name = "CWM:Index.spannedClass", type = CWMIndexSpannedClass.class),
        @XmlElement(name = "CWMRDB:SQLIndex.filterCondition", type = CWMRDBSQLIndexFilterCondition.class),
        @XmlElement(name = "CWMRDB:SQLIndex.isNullable", type = CWMRDBSQLIndexIsNullable.class),
        @XmlElement(name = "CWMRDB:SQLIndex.autoUpdate", type = CWMRDBSQLIndexAutoUpdate.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate;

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
        // Objects that reference this one through IDREF write its current id when marshalled, so
        // changing it here changes every outgoing reference to it as well.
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
        // A null here leaves the xmi.idref attribute out when marshalling.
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
        // The list is created on first access only, so an instance never read through this getter
        // keeps a null field, and JAXB leaves a null attribute out on marshal. Callers always get
        // a non-null live list, and changes to it change this object.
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
        // Same lazy creation as getClientDependency. With no setter, adding to or removing from
        // the returned list is the only way to change the constraint references.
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
        // Same lazy creation as getClientDependency; the returned list is the stored one, not a
        // copy.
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
        // Same lazy creation as getClientDependency; the returned list is the stored one, not a
        // copy.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the isPartitioning property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIsPartitioning() {
        return isPartitioning;
    }

    /**
     * Sets the value of the isPartitioning property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIsPartitioning(String value) {
        this.isPartitioning = value;
    }

    /**
     * Gets the value of the isSorted property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIsSorted() {
        return isSorted;
    }

    /**
     * Sets the value of the isSorted property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIsSorted(String value) {
        this.isSorted = value;
    }

    /**
     * Gets the value of the isUnique property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIsUnique() {
        return isUnique;
    }

    /**
     * Sets the value of the isUnique property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIsUnique(String value) {
        this.isUnique = value;
    }

    /**
     * Gets the value of the spannedClass property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the spannedClass property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSpannedClass().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getSpannedClass() {
        // Same lazy creation as getClientDependency. The attribute form of spannedClass lives
        // here, while the element form arrives as CWMIndexSpannedClass in the mixed child list.
        if (spannedClass == null) {
            spannedClass = new ArrayList<Object>();
        }
        return this.spannedClass;
    }

    /**
     * Gets the value of the filterCondition property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFilterCondition() {
        return filterCondition;
    }

    /**
     * Sets the value of the filterCondition property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFilterCondition(String value) {
        this.filterCondition = value;
    }

    /**
     * Gets the value of the isNullable property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIsNullable() {
        return isNullable;
    }

    /**
     * Sets the value of the isNullable property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIsNullable(String value) {
        this.isNullable = value;
    }

    /**
     * Gets the value of the autoUpdate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Sets the value of the autoUpdate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAutoUpdate(String value) {
        this.autoUpdate = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate().add(newItem);
     * </pre>
     *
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
     * {@link CWMIndexIsPartitioning }
     * {@link CWMIndexIsSorted }
     * {@link CWMIndexIsUnique }
     * {@link CWMIndexIndexedFeature }
     * {@link CWMIndexSpannedClass }
     * {@link CWMRDBSQLIndexFilterCondition }
     * {@link CWMRDBSQLIndexIsNullable }
     * {@link CWMRDBSQLIndexAutoUpdate }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate() {
        // Created lazily like the IDREF lists. With no setter, replacing the children means
        // clearing the returned list and refilling it, and the order in which objects are added is
        // the order in which the elements are written.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexIsPartitioningOrCWMIndexIsSortedOrCWMIndexIsUniqueOrCWMIndexIndexedFeatureOrCWMIndexSpannedClassOrCWMRDBSQLIndexFilterConditionOrCWMRDBSQLIndexIsNullableOrCWMRDBSQLIndexAutoUpdate;
    }

}
