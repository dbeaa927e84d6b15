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
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding"
})
@XmlRootElement(name = "CWMOLAP:CodedLevel")
public class CWMOLAPCodedLevel {

    // This is the id that other elements point to through xmi.idref and the id-list attributes. It
    // must be unique within one document for a reference to resolve to a single element.
    // Collapsing turns "  L1  " into "L1" before it is used as a key, so padded and unpadded forms
    // match.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing replaces each tab, carriage return and line feed with a space. It keeps leading,
    // trailing and repeated spaces, so "a\tb " becomes "a b ". Unlike xmi.id, nothing is trimmed
    // here.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This field holds the referenced object itself, not the id text. When reading, the id is
    // resolved against the xmi.id values of the same document. When writing, the id of the
    // referenced object is emitted. The referenced object must therefore carry a field marked as
    // its id with a non-null value, or writing fails.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsing trims the value and reduces each run of whitespace to one space, so " new  "
    // becomes "new". The value stays plain text and is not checked against a fixed set.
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
    // This is a whitespace-separated list of ids in one attribute, and each id is resolved to its
    // object. For example, clientDependency="d1 d2" gives a list of two objects. The same relation
    // can also arrive as a CWM:ModelElement.clientDependency child element, which is kept in the
    // mixed element list rather than here.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // These ids are space-separated and resolved like clientDependency. The
    // CWM:ModelElement.constraint child form is kept in the mixed list.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    // These ids are space-separated and resolved like clientDependency. The
    // CWM:ModelElement.importer child form is kept in the mixed list.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // These ids are space-separated and resolved like clientDependency. The
    // CWM:ModelElement.namespace child form is kept in the mixed list.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // This is kept as collapsed text, not a boolean. " true " is read as "true", and any other
    // text is accepted as given, so callers must interpret it. The CWM:Classifier.isAbstract child
    // element form goes to the mixed list instead.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // These ids are space-separated and resolved like clientDependency. The
    // CWMOLAP:MemberSelection.dimension child form is kept in the mixed list.
    @XmlAttribute(name = "dimension")
    @XmlIDREF
    protected List<Object> dimension;
    // These ids are space-separated and resolved like clientDependency. The
    // CWMOLAP:MemberSelection.memberSelectionGroup child form is kept in the mixed list.
    @XmlAttribute(name = "memberSelectionGroup")
    @XmlIDREF
    protected List<Object> memberSelectionGroup;
    // These ids are space-separated and resolved like clientDependency. The
    // CWMOLAP:Level.hierarchyLevelAssociation child form is kept in the mixed list.
    @XmlAttribute(name = "hierarchyLevelAssociation")
    @XmlIDREF
    protected List<Object> hierarchyLevelAssociation;
    // Each child element is matched to its class by element name when reading. Each list entry is
    // written under the element name of its own class. The list therefore keeps the children in
    // document order, with their types mixed. An entry whose class is not one of these fifteen
    // cannot be written. Every class appears once, so the class alone fixes the element name.
    // Listing one class under two names would leave writing with no single name to choose.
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
        @XmlElement(name = "CWMOLAP:MemberSelection.dimension", type = CWMOLAPMemberSelectionDimension.class),
        @XmlElement(name = "CWMOLAP:MemberSelection.memberSelectionGroup", type = CWMOLAPMemberSelectionMemberSelectionGroup.class),
        @XmlElement(name = "CWMOLAP:Level.hierarchyLevelAssociation", type = CWMOLAPLevelHierarchyLevelAssociation.class),
        @XmlElement(name = "CWMOLAP:CodedLevel.encoding", type = CWMOLAPCodedLevelEncoding.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding;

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
        // Fields are read and written directly by the binding, so an absent attribute leaves this
        // field null after reading. The first call stores an empty list. Items added through the
        // returned reference are therefore kept in this object and written out with it, and
        // callers never need a null check.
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
        // This never returns null. An absent attribute is replaced by an empty stored list on
        // first access.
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
        // This never returns null. An absent attribute is replaced by an empty stored list on
        // first access.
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
        // This never returns null. An absent attribute is replaced by an empty stored list on
        // first access.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the isAbstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAbstract() {
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the dimension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getDimension() {
        // This never returns null. An absent attribute is replaced by an empty stored list on
        // first access.
        if (dimension == null) {
            dimension = new ArrayList<Object>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the memberSelectionGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberSelectionGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMemberSelectionGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getMemberSelectionGroup() {
        // This never returns null. An absent attribute is replaced by an empty stored list on
        // first access.
        if (memberSelectionGroup == null) {
            memberSelectionGroup = new ArrayList<Object>();
        }
        return this.memberSelectionGroup;
    }

    /**
     * Gets the value of the hierarchyLevelAssociation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hierarchyLevelAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHierarchyLevelAssociation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getHierarchyLevelAssociation() {
        // This never returns null. An absent attribute is replaced by an empty stored list on
        // first access.
        if (hierarchyLevelAssociation == null) {
            hierarchyLevelAssociation = new ArrayList<Object>();
        }
        return this.hierarchyLevelAssociation;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding().add(newItem);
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
     * {@link CWMNamespaceOwnedElement }
     * {@link CWMClassifierIsAbstract }
     * {@link CWMClassifierFeature }
     * {@link CWMOLAPMemberSelectionDimension }
     * {@link CWMOLAPMemberSelectionMemberSelectionGroup }
     * {@link CWMOLAPLevelHierarchyLevelAssociation }
     * {@link CWMOLAPCodedLevelEncoding }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding() {
        // This uses the same lazy creation as the id lists. The first call stores an empty list,
        // so entries added through the returned reference are the ones written out, in list order.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPMemberSelectionDimensionOrCWMOLAPMemberSelectionMemberSelectionGroupOrCWMOLAPLevelHierarchyLevelAssociationOrCWMOLAPCodedLevelEncoding;
    }

}
