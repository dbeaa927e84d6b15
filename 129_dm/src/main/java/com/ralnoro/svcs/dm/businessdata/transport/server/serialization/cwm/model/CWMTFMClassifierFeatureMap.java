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
 * Java content class for anonymous complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder="xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap")
@XmlRootElement(name = "CWMTFM:ClassifierFeatureMap")
public class CWMTFMClassifierFeatureMap {

    /**
     * The value must be unique within the document, because IDREF attributes elsewhere resolve
     * against it. It is collapsed on unmarshal, so "m1 " and "m1" are the same ID.
     */
    @XmlAttribute(name="xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;

    @XmlAttribute(name="xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;

    @XmlAttribute(name="xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;

    @XmlAttribute(name="href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;

    /**
     * This resolves to any mapped object whose xmi.id matches, so the type is Object. When
     * marshalling, the referenced object must have its own ID set so that ID can be written here.
     */
    @XmlAttribute(name="xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;

    @XmlAttribute(name="xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;

    @XmlAttribute(name="xlink:inline")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkInline;

    @XmlAttribute(name="xlink:actuate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkActuate;

    @XmlAttribute(name="xlink:content-role")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xlinkContentRole;

    @XmlAttribute(name="xlink:title")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xlinkTitle;

    @XmlAttribute(name="xlink:show")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkShow;

    @XmlAttribute(name="xlink:behavior")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xlinkBehavior;

    @XmlAttribute(name="name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;

    @XmlAttribute(name="visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;

    /**
     * Like the other list attributes below, this one maps to a single whitespace-separated
     * attribute value. For example, constraint="k1 k2" unmarshals to two resolved objects in that
     * order.
     */
    @XmlAttribute(name="clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;

    @XmlAttribute(name="constraint")
    @XmlIDREF
    protected List<Object> constraint;

    @XmlAttribute(name="importer")
    @XmlIDREF
    protected List<Object> importer;

    @XmlAttribute(name="namespace")
    @XmlIDREF
    protected List<Object> namespace;

    /**
     * The description can appear here as normalized attribute text or as a
     * CWMTFM:ClassifierFeatureMap.functionDescription element in the mixed list. The two forms are
     * stored apart and neither fills the other.
     */
    @XmlAttribute(name="functionDescription")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String functionDescription;

    /**
     * This is plain collapsed text, with no boolean or enum conversion. A value such as " false "
     * is stored as "false", and other spellings pass through unchanged.
     */
    @XmlAttribute(name="classifierToFeature")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String classifierToFeature;

    /**
     * These are ID references given in the attribute, for example classifier="c1 c2". Nested
     * CWM:Classifier elements arrive instead inside CWMTFMClassifierFeatureMapClassifier entries
     * of the mixed list and are not added here.
     */
    @XmlAttribute(name="classifier")
    @XmlIDREF
    protected List<Object> classifier;

    /**
     * Attribute-side references only. CWMTFM:ClassifierFeatureMap.feature elements land in the
     * mixed list instead.
     */
    @XmlAttribute(name="feature")
    @XmlIDREF
    protected List<Object> feature;

    /**
     * Attribute-side references only. Nested classifierMap elements go to the mixed list.
     */
    @XmlAttribute(name="classifierMap")
    @XmlIDREF
    protected List<Object> classifierMap;

    @XmlElements({
        // Entries keep document order and may repeat or interleave. For example, two taggedValue
        // elements around a function element come back as three entries in that order.
        @XmlElement(name="XMI.extension", type= XMIExtension.class),
        @XmlElement(name="CWM:ModelElement.name", type=CWMModelElementName.class),
        @XmlElement(name="CWM:ModelElement.visibility", type=CWMModelElementVisibility.class),
        @XmlElement(name="CWM:ModelElement.clientDependency", type=CWMModelElementClientDependency.class),
        @XmlElement(name="CWM:ModelElement.constraint", type=CWMModelElementConstraint.class),
        @XmlElement(name="CWM:ModelElement.importer", type=CWMModelElementImporter.class),
        @XmlElement(name="CWM:ModelElement.namespace", type=CWMModelElementNamespace.class),
        @XmlElement(name="CWM:ModelElement.taggedValue", type=CWMModelElementTaggedValue.class),
        @XmlElement(name="CWMTFM:ClassifierFeatureMap.function", type=CWMTFMClassifierFeatureMapFunction.class),
        @XmlElement(name="CWMTFM:ClassifierFeatureMap.functionDescription", type=CWMTFMClassifierFeatureMapFunctionDescription.class),
        @XmlElement(name="CWMTFM:ClassifierFeatureMap.classifierToFeature", type=CWMTFMClassifierFeatureMapClassifierToFeature.class),
        @XmlElement(name="CWMTFM:ClassifierFeatureMap.classifier", type=CWMTFMClassifierFeatureMapClassifier.class),
        @XmlElement(name="CWMTFM:ClassifierFeatureMap.feature", type=CWMTFMClassifierFeatureMapFeature.class),
        @XmlElement(name="CWMTFM:ClassifierFeatureMap.classifierMap", type=CWMTFMClassifierFeatureMapClassifierMap.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXmiId(String value) {
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return possible object is
     * {@link Object }
     *
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value allowed object is
     * {@link Object }
     *
     */
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     * @param value allowed object is
     * {@link String }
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
        // JAXB uses field access, so it fills the field directly and never calls this getter. The
        // first call replaces a null field with an empty list, and later calls return that same
        // list.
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
     * Gets the value of the functionDescription property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFunctionDescription() {
        // This returns the attribute form only. A functionDescription given as a child element is
        // found in the mixed list.
        return functionDescription;
    }

    /**
     * Sets the value of the functionDescription property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFunctionDescription(String value) {
        this.functionDescription = value;
    }

    /**
     * Gets the value of the classifierToFeature property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getClassifierToFeature() {
        // The value comes back as text. Any interpretation as a flag is left to the caller.
        return classifierToFeature;
    }

    /**
     * Sets the value of the classifierToFeature property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setClassifierToFeature(String value) {
        this.classifierToFeature = value;
    }

    /**
     * Gets the value of the classifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the classifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClassifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getClassifier() {
        // This holds only the objects resolved from the classifier attribute. Classifiers nested
        // as elements are reached through the CWMTFMClassifierFeatureMapClassifier entries of the
        // mixed list.
        if (classifier == null) {
            classifier = new ArrayList<Object>();
        }
        return this.classifier;
    }

    /**
     * Gets the value of the feature property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the feature property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeature().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getFeature() {
        if (feature == null) {
            feature = new ArrayList<Object>();
        }
        return this.feature;
    }

    /**
     * Gets the value of the classifierMap property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the classifierMap property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClassifierMap().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getClassifierMap() {
        if (classifierMap == null) {
            classifierMap = new ArrayList<Object>();
        }
        return this.classifierMap;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap().add(newItem);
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
     * {@link CWMTFMClassifierFeatureMapFunction }
     * {@link CWMTFMClassifierFeatureMapFunctionDescription }
     * {@link CWMTFMClassifierFeatureMapClassifierToFeature }
     * {@link CWMTFMClassifierFeatureMapClassifier }
     * {@link CWMTFMClassifierFeatureMapFeature }
     * {@link CWMTFMClassifierFeatureMapClassifierMap }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap() {
        // A null field and an empty list both marshal to no child elements, so asking for the list
        // has no effect on output.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMClassifierFeatureMapFunctionOrCWMTFMClassifierFeatureMapFunctionDescriptionOrCWMTFMClassifierFeatureMapClassifierToFeatureOrCWMTFMClassifierFeatureMapClassifierOrCWMTFMClassifierFeatureMapFeatureOrCWMTFMClassifierFeatureMapClassifierMap;
    }

}
