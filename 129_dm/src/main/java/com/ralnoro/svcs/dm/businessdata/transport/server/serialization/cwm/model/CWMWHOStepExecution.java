/*
 * Holds one CWMWHO:StepExecution element of an XMI document as a JAXB-bound object, so
 * unmarshalling fills it from XML and marshalling writes it back. XMI and XLink metadata and
 * single-valued properties arrive as XML attributes kept as strings. References to other model
 * objects arrive as ID-reference attributes, which JAXB resolves into the objects carrying the
 * matching xmi.id. All child elements, including nested property elements and XMI extensions, go
 * into one mixed list that keeps their document order. Callers read and change the multi-valued
 * lists through getters that create them on first use, since no setters exist for them.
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
 * With field access JAXB reads and writes the fields directly, so the getters and setters below
 * are not on the binding path, and their lazy list creation only matters to Java callers. The
 * single entry in propOrder means every child element lands in one list, so the interleaving of
 * different child kinds survives a round trip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOTransformationExecutionStartDateOrCWMWHOTransformationExecutionEndDateOrCWMWHOTransformationExecutionInProgressOrCWMWHOTransformationExecutionSuccessfulOrCWMWHOTransformationExecutionStatusOrCWMWHOStepExecutionTransformationStepOrCWMWHOStepExecutionActivityExecutionOrCWMWHOStepExecutionCallAction"
})
@XmlRootElement(name = "CWMWHO:StepExecution")
public class CWMWHOStepExecution {

    // Declared as the XML ID of this object, so other elements in the same document can point at
    // it through xmi.idref or the list-valued reference attributes. The collapsing adapter trims
    // and squeezes whitespace, so " step1 " is stored as "step1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter only swaps tab, carriage return and line feed for spaces and does
    // not trim, so "a<tab>b" becomes "a b" while leading or trailing spaces stay.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Resolved by JAXB against the XML IDs of the document. On reading it becomes the object whose
    // @XmlID value matches; on writing, the referenced object's own ID is emitted, so the value
    // set here must be of a type that declares an @XmlID property.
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
    // Written in XML as one attribute of space-separated IDs. For example, clientDependency="d1
    // d2" reads as a two-entry list of the objects whose xmi.id values are d1 and d2, and the same
    // rule applies to the other list-valued reference attributes below.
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
    // Kept as plain text with no date parsing, so whatever format the document uses is passed
    // through unchanged.
    @XmlAttribute(name = "startDate")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String startDate;
    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String endDate;
    // Kept as text rather than a boolean, so a value such as " true " is only collapsed to "true"
    // and is never checked or converted.
    @XmlAttribute(name = "inProgress")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String inProgress;
    @XmlAttribute(name = "successful")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String successful;
    @XmlAttribute(name = "transformationStep")
    @XmlIDREF
    protected List<Object> transformationStep;
    @XmlAttribute(name = "activityExecution")
    @XmlIDREF
    protected List<Object> activityExecution;
    @XmlAttribute(name = "callAction")
    @XmlIDREF
    protected List<Object> callAction;
    // Maps each child element name to its class. On reading, every listed element becomes an
    // instance of the named class and is appended in document order; on writing, the runtime class
    // of each entry picks the element name, so entries must be instances of the sixteen listed
    // classes. Several of these repeat an attribute above, such as CWM:ModelElement.name beside
    // name, and the two forms are stored apart with nothing here merging them.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMWHO:TransformationExecution.startDate", type = CWMWHOTransformationExecutionStartDate.class),
        @XmlElement(name = "CWMWHO:TransformationExecution.endDate", type = CWMWHOTransformationExecutionEndDate.class),
        @XmlElement(name = "CWMWHO:TransformationExecution.inProgress", type = CWMWHOTransformationExecutionInProgress.class),
        @XmlElement(name = "CWMWHO:TransformationExecution.successful", type = CWMWHOTransformationExecutionSuccessful.class),
        @XmlElement(name = "CWMWHO:TransformationExecution.status", type = CWMWHOTransformationExecutionStatus.class),
        @XmlElement(name = "CWMWHO:StepExecution.transformationStep", type = CWMWHOStepExecutionTransformationStep.class),
        @XmlElement(name = "CWMWHO:StepExecution.activityExecution", type = CWMWHOStepExecutionActivityExecution.class),
        @XmlElement(name = "CWMWHO:StepExecution.callAction", type = CWMWHOStepExecutionCallAction.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOTransformationExecutionStartDateOrCWMWHOTransformationExecutionEndDateOrCWMWHOTransformationExecutionInProgressOrCWMWHOTransformationExecutionSuccessfulOrCWMWHOTransformationExecutionStatusOrCWMWHOStepExecutionTransformationStepOrCWMWHOStepExecutionActivityExecutionOrCWMWHOStepExecutionCallAction;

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

    // Returns whatever object the reference resolved to, typed as Object because the attribute may
    // point at any kind of element carrying an ID, so callers must check the runtime type before
    // casting.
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


    // Creates the list on first call and returns the live list rather than a copy, so adding or
    // removing entries here changes what gets marshalled; there is no setter for replacing it.
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }


    // Follows the same lazy, live-list contract as getClientDependency: the first call replaces
    // null with an empty ArrayList, and later calls return that same instance.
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    public String getInProgress() {
        return inProgress;
    }

    public void setInProgress(String value) {
        this.inProgress = value;
    }

    public String getSuccessful() {
        return successful;
    }

    public void setSuccessful(String value) {
        this.successful = value;
    }


    // Entries must be objects with an @XmlID property, since marshalling writes each entry's ID
    // into the space-separated attribute value.
    public List<Object> getTransformationStep() {
        if (transformationStep == null) {
            transformationStep = new ArrayList<Object>();
        }
        return this.transformationStep;
    }


    public List<Object> getActivityExecution() {
        if (activityExecution == null) {
            activityExecution = new ArrayList<Object>();
        }
        return this.activityExecution;
    }


    // Returns the same live list on every call after creating it once, so callers build the
    // callAction reference by adding the referenced objects here.
    public List<Object> getCallAction() {
        if (callAction == null) {
            callAction = new ArrayList<Object>();
        }
        return this.callAction;
    }

    // Gives the live mixed list of child elements in their document order. Adding an entry appends
    // a child element at that position on output, and the entry's class decides which of the
    // sixteen element names is written.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOTransformationExecutionStartDateOrCWMWHOTransformationExecutionEndDateOrCWMWHOTransformationExecutionInProgressOrCWMWHOTransformationExecutionSuccessfulOrCWMWHOTransformationExecutionStatusOrCWMWHOStepExecutionTransformationStepOrCWMWHOStepExecutionActivityExecutionOrCWMWHOStepExecutionCallAction() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOTransformationExecutionStartDateOrCWMWHOTransformationExecutionEndDateOrCWMWHOTransformationExecutionInProgressOrCWMWHOTransformationExecutionSuccessfulOrCWMWHOTransformationExecutionStatusOrCWMWHOStepExecutionTransformationStepOrCWMWHOStepExecutionActivityExecutionOrCWMWHOStepExecutionCallAction == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOTransformationExecutionStartDateOrCWMWHOTransformationExecutionEndDateOrCWMWHOTransformationExecutionInProgressOrCWMWHOTransformationExecutionSuccessfulOrCWMWHOTransformationExecutionStatusOrCWMWHOStepExecutionTransformationStepOrCWMWHOStepExecutionActivityExecutionOrCWMWHOStepExecutionCallAction = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHOTransformationExecutionStartDateOrCWMWHOTransformationExecutionEndDateOrCWMWHOTransformationExecutionInProgressOrCWMWHOTransformationExecutionSuccessfulOrCWMWHOTransformationExecutionStatusOrCWMWHOStepExecutionTransformationStepOrCWMWHOStepExecutionActivityExecutionOrCWMWHOStepExecutionCallAction;
    }

}
