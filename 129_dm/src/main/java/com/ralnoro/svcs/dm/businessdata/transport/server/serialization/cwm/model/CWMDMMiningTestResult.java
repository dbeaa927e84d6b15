/*
 * Holds one mining test result as read from or written to XMI-style XML by JAXB. Child elements
 * land, in document order, in one mixed content list whose entry types are picked by element name,
 * while XML attributes fill separate fields. Reference attributes are resolved by JAXB against
 * objects whose xmi.id matches, so the referenced objects must come from the same unmarshalled
 * document. List members have no setters: their getters create the list on first call and hand
 * back the live list for callers to fill.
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
 * Field access means JAXB reads and writes the fields directly, bypassing the getters, so the lazy
 * list creation below runs only for Java callers; an absent attribute or element leaves its field
 * null after unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "CWMDM:MiningTestResult")
public class CWMDMMiningTestResult {

    // Each child element whose name matches one of these entries is unmarshalled into the class
    // paired with it and appended here, so the list keeps the original order of mixed children;
    // when marshalling, each entry's runtime class picks the element name to write. An element
    // name not listed is not stored in this list.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:MiningTestResult.numberOfTestRecords", type = CWMDMMiningTestResultNumberOfTestRecords.class),
        @XmlElement(name = "CWMDM:MiningTestResult.liftAnalysis", type = CWMDMMiningTestResultLiftAnalysis.class) })
    protected List<Object> content;
    // Serves as this object's XML ID: other objects' IDREF attributes name it by this value, so it
    // should be unique within one document. On unmarshal, leading and trailing whitespace is
    // removed and inner runs are collapsed to one space, e.g. " a  b " becomes "a b".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String        xmiId;
    // Unmarshalled with tabs, carriage returns and line feeds turned into spaces, but without
    // trimming; the same applies to every NormalizedStringAdapter field here.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        href;
    // Holds the referenced object itself rather than its ID text: JAXB looks up the object whose
    // xmi.id equals the attribute value, and when marshalling writes that object's ID back out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object        xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xmlLink;
    @XmlAttribute(name = "xlink:inline")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String        xlinkInline;
    @XmlAttribute(name = "xlink:actuate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String        xlinkActuate;
    @XmlAttribute(name = "xlink:content-role")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xlinkContentRole;
    @XmlAttribute(name = "xlink:title")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xlinkTitle;
    @XmlAttribute(name = "xlink:show")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String        xlinkShow;
    @XmlAttribute(name = "xlink:behavior")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xlinkBehavior;
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String        visibility;
    // Written as one attribute of space-separated IDs, for example "d1 d2", each resolved to its
    // own referenced object; the same holds for the constraint, importer and namespace lists
    // below.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object>  clientDependency;
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object>  constraint;
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object>  importer;
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object>  namespace;
    // Kept as text and independent of any numberOfTestRecords child element in the content list;
    // setting one does not update the other.
    @XmlAttribute(name = "numberOfTestRecords")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        numberOfTestRecords;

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

    // Creates the list on first call, so it never returns null; changes to the returned list
    // change this object directly, which is the only way to add references since no setter exists.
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

    public String getNumberOfTestRecords() {
        return numberOfTestRecords;
    }

    public void setNumberOfTestRecords(String value) {
        this.numberOfTestRecords = value;
    }

    // Returns the live mixed content list, created on first call; its entries can only be told
    // apart by runtime class, one class per element name listed on the field.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysis() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
