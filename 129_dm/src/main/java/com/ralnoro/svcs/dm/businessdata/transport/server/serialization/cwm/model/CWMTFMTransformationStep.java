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
 * JAXB binding for the XMI element 'CWMTFM:TransformationStep'.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep"
    })
@XmlRootElement(name = "CWMTFM:TransformationStep")
public class CWMTFMTransformationStep
    {
    // Fields are bound directly (FIELD access), so code added to accessors does not run during
    // marshalling. 'CWMTFM:' is literal text in the element name, not a declared namespace. xmi.id
    // is the @XmlID target for IDREF attributes such as precedingStep and succeedingStep on other
    // steps, so it must be unique within a document.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized text turns tabs, carriage returns and line feeds into spaces while ordinary
    // spaces stay. So x, a line feed, y and a trailing space reads back as "x y ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Text only; there is no format check and no link to xmi.id.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Left as text; it is not resolved to an object the way xmi.idref is.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // After reading, this holds the resolved object, not the id string. On writing, that object's
    // @XmlID value is emitted, so store a bound object that has one.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The prefix belongs to the attribute name text here, like the xlink names below.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed text removes outer whitespace and reduces inner runs to one space, so "  on  load
    // " reads back as "on load".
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
    // Separate from any CWM:ModelElement.name child in the mixed list; the class keeps no link
    // between the two forms.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Plain collapsed text; no set of allowed values is enforced here.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // IDREFS form: the listed objects are written as their ids joined by single spaces. Objects
    // with ids d1 and d2 give clientDependency="d1 d2", and the ids are resolved back to objects
    // on reading.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Same space-separated id form; the CWM:ModelElement.constraint child element is a separate
    // field.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // Same space-separated id form; the CWMTFM:TransformationStep.task child element is kept apart
    // in the mixed list.
    @XmlAttribute(name = "task")
    @XmlIDREF
    protected List<Object> task;
    // Each object put here is written as its @XmlID value, such as the xmi.id of a
    // CWMTFMTransformationActivity.
    @XmlAttribute(name = "activity")
    @XmlIDREF
    protected List<Object> activity;
    @XmlAttribute(name = "precedence")
    @XmlIDREF
    protected List<Object> precedence;
    // Kept apart from the succeedingStep list of the referenced step. Adding step B here on step A
    // does not touch B, so each side holds only what was set on it or read for it.
    @XmlAttribute(name = "precedingStep")
    @XmlIDREF
    protected List<Object> precedingStep;
    // Ids here resolve only against xmi.id values in the same document being read.
    @XmlAttribute(name = "succeedingStep")
    @XmlIDREF
    protected List<Object> succeedingStep;
    // Every child element lands in this one list in document order, each name mapped to the class
    // beside it. An object of a class not listed has no element name to be written under. The
    // field name must equal the propOrder entry, or creating the JAXB context fails.
    @XmlElements( {
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMTFM:TransformationStep.task", type = CWMTFMTransformationStepTask.class),
        @XmlElement(name = "CWMTFM:TransformationStep.activity", type = CWMTFMTransformationStepActivity.class),
        @XmlElement(name = "CWMTFM:TransformationStep.precedence", type = CWMTFMTransformationStepPrecedence.class),
        @XmlElement(name = "CWMTFM:TransformationStep.precedingStep", type = CWMTFMTransformationStepPrecedingStep.class),
        @XmlElement(name = "CWMTFM:TransformationStep.succeedingStep", type = CWMTFMTransformationStepSucceedingStep.class)
        })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep;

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
        // The value is stored as given, since collapsing applies only when reading or writing. "
        // t7 " set here is written as "t7", so references to this step must use "t7".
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
        // Pass the referenced bound object, not its id text; the @XmlID field of that object
        // supplies the written value.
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
     */
    public List<Object> getClientDependency() {
        // Created on first call so callers never get null; even a call that only reads leaves an
        // empty list in the field.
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
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the task property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the task property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTask().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getTask() {
        if (task == null) {
            task = new ArrayList<Object>();
        }
        return this.task;
    }

    /**
     * Gets the value of the activity property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the activity property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActivity().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getActivity() {
        if (activity == null) {
            activity = new ArrayList<Object>();
        }
        return this.activity;
    }

    /**
     * Gets the value of the precedence property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the precedence property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrecedence().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getPrecedence() {
        if (precedence == null) {
            precedence = new ArrayList<Object>();
        }
        return this.precedence;
    }

    /**
     * Gets the value of the precedingStep property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the precedingStep property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrecedingStep().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getPrecedingStep() {
        // Lazily created like the other lists. After this call, a step read with no precedingStep
        // attribute holds an empty list instead of null.
        if (precedingStep == null) {
            precedingStep = new ArrayList<Object>();
        }
        return this.precedingStep;
    }

    /**
     * Gets the value of the succeedingStep property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the succeedingStep property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSucceedingStep().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getSucceedingStep() {
        if (succeedingStep == null) {
            succeedingStep = new ArrayList<Object>();
        }
        return this.succeedingStep;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep().add(newItem);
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
     * {@link CWMTFMTransformationStepTask }
     * {@link CWMTFMTransformationStepActivity }
     * {@link CWMTFMTransformationStepPrecedence }
     * {@link CWMTFMTransformationStepPrecedingStep }
     * {@link CWMTFMTransformationStepSucceedingStep }
     * 
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep() {
        // Stays null after reading an element with no children; this call then puts an empty list
        // in its place.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMTransformationStepTaskOrCWMTFMTransformationStepActivityOrCWMTFMTransformationStepPrecedenceOrCWMTFMTransformationStepPrecedingStepOrCWMTFMTransformationStepSucceedingStep;
    }

}
