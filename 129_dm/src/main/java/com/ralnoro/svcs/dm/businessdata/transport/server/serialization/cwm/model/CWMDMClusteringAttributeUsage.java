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
 * Binding for the CWMDM:ClusteringAttributeUsage element. JAXB reads and writes the fields
 * directly, so getters and setters are bypassed during marshalling and unmarshalling. Checks or
 * defaults added to them never apply to parsed documents. A list field whose items are absent from
 * the input stays null until its getter is called.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix" })
@XmlRootElement(name = "CWMDM:ClusteringAttributeUsage")
public class CWMDMClusteringAttributeUsage {

    // This is the class's single @XmlID, the value that xmi.idref and the other @XmlIDREF
    // attributes in the document resolve against. It is collapsed on read, so " c1 " is stored and
    // matched as "c1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized, not collapsed: on read, tabs and line breaks become spaces, but leading and
    // trailing spaces stay. For example, "  a\t b " is stored as "  a  b " here, while a collapsed
    // field would hold "a b". Neither adapter changes the value on write.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // After reading, this holds the object whose xmi.id matched, not the id text. On write, JAXB
    // emits that object's @XmlID value. Anything set here must therefore carry an @XmlID field
    // with a value.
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
    // The name can arrive as this attribute or as a CWM:ModelElement.name child in the shared
    // element list. The two are stored separately and nothing here keeps them in agreement, so
    // code that reads only one can miss the other. The same applies to the other properties that
    // also appear as child elements.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // A list attribute marked @XmlIDREF is written as one attribute holding the referenced ids
    // separated by spaces, for example clientDependency="d1 d2". Each entry must be an object with
    // an @XmlID value.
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
    // The value is kept as free text; the setter accepts any string and nothing checks it against
    // a fixed set.
    @XmlAttribute(name = "ownerScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ownerScope;
    @XmlAttribute(name = "owner")
    @XmlIDREF
    protected List<Object> owner;
    // usage and the two suppress flags are plain collapsed strings, not enums or booleans. "true"
    // and "TRUE" stay distinct, and no value is rejected.
    @XmlAttribute(name = "usage")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String usage;
    // The weight is never parsed here. Because normalization keeps outer spaces, "1.0" and " 1.0"
    // are different strings, so numeric use has to trim and parse first.
    @XmlAttribute(name = "weight")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String weight;
    @XmlAttribute(name = "attribute")
    @XmlIDREF
    protected List<Object> attribute;
    @XmlAttribute(name = "suppressDiscretization")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String suppressDiscretization;
    @XmlAttribute(name = "suppressNormalization")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String suppressNormalization;
    @XmlAttribute(name = "attributeComparisonFunction")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String attributeComparisonFunction;
    // The similarity scale is held as normalized text, the same as weight, with outer spaces
    // preserved and no numeric parsing.
    @XmlAttribute(name = "similarityScale")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String similarityScale;
    @XmlAttribute(name = "comparisonMatrix")
    @XmlIDREF
    protected List<Object> comparisonMatrix;
    // Child elements of all these types share one list in document order, so repeated or
    // interleaved children round-trip in the order read. On write, JAXB picks each element name
    // from the item's runtime class. An item of any class not listed here cannot be marshalled,
    // and each class may map to only one element name.
    @XmlElements({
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
            @XmlElement(name = "CWMDM:AttributeUsage.suppressNormalization", type = CWMDMAttributeUsageSuppressNormalization.class),
            @XmlElement(name = "CWMDM:ClusteringAttributeUsage.attributeComparisonFunction", type = CWMDMClusteringAttributeUsageAttributeComparisonFunction.class),
            @XmlElement(name = "CWMDM:ClusteringAttributeUsage.similarityScale", type = CWMDMClusteringAttributeUsageSimilarityScale.class),
            @XmlElement(name = "CWMDM:ClusteringAttributeUsage.comparisonMatrix", type = CWMDMClusteringAttributeUsageComparisonMatrix.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix;

    /**
     * Gets the value of the xmiId property.
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     */
    public void setXmiId(String value) {
        // IDREF attributes elsewhere read this id when they are written. Changing it after other
        // objects point here changes what they emit, and the old id no longer resolves.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     */
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getClientDependency() {
        // Lazy creation means this getter never returns null, and callers always get the stored
        // list itself. Adding to it or clearing it changes what is marshalled. With no setter,
        // replacing the contents goes through clear() and addAll().
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getConstraint() {
        // Calling this just to read still allocates an empty list, so a read-only pass leaves
        // lists where the fields had been null.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the ownerScope property.
     */
    public String getOwnerScope() {
        return ownerScope;
    }

    /**
     * Sets the value of the ownerScope property.
     */
    public void setOwnerScope(String value) {
        this.ownerScope = value;
    }

    /**
     * Gets the value of the owner property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the owner property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getOwner().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getOwner() {
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        return this.owner;
    }

    /**
     * Gets the value of the usage property.
     */
    public String getUsage() {
        return usage;
    }

    /**
     * Sets the value of the usage property.
     */
    public void setUsage(String value) {
        this.usage = value;
    }

    /**
     * Gets the value of the weight property.
     */
    public String getWeight() {
        return weight;
    }

    /**
     * Sets the value of the weight property.
     */
    public void setWeight(String value) {
        this.weight = value;
    }

    /**
     * Gets the value of the attribute property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attribute property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getAttribute().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getAttribute() {
        // These are id references to attributes. A CWMDM:AttributeUsage.attribute child element
        // lands in the shared element list instead, not in this list.
        if (attribute == null) {
            attribute = new ArrayList<Object>();
        }
        return this.attribute;
    }

    /**
     * Gets the value of the suppressDiscretization property.
     */
    public String getSuppressDiscretization() {
        return suppressDiscretization;
    }

    /**
     * Sets the value of the suppressDiscretization property.
     */
    public void setSuppressDiscretization(String value) {
        this.suppressDiscretization = value;
    }

    /**
     * Gets the value of the suppressNormalization property.
     */
    public String getSuppressNormalization() {
        return suppressNormalization;
    }

    /**
     * Sets the value of the suppressNormalization property.
     */
    public void setSuppressNormalization(String value) {
        this.suppressNormalization = value;
    }

    /**
     * Gets the value of the attributeComparisonFunction property.
     */
    public String getAttributeComparisonFunction() {
        return attributeComparisonFunction;
    }

    /**
     * Sets the value of the attributeComparisonFunction property.
     */
    public void setAttributeComparisonFunction(String value) {
        this.attributeComparisonFunction = value;
    }

    /**
     * Gets the value of the similarityScale property.
     */
    public String getSimilarityScale() {
        return similarityScale;
    }

    /**
     * Sets the value of the similarityScale property.
     */
    public void setSimilarityScale(String value) {
        this.similarityScale = value;
    }

    /**
     * Gets the value of the comparisonMatrix property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the comparisonMatrix property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getComparisonMatrix().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list Object
     */
    public List<Object> getComparisonMatrix() {
        // This list holds id references only. A CWMDM:ClusteringAttributeUsage.comparisonMatrix
        // child, which holds matrices inline, goes to the shared element list and never appears
        // here.
        if (comparisonMatrix == null) {
            comparisonMatrix = new ArrayList<Object>();
        }
        return this.comparisonMatrix;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMModelElementName }
     * {@link XMIExtension }
     * {@link CWMDMClusteringAttributeUsageAttributeComparisonFunction }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMDMAttributeUsageSuppressDiscretization }
     * {@link CWMDMClusteringAttributeUsageSimilarityScale }
     * {@link CWMDMAttributeUsageSuppressNormalization }
     * {@link CWMDMAttributeUsageAttribute }
     * {@link CWMModelElementConstraint }
     * {@link CWMFeatureOwnerScope } {@link CWMDMClusteringAttributeUsageComparisonMatrix }
     * {@link CWMModelElementNamespace }
     * {@link CWMFeatureOwner }
     * {@link CWMModelElementImporter }
     * {@link CWMDMAttributeUsageUsage }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMAttributeUsageWeight }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix() {
        // Same lazy creation as the other list getters. A document with no child elements leaves
        // the field null until this runs, and afterwards it returns an empty list.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMDMAttributeUsageUsageOrCWMDMAttributeUsageWeightOrCWMDMAttributeUsageAttributeOrCWMDMAttributeUsageSuppressDiscretizationOrCWMDMAttributeUsageSuppressNormalizationOrCWMDMClusteringAttributeUsageAttributeComparisonFunctionOrCWMDMClusteringAttributeUsageSimilarityScaleOrCWMDMClusteringAttributeUsageComparisonMatrix;
    }

}
