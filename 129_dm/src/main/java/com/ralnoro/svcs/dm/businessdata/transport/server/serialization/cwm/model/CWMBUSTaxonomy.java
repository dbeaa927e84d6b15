/*
 * Maps the CWMBUS:Taxonomy XML element to a Java object and back through JAXB. The element's
 * attributes fall into three groups: XMI identity and link attributes such as xmi.id, href and the
 * xlink set; the model element's own name and visibility; and IDREF attributes that JAXB turns
 * into references to other objects in the same document. Child elements are not split by kind.
 * They all go into one list in document order, and the element name decides which model class each
 * child becomes. Every list field is created on the first call to its getter, and the getter
 * returns the field itself, so callers fill a list by adding to it, since no list has a setter.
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
 * With field access JAXB reads and writes the fields directly and never calls the getters, so a
 * list with no matching attribute or child stays null until application code first asks for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSTaxonomyDomainOrCWMBUSTaxonomyConceptOrCWMBUSTaxonomySubtaxonomy" })
@XmlRootElement(name = "CWMBUS:Taxonomy")
public class CWMBUSTaxonomy {

    // The collapsed-string adapter trims the value and shrinks each run of whitespace to one
    // space, so " t 1 " becomes "t 1". Through @XmlID, this value is what IDREF attributes
    // elsewhere in the document must match to point at this taxonomy.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalized-string adapter turns each tab, carriage return and line feed into a space but
    // keeps the spaces and does not trim, so "a\tb " becomes "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Because of @XmlIDREF, unmarshalling stores the object whose @XmlID value equals the
    // attribute text, not the text itself. Marshalling writes that object's id back out, so
    // whatever is stored here needs an @XmlID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The inline, actuate and show attributes are collapsed, like xmi.id, while the free-text
    // xlink attributes are only normalized.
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
    // Each IDREF list attribute holds ids separated by whitespace. For example,
    // clientDependency="d1 d2" unmarshals to a two-entry list holding the objects whose ids are d1
    // and d2, in that order. The same rule applies to the five lists that follow.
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
    @XmlAttribute(name = "importedElement")
    @XmlIDREF
    protected List<Object> importedElement;
    @XmlAttribute(name = "domain")
    @XmlIDREF
    protected List<Object> domain;
    // When reading, each child element name picks the class to build and the result is added to
    // one list in document order. When writing, each entry's class picks the element name, so
    // entries have to be instances of the thirteen classes listed here.
    @XmlElements( {
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
            @XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class),
            @XmlElement(name = "CWMBUS:Taxonomy.domain", type = CWMBUSTaxonomyDomain.class),
            @XmlElement(name = "CWMBUS:Taxonomy.concept", type = CWMBUSTaxonomyConcept.class),
            @XmlElement(name = "CWMBUS:Taxonomy.subtaxonomy", type = CWMBUSTaxonomySubtaxonomy.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSTaxonomyDomainOrCWMBUSTaxonomyConceptOrCWMBUSTaxonomySubtaxonomy;

    public String getXmiId() {
        return xmiId;
    }

    public void setXmiId(final String value) {
        xmiId = value;
    }

    public String getXmiLabel() {
        return xmiLabel;
    }

    public void setXmiLabel(final String value) {
        xmiLabel = value;
    }

    public String getXmiUuid() {
        return xmiUuid;
    }

    public void setXmiUuid(final String value) {
        xmiUuid = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(final String value) {
        href = value;
    }

    // Returns the resolved target object, not the id string that appeared in the XML.
    public Object getXmiIdref() {
        return xmiIdref;
    }

    public void setXmiIdref(final Object value) {
        xmiIdref = value;
    }

    public String getXmlLink() {
        return xmlLink;
    }

    public void setXmlLink(final String value) {
        xmlLink = value;
    }

    public String getXlinkInline() {
        return xlinkInline;
    }

    public void setXlinkInline(final String value) {
        xlinkInline = value;
    }

    public String getXlinkActuate() {
        return xlinkActuate;
    }

    public void setXlinkActuate(final String value) {
        xlinkActuate = value;
    }

    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    public void setXlinkContentRole(final String value) {
        xlinkContentRole = value;
    }

    public String getXlinkTitle() {
        return xlinkTitle;
    }

    public void setXlinkTitle(final String value) {
        xlinkTitle = value;
    }

    public String getXlinkShow() {
        return xlinkShow;
    }

    public void setXlinkShow(final String value) {
        xlinkShow = value;
    }

    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    public void setXlinkBehavior(final String value) {
        xlinkBehavior = value;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        name = value;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(final String value) {
        visibility = value;
    }

    // Creates the list on first use and returns the live field. Adding to the returned list
    // changes what will be marshalled, and there is no setter to replace it.
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return clientDependency;
    }

    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return constraint;
    }

    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return importer;
    }

    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return namespace;
    }

    public List<Object> getImportedElement() {
        if (importedElement == null) {
            importedElement = new ArrayList<Object>();
        }
        return importedElement;
    }

    public List<Object> getDomain() {
        if (domain == null) {
            domain = new ArrayList<Object>();
        }
        return domain;
    }

    // Uses the same lazy creation as the other list getters. Entries stay in document order and
    // mix all thirteen child classes, so callers have to check each entry's type before casting
    // it.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSTaxonomyDomainOrCWMBUSTaxonomyConceptOrCWMBUSTaxonomySubtaxonomy() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSTaxonomyDomainOrCWMBUSTaxonomyConceptOrCWMBUSTaxonomySubtaxonomy == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSTaxonomyDomainOrCWMBUSTaxonomyConceptOrCWMBUSTaxonomySubtaxonomy = new ArrayList<Object>();
        }
        return xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSTaxonomyDomainOrCWMBUSTaxonomyConceptOrCWMBUSTaxonomySubtaxonomy;
    }

}
