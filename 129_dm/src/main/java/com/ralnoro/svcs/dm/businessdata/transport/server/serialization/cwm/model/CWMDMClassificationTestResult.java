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
		"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy"
})
@XmlRootElement(name = "CWMDM:ClassificationTestResult")
public class CWMDMClassificationTestResult {

	// This is the only @XmlID in the class, and the IDREF attributes in this model point at its
	// collapsed value, so it must be unique within one document. IDREF fields hold object
	// references, so changing this id changes what every referrer writes on the next marshal.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	// Normalized, not collapsed: "a\tb" reads as "a b", but surrounding spaces are kept and are
	// not trimmed away.
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// JAXB resolves this against the @XmlID values in the same document, so it holds the
	// referenced object rather than the id text. When marshalling, the target object must itself
	// have an @XmlID property, because that id is what gets written here.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// Collapsed values lose leading and trailing whitespace, and inner runs shrink to one space,
	// so "  new  window " reads as "new window". Normalized fields such as href only turn each
	// tab, CR or LF into a space, so the length stays the same.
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
	// This is one attribute holding space-separated ids, each resolved to its target object. For
	// example, clientDependency="a1 a2" yields a list of two objects. The same rule applies to
	// constraint, importer and namespace.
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
	// This is kept as raw text with no numeric parsing, so a malformed count or accuracy reaches
	// callers unchanged. The same values can also arrive as child elements in the list below, and
	// nothing here reconciles the two forms.
	@XmlAttribute(name = "numberOfTestRecords")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String numberOfTestRecords;
	@XmlAttribute(name = "accuracy")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String accuracy;
	// One list keeps every child element in document order. Each entry's runtime class chooses its
	// element name on output, so adding an object of a type not listed here fails when marshalled.
	// propOrder names only this list, so it does not order the attributes.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWMDM:MiningTestResult.numberOfTestRecords", type = CWMDMMiningTestResultNumberOfTestRecords.class),
			@XmlElement(name = "CWMDM:MiningTestResult.liftAnalysis", type = CWMDMMiningTestResultLiftAnalysis.class),
			@XmlElement(name = "CWMDM:ClassificationTestResult.confusionMatrix", type = CWMDMClassificationTestResultConfusionMatrix.class),
			@XmlElement(name = "CWMDM:ClassificationTestResult.accuracy", type = CWMDMClassificationTestResultAccuracy.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy;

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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getClientDependency() {
		// The list is created on first access, so callers never see null. With field access JAXB
		// writes the field directly and leaves it null when the attribute is absent. Read it
		// through this getter rather than the field. The returned list is live, so changes to it
		// reach the next marshal.
		if (clientDependency == null) {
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getConstraint() {
		// Lazy creation works as in getClientDependency, and the returned list is the stored one,
		// not a copy.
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getImporter() {
		// Lazy creation works as in getClientDependency, and the returned list is the stored one,
		// not a copy.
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getNamespace() {
		// Lazy creation works as in getClientDependency, and the returned list is the stored one,
		// not a copy.
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the numberOfTestRecords property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumberOfTestRecords() {
		return numberOfTestRecords;
	}

	/**
	 * Sets the value of the numberOfTestRecords property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumberOfTestRecords(String value) {
		this.numberOfTestRecords = value;
	}

	/**
	 * Gets the value of the accuracy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccuracy() {
		return accuracy;
	}

	/**
	 * Sets the value of the accuracy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccuracy(String value) {
		this.accuracy = value;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy
	 * property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the
	 * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy()
	 * 		.add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XMIExtension } {@link CWMDMClassificationTestResultAccuracy }
	 * {@link CWMDMClassificationTestResultConfusionMatrix }
	 * {@link CWMDMMiningTestResultLiftAnalysis }
	 * {@link CWMDMMiningTestResultNumberOfTestRecords }
	 * {@link CWMModelElementName } {@link CWMModelElementClientDependency }
	 * {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
	 * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
	 * {@link CWMModelElementVisibility }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy() {
		// The same rule applies to the element list: this getter never returns null, and entries
		// added to the returned list are written on the next marshal in list order.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMClassificationTestResultConfusionMatrixOrCWMDMClassificationTestResultAccuracy;
	}

}
