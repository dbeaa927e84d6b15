/*
 * Holds the XMI form of a CWMDM:ClassificationFunctionSettings element, so that JAXB can unmarshal
 * XML into it and marshal it back. Each XML attribute binds to its own field. Attributes that hold
 * references are resolved against objects marked with @XmlID elsewhere in the same document. All
 * child elements, of thirteen allowed kinds, go into one mixed list in document order. Scalar
 * fields have plain getters and setters. Every list field has only a lazy getter, which returns
 * the live list for callers to read or fill.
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
 * With FIELD access, JAXB reads and writes the fields directly and bypasses the getters. Their
 * lazy initialisation therefore does not run during unmarshalling, and an attribute or element
 * missing from the XML leaves its field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMClassificationFunctionSettingsCostMatrix" })
@XmlRootElement(name = "CWMDM:ClassificationFunctionSettings")
public class CWMDMClassificationFunctionSettings {

    // This id is the key that IDREF attributes on other objects resolve against. The collapsing
    // adapter trims the value and turns each run of whitespace into one space when reading XML, so
    // "  a   b " is stored as "a b".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter replaces each tab, CR and LF with a space when reading, so "a<TAB>b"
    // becomes "a b". Unlike collapsing, it keeps leading, trailing and repeated spaces.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // As an IDREF typed Object, this holds the referenced object itself rather than its id text.
    // JAXB swaps the token for the object whose @XmlID matches when reading, and writes that
    // object's id when marshalling.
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
    // An IDREF list maps one attribute of whitespace-separated id tokens, each resolved to an
    // object. For example, clientDependency="a1 b2" yields a two-entry list.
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
    @XmlAttribute(name = "algorithmSettings")
    @XmlIDREF
    protected List<Object> algorithmSettings;
    // Kept as text with no numeric parsing here, so a value such as "30" stays the string "30".
    @XmlAttribute(name = "desiredExecutionTimeInMinutes")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String desiredExecutionTimeInMinutes;
    @XmlAttribute(name = "logicalData")
    @XmlIDREF
    protected List<Object> logicalData;
    // The costMatrix reference in attribute form. The same data can also arrive as a
    // CWMDM:ClassificationFunctionSettings.costMatrix child element, which lands in the mixed list
    // below.
    @XmlAttribute(name = "costMatrix")
    @XmlIDREF
    protected List<Object> costMatrix;
    // When reading, each child element's name picks the class of the entry added, and entries keep
    // document order. When marshalling, each entry's runtime class picks the element name written.
    // Entries should therefore be instances of the thirteen listed classes only.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWMDM:MiningFunctionSettings.algorithmSettings", type = CWMDMMiningFunctionSettingsAlgorithmSettings.class), @XmlElement(name = "CWMDM:MiningFunctionSettings.desiredExecutionTimeInMinutes", type = CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes.class), @XmlElement(name = "CWMDM:MiningFunctionSettings.attributeUsageSet", type = CWMDMMiningFunctionSettingsAttributeUsageSet.class), @XmlElement(name = "CWMDM:MiningFunctionSettings.logicalData", type = CWMDMMiningFunctionSettingsLogicalData.class), @XmlElement(name = "CWMDM:ClassificationFunctionSettings.costMatrix", type = CWMDMClassificationFunctionSettingsCostMatrix.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMClassificationFunctionSettingsCostMatrix;

    public String getXmiId() {
        return xmiId;
    }

    // Stored exactly as given. Whitespace collapsing happens only when reading XML, so spaces
    // passed here are written back out unchanged.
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

    // The object passed here must carry an @XmlID value so that marshalling has an id to write for
    // it.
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

    // Written as the name attribute. A CWM:ModelElement.name child element may also appear in the
    // mixed list, and the two are held independently.
    public void setName(String value) {
        this.name = value;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String value) {
        this.visibility = value;
    }

    // Creates an empty list on first call and returns the same live list afterwards. Changes made
    // to it are what gets marshalled. There is no setter, so replace contents with clear and
    // addAll.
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

    // Same lazy, live-list contract as getClientDependency. Each entry should be an object
    // carrying an @XmlID so its id can be written into the attribute.
    public List<Object> getAlgorithmSettings() {
        if (algorithmSettings == null) {
            algorithmSettings = new ArrayList<Object>();
        }
        return this.algorithmSettings;
    }

    public String getDesiredExecutionTimeInMinutes() {
        return desiredExecutionTimeInMinutes;
    }

    // Written into the attribute unchanged. No check is made that it holds a number.
    public void setDesiredExecutionTimeInMinutes(String value) {
        this.desiredExecutionTimeInMinutes = value;
    }

    public List<Object> getLogicalData() {
        if (logicalData == null) {
            logicalData = new ArrayList<Object>();
        }
        return this.logicalData;
    }

    // Lazily created live list of referenced objects for the costMatrix attribute. It is kept
    // apart from any costMatrix child elements held in the mixed list.
    public List<Object> getCostMatrix() {
        if (costMatrix == null) {
            costMatrix = new ArrayList<Object>();
        }
        return this.costMatrix;
    }

    // Lazily creates and returns the live mixed list of child elements. Callers add entries in the
    // order they should appear in the output.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMClassificationFunctionSettingsCostMatrix() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMClassificationFunctionSettingsCostMatrix == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMClassificationFunctionSettingsCostMatrix = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMClassificationFunctionSettingsCostMatrix;
    }
}
