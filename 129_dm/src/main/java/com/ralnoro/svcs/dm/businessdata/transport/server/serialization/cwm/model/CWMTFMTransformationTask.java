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
 * Java class for anonymous complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask" })
@XmlRootElement(name = "CWMTFM:TransformationTask")
public class CWMTFMTransformationTask {

    // Every child element goes into this one list in document order, whatever its kind. On write,
    // the element name is chosen from each entry's runtime class, so only the fifteen classes
    // listed here may be added. Child elements never fill the attribute fields below, even where
    // both describe the same property.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class), @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class), @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class), @XmlElement(name = "CWM:Component.designPackage", type = CWMComponentDesignPackage.class), @XmlElement(name = "CWMTFM:TransformationTask.transformation", type = CWMTFMTransformationTaskTransformation.class), @XmlElement(name = "CWMTFM:TransformationTask.inverseTask", type = CWMTFMTransformationTaskInverseTask.class), @XmlElement(name = "CWMTFM:TransformationTask.originalTask", type = CWMTFMTransformationTaskOriginalTask.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask;
    // This is the task's XML ID. The collapsing adapter trims the value and squeezes inner
    // whitespace runs, so "  t1  " is read as "t1". IDREF attributes in the same document resolve
    // against this value, so it must be unique within one document.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // This value is only normalized: tabs and line breaks become spaces, but runs are kept. For
    // example, "a\tb" reads as "a b", while "a  b" keeps both spaces.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // The value gets the same normalization as xmi.label. The UUID text is not checked for any
    // format.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // The value is kept as plain normalized text. Nothing in this class follows or resolves the
    // link.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On read, JAXB sets this to whichever object in the same document carries the matching ID,
    // whatever its class; that is why it is typed Object. On write, the referenced object's ID is
    // emitted, so that object must have its ID set.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The xlink and xml:link attributes are pass-through text. The collapsed ones (inline,
    // actuate, show) lose leading, trailing and repeated spaces. The others only have tabs and
    // line breaks turned into spaces.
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
    // This is the attribute form of the name only. A CWM:ModelElement.name child goes into the
    // mixed list as a CWMModelElementName instead, and the two are never merged, so getName() can
    // be null while a name element exists.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // This is a String, not an enum, so any collapsed text is accepted unchecked.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // The attribute holds space-separated ID references. For example, clientDependency="d1 d2"
    // unmarshals to two entries: the objects whose xmi.id is d1 and d2. The same holds for every
    // List<Object> IDREF attribute below.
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
    // The value is kept as text rather than boolean, so " true " arrives as "true", but a value
    // like "yes" is not rejected.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    @XmlAttribute(name = "designPackage")
    @XmlIDREF
    protected List<Object> designPackage;
    // This is the reference form of the transformation link. The nested form arrives in the mixed
    // list as CWMTFMTransformationTaskTransformation, and the two are independent of each other.
    @XmlAttribute(name = "transformation")
    @XmlIDREF
    protected List<Object> transformation;
    // This points to other tasks by ID, so a task can refer back to a related task, or to itself,
    // without nesting. Nesting a task inside its own inverseTask wrapper would form a cycle that
    // cannot be written as XML.
    @XmlAttribute(name = "inverseTask")
    @XmlIDREF
    protected List<Object> inverseTask;
    @XmlAttribute(name = "originalTask")
    @XmlIDREF
    protected List<Object> originalTask;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiId() {
        return this.xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiId(String value) {
        // Changing the ID needs no update in referring objects. They hold the object itself, and
        // their IDREF attributes are written from its current ID at marshal time.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiLabel() {
        return this.xmiLabel;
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
        return this.xmiUuid;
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
        return this.href;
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
        return this.xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setXmiIdref(Object value) {
        // Pass the referenced object itself, not its ID string. JAXB writes that object's ID into
        // xmi.idref.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlLink() {
        return this.xmlLink;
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
        return this.xlinkInline;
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
        return this.xlinkActuate;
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
        return this.xlinkContentRole;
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
        return this.xlinkTitle;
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
        return this.xlinkShow;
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
        return this.xlinkBehavior;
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
        return this.name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVisibility() {
        return this.visibility;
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
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the clientDependency property.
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
        // Unmarshalling writes the field directly, so this lazy creation only affects code that
        // builds tasks in memory. Calling the getter just to read still leaves an empty list in
        // the field.
        if (this.clientDependency == null) {
            this.clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the constraint property.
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
        if (this.constraint == null) {
            this.constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the importer property.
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
        if (this.importer == null) {
            this.importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the namespace property.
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
        if (this.namespace == null) {
            this.namespace = new ArrayList<Object>();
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
        return this.isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the designPackage property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the designPackage property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDesignPackage().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getDesignPackage() {
        if (this.designPackage == null) {
            this.designPackage = new ArrayList<Object>();
        }
        return this.designPackage;
    }

    /**
     * Gets the value of the transformation property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the transformation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTransformation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getTransformation() {
        if (this.transformation == null) {
            this.transformation = new ArrayList<Object>();
        }
        return this.transformation;
    }

    /**
     * Gets the value of the inverseTask property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the inverseTask property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getInverseTask().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getInverseTask() {
        if (this.inverseTask == null) {
            this.inverseTask = new ArrayList<Object>();
        }
        return this.inverseTask;
    }

    /**
     * Gets the value of the originalTask property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the originalTask property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getOriginalTask().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getOriginalTask() {
        if (this.originalTask == null) {
            this.originalTask = new ArrayList<Object>();
        }
        return this.originalTask;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask
     * property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask
     * property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement }
     * {@link CWMClassifierIsAbstract } {@link CWMClassifierFeature } {@link CWMComponentDesignPackage } {@link CWMTFMTransformationTaskTransformation } {@link CWMTFMTransformationTaskInverseTask } {@link CWMTFMTransformationTaskOriginalTask }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask() {
        // This never returns null. Entries keep the order in which they were read, and that is the
        // order in which they are written back.
        if (this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask == null) {
            this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMComponentDesignPackageOrCWMTFMTransformationTaskTransformationOrCWMTFMTransformationTaskInverseTaskOrCWMTFMTransformationTaskOriginalTask;
    }

}
