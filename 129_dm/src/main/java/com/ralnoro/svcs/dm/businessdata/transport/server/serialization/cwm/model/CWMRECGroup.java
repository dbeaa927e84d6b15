/*
 * Maps one XML element named CWMREC:Group to and from Java objects through JAXB field binding. The
 * unmarshaller fills the fields straight from the element's attributes and child elements, and the
 * marshaller writes them back in the same shape. Plain string attributes pass through whitespace
 * adapters. Cross-references travel as IDREF values that JAXB resolves against objects carrying a
 * matching xmi.id, and every child element lands in one mixed list in document order. List-valued
 * members have no setters, so they are filled by adding to the list the getter returns.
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
 * Field access means the annotations on the fields drive binding and the accessor methods are
 * bypassed. The single propOrder entry names the only element-bearing field, because attributes
 * have no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature"
})
@XmlRootElement(name = "CWMREC:Group")
public class CWMRECGroup {

    // Registered as this object's XML ID, so any @XmlIDREF attribute in the same document whose
    // text equals this value resolves to this instance. The collapsing adapter first trims the
    // value and squeezes inner whitespace runs, so " g  1 " is stored as "g 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter turns each tab, carriage return and line feed into a space but keeps
    // runs of spaces, so "a\tb" becomes "a b" while "a  b" stays unchanged.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the object whose xmi.id matches the attribute text, not the text itself; on output
    // JAXB writes that object's ID back.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed rather than normalized, so leading and trailing blanks never reach the stored
    // value and inner runs shrink to one space.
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
    // One attribute carrying a space-separated list of IDs: clientDependency="d1 d2" unmarshals to
    // the two objects whose xmi.id are d1 and d2, in that order.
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
    // Kept as collapsed text rather than a boolean, so " true " is stored as "true" and any other
    // word is kept as written.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // Each child element's name picks the class it is unmarshalled into; for example, a
    // CWM:Classifier.feature child becomes a CWMClassifierFeature entry. Because all kinds share
    // this one list, their relative order in the source is kept and written back in list order.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
        @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class),
        @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature;
    
    
    // Returns the collapsed ID, or null when the element carried no xmi.id.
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

    // Returns the referenced object itself, or null when the attribute was absent.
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

    // Creates the list on first call and returns the live field, so callers change the referenced
    // objects by editing this list. Marshalling emits whatever it then holds.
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

    public String getIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    // Same lazy pattern as the IDREF lists: adding an entry here adds a child element at that list
    // position on output, and removing it drops that child.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature;
    }
}
