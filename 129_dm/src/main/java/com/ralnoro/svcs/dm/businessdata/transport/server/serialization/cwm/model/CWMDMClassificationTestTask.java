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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependency"
		+ "OrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTask"
		+ "InputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPo"
		+ "sitiveTargetCategoryOrCWMDMClassificationTestTaskTestResult" })
@XmlRootElement(name = "CWMDM:ClassificationTestTask")
public class CWMDMClassificationTestTask {

	// This value is the key that xmi.idref and the IDREF list attributes of other objects are
	// matched against, so it should be unique within one document. JAXB allows only one @XmlID
	// field per class. On read, the collapsing adapter trims the value and folds runs of inner
	// whitespace into one space, so " t1  x " is stored as "t1 x". On write, the value goes out
	// unchanged.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// On read, the normalizing adapter only turns each tab, carriage return and line feed into a
	// space. Unlike the collapsing adapter, it keeps leading, trailing and repeated spaces, so
	// "a\tb " is stored as "a b ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// This field holds the referenced object itself, not its id text. On read, JAXB replaces the
	// id with the object whose @XmlID matches it. On write, it emits that object's id, so the
	// target needs its own id set.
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
	// The name attribute and the CWM:ModelElement.name child element in the mixed list below both
	// carry a name. This class keeps the two apart and never copies one into the other. The same
	// holds for visibility, clientDependency, constraint, importer, namespace, inputData,
	// modelAssignment, inputModel, computeLift and positiveTargetCategory.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	// The value is stored as a collapsed string with no check against a fixed set of values, so
	// any token read is kept as is.
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// As an IDREF list, this attribute is one whitespace-separated string of ids. For example,
	// clientDependency="d1 d2" reads as two objects, in that order. Every object put in the list
	// must carry an @XmlID value before writing. The same rules apply to the other List<Object>
	// attributes below.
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
	// The value is kept as a collapsed string rather than parsed, so any token survives a read and
	// write. For example, " true " becomes "true".
	@XmlAttribute(name = "computeLift")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String computeLift;
	// This is an IDREF list like clientDependency. Each entry is the referenced object, and it is
	// written back as that object's id.
	@XmlAttribute(name = "positiveTargetCategory")
	@XmlIDREF
	protected List<Object> positiveTargetCategory;
	// Child elements of all fourteen kinds share this one list, interleaved in document order. The
	// element name picks the class on read, and the object's class picks the element name on
	// write. An object of any other class therefore has no element name to be written under. The
	// field name must stay identical to the string in propOrder on the class, or building the JAXB
	// context fails.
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
			@XmlElement(name = "CWMDM:ClassificationTestTask.testResult", type = CWMDMClassificationTestTaskTestResult.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult;

	/**
	 * Gets the value of the xmiId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiId() {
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
		// Objects that refer to this one hold the object, not the text, so they emit whatever id
		// is set here at write time. Null removes the attribute from the output.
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
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the clientDependency property.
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
		// The list is created on first call, so callers never get null. Even a read-only call
		// leaves an empty list in place. Until then, the field is null unless unmarshalling filled
		// it.
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	/**
	 * Gets the value of the constraint property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the constraint property.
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
		// The list is created lazily, in the same way as in getClientDependency.
		if (constraint == null) {
			constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}

	/**
	 * Gets the value of the importer property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the importer property.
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
		// The list is created lazily, in the same way as in getClientDependency.
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	/**
	 * Gets the value of the namespace property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the namespace property.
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
		// The list is created lazily, in the same way as in getClientDependency.
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the inputData property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the inputData property.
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
		// The list is created lazily. Entries are the referenced objects, not their ids.
		if (inputData == null) {
			inputData = new ArrayList<Object>();
		}
		return this.inputData;
	}

	/**
	 * Gets the value of the modelAssignment property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the modelAssignment property.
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
		// The list is created lazily. Entries are the referenced objects, not their ids.
		if (modelAssignment == null) {
			modelAssignment = new ArrayList<Object>();
		}
		return this.modelAssignment;
	}

	/**
	 * Gets the value of the inputModel property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the inputModel property.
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
		// The list is created lazily. Entries are the referenced objects, not their ids.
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
		// Null removes the attribute from the output. A CWMDM:MiningTestTask.computeLift child in
		// the mixed list is not affected.
		this.computeLift = value;
	}

	/**
	 * Gets the value of the positiveTargetCategory property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the positiveTargetCategory property.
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
		// The list is created lazily. Entries are the referenced objects, not their ids.
		if (positiveTargetCategory == null) {
			positiveTargetCategory = new ArrayList<Object>();
		}
		return this.positiveTargetCategory;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrC
	 * WMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMinin
	 * gTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMin
	 * ingTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstr
	 * aintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWM
	 * DMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositive
	 * TargetCategoryOrCWMDMClassificationTestTaskTestResult property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult()
	 * .add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName }
	 * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint }
	 * {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
	 * {@link CWMDMMiningTaskInputData } {@link CWMDMMiningTaskModelAssignment } {@link CWMDMMiningTaskInputModel }
	 * {@link CWMDMMiningTestTaskComputeLift } {@link CWMDMMiningTestTaskPositiveTargetCategory }
	 * {@link CWMDMClassificationTestTaskTestResult }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult() {
		// The list is created lazily, so callers never get null. Because it is the live list, its
		// order is the order in which the children are written, and inserting in the middle
		// changes the output order.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategoryOrCWMDMClassificationTestTaskTestResult;
	}

}
