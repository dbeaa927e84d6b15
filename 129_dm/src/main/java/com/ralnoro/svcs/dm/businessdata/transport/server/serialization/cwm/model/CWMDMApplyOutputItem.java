/*
 * Maps one XML element named "CWMDM:ApplyOutputItem" to and from Java through JAXB. Identity, link
 * and scalar feature values are held as XML attributes, while all child elements go into a single
 * ordered list whose entry classes are fixed by the element names. Because access is by field,
 * JAXB reads and writes the fields directly and bypasses the accessors. The accessors are for
 * application code: the scalar fields have plain get/set pairs, and each list getter creates its
 * list on first call and hands back that same live list for callers to fill.
 */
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
 * FIELD access makes JAXB bind every non-static, non-transient field, whether or not it is
 * annotated. Accessor logic such as the lazy list creation therefore never runs during marshalling
 * or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType"
})
@XmlRootElement(name = "CWMDM:ApplyOutputItem")
public class CWMDMApplyOutputItem {

	// CollapsedStringAdapter trims the value and shrinks inner whitespace runs to one space, so "
	// a1  " is stored as "a1". As the @XmlID property, this value is the key that the IDREF
	// attributes in the same document resolve against.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// NormalizedStringAdapter turns each tab, carriage return and line feed into a space but keeps
	// runs and ends. For example, "x\ty" becomes "x y".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// On unmarshal JAXB swaps the id text for the object in the same document whose @XmlID has
	// that value. On marshal it writes that object's id back. Any object set here must therefore
	// have an @XmlID property.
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
	// A List under @XmlIDREF on an attribute is read as a whitespace-separated id list. For
	// example, clientDependency="d1 d2" yields two entries, each resolved to the object with that
	// id.
	@XmlAttribute(name = "clientDependency")
	@XmlIDREF
	protected List<Object> clientDependency;
	// Follows the same id-list rule as clientDependency, with each token resolved to one
	// referenced object.
	@XmlAttribute(name = "constraint")
	@XmlIDREF
	protected List<Object> constraint;
	@XmlAttribute(name = "importer")
	@XmlIDREF
	protected List<Object> importer;
	@XmlAttribute(name = "namespace")
	@XmlIDREF
	protected List<Object> namespace;
	@XmlAttribute(name = "ownerScope")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String ownerScope;
	// Owner references are written as one space-separated id attribute, just as the other IDREF
	// lists are.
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
	// The type attribute likewise holds ids of referenced objects, not type names.
	@XmlAttribute(name = "type")
	@XmlIDREF
	protected List<Object> type;
	// displayName is normalized and not collapsed, so repeated spaces inside it survive.
	@XmlAttribute(name = "displayName")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String displayName;
	@XmlAttribute(name = "attributeType")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String attributeType;
	// One list holds every allowed child element, mixed, in document order. On read, the element
	// name picks the Java class; on write, the entry's class picks the element name. An entry
	// whose class is not listed here cannot be marshalled. Repeated elements add repeated entries.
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
			@XmlElement(name = "CWMDM:MiningAttribute.displayName", type = CWMDMMiningAttributeDisplayName.class),
			@XmlElement(name = "CWMDM:MiningAttribute.attributeType", type = CWMDMMiningAttributeAttributeType.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType;

	// Returns the id after the adapter has collapsed it, not the raw attribute text.
	public String getXmiId() {
		return this.xmiId;
	}

	public void setXmiId(String value) {
		this.xmiId = value;
	}

	public String getXmiLabel() {
		return this.xmiLabel;
	}

	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	public String getXmiUuid() {
		return this.xmiUuid;
	}

	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	public String getHref() {
		return this.href;
	}

	public void setHref(String value) {
		this.href = value;
	}

	// The result is the resolved target object, not its id string.
	public Object getXmiIdref() {
		return this.xmiIdref;
	}

	// Holds an object reference, which JAXB writes out as that object's @XmlID value when
	// marshalling.
	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}

	public String getXmlLink() {
		return this.xmlLink;
	}

	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	public String getXlinkInline() {
		return this.xlinkInline;
	}

	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	public String getXlinkActuate() {
		return this.xlinkActuate;
	}

	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	public String getXlinkContentRole() {
		return this.xlinkContentRole;
	}

	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	public String getXlinkTitle() {
		return this.xlinkTitle;
	}

	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	public String getXlinkShow() {
		return this.xlinkShow;
	}

	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	public String getXlinkBehavior() {
		return this.xlinkBehavior;
	}

	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getVisibility() {
		return this.visibility;
	}

	public void setVisibility(String value) {
		this.visibility = value;
	}

	// Creates an empty list on first call and stores it, so the result is never null. Changes to
	// the returned list are changes to this object. With no setter, callers replace contents
	// through clear and add.
	public List<Object> getClientDependency() {
		if (this.clientDependency == null) {
			this.clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	// Lazily created and live in the same way as getClientDependency. Entries must be objects that
	// have an @XmlID.
	public List<Object> getConstraint() {
		if (this.constraint == null) {
			this.constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}

	// Same lazy, live-list rule. An empty list means no importer references are set.
	public List<Object> getImporter() {
		if (this.importer == null) {
			this.importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	// Same lazy, live-list rule as the other IDREF lists.
	public List<Object> getNamespace() {
		if (this.namespace == null) {
			this.namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	public String getOwnerScope() {
		return this.ownerScope;
	}

	public void setOwnerScope(String value) {
		this.ownerScope = value;
	}

	// Same lazy creation. Added owners are written out by their ids on marshal.
	public List<Object> getOwner() {
		if (this.owner == null) {
			this.owner = new ArrayList<Object>();
		}
		return this.owner;
	}

	public String getChangeability() {
		return this.changeability;
	}

	public void setChangeability(String value) {
		this.changeability = value;
	}

	public String getOrdering() {
		return this.ordering;
	}

	public void setOrdering(String value) {
		this.ordering = value;
	}

	public String getTargetScope() {
		return this.targetScope;
	}

	public void setTargetScope(String value) {
		this.targetScope = value;
	}

	// Same lazy, live-list rule. Each entry is a referenced object, written out by its id.
	public List<Object> getType() {
		if (this.type == null) {
			this.type = new ArrayList<Object>();
		}
		return this.type;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String value) {
		this.displayName = value;
	}

	public String getAttributeType() {
		return this.attributeType;
	}

	public void setAttributeType(String value) {
		this.attributeType = value;
	}

	// Returns the shared child-element list, created empty on first call. Entries added here must
	// be instances of the classes listed on the field. The list's order is the order in which the
	// child elements are written.
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType() {
		if (this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType == null) {
			this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType;
	}
}
