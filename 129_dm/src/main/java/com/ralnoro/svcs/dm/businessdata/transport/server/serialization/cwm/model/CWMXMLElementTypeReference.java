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
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent" })
@XmlRootElement(name = "CWMXML:ElementTypeReference")
public class CWMXMLElementTypeReference
{

    // Must be unique within one document, because every @XmlIDREF attribute resolves against it.
    // On read the collapsing adapter trims and squeezes whitespace, so "  e12  " becomes "e12". On
    // write the value goes out exactly as set.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String               xmiId;
    // The normalizing adapter turns tab, CR and LF into spaces on read but keeps runs and ends, so
    // "a\tb " becomes "a b ", not "a b".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               href;
    // This is a single IDREF. After unmarshalling it holds the referenced object itself, not the
    // id text. When marshalling, that object's class must have an @XmlID field, whose value is
    // written here.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object               xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               xmlLink;
    @XmlAttribute(name = "xlink:inline")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               xlinkInline;
    @XmlAttribute(name = "xlink:actuate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               xlinkActuate;
    @XmlAttribute(name = "xlink:content-role")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               xlinkContentRole;
    @XmlAttribute(name = "xlink:title")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               xlinkTitle;
    @XmlAttribute(name = "xlink:show")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               xlinkShow;
    @XmlAttribute(name = "xlink:behavior")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               xlinkBehavior;
    // Normalized, not collapsed, so leading, trailing and repeated spaces in the name survive a
    // read.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String               name;
    // Collapsed on read, so " public " and "public" unmarshal to the same string.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               visibility;
    // As an IDREF list, the attribute holds whitespace-separated ids. For example, "e1 e2"
    // unmarshals to two referenced objects in that order. Every object added here must carry an
    // @XmlID value to be marshalled.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object>         clientDependency;
    // Same whitespace-separated id list as clientDependency. Entries are referenced objects, not
    // strings.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object>         constraint;
    // Same whitespace-separated id list as clientDependency.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object>         importer;
    // Same whitespace-separated id list as clientDependency.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object>         namespace;
    @XmlAttribute(name = "ownerScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               ownerScope;
    // Same whitespace-separated id list as clientDependency. It is separate from the
    // CWM:Feature.owner child element kept in the mixed list below.
    @XmlAttribute(name = "owner")
    @XmlIDREF
    protected List<Object>         owner;
    @XmlAttribute(name = "changeability")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               changeability;
    @XmlAttribute(name = "ordering")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               ordering;
    @XmlAttribute(name = "targetScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               targetScope;
    // Same whitespace-separated id list as clientDependency. It is separate from the
    // CWM:StructuralFeature.type child element.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object>         type;
    @XmlAttribute(name = "occurrence")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String               occurrence;
    // Same whitespace-separated id list as clientDependency. It is separate from the ownerContent
    // child element, which wraps nested content.
    @XmlAttribute(name = "ownerContent")
    @XmlIDREF
    protected List<Object>         ownerContent;
    // All child elements go into this one list in document order. The element name picks the class
    // and, on write, the class picks the element name. An object of any class not listed cannot be
    // marshalled. The field name must match the propOrder entry exactly, or creating the JAXB
    // context fails.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class), @XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class), @XmlElement(name = "CWM:StructuralFeature.changeability", type = CWMStructuralFeatureChangeability.class), @XmlElement(name = "CWM:StructuralFeature.multiplicity", type = CWMStructuralFeatureMultiplicity.class), @XmlElement(name = "CWM:StructuralFeature.ordering", type = CWMStructuralFeatureOrdering.class), @XmlElement(name = "CWM:StructuralFeature.targetScope", type = CWMStructuralFeatureTargetScope.class), @XmlElement(name = "CWM:StructuralFeature.type", type = CWMStructuralFeatureType.class), @XmlElement(name = "CWM:Attribute.initialValue", type = CWMAttributeInitialValue.class), @XmlElement(name = "CWMXML:ElementTypeReference.occurrence", type = CWMXMLElementTypeReferenceOccurrence.class), @XmlElement(name = "CWMXML:ElementTypeReference.ownerContent", type = CWMXMLElementTypeReferenceOwnerContent.class) })
    protected List<Object>         xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiId()
    {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiId(final String value)
    {
        // The adapter runs only during XML conversion. A value set here is marshalled unchanged
        // and only collapsed when read back.
        xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiLabel()
    {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiLabel(final String value)
    {
        xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiUuid()
    {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiUuid(final String value)
    {
        xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHref()
    {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setHref(final String value)
    {
        // Stored as given. The normalizing adapter does not change it on write.
        href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return possible object is {@link Object }
     * 
     */
    public Object getXmiIdref()
    {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *            allowed object is {@link Object }
     * 
     */
    public void setXmiIdref(final Object value)
    {
        // Pass the referenced object, not its id string. It is written out as that object's @XmlID
        // value.
        xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmlLink()
    {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmlLink(final String value)
    {
        xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkInline()
    {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkInline(final String value)
    {
        xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkActuate()
    {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkActuate(final String value)
    {
        xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkContentRole()
    {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkContentRole(final String value)
    {
        xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkTitle()
    {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkTitle(final String value)
    {
        xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkShow()
    {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkShow(final String value)
    {
        xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkBehavior()
    {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkBehavior(final String value)
    {
        xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(final String value)
    {
        name = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVisibility()
    {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVisibility(final String value)
    {
        visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the clientDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency()
    {
        // With field access, JAXB fills the field directly. It stays null until the attribute is
        // read or this getter runs. Callers therefore never see null here.
        if (clientDependency == null)
        {
            clientDependency = new ArrayList<Object>();
        }
        return clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the constraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint()
    {
        // Lazily created like clientDependency, so this getter never returns null.
        if (constraint == null)
        {
            constraint = new ArrayList<Object>();
        }
        return constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the importer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getImporter()
    {
        // Lazily created like clientDependency, so this getter never returns null.
        if (importer == null)
        {
            importer = new ArrayList<Object>();
        }
        return importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the namespace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace()
    {
        // Lazily created like clientDependency, so this getter never returns null.
        if (namespace == null)
        {
            namespace = new ArrayList<Object>();
        }
        return namespace;
    }

    /**
     * Gets the value of the ownerScope property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOwnerScope()
    {
        return ownerScope;
    }

    /**
     * Sets the value of the ownerScope property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOwnerScope(final String value)
    {
        ownerScope = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the owner property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOwner().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getOwner()
    {
        // Lazily created like clientDependency, so this getter never returns null.
        if (owner == null)
        {
            owner = new ArrayList<Object>();
        }
        return owner;
    }

    /**
     * Gets the value of the changeability property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getChangeability()
    {
        return changeability;
    }

    /**
     * Sets the value of the changeability property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setChangeability(final String value)
    {
        changeability = value;
    }

    /**
     * Gets the value of the ordering property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrdering()
    {
        return ordering;
    }

    /**
     * Sets the value of the ordering property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOrdering(final String value)
    {
        ordering = value;
    }

    /**
     * Gets the value of the targetScope property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTargetScope()
    {
        return targetScope;
    }

    /**
     * Sets the value of the targetScope property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTargetScope(final String value)
    {
        targetScope = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the type property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getType()
    {
        // Lazily created like clientDependency, so this getter never returns null.
        if (type == null)
        {
            type = new ArrayList<Object>();
        }
        return type;
    }

    /**
     * Gets the value of the occurrence property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOccurrence()
    {
        return occurrence;
    }

    /**
     * Sets the value of the occurrence property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOccurrence(final String value)
    {
        occurrence = value;
    }

    /**
     * Gets the value of the ownerContent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the ownerContent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOwnerContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getOwnerContent()
    {
        // Lazily created like clientDependency, so this getter never returns null.
        if (ownerContent == null)
        {
            ownerContent = new ArrayList<Object>();
        }
        return ownerContent;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent()
     * .add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension } {@link CWMModelElementName }
     * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency
     * } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
     * {@link CWMFeatureOwnerScope } {@link CWMFeatureOwner }
     * {@link CWMStructuralFeatureChangeability }
     * {@link CWMStructuralFeatureMultiplicity }
     * {@link CWMStructuralFeatureOrdering }
     * {@link CWMStructuralFeatureTargetScope } {@link CWMStructuralFeatureType
     * } {@link CWMAttributeInitialValue }
     * {@link CWMXMLElementTypeReferenceOccurrence }
     * {@link CWMXMLElementTypeReferenceOwnerContent }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent()
    {
        // Null until a child element is read or this getter runs. Creating it here means callers
        // can always add to it.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent == null)
        {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent = new ArrayList<Object>();
        }
        return xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMXMLElementTypeReferenceOccurrenceOrCWMXMLElementTypeReferenceOwnerContent;
    }

}
