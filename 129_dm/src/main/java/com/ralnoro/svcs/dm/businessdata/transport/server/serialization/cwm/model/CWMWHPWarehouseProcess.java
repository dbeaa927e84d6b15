/*
 * Maps one warehouse-process element of an XMI document through JAXB field binding, in the same
 * shape as the warehouse-event mapping. XMI identity and XLink data come as attributes.
 * Cross-references come as ID-reference attributes resolved to objects with a matching xmi.id.
 * Every child element goes into one mixed list typed by element name. Static definition, the
 * sequential flag and internal events can come either as attributes or as child elements, while
 * warehouse events come only as child elements. List getters create their list on first call and
 * return the live list.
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
 * Fields are bound directly, and the getters and setters are not used by JAXB. propOrder lists
 * only the mixed child list, because attribute order is not significant.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEvent"
})
@XmlRootElement(name = "CWMWHP:WarehouseProcess")
public class CWMWHPWarehouseProcess {

    // Collapsed on unmarshal, so "  p  1 " becomes "p 1". Being the @XmlID, this value is what
    // internalEvent lists and xmi.idref attributes elsewhere point to, so it must be unique within
    // the document.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized: tabs and line breaks turn into spaces, while spacing is otherwise kept.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Resolved by JAXB to the object whose xmi.id equals the attribute text. Marshalling writes
    // that object's xmi.id.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Inline, actuate and show are collapsed. Content-role, title and behavior are only normalized
    // and keep their inner spaces.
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
    // Normalized, unlike visibility, which is collapsed to a single-spaced value.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Read from a space-separated attribute of IDs. For example, "c1 c2" becomes two entries, each
    // the object owning that xmi.id. Constraint, importer and namespace follow the same rule.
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
    // Kept as collapsed text. Unlike the reference lists, it is not resolved to an object.
    @XmlAttribute(name = "staticDefinition")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String staticDefinition;
    // Stored as collapsed text, not a boolean, so " true " reads as "true" and any other word is
    // kept unchanged for the caller to interpret. The isSequential child element is stored
    // separately in the mixed list.
    @XmlAttribute(name = "isSequential")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isSequential;
    // Internal events referenced by ID. Internal events nested inline arrive as
    // CWMWHPWarehouseProcessInternalEvent entries in the mixed list instead.
    @XmlAttribute(name = "internalEvent")
    @XmlIDREF
    protected List<Object> internalEvent;
    // Collects children with any of these twelve names in document order, and the element name
    // decides the class of each entry. For example, a CWMWHP:WarehouseProcess.isSequential child
    // yields a CWMWHPWarehouseProcessIsSequential entry whose xmi.value holds the flag. When
    // marshalling, the class of each entry selects its element name.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMWHP:WarehouseProcess.staticDefinition", type = CWMWHPWarehouseProcessStaticDefinition.class),
        @XmlElement(name = "CWMWHP:WarehouseProcess.isSequential", type = CWMWHPWarehouseProcessIsSequential.class),
        @XmlElement(name = "CWMWHP:WarehouseProcess.warehouseEvent", type = CWMWHPWarehouseProcessWarehouseEvent.class),
        @XmlElement(name = "CWMWHP:WarehouseProcess.internalEvent", type = CWMWHPWarehouseProcessInternalEvent.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEvent;

    // Accessors copy values in and out untouched. Whitespace rules apply only during JAXB reading
    // and writing.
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

    // Gives the referenced object itself, or null if no xmi.idref attribute was present.
    public Object getXmiIdref() {
        return xmiIdref;
    }

    // The object passed in decides the xmi.idref text on marshal, through its own xmi.id.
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

    // Creates the list when first asked and returns it live, so callers add entries directly. The
    // getter never returns null.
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

    public String getStaticDefinition() {
        return staticDefinition;
    }

    public void setStaticDefinition(String value) {
        this.staticDefinition = value;
    }

    // Returns the raw collapsed text. No conversion to a boolean takes place.
    public String getIsSequential() {
        return isSequential;
    }

    public void setIsSequential(String value) {
        this.isSequential = value;
    }

    // Lazy and live like the other reference lists. Entries added here are written as their xmi.id
    // values in the internalEvent attribute.
    public List<Object> getInternalEvent() {
        if (internalEvent == null) {
            internalEvent = new ArrayList<Object>();
        }
        return this.internalEvent;
    }

    // Returns the live mixed child list, empty when no children were read. Entries are typed
    // Object and are told apart only by their class.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEvent() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEvent == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEvent = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEvent;
    }

}
