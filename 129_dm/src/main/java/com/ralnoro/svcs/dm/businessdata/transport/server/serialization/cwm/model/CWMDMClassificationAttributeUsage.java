/*
 * JAXB binding for one XMI element that describes how a data-mining attribute is used in
 * classification. Its fields are bound directly: XML attributes become String, Object or List
 * fields, and the element's child elements go, in document order, into one mixed list of typed
 * objects. Reference attributes marked as IDREF are resolved against xmi.id values elsewhere in
 * the same document. Scalar attributes have plain getters and setters. List properties have no
 * setter and are created on first read, so callers change them through the list that the getter
 * returns.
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
 * FIELD access makes JAXB read and write the fields themselves, so the lazy list getters below are
 * not used during unmarshalling. The empty type name makes the type anonymous, and propOrder names
 * the one child-element property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClassificationAttributeUsagePositiveCategoryOrCWMDMClassificationAttributeUsagePriors"
})
@XmlRootElement(name = "CWMDM:ClassificationAttributeUsage")
public class CWMDMClassificationAttributeUsage {

    // This is the identifier that IDREF attributes in the same document point at.
    // CollapsedStringAdapter trims the value and collapses inner runs of whitespace, so " id  1 "
    // is stored as "id 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter turns each tab, carriage return and line feed into a space but keeps
    // the spaces, unlike the collapsed attributes.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal JAXB swaps the id text for the object whose XmlID matches it. The field
    // therefore holds that bound object, not a string, and on marshal the object's id is written
    // back.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The xlink attributes below are kept as raw strings, either collapsed or normalized. This
    // class does not check them against any set of allowed values.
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
    // A list IDREF attribute holds space-separated ids. For example, "a1 a2" unmarshals to two
    // objects: the element with xmi.id a1, then the one with a2.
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
    // The owner scope is stored as the collapsed text as written. No enumeration is enforced here.
    @XmlAttribute(name = "ownerScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ownerScope;
    @XmlAttribute(name = "owner")
    @XmlIDREF
    protected List<Object> owner;
    // Usage is stored as collapsed text with no check on its value.
    @XmlAttribute(name = "usage")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String usage;
    // Weight stays a normalized string. Any numeric parsing has to happen wherever it is read.
    @XmlAttribute(name = "weight")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String weight;
    @XmlAttribute(name = "attribute")
    @XmlIDREF
    protected List<Object> attribute;
    // The suppress flags are strings, not booleans, so their text passes through exactly as the
    // document wrote it, after whitespace collapsing.
    @XmlAttribute(name = "suppressDiscretization")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String suppressDiscretization;
    @XmlAttribute(name = "suppressNormalization")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String suppressNormalization;
    // Works like the other IDREF lists. Each id resolves to the referenced object, and on marshal
    // each object's XmlID is written back.
    @XmlAttribute(name = "positiveCategory")
    @XmlIDREF
    protected List<Object> positiveCategory;
    // Each child element name maps to one class. On unmarshal, children are added to the list in
    // document order as instances of the matching class. On marshal, the element name is chosen
    // from each object's runtime class, so an object of a class not listed here cannot be written.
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
        @XmlElement(name = "CWMDM:AttributeUsage.usage", type = CWMDMAttributeUsageUsage.class),
        @XmlElement(name = "CWMDM:AttributeUsage.weight", type = CWMDMAttributeUsageWeight.class),
        @XmlElement(name = "CWMDM:AttributeUsage.attribute", type = CWMDMAttributeUsageAttribute.class),
        @XmlElement(name = "CWMDM:AttributeUsage.suppressDiscretization", type = CWMDMAttributeUsageSuppressDiscretization.class),
        @XmlElement(name = "CWMDM:AttributeUsage.suppressNormalization", type = CWMDMAttributeUsageSuppressNormalization.class),
        @XmlElement(name = "CWMDM:ClassificationAttributeUsage.positiveCategory", type = CWMDMClassificationAttributeUsagePositiveCategory.class),
        @XmlElement(name = "CWMDM:ClassificationAttributeUsage.priors", type = CWMDMClassificationAttributeUsagePriors.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClassificationAttributeUsagePositiveCategoryOrCWMDMClassificationAttributeUsagePriors;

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

    // Returns the resolved referenced object, or null when the attribute was absent or not yet
    // resolved.
    public Object getXmiIdref() {
        return xmiIdref;
    }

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

    // The list is created on first call, so this never returns null. There is no setter, so add or
    // remove references on the returned live list.
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    // Same lazy creation and live-list rule as getClientDependency.
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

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

    // Creates an empty list on first access. Repeated calls return the same list instance.
    public List<Object> getOwner() {
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        return this.owner;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String value) {
        this.usage = value;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String value) {
        this.weight = value;
    }

    // Same lazy creation and live-list rule as the other IDREF list getters.
    public List<Object> getAttribute() {
        if (attribute == null) {
            attribute = new ArrayList<Object>();
        }
        return this.attribute;
    }

    public String getSuppressDiscretization() {
        return suppressDiscretization;
    }

    public void setSuppressDiscretization(String value) {
        this.suppressDiscretization = value;
    }

    public String getSuppressNormalization() {
        return suppressNormalization;
    }

    public void setSuppressNormalization(String value) {
        this.suppressNormalization = value;
    }

    // Same lazy creation and live-list rule as the other IDREF list getters.
    public List<Object> getPositiveCategory() {
        if (positiveCategory == null) {
            positiveCategory = new ArrayList<Object>();
        }
        return this.positiveCategory;
    }

    // Returns the mixed child-element list, created empty if needed. Callers must check each
    // entry's runtime class to tell which child element it came from.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClassificationAttributeUsagePositiveCategoryOrCWMDMClassificationAttributeUsagePriors() {
        // The null check covers elements that had no children and objects built in code rather
        // than unmarshalled.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClassificationAttributeUsagePositiveCategoryOrCWMDMClassificationAttributeUsagePriors == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClassificationAttributeUsagePositiveCategoryOrCWMDMClassificationAttributeUsagePriors = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClassificationAttributeUsagePositiveCategoryOrCWMDMClassificationAttributeUsagePriors;
    }

}
