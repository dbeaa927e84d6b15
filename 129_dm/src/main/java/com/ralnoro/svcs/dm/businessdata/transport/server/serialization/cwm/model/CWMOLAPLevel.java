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
 * Fields are bound directly, so JAXB never calls these getters or setters while reading or writing
 * XML. A list field therefore stays null after unmarshalling when its attribute or elements are
 * absent, until one of the lazy getters below creates it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation" })
@XmlRootElement(name = "CWMOLAP:Level")
public class CWMOLAPLevel {

    // Marked as the XML ID, so it must be unique within one document. The IDREF fields of other
    // objects resolve against it. The collapsing adapter trims the value and reduces inner
    // whitespace runs to one space on read: "  L1   a " becomes "L1 a". Two ids that differ only
    // in such whitespace therefore collide after reading.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter turns tabs, carriage returns and line feeds into spaces on read but
    // does not trim. For example, " a\tb " reads as " a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On read, the reference is replaced by the object in the same document whose xmi.id matches.
    // On write, that object's id is emitted, so whatever is stored here must itself carry an
    // @XmlID field.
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
    // A single attribute holds a whitespace-separated list of ids. For example,
    // clientDependency="d1 d2" reads as two resolved objects in this order. The same rule applies
    // to every List<Object> IDREF attribute in this class.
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
    // Kept as text rather than boolean, so values such as "true" or "false" are never parsed or
    // checked here.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    @XmlAttribute(name = "dimension")
    @XmlIDREF
    protected List<Object> dimension;
    @XmlAttribute(name = "memberSelectionGroup")
    @XmlIDREF
    protected List<Object> memberSelectionGroup;
    @XmlAttribute(name = "hierarchyLevelAssociation")
    @XmlIDREF
    protected List<Object> hierarchyLevelAssociation;
    // Each child element name maps to exactly one class, so the element's type alone decides its
    // tag on output. The list keeps the document order of mixed children. An object of any other
    // type in this list cannot be marshalled. Several names here, such as clientDependency, also
    // exist as attributes above. The two bindings are independent and nothing in this class
    // reconciles them.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
            @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class), @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class),
            @XmlElement(name = "CWMOLAP:MemberSelection.dimension", type = CWMOLAPMemberSelectionDimension.class),
            @XmlElement(name = "CWMOLAP:MemberSelection.memberSelectionGroup", type = CWMOLAPMemberSelectionMemberSelectionGroup.class),
            @XmlElement(name = "CWMOLAP:Level.hierarchyLevelAssociation", type = CWMOLAPLevelHierarchyLevelAssociation.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiId() {
        // Returns null when the attribute was absent on read and has not been set since.
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiId(String value) {
        // Stored exactly as given. The adapter only changes whitespace when reading, so a value
        // set here is written back unchanged. Passing null removes the attribute from the output.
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
        // Holds the resolved target object rather than its id text. Before resolution, or when no
        // matching xmi.id exists, it may be null.
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *            allowed object is {@link Object }
     * 
     */
    public void setXmiIdref(Object value) {
        // The object stored here is the one written by reference on output. Its own xmi.id
        // supplies the attribute text.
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        // No check is made on the value. Whitespace is only normalized when the document is read
        // back.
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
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
        // Created on first access so callers never receive null and can add to the list directly.
        // To replace the contents, clear the returned list and add to it, since there is no
        // setter.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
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
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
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
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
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
        if (namespace == null) {
            namespace = new ArrayList<Object>();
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
        // Returns the collapsed text as read, or null when the attribute was absent.
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the dimension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.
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
        // Entries are resolved objects, not id strings. Adding an object without an @XmlID field
        // makes marshalling fail.
        if (dimension == null) {
            dimension = new ArrayList<Object>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the memberSelectionGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberSelectionGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMemberSelectionGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getMemberSelectionGroup() {
        if (memberSelectionGroup == null) {
            memberSelectionGroup = new ArrayList<Object>();
        }
        return this.memberSelectionGroup;
    }

    /**
     * Gets the value of the hierarchyLevelAssociation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hierarchyLevelAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getHierarchyLevelAssociation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getHierarchyLevelAssociation() {
        // Lazily created like the other reference lists. Entries must be objects that carry an XML
        // ID so their ids can be written.
        if (hierarchyLevelAssociation == null) {
            hierarchyLevelAssociation = new ArrayList<Object>();
        }
        return this.hierarchyLevelAssociation;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement }
     * {@link CWMClassifierIsAbstract } {@link CWMClassifierFeature } {@link CWMOLAPMemberSelectionDimension } {@link CWMOLAPMemberSelectionMemberSelectionGroup }
     * {@link CWMOLAPLevelHierarchyLevelAssociation }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation() {
        // The same lazy creation applies to the mixed element list. An empty list writes no child
        // elements, and so does a null list.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation = new ArrayList<Object>();
        }
        // The same list instance is returned on every call, so changes made through one caller are
        // seen by all.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociation;
    }

}
