/*
 * A JAXB-mapped data holder for one XMI element named "CWMDM:ApproximationFunctionSettings". It
 * has no logic of its own: an unmarshaller writes XML attributes straight into the annotated
 * fields and gathers every child element, in document order, into one mixed list. Getters and
 * setters only expose those fields. The list getters create an empty list on first use and return
 * that same list, so callers edit content in place. The same data can arrive either as an
 * attribute or as a child element (toleratedError, for example), and nothing here merges the two
 * forms.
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
 * With FIELD access, JAXB reads and writes the fields directly and skips the accessors, so the
 * lazy list creation in the getters does not run during unmarshalling and a list field stays null
 * when its attribute is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMApproximationFunctionSettingsToleratedError"
})
@XmlRootElement(name = "CWMDM:ApproximationFunctionSettings")
public class CWMDMApproximationFunctionSettings {

    // As the @XmlID key of this object, it is the value that IDREF attributes elsewhere in the
    // same document resolve against. CollapsedStringAdapter trims the value and shrinks inner
    // whitespace runs, so " id  7 " becomes "id 7".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter turns each tab, CR or LF into a space but keeps runs and edges, so
    // "a\tb" becomes "a b" and " a  b" stays as it is.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Being an IDREF typed as Object, this holds the object in the same document whose @XmlID
    // matches the attribute text, not the text itself.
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
    // A multi-valued IDREF attribute: the text is a space-separated list of ids, and each id
    // becomes one referenced object in the list, so "e1 e2" yields two entries. The four lists
    // after this one follow the same rule.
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
    // This is kept as normalized text with no numeric parsing, so "30" and "thirty" both load, and
    // any conversion falls to the caller.
    @XmlAttribute(name = "desiredExecutionTimeInMinutes")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String desiredExecutionTimeInMinutes;
    @XmlAttribute(name = "logicalData")
    @XmlIDREF
    protected List<Object> logicalData;
    // This is the attribute form of the tolerated error. The element form lands as a separate
    // object in the mixed list below.
    @XmlAttribute(name = "toleratedError")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String toleratedError;
    // Each child element name maps to one class. Unmarshalling picks the class from the element
    // name, and marshalling picks the element name from each entry's runtime class, so list order
    // becomes output order.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.algorithmSettings", type = CWMDMMiningFunctionSettingsAlgorithmSettings.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.desiredExecutionTimeInMinutes", type = CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.attributeUsageSet", type = CWMDMMiningFunctionSettingsAttributeUsageSet.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.logicalData", type = CWMDMMiningFunctionSettingsLogicalData.class),
        @XmlElement(name = "CWMDM:ApproximationFunctionSettings.toleratedError", type = CWMDMApproximationFunctionSettingsToleratedError.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMApproximationFunctionSettingsToleratedError;


    public String getXmiId() {
        return xmiId;
    }


    // This changes the identity key. On marshal, any IDREF that points at this object writes
    // whatever value is here at that moment.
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


    // The parameter accepts any Object, but on marshal JAXB writes the target's @XmlID value, so
    // the target must be an instance of a class with an @XmlID property.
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


    // This sets the attribute form of the name only. A CWMModelElementName child in the mixed list
    // is neither changed nor checked.
    public void setName(String value) {
        this.name = value;
    }


    public String getVisibility() {
        return visibility;
    }


    public void setVisibility(String value) {
        this.visibility = value;
    }


    // There is no setter. Callers add or remove referenced objects through the returned live list,
    // which is never null after this call.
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


    // The lazy-creation pattern is the same as in getClientDependency. Two calls return the same
    // list, so changes made through one reference show through the other.
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }


    public List<Object> getAlgorithmSettings() {
        if (algorithmSettings == null) {
            algorithmSettings = new ArrayList<Object>();
        }
        return this.algorithmSettings;
    }


    // This returns the raw attribute text after normalization, or null when the attribute was
    // absent. A child element carrying the same setting is not consulted.
    public String getDesiredExecutionTimeInMinutes() {
        return desiredExecutionTimeInMinutes;
    }


    public void setDesiredExecutionTimeInMinutes(String value) {
        this.desiredExecutionTimeInMinutes = value;
    }


    // This returns the live list of objects resolved from the space-separated logicalData ids, and
    // creates it empty if none were read.
    public List<Object> getLogicalData() {
        if (logicalData == null) {
            logicalData = new ArrayList<Object>();
        }
        return this.logicalData;
    }


    public String getToleratedError() {
        return toleratedError;
    }


    // This replaces only the attribute value. A CWMDMApproximationFunctionSettingsToleratedError
    // entry in the mixed list stays as it was.
    public void setToleratedError(String value) {
        this.toleratedError = value;
    }


    // Entries have mixed runtime types, so callers tell them apart with instanceof against the
    // thirteen classes listed on the field. An object of any other class cannot be mapped to an
    // element name when marshalled.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMApproximationFunctionSettingsToleratedError() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMApproximationFunctionSettingsToleratedError == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMApproximationFunctionSettingsToleratedError = new ArrayList<Object>();
        }
        // This returns the field itself rather than a copy, so additions made through this list
        // are what gets marshalled.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMApproximationFunctionSettingsToleratedError;
    }

}
