/*
 * Binds the XMI element CWMDM:MiningModel to a Java object through JAXB, which reads and writes
 * each annotated field directly rather than through the accessors. Identity and link data, the
 * model's name, visibility, function and algorithm name travel as XML attributes. References to
 * other elements travel as ID-reference attributes, which JAXB resolves against objects that carry
 * a matching xmi.id. The same properties may also appear as child elements, and JAXB gathers those
 * in document order into one mixed list whose entries are the element classes declared with it.
 * Scalar attributes have plain getters and setters, while list properties have only getters, which
 * create their list on first call.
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
 * With field access, JAXB ignores the getters and setters and fills the fields itself, even a list
 * that no getter has created yet. The propOrder names only the mixed child list, so every child
 * element, whatever its name, is read into and written from that single field, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue"})
@XmlRootElement(name = "CWMDM:MiningModel")
public class CWMDMMiningModel {
    // The xmi.id value is the key that other elements point at through xmi.idref and the
    // list-valued reference attributes below. Its adapter trims surrounding whitespace and
    // collapses each inner run to one space, so an attribute written as "  m1  " is stored as
    // "m1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Unlike the collapsing adapter, the normalizing adapter only turns each tab, carriage return
    // and line feed into a space and keeps leading, trailing and repeated spaces. For example, a
    // tab between a and b becomes a single space, and a trailing space stays.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the object whose xmi.id matches this attribute, not the ID text. JAXB resolves the
    // reference when unmarshalling and writes the target's ID back when marshalling, which is why
    // the field's type is Object.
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
    // Each list-valued ID-reference attribute is written as one attribute of space-separated IDs,
    // such as "a b", and each ID resolves to its own object in the list. These lists have no
    // setter and are created lazily by their getters.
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
    // The function can arrive either as this attribute or as a CWMDM:MiningModel.function child in
    // the mixed list. The two are held separately, and this class never copies one into the other.
    @XmlAttribute(name = "function")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String function;
    @XmlAttribute(name = "algorithmName")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String algorithmName;
    @XmlAttribute(name = "settings")
    @XmlIDREF
    protected List<Object> settings;
    @XmlAttribute(name = "modelLocation")
    @XmlIDREF
    protected List<Object> modelLocation;
    @XmlAttribute(name = "keyAttribute")
    @XmlIDREF
    protected List<Object> keyAttribute;
    // Each XmlElement maps one child element name to the class that holds it. On reading, a
    // CWM:ModelElement.name child adds a CWMModelElementName to the list; on writing, the runtime
    // class of each entry picks the element name it is written under.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
                  @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
                  @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
                  @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
                  @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
                  @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
                  @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
                  @XmlElement(name = "CWMDM:MiningModel.function", type = CWMDMMiningModelFunction.class),
                  @XmlElement(name = "CWMDM:MiningModel.algorithmName", type = CWMDMMiningModelAlgorithmName.class),
                  @XmlElement(name = "CWMDM:MiningModel.settings", type = CWMDMMiningModelSettings.class),
                  @XmlElement(name = "CWMDM:MiningModel.modelSignature", type = CWMDMMiningModelModelSignature.class),
                  @XmlElement(name = "CWMDM:MiningModel.modelLocation", type = CWMDMMiningModelModelLocation.class),
                  @XmlElement(name = "CWMDM:MiningModel.keyAttribute", type = CWMDMMiningModelKeyAttribute.class),
                  @XmlElement(name = "CWMDM:MiningModel.keyValue", type = CWMDMMiningModelKeyValue.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue;

    // Scalar accessors read and write the field straight through with no check, so setting a field
    // to null leaves that attribute out of the next marshalled output.
    public String getXmiId() {
        return xmiId;
    }

    public void setXmiId(String xmiId) {
        this.xmiId = xmiId;
    }

    public String getXmiLabel() {
        return xmiLabel;
    }

    public void setXmiLabel(String xmiLabel) {
        this.xmiLabel = xmiLabel;
    }

    public String getXmiUuid() {
        return xmiUuid;
    }

    public void setXmiUuid(String xmiUuid) {
        this.xmiUuid = xmiUuid;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public Object getXmiIdref() {
        return xmiIdref;
    }

    public void setXmiIdref(Object xmiIdref) {
        this.xmiIdref = xmiIdref;
    }

    public String getXmlLink() {
        return xmlLink;
    }

    public void setXmlLink(String xmlLink) {
        this.xmlLink = xmlLink;
    }

    public String getXlinkInline() {
        return xlinkInline;
    }

    public void setXlinkInline(String xlinkInline) {
        this.xlinkInline = xlinkInline;
    }

    public String getXlinkActuate() {
        return xlinkActuate;
    }

    public void setXlinkActuate(String xlinkActuate) {
        this.xlinkActuate = xlinkActuate;
    }

    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    public void setXlinkContentRole(String xlinkContentRole) {
        this.xlinkContentRole = xlinkContentRole;
    }

    public String getXlinkTitle() {
        return xlinkTitle;
    }

    public void setXlinkTitle(String xlinkTitle) {
        this.xlinkTitle = xlinkTitle;
    }

    public String getXlinkShow() {
        return xlinkShow;
    }

    public void setXlinkShow(String xlinkShow) {
        this.xlinkShow = xlinkShow;
    }

    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    public void setXlinkBehavior(String xlinkBehavior) {
        this.xlinkBehavior = xlinkBehavior;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /* Gets the value of the clientDependency property. This accessor method returns a reference to the live list,
       not a snapshot. */

    public List<Object> getClientDependency() {
        // Because the list is created on first call, callers add references by changing the
        // returned list. A null field, as after unmarshalling a model without this attribute,
        // comes back as an empty list instead of null.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return clientDependency;
    }

    /* Gets the value of the constraint property. This accessor method returns a reference to the live list, not a
       snapshot. */

    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return constraint;
    }

    /* Gets the value of the importer property. This accessor method returns a reference to the live list, not a
       snapshot. */

    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return importer;
    }

    /* Gets the value of the namespace property. This accessor method returns a reference to the live list, not a
       snapshot. */

    public List<Object> getNamespace() {
        // Like the other reference getters, repeated calls return the same list once it exists, so
        // changes made through one call are seen by the next.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return namespace;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    /* Gets the value of the settings property. This accessor method returns a reference to the live list, not a
       snapshot. */

    public List<Object> getSettings() {
        // Settings are kept here as ID references. Separately, they can appear as
        // CWMDM:MiningModel.settings children in the mixed list, which wrap full
        // CWMDM:MiningFunctionSettings elements.
        if (settings == null) {
            settings = new ArrayList<Object>();
        }
        return settings;
    }

    /* Gets the value of the modelLocation property. This accessor method returns a reference to the live list, not
       a snapshot. */

    public List<Object> getModelLocation() {
        if (modelLocation == null) {
            modelLocation = new ArrayList<Object>();
        }
        return modelLocation;
    }

    /* Gets the value of the keyAttribute property. This accessor method returns a reference to the live list, not
       a snapshot. */

    public List<Object> getKeyAttribute() {
        if (keyAttribute == null) {
            keyAttribute = new ArrayList<Object>();
        }
        return keyAttribute;
    }

    /* Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue
       property. This accessor method returns a reference to the live list, not a snapshot. */

    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue() {
        // The mixed list is created empty on first call. Adding a CWMModelElementName and then a
        // CWMDMMiningModelSettings makes them marshal as CWM:ModelElement.name followed by
        // CWMDM:MiningModel.settings, in that order.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningModelFunctionOrCWMDMMiningModelAlgorithmNameOrCWMDMMiningModelSettingsOrCWMDMMiningModelModelSignatureOrCWMDMMiningModelModelLocationOrCWMDMMiningModelKeyAttributeOrCWMDMMiningModelKeyValue;
    }
}
