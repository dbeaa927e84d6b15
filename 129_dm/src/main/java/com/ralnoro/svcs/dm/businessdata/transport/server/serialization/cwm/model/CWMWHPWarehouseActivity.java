/*
 * Maps the XML element "CWMWHP:WarehouseActivity" to and from Java objects through JAXB field
 * binding. The XMI identity, xlink and ModelElement properties are read as string attributes. The
 * id-reference attributes are resolved by JAXB to the objects whose xmi.id matches, within the
 * same document. Fourteen kinds of nested child elements are collected into one list that keeps
 * document order. Every list getter creates its list on first call and returns it live, so callers
 * fill or edit the lists in place rather than through setters.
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
 * With FIELD access JAXB reads and writes the fields directly and never calls the accessors. A
 * field whose attribute or element is absent therefore stays null after unmarshalling until its
 * getter is called. propOrder names only the mixed element list, because attribute order is not
 * part of the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseActivityTransformationActivityOrCWMWHPWarehouseActivityWarehouseStep"
})
@XmlRootElement(name = "CWMWHP:WarehouseActivity")
public class CWMWHPWarehouseActivity {

    // This is the single @XmlID of the class, and it is the key that xmi.idref and the list
    // reference attributes of other objects resolve against. CollapsedStringAdapter trims the
    // value and collapses inner whitespace runs, so " w1  a " becomes "w1 a" before it is matched.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;

    // NormalizedStringAdapter turns each tab, carriage return and line feed into a space but does
    // not trim, so "a\tb " is stored as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;

    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;

    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;

    // On unmarshal, @XmlIDREF replaces the id text with the object that carries that id. On
    // marshal, that object's id is written back. The Object type lets any bound class with an
    // @XmlID be the target.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;

    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;

    // The collapsed xlink attributes get the same trimming as xmi.id, while the other xlink
    // attributes are only normalized.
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

    // A list @XmlIDREF attribute holds whitespace-separated ids in one attribute. For example,
    // clientDependency="d1 d2" becomes a list of the two objects whose xmi.id is d1 and d2.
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

    // staticDefinition and isSequential stay collapsed strings and are not parsed, so
    // isSequential=" true " is stored as "true" and no value is checked.
    @XmlAttribute(name = "staticDefinition")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String staticDefinition;

    @XmlAttribute(name = "isSequential")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isSequential;

    // internalEvent and transformationActivity work like clientDependency, with each
    // space-separated id resolved to its referenced object.
    @XmlAttribute(name = "internalEvent")
    @XmlIDREF
    protected List<Object> internalEvent;

    @XmlAttribute(name = "transformationActivity")
    @XmlIDREF
    protected List<Object> transformationActivity;

    // Each child element name is tied to one class. On unmarshal, an instance of the matching
    // class is appended to the list in document order. On marshal, the element name is chosen from
    // each entry's runtime class, so entries of different kinds can interleave freely.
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
            @XmlElement(name = "CWMWHP:WarehouseProcess.internalEvent", type = CWMWHPWarehouseProcessInternalEvent.class),
            @XmlElement(name = "CWMWHP:WarehouseActivity.transformationActivity", type = CWMWHPWarehouseActivityTransformationActivity.class),
            @XmlElement(name = "CWMWHP:WarehouseActivity.warehouseStep", type = CWMWHPWarehouseActivityWarehouseStep.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseActivityTransformationActivityOrCWMWHPWarehouseActivityWarehouseStep;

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

    // Returns the resolved referenced object rather than the id string, so callers must check its
    // runtime type.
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

    // The list is created on first call and returned live, so adding ids here changes what is
    // marshalled. There is no setter, which means a whole list cannot be replaced.
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<>();
        }
        return this.clientDependency;
    }

    // This works like getClientDependency: the list is created lazily and edits to the live list
    // are marshalled.
    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<>();
        }
        return this.constraint;
    }

    // This is the same lazy, live-list pattern as getClientDependency.
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<>();
        }
        return this.importer;
    }

    // This is the same lazy, live-list pattern as getClientDependency.
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<>();
        }
        return this.namespace;
    }

    // Returns the collapsed string as read, which may be null when the attribute was absent.
    public String getStaticDefinition() {
        return staticDefinition;
    }

    public void setStaticDefinition(String value) {
        this.staticDefinition = value;
    }

    public String getIsSequential() {
        return isSequential;
    }

    public void setIsSequential(String value) {
        this.isSequential = value;
    }

    // The list is created lazily and returned live, and each entry is the object its id resolved
    // to.
    public List<Object> getInternalEvent() {
        if (internalEvent == null) {
            internalEvent = new ArrayList<>();
        }
        return this.internalEvent;
    }

    // The list is created lazily and returned live. Its entries are resolved references, distinct
    // from the nested transformationActivity elements held in the mixed list.
    public List<Object> getTransformationActivity() {
        if (transformationActivity == null) {
            transformationActivity = new ArrayList<>();
        }
        return this.transformationActivity;
    }

    // Returns the live mixed list of child elements in document order. Callers identify each entry
    // by its runtime class, such as CWMWHPWarehouseActivityWarehouseStep. Adding an object whose
    // class is not one of the fourteen mapped types gives it no element name.
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseActivityTransformationActivityOrCWMWHPWarehouseActivityWarehouseStep() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseActivityTransformationActivityOrCWMWHPWarehouseActivityWarehouseStep == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseActivityTransformationActivityOrCWMWHPWarehouseActivityWarehouseStep = new ArrayList<>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseActivityTransformationActivityOrCWMWHPWarehouseActivityWarehouseStep;
    }
}
