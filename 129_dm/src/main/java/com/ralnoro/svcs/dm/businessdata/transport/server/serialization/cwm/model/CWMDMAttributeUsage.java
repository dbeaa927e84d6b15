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
 * JAXB binds the fields directly, not these getters and setters. The lazy list creation below
 * therefore never runs during unmarshal, and a field stays null when its attribute or element is
 * absent from the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization"
})
@XmlRootElement(name = "CWMDM:AttributeUsage")
public class CWMDMAttributeUsage {

    // xmi.id is this object's ID within the document. Every @XmlIDREF member in the model
    // (xmi.idref, clientDependency, owner, attribute and the rest) resolves against such values,
    // so a reference finds this object only when both strings match after collapsing. Collapsing
    // on unmarshal trims the value and squeezes inner whitespace, so "  id1 " is read as "id1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing keeps the value's length. On unmarshal each tab, carriage return and line feed
    // becomes one space and nothing is trimmed, so "a\tb\n" is read back as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // href, xml:link and the xlink attributes are kept as plain text. Nothing in this class
    // follows or checks the link.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal the xmi.idref text is replaced by the object whose xmi.id it names, so the
    // field holds that object, not the ID string. On marshal the object set here must have an
    // @XmlID property, because its ID is what gets written.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The collapsed attributes (the xlink flags, visibility, ownerScope, usage and the two
    // suppress flags) are trimmed, and inner whitespace runs become one space, on unmarshal. For
    // example, " true " becomes "true". No value is checked against a fixed set of allowed words.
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
    // The name attribute and a CWM:ModelElement.name child element bind to separate members, and
    // nothing here keeps them in step. A reader has to look in both places, and the same holds for
    // visibility, ownerScope, usage, weight, the suppress flags and every IDREF list below.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list attribute holds IDs separated by whitespace, and each token is resolved to its
    // object. For example, clientDependency="a b" yields a list of two objects. constraint,
    // importer, namespace, owner and attribute work the same way.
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
    // usage, weight and the suppress flags stay strings. weight is never parsed as a number and
    // the flags are never parsed as booleans, so malformed text is kept exactly as read.
    @XmlAttribute(name = "usage")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String usage;
    @XmlAttribute(name = "weight")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String weight;
    // This attribute refers to objects by ID. A CWMDM:AttributeUsage.attribute child element nests
    // CWMDMLogicalAttribute objects inline instead. Both forms may appear on one element, and they
    // are not merged.
    @XmlAttribute(name = "attribute")
    @XmlIDREF
    protected List<Object> attribute;
    @XmlAttribute(name = "suppressDiscretization")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String suppressDiscretization;
    @XmlAttribute(name = "suppressNormalization")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String suppressNormalization;
    // propOrder names only this list because XML attributes have no order. Every child element, of
    // whatever kind, goes into this one list in document order and is written back in list order.
    @XmlElements({
        // Each element name maps to exactly one class in both directions. On unmarshal the tag
        // chooses the class; on marshal the runtime class of a list item chooses the tag. An item
        // of any other type has no tag to be written under.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Feature.ownerScope", type = CWMFeatureOwnerScope.class),
        @XmlElement(name = "CWM:Feature.owner", type = CWMFeatureOwner.class),
        @XmlElement(name = "CWMDM:AttributeUsage.usage", type = CWMDMAttributeUsageUsage.class),
        @XmlElement(name = "CWMDM:AttributeUsage.weight", type = CWMDMAttributeUsageWeight.class),
        @XmlElement(name = "CWMDM:AttributeUsage.attribute", type = CWMDMAttributeUsageAttribute.class),
        @XmlElement(name = "CWMDM:AttributeUsage.suppressDiscretization", type = CWMDMAttributeUsageSuppressDiscretization.class),
        @XmlElement(name = "CWMDM:AttributeUsage.suppressNormalization", type = CWMDMAttributeUsageSuppressNormalization.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiId(String value) {
        // Setters store the value exactly as given. The collapsing and normalizing adapters change
        // only text read from XML and write strings out unchanged, so extra spaces set here reach
        // the output.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return possible object is {@link Object }
     * 
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *            allowed object is {@link Object }
     * 
     */
    public void setXmiIdref(Object value) {
        // Pass an object that has an @XmlID property. Marshalling writes only that object's ID, so
        // the reference resolves on reading only if the same document also contains that object.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getClientDependency().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // The list is created on first call so callers can add to it without a null check. After
        // unmarshal the field is still null when the attribute was absent, and only this getter
        // turns that into an empty list.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getConstraint().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint() {
        // Items added to this list, or to any other IDREF list here, must be objects with an
        // @XmlID property. Their IDs are written, joined by spaces, not the objects themselves.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getImporter().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getNamespace().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the ownerScope property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOwnerScope() {
        return ownerScope;
    }

    /**
     * Sets the value of the ownerScope property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOwnerScope(String value) {
        this.ownerScope = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the owner property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getOwner().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getOwner() {
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        return this.owner;
    }

    /**
     * Gets the value of the usage property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUsage() {
        return usage;
    }

    /**
     * Sets the value of the usage property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUsage(String value) {
        this.usage = value;
    }

    /**
     * Gets the value of the weight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWeight() {
        // Returns the raw normalized text, or null when neither the weight attribute nor a
        // matching child element was read into this field. A weight child element lands in the
        // mixed list, not here.
        return weight;
    }

    /**
     * Sets the value of the weight property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWeight(String value) {
        this.weight = value;
    }

    /**
     * Gets the value of the attribute property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attribute property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getAttribute().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAttribute() {
        // The items are referenced objects resolved from IDs. The inline
        // CWMDM:AttributeUsage.attribute children are held in the mixed child list instead.
        if (attribute == null) {
            attribute = new ArrayList<Object>();
        }
        return this.attribute;
    }

    /**
     * Gets the value of the suppressDiscretization property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSuppressDiscretization() {
        return suppressDiscretization;
    }

    /**
     * Sets the value of the suppressDiscretization property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSuppressDiscretization(String value) {
        this.suppressDiscretization = value;
    }

    /**
     * Gets the value of the suppressNormalization property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSuppressNormalization() {
        return suppressNormalization;
    }

    /**
     * Sets the value of the suppressNormalization property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSuppressNormalization(String value) {
        this.suppressNormalization = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMFeatureOwnerScope }
     * {@link CWMFeatureOwner }
     * {@link CWMDMAttributeUsageUsage }
     * {@link CWMDMAttributeUsageWeight }
     * {@link CWMDMAttributeUsageAttribute }
     * {@link CWMDMAttributeUsageSuppressDiscretization }
     * {@link CWMDMAttributeUsageSuppressNormalization }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization() {
        // The field is null until this first call, or until unmarshal meets at least one child
        // element. The list mixes types and may hold several items of one type, so callers must
        // test each item's class before casting.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization = new ArrayList<Object>();
        }
        // This returns the list itself, so reordering it reorders the child elements on the next
        // marshal.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalization;
    }

}
