/*
 * Maps a CWM:ModelElement XML element to and from Java through JAXB. Its attributes are bound to
 * string fields and its child elements to one mixed list. JAXB reads and writes the fields
 * directly, so the accessors serve only application code. xmi.id is the identifier that references
 * point at. xmi.idref and the four list attributes are references that JAXB turns into the objects
 * bearing matching ids when it unmarshals. The list getters create an empty list on first call and
 * hand back the live list, so callers add to it instead of setting it.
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
 * FIELD access binds every non-static, non-transient field whether annotated or not, so renaming a
 * getter leaves the XML unchanged. propOrder names only the mixed list because it is the sole
 * child-element property; attributes take no part in element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValue"
})
@XmlRootElement(name = "CWM:ModelElement")
public class CWMModelElement {

    // Acts as this object's id for @XmlIDREF resolution. CollapsedStringAdapter trims the value
    // and folds inner whitespace runs on read, so " a  b " is stored as "a b".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter turns tabs, carriage returns and line feeds into spaces without
    // trimming, so "a\nb" is stored as "a b".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Typed Object so the referent may be any class with an @XmlID field, such as this class or
    // CWMNamespace. On read, the attribute text is looked up as an id and the object is stored; on
    // write, that object's id is emitted.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The link attributes are kept as unchecked strings. Those bound with CollapsedStringAdapter
    // lose surrounding whitespace; the rest only have line breaks and tabs turned into spaces.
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
    // Holds the name attribute only; a CWM:ModelElement.name child element lands in the mixed list
    // instead, and nothing reconciles the two.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Whitespace-separated id list: clientDependency="a1 b2" yields two resolved objects in that
    // order. The constraint, importer and namespace attributes below are split and resolved the
    // same way.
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
    // Each child element name selects the class to instantiate, and entries keep document order
    // across types, so readers must test each entry with instanceof. On write, each entry's class
    // decides which element name is emitted.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValue;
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
    // Yields the resolved object, not the id text; null when the attribute was absent.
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
    // Lazily creates the list so callers never get null. With no setter, changes go through the
    // returned list, which is the field itself; the other list getters below follow the same
    // pattern.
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
    // Live list of child elements in document order; empty when the element had none of the eight
    // mapped children.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValue() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValue == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValue = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValue;
    }
}
