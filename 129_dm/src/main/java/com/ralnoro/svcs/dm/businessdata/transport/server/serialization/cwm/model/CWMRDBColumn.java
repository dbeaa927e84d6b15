/*
 * Maps one CWMRDB:Column element of an XMI document to and from Java objects through JAXB. The
 * fields are bound directly, not through the accessors. Plain column properties arrive as XML
 * attributes and are held in String fields. References to other model elements arrive as IDREF
 * attributes, which JAXB resolves to the objects carrying the matching xmi.id. Child elements can
 * carry many of the same properties, and all of them land in one mixed list in document order, so
 * a reader has to check both the attribute fields and that list.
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

//=========================================================================
//Java class for annonymous complex type
//=========================================================================

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRDBColumnPrecisionOrCWMRDBColumnScaleOrCWMRDBColumnIsNullableOrCWMRDBColumnLengthOrCWMRDBColumnCollationNameOrCWMRDBColumnCharacterSetNameOrCWMRDBColumnOptionScopeColumnSetOrCWMRDBColumnReferencedTableType" })
@XmlRootElement(name = "CWMRDB:Column")
public class CWMRDBColumn {
	// Makes this column the target of IDREF resolution: other objects' @XmlIDREF fields in the
	// same document point here by this value. The collapsing adapter trims the value and squeezes
	// inner whitespace on reading, so " c1   x " becomes "c1 x".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The normalizing adapter turns each tab, carriage return and line feed into a space on
	// reading but keeps runs of spaces, so a tab between two words becomes one space while two
	// spaces stay two.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	// Plain text and not an @XmlID, so it takes no part in IDREF resolution.
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	// Kept as text only; nothing in this class follows or resolves the link.
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// Single IDREF: on unmarshal JAXB swaps the id text for the object whose @XmlID matches it,
	// and on marshal it writes that object's id back, so the field holds a model object rather
	// than a String.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	// The prefix is part of the attribute name string, and no namespace is set on the annotation;
	// the xlink attributes below use the same pattern.
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// Collapsed rather than normalized, like the other token-style values here (actuate, show,
	// visibility, ownerScope and so on).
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
	// The column name as normalized text, so inner runs of spaces survive, unlike the collapsed
	// fields.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// IDREFS attribute: a whitespace-separated list of ids, each resolved to its target object, so
	// a value of "a b" yields two entries in that order.
	@XmlAttribute(name = "clientDependency")
	@XmlIDREF
	protected List<Object> clientDependency;
	// Same IDREFS handling as clientDependency; constraint, importer and namespace stay separate
	// lists even when they point at the same objects.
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
	// Owning elements as resolved references; the list form allows several ids even though it
	// names a single owner role.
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
	// The column's type as resolved references to model objects, not as a type name string.
	@XmlAttribute(name = "type")
	@XmlIDREF
	protected List<Object> type;
	// Precision is kept as normalized text and never parsed, so "10" stays the string "10" and a
	// non-numeric value is accepted as is; scale and length below work the same way.
	@XmlAttribute(name = "precision")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String precision;
	@XmlAttribute(name = "scale")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String scale;
	// Nullability as collapsed text with no boolean conversion, so callers compare strings.
	@XmlAttribute(name = "isNullable")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isNullable;
	@XmlAttribute(name = "length")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String length;
	// Collation and character set names are normalized text and are not checked against any list
	// of known names.
	@XmlAttribute(name = "collationName")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String collationName;
	@XmlAttribute(name = "characterSetName")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String characterSetName;
	// IDREFS form of the option scope; the element form arrives as a
	// CWMRDBColumnOptionScopeColumnSet entry in the mixed list below and is not merged with this
	// field.
	@XmlAttribute(name = "optionScopeColumnSet")
	@XmlIDREF
	protected List<Object> optionScopeColumnSet;
	// IDREFS form of the referenced table type; the element form arrives as a
	// CWMRDBColumnReferencedTableType entry in the mixed list.
	@XmlAttribute(name = "referencedTableType")
	@XmlIDREF
	protected List<Object> referencedTableType;
	// Each child element is matched by its name to one class in this table and unmarshalled into
	// an instance of that class. All kinds share this list in document order, so a
	// CWM:ModelElement.name child lands here as a CWMModelElementName, apart from the name
	// attribute. On marshal, each entry's runtime class picks the element name it is written
	// under.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class), @XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class), @XmlElement(name = "CWM:StructuralFeature.changeability", type = CWMStructuralFeatureChangeability.class), @XmlElement(name = "CWM:StructuralFeature.multiplicity", type = CWMStructuralFeatureMultiplicity.class), @XmlElement(name = "CWM:StructuralFeature.ordering", type = CWMStructuralFeatureOrdering.class), @XmlElement(name = "CWM:StructuralFeature.targetScope", type = CWMStructuralFeatureTargetScope.class), @XmlElement(name = "CWM:StructuralFeature.type", type = CWMStructuralFeatureType.class), @XmlElement(name = "CWM:Attribute.initialValue", type = CWMAttributeInitialValue.class), @XmlElement(name = "CWMRDB:Column.precision", type = CWMRDBColumnPrecision.class), @XmlElement(name = "CWMRDB:Column.scale", type = CWMRDBColumnScale.class), @XmlElement(name = "CWMRDB:Column.isNullable", type = CWMRDBColumnIsNullable.class), @XmlElement(name = "CWMRDB:Column.length", type = CWMRDBColumnLength.class), @XmlElement(name = "CWMRDB:Column.collationName", type = CWMRDBColumnCollationName.class), @XmlElement(name = "CWMRDB:Column.characterSetName", type = CWMRDBColumnCharacterSetName.class), @XmlElement(name = "CWMRDB:Column.optionScopeColumnSet", type = CWMRDBColumnOptionScopeColumnSet.class), @XmlElement(name = "CWMRDB:Column.referencedTableType", type = CWMRDBColumnReferencedTableType.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRDBColumnPrecisionOrCWMRDBColumnScaleOrCWMRDBColumnIsNullableOrCWMRDBColumnLengthOrCWMRDBColumnCollationNameOrCWMRDBColumnCharacterSetNameOrCWMRDBColumnOptionScopeColumnSetOrCWMRDBColumnReferencedTableType;

	//===========================================
	// Getters And Setters
	//===========================================
	
	public String getXmiId() {
		// Returns the stored id unchanged; null when the attribute was absent.
		return xmiId;
	}

	public void setXmiId(String value) {
		// Other objects' IDREFs read this id when they are marshalled, so changing it also changes
		// what their references write.
		this.xmiId = value;
	}

	public String getXmiLabel() {
		return xmiLabel;
	}

	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	public String getXmiUuid() {
		return xmiUuid;
	}

	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		this.href = value;
	}

	public Object getXmiIdref() {
		// Returns the resolved target, not the id text; callers have to cast it.
		return xmiIdref;
	}

	public void setXmiIdref(Object value) {
		// Any object is accepted; its id is read from it only when marshalling.
		this.xmiIdref = value;
	}

	public String getXmlLink() {
		return xmlLink;
	}

	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	public String getXlinkInline() {
		return xlinkInline;
	}

	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	public String getXlinkActuate() {
		return xlinkActuate;
	}

	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	public String getXlinkTitle() {
		return xlinkTitle;
	}

	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	public String getXlinkShow() {
		return xlinkShow;
	}

	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String value) {
		this.visibility = value;
	}

	public List<Object> getClientDependency() {
		// Lazy creation means this getter never returns null, and the caller gets the field's own
		// list, so adding to it changes what is marshalled; there is no setter.
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	public List<Object> getConstraint() {
		// Same lazy, live-list pattern as getClientDependency.
		if (constraint == null) {
			constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}

	public List<Object> getImporter() {
		// Same lazy, live-list pattern; importer references are edited through the returned list.
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	public List<Object> getNamespace() {
		// Same lazy, live-list pattern for the namespace references.
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	public String getOwnerScope() {
		return ownerScope;
	}

	public void setOwnerScope(String value) {
		this.ownerScope = value;
	}

	public List<Object> getOwner() {
		// Owner references are created on first access and edited in place.
		if (owner == null) {
			owner = new ArrayList<Object>();
		}
		return this.owner;
	}

	public String getChangeability() {
		return changeability;
	}

	public void setChangeability(String value) {
		this.changeability = value;
	}

	public String getOrdering() {
		return ordering;
	}

	public void setOrdering(String value) {
		this.ordering = value;
	}

	public String getTargetScope() {
		return targetScope;
	}

	public void setTargetScope(String value) {
		this.targetScope = value;
	}

	public List<Object> getType() {
		// The type references are created on first access; callers add the resolved type objects
		// directly.
		if (type == null) {
			type = new ArrayList<Object>();
		}
		return this.type;
	}

	public String getPrecision() {
		return precision;
	}

	public void setPrecision(String value) {
		// Stores the text without checks; the normalizing adapter applies only when reading, not
		// when writing.
		this.precision = value;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String value) {
		this.scale = value;
	}

	public String getIsNullable() {
		return isNullable;
	}

	public void setIsNullable(String value) {
		// No check that the text is a valid boolean form.
		this.isNullable = value;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String value) {
		this.length = value;
	}

	public String getCollationName() {
		return collationName;
	}

	public void setCollationName(String value) {
		this.collationName = value;
	}

	public String getCharacterSetName() {
		return characterSetName;
	}

	public void setCharacterSetName(String value) {
		this.characterSetName = value;
	}

	public List<Object> getOptionScopeColumnSet() {
		// Lazy creation; this IDREFS list is separate from any option scope child elements in the
		// mixed list.
		if (optionScopeColumnSet == null) {
			optionScopeColumnSet = new ArrayList<Object>();
		}
		return this.optionScopeColumnSet;
	}

	public List<Object> getReferencedTableType() {
		// Lazy creation; entries here are resolved objects, not the
		// CWMRDBColumnReferencedTableType wrapper elements.
		if (referencedTableType == null) {
			referencedTableType = new ArrayList<Object>();
		}
		return this.referencedTableType;
	}

	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRDBColumnPrecisionOrCWMRDBColumnScaleOrCWMRDBColumnIsNullableOrCWMRDBColumnLengthOrCWMRDBColumnCollationNameOrCWMRDBColumnCharacterSetNameOrCWMRDBColumnOptionScopeColumnSetOrCWMRDBColumnReferencedTableType() {
		// Same lazy creation as the other list getters; this live list is the only way to read or
		// add child elements, since it has no setter.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRDBColumnPrecisionOrCWMRDBColumnScaleOrCWMRDBColumnIsNullableOrCWMRDBColumnLengthOrCWMRDBColumnCollationNameOrCWMRDBColumnCharacterSetNameOrCWMRDBColumnOptionScopeColumnSetOrCWMRDBColumnReferencedTableType == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRDBColumnPrecisionOrCWMRDBColumnScaleOrCWMRDBColumnIsNullableOrCWMRDBColumnLengthOrCWMRDBColumnCollationNameOrCWMRDBColumnCharacterSetNameOrCWMRDBColumnOptionScopeColumnSetOrCWMRDBColumnReferencedTableType = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRDBColumnPrecisionOrCWMRDBColumnScaleOrCWMRDBColumnIsNullableOrCWMRDBColumnLengthOrCWMRDBColumnCollationNameOrCWMRDBColumnCharacterSetNameOrCWMRDBColumnOptionScopeColumnSetOrCWMRDBColumnReferencedTableType;
	}
}
