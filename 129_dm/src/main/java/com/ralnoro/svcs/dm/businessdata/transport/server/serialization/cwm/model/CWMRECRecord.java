/*
 * Maps one XML element named CWMREC:Record through JAXB field binding, with the same attribute
 * handling as its sibling group type. It differs in three ways: a classifier IDREF list attribute,
 * child elements for CWM:Instance.classifier and CWM:Object.slot, and no isAbstract value.
 * Attributes are filled directly into fields, and IDREF attributes resolve to objects whose xmi.id
 * matches. All child elements go into one mixed list whose order follows the document.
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
 * With field access the accessors play no part in binding. propOrder names only the element list,
 * because attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot"
})
@XmlRootElement(name = "CWMREC:Record")
public class CWMRECRecord {

    // This value is the target that @XmlIDREF attributes elsewhere in the document match against.
    // Collapsing happens before registration, so " r  7 " is registered as "r 7".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Normalizing replaces tabs and line breaks with spaces one for one without trimming, so "\tx"
    // is stored as " x".
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Resolved on unmarshal to the object carrying the matching xmi.id; marshalling writes that
    // object's ID back, not a string held here.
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
    // Collapsing trims surrounding whitespace and reduces inner runs to a single space before the
    // text is stored.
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
    // Space-separated IDs in one attribute value, each resolved to the object with that xmi.id; an
    // absent attribute leaves the field null until the getter is called.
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
    // Record-specific reference list, bound the same way: classifier="c1 c2" yields the two
    // objects registered under c1 and c2, in that order.
    @XmlAttribute(name = "classifier")
    @XmlIDREF
    protected List<Object> classifier;
    // The child element name selects the Java class: CWM:Object.slot becomes CWMObjectSlot and
    // CWM:Instance.classifier becomes CWMInstanceClassifier. Mixing all kinds in one list keeps
    // their interleaved source order for the round trip.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Instance.classifier", type = CWMInstanceClassifier.class),
        @XmlElement(name = "CWM:Object.slot", type = CWMObjectSlot.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot;
    
    
    // Returns the collapsed ID, or null when none was present.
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

    // Returns the resolved object, not its ID text; null when the attribute was missing.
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

    // Creates an empty list on first use and hands back the field itself, so additions made by
    // callers are what marshalling writes.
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

    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    // Follows the same lazy, live-list rule as the other reference lists. An empty list and a
    // never-requested one both mean no classifier IDs were read.
    public List<Object> getClassifier() {
        if (classifier == null) {
            classifier = new ArrayList<Object>();
        }
        return this.classifier;
    }

    // Returns the shared child list. Inserting a CWMObjectSlot at index i makes it the i-th child
    // element on output, so callers control element order through list position.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot;
    }
}
