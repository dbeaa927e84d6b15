/*
 * Maps an XMI element for a CWM object to and from a Java object through JAXB, with field access.
 * Attributes carry the object's XMI identity, its XLink settings and its model properties as
 * strings. IDREF lists hold resolved references to other bound objects, including the classifiers
 * of this instance. All child elements, such as slots and classifier references, share one ordered
 * list whose entry classes follow from the element names. List getters create their list lazily
 * and return the live list.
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
 * Field access binds the annotated fields, so accessor names such as the capitalized mixed-list
 * getter do not affect the XML. The propOrder holds only the mixed child list, which fixes the
 * written child order to that list's order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot"
})
@XmlRootElement(name = "CWM:Object")
public class CWMObject {

    // Whitespace is collapsed, and XmlID makes this the value that IDREF attributes in the same
    // document are matched against when resolving references to this object.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal the id text is swapped for the bound object declaring that xmi.id, so the field
    // holds an object. On marshal that object's own id is written back.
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
    // The value in the XML is a space-separated list of ids resolved in order. For example, "c1
    // c2" becomes two entries referring to the objects with xmi.id c1 and c2.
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
    // An IDREF list like the others, kept as an attribute separate from any
    // CWM:Instance.classifier children in the mixed list; the code does not keep the two in step.
    @XmlAttribute(name = "classifier")
    @XmlIDREF
    protected List<Object> classifier;
    // Each tag maps to one class in both directions: the tag chooses the class on unmarshal, and
    // the entry's class chooses the tag on marshal, so entries of unlisted classes have no tag to
    // be written under.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Instance.classifier", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMInstanceClassifier.class),
        @XmlElement(name = "CWM:Object.slot", type = com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMObjectSlot.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot;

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

    // Returns the resolved object, or null when the attribute was absent.
    public Object getXmiIdref() {
        return xmiIdref;
    }

    // Marshalling writes the xmi.id of the object set here rather than the object itself.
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

    // Null leaves the name attribute out of the marshalled element.
    public void setName(String value) {
        this.name = value;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String value) {
        this.visibility = value;
    }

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

    // Creates the list on first call and returns it live, so classifier references are added
    // through it, as there is no setter.
    public List<Object> getClassifier() {
        if (classifier == null) {
            classifier = new ArrayList<Object>();
        }
        return this.classifier;
    }

    // Returns every child element in document order. Entries may be slots, classifier references
    // or any other mapped class, so each needs a type check before casting.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot() {
        // A null field is replaced with an empty list, so the caller never receives null.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot = new ArrayList<Object>();
        }
        // Returns the field itself, so changes to the returned list are what gets marshalled.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMObjectSlot;
    }

}
