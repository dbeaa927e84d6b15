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
@XmlType(name = "", propOrder = {
  "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex"
})
@XmlRootElement(name = "CWMDM:ApplyRuleIdItem")
public class CWMDMApplyRuleIdItem
{

  // The XML attribute names carry prefixes like xmi., xml: and xlink:, so renaming a Java field is
  // harmless, but editing a name string changes the document format.
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;
  // Normalizing turns each tab, carriage return and line feed into a space but keeps leading,
  // trailing and repeated spaces. So "a\tb " reads as "a b ", with the trailing space kept. Fields
  // using the collapsing adapter also trim and merge runs of spaces.
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;
  // On unmarshal, this becomes the object whose @XmlID equals the attribute text, not the text
  // itself. On marshal, the stored object must carry an @XmlID value, and that value is what gets
  // written. The declared type is Object, so any class with an @XmlID field fits.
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
  // This attribute is independent of any CWM:ModelElement.name child in the mixed element list,
  // and the two may disagree.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;
  // As an IDREF list attribute, this is one whitespace-separated attribute. For example,
  // clientDependency="a b" unmarshals to two entries, each resolved to the object with that
  // xmi.id. The same rule applies to constraint, importer, namespace, owner and type.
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
  @XmlAttribute(name = "type")
  @XmlIDREF
  protected List<Object> type;
  @XmlAttribute(name = "displayName")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String displayName;
  @XmlAttribute(name = "attributeType")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String attributeType;
  // The index is kept as normalized text and never parsed to a number here. A value like "3" and
  // one with surrounding spaces stay distinct strings.
  @XmlAttribute(name = "topNthIndex")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String topNthIndex;
  // This single list holds every child element in document order, whichever of the nineteen kinds
  // it is. On output, each entry's runtime class picks the element name, so each listed type must
  // stay paired with exactly one name here. An object of any other class has no element name in
  // this mapping.
  @XmlElements(value = {
    @XmlElement(name = "XMI.extension", type = XMIExtension.class)
      , @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class)
      , @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class)
      , @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class)
      , @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class)
      , @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class)
      , @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class)
      , @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class)
      , @XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class)
      , @XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class)
      , @XmlElement(name = "CWM:StructuralFeature.changeability", type = CWMStructuralFeatureChangeability.class)
      , @XmlElement(name = "CWM:StructuralFeature.multiplicity", type = CWMStructuralFeatureMultiplicity.class)
      , @XmlElement(name = "CWM:StructuralFeature.ordering", type = CWMStructuralFeatureOrdering.class)
      , @XmlElement(name = "CWM:StructuralFeature.targetScope", type = CWMStructuralFeatureTargetScope.class)
      , @XmlElement(name = "CWM:StructuralFeature.type", type = CWMStructuralFeatureType.class)
      , @XmlElement(name = "CWM:Attribute.initialValue", type = CWMAttributeInitialValue.class)
      , @XmlElement(name = "CWMDM:MiningAttribute.displayName", type = CWMDMMiningAttributeDisplayName.class)
      , @XmlElement(name = "CWMDM:MiningAttribute.attributeType", type = CWMDMMiningAttributeAttributeType.class)
      , @XmlElement(name = "CWMDM:ApplyContentItem.topNthIndex", type = CWMDMApplyContentItemTopNthIndex.class)
  })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex;

  /**
   * Gets the value of the xmiId property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXmiId()
  {
    return xmiId;
  }

  /**
   * Sets the value of the xmiId property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXmiId(String value)
  {
    // The collapsing adapter changes whitespace only when reading XML. A value set here with extra
    // spaces is written out unchanged and only collapsed on the next read.
    this.xmiId = value;
  }

  /**
   * Gets the value of the xmiLabel property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXmiLabel()
  {
    return xmiLabel;
  }

  /**
   * Sets the value of the xmiLabel property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXmiLabel(String value)
  {
    this.xmiLabel = value;
  }

  /**
   * Gets the value of the xmiUuid property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXmiUuid()
  {
    return xmiUuid;
  }

  /**
   * Sets the value of the xmiUuid property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXmiUuid(String value)
  {
    this.xmiUuid = value;
  }

  /**
   * Gets the value of the href property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getHref()
  {
    return href;
  }

  /**
   * Sets the value of the href property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setHref(String value)
  {
    this.href = value;
  }

  /**
   * Gets the value of the xmiIdref property.
   *
   * @return possible object is
   * {@link Object }
   */
  public Object getXmiIdref()
  {
    return xmiIdref;
  }

  /**
   * Sets the value of the xmiIdref property.
   *
   * @param value allowed object is
   *              {@link Object }
   */
  public void setXmiIdref(Object value)
  {
    // Pass the referenced object itself, not its id string. Marshalling needs the object's @XmlID
    // value to write the attribute.
    this.xmiIdref = value;
  }

  /**
   * Gets the value of the xmlLink property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXmlLink()
  {
    return xmlLink;
  }

  /**
   * Sets the value of the xmlLink property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXmlLink(String value)
  {
    this.xmlLink = value;
  }

  /**
   * Gets the value of the xlinkInline property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXlinkInline()
  {
    return xlinkInline;
  }

  /**
   * Sets the value of the xlinkInline property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXlinkInline(String value)
  {
    this.xlinkInline = value;
  }

  /**
   * Gets the value of the xlinkActuate property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXlinkActuate()
  {
    return xlinkActuate;
  }

  /**
   * Sets the value of the xlinkActuate property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXlinkActuate(String value)
  {
    this.xlinkActuate = value;
  }

  /**
   * Gets the value of the xlinkContentRole property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXlinkContentRole()
  {
    return xlinkContentRole;
  }

  /**
   * Sets the value of the xlinkContentRole property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXlinkContentRole(String value)
  {
    this.xlinkContentRole = value;
  }

  /**
   * Gets the value of the xlinkTitle property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXlinkTitle()
  {
    return xlinkTitle;
  }

  /**
   * Sets the value of the xlinkTitle property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXlinkTitle(String value)
  {
    this.xlinkTitle = value;
  }

  /**
   * Gets the value of the xlinkShow property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXlinkShow()
  {
    return xlinkShow;
  }

  /**
   * Sets the value of the xlinkShow property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXlinkShow(String value)
  {
    this.xlinkShow = value;
  }

  /**
   * Gets the value of the xlinkBehavior property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getXlinkBehavior()
  {
    return xlinkBehavior;
  }

  /**
   * Sets the value of the xlinkBehavior property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setXlinkBehavior(String value)
  {
    this.xlinkBehavior = value;
  }

  /**
   * Gets the value of the name property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getName()
  {
    return name;
  }

  /**
   * Sets the value of the name property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setName(String value)
  {
    this.name = value;
  }

  /**
   * Gets the value of the visibility property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getVisibility()
  {
    return visibility;
  }

  /**
   * Sets the value of the visibility property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setVisibility(String value)
  {
    this.visibility = value;
  }

  /**
   * Gets the value of the clientDependency property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getClientDependency().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getClientDependency()
  {
    // There is no setter for this list. Callers add or remove entries through the returned list,
    // which is the live field, so changes appear in the next marshalled output.
    if (clientDependency == null) {
      clientDependency = new ArrayList<Object>();
    }
    return this.clientDependency;
  }

  /**
   * Gets the value of the constraint property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getConstraint().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getConstraint()
  {
    // This works the same way as the clientDependency list: it is created on first access, and
    // edits to the returned list are edits to this element.
    if (constraint == null) {
      constraint = new ArrayList<Object>();
    }
    return this.constraint;
  }

  /**
   * Gets the value of the importer property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getImporter().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getImporter()
  {
    // It is lazily created like the other IDREF lists. Entries must be objects with an @XmlID for
    // marshalling to write their ids.
    if (importer == null) {
      importer = new ArrayList<Object>();
    }
    return this.importer;
  }

  /**
   * Gets the value of the namespace property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getNamespace().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getNamespace()
  {
    // On first call, this turns an absent value into an empty list. Later calls return that same
    // list object.
    if (namespace == null) {
      namespace = new ArrayList<Object>();
    }
    return this.namespace;
  }

  /**
   * Gets the value of the ownerScope property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getOwnerScope()
  {
    return ownerScope;
  }

  /**
   * Sets the value of the ownerScope property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setOwnerScope(String value)
  {
    this.ownerScope = value;
  }

  /**
   * Gets the value of the owner property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getOwner().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getOwner()
  {
    // This is lazily created. Entries are the referenced objects, resolved from the
    // space-separated id list on unmarshal.
    if (owner == null) {
      owner = new ArrayList<Object>();
    }
    return this.owner;
  }

  /**
   * Gets the value of the changeability property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getChangeability()
  {
    return changeability;
  }

  /**
   * Sets the value of the changeability property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setChangeability(String value)
  {
    this.changeability = value;
  }

  /**
   * Gets the value of the ordering property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getOrdering()
  {
    return ordering;
  }

  /**
   * Sets the value of the ordering property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setOrdering(String value)
  {
    this.ordering = value;
  }

  /**
   * Gets the value of the targetScope property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getTargetScope()
  {
    return targetScope;
  }

  /**
   * Sets the value of the targetScope property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setTargetScope(String value)
  {
    this.targetScope = value;
  }

  /**
   * Gets the value of the type property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getType().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getType()
  {
    // This is lazily created. It is unrelated to the CWM:StructuralFeature.type child element,
    // which lives in the mixed element list.
    if (type == null) {
      type = new ArrayList<Object>();
    }
    return this.type;
  }

  /**
   * Gets the value of the displayName property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * Sets the value of the displayName property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setDisplayName(String value)
  {
    this.displayName = value;
  }

  /**
   * Gets the value of the attributeType property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getAttributeType()
  {
    return attributeType;
  }

  /**
   * Sets the value of the attributeType property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setAttributeType(String value)
  {
    this.attributeType = value;
  }

  /**
   * Gets the value of the topNthIndex property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getTopNthIndex()
  {
    return topNthIndex;
  }

  /**
   * Sets the value of the topNthIndex property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setTopNthIndex(String value)
  {
    this.topNthIndex = value;
  }

  /**
   * Gets the list of child elements in document order.
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link XMIExtension }
   * {@link CWMModelElementName }
   * {@link CWMModelElementVisibility }
   * {@link CWMModelElementClientDependency }
   * {@link CWMModelElementConstraint }
   * {@link CWMModelElementImporter }
   * {@link CWMModelElementNamespace }
   * {@link CWMModelElementTaggedValue }
   * {@link CWMFeatureOwnerScope }
   * {@link CWMFeatureOwner }
   * {@link CWMStructuralFeatureChangeability }
   * {@link CWMStructuralFeatureMultiplicity }
   * {@link CWMStructuralFeatureOrdering }
   * {@link CWMStructuralFeatureTargetScope }
   * {@link CWMStructuralFeatureType }
   * {@link CWMAttributeInitialValue }
   * {@link CWMDMMiningAttributeDisplayName }
   * {@link CWMDMMiningAttributeAttributeType }
   * {@link CWMDMApplyContentItemTopNthIndex }
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex()
  {
    // The list is created on first access. Order in this list is the order the children are
    // written, so inserting at a position changes where that element appears in the output.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex = new ArrayList<Object>();
    }
    // This returns the live list, so adding an object of a type outside the nineteen listed leaves
    // it without an element name when marshalled.
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex;
  }

}
