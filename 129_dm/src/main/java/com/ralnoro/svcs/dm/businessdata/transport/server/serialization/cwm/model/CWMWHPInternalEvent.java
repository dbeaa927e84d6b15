/*
 * Maps one CWMWHP:InternalEvent XML element to a Java object through JAXB field binding. Its
 * attributes become scalar and IDREF list fields, and all child elements collect, in document
 * order, in a single mixed list typed by element name. Triggering warehouse processes appear both
 * as the triggeringWP attribute and as CWMWHP:InternalEvent.triggeringWP children. The condition
 * appears only as a child element. Scalar fields have plain getters and setters, while list fields
 * are created lazily by their getters, have no setters, and are filled by adding to the returned
 * list.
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
 * JAXB binds the fields directly, so accessor names play no part in the XML. The single property
 * in propOrder makes the mixed list the whole child content. The root name has no namespace, so
 * "CWMWHP:InternalEvent" is matched as a literal name, colon included.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWP" })
@XmlRootElement(name = "CWMWHP:InternalEvent")
public class CWMWHPInternalEvent {

    // This is the target value for IDREF attributes elsewhere. It is collapsed on read, so
    // surrounding whitespace is dropped and inner runs shrink to one space before references are
    // matched against it.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized on read: tab, carriage return and line feed each become a space, while ordinary
    // spaces stay as written.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // JAXB turns the attribute text into the object whose xmi.id matches it, so callers get the
    // referenced object, not the ID string. On write, that object's own ID is emitted.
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
    // An IDREF list attribute carries space-separated IDs. For example, constraint="c1 c2 c3"
    // yields three resolved objects in that order.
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
    @XmlAttribute(name = "warehouseProcess")
    @XmlIDREF
    protected List<Object> warehouseProcess;
    // The attribute form of the triggering processes, e.g. triggeringWP="p1 p2" gives two resolved
    // objects. The CWMWHP:InternalEvent.triggeringWP child elements are stored separately in the
    // mixed list.
    @XmlAttribute(name = "triggeringWP")
    @XmlIDREF
    protected List<Object> triggeringWP;
    // Maps each child element name to a class, in both directions. On read, the element name
    // decides the item class. On write, the item class decides the element name, and list order
    // becomes document order, so a CWMWHPInternalEventCondition added before a CWMEventParameter
    // is written first.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Event.parameter", type = CWMEventParameter.class),
            @XmlElement(name = "CWMWHP:WarehouseEvent.warehouseProcess", type = CWMWHPWarehouseEventWarehouseProcess.class),
            @XmlElement(name = "CWMWHP:InternalEvent.condition", type = CWMWHPInternalEventCondition.class),
            @XmlElement(name = "CWMWHP:InternalEvent.triggeringWP", type = CWMWHPInternalEventTriggeringWP.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWP;

    public String getXmiId() {
        return xmiId;
    }

    // Objects that refer to this event write this value on marshal, so changing it retargets every
    // reference written to this event.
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

    // Takes the referenced object; the xmi.idref text on output is that object's xmi.id.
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

    // This sets only the name attribute; any CWM:ModelElement.name child element in the mixed list
    // is left as it is.
    public void setName(String value) {
        this.name = value;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String value) {
        this.visibility = value;
    }

    // Created on first call, so a missing attribute reads as an empty list rather than null. The
    // caller gets the live field, so additions are marshalled.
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

    // Lazily created like the other IDREF lists; the CWMWHP:WarehouseEvent.warehouseProcess child
    // elements are not reflected here.
    public List<Object> getWarehouseProcess() {
        if (warehouseProcess == null) {
            warehouseProcess = new ArrayList<Object>();
        }
        return this.warehouseProcess;
    }

    // Returns the live attribute list of resolved process objects, creating it when the attribute
    // was absent.
    public List<Object> getTriggeringWP() {
        if (triggeringWP == null) {
            triggeringWP = new ArrayList<Object>();
        }
        return this.triggeringWP;
    }

    // Returns the live mixed child list, creating it on first call. Children added here are
    // written in insertion order.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWP() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWP == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWP = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWP;
    }

}
