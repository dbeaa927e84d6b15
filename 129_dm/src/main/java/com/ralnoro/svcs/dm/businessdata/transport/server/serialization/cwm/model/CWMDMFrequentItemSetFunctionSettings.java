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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize"})
@XmlRootElement(name = "CWMDM:FrequentItemSetFunctionSettings")
public class CWMDMFrequentItemSetFunctionSettings {

	// The value is the key that xmi.idref and the IDREF list attributes of other elements resolve
	// against, so it must be unique within one document. CollapsedStringAdapter trims both ends
	// and reduces each inner run of whitespace to one space, so " fs  1 " is stored as "fs 1".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// NormalizedStringAdapter turns each tab, carriage return and line feed into a space but
	// neither trims nor merges spaces: the text a, tab, b, space is kept as "a b " with its
	// trailing space. The other NormalizedStringAdapter attributes below behave the same way.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// On unmarshalling, JAXB replaces the id text with the object whose @XmlID value matches it.
	// On marshalling, it writes that object's id back out. Whatever is set here therefore needs an
	// @XmlID property holding a value for the reference to be written.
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
	// name and visibility can also arrive as CWM:ModelElement.name and CWM:ModelElement.visibility
	// child elements in the element list. An instance may hold both forms, and this field is never
	// filled from the element.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// An IDREF list attribute holds whitespace-separated ids. clientDependency="d1 d2" unmarshals
	// to two resolved objects in that order, and marshalling writes their ids separated by spaces.
	// constraint, importer, namespace, algorithmSettings, logicalData and exclusion work the same
	// way.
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
	@XmlAttribute(name = "algorithmSettings")
	@XmlIDREF
	protected List<Object> algorithmSettings;
	// Kept as raw text, because nothing in this class parses or range-checks it. A non-numeric
	// value such as "ten" unmarshals without error and fails only where a caller converts it.
	// minimumSupport and maximumSetSize are stored the same way.
	@XmlAttribute(name = "desiredExecutionTimeInMinutes")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String desiredExecutionTimeInMinutes;
	@XmlAttribute(name = "logicalData")
	@XmlIDREF
	protected List<Object> logicalData;
	@XmlAttribute(name = "minimumSupport")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String minimumSupport;
	@XmlAttribute(name = "exclusion")
	@XmlIDREF
	protected List<Object> exclusion;
	// No bound is enforced here: zero or negative text unmarshals as given, and an absent
	// attribute leaves the field null.
	@XmlAttribute(name = "maximumSetSize")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String maximumSetSize;
	// All child elements go into this one list in document order, and marshalling writes them back
	// in list order, so reordering the list reorders the output. The runtime class of each entry
	// selects its element name, and an entry of a type not listed here has no name to be written
	// under. Most of these elements repeat an attribute field above, such as minimumSupport or
	// exclusion. The two forms are stored separately and nothing in this class merges them.
	// taggedValue and attributeUsageSet exist only as elements.
	@XmlElements({@XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWMDM:MiningFunctionSettings.algorithmSettings", type = CWMDMMiningFunctionSettingsAlgorithmSettings.class),
			@XmlElement(name = "CWMDM:MiningFunctionSettings.desiredExecutionTimeInMinutes", type = CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes.class),
			@XmlElement(name = "CWMDM:MiningFunctionSettings.attributeUsageSet", type = CWMDMMiningFunctionSettingsAttributeUsageSet.class),
			@XmlElement(name = "CWMDM:MiningFunctionSettings.logicalData", type = CWMDMMiningFunctionSettingsLogicalData.class),
			@XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings.minimumSupport", type = CWMDMFrequentItemSetFunctionSettingsMinimumSupport.class),
			@XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings.exclusion", type = CWMDMFrequentItemSetFunctionSettingsExclusion.class),
			@XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings.maximumSetSize", type = CWMDMFrequentItemSetFunctionSettingsMaximumSetSize.class)})
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize;

	/**
	 * Gets the value of the xmiId property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiId() {
		return xmiId;
	}

	/**
	 * Sets the value of the xmiId property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXmiId(String value) {
		// Objects that reference this one through an IDREF hold the object itself, not the id
		// text. They pick up a changed id the next time they are marshalled.
		this.xmiId = value;
	}

	/**
	 * Gets the value of the xmiLabel property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}

	/**
	 * Sets the value of the xmiLabel property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	/**
	 * Gets the value of the xmiUuid property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}

	/**
	 * Sets the value of the xmiUuid property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	/**
	 * Gets the value of the href property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setHref(String value) {
		this.href = value;
	}

	/**
	 * Gets the value of the xmiIdref property.
	 *
	 * @return possible object is
	 * {@link Object }
	 */
	public Object getXmiIdref() {
		return xmiIdref;
	}

	/**
	 * Sets the value of the xmiIdref property.
	 *
	 * @param value allowed object is
	 *              {@link Object }
	 */
	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}

	/**
	 * Gets the value of the xmlLink property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmlLink() {
		return xmlLink;
	}

	/**
	 * Sets the value of the xmlLink property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	/**
	 * Gets the value of the xlinkInline property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}

	/**
	 * Sets the value of the xlinkInline property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	/**
	 * Gets the value of the xlinkActuate property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}

	/**
	 * Sets the value of the xlinkActuate property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	/**
	 * Gets the value of the xlinkContentRole property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	/**
	 * Sets the value of the xlinkContentRole property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	/**
	 * Gets the value of the xlinkTitle property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}

	/**
	 * Sets the value of the xlinkTitle property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	/**
	 * Gets the value of the xlinkShow property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}

	/**
	 * Sets the value of the xlinkShow property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	/**
	 * Gets the value of the xlinkBehavior property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	/**
	 * Sets the value of the xlinkBehavior property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the visibility property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getVisibility() {
		return visibility;
	}

	/**
	 * Sets the value of the visibility property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setVisibility(String value) {
		this.visibility = value;
	}

	/**
	 * Gets the value of the clientDependency property.
	 */
	public List<Object> getClientDependency() {
		// The list is created on the first call, so callers never see null and add to the returned
		// list directly, since there is no setter. With field access JAXB fills the field itself
		// and does not go through this method. An object whose getter was never called still holds
		// null in the field.
		if (clientDependency == null) {
			clientDependency = new ArrayList<>();
		}
		return this.clientDependency;
	}

	/**
	 * Gets the value of the constraint property.
	 */
	public List<Object> getConstraint() {
		// Lazy creation works as in getClientDependency, so repeated calls return the same list
		// instance.
		if (constraint == null) {
			constraint = new ArrayList<>();
		}
		return this.constraint;
	}

	/**
	 * Gets the value of the importer property.
	 */
	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<>();
		}
		return this.importer;
	}

	/**
	 * Gets the value of the namespace property.
	 */
	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the algorithmSettings property.
	 */
	public List<Object> getAlgorithmSettings() {
		if (algorithmSettings == null) {
			algorithmSettings = new ArrayList<>();
		}
		return this.algorithmSettings;
	}

	/**
	 * Gets the value of the desiredExecutionTimeInMinutes property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getDesiredExecutionTimeInMinutes() {
		return desiredExecutionTimeInMinutes;
	}

	/**
	 * Sets the value of the desiredExecutionTimeInMinutes property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDesiredExecutionTimeInMinutes(String value) {
		this.desiredExecutionTimeInMinutes = value;
	}

	/**
	 * Gets the value of the logicalData property.
	 */
	public List<Object> getLogicalData() {
		if (logicalData == null) {
			logicalData = new ArrayList<>();
		}
		return this.logicalData;
	}

	/**
	 * Gets the value of the minimumSupport property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getMinimumSupport() {
		return minimumSupport;
	}

	/**
	 * Sets the value of the minimumSupport property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setMinimumSupport(String value) {
		this.minimumSupport = value;
	}

	/**
	 * Gets the value of the exclusion property.
	 */
	public List<Object> getExclusion() {
		if (exclusion == null) {
			exclusion = new ArrayList<>();
		}
		return this.exclusion;
	}

	/**
	 * Gets the value of the maximumSetSize property.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getMaximumSetSize() {
		return maximumSetSize;
	}

	/**
	 * Sets the value of the maximumSetSize property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setMaximumSetSize(String value) {
		this.maximumSetSize = value;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize().add(newItem);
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
	 * {@link CWMDMMiningFunctionSettingsAlgorithmSettings }
	 * {@link CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes }
	 * {@link CWMDMMiningFunctionSettingsAttributeUsageSet }
	 * {@link CWMDMMiningFunctionSettingsLogicalData }
	 * {@link CWMDMFrequentItemSetFunctionSettingsMinimumSupport }
	 * {@link CWMDMFrequentItemSetFunctionSettingsExclusion }
	 * {@link CWMDMFrequentItemSetFunctionSettingsMaximumSetSize }
	 *
	 *
	 * @return the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize property.
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize() {
		// The list is created empty on the first call. An empty list marshals to no child
		// elements.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize = new ArrayList<>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSize;
	}

}
