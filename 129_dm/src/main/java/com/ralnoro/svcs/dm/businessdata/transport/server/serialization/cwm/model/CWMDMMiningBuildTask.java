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
 * The build task for a mining analysis.
 * 
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel"
})
@XmlRootElement(name = "CWMDM:MiningBuildTask")
public class CWMDMMiningBuildTask {

    // The id that xmi.idref and the reference lists below point at. JAXB allows one @XmlID
    // property per class, and the value must be unique in the document for a reference to resolve
    // to one object. CollapsedStringAdapter trims the value and merges inner whitespace, so " t1
    // a " is held as "t1 a". An id that still contains a space cannot be named in the
    // space-separated reference attributes, because it would split into two ids there.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter only turns each tab, carriage return and line feed into a space. It
    // does not trim or merge, so "a\tb " is kept as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Only normalized, like xmi.label, not collapsed. Leading and trailing spaces survive a round
    // trip and count in any string comparison.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // A plain string. Unlike xmi.idref, JAXB never resolves it to an object.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On reading, JAXB replaces the id text with the object whose @XmlID value matches, so this
    // field holds that object and not a string. On writing, the object's class must declare an
    // @XmlID property, and that property's current value is what gets written.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // Kept as plain text, like the xlink attributes below. JAXB does not follow or check any of
    // them.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed, unlike the normalized xlink:title, xlink:content-role and xlink:behavior. Here "
    // a  b " becomes "a b".
    @XmlAttribute(name = "xlink:inline")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkInline;
    // Collapsed like xlink:inline and xlink:show. A comparison against a fixed token does not need
    // to trim these values first.
    @XmlAttribute(name = "xlink:actuate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xlinkActuate;
    // Only normalized. Inner runs of spaces and any leading or trailing space are kept.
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
    // Only the attribute form of the name. A nested CWM:ModelElement.name child goes into the
    // mixed element list instead. Both forms can be present at once, and nothing here keeps them
    // in step.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Attribute form only and collapsed. The nested CWM:ModelElement.visibility child is held
    // separately in the mixed element list.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // A list-valued IDREF attribute is written as one attribute of space-separated ids. For
    // example, clientDependency="d1 d2" reads as two resolved objects in that order. The nested
    // CWM:ModelElement.clientDependency form goes into the mixed element list, not here.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Same space-separated id form as clientDependency. Nested CWM:ModelElement.constraint
    // children are held separately in the mixed element list.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    // Space-separated ids. The nested CWM:ModelElement.importer form is held separately in the
    // mixed list.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // Space-separated ids. The nested CWM:ModelElement.namespace form is held separately in the
    // mixed list.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // Space-separated ids. The nested CWMDM:MiningTask.inputData form is held separately in the
    // mixed list.
    @XmlAttribute(name = "inputData")
    @XmlIDREF
    protected List<Object> inputData;
    // Space-separated ids. The nested CWMDM:MiningTask.modelAssignment form is held separately in
    // the mixed list.
    @XmlAttribute(name = "modelAssignment")
    @XmlIDREF
    protected List<Object> modelAssignment;
    // Space-separated ids. The nested CWMDM:MiningTask.inputModel form is held separately in the
    // mixed list.
    @XmlAttribute(name = "inputModel")
    @XmlIDREF
    protected List<Object> inputModel;
    // Space-separated ids. The nested CWMDM:MiningBuildTask.miningSettings form is held separately
    // in the mixed list.
    @XmlAttribute(name = "miningSettings")
    @XmlIDREF
    protected List<Object> miningSettings;
    // Space-separated ids. The nested CWMDM:MiningBuildTask.settingsAssignment form is held
    // separately in the mixed list.
    @XmlAttribute(name = "settingsAssignment")
    @XmlIDREF
    protected List<Object> settingsAssignment;
    // Space-separated ids. The nested CWMDM:MiningBuildTask.validationData form is held separately
    // in the mixed list.
    @XmlAttribute(name = "validationData")
    @XmlIDREF
    protected List<Object> validationData;
    // Space-separated ids. The nested CWMDM:MiningBuildTask.validationAssignment form is held
    // separately in the mixed list.
    @XmlAttribute(name = "validationAssignment")
    @XmlIDREF
    protected List<Object> validationAssignment;
    // Space-separated ids. The nested CWMDM:MiningBuildTask.resultModel form is held separately in
    // the mixed list.
    @XmlAttribute(name = "resultModel")
    @XmlIDREF
    protected List<Object> resultModel;
    // On reading, each child element becomes an instance of its paired class. On writing, each
    // entry's runtime class picks the element name. The list keeps document order, so the sixteen
    // kinds may interleave and repeat. propOrder names only this one field, so no order among the
    // kinds is enforced. Only instances of the listed classes have an element name here.
    @XmlElements({
        // Each class appears exactly once, which lets marshalling choose the element name from the
        // class alone.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:MiningTask.inputData", type = CWMDMMiningTaskInputData.class),
        @XmlElement(name = "CWMDM:MiningTask.modelAssignment", type = CWMDMMiningTaskModelAssignment.class),
        @XmlElement(name = "CWMDM:MiningTask.inputModel", type = CWMDMMiningTaskInputModel.class),
        @XmlElement(name = "CWMDM:MiningBuildTask.miningSettings", type = CWMDMMiningBuildTaskMiningSettings.class),
        @XmlElement(name = "CWMDM:MiningBuildTask.settingsAssignment", type = CWMDMMiningBuildTaskSettingsAssignment.class),
        @XmlElement(name = "CWMDM:MiningBuildTask.validationData", type = CWMDMMiningBuildTaskValidationData.class),
        @XmlElement(name = "CWMDM:MiningBuildTask.validationAssignment", type = CWMDMMiningBuildTaskValidationAssignment.class),
        @XmlElement(name = "CWMDM:MiningBuildTask.resultModel", type = CWMDMMiningBuildTaskResultModel.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        // With field access JAXB writes fields directly, so no accessor logic runs while reading.
        // Null here means the attribute was absent.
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
        // Objects that refer to this one hold the object itself, not its id. They write the new id
        // on their next marshal without any update.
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
        // Null when the attribute was absent. Tabs and line breaks in the value have already been
        // turned into spaces.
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
        // Returned as normalized, not trimmed.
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
        // The resolved target object, or null when the attribute was absent. The declared type is
        // Object, so callers cast to the class they expect.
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
        // Takes the referenced object itself, not its id text.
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
        // Returns only the attribute form of the name. The nested name child must be looked up in
        // the mixed element list.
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
        // Creating the list on first call means this getter never returns null. After reading a
        // document without this attribute, the field stays null until this call.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        // The caller's list itself, and there is no setter, so changes are made in place. Every
        // entry must be an object whose class has an @XmlID value when marshalled.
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
        // Never returns null. A document without the attribute leaves the field null until this
        // first call.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        // Changes made through this reference are what the next marshal writes.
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
        // Never returns null. The empty list is created here, not while reading.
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
        // Never returns null. The field is null until first use when the attribute was absent.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the inputData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getInputData() {
        // Never returns null. Note that this returns the attribute references only, not nested
        // inputData children.
        if (inputData == null) {
            inputData = new ArrayList<Object>();
        }
        return this.inputData;
    }

    /**
     * Gets the value of the modelAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modelAssignment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModelAssignment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getModelAssignment() {
        // Never returns null. Attribute references only.
        if (modelAssignment == null) {
            modelAssignment = new ArrayList<Object>();
        }
        return this.modelAssignment;
    }

    /**
     * Gets the value of the inputModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputModel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getInputModel() {
        // Never returns null. Attribute references only.
        if (inputModel == null) {
            inputModel = new ArrayList<Object>();
        }
        return this.inputModel;
    }

    /**
     * Gets the value of the miningSettings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the miningSettings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMiningSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getMiningSettings() {
        // Never returns null. Holds the referenced objects, not the nested settings children.
        if (miningSettings == null) {
            miningSettings = new ArrayList<Object>();
        }
        return this.miningSettings;
    }

    /**
     * Gets the value of the settingsAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the settingsAssignment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSettingsAssignment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getSettingsAssignment() {
        // Never returns null. Attribute references only.
        if (settingsAssignment == null) {
            settingsAssignment = new ArrayList<Object>();
        }
        return this.settingsAssignment;
    }

    /**
     * Gets the value of the validationData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the validationData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValidationData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getValidationData() {
        // Never returns null. Attribute references only.
        if (validationData == null) {
            validationData = new ArrayList<Object>();
        }
        return this.validationData;
    }

    /**
     * Gets the value of the validationAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the validationAssignment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValidationAssignment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getValidationAssignment() {
        // Never returns null. Attribute references only.
        if (validationAssignment == null) {
            validationAssignment = new ArrayList<Object>();
        }
        return this.validationAssignment;
    }

    /**
     * Gets the value of the resultModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resultModel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResultModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getResultModel() {
        // Never returns null. Holds the referenced objects, not the nested result model children.
        if (resultModel == null) {
            resultModel = new ArrayList<Object>();
        }
        return this.resultModel;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMDMMiningTaskInputData }
     * {@link CWMDMMiningBuildTaskSettingsAssignment }
     * {@link CWMModelElementName }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMMiningTaskModelAssignment }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementImporter }
     * {@link CWMDMMiningTaskInputModel }
     * {@link CWMDMMiningBuildTaskResultModel }
     * {@link CWMDMMiningBuildTaskMiningSettings }
     * {@link CWMDMMiningBuildTaskValidationData }
     * {@link CWMDMMiningBuildTaskValidationAssignment }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel() {
        // JAXB leaves the field null when the element has no child elements at all.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel == null) {
            // An empty list writes no child elements, the same as null.
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel = new ArrayList<Object>();
        }
        // The field itself is returned. Removing or reordering entries changes the child element
        // order on the next marshal.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningBuildTaskMiningSettingsOrCWMDMMiningBuildTaskSettingsAssignmentOrCWMDMMiningBuildTaskValidationDataOrCWMDMMiningBuildTaskValidationAssignmentOrCWMDMMiningBuildTaskResultModel;
    }

}
