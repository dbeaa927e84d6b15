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
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult" })
@XmlRootElement(name = "CWMDM:ApproximationTestTask")
public class CWMDMApproximationTestTask {
    // Fields are bound directly, so reading and writing bypass the getters and setters, and a null
    // field is simply left out. This value is trimmed and its inner whitespace runs are collapsed
    // when read. As an XML ID it must be unique across the whole document, because the reference
    // attributes below resolve against it.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;

    // When read, tabs, carriage returns and line feeds in this attribute become spaces, but the
    // value is not trimmed. Fields that use the collapsing adapter are also trimmed, and their
    // whitespace runs are cut to one space.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On reading, this holds the object whose xmi.id equals the attribute text, not the text
    // itself. On writing, the text is taken from that object's own ID field, so the value must be
    // an instance of a class that has one.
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
    // The attribute is a whitespace-separated list of IDs, and each entry becomes the referenced
    // object rather than a string. For example, "a b" yields two objects, those whose xmi.id is
    // "a" and "b". On writing, each object's ID is joined back with single spaces. The other
    // list-typed reference attributes below follow the same rule.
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
    // Kept as collapsed text, not parsed into a boolean, so any value survives a round trip apart
    // from whitespace changes. Interpreting it is left to the caller.
    @XmlAttribute(name = "computeLift")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String computeLift;
    @XmlAttribute(name = "positiveTargetCategory")
    @XmlIDREF
    protected List<Object> positiveTargetCategory;
    // Every child element goes into this one list in document order, and writing emits them back
    // in list order; each item's class picks its element name from this table. An object of any
    // other class cannot be written as one of these elements. Several entries share a name with an
    // attribute above: name, visibility, clientDependency, constraint, importer, namespace,
    // inputData, modelAssignment, inputModel, computeLift and positiveTargetCategory. The two
    // forms are stored apart, and nothing in this class merges them or checks one against the
    // other.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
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
	    @XmlElement(name = "CWMDM:MiningTestTask.computeLift", type = CWMDMMiningTestTaskComputeLift.class),
	    @XmlElement(name = "CWMDM:MiningTestTask.positiveTargetCategory", type = CWMDMMiningTestTaskPositiveTargetCategory.class),
	    @XmlElement(name = "CWMDM:ApproximationTestTask.testResult", type = CWMDMApproximationTestTaskTestResult.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiId() {
	// Null when the attribute was absent; otherwise the trimmed and collapsed text.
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
	// No uniqueness or format check is made here, even though the value must be unique within any
	// one document.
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
	// After reading, this is the resolved target object, or null when the attribute was absent.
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
	// The target is written through its ID field. An object whose ID is not also written in the
	// same document leaves a reference that readers of the output cannot resolve.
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
	// Tabs and line breaks set here are replaced by spaces when the value is read back from XML.
	// For example, "Task\tA" comes back as "Task A".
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
	// This value is trimmed and its whitespace runs are collapsed when read back. For example, " a
	// b " returns as "a b".
	this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the clientDependency
     * property.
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
     * Objects of the following type(s) are allowed in the list {@link Object}
     */
    public List<Object> getClientDependency() {
	// This getter never returns null. A null field is replaced by an empty list on the first call,
	// even a call made only to read, and that same list stays in the object. Changes made through
	// it are what gets written out. The other list getters below behave the same way.
	if (clientDependency == null) {
	    clientDependency = new ArrayList<Object>();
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
     * Objects of the following type(s) are allowed in the list {@link Object}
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
     * Objects of the following type(s) are allowed in the list {@link Object}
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
     * Objects of the following type(s) are allowed in the list {@link Object}
     */
    public List<Object> getNamespace() {
	// Holds referenced objects through their xmi.id values, not an XML namespace URI.
	if (namespace == null) {
	    namespace = new ArrayList<Object>();
	}
	return this.namespace;
    }

    /**
     * Gets the value of the inputData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the inputData property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getInputData() {
	if (inputData == null) {
	    inputData = new ArrayList<Object>();
	}
	return this.inputData;
    }

    /**
     * Gets the value of the modelAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the modelAssignment property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getModelAssignment() {
	if (modelAssignment == null) {
	    modelAssignment = new ArrayList<Object>();
	}
	return this.modelAssignment;
    }

    /**
     * Gets the value of the inputModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the inputModel property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getInputModel() {
	if (inputModel == null) {
	    inputModel = new ArrayList<Object>();
	}
	return this.inputModel;
    }

    /**
     * Gets the value of the computeLift property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getComputeLift() {
	return computeLift;
    }

    /**
     * Sets the value of the computeLift property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setComputeLift(String value) {
	// The value is collapsed on reading, like visibility, so surrounding and repeated whitespace
	// does not survive a round trip.
	this.computeLift = value;
    }

    /**
     * Gets the value of the positiveTargetCategory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * positiveTargetCategory property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPositiveTargetCategory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getPositiveTargetCategory() {
	if (positiveTargetCategory == null) {
	    positiveTargetCategory = new ArrayList<Object>();
	}
	return this.positiveTargetCategory;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMDMMiningTaskInputData } {@link CWMDMMiningTaskModelAssignment } {@link CWMDMMiningTaskInputModel } {@link CWMDMMiningTestTaskComputeLift }
     * {@link CWMDMMiningTestTaskPositiveTargetCategory } {@link CWMDMApproximationTestTaskTestResult }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult() {
	// Unlike the attribute lists, this one mixes the fourteen element classes listed on the field.
	// Callers must test each item's class before casting, and must keep items in the order they
	// should appear.
	if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult == null) {
	    xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult = new ArrayList<Object>();
	}
	// The same instance is returned on every call, so items added later to a list obtained earlier
	// still reach the output.
	return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMApproximationTestTaskTestResult;
    }
}
