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
    + "OrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWM"
    + "FeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMSt"
    + "ructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOr"
    + "CWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFiel"
    + "dOffsetUnitBits" })
@XmlRootElement(name = "CWMREC:FixedOffsetField")
public class CWMRECFixedOffsetField
{

  // JAXB resolves every @XmlIDREF field in the document against this value. It must therefore be
  // unique across the whole document, not just within this element. The collapsing adapter trims
  // and squeezes whitespace on read, so " f1 " is stored as "f1".
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;

  // Normalized on read: tabs, carriage returns and line feeds become spaces, and leading and
  // trailing blanks are kept.
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;

  // Normalized without trimming, so two values that differ only in surrounding blanks remain
  // different strings.
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;

  // Normalized without trimming. A line break inside the value becomes a space.
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;

  // On read, JAXB replaces the ID text with the object whose xmi.id matches. This field therefore
  // holds a model object, not a string. On write it emits that object's ID as it stands at that
  // moment.
  @XmlAttribute(name = "xmi.idref")
  @XmlIDREF
  protected Object xmiIdref;

  // Normalized without trimming. Nothing in this class reads this value.
  @XmlAttribute(name = "xml:link")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmlLink;

  // Collapsed on read, so surrounding blanks are dropped and inner runs shrink to one space.
  @XmlAttribute(name = "xlink:inline")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String xlinkInline;

  // Collapsed on read, like xlinkInline.
  @XmlAttribute(name = "xlink:actuate")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String xlinkActuate;

  // Normalized without trimming.
  @XmlAttribute(name = "xlink:content-role")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xlinkContentRole;

  // Normalized without trimming, so inner runs of spaces are kept.
  @XmlAttribute(name = "xlink:title")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xlinkTitle;

  // Collapsed on read.
  @XmlAttribute(name = "xlink:show")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String xlinkShow;

  // Normalized without trimming.
  @XmlAttribute(name = "xlink:behavior")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xlinkBehavior;

  // This attribute and a CWM:ModelElement.name entry in the mixed list are bound separately. This
  // field stays null when the document gives the name only as a child element.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;

  // Collapsed on read, so "  public " becomes "public" and comparisons against fixed words work.
  // The adapter only acts during unmarshalling; a value passed to the setter is stored exactly as
  // given.
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;

  // In attribute form the value is a whitespace-separated list of IDs, each resolved to its
  // object, so "a1 a2" gives a two-entry list. This attribute and
  // CWM:ModelElement.clientDependency entries in the mixed child list are bound separately.
  // Filling one leaves the other untouched.
  @XmlAttribute(name = "clientDependency")
  @XmlIDREF
  protected List<Object> clientDependency;

  // Same whitespace-separated ID list as clientDependency. The child form
  // CWM:ModelElement.constraint is bound into the mixed list instead of here.
  @XmlAttribute(name = "constraint")
  @XmlIDREF
  protected List<Object> constraint;

  // Whitespace-separated ID list. The CWM:ModelElement.importer child form is kept apart, in the
  // mixed list.
  @XmlAttribute(name = "importer")
  @XmlIDREF
  protected List<Object> importer;

  // Whitespace-separated ID list. The CWM:ModelElement.namespace child form is kept apart, in the
  // mixed list.
  @XmlAttribute(name = "namespace")
  @XmlIDREF
  protected List<Object> namespace;

  // Collapsed on read like visibility. The setter stores its argument unchanged.
  @XmlAttribute(name = "ownerScope")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String ownerScope;

  // Whitespace-separated ID list. The CWM:Feature.owner child form is kept apart, in the mixed
  // list.
  @XmlAttribute(name = "owner")
  @XmlIDREF
  protected List<Object> owner;

  // Collapsed on read. The CWM:StructuralFeature.changeability child form is bound into the mixed
  // list, not here.
  @XmlAttribute(name = "changeability")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String changeability;

  // Collapsed on read. The CWM:StructuralFeature.ordering child form is bound into the mixed list,
  // not here.
  @XmlAttribute(name = "ordering")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String ordering;

  // Collapsed on read. The CWM:StructuralFeature.targetScope child form is bound into the mixed
  // list, not here.
  @XmlAttribute(name = "targetScope")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String targetScope;

  // Whitespace-separated ID list of type references. The CWM:StructuralFeature.type child form is
  // kept apart, in the mixed list.
  @XmlAttribute(name = "type")
  @XmlIDREF
  protected List<Object> type;

  // Kept as text, with tabs and line breaks turned into spaces, so nothing here checks that it is
  // a number. That adapter does not trim: "12\n" reads as "12 ", which Integer.parseInt rejects,
  // so callers that parse must trim first.
  @XmlAttribute(name = "length")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String length;

  // Text, not a number, with the same non-trimming normalization as length. The
  // CWMREC:Field.precision child form is bound into the mixed list instead.
  @XmlAttribute(name = "precision")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String precision;

  // Text, not a number, with the same non-trimming normalization as length. The CWMREC:Field.scale
  // child form is bound into the mixed list instead.
  @XmlAttribute(name = "scale")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String scale;

  // Text, not a number. Line breaks become spaces but surrounding blanks stay, so trim before
  // parsing. The CWMREC:FixedOffsetField.offset child form is bound into the mixed list, not here.
  @XmlAttribute(name = "offset")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String offset;

  // Text, parsed by no code in this class. Surrounding blanks survive the normalizing adapter.
  @XmlAttribute(name = "offsetUnitBits")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String offsetUnitBits;

  // Every child element lands in this one list, in document order, whatever mix of names appears,
  // because propOrder names only this property. On output, each entry's runtime class picks its
  // element name from the table below. An entry of any class not listed here has no element name
  // to be written under.
  @XmlElements( {
      // The extension entry shares the mixed list with the model entries. Code that scans the list
      // must check each entry's class rather than rely on its position.
      @XmlElement(name = "XMI.extension", type = XMIExtension.class),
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
      @XmlElement(name = "CWMREC:Field.length", type = CWMRECFieldLength.class),
      @XmlElement(name = "CWMREC:Field.precision", type = CWMRECFieldPrecision.class),
      @XmlElement(name = "CWMREC:Field.scale", type = CWMRECFieldScale.class),
      @XmlElement(name = "CWMREC:FixedOffsetField.offset", type = CWMRECFixedOffsetFieldOffset.class),
      @XmlElement(name = "CWMREC:FixedOffsetField.offsetUnitBits", type = CWMRECFixedOffsetFieldOffsetUnitBits.class) })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits;

  /**
   * Gets the value of the xmiId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXmiId()
  {
    return xmiId;
  }

  /**
   * Sets the value of the xmiId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXmiId(String value)
  {
    // Referring elements write this element's ID as it stands when marshalling runs. Changing it
    // here therefore changes what every reference to this element emits. A value already used by
    // another element breaks resolution on the next read.
    this.xmiId = value;
  }

  /**
   * Gets the value of the xmiLabel property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXmiLabel()
  {
    return xmiLabel;
  }

  /**
   * Sets the value of the xmiLabel property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXmiLabel(String value)
  {
    this.xmiLabel = value;
  }

  /**
   * Gets the value of the xmiUuid property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXmiUuid()
  {
    return xmiUuid;
  }

  /**
   * Sets the value of the xmiUuid property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXmiUuid(String value)
  {
    this.xmiUuid = value;
  }

  /**
   * Gets the value of the href property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getHref()
  {
    return href;
  }

  /**
   * Sets the value of the href property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setHref(String value)
  {
    this.href = value;
  }

  /**
   * Gets the value of the xmiIdref property.
   * 
   * @return possible object is {@link Object }
   * 
   */
  public Object getXmiIdref()
  {
    return xmiIdref;
  }

  /**
   * Sets the value of the xmiIdref property.
   * 
   * @param value
   *          allowed object is {@link Object }
   * 
   */
  public void setXmiIdref(Object value)
  {
    // Pass an object whose class carries an @XmlID property. Marshalling writes that property's
    // value into the attribute, not the object itself.
    this.xmiIdref = value;
  }

  /**
   * Gets the value of the xmlLink property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXmlLink()
  {
    return xmlLink;
  }

  /**
   * Sets the value of the xmlLink property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXmlLink(String value)
  {
    this.xmlLink = value;
  }

  /**
   * Gets the value of the xlinkInline property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXlinkInline()
  {
    return xlinkInline;
  }

  /**
   * Sets the value of the xlinkInline property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXlinkInline(String value)
  {
    this.xlinkInline = value;
  }

  /**
   * Gets the value of the xlinkActuate property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXlinkActuate()
  {
    return xlinkActuate;
  }

  /**
   * Sets the value of the xlinkActuate property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXlinkActuate(String value)
  {
    this.xlinkActuate = value;
  }

  /**
   * Gets the value of the xlinkContentRole property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXlinkContentRole()
  {
    return xlinkContentRole;
  }

  /**
   * Sets the value of the xlinkContentRole property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXlinkContentRole(String value)
  {
    this.xlinkContentRole = value;
  }

  /**
   * Gets the value of the xlinkTitle property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXlinkTitle()
  {
    return xlinkTitle;
  }

  /**
   * Sets the value of the xlinkTitle property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXlinkTitle(String value)
  {
    this.xlinkTitle = value;
  }

  /**
   * Gets the value of the xlinkShow property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXlinkShow()
  {
    return xlinkShow;
  }

  /**
   * Sets the value of the xlinkShow property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXlinkShow(String value)
  {
    this.xlinkShow = value;
  }

  /**
   * Gets the value of the xlinkBehavior property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getXlinkBehavior()
  {
    return xlinkBehavior;
  }

  /**
   * Sets the value of the xlinkBehavior property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setXlinkBehavior(String value)
  {
    this.xlinkBehavior = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName()
  {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setName(String value)
  {
    this.name = value;
  }

  /**
   * Gets the value of the visibility property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getVisibility()
  {
    return visibility;
  }

  /**
   * Sets the value of the visibility property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setVisibility(String value)
  {
    this.visibility = value;
  }

  /**
   * Gets the value of the clientDependency property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the clientDependency property.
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
  public List<Object> getClientDependency()
  {
    // The list is created on first call rather than at construction, so the field stays null until
    // a getter or unmarshalling fills it. Code that reads the field directly must allow for null.
    // This getter never returns null.
    if (clientDependency == null)
    {
      clientDependency = new ArrayList<>();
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
   * Objects of the following type(s) are allowed in the list {@link Object }
   * 
   * 
   */
  public List<Object> getConstraint()
  {
    if (constraint == null)
    {
      constraint = new ArrayList<>();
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
   * Objects of the following type(s) are allowed in the list {@link Object }
   * 
   * 
   */
  public List<Object> getImporter()
  {
    if (importer == null)
    {
      importer = new ArrayList<>();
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
   * Objects of the following type(s) are allowed in the list {@link Object }
   * 
   * 
   */
  public List<Object> getNamespace()
  {
    if (namespace == null)
    {
      namespace = new ArrayList<>();
    }
    return this.namespace;
  }

  /**
   * Gets the value of the ownerScope property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOwnerScope()
  {
    return ownerScope;
  }

  /**
   * Sets the value of the ownerScope property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOwnerScope(String value)
  {
    this.ownerScope = value;
  }

  /**
   * Gets the value of the owner property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the owner property.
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
  public List<Object> getOwner()
  {
    if (owner == null)
    {
      owner = new ArrayList<>();
    }
    return this.owner;
  }

  /**
   * Gets the value of the changeability property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getChangeability()
  {
    return changeability;
  }

  /**
   * Sets the value of the changeability property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setChangeability(String value)
  {
    this.changeability = value;
  }

  /**
   * Gets the value of the ordering property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOrdering()
  {
    return ordering;
  }

  /**
   * Sets the value of the ordering property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOrdering(String value)
  {
    this.ordering = value;
  }

  /**
   * Gets the value of the targetScope property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTargetScope()
  {
    return targetScope;
  }

  /**
   * Sets the value of the targetScope property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setTargetScope(String value)
  {
    this.targetScope = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the type property.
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
  public List<Object> getType()
  {
    if (type == null)
    {
      type = new ArrayList<>();
    }
    return this.type;
  }

  /**
   * Gets the value of the length property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLength()
  {
    return length;
  }

  /**
   * Sets the value of the length property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLength(String value)
  {
    this.length = value;
  }

  /**
   * Gets the value of the precision property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPrecision()
  {
    return precision;
  }

  /**
   * Sets the value of the precision property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPrecision(String value)
  {
    this.precision = value;
  }

  /**
   * Gets the value of the scale property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getScale()
  {
    return scale;
  }

  /**
   * Sets the value of the scale property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setScale(String value)
  {
    this.scale = value;
  }

  /**
   * Gets the value of the offset property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOffset()
  {
    return offset;
  }

  /**
   * Sets the value of the offset property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOffset(String value)
  {
    this.offset = value;
  }

  /**
   * Gets the value of the offsetUnitBits property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOffsetUnitBits()
  {
    return offsetUnitBits;
  }

  /**
   * Sets the value of the offsetUnitBits property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOffsetUnitBits(String value)
  {
    this.offsetUnitBits = value;
  }

  /**
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMFeatureOwnerScope } {@link CWMFeatureOwner } {@link CWMStructuralFeatureChangeability } {@link CWMStructuralFeatureMultiplicity } {@link CWMStructuralFeatureOrdering } {@link CWMStructuralFeatureTargetScope } {@link CWMStructuralFeatureType } {@link CWMAttributeInitialValue } {@link CWMRECFieldLength } {@link CWMRECFieldPrecision } {@link CWMRECFieldScale } {@link CWMRECFixedOffsetFieldOffset } {@link CWMRECFixedOffsetFieldOffsetUnitBits }
   * 
   * 
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits()
  {
    // With field access, JAXB fills this field directly during unmarshalling without calling this
    // getter. The lazy creation below only matters for objects built in code.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits == null)
    {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits = new ArrayList<>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMRECFieldLengthOrCWMRECFieldPrecisionOrCWMRECFieldScaleOrCWMRECFixedOffsetFieldOffsetOrCWMRECFixedOffsetFieldOffsetUnitBits;
  }

}
