/*
 * Binds one CWMTFM:FeatureMap element of an XMI document to a Java object through JAXB, which
 * reads and writes the fields directly because the access type is FIELD, so the getters and
 * setters play no part in marshalling. Scalar attributes carry XMI identity, XLink data and model
 * element values. The IDREF attributes hold references that JAXB resolves to other objects in the
 * same document by their xmi.id. Child elements of thirteen kinds land together in one mixed list
 * in document order, and every list getter creates its list on first call and returns it live.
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
 * <p> Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap"
})
@XmlRootElement(name = "CWMTFM:FeatureMap")
public class CWMTFMFeatureMap {

    // Marked @XmlID, so this is the key that xmi.idref and the other IDREF attributes anywhere in
    // the document resolve against; JAXB allows one such field per class. On unmarshal the
    // collapsing adapter trims the value and reduces inner whitespace runs to a single space, so "
    // f1   x " becomes "f1 x".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter only swaps tab, carriage return and line feed for spaces on
    // unmarshal, without trimming or collapsing, so "a\tb " stays four characters as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Typed Object because @XmlIDREF accepts any class that has an @XmlID field: after unmarshal
    // this holds the referenced object itself, not the id string, and marshalling writes that
    // object's id back out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // This and the xlink attributes below take any string; the ones using the collapsing adapter
    // lose surrounding and repeated whitespace on read, while the normalizing ones keep their
    // length.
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
    // An IDREF list maps to one attribute holding space-separated ids: clientDependency="d1 d2"
    // unmarshals to a two-element list of the objects whose xmi.id values are d1 and d2, and
    // marshalling joins their ids back the same way.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Same space-separated id list form as clientDependency; constraint, importer and namespace
    // differ only in attribute name.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // Plain text attribute; the same information can also arrive as a
    // FeatureMap.functionDescription child element in the mixed list, and nothing in this class
    // merges the two forms.
    @XmlAttribute(name = "functionDescription")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String functionDescription;
    // Holds features by id reference; the FeatureMap.source child element, by contrast, embeds
    // whole CWM:Feature elements.
    @XmlAttribute(name = "source")
    @XmlIDREF
    protected List<Object> source;
    // Id references to target features; the FeatureMap.target child element embeds whole
    // CWM:Feature elements instead.
    @XmlAttribute(name = "target")
    @XmlIDREF
    protected List<Object> target;
    // Id references to classifier maps; the FeatureMap.classifierMap child element nests full
    // CWMTFM:ClassifierMap elements instead.
    @XmlAttribute(name = "classifierMap")
    @XmlIDREF
    protected List<Object> classifierMap;
    // Each child element whose name matches one of these thirteen entries is unmarshalled into the
    // paired class and appended here, in document order and with repeats allowed. On marshal the
    // runtime class of each item picks the element name, so a CWMTFMFeatureMapSource item is
    // written as CWMTFM:FeatureMap.source.
    @XmlElements( {
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMTFM:FeatureMap.function", type = CWMTFMFeatureMapFunction.class),
        @XmlElement(name = "CWMTFM:FeatureMap.functionDescription", type = CWMTFMFeatureMapFunctionDescription.class),
        @XmlElement(name = "CWMTFM:FeatureMap.source", type = CWMTFMFeatureMapSource.class),
        @XmlElement(name = "CWMTFM:FeatureMap.target", type = CWMTFMFeatureMapTarget.class),
        @XmlElement(name = "CWMTFM:FeatureMap.classifierMap", type = CWMTFMFeatureMapClassifierMap.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap;

    public String getXmiId() {
        return xmiId;
    }

    // Changing the id after unmarshal does not touch objects whose IDREF fields already point
    // here, since they hold this object rather than the string; the new id is what marshalling
    // writes for them.
    public void setXmiId(String value) {
        xmiId = value;
    }

    public String getXmiLabel() {
        return xmiLabel;
    }

    public void setXmiLabel(String value) {
        xmiLabel = value;
    }

    public String getXmiUuid() {
        return xmiUuid;
    }

    public void setXmiUuid(String value) {
        xmiUuid = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        href = value;
    }

    // Returns the resolved referenced object, so callers cast it to the type they expect; it stays
    // null when the attribute was absent.
    public Object getXmiIdref() {
        return xmiIdref;
    }

    public void setXmiIdref(Object value) {
        xmiIdref = value;
    }

    public String getXmlLink() {
        return xmlLink;
    }

    public void setXmlLink(String value) {
        xmlLink = value;
    }

    public String getXlinkInline() {
        return xlinkInline;
    }

    public void setXlinkInline(String value) {
        xlinkInline = value;
    }

    public String getXlinkActuate() {
        return xlinkActuate;
    }

    public void setXlinkActuate(String value) {
        xlinkActuate = value;
    }

    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    public void setXlinkContentRole(String value) {
        xlinkContentRole = value;
    }

    public String getXlinkTitle() {
        return xlinkTitle;
    }

    public void setXlinkTitle(String value) {
        xlinkTitle = value;
    }

    public String getXlinkShow() {
        return xlinkShow;
    }

    public void setXlinkShow(String value) {
        xlinkShow = value;
    }

    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    public void setXlinkBehavior(String value) {
        xlinkBehavior = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String value) {
        visibility = value;
    }

    // Creates the list on first call and returns the same live instance afterwards, so this never
    // returns null; with no setter, references are added or removed through the returned list.
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<>();
        }
        return clientDependency;
    }

    // Lazy, live and never null, like getClientDependency; the importer, namespace, source, target
    // and classifierMap getters below behave the same way.
    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<>();
        }
        return constraint;
    }

    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<>();
        }
        return importer;
    }

    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<>();
        }
        return namespace;
    }

    public String getFunctionDescription() {
        return functionDescription;
    }

    public void setFunctionDescription(String value) {
        functionDescription = value;
    }

    // Items added here need an @XmlID field, since marshalling writes each item's id into the
    // space-separated source attribute.
    public List<Object> getSource() {
        if (source == null) {
            source = new ArrayList<>();
        }
        return source;
    }

    public List<Object> getTarget() {
        if (target == null) {
            target = new ArrayList<>();
        }
        return target;
    }

    public List<Object> getClassifierMap() {
        if (classifierMap == null) {
            classifierMap = new ArrayList<>();
        }
        return classifierMap;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap property.
     * <p> This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is no <CODE>set</CODE> method for the <CODE>xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap</CODE> property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMTFMFeatureMapFunction }
     * {@link CWMTFMFeatureMapFunctionDescription }
     * {@link CWMTFMFeatureMapSource }
     * {@link CWMTFMFeatureMapTarget }
     * {@link CWMTFMFeatureMapClassifierMap }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap() {
        // Builds the list on the first call, so adding to the result is the only way to fill this
        // property, and an element read with no children yields an empty list here rather than
        // null.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap = new ArrayList<>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTFMFeatureMapFunctionOrCWMTFMFeatureMapFunctionDescriptionOrCWMTFMFeatureMapSourceOrCWMTFMFeatureMapTargetOrCWMTFMFeatureMapClassifierMap;
    }

}
