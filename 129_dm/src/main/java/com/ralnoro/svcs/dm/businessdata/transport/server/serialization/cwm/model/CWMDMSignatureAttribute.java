/*
 * Maps the XMI element CWMDM:SignatureAttribute to and from Java objects through JAXB. Each XML
 * attribute binds to one field, and child elements of nineteen kinds are gathered into a single
 * mixed list that keeps their order in the document. Scalar properties have plain getters and
 * setters. ID-reference lists and the child list have getters only: each one creates its list on
 * first use and returns the live list, so callers change it in place. The xmi.id value is the XML
 * ID that IDREF attributes in the same document resolve against.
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
 * With FIELD access, JAXB reads and writes the annotated fields directly, not the getters and
 * setters below. The empty type name makes this an anonymous type. propOrder lists only the
 * child-element list because XML attributes have no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
   "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMSignatureAttributeUsageOption"
})
@XmlRootElement(name = "CWMDM:SignatureAttribute")
public class CWMDMSignatureAttribute {

   // CollapsedStringAdapter trims the value and collapses runs of whitespace, so " a  b " is read
   // as "a b". @XmlID makes this string the key that @XmlIDREF fields in the same document use to
   // resolve to this object.
   @XmlAttribute(name = "xmi.id")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   @XmlID
   protected String xmiId;
   // NormalizedStringAdapter turns each tab, carriage return and line feed into a space but does
   // not trim or collapse, so "a\tb " becomes "a b ".
   @XmlAttribute(name = "xmi.label")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String xmiLabel;
   @XmlAttribute(name = "xmi.uuid")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String xmiUuid;
   @XmlAttribute(name = "href")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String href;
   // Because of @XmlIDREF, unmarshalling stores the object whose XML ID matches this attribute's
   // text, not the text itself. Marshalling writes that object's ID back out.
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
   // The name is held twice, as this attribute and as a CWM:ModelElement.name child in the mixed
   // list. The class does not keep the two in step.
   @XmlAttribute(name = "name")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String name;
   @XmlAttribute(name = "visibility")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   protected String visibility;
   // An @XmlIDREF list attribute holds IDs separated by whitespace, and each ID resolves to its
   // own object. For example, "c1 c2" yields two entries in this order.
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
   // Like the other scalar attributes, this stays null when the attribute is absent, and a null
   // value is left out when marshalling.
   @XmlAttribute(name = "ownerScope")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   protected String ownerScope;
   // The owner is a list of resolved references. This list and the CWM:Feature.owner child element
   // can both appear, and nothing here merges them.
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
   // The type is also a list of resolved references, so a type given as "t1" yields a
   // single-element list holding the object whose xmi.id is t1.
   @XmlAttribute(name = "type")
   @XmlIDREF
   protected List<Object> type;
   @XmlAttribute(name = "displayName")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String displayName;
   @XmlAttribute(name = "attributeType")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   protected String attributeType;
   @XmlAttribute(name = "usageOption")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   protected String usageOption;
   // Each child tag is bound to its own class. On unmarshal, every child becomes an instance of
   // that class and is appended to the list in document order. On marshal, the element name comes
   // from each entry's runtime class, so an entry of any other class has no element name mapped to
   // it.
   @XmlElements({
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
      @XmlElement(name = "CWMDM:MiningAttribute.displayName", type = CWMDMMiningAttributeDisplayName.class),
      @XmlElement(name = "CWMDM:MiningAttribute.attributeType", type = CWMDMMiningAttributeAttributeType.class),
      @XmlElement(name = "CWMDM:SignatureAttribute.usageOption", type = CWMDMSignatureAttributeUsageOption.class)
   })
   protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMSignatureAttributeUsageOption;

   // Returns the collapsed xmi.id string, or null if no ID was set or read.
   public String getXmiId() {
      return xmiId;
   }

   public void setXmiId(String value) {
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

   // Returns the resolved target object rather than the ID text. It is null when the attribute was
   // absent.
   public Object getXmiIdref() {
      return xmiIdref;
   }

   // Pass an object that carries an @XmlID value. When marshalling, that ID is written as
   // xmi.idref.
   public void setXmiIdref(Object value) {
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

   // Creates the list on first call, so the result is never null and an absent attribute shows up
   // as an empty list. The list is live and has no setter, so to change it, add to or clear the
   // returned list.
   public List<Object> getClientDependency() {
      if (clientDependency == null) {
         clientDependency = new ArrayList<Object>();
      }
      return this.clientDependency;
   }

   // Uses the same lazy creation as getClientDependency. Entries are resolved constraint objects,
   // not ID strings.
   public List<Object> getConstraint() {
      if (constraint == null) {
         constraint = new ArrayList<Object>();
      }
      return this.constraint;
   }

   // Created lazily, and returns the live list of resolved importer references.
   public List<Object> getImporter() {
      if (importer == null) {
         importer = new ArrayList<Object>();
      }
      return this.importer;
   }

   // Created lazily on first access. Changes to the returned list are what get marshalled.
   public List<Object> getNamespace() {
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

   // Created lazily. It is empty, not null, when no owner attribute was read.
   public List<Object> getOwner() {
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

   // Created lazily. Add the referenced objects themselves, not their IDs.
   public List<Object> getType() {
      if (type == null) {
         type = new ArrayList<Object>();
      }
      return this.type;
   }

   public String getDisplayName() {
      return displayName;
   }

   public void setDisplayName(String value) {
      this.displayName = value;
   }

   public String getAttributeType() {
      return attributeType;
   }

   public void setAttributeType(String value) {
      this.attributeType = value;
   }

   // Holds the usageOption attribute. The same setting can also arrive as a
   // CWMDM:SignatureAttribute.usageOption child, which is stored in the mixed list instead.
   public String getUsageOption() {
      return usageOption;
   }

   public void setUsageOption(String value) {
      this.usageOption = value;
   }

   // Creates the mixed child list on first call and returns it live. Callers must test each
   // entry's class, for example CWMDMSignatureAttributeUsageOption, to tell which kind of child it
   // is.
   public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMSignatureAttributeUsageOption() {
      if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMSignatureAttributeUsageOption == null) {
         xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMSignatureAttributeUsageOption = new ArrayList<Object>();
      }
      return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMSignatureAttributeUsageOption;
   }

}
