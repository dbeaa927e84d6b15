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
 * The CWMTFMClassifierMap defines all information related to the item that this
 * class is referring to. See the XMLAccessorType parameters for any relevant
 * JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap"
})
@XmlRootElement(name = "CWMTFM:ClassifierMap")
public class CWMTFMClassifierMap
{

    // This value is the XML ID of the object. It must be unique in the document, because the IDREF
    // attributes resolve to the object whose xmi.id matches. Collapsing on reading trims the value
    // and shrinks inner runs of whitespace, so " m  1 " is read as "m 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing replaces only tab, carriage return and line feed with a space. It does not trim
    // or shrink runs, so "a\tb " is read as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Resolves to the object with the matching xmi.id, which can be any bound type, so the field
    // is typed Object. Marshalling writes that object's id, so the object needs a non-null id.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The prefix is part of the literal attribute name, and the annotation gives no namespace. The
    // xlink attributes below follow the same pattern.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // This one is collapsed, unlike the normalized xlink attributes, so surrounding whitespace is
    // dropped on reading.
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
    // This attribute is held apart from any CWM:ModelElement.name child in the mixed list. Setting
    // one leaves the other unchanged, and both can be written.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Held apart from any CWM:ModelElement.visibility child element, in the same way as name.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list is carried as one attribute of space-separated ids, and each id resolves to
    // the object with that xmi.id. The same holds for constraint, importer, namespace, source,
    // target and transformationMap.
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
    // This string attribute is held apart from a CWMTFM:ClassifierMap.functionDescription child
    // object in the mixed list.
    @XmlAttribute(name = "functionDescription")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String functionDescription;
    // The source references here are separate from the classifiers nested under a
    // CWMTFM:ClassifierMap.source child.
    @XmlAttribute(name = "source")
    @XmlIDREF
    protected List<Object> source;
    @XmlAttribute(name = "target")
    @XmlIDREF
    protected List<Object> target;
    @XmlAttribute(name = "transformationMap")
    @XmlIDREF
    protected List<Object> transformationMap;
    // Holds all child elements in document order, mixed by type. The runtime class of each entry
    // decides its element name, so only the sixteen listed classes belong here. Repeated children
    // of one kind each take their own entry, in the order read.
    @XmlElements(
    {
        @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class), @XmlElement(name = "CWMTFM:ClassifierMap.function", type = CWMTFMClassifierMapFunction.class), @XmlElement(name = "CWMTFM:ClassifierMap.functionDescription", type = CWMTFMClassifierMapFunctionDescription.class), @XmlElement(name = "CWMTFM:ClassifierMap.source", type = CWMTFMClassifierMapSource.class), @XmlElement(name = "CWMTFM:ClassifierMap.target", type = CWMTFMClassifierMapTarget.class), @XmlElement(name = "CWMTFM:ClassifierMap.transformationMap", type = CWMTFMClassifierMapTransformationMap.class), @XmlElement(name = "CWMTFM:ClassifierMap.featureMap", type = CWMTFMClassifierMapFeatureMap.class), @XmlElement(name = "CWMTFM:ClassifierMap.cfMap", type = CWMTFMClassifierMapCfMap.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap;

    /**
     * Return the XmiId of CWMTFMClassifierMap.
     */
    public String getXmiId()
    {
        return xmiId;
    }

    /**
     * Sets the value of the XmiId property.
     */
    public void setXmiId(String value)
    {
        this.xmiId = value;
    }

    /**
     * Return the XmiLabel of CWMTFMClassifierMap.
     */
    public String getXmiLabel()
    {
        return xmiLabel;
    }

    /**
     * Sets the value of the XmiLabel property.
     */
    public void setXmiLabel(String value)
    {
        this.xmiLabel = value;
    }

    /**
     * Return the XmiUuid of CWMTFMClassifierMap.
     */
    public String getXmiUuid()
    {
        return xmiUuid;
    }

    /**
     * Sets the value of the XmiUuid property.
     */
    public void setXmiUuid(String value)
    {
        this.xmiUuid = value;
    }

    /**
     * Return the Href of CWMTFMClassifierMap.
     */
    public String getHref()
    {
        return href;
    }

    /**
     * Sets the value of the Href property.
     */
    public void setHref(String value)
    {
        this.href = value;
    }

    /**
     * Return the XmiIdref of CWMTFMClassifierMap. (No suggested map type.)
     */
    public Object getXmiIdref()
    {
        return xmiIdref;
    }

    /**
     * Sets the value of the XmiIdref property.
     */
    public void setXmiIdref(Object value)
    {
        // Takes the referenced object itself, whose id is written on marshalling, not the id
        // string.
        this.xmiIdref = value;
    }

    /**
     * Return the XmlLink of CWMTFMClassifierMap.
     */
    public String getXmlLink()
    {
        return xmlLink;
    }

    /**
     * Sets the value of the XmlLink property.
     */
    public void setXmlLink(String value)
    {
        this.xmlLink = value;
    }

    /**
     * Return the XlinkInline of CWMTFMClassifierMap.
     */
    public String getXlinkInline()
    {
        return xlinkInline;
    }

    /**
     * Sets the value of the XlinkInline property.
     */
    public void setXlinkInline(String value)
    {
        this.xlinkInline = value;
    }

    /**
     * Return the XlinkActuate of CWMTFMClassifierMap.
     */
    public String getXlinkActuate()
    {
        return xlinkActuate;
    }

    /**
     * Sets the value of the XlinkActuate property.
     */
    public void setXlinkActuate(String value)
    {
        this.xlinkActuate = value;
    }

    /**
     * Return the XlinkContentRole of CWMTFMClassifierMap.
     */
    public String getXlinkContentRole()
    {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the XlinkContentRole property.
     */
    public void setXlinkContentRole(String value)
    {
        this.xlinkContentRole = value;
    }

    /**
     * Return the XlinkTitle of CWMTFMClassifierMap.
     */
    public String getXlinkTitle()
    {
        return xlinkTitle;
    }

    /**
     * Sets the value of the XlinkTitle property.
     */
    public void setXlinkTitle(String value)
    {
        this.xlinkTitle = value;
    }

    /**
     * Return the XlinkShow of CWMTFMClassifierMap.
     */
    public String getXlinkShow()
    {
        return xlinkShow;
    }

    /**
     * Sets the value of the XlinkShow property.
     */
    public void setXlinkShow(String value)
    {
        this.xlinkShow = value;
    }

    /**
     * Return the XlinkBehavior of CWMTFMClassifierMap.
     */
    public String getXlinkBehavior()
    {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the XlinkBehavior property.
     */
    public void setXlinkBehavior(String value)
    {
        this.xlinkBehavior = value;
    }

    /**
     * Return the Name of CWMTFMClassifierMap.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the Name property.
     */
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * Return the Visibility of CWMTFMClassifierMap.
     */
    public String getVisibility()
    {
        return visibility;
    }

    /**
     * Sets the value of the Visibility property.
     */
    public void setVisibility(String value)
    {
        this.visibility = value;
    }

    /**
     * Return the GetClientDependency of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getClientDependency()
    {
        // Created on first call and returned live. Entries are written as id references, so each
        // must be an object that carries an xmi.id.
        if (clientDependency == null)
        {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Return the GetConstraint of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getConstraint()
    {
        // Lazily created, never null on return. Entries follow the same id-reference rule as
        // clientDependency.
        if (constraint == null)
        {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Return the GetImporter of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getImporter()
    {
        if (importer == null)
        {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Return the GetNamespace of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getNamespace()
    {
        if (namespace == null)
        {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Return the FunctionDescription of CWMTFMClassifierMap.
     */
    public String getFunctionDescription()
    {
        return functionDescription;
    }

    /**
     * Sets the value of the FunctionDescription property.
     */
    public void setFunctionDescription(String value)
    {
        this.functionDescription = value;
    }

    /**
     * Return the GetSource of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getSource()
    {
        // Lazily created like the other IDREF lists. Each entry must carry an xmi.id to be
        // written.
        if (source == null)
        {
            source = new ArrayList<Object>();
        }
        return this.source;
    }

    /**
     * Return the GetTarget of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getTarget()
    {
        if (target == null)
        {
            target = new ArrayList<Object>();
        }
        return this.target;
    }

    /**
     * Return the GetTransformationMap of CWMTFMClassifierMap. (No suggested map type.)
     */
    public List<Object> getTransformationMap()
    {
        // Created on first call. Entries are written by their xmi.id.
        if (transformationMap == null)
        {
            transformationMap = new ArrayList<Object>();
        }
        return this.transformationMap;
    }

    /**
     * Return the getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap of CWMTFMClassifierMap.
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap()
    {
        // Lazily created like the other lists. With no setter, callers add children to the
        // returned list, and that order is the order written.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap == null)
        {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMTFMClassifierMapFunctionOrCWMTFMClassifierMapFunctionDescriptionOrCWMTFMClassifierMapSourceOrCWMTFMClassifierMapTargetOrCWMTFMClassifierMapTransformationMapOrCWMTFMClassifierMapFeatureMapOrCWMTFMClassifierMapCfMap;
    }

}
