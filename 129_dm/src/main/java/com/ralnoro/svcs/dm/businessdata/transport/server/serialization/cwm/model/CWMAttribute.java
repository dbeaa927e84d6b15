/*
 * Binds the CWM:Attribute XML element to a Java object for JAXB to read and write. Plain
 * attributes land in string fields, and either a normalizing or a collapsing adapter cleans their
 * whitespace. Reference attributes are resolved through JAXB's ID/IDREF mechanism into the objects
 * that carry a matching xmi.id in the same document. Child elements of sixteen allowed kinds are
 * kept in one ordered mixed list. List-valued properties have no setters: their getters create the
 * list on first use and return the live list for callers to fill.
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
 * With field access, JAXB reads and writes the annotated fields directly and skips the getters.
 * propOrder names only the mixed child list because it is the sole element-bound property;
 * attributes carry no order in XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue" })
@XmlRootElement(name = "CWM:Attribute")
public class CWMAttribute {

    // Marked as this element's XML ID, so IDREF attributes anywhere in the same document resolve
    // to this object by matching this value. Its text is whitespace-collapsed when read.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter, used here and on other free-text attributes, turns each tab, CR and
    // LF into a space when read but keeps the spacing, so '  a\tb ' becomes '  a b '. The
    // collapsing adapter, used on token-like attributes, also trims and folds runs of spaces,
    // giving 'a b'.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the resolved object whose xmi.id matches this attribute, not the id text. JAXB
    // resolves it while reading and writes back the target's id when marshalling.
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
    // A space-separated list of ids, each resolved to its target object: clientDependency="d1 d2"
    // gives a two-element list holding the objects whose xmi.id is d1 and d2. The same rule
    // applies to constraint, importer, namespace, owner and type.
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
    // Children are kept in document order. When reading, the element name picks the class to
    // create, so a CWM:Feature.owner child becomes a CWMFeatureOwner entry; when writing, the
    // entry's class picks the element name back. Kinds may repeat or interleave. The same fact can
    // appear both here as a child element and as an attribute above, and this class does not
    // reconcile the two.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class), @XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class), @XmlElement(name = "CWM:StructuralFeature.changeability", type = CWMStructuralFeatureChangeability.class), @XmlElement(name = "CWM:StructuralFeature.multiplicity", type = CWMStructuralFeatureMultiplicity.class), @XmlElement(name = "CWM:StructuralFeature.ordering", type = CWMStructuralFeatureOrdering.class), @XmlElement(name = "CWM:StructuralFeature.targetScope", type = CWMStructuralFeatureTargetScope.class), @XmlElement(name = "CWM:StructuralFeature.type", type = CWMStructuralFeatureType.class), @XmlElement(name = "CWM:Attribute.initialValue", type = CWMAttributeInitialValue.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue;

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

    // Returned as Object because the target may be any bound class that carries an XML ID, so
    // callers must check its type before use.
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

    // Creates the list on the first call and returns the same live instance afterwards, so
    // additions through the returned list are what gets marshalled. Because it returns an empty
    // list rather than null, callers need no null check.
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    // Same lazy-create pattern as getClientDependency; entries are resolved constraint targets,
    // not id strings.
    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    // Lazily created like the other reference lists; each entry is the object an importer id
    // resolved to.
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    // Lazily created live list of resolved namespace targets; callers add to it directly because
    // there is no setter.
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

    // Lazily created live list of resolved owner targets; attribute text like owner="c1" yields
    // one entry.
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

    // Lazily created live list of resolved type targets, filled from the space-separated ids in
    // the type attribute.
    public List<Object> getType() {
        if (type == null) {
            type = new ArrayList<Object>();
        }
        return this.type;
    }

    // Returns the live mixed child list, creating it empty on the first call. Entries are
    // instances of the sixteen classes named on the field, so callers branch with instanceof. An
    // object of any other class falls outside the element mapping above.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue;
    }

}
