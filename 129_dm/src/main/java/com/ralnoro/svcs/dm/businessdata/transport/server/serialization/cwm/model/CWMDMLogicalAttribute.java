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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}XMI.extension"/>
 *         &lt;element ref="{}CWM:ModelElement.name"/>
 *         &lt;element ref="{}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{}CWM:ModelElement.importer"/>
 *         &lt;element ref="{}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{}CWM:Feature.ownerScope"/>
 *         &lt;element ref="{}CWM:Feature.owner"/>
 *         &lt;element ref="{}CWM:StructuralFeature.changeability"/>
 *         &lt;element ref="{}CWM:StructuralFeature.multiplicity"/>
 *         &lt;element ref="{}CWM:StructuralFeature.ordering"/>
 *         &lt;element ref="{}CWM:StructuralFeature.targetScope"/>
 *         &lt;element ref="{}CWM:StructuralFeature.type"/>
 *         &lt;element ref="{}CWM:Attribute.initialValue"/>
 *         &lt;element ref="{}CWMDM:MiningAttribute.displayName"/>
 *         &lt;element ref="{}CWMDM:MiningAttribute.attributeType"/>
 *         &lt;element ref="{}CWMDM:LogicalAttribute.isSetValued"/>
 *         &lt;element ref="{}CWMDM:LogicalAttribute.categoricalProperties"/>
 *         &lt;element ref="{}CWMDM:LogicalAttribute.numericalProperties"/>
 *       &lt;/choice>
 *       &lt;attribute ref="{}xmi.id"/>
 *       &lt;attribute ref="{}xmi.label"/>
 *       &lt;attribute ref="{}xmi.uuid"/>
 *       &lt;attribute ref="{}href"/>
 *       &lt;attribute ref="{}xmi.idref"/>
 *       &lt;attribute ref="{}xml:link"/>
 *       &lt;attribute ref="{}xlink:inline"/>
 *       &lt;attribute ref="{}xlink:actuate"/>
 *       &lt;attribute ref="{}xlink:content-role"/>
 *       &lt;attribute ref="{}xlink:title"/>
 *       &lt;attribute ref="{}xlink:show"/>
 *       &lt;attribute ref="{}xlink:behavior"/>
 *       &lt;attribute name="name" />
 *       &lt;attribute name="visibility" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="ownerScope" />
 *       &lt;attribute name="owner" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="changeability" />
 *       &lt;attribute name="ordering" />
 *       &lt;attribute name="targetScope" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="displayName" />
 *       &lt;attribute name="attributeType" />
 *       &lt;attribute name="isSetValued" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties"
})
@XmlRootElement(name = "CWMDM:LogicalAttribute")
public class CWMDMLogicalAttribute {

    // The value JAXB registers as this object's ID. Any IDREF field in the same document that
    // carries this text resolves to this instance, so the value must be unique within one
    // document. Collapsing trims the ends and shrinks runs of blanks to one space when reading, so
    // " a1  " and "a1" name the same target.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing turns each tab, carriage return and line feed into a space but keeps leading,
    // trailing and repeated spaces: "a\tb " reads back as "a b ". The collapsed fields differ:
    // there runs of blanks shrink to one and the ends are trimmed.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Stored as plain text. Only line breaks and tabs are normalized, and nothing here checks the
    // format.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Kept as text only. Unlike xmiIdref, JAXB does not resolve it to an object when reading.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Resolved by JAXB when reading. The text is matched against the xmi.id values in the same
    // document and replaced by the object that carries that id, so this field holds an object, not
    // the id string. When writing, the held object's ID value is emitted, so it must be an object
    // with an ID field.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // As the schema fragment shows, these xml: and xlink: attributes sit in no namespace. The
    // prefix and colon are just part of the attribute name, so any change to the string changes
    // what is read and written.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed, while title, role and behavior are only normalized, so surrounding blanks are
    // dropped here before storing.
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
    // The name can also arrive as a CWM:ModelElement.name child element, which lands in the
    // element list instead. Nothing in this class reconciles the two forms, so readers must check
    // both places. The same holds for every attribute below that has an element counterpart in
    // that list.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Stored as text after collapsing whitespace, and the allowed values are not checked here. The
    // same applies to ownerScope, changeability, ordering, targetScope and attributeType.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREFS attribute: in XML it is one whitespace-separated list of ids, and here it holds
    // one resolved object per id. Each entry is the object whose xmi.id matched. When writing,
    // each entry must carry an ID so its id can be written back. A null field leaves the attribute
    // out entirely.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Same IDREFS handling as clientDependency: entries are referenced objects, not id strings.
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
    // Same IDREFS handling as clientDependency, even though a feature usually has one owner;
    // several ids are accepted and kept in order.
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
    // Same IDREFS handling as clientDependency. It holds the referenced type objects, and the
    // element form CWM:StructuralFeature.type is kept separately in the element list.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    // Normalized, not collapsed, so inner runs of spaces survive: "Net  Sales" keeps both spaces.
    // Only tabs and line breaks become spaces.
    @XmlAttribute(name = "displayName")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String displayName;
    @XmlAttribute(name = "attributeType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String attributeType;
    // Kept as a string, not a boolean. Whatever text arrives is stored after collapsing, so " true
    // " becomes "true", and any other word is kept as it is. The element form
    // CWMDMLogicalAttributeIsSetValued carries the same setting separately.
    @XmlAttribute(name = "isSetValued")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isSetValued;
    // A repeating choice from the schema. JAXB picks each entry's element name from its runtime
    // class and keeps entries in document order, so mixed and repeated children are written back
    // in the order they were read. An object of a class not listed here cannot be marshalled. This
    // list is the only entry in propOrder, so every child element is written from it.
    @XmlElements({
        // Writing chooses the element name by the entry's class, so each class listed here stands
        // for exactly one element name.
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
        @XmlElement(name = "CWMDM:LogicalAttribute.isSetValued", type = CWMDMLogicalAttributeIsSetValued.class),
        @XmlElement(name = "CWMDM:LogicalAttribute.categoricalProperties", type = CWMDMLogicalAttributeCategoricalProperties.class),
        @XmlElement(name = "CWMDM:LogicalAttribute.numericalProperties", type = CWMDMLogicalAttributeNumericalProperties.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties;

    /**
     * Gets the value of the xmiId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXmiId() {
        // When the value came from XML, it is returned already collapsed. The adapters change text
        // only when reading, so a value given to the setter is stored and written exactly as
        // passed.
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXmiId(String value) {
        // No trimming or uniqueness check here. Setting an id that another element in the same
        // document already uses makes references to that id ambiguous.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXmiLabel() {
        // Returned as stored. If it came from XML, tabs and line breaks have already become
        // spaces.
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getXmiIdref() {
        // The resolved object, not the id text. It is null when the attribute was absent.
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setXmiIdref(Object value) {
        // Any object is accepted. To write the reference, JAXB needs the object to have an ID
        // field with a value.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        // Independent of any CWM:ModelElement.name entry in the element list. A null here does not
        // mean the element has no name.
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     *
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     *
     */
    public List<Object> getClientDependency() {
        // Created on first access so callers never see null and can add entries directly. JAXB
        // fills the field itself when reading, so an element without this attribute still returns
        // an empty list here, and after this call the field is no longer null.
        if (clientDependency == null) {
            // The returned list is the field itself, so changes made through it are what gets
            // marshalled.
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     *
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     *
     */
    public List<Object> getConstraint() {
        // Same lazy creation as getClientDependency. The entries are resolved objects, not id
        // strings.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     *
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     *
     */
    public List<Object> getImporter() {
        // Same lazy creation as getClientDependency. Callers add referenced objects, not id
        // strings.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     *
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     *
     */
    public List<Object> getNamespace() {
        // Same lazy creation as getClientDependency.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the ownerScope property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOwnerScope() {
        return ownerScope;
    }

    /**
     * Sets the value of the ownerScope property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOwnerScope(String value) {
        this.ownerScope = value;
    }

    /**
     * Gets the value of the owner property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the owner property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOwner().add(newItem);
     * </pre>
     *
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     *
     */
    public List<Object> getOwner() {
        // Same lazy creation as getClientDependency. The list may hold more than one owner.
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        return this.owner;
    }

    /**
     * Gets the value of the changeability property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getChangeability() {
        return changeability;
    }

    /**
     * Sets the value of the changeability property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setChangeability(String value) {
        this.changeability = value;
    }

    /**
     * Gets the value of the ordering property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrdering() {
        return ordering;
    }

    /**
     * Sets the value of the ordering property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrdering(String value) {
        this.ordering = value;
    }

    /**
     * Gets the value of the targetScope property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTargetScope() {
        return targetScope;
    }

    /**
     * Sets the value of the targetScope property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTargetScope(String value) {
        this.targetScope = value;
    }

    /**
     * Gets the value of the type property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the type property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     *
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     *
     */
    public List<Object> getType() {
        // Same lazy creation as getClientDependency. Each entry is a referenced type object.
        if (type == null) {
            type = new ArrayList<Object>();
        }
        return this.type;
    }

    /**
     * Gets the value of the displayName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the attributeType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Sets the value of the attributeType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAttributeType(String value) {
        this.attributeType = value;
    }

    /**
     * Gets the value of the isSetValued property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIsSetValued() {
        return isSetValued;
    }

    /**
     * Sets the value of the isSetValued property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIsSetValued(String value) {
        this.isSetValued = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMModelElementConstraint }
     * {@link CWMStructuralFeatureType }
     * {@link CWMFeatureOwnerScope }
     * {@link CWMDMMiningAttributeAttributeType }
     * {@link CWMModelElementClientDependency }
     * {@link CWMStructuralFeatureMultiplicity }
     * {@link CWMStructuralFeatureChangeability }
     * {@link CWMAttributeInitialValue }
     * {@link CWMDMLogicalAttributeCategoricalProperties }
     * {@link CWMDMLogicalAttributeIsSetValued }
     * {@link CWMStructuralFeatureTargetScope }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMStructuralFeatureOrdering }
     * {@link XMIExtension }
     * {@link CWMDMLogicalAttributeNumericalProperties }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMMiningAttributeDisplayName }
     * {@link CWMModelElementNamespace }
     * {@link CWMFeatureOwner }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties() {
        // Same lazy creation rule. Entries added here must be instances of the classes listed on
        // the field, because the Object element type does not stop others from being added.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties == null) {
            // ArrayList keeps insertion order, which is also the order in which children are
            // written.
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMLogicalAttributeIsSetValuedOrCWMDMLogicalAttributeCategoricalPropertiesOrCWMDMLogicalAttributeNumericalProperties;
    }

}
