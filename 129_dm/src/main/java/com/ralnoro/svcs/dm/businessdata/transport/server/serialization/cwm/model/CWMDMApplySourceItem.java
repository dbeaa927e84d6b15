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
 * With field access, JAXB reads and writes the fields directly and bypasses these getters and
 * setters. Logic added to an accessor therefore does not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType"
})
@XmlRootElement(name = "CWMDM:ApplySourceItem")
public class CWMDMApplySourceItem {

    // This is the class's only @XmlID. Its value is what the IDREF attributes of other objects
    // match against, so it needs to be unique within one document. The collapsing adapter trims it
    // before matching, so " a1 " and "a1" name the same object.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter only turns tab, CR and LF into spaces. The collapsing adapter used
    // on other attributes also trims and merges space runs. For example, "  a\tb  " becomes "  a b
    // " here but "a b" under collapsing.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal this holds the object whose xmi.id equals the attribute text, not the text
    // itself. On marshal the referenced object's own xmi.id is written, so whatever is stored here
    // must have an @XmlID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsing trims and merges whitespace, so a value padded with spaces is read back as its
    // trimmed form.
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
    // The same property can also arrive as a CWM:ModelElement.name child element in the mixed
    // list. The attribute and the element are kept separately, and nothing in this class
    // reconciles them.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list attribute is written as the IDs of its entries separated by spaces. Each entry
    // must be an object carrying an @XmlID, and each ID is resolved back to its object on
    // unmarshal.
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
    // Like the other IDREF lists, this list is filled with the resolved owner objects on unmarshal
    // and carries no raw ID text.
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
    // Although the name is singular, this attribute holds a list of references, written as
    // space-separated IDs.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    // Only normalized, not collapsed, so leading and trailing spaces in the display name survive a
    // round trip.
    @XmlAttribute(name = "displayName")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String displayName;
    @XmlAttribute(name = "attributeType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String attributeType;
    // Each entry's class picks the element name it is written under, so an object of a class not
    // listed here cannot be marshalled into this list. On unmarshal, children are appended in
    // document order and repeats are kept, so list order is element order.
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
        @XmlElement(name = "CWMDM:MiningAttribute.attributeType", type = CWMDMMiningAttributeAttributeType.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType;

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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
        // Only the referenced object's ID goes into the output. The object itself is not written
        // through this property, so it has to appear elsewhere in the same document for the
        // reference to resolve on reading.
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
     *     
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     */
    public List<Object> getClientDependency() {
        // The list is created lazily, so this getter never returns null. There is no setter, so
        // callers add and remove IDREF entries through the returned live list.
        if (clientDependency == null) {
            clientDependency = new ArrayList<>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     */
    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     */
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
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
    public String getOwnerScope() {
        return ownerScope;
    }

    /**
     * Sets the value of the ownerScope property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setOwnerScope(String value) {
        this.ownerScope = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     */
    public List<Object> getOwner() {
        if (owner == null) {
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
    public String getChangeability() {
        return changeability;
    }

    /**
     * Sets the value of the changeability property.
     * 
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
     *     
     */
    public void setTargetScope(String value) {
        this.targetScope = value;
    }

    /**
     * Gets the value of the type property.
     * 
     */
    public List<Object> getType() {
        // This getter returns the same live list on every call, so an edit made through one caller
        // is seen by all others and by the next marshal.
        if (type == null) {
            type = new ArrayList<>();
        }
        return this.type;
    }

    /**
     * Gets the value of the displayName property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the attributeType property.
     * 
     * @return possible object is {@link String }
     *     
     */
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Sets the value of the attributeType property.
     * 
     * @param value allowed object is {@link String }
     *     
     */
    public void setAttributeType(String value) {
        this.attributeType = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType property.</p>
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType() {
        // The list is created on first access, so callers always get a non-null list and can
        // append to it directly. A fresh instance that is never touched keeps a null field.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType = new ArrayList<>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeType;
    }

}
