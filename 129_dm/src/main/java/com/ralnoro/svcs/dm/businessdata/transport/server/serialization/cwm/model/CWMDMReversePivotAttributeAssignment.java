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
 * XMI representation of CWMDM Transformation ReversePivotAttributeAssignment.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMReversePivotAttributeAssignmentSelectorAttributeOrCWMDMReversePivotAttributeAssignmentAttributeSelectionFunctionOrCWMDMReversePivotAttributeAssignmentValueSelectionFunction" })
@XmlRootElement(name = "CWMDM:ReversePivotAttributeAssignment")
public class CWMDMReversePivotAttributeAssignment {

	// Because access is by field, JAXB sets and reads these fields directly and never calls the
	// getters or setters. A field stays null when its attribute or element is absent from the
	// input. xmi.id is the key that every IDREF property in the same document resolves against, so
	// it must be unique within one document. The collapsed adapter trims the value and squeezes
	// runs of inner whitespace, so "  a1   b " is read as "a1 b".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;

	// The normalized adapter turns each tab, carriage return and line feed into a space but
	// neither trims nor merges spaces. For example, "x\ty " is read as "x y ", unlike the
	// collapsed fields.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// After unmarshalling, this holds the object whose xmi.id equals the attribute text, not the
	// text itself. When marshalling, the referenced object must carry an XmlID property, because
	// that ID is what gets written.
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
	// The name and visibility attributes overlap the CWM:ModelElement.name and
	// CWM:ModelElement.visibility child elements in the mixed list below. XMI allows either form,
	// and this class keeps no link between them, so a reader may need to check both.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// Each IDREF list is written as one attribute holding space-separated IDs. For example,
	// clientDependency="a1 b2" resolves to two objects, in that order. Every entry must be an
	// object with an XmlID property so its ID can be written back.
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
	@XmlAttribute(name = "orderIdAttribute")
	@XmlIDREF
	protected List<Object> orderIdAttribute;
	@XmlAttribute(name = "logicalAttribute")
	@XmlIDREF
	protected List<Object> logicalAttribute;
	// This attribute holds references by ID. The
	// CWMDM:ReversePivotAttributeAssignment.selectorAttribute child element in the mixed list
	// instead holds the CWM:Attribute objects inline. Both may appear, and nothing here merges
	// them.
	@XmlAttribute(name = "selectorAttribute")
	@XmlIDREF
	protected List<Object> selectorAttribute;
	// The two selection functions exist both as plain attribute strings here and as child elements
	// carrying xmi.value in the mixed list. Setting one form does not update the other.
	@XmlAttribute(name = "attributeSelectionFunction")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String attributeSelectionFunction;
	@XmlAttribute(name = "valueSelectionFunction")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String valueSelectionFunction;
	// Child elements of every listed kind share this one list, kept in document order. The class
	// of each entry decides which element name is written for it. This field name must match the
	// single propOrder entry in the type annotation exactly, or creating the JAXB context fails.
	@XmlElements({
			@XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWMDM:AttributeAssignment.orderIdAttribute", type = CWMDMAttributeAssignmentOrderIdAttribute.class),
			@XmlElement(name = "CWMDM:AttributeAssignment.logicalAttribute", type = CWMDMAttributeAssignmentLogicalAttribute.class),
			@XmlElement(name = "CWMDM:ReversePivotAttributeAssignment.selectorAttribute", type = CWMDMReversePivotAttributeAssignmentSelectorAttribute.class),
			@XmlElement(name = "CWMDM:ReversePivotAttributeAssignment.attributeSelectionFunction", type = CWMDMReversePivotAttributeAssignmentAttributeSelectionFunction.class),
			@XmlElement(name = "CWMDM:ReversePivotAttributeAssignment.valueSelectionFunction", type = CWMDMReversePivotAttributeAssignmentValueSelectionFunction.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMReversePivotAttributeAssignmentSelectorAttributeOrCWMDMReversePivotAttributeAssignmentAttributeSelectionFunctionOrCWMDMReversePivotAttributeAssignmentValueSelectionFunction;

	/**
	 * Gets the value of the xmiId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmiId() {
		return xmiId;
	}

	/**
	 * Sets the value of the xmiId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiId(String value) {
		this.xmiId = value;
	}

	/**
	 * Gets the value of the xmiLabel property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}

	/**
	 * Sets the value of the xmiLabel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	/**
	 * Gets the value of the xmiUuid property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}

	/**
	 * Sets the value of the xmiUuid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	/**
	 * Gets the value of the href property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setHref(String value) {
		this.href = value;
	}

	/**
	 * Gets the value of the xmiIdref property.
	 * 
	 * @return possible object is {@link Object }
	 */
	public Object getXmiIdref() {
		return xmiIdref;
	}

	/**
	 * Sets the value of the xmiIdref property.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 */
	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}

	/**
	 * Gets the value of the xmlLink property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmlLink() {
		return xmlLink;
	}

	/**
	 * Sets the value of the xmlLink property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	/**
	 * Gets the value of the xlinkInline property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}

	/**
	 * Sets the value of the xlinkInline property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	/**
	 * Gets the value of the xlinkActuate property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}

	/**
	 * Sets the value of the xlinkActuate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	/**
	 * Gets the value of the xlinkContentRole property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	/**
	 * Sets the value of the xlinkContentRole property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	/**
	 * Gets the value of the xlinkTitle property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}

	/**
	 * Sets the value of the xlinkTitle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	/**
	 * Gets the value of the xlinkShow property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}

	/**
	 * Sets the value of the xlinkShow property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	/**
	 * Gets the value of the xlinkBehavior property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	/**
	 * Sets the value of the xlinkBehavior property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the visibility property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getVisibility() {
		return visibility;
	}

	/**
	 * Sets the value of the visibility property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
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
		// The list is created on first call, so this getter never returns null. The field itself
		// can still be null on a freshly unmarshalled object that had no such attribute. After
		// this call, a missing attribute and an empty one look the same.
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
		// Same lazy creation as the other list getters: the result is never null, and the list
		// returned is the one that will be marshalled.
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
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the orderIdAttribute property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the orderIdAttribute property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOrderIdAttribute().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getOrderIdAttribute() {
		// Entries must be objects with an XmlID property, because they are written out as their
		// IDs.
		if (orderIdAttribute == null) {
			orderIdAttribute = new ArrayList<Object>();
		}
		return this.orderIdAttribute;
	}

	/**
	 * Gets the value of the logicalAttribute property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the logicalAttribute property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLogicalAttribute().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getLogicalAttribute() {
		if (logicalAttribute == null) {
			logicalAttribute = new ArrayList<Object>();
		}
		return this.logicalAttribute;
	}

	/**
	 * Gets the value of the selectorAttribute property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the selectorAttribute property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSelectorAttribute().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getSelectorAttribute() {
		// The list is created on first use; entries are referenced objects rather than ID strings.
		if (selectorAttribute == null) {
			selectorAttribute = new ArrayList<Object>();
		}
		return this.selectorAttribute;
	}

	/**
	 * Gets the value of the attributeSelectionFunction property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getAttributeSelectionFunction() {
		return attributeSelectionFunction;
	}

	/**
	 * Sets the value of the attributeSelectionFunction property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setAttributeSelectionFunction(String value) {
		this.attributeSelectionFunction = value;
	}

	/**
	 * Gets the value of the valueSelectionFunction property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getValueSelectionFunction() {
		return valueSelectionFunction;
	}

	/**
	 * Sets the value of the valueSelectionFunction property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setValueSelectionFunction(String value) {
		this.valueSelectionFunction = value;
	}

	/**
	 * Gets the value of the mixed child element list.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for this property.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMDMReversePivotAttributeAssignmentValueSelectionFunction }
	 * {@link CWMModelElementVisibility } {@link CWMDMAttributeAssignmentOrderIdAttribute }
	 * {@link CWMModelElementName } {@link CWMDMReversePivotAttributeAssignmentAttributeSelectionFunction
	 * } {@link CWMDMReversePivotAttributeAssignmentSelectorAttribute }
	 * {@link CWMModelElementNamespace } {@link XMIExtension }
	 * {@link CWMModelElementImporter } {@link CWMModelElementTaggedValue }
	 * {@link CWMModelElementClientDependency } {@link CWMDMAttributeAssignmentLogicalAttribute }
	 * {@link CWMModelElementConstraint }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMReversePivotAttributeAssignmentSelectorAttributeOrCWMDMReversePivotAttributeAssignmentAttributeSelectionFunctionOrCWMDMReversePivotAttributeAssignmentValueSelectionFunction() {
		// The list is created on first call, so the result is never null. Entries are of unrelated
		// types, so check each one with instanceof before casting. Adding an object of a type not
		// mapped in the XmlElements annotation leaves it without an element name to be written
		// under.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMReversePivotAttributeAssignmentSelectorAttributeOrCWMDMReversePivotAttributeAssignmentAttributeSelectionFunctionOrCWMDMReversePivotAttributeAssignmentValueSelectionFunction == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMReversePivotAttributeAssignmentSelectorAttributeOrCWMDMReversePivotAttributeAssignmentAttributeSelectionFunctionOrCWMDMReversePivotAttributeAssignmentValueSelectionFunction = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMReversePivotAttributeAssignmentSelectorAttributeOrCWMDMReversePivotAttributeAssignmentAttributeSelectionFunctionOrCWMDMReversePivotAttributeAssignmentValueSelectionFunction;
	}

}
