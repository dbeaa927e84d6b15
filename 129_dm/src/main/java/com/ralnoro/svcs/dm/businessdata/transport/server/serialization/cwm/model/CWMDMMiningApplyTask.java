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
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption"
})
@XmlRootElement(name = "CWMDM:MiningApplyTask")
public class CWMDMMiningApplyTask {

    // Holds this element's document-wide key. @XmlID makes the value what xmi.idref and the other
    // @XmlIDREF attributes resolve against, so it must be unique within one document.
    // CollapsedStringAdapter trims and collapses whitespace when reading, so "  t1 " is read as
    // "t1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter only turns tabs, carriage returns and line feeds into spaces. Unlike
    // the collapsed attributes, leading, trailing and repeated spaces are kept, so "a\tb " is read
    // as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the referenced object itself, not its id string. On unmarshal JAXB resolves the idref
    // against the xmi.id values in the same document. On marshal it writes the referent's @XmlID
    // value.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // These values are collapsed, so " a  b " is read as "a b". The xlink attributes around them
    // that use NormalizedStringAdapter keep their spaces.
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
    // The name attribute and any CWM:ModelElement.name child in the mixed list below are separate
    // fields. Neither is copied into the other, so a reader has to check both forms.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each @XmlIDREF list maps to one whitespace-separated attribute of ids. "c1 c2" unmarshals to
    // the two objects whose xmi.id is c1 and c2, in that order. Marshalling writes the referents'
    // ids back the same way, so every entry needs an @XmlID field.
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
    @XmlAttribute(name = "inputData")
    @XmlIDREF
    protected List<Object> inputData;
    @XmlAttribute(name = "modelAssignment")
    @XmlIDREF
    protected List<Object> modelAssignment;
    @XmlAttribute(name = "inputModel")
    @XmlIDREF
    protected List<Object> inputModel;
    // These references are kept apart from the nested CWMDM:MiningApplyTask.applyOutput and
    // outputAssignment elements in the mixed list. Filling one form leaves the other untouched.
    @XmlAttribute(name = "applyOutput")
    @XmlIDREF
    protected List<Object> applyOutput;
    @XmlAttribute(name = "outputAssignment")
    @XmlIDREF
    protected List<Object> outputAssignment;
    // This is the attribute form of the output option. The element form,
    // CWMDMMiningApplyTaskOutputOption, carries its value in xmi.value and lands in the mixed list
    // below instead.
    @XmlAttribute(name = "outputOption")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String outputOption;
    // Every listed child element lands in this one list in document order, whatever its kind.
    // Marshalling writes them back in list order, so reordering the list reorders the XML. The
    // field name must match the propOrder entry on the class, or building the JAXBContext fails.
    @XmlElements({
            // The runtime class of each entry selects the element name that is written. Only the
            // classes listed here have an element name in this list.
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
            @XmlElement(name = "CWMDM:MiningApplyTask.applyOutput", type = CWMDMMiningApplyTaskApplyOutput.class),
            @XmlElement(name = "CWMDM:MiningApplyTask.outputAssignment", type = CWMDMMiningApplyTaskOutputAssignment.class),
            @XmlElement(name = "CWMDM:MiningApplyTask.outputOption", type = CWMDMMiningApplyTaskOutputOption.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *         possible object is {@link String }
     * 
     */
    public String getXmiId() {
        // With field access JAXB reads and writes the fields directly and bypasses these
        // accessors. The value is null when the attribute was absent.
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
        // Objects that reference this one hold it directly, so they need no update here. The new
        // id is what gets written wherever this object is referenced on marshal.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link Object }
     * 
     */
    public Object getXmiIdref() {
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
        // Pass the referenced object, not an id string. Marshalling writes that object's @XmlID
        // value.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
     * @return
     *         possible object is {@link String }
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
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return
     *         possible object is {@link String }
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
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the clientDependency property.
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
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // JAXB fills the field directly, so it stays null after unmarshalling when the attribute
        // is absent. Allocating here means callers never see null.
        if (clientDependency == null) {
            // The new list is stored in the field, not just returned, so items added through the
            // result are kept and marshalled.
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the constraint property.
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
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint() {
        // Same lazy allocation as getClientDependency: the result is never null and is the stored
        // list.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the importer property.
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
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getImporter() {
        // Never null after this check, and later calls return the same list.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the namespace property.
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
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace() {
        // Never null after this check, and later calls return the same list.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the inputData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the inputData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInputData().add(newItem);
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
        // Never null after this check. An empty result means the inputData attribute was absent or
        // held no ids.
        if (inputData == null) {
            inputData = new ArrayList<Object>();
        }
        return this.inputData;
    }

    /**
     * Gets the value of the modelAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the modelAssignment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getModelAssignment().add(newItem);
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
        // Never null after this check, and later calls return the same list.
        if (modelAssignment == null) {
            modelAssignment = new ArrayList<Object>();
        }
        return this.modelAssignment;
    }

    /**
     * Gets the value of the inputModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the inputModel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInputModel().add(newItem);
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
        // Never null after this check, and later calls return the same list.
        if (inputModel == null) {
            inputModel = new ArrayList<Object>();
        }
        return this.inputModel;
    }

    /**
     * Gets the value of the applyOutput property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the applyOutput property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getApplyOutput().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getApplyOutput() {
        // Never null after this check. The nested applyOutput elements are not included in this
        // list.
        if (applyOutput == null) {
            applyOutput = new ArrayList<Object>();
        }
        return this.applyOutput;
    }

    /**
     * Gets the value of the outputAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the outputAssignment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOutputAssignment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getOutputAssignment() {
        // Never null after this check. The nested outputAssignment elements are not included in
        // this list.
        if (outputAssignment == null) {
            outputAssignment = new ArrayList<Object>();
        }
        return this.outputAssignment;
    }

    /**
     * Gets the value of the outputOption property.
     * 
     * @return
     *         possible object is {@link String }
     * 
     */
    public String getOutputOption() {
        return outputOption;
    }

    /**
     * Sets the value of the outputOption property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOutputOption(String value) {
        // A null value leaves the outputOption attribute out when marshalling.
        this.outputOption = value;
    }

    /**
     * Gets the value of the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for this property.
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
     * {@link CWMDMMiningTaskInputData }
     * {@link CWMDMMiningTaskModelAssignment }
     * {@link CWMDMMiningTaskInputModel }
     * {@link CWMDMMiningApplyTaskApplyOutput }
     * {@link CWMDMMiningApplyTaskOutputAssignment }
     * {@link CWMDMMiningApplyTaskOutputOption }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption() {
        // The same lazy allocation applies to the mixed child list. After this call, an empty list
        // means no listed child elements were read.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption == null) {
            // Stored so that additions through the returned list are marshalled, in the order they
            // were added.
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningApplyTaskApplyOutputOrCWMDMMiningApplyTaskOutputAssignmentOrCWMDMMiningApplyTaskOutputOption;
    }
}
