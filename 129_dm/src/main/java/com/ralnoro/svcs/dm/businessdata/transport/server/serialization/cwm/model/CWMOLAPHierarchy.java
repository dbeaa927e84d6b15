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
 * <p>
 * Java class for anonymous complex type
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup" })
@XmlRootElement(name = "CWMOLAP:Hierarchy")
public class CWMOLAPHierarchy {

    // xmi.id is what the IDREF fields of other objects resolve against, so it must be unique
    // within one document. It is collapsed on reading, so " h1 " arrives as "h1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing turns each tab, carriage return and line feed into a space but keeps every
    // character otherwise. "a\tb" arrives as "a b", and leading spaces survive, unlike in
    // collapsed fields.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the referenced object itself, not its id text. Reading resolves the id to the object
    // whose @XmlID field matches; writing emits that object's current id.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // Of the link attributes, inline, actuate and show are collapsed, while link, content-role,
    // title and behavior are only normalized, so those keep inner double spaces.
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
    // Normalized rather than collapsed, so surrounding and repeated inner spaces in a name survive
    // a read.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each IDREF list attribute is one space-separated attribute. "a1 a2" reads as two entries,
    // each being the object carrying that xmi.id.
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
    // Kept as collapsed text with no boolean parsing, so "true" and "1" stay different strings.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    @XmlAttribute(name = "dimension")
    @XmlIDREF
    protected List<Object> dimension;
    @XmlAttribute(name = "cubeDimensionAssociation")
    @XmlIDREF
    protected List<Object> cubeDimensionAssociation;
    @XmlAttribute(name = "defaultedDimension")
    @XmlIDREF
    protected List<Object> defaultedDimension;
    @XmlAttribute(name = "hierarchyMemberSelectionGroup")
    @XmlIDREF
    protected List<Object> hierarchyMemberSelectionGroup;
    // All child elements go into this one list in document order, each name mapped to one class.
    // Some properties can arrive both as an attribute field above and as a child element here, for
    // example name and CWM:ModelElement.name. They are stored separately, and nothing in this
    // class keeps them in step.
    @XmlElements({
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
            @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class),
            @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class),
            @XmlElement(name = "CWMOLAP:Hierarchy.dimension", type = CWMOLAPHierarchyDimension.class),
            @XmlElement(name = "CWMOLAP:Hierarchy.cubeDimensionAssociation", type = CWMOLAPHierarchyCubeDimensionAssociation.class),
            @XmlElement(name = "CWMOLAP:Hierarchy.defaultedDimension", type = CWMOLAPHierarchyDefaultedDimension.class),
            @XmlElement(name = "CWMOLAP:Hierarchy.hierarchyMemberSelectionGroup", type = CWMOLAPHierarchyHierarchyMemberSelectionGroup.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiId(String value) {
        // References from other objects are written from this object's id at marshal time, so
        // changing it also changes what those references emit.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setXmiIdref(Object value) {
        // The value must carry an @XmlID property for an id to be written for it; it is kept as an
        // object reference, not as id text.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        // Stored as given, with no normalizing; tabs in a value set here stay until it is written
        // and read back.
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the clientDependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getClientDependency() {
        // Created empty on first call, so callers never get null. The list holds the resolved
        // objects, and each added item must carry an @XmlID property to be written as an id.
        if (clientDependency == null) {
            clientDependency = new ArrayList<>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the constraint property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getConstraint() {
        // Same lazy creation as the other reference lists; entries are objects, not id strings.
        if (constraint == null) {
            constraint = new ArrayList<>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the importer property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getImporter() {
        // Lazily created; the returned list is the stored one, so additions are marshalled.
        if (importer == null) {
            importer = new ArrayList<>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the namespace property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getNamespace() {
        // Lazily created; entries stand for the ids listed in the namespace attribute.
        if (namespace == null) {
            namespace = new ArrayList<>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the isAbstract property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIsAbstract() {
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIsAbstract(String value) {
        // Stored as given; collapsing happens only when the attribute is read.
        this.isAbstract = value;
    }

    /**
     * Gets the value of the dimension property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the dimension property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDimension().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getDimension() {
        // References dimensions by id. The CWMOLAP:Hierarchy.dimension child element in the mixed
        // list carries dimensions in full instead.
        if (dimension == null) {
            dimension = new ArrayList<>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the cubeDimensionAssociation property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cubeDimensionAssociation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCubeDimensionAssociation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getCubeDimensionAssociation() {
        // Lazily created; entries are the objects named in the cubeDimensionAssociation attribute.
        if (cubeDimensionAssociation == null) {
            cubeDimensionAssociation = new ArrayList<>();
        }
        return this.cubeDimensionAssociation;
    }

    /**
     * Gets the value of the defaultedDimension property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the defaultedDimension property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDefaultedDimension().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getDefaultedDimension() {
        // Lazily created; entries are the objects named in the defaultedDimension attribute.
        if (defaultedDimension == null) {
            defaultedDimension = new ArrayList<>();
        }
        return this.defaultedDimension;
    }

    /**
     * Gets the value of the hierarchyMemberSelectionGroup property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the hierarchyMemberSelectionGroup property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getHierarchyMemberSelectionGroup().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getHierarchyMemberSelectionGroup() {
        // Lazily created; entries are the objects named in the hierarchyMemberSelectionGroup
        // attribute.
        if (hierarchyMemberSelectionGroup == null) {
            hierarchyMemberSelectionGroup = new ArrayList<>();
        }
        return this.hierarchyMemberSelectionGroup;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup
     * property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup
     * property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension }
     * {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement } {@link CWMClassifierIsAbstract }
     * {@link CWMClassifierFeature } {@link CWMOLAPHierarchyDimension } {@link CWMOLAPHierarchyCubeDimensionAssociation }
     * {@link CWMOLAPHierarchyDefaultedDimension } {@link CWMOLAPHierarchyHierarchyMemberSelectionGroup }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup() {
        // The field stays null when no child element was read; the first call stores an empty list
        // that later calls return.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup = new ArrayList<>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroup;
    }

}
