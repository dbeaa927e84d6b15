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
 * Maps the CWMOLAP:DimensionDeployment element. With FIELD access JAXB reads and writes the
 * annotated fields directly, so marshalling and unmarshalling bypass the getters and setters, and
 * logic added to an accessor does not run then. propOrder names only the child-element list,
 * because XML attributes have no order. Most properties can arrive either as an ID attribute or as
 * a child element. The two forms land in different fields, so code that wants every value must
 * check both.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup"
})
@XmlRootElement(name = "CWMOLAP:DimensionDeployment")
public class CWMOLAPDimensionDeployment {

    // The XML ID of this object. Other objects' @XmlIDREF fields resolve against it, so it must be
    // unique within the document, and JAXB allows only one @XmlID per class. The collapsing
    // adapter trims the value and squeezes its whitespace before storing it, so "  id7\n" is kept
    // as "id7".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter turns each tab, carriage return and line feed into a space. It does
    // not trim or merge spaces, so "a\tb " is stored as "a b " with its length unchanged.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // A single reference to another object by its XML ID. On unmarshal JAXB replaces the ID text
    // with the object that carries that @XmlID, and that object may appear later in the document.
    // On marshal JAXB writes that object's ID back out. The declared type is Object, so any class
    // with an @XmlID field can be the target.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The prefix is part of the attribute name text. No namespace is declared here, so matching is
    // on the full literal name, and the same holds for the other prefixed names in this class.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The inline, actuate and show attributes use the collapsing adapter, so " true " is stored as
    // "true". The title, content-role and behavior attributes keep their inner and outer spacing.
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
    // Several whitespace-separated IDs in one attribute, as in clientDependency="d1 d2", unmarshal
    // into two list entries, each the object whose @XmlID matches. On marshal every entry must be
    // an instance of a class with an @XmlID field. The same rules apply to the other List<Object>
    // reference attributes below.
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
    // Kept as a String rather than a boolean, so the text is never checked. Any value survives a
    // round trip after whitespace collapsing, and callers must parse it themselves.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    @XmlAttribute(name = "hierarchyLevelAssociation")
    @XmlIDREF
    protected List<Object> hierarchyLevelAssociation;
    @XmlAttribute(name = "valueBasedHierarchy")
    @XmlIDREF
    protected List<Object> valueBasedHierarchy;
    @XmlAttribute(name = "listOfValues")
    @XmlIDREF
    protected List<Object> listOfValues;
    @XmlAttribute(name = "immediateParent")
    @XmlIDREF
    protected List<Object> immediateParent;
    @XmlAttribute(name = "deploymentGroup")
    @XmlIDREF
    protected List<Object> deploymentGroup;
    // All child elements share one mixed list. On unmarshal the element name picks the Java class,
    // and on marshal the runtime class of each entry picks the element name, so only the seventeen
    // listed classes belong here. Entries keep document order and are written back in list order,
    // with kinds interleaved as they stand.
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
        @XmlElement(name = "CWMOLAP:DimensionDeployment.hierarchyLevelAssociation", type = CWMOLAPDimensionDeploymentHierarchyLevelAssociation.class),
        @XmlElement(name = "CWMOLAP:DimensionDeployment.valueBasedHierarchy", type = CWMOLAPDimensionDeploymentValueBasedHierarchy.class),
        @XmlElement(name = "CWMOLAP:DimensionDeployment.structureMap", type = CWMOLAPDimensionDeploymentStructureMap.class),
        @XmlElement(name = "CWMOLAP:DimensionDeployment.listOfValues", type = CWMOLAPDimensionDeploymentListOfValues.class),
        @XmlElement(name = "CWMOLAP:DimensionDeployment.immediateParent", type = CWMOLAPDimensionDeploymentImmediateParent.class),
        @XmlElement(name = "CWMOLAP:DimensionDeployment.deploymentGroup", type = CWMOLAPDimensionDeploymentDeploymentGroup.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup;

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
        // Objects that refer to this one read this field only when they are marshalled. A changed
        // ID is therefore written into every reference, including references set before the
        // change.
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
        // The value must be an object whose class has an @XmlID field, and that field's value is
        // written as the attribute. Setting null leaves the attribute out.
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
        // Created on first access, so this getter never returns null. There is no setter, so
        // callers add, remove or clear entries through this live list.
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
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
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
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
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
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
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
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
        if (hierarchyLevelAssociation == null) {
            hierarchyLevelAssociation = new ArrayList<Object>();
        }
        return this.hierarchyLevelAssociation;
    }

    /**
     * Gets the value of the valueBasedHierarchy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valueBasedHierarchy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValueBasedHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getValueBasedHierarchy() {
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
        if (valueBasedHierarchy == null) {
            valueBasedHierarchy = new ArrayList<Object>();
        }
        return this.valueBasedHierarchy;
    }

    /**
     * Gets the value of the listOfValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the listOfValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getListOfValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getListOfValues() {
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
        if (listOfValues == null) {
            listOfValues = new ArrayList<Object>();
        }
        return this.listOfValues;
    }

    /**
     * Gets the value of the immediateParent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the immediateParent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImmediateParent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getImmediateParent() {
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
        if (immediateParent == null) {
            immediateParent = new ArrayList<Object>();
        }
        return this.immediateParent;
    }

    /**
     * Gets the value of the deploymentGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deploymentGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeploymentGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getDeploymentGroup() {
        // Lazily created as in getClientDependency. Entries must be objects with an @XmlID field.
        if (deploymentGroup == null) {
            deploymentGroup = new ArrayList<Object>();
        }
        return this.deploymentGroup;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup().add(newItem);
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
     * {@link CWMOLAPDimensionDeploymentHierarchyLevelAssociation }
     * {@link CWMOLAPDimensionDeploymentValueBasedHierarchy }
     * {@link CWMOLAPDimensionDeploymentStructureMap }
     * {@link CWMOLAPDimensionDeploymentListOfValues }
     * {@link CWMOLAPDimensionDeploymentImmediateParent }
     * {@link CWMOLAPDimensionDeploymentDeploymentGroup }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup() {
        // Lazily created like the reference lists. The list is typed as Object, so adding an entry
        // of an unlisted class is not checked here.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionDeploymentHierarchyLevelAssociationOrCWMOLAPDimensionDeploymentValueBasedHierarchyOrCWMOLAPDimensionDeploymentStructureMapOrCWMOLAPDimensionDeploymentListOfValuesOrCWMOLAPDimensionDeploymentImmediateParentOrCWMOLAPDimensionDeploymentDeploymentGroup;
    }

}
