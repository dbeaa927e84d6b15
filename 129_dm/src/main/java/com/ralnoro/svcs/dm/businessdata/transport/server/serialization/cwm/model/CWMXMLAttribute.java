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
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLAttributeDefaultKindOrCWMXMLAttributeElementType" })
@XmlRootElement(name = "CWMXML:Attribute")
public class CWMXMLAttribute {

	// Because access is FIELD, JAXB reads and writes these fields directly and never calls the
	// getters or setters below. Any field whose attribute or child is absent from the document
	// therefore stays null after unmarshalling. This id is the key that every @XmlIDREF in the
	// same document resolves against. Collapsing trims it and folds inner runs of whitespace to
	// one space on read, so " a1 " and "a1" match the same reference. Only one @XmlID field is
	// allowed per class.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// Normalizing replaces each tab, carriage return and line feed with a space on read. It keeps
	// leading, trailing and repeated spaces, and writes the value back unchanged.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// This is bound by reference, not by text. On read, JAXB replaces the id with the object in
	// the same document whose @XmlID matches it. On write, it emits that object's id, so the
	// referenced object must carry an @XmlID property.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	// The prefix is part of the name string itself, so the attribute in the document must be
	// spelled exactly this way, colon included. The same holds for every other prefixed attribute
	// and element name in this class.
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
	// A property can arrive either as this attribute or as a child element in the mixed list
	// below, here CWM:ModelElement.name. Both are bound and nothing in this class merges them, so
	// code reading the name has to check both places.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// An IDREF list maps to a single attribute holding whitespace-separated ids, and each id
	// resolves to its own object on read. When the attribute is absent, the field stays null until
	// the getter creates it.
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
	// This is collapsed like visibility, changeability, ordering, targetScope and defaultKind.
	// Stray whitespace around the token is removed on read, before any string comparison in
	// calling code.
	@XmlAttribute(name = "ownerScope")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String ownerScope;
	@XmlAttribute(name = "owner")
	@XmlIDREF
	protected List<Object> owner;
	@XmlAttribute(name = "changeability")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String changeability;
	@XmlAttribute(name = "ordering")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String ordering;
	@XmlAttribute(name = "targetScope")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String targetScope;
	// Both type and elementType are id lists here. The child elements CWM:StructuralFeature.type
	// and CWMXML:Attribute.elementType can carry the same information in element form, so both
	// forms may need checking.
	@XmlAttribute(name = "type")
	@XmlIDREF
	protected List<Object> type;
	@XmlAttribute(name = "defaultKind")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String defaultKind;
	@XmlAttribute(name = "elementType")
	@XmlIDREF
	protected List<Object> elementType;
	// Children keep their document order in this list. On read, each element name chooses the
	// class it becomes; on write, each object's class chooses the element name, so only instances
	// of the listed classes belong here. This field name is repeated verbatim in propOrder above,
	// and renaming one without the other makes JAXB context creation fail.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class),
			@XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class),
			@XmlElement(name = "CWM:StructuralFeature.changeability", type = CWMStructuralFeatureChangeability.class),
			@XmlElement(name = "CWM:StructuralFeature.multiplicity", type = CWMStructuralFeatureMultiplicity.class),
			@XmlElement(name = "CWM:StructuralFeature.ordering", type = CWMStructuralFeatureOrdering.class),
			@XmlElement(name = "CWM:StructuralFeature.targetScope", type = CWMStructuralFeatureTargetScope.class),
			@XmlElement(name = "CWM:StructuralFeature.type", type = CWMStructuralFeatureType.class),
			@XmlElement(name = "CWM:Attribute.initialValue", type = CWMAttributeInitialValue.class),
			@XmlElement(name = "CWMXML:Attribute.defaultKind", type = CWMXMLAttributeDefaultKind.class),
			@XmlElement(name = "CWMXML:Attribute.elementType", type = CWMXMLAttributeElementType.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLAttributeDefaultKindOrCWMXMLAttributeElementType;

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
		// Other objects that reference this one by IDREF write whatever id is set here at marshal
		// time. Changing it after references exist changes what they emit.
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
		// This expects the referenced object itself, not its id string. That object's @XmlID value
		// is what gets written.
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
		// The list is created lazily because unmarshalling sets the field only when the attribute
		// is present. The getter therefore never returns null, and callers add through the
		// returned live list. The other list getters below follow the same rule.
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
	 * Gets the value of the ownerScope property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOwnerScope() {
		return ownerScope;
	}

	/**
	 * Sets the value of the ownerScope property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOwnerScope(String value) {
		this.ownerScope = value;
	}

	/**
	 * Gets the value of the owner property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the owner property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOwner().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getOwner() {
		if (owner == null) {
			owner = new ArrayList<Object>();
		}
		return this.owner;
	}

	/**
	 * Gets the value of the changeability property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getChangeability() {
		return changeability;
	}

	/**
	 * Sets the value of the changeability property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setChangeability(String value) {
		this.changeability = value;
	}

	/**
	 * Gets the value of the ordering property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrdering() {
		return ordering;
	}

	/**
	 * Sets the value of the ordering property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrdering(String value) {
		this.ordering = value;
	}

	/**
	 * Gets the value of the targetScope property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTargetScope() {
		return targetScope;
	}

	/**
	 * Sets the value of the targetScope property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTargetScope(String value) {
		this.targetScope = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the type property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getType() {
		// Once created, the list is empty rather than null. Each entry is the referenced object,
		// and its @XmlID is what appears in the attribute on write.
		if (type == null) {
			type = new ArrayList<Object>();
		}
		return this.type;
	}

	/**
	 * Gets the value of the defaultKind property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefaultKind() {
		return defaultKind;
	}

	/**
	 * Sets the value of the defaultKind property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefaultKind(String value) {
		this.defaultKind = value;
	}

	/**
	 * Gets the value of the elementType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the elementType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getElementType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getElementType() {
		if (elementType == null) {
			elementType = new ArrayList<Object>();
		}
		return this.elementType;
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
	 * {@link CWMXMLAttributeElementType } {@link CWMStructuralFeatureType }
	 * {@link CWMModelElementConstraint } {@link XMIExtension }
	 * {@link CWMStructuralFeatureTargetScope }
	 * {@link CWMModelElementVisibility } {@link CWMXMLAttributeDefaultKind }
	 * {@link CWMAttributeInitialValue } {@link CWMFeatureOwnerScope }
	 * {@link CWMStructuralFeatureChangeability } {@link CWMModelElementName }
	 * {@link CWMModelElementImporter } {@link CWMModelElementNamespace }
	 * {@link CWMStructuralFeatureOrdering } {@link CWMModelElementTaggedValue }
	 * {@link CWMModelElementClientDependency } {@link CWMFeatureOwner }
	 * {@link CWMStructuralFeatureMultiplicity }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLAttributeDefaultKindOrCWMXMLAttributeElementType() {
		// The field stays null when the element has no recognised children. It is first created
		// here, and the same live list is returned on every later call.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLAttributeDefaultKindOrCWMXMLAttributeElementType == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLAttributeDefaultKindOrCWMXMLAttributeElementType = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLAttributeDefaultKindOrCWMXMLAttributeElementType;
	}

}
