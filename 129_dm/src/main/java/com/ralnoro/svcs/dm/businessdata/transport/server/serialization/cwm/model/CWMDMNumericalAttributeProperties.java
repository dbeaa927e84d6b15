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
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMNumericalAttributePropertiesLowerBoundOrCWMDMNumericalAttributePropertiesUpperBoundOrCWMDMNumericalAttributePropertiesIsDiscreteOrCWMDMNumericalAttributePropertiesIsCyclicOrCWMDMNumericalAttributePropertiesAnchorOrCWMDMNumericalAttributePropertiesCycleBeginOrCWMDMNumericalAttributePropertiesCycleEndOrCWMDMNumericalAttributePropertiesDiscreteStepSize"
})
@XmlRootElement(name = "CWMDM:NumericalAttributeProperties")
public class CWMDMNumericalAttributeProperties {

    // The only @XmlID in this class. Its value is the key that xmi.idref and the other @XmlIDREF
    // attributes in the same document resolve against when read. CollapsedStringAdapter trims the
    // value and collapses inner whitespace on reading, so " a  1 " is matched as "a 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter differs from the collapsed form. On reading, each tab, carriage
    // return or line feed becomes a space, but runs of spaces and leading or trailing spaces are
    // kept, so "a\tb " reads as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // This is only normalized text. Unlike xmi.id, it takes no part in resolving references.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // This is plain text. It is not resolved to an object the way xmi.idref is.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the referenced object itself, not its id text. On reading, JAXB resolves the id to the
    // object whose @XmlID field matches. On writing, the target's current id is emitted.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // No namespace is given, so the prefixed text is the whole attribute name and matching depends
    // on this exact spelling. The same holds for the xlink attributes and the root element name.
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
    // An @XmlIDREF list maps to one attribute holding whitespace-separated ids. Each id resolves
    // to one referenced object, in the order written. The same applies to constraint, importer and
    // namespace below.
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
    // Kept as raw text, not as a number. No parsing, and no check that lowerBound lies below
    // upperBound, happens in this class.
    @XmlAttribute(name = "lowerBound")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String lowerBound;
    @XmlAttribute(name = "upperBound")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String upperBound;
    // Kept as collapsed text, not as a boolean, so " true " reads as "true" and any other word
    // passes through unchanged. isCyclic below behaves the same way.
    @XmlAttribute(name = "isDiscrete")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isDiscrete;
    @XmlAttribute(name = "isCyclic")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isCyclic;
    // anchor, cycleBegin and cycleEnd are plain normalized text. Nothing in this class ties them
    // to isCyclic or to the bounds.
    @XmlAttribute(name = "anchor")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String anchor;
    @XmlAttribute(name = "cycleBegin")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String cycleBegin;
    @XmlAttribute(name = "cycleEnd")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String cycleEnd;
    @XmlAttribute(name = "discreteStepSize")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String discreteStepSize;
    // All child elements share one list, in document order. On reading, the element name picks the
    // class. On writing, the object's class picks the element name, so each class here must stay
    // paired with exactly one name. The element forms of name, visibility and the numeric
    // properties sit beside the attribute fields of the same name, and nothing here keeps the two
    // in step.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.lowerBound", type = CWMDMNumericalAttributePropertiesLowerBound.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.upperBound", type = CWMDMNumericalAttributePropertiesUpperBound.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.isDiscrete", type = CWMDMNumericalAttributePropertiesIsDiscrete.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.isCyclic", type = CWMDMNumericalAttributePropertiesIsCyclic.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.anchor", type = CWMDMNumericalAttributePropertiesAnchor.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.cycleBegin", type = CWMDMNumericalAttributePropertiesCycleBegin.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.cycleEnd", type = CWMDMNumericalAttributePropertiesCycleEnd.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties.discreteStepSize", type = CWMDMNumericalAttributePropertiesDiscreteStepSize.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMNumericalAttributePropertiesLowerBoundOrCWMDMNumericalAttributePropertiesUpperBoundOrCWMDMNumericalAttributePropertiesIsDiscreteOrCWMDMNumericalAttributePropertiesIsCyclicOrCWMDMNumericalAttributePropertiesAnchorOrCWMDMNumericalAttributePropertiesCycleBeginOrCWMDMNumericalAttributePropertiesCycleEndOrCWMDMNumericalAttributePropertiesDiscreteStepSize;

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
        // Stored as given. The adapters act on unmarshalling and return the string unchanged on
        // marshalling, so a value set here is written with its whitespace intact. Changing the id
        // also changes what every object referring to this one writes.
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
        // Must be an object that JAXB can write an id for, meaning one with an @XmlID property.
        // The reference itself is stored.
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
        // Created on first call, so the getter never returns null. Calling it on an object that
        // had no such attribute leaves an empty list in place.
        if (clientDependency == null) {
            clientDependency = new ArrayList<>();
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
            constraint = new ArrayList<>();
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
            importer = new ArrayList<>();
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
            namespace = new ArrayList<>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the lowerBound property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLowerBound() {
        return lowerBound;
    }

    /**
     * Sets the value of the lowerBound property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLowerBound(String value) {
        // Setting the attribute form leaves any lowerBound child element in the shared list
        // untouched, so both forms may be written.
        this.lowerBound = value;
    }

    /**
     * Gets the value of the upperBound property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUpperBound() {
        return upperBound;
    }

    /**
     * Sets the value of the upperBound property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUpperBound(String value) {
        this.upperBound = value;
    }

    /**
     * Gets the value of the isDiscrete property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsDiscrete() {
        return isDiscrete;
    }

    /**
     * Sets the value of the isDiscrete property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsDiscrete(String value) {
        // Any string is accepted here. Whitespace collapsing applies on reading only, so a value
        // set with spaces is written with them.
        this.isDiscrete = value;
    }

    /**
     * Gets the value of the isCyclic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsCyclic() {
        return isCyclic;
    }

    /**
     * Sets the value of the isCyclic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsCyclic(String value) {
        this.isCyclic = value;
    }

    /**
     * Gets the value of the anchor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnchor() {
        return anchor;
    }

    /**
     * Sets the value of the anchor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnchor(String value) {
        this.anchor = value;
    }

    /**
     * Gets the value of the cycleBegin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCycleBegin() {
        return cycleBegin;
    }

    /**
     * Sets the value of the cycleBegin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCycleBegin(String value) {
        this.cycleBegin = value;
    }

    /**
     * Gets the value of the cycleEnd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCycleEnd() {
        return cycleEnd;
    }

    /**
     * Sets the value of the cycleEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCycleEnd(String value) {
        this.cycleEnd = value;
    }

    /**
     * Gets the value of the discreteStepSize property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscreteStepSize() {
        return discreteStepSize;
    }

    /**
     * Sets the value of the discreteStepSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscreteStepSize(String value) {
        this.discreteStepSize = value;
    }

    /**
     * Gets the list of child elements.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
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
     * {@link CWMDMNumericalAttributePropertiesLowerBound }
     * {@link CWMDMNumericalAttributePropertiesUpperBound }
     * {@link CWMDMNumericalAttributePropertiesIsDiscrete }
     * {@link CWMDMNumericalAttributePropertiesIsCyclic }
     * {@link CWMDMNumericalAttributePropertiesAnchor }
     * {@link CWMDMNumericalAttributePropertiesCycleBegin }
     * {@link CWMDMNumericalAttributePropertiesCycleEnd }
     * {@link CWMDMNumericalAttributePropertiesDiscreteStepSize }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMNumericalAttributePropertiesLowerBoundOrCWMDMNumericalAttributePropertiesUpperBoundOrCWMDMNumericalAttributePropertiesIsDiscreteOrCWMDMNumericalAttributePropertiesIsCyclicOrCWMDMNumericalAttributePropertiesAnchorOrCWMDMNumericalAttributePropertiesCycleBeginOrCWMDMNumericalAttributePropertiesCycleEndOrCWMDMNumericalAttributePropertiesDiscreteStepSize() {
        // Same lazy creation as the id lists. The first call installs the empty list that later
        // additions go into.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMNumericalAttributePropertiesLowerBoundOrCWMDMNumericalAttributePropertiesUpperBoundOrCWMDMNumericalAttributePropertiesIsDiscreteOrCWMDMNumericalAttributePropertiesIsCyclicOrCWMDMNumericalAttributePropertiesAnchorOrCWMDMNumericalAttributePropertiesCycleBeginOrCWMDMNumericalAttributePropertiesCycleEndOrCWMDMNumericalAttributePropertiesDiscreteStepSize == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMNumericalAttributePropertiesLowerBoundOrCWMDMNumericalAttributePropertiesUpperBoundOrCWMDMNumericalAttributePropertiesIsDiscreteOrCWMDMNumericalAttributePropertiesIsCyclicOrCWMDMNumericalAttributePropertiesAnchorOrCWMDMNumericalAttributePropertiesCycleBeginOrCWMDMNumericalAttributePropertiesCycleEndOrCWMDMNumericalAttributePropertiesDiscreteStepSize = new ArrayList<>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMNumericalAttributePropertiesLowerBoundOrCWMDMNumericalAttributePropertiesUpperBoundOrCWMDMNumericalAttributePropertiesIsDiscreteOrCWMDMNumericalAttributePropertiesIsCyclicOrCWMDMNumericalAttributePropertiesAnchorOrCWMDMNumericalAttributePropertiesCycleBeginOrCWMDMNumericalAttributePropertiesCycleEndOrCWMDMNumericalAttributePropertiesDiscreteStepSize;
    }

}
