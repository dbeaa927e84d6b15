/*
 * Binds the XML element CWMWHO:Measurement to a Java object through JAXB, so an unmarshaller fills
 * it from a document and a marshaller writes it back. Attributes map field by field, with
 * whitespace adapters applied to string values. Every child element goes into one ordered list of
 * mixed types, and the element name decides each entry's class. The xmi.id attribute serves as
 * this object's identifier, and the IDREF attributes hold references to other bound objects,
 * resolved by matching identifiers within the same document. List fields stay null until their
 * getter is first called, and callers change them through the returned live list because no list
 * setters exist.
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
 * Field access means JAXB reads and writes the fields directly and ignores the getters and
 * setters. The empty type name makes the type anonymous, and propOrder names only the
 * child-element field, so attributes have no ordering constraint.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOMeasurementValueOrCWMWHOMeasurementUnitOrCWMWHOMeasurementTypeOrCWMWHOMeasurementCreationDateOrCWMWHOMeasurementEffectiveDateOrCWMWHOMeasurementModelElement"
})
@XmlRootElement(name = "CWMWHO:Measurement")
public class CWMWHOMeasurement {

    // Collapsing trims the value and squeezes inner whitespace runs to one space, so an id written
    // as '  m1 ' is stored as 'm1'. @XmlID then registers it as the key that IDREF attributes in
    // the same document resolve against.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing only replaces tabs, carriage returns and line feeds with spaces. Unlike the
    // collapsed attributes, leading, trailing and repeated spaces are kept.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // During unmarshalling this is resolved to whichever bound object carries the matching @XmlID
    // value, so the field holds that object rather than the id text. When marshalled, the
    // referenced object's own id is written out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The colon in names such as xml:link and the xlink attributes is part of the name string
    // itself; none of these annotations declares a namespace.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed like xmi.id, so the value is stored as a single trimmed token.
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
    // An IDREF list maps to one attribute holding whitespace-separated ids, each resolved to its
    // bound object. For example, clientDependency="d1 d2" yields two list entries in that order.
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
    // Measurement data can arrive either as attributes here or as child elements in the mixed list
    // below. Nothing in this class reconciles the two forms, so readers may need to check both.
    @XmlAttribute(name = "value")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String value;
    @XmlAttribute(name = "unit")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String unit;
    @XmlAttribute(name = "type")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String type;
    // Dates stay as normalized strings; no parsing or format check happens during binding.
    @XmlAttribute(name = "creationDate")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String creationDate;
    @XmlAttribute(name = "effectiveDate")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String effectiveDate;
    @XmlAttribute(name = "modelElement")
    @XmlIDREF
    protected List<Object> modelElement;
    // The name of each child element picks the class it becomes, and entries keep document order.
    // On marshalling, the list order decides the element order in the output, and an object of a
    // class not listed here has no element name to be written under.
    @XmlElements({
                         @XmlElement(name = "XMI.extension", type = XMIExtension.class),
                         @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
                         @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
                         @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
                         @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
                         @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
                         @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
                         @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
                         @XmlElement(name = "CWMWHO:Measurement.value", type = CWMWHOMeasurementValue.class),
                         @XmlElement(name = "CWMWHO:Measurement.unit", type = CWMWHOMeasurementUnit.class),
                         @XmlElement(name = "CWMWHO:Measurement.type", type = CWMWHOMeasurementType.class),
                         @XmlElement(name = "CWMWHO:Measurement.creationDate", type = CWMWHOMeasurementCreationDate.class),
                         @XmlElement(name = "CWMWHO:Measurement.effectiveDate", type = CWMWHOMeasurementEffectiveDate.class),
                         @XmlElement(name = "CWMWHO:Measurement.modelElement", type = CWMWHOMeasurementModelElement.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOMeasurementValueOrCWMWHOMeasurementUnitOrCWMWHOMeasurementTypeOrCWMWHOMeasurementCreationDateOrCWMWHOMeasurementEffectiveDateOrCWMWHOMeasurementModelElement;

    // These are plain accessors. The whitespace adapters act when XML is read, so a value set here
    // is stored and written as given.
    public String getXmiId() {
        return this.xmiId;
    }

    public void setXmiId(String value) {
        this.xmiId = value;
    }

    public String getXmiLabel() {
        return this.xmiLabel;
    }

    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    public String getXmiUuid() {
        return this.xmiUuid;
    }

    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    public String getHref() {
        return this.href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    // Returns the resolved referenced object, typed as Object because the reference may point at
    // any bound class, so callers must cast it to the class they expect.
    public Object getXmiIdref() {
        return this.xmiIdref;
    }

    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    public String getXmlLink() {
        return this.xmlLink;
    }

    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    public String getXlinkInline() {
        return this.xlinkInline;
    }

    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    public String getXlinkActuate() {
        return this.xlinkActuate;
    }

    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    public String getXlinkContentRole() {
        return this.xlinkContentRole;
    }

    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    public String getXlinkTitle() {
        return this.xlinkTitle;
    }

    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    public String getXlinkShow() {
        return this.xlinkShow;
    }

    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    public String getXlinkBehavior() {
        return this.xlinkBehavior;
    }

    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getVisibility() {
        return this.visibility;
    }

    public void setVisibility(String value) {
        this.visibility = value;
    }

    // Creates the list on first call and returns the live instance, so adding to it changes what
    // gets marshalled. There is no setter, and entries are resolved objects, not id strings.
    public List<Object> getClientDependency() {
        if (this.clientDependency == null) {
            this.clientDependency = new ArrayList<>();
        }
        return this.clientDependency;
    }

    // Lazily created like getClientDependency, and changed only through the returned list.
    public List<Object> getConstraint() {
        if (this.constraint == null) {
            this.constraint = new ArrayList<>();
        }
        return this.constraint;
    }

    // Same lazy creation; the entries are the objects that the importer ids resolved to.
    public List<Object> getImporter() {
        if (this.importer == null) {
            this.importer = new ArrayList<>();
        }
        return this.importer;
    }

    // Same lazy creation; the entries are the objects that the namespace ids resolved to.
    public List<Object> getNamespace() {
        if (this.namespace == null) {
            this.namespace = new ArrayList<>();
        }
        return this.namespace;
    }

    // Returns only the attribute form; a CWMWHO:Measurement.value child element, if present, is
    // held in the mixed list instead.
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String value) {
        this.unit = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String value) {
        this.creationDate = value;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String value) {
        this.effectiveDate = value;
    }

    // Same lazy creation; the entries are the referenced objects behind the modelElement ids.
    public List<Object> getModelElement() {
        if (this.modelElement == null) {
            this.modelElement = new ArrayList<>();
        }
        return this.modelElement;
    }

    // Lazily creates the mixed child list. Callers test each entry with instanceof against the
    // classes in the @XmlElements mapping to tell which child element it came from.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOMeasurementValueOrCWMWHOMeasurementUnitOrCWMWHOMeasurementTypeOrCWMWHOMeasurementCreationDateOrCWMWHOMeasurementEffectiveDateOrCWMWHOMeasurementModelElement() {
        if (this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOMeasurementValueOrCWMWHOMeasurementUnitOrCWMWHOMeasurementTypeOrCWMWHOMeasurementCreationDateOrCWMWHOMeasurementEffectiveDateOrCWMWHOMeasurementModelElement == null) {
            this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOMeasurementValueOrCWMWHOMeasurementUnitOrCWMWHOMeasurementTypeOrCWMWHOMeasurementCreationDateOrCWMWHOMeasurementEffectiveDateOrCWMWHOMeasurementModelElement = new ArrayList<>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOMeasurementValueOrCWMWHOMeasurementUnitOrCWMWHOMeasurementTypeOrCWMWHOMeasurementCreationDateOrCWMWHOMeasurementEffectiveDateOrCWMWHOMeasurementModelElement;
    }
}
