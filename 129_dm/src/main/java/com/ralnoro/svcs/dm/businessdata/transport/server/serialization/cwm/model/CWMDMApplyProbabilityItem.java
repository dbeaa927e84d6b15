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
 * 
 * XMI representation of CWMDM:ApplyProbabilityItem.
 * 
 *
 */
/*
 * 
 * Java class for anonymous complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <complexType> <complexContent> <restriction base="{http://www.w3.org/2001/XMLSchema}anyType"> <sequence> <element
 * ref="{http://www.omg.org/XMI}XMI.extension" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.name" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.visibility" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.clientDependency" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.constraint" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.importer" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.namespace" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:ModelElement.taggedValue" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:Feature.ownerScope" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:Feature.owner" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:StructuralFeature.changeability" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:StructuralFeature.multiplicity" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:StructuralFeature.ordering" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:StructuralFeature.targetScope" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:StructuralFeature.type" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWM:Attribute.initialValue" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWMDM:MiningAttribute.displayName" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWMDM:MiningAttribute.attributeType" maxOccurs="unbounded" minOccurs="0"/> <element
 * ref="{http://www.omg.org/XMI}CWMDM:ApplyContentItem.topNthIndex" maxOccurs="unbounded" minOccurs="0"/> </sequence>
 * <attribute ref="{http://www.omg.org/XMI}xmi.id"/> <attribute ref="{http://www.omg.org/XMI}xmi.label"/> <attribute
 * ref="{http://www.omg.org/XMI}xmi.uuid"/> <attribute ref="{http://www.omg.org/XMI}href"/> <attribute
 * ref="{http://www.omg.org/XMI}xmi.idref"/> <attribute ref="{http://www.omg.org/XMI}xml:link"/> <attribute
 * ref="{http://www.omg.org/XMI}xlink:inline"/> <attribute ref="{http://www.omg.org/XMI}xlink:actuate"/> <attribute
 * ref="{http://www.omg.org/XMI}xlink:content-role"/> <attribute ref="{http://www.omg.org/XMI}xlink:title"/> <attribute
 * ref="{http://www.omg.org/XMI}xlink:show"/> <attribute ref="{http://www.omg.org/XMI}xlink:behavior"/> <attribute
 * ref="{http://www.omg.org/XMI}name"/> <attribute ref="{http://www.omg.org/XMI}visibility"/> <attribute
 * ref="{http://www.omg.org/XMI}clientDependency"/> <attribute ref="{http://www.omg.org/XMI}constraint"/> <attribute
 * ref="{http://www.omg.org/XMI}importer"/> <attribute ref="{http://www.omg.org/XMI}namespace"/> <attribute
 * ref="{http://www.omg.org/XMI}ownerScope"/> <attribute ref="{http://www.omg.org/XMI}owner"/> <attribute
 * ref="{http://www.omg.org/XMI}changeability"/> <attribute ref="{http://www.omg.org/XMI}ordering"/> <attribute
 * ref="{http://www.omg.org/XMI}targetScope"/> <attribute ref="{http://www.omg.org/XMI}type"/> <attribute
 * ref="{http://www.omg.org/XMI}displayName"/> <attribute ref="{http://www.omg.org/XMI}attributeType"/> <attribute
 * ref="{http://www.omg.org/XMI}topNthIndex"/> </restriction> </complexContent> </complexType>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex")
@XmlRootElement(name = "CWMDM:ApplyProbabilityItem")
public class CWMDMApplyProbabilityItem {

    /**
     * This is the id that xmi.idref and the IDREF list attributes of other elements point to, so
     * it should be unique within one document. The collapsing adapter trims and squeezes
     * whitespace when reading, so " a1 " in the file is stored as "a1" and still matches
     * references written as "a1".
     */
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    /**
     * The normalizing adapter only turns tabs, carriage returns and line feeds into spaces when
     * reading. Unlike the collapsing adapter it keeps leading, trailing and repeated spaces, so "
     * a\tb  c " is read as " a b  c ". Neither adapter changes the string when writing, so values
     * passed to the setters are written as given.
     */
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    /**
     * No namespace is given, so the prefix is part of the attribute's name and the document must
     * carry exactly "xml:link". The same holds for the xlink attributes below and for the root
     * element name.
     */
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
    /**
     * The name attribute and a CWM:ModelElement.name child element are held apart. This field
     * holds only the attribute, and the child element ends up in the mixed child list. The same
     * split applies to every attribute here that also has an element form.
     */
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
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
    @XmlAttribute(name = "ownerScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ownerScope;
    @XmlAttribute(name = "owner")
    @XmlIDREF
    protected List<Object> owner;
    @XmlAttribute(name = "changeability")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String changeability;
    @XmlAttribute(name = "ordering")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ordering;
    @XmlAttribute(name = "targetScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String targetScope;
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    @XmlAttribute(name = "displayName")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String displayName;
    @XmlAttribute(name = "attributeType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String attributeType;

    /**
     * This value is read as text with the normalizing adapter, so surrounding spaces are kept. Any
     * conversion to a number is left to the caller.
     */
    @XmlAttribute(name = "topNthIndex")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String topNthIndex;

    /**
     * Every child element, whatever its tag, goes into this one list in document order, and
     * marshalling writes the list back in that same order, so the schema's sequence order is not
     * enforced here. Duplicates are kept: two CWM:ModelElement.name children give two entries. The
     * tag written for an entry is chosen by the entry's Java class, so each listed class stands
     * for exactly one tag, and an entry whose class is not listed cannot be marshalled. Because
     * propOrder names this field by its exact spelling, renaming it without changing propOrder
     * stops the JAXB context from being built.
     */
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class),
            @XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class),
            @XmlElement(name = "CWM:StructuralFeature.changeability", type = CWMStructuralFeatureChangeability.class),
            @XmlElement(name = "CWM:StructuralFeature.multiplicity", type = CWMStructuralFeatureMultiplicity.class),
            @XmlElement(name = "CWM:StructuralFeature.ordering", type = CWMStructuralFeatureOrdering.class),
            @XmlElement(name = "CWM:StructuralFeature.targetScope", type = CWMStructuralFeatureTargetScope.class),
            @XmlElement(name = "CWM:StructuralFeature.type", type = CWMStructuralFeatureType.class),
            @XmlElement(name = "CWM:Attribute.initialValue", type = CWMAttributeInitialValue.class),
            @XmlElement(name = "CWMDM:MiningAttribute.displayName", type = CWMDMMiningAttributeDisplayName.class),
            @XmlElement(name = "CWMDM:MiningAttribute.attributeType", type = CWMDMMiningAttributeAttributeType.class),
            @XmlElement(name = "CWMDM:ApplyContentItem.topNthIndex", type = CWMDMApplyContentItemTopNthIndex.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex;

    /**
     * 
     * Gets the value of property xmiId.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getXmiId() {
        // This is null when the element carried no xmi.id attribute.
        return xmiId;
    }

    /**
     * 
     * Sets the value of property xmiId
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setXmiId(String value) {
        // References to this object are written from its id at marshal time. Changing the id after
        // other objects point to it changes what they write, not what they hold.
        xmiId = value;
    }

    /**
     * 
     * Gets the value of property xmiLabel.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * 
     * Sets the value of property xmiLabel
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setXmiLabel(String value) {
        xmiLabel = value;
    }

    /**
     * 
     * Gets the value of property xmiUuid.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * 
     * Sets the value of property xmiUuid
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setXmiUuid(String value) {
        xmiUuid = value;
    }

    /**
     * 
     * Gets the value of property href.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getHref() {
        return href;
    }

    /**
     * 
     * Sets the value of property href
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setHref(String value) {
        href = value;
    }

    /**
     * 
     * Gets the value of property xmiIdref.
     * 
     * possible object is Object
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * 
     * Sets the value of property xmiIdref
     * 
     * allowed object is Object
     */
    public void setXmiIdref(Object value) {
        // This overwrites any earlier reference and leaves the old target object untouched.
        xmiIdref = value;
    }

    /**
     * 
     * Gets the value of property xmlLink.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * 
     * Sets the value of property xmlLink
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setXmlLink(String value) {
        xmlLink = value;
    }

    /**
     * 
     * Gets the value of property xlinkInline.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * 
     * Sets the value of property xlinkInline
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setXlinkInline(String value) {
        xlinkInline = value;
    }

    /**
     * 
     * Gets the value of property xlinkActuate.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * 
     * Sets the value of property xlinkActuate
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setXlinkActuate(String value) {
        xlinkActuate = value;
    }

    /**
     * 
     * Gets the value of property xlinkContentRole.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * 
     * Sets the value of property xlinkContentRole
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setXlinkContentRole(String value) {
        xlinkContentRole = value;
    }

    /**
     * 
     * Gets the value of property xlinkTitle.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * 
     * Sets the value of property xlinkTitle
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setXlinkTitle(String value) {
        xlinkTitle = value;
    }

    /**
     * 
     * Gets the value of property xlinkShow.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * 
     * Sets the value of property xlinkShow
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setXlinkShow(String value) {
        xlinkShow = value;
    }

    /**
     * 
     * Gets the value of property xlinkBehavior.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * 
     * Sets the value of property xlinkBehavior
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setXlinkBehavior(String value) {
        xlinkBehavior = value;
    }

    /**
     * 
     * Gets the value of property name.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * Sets the value of property name
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * 
     * Gets the value of property visibility.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * 
     * Sets the value of property visibility
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setVisibility(String value) {
        visibility = value;
    }

    /**
     * 
     * Gets the value of the clientDependency property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for the
     * clientDependency property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getClientDependency().add(newItem);
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getClientDependency() {
        // Field access means JAXB reads and writes the fields directly, so this lazy creation runs
        // only when code calls the getter, not during marshalling or unmarshalling. After one call
        // the field is never null again, so a list that was null can no longer be told apart from
        // one that was read and stayed empty.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        // The caller gets the stored list itself, so adding to it or clearing it changes this
        // object.
        return this.clientDependency;
    }

    /**
     * 
     * Gets the value of the constraint property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for the constraint
     * property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getConstraint().add(newItem);
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * 
     * Gets the value of the importer property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for the importer
     * property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getImporter().add(newItem);
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * 
     * Gets the value of the namespace property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for the namespace
     * property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getNamespace().add(newItem);
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * 
     * Gets the value of property ownerScope.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getOwnerScope() {
        return ownerScope;
    }

    /**
     * 
     * Sets the value of property ownerScope
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setOwnerScope(String value) {
        ownerScope = value;
    }

    /**
     * 
     * Gets the value of the owner property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for the owner
     * property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getOwner().add(newItem);
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getOwner() {
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        return this.owner;
    }

    /**
     * 
     * Gets the value of property changeability.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getChangeability() {
        return changeability;
    }

    /**
     * 
     * Sets the value of property changeability
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setChangeability(String value) {
        changeability = value;
    }

    /**
     * 
     * Gets the value of property ordering.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getOrdering() {
        return ordering;
    }

    /**
     * 
     * Sets the value of property ordering
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setOrdering(String value) {
        ordering = value;
    }

    /**
     * 
     * Gets the value of property targetScope.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getTargetScope() {
        return targetScope;
    }

    /**
     * 
     * Sets the value of property targetScope
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setTargetScope(String value) {
        targetScope = value;
    }

    /**
     * 
     * Gets the value of the type property.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for the type
     * property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getType().add(newItem);
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getType() {
        // Entries may be objects of any class, and nothing here checks them. Only their ids matter
        // when writing.
        if (type == null) {
            type = new ArrayList<Object>();
        }
        return this.type;
    }

    /**
     * 
     * Gets the value of property displayName.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 
     * Sets the value of property displayName
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setDisplayName(String value) {
        displayName = value;
    }

    /**
     * 
     * Gets the value of property attributeType.
     * 
     * possible object is String
     * 
     * xml CollapsedStringAdapter
     */
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * 
     * Sets the value of property attributeType
     * 
     * allowed object is String
     * 
     * xml CollapsedStringAdapter
     */
    public void setAttributeType(String value) {
        attributeType = value;
    }

    /**
     * 
     * Gets the value of property topNthIndex.
     * 
     * possible object is String
     * 
     * xml NormalizedStringAdapter
     */
    public String getTopNthIndex() {
        return topNthIndex;
    }

    /**
     * 
     * Sets the value of property topNthIndex
     * 
     * allowed object is String
     * 
     * xml NormalizedStringAdapter
     */
    public void setTopNthIndex(String value) {
        this.topNthIndex = value;
    }

    /**
     * 
     * Gets the value of the child element list.
     * 
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the object. This is why there is not a set method for this
     * property.
     * 
     * 
     * 
     * 
     * Objects of the following type(s) are allowed in the list XMIExtension CWMModelElementName
     * CWMModelElementVisibility CWMModelElementClientDependency CWMModelElementConstraint CWMModelElementImporter
     * CWMModelElementNamespace CWMModelElementTaggedValue CWMFeatureOwnerScope CWMFeatureOwner
     * CWMStructuralFeatureChangeability CWMStructuralFeatureMultiplicity CWMStructuralFeatureOrdering
     * CWMStructuralFeatureTargetScope CWMStructuralFeatureType CWMAttributeInitialValue
     * CWMDMMiningAttributeDisplayName CWMDMMiningAttributeAttributeType CWMDMApplyContentItemTopNthIndex
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex() {
        // This uses the same lazy creation as the attribute lists. Callers never get null, and the
        // returned list is the one that is marshalled.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValueOrCWMDMMiningAttributeDisplayNameOrCWMDMMiningAttributeAttributeTypeOrCWMDMApplyContentItemTopNthIndex;
    }

}
