/*
 * Maps an XMI element for a CWM object to and from a Java object through JAXB, covering a CWM OLAP
 * value-based hierarchy. Field access means the annotated fields, not the accessors, decide the
 * XML shape. Plain XMI, XLink and model attributes are strings with get/set pairs. Reference
 * attributes are IDREF lists that JAXB resolves to other bound objects carrying a matching xmi.id.
 * Every child element, of whatever kind, goes into one ordered list whose entry classes follow
 * from the element names, and each list getter creates its list on first call and hands back the
 * live list for callers to add to.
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
 * JAXB reads and writes the fields directly, so renaming an accessor changes nothing in the XML,
 * while renaming or re-annotating a field does. The empty type name makes this an anonymous type.
 * The propOrder names only the single mixed child list, so all child elements are written from
 * that one list, in its order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPValueBasedHierarchyDimensionDeployment"
})
@XmlRootElement(name = "CWMOLAP:ValueBasedHierarchy")
public class CWMOLAPValueBasedHierarchy {

    // Collapsed on input, so leading and trailing whitespace is cut and each inner run becomes one
    // space. XmlID registers the result as the key that IDREF attributes elsewhere in the same
    // unmarshalled document are matched against.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized rather than collapsed: tabs, carriage returns and line feeds each become a space,
    // but nothing is removed, so "a<tab>b " reads as "a b " with its trailing space kept.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // A single IDREF. On unmarshal JAXB replaces the id text with the bound object that declared
    // that xmi.id, so this field holds that object rather than a string. On marshal the id of the
    // object held here is written out.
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
    // Null leaves the name attribute out of the marshalled element. This attribute is separate
    // from any CWM:ModelElement.name child kept in the mixed list, and the code does not sync the
    // two.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list attribute whose XML value is whitespace-separated ids, each resolved to its
    // object in order. For example, clientDependency="d1 d2" yields two entries, the objects
    // declaring xmi.id d1 and d2.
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
    // Kept as text rather than a boolean, so whatever value appears passes through unchecked; only
    // its whitespace is collapsed.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // The four hierarchy reference lists from here on follow the same IDREF list rule as
    // clientDependency.
    @XmlAttribute(name = "dimension")
    @XmlIDREF
    protected List<Object> dimension;
    @XmlAttribute(name = "cubeDimensionAssociation")
    @XmlIDREF
    protected List<Object> cubeDimensionAssociation;
    @XmlAttribute(name = "defaultedDimension")
    @XmlIDREF
    protected List<Object> defaultedDimension;
    @XmlAttribute(name = "hierarchyMemberSelectionGroup")
    @XmlIDREF
    protected List<Object> hierarchyMemberSelectionGroup;
    // Each XmlElement pairs a tag with the class that represents it. On unmarshal the tag picks
    // the class of the entry added. On marshal the class of each entry picks the tag it is written
    // under, so an entry of a class not listed here has no tag to be written under.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Namespace.ownedElement", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMNamespaceOwnedElement.class),
        @XmlElement(name = "CWM:Classifier.isAbstract", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMClassifierIsAbstract.class),
        @XmlElement(name = "CWM:Classifier.feature", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMClassifierFeature.class),
        @XmlElement(name = "CWMOLAP:Hierarchy.dimension", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMOLAPHierarchyDimension.class),
        @XmlElement(name = "CWMOLAP:Hierarchy.cubeDimensionAssociation", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMOLAPHierarchyCubeDimensionAssociation.class),
        @XmlElement(name = "CWMOLAP:Hierarchy.defaultedDimension", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMOLAPHierarchyDefaultedDimension.class),
        @XmlElement(name = "CWMOLAP:Hierarchy.hierarchyMemberSelectionGroup", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMOLAPHierarchyHierarchyMemberSelectionGroup.class),
        @XmlElement(name = "CWMOLAP:ValueBasedHierarchy.dimensionDeployment", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMOLAPValueBasedHierarchyDimensionDeployment.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPValueBasedHierarchyDimensionDeployment;

    /**
     * Gets the xmi.id, which identifies this element within an XMI document.
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the xmi.id, which identifies this element within an XMI document.
     */
    public void setXmiId(String value) {
        this.xmiId = value;
    }

    // Returns the label exactly as normalized on input, or null when the attribute was absent.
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

    // Holds the resolved object rather than its id, or null when the attribute was absent.
    public Object getXmiIdref() {
        return xmiIdref;
    }

    // On marshal the xmi.id of the object given here is what appears in the attribute.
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

    // Creates the list on first call and returns the live list, so adding to it is how references
    // are set; there is no setter. An absent attribute reads as an empty list.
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

    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    // Uses the same lazy creation as the other reference lists; entries are the objects the
    // namespace ids resolved to.
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    // Returns the raw text, so callers decide how to interpret it; null means the attribute was
    // absent.
    public String getIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    // Entries are the objects resolved from the ids in the dimension attribute.
    public List<Object> getDimension() {
        if (dimension == null) {
            dimension = new ArrayList<Object>();
        }
        return this.dimension;
    }

    public List<Object> getCubeDimensionAssociation() {
        if (cubeDimensionAssociation == null) {
            cubeDimensionAssociation = new ArrayList<Object>();
        }
        return this.cubeDimensionAssociation;
    }

    public List<Object> getDefaultedDimension() {
        if (defaultedDimension == null) {
            defaultedDimension = new ArrayList<Object>();
        }
        return this.defaultedDimension;
    }

    public List<Object> getHierarchyMemberSelectionGroup() {
        if (hierarchyMemberSelectionGroup == null) {
            hierarchyMemberSelectionGroup = new ArrayList<Object>();
        }
        return this.hierarchyMemberSelectionGroup;
    }

    // Returns the one list that holds every child element in document order. Its entries can be of
    // any class named in the field's XmlElements mapping, so callers must check each entry's type
    // before casting.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPValueBasedHierarchyDimensionDeployment() {
        // A null field, as on a freshly built object, is replaced by an empty list, so this method
        // never returns null.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPValueBasedHierarchyDimensionDeployment == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPValueBasedHierarchyDimensionDeployment = new ArrayList<Object>();
        }
        // Returns the field itself, not a copy, so additions and removals change what gets
        // marshalled.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPValueBasedHierarchyDimensionDeployment;
    }

}
