/*
 * Holds one mining test task in the same XMI-style JAXB binding as the test result, adding
 * references to its input data, model assignment, input model and positive target category.
 * Children go into a single mixed content list in document order, attributes into separate fields,
 * and reference attributes are resolved by JAXB to the objects carrying matching xmi.id values.
 * The compute-lift setting is kept twice, as a collapsed text attribute and as a possible child
 * element in the content list, and the two are not kept in step. List members have no setters;
 * their getters create and return live lists.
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
 * Binding goes through fields, not accessors, so unmarshalling leaves null for anything absent and
 * the lazy getters only matter to Java code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "CWMDM:MiningTestTask")
public class CWMDMMiningTestTask {

    // Element name selects the class each child becomes, and the list keeps children in document
    // order; on marshal, an entry's class decides which element name is written. Names from the
    // generic model element, the mining task and the test task all share this one list.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:MiningTask.inputData", type = CWMDMMiningTaskInputData.class),
        @XmlElement(name = "CWMDM:MiningTask.modelAssignment", type = CWMDMMiningTaskModelAssignment.class),
        @XmlElement(name = "CWMDM:MiningTask.inputModel", type = CWMDMMiningTaskInputModel.class),
        @XmlElement(name = "CWMDM:MiningTestTask.computeLift", type = CWMDMMiningTestTaskComputeLift.class),
        @XmlElement(name = "CWMDM:MiningTestTask.positiveTargetCategory", type = CWMDMMiningTestTaskPositiveTargetCategory.class) })
    protected List<Object> content;
    // Target of IDREF lookups from other objects; whitespace is collapsed on unmarshal, so " t1 "
    // is stored as "t1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String        xmiId;
    // Unmarshalled with tabs and line breaks replaced by spaces but no trimming, as with every
    // NormalizedStringAdapter field in this class.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String        href;
    // Resolved on unmarshal to the object whose xmi.id equals the attribute text, not kept as the
    // text itself.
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
    // Space-separated ID list in the XML, such as "c1 c2", turned into one resolved object per ID;
    // the other IDREF lists in this class follow the same rule.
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
    // Independent of the CWMDM:MiningTask.inputData child element type listed for the content
    // list; the two are not kept in step.
    @XmlAttribute(name = "inputData")
    @XmlIDREF
    protected List<Object>  inputData;
    @XmlAttribute(name = "modelAssignment")
    @XmlIDREF
    protected List<Object>  modelAssignment;
    @XmlAttribute(name = "inputModel")
    @XmlIDREF
    protected List<Object>  inputModel;
    // Stored as text after whitespace collapsing, with no conversion to another type, so " yes  no
    // " would become "yes no" and be kept as is.
    @XmlAttribute(name = "computeLift")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String        computeLift;
    // Unlike computeLift, this is an ID reference list, so its entries are the referenced objects
    // rather than category text.
    @XmlAttribute(name = "positiveTargetCategory")
    @XmlIDREF
    protected List<Object>  positiveTargetCategory;

    // Plain accessors from here on only read or replace fields; they do no conversion or
    // validation.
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

    // Lazily creates the list so callers always get a non-null, live list; the same pattern backs
    // every list getter here.
    public List<Object> getInputData() {
        if (inputData == null) {
            inputData = new ArrayList<Object>();
        }
        return this.inputData;
    }

    public List<Object> getModelAssignment() {
        if (modelAssignment == null) {
            modelAssignment = new ArrayList<Object>();
        }
        return this.modelAssignment;
    }

    public List<Object> getInputModel() {
        if (inputModel == null) {
            inputModel = new ArrayList<Object>();
        }
        return this.inputModel;
    }

    // Returns the raw attribute text, or null when the attribute was absent; it does not look at a
    // computeLift child element.
    public String getComputeLift() {
        return computeLift;
    }

    public void setComputeLift(String value) {
        this.computeLift = value;
    }

    public List<Object> getPositiveTargetCategory() {
        if (positiveTargetCategory == null) {
            positiveTargetCategory = new ArrayList<Object>();
        }
        return this.positiveTargetCategory;
    }

    // Gives the live mixed content list, created on first call; entries must be told apart by
    // runtime class.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModelOrCWMDMMiningTestTaskComputeLiftOrCWMDMMiningTestTaskPositiveTargetCategory() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
