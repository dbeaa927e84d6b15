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
 * <p>CWMDM:AssociationRulesFunctionSettings element declaration.
 *
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength"
})
@XmlRootElement(name = "CWMDM:AssociationRulesFunctionSettings")
public class CWMDMAssociationRulesFunctionSettings {

    // This is the only XmlID in the class, so it is the key that xmi.idref and the IDREF list
    // attributes of other objects resolve against. The collapsing adapter trims the value and
    // squeezes inner whitespace runs to one space when reading, so "  a1   b " is stored as "a1
    // b", and references must use that collapsed form.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter only turns tabs, carriage returns and line feeds into spaces; it
    // neither trims nor merges runs. For example, " x\ty " becomes " x y " with its outer spaces
    // kept. Values read through it can therefore differ from the collapsed form used by xmi.id.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // When read, the id in this attribute is replaced by the object whose xmi.id matches. That
    // object may be of any bound class, hence the Object type. When written, the target's own id
    // is emitted, so the target must carry an id to be referenced.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The name, prefix included, is matched and written exactly as given, because no namespace is
    // set on this annotation. The same holds for the xlink attributes below.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // xlink:inline, xlink:actuate and xlink:show are collapsed, so surrounding whitespace is
    // dropped when they are read. The other xlink attributes are only normalized and keep their
    // outer spaces.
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
    // Visibility is collapsed rather than normalized, so " public " is read as "public", while
    // name just above keeps its outer spaces.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // One attribute holds a whitespace-separated list of ids, and each id is resolved to its
    // object; clientDependency="d1 d2" gives two entries. The same applies to constraint,
    // importer, namespace, algorithmSettings, logicalData and exclusion.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // This is a list of IDREF targets read from an attribute named namespace, not an XML namespace
    // setting. Each entry is the object whose xmi.id appears in the attribute.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // This attribute and the CWMDM:MiningFunctionSettings.algorithmSettings child in the element
    // list are separate fields, and nothing in this class copies one into the other. Code that
    // reads only one of them misses values given in the other form. The same split holds for
    // desiredExecutionTimeInMinutes, logicalData, minimumSupport, exclusion, maximumSetSize,
    // minimumConfidence and maximumRuleLength.
    @XmlAttribute(name = "algorithmSettings")
    @XmlIDREF
    protected List<Object> algorithmSettings;
    // This value is kept as text with no parsing or range check here, so "30", "abc" and "" are
    // all accepted alike. Any numeric meaning and validation has to happen in the code that reads
    // it. The same holds for minimumSupport, maximumSetSize, minimumConfidence and
    // maximumRuleLength.
    @XmlAttribute(name = "desiredExecutionTimeInMinutes")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String desiredExecutionTimeInMinutes;
    @XmlAttribute(name = "logicalData")
    @XmlIDREF
    protected List<Object> logicalData;
    @XmlAttribute(name = "minimumSupport")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String minimumSupport;
    @XmlAttribute(name = "exclusion")
    @XmlIDREF
    protected List<Object> exclusion;
    @XmlAttribute(name = "maximumSetSize")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String maximumSetSize;
    @XmlAttribute(name = "minimumConfidence")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String minimumConfidence;
    @XmlAttribute(name = "maximumRuleLength")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String maximumRuleLength;
    // Every child element of this element goes into this one list in document order, so mixed and
    // repeated children keep their sequence when read and written back. On output the class of
    // each entry picks its element name, and on input each name below picks the class, so an entry
    // whose class is not listed here has no name to be written under. Because propOrder names only
    // this field, children are not grouped by type on output; the list order alone decides where
    // each one appears.
    @XmlElements({
            // Each element name in this group is distinct, which lets the reader map every tag to
            // exactly one class. Reusing a name for a second class would make that mapping
            // ambiguous.
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name",
                    type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility",
                    type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency",
                    type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint",
                    type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer",
                    type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace",
                    type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue",
                    type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWMDM:MiningFunctionSettings.algorithmSettings",
                    type = CWMDMMiningFunctionSettingsAlgorithmSettings.class),
            @XmlElement(
                    name = "CWMDM:MiningFunctionSettings.desiredExecutionTimeInMinutes",
                    type = CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes.class),
            @XmlElement(name = "CWMDM:MiningFunctionSettings.attributeUsageSet",
                    type = CWMDMMiningFunctionSettingsAttributeUsageSet.class),
            @XmlElement(name = "CWMDM:MiningFunctionSettings.logicalData",
                    type = CWMDMMiningFunctionSettingsLogicalData.class),
            @XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings.minimumSupport",
                    type = CWMDMFrequentItemSetFunctionSettingsMinimumSupport.class),
            @XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings.exclusion",
                    type = CWMDMFrequentItemSetFunctionSettingsExclusion.class),
            @XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings.maximumSetSize",
                    type = CWMDMFrequentItemSetFunctionSettingsMaximumSetSize.class),
            @XmlElement(name = "CWMDM:AssociationRulesFunctionSettings.minimumConfidence",
                    type = CWMDMAssociationRulesFunctionSettingsMinimumConfidence.class),
            @XmlElement(name = "CWMDM:AssociationRulesFunctionSettings.maximumRuleLength",
                    type = CWMDMAssociationRulesFunctionSettingsMaximumRuleLength.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiId() {
        // This returns the value as stored after the collapsing adapter ran on input, not the raw
        // attribute text.
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiId(String value) {
        // IDREF attributes that point to this object write whatever id it holds when marshalling
        // happens. Changing the id after references are set changes what those references emit, so
        // the object must still have an id whenever something refers to it.
        xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiLabel(String value) {
        xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiUuid(String value) {
        xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHref(String value) {
        href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setXmiIdref(Object value) {
        xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmlLink(String value) {
        xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkInline(String value) {
        xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkActuate(String value) {
        xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkContentRole(String value) {
        xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkTitle(String value) {
        xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkShow(String value) {
        xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkBehavior(String value) {
        xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVisibility(String value) {
        visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getClientDependency() {
        // This uses the same lazy creation as the other list getters: the field stays null until
        // the first call, and every later call returns the same list object.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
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
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the algorithmSettings property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the algorithmSettings property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAlgorithmSettings().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getAlgorithmSettings() {
        if (algorithmSettings == null) {
            algorithmSettings = new ArrayList<Object>();
        }
        return this.algorithmSettings;
    }

    /**
     * Gets the value of the desiredExecutionTimeInMinutes property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDesiredExecutionTimeInMinutes() {
        return desiredExecutionTimeInMinutes;
    }

    /**
     * Sets the value of the desiredExecutionTimeInMinutes property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDesiredExecutionTimeInMinutes(String value) {
        desiredExecutionTimeInMinutes = value;
    }

    /**
     * Gets the value of the logicalData property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the logicalData property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getLogicalData().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getLogicalData() {
        if (logicalData == null) {
            logicalData = new ArrayList<Object>();
        }
        return this.logicalData;
    }

    /**
     * Gets the value of the minimumSupport property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMinimumSupport() {
        return minimumSupport;
    }

    /**
     * Sets the value of the minimumSupport property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMinimumSupport(String value) {
        minimumSupport = value;
    }

    /**
     * Gets the value of the exclusion property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the exclusion property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getExclusion().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getExclusion() {
        if (exclusion == null) {
            exclusion = new ArrayList<Object>();
        }
        return this.exclusion;
    }

    /**
     * Gets the value of the maximumSetSize property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaximumSetSize() {
        return maximumSetSize;
    }

    /**
     * Sets the value of the maximumSetSize property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaximumSetSize(String value) {
        maximumSetSize = value;
    }

    /**
     * Gets the value of the minimumConfidence property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMinimumConfidence() {
        return minimumConfidence;
    }

    /**
     * Sets the value of the minimumConfidence property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMinimumConfidence(String value) {
        minimumConfidence = value;
    }

    /**
     * Gets the value of the maximumRuleLength property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaximumRuleLength() {
        return maximumRuleLength;
    }

    /**
     * Sets the value of the maximumRuleLength property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaximumRuleLength(String value) {
        maximumRuleLength = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength property.
     * <p>
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMMiningFunctionSettingsAlgorithmSettings }
     * {@link CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes }
     * {@link CWMDMMiningFunctionSettingsAttributeUsageSet }
     * {@link CWMDMMiningFunctionSettingsLogicalData }
     * {@link CWMDMFrequentItemSetFunctionSettingsMinimumSupport }
     * {@link CWMDMFrequentItemSetFunctionSettingsExclusion }
     * {@link CWMDMFrequentItemSetFunctionSettingsMaximumSetSize }
     * {@link CWMDMAssociationRulesFunctionSettingsMinimumConfidence }
     * {@link CWMDMAssociationRulesFunctionSettingsMaximumRuleLength }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength() {
        // The list is created on first access, so this getter never returns null and callers can
        // add to it straight away. The returned list is the field itself, and changes made through
        // it are what gets written out.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalDataOrCWMDMFrequentItemSetFunctionSettingsMinimumSupportOrCWMDMFrequentItemSetFunctionSettingsExclusionOrCWMDMFrequentItemSetFunctionSettingsMaximumSetSizeOrCWMDMAssociationRulesFunctionSettingsMinimumConfidenceOrCWMDMAssociationRulesFunctionSettingsMaximumRuleLength;
    }

}
