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
 * Field access means JAXB reads and writes the fields directly and bypasses these getters and
 * setters. A list field therefore stays null after unmarshalling when its attribute or elements
 * are absent, and the lazy getters below hide that. The propOrder entry must keep matching the
 * name of the mixed list field, or creating the JAXB context fails. Attributes are not listed in
 * propOrder because their order in XML carries no meaning.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData" })
@XmlRootElement(name = "CWMDM:SupervisedFunctionSettings")
public class CWMDMSupervisedFunctionSettings {

	// This is the only @XmlID of the class. Its collapsed value is what @XmlIDREF attributes match
	// against, so it has to be unique within one document. Collapsing trims and squeezes inner
	// whitespace, so " a1  b " becomes "a1 b".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
    protected String xmiId;
	// Normalized, not collapsed: tabs and line breaks become spaces, but leading, trailing and
	// repeated spaces are kept, unlike xmiId.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
	// This holds the referenced object itself, not its id text. Unmarshalling swaps the id for the
	// object whose @XmlID matches, and marshalling writes that object's id back. Any value set
	// here needs a class with an @XmlID property.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF 
    protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
	// Collapsed like xmiId, so surrounding whitespace is dropped and inner runs shrink to one
	// space before the value reaches the field.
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
	// This is written as one attribute holding a space-separated list of ids, one per referenced
	// object. Each entry follows the same rules as xmiIdref, and the same form applies to
	// constraint, importer, namespace, algorithmSettings and logicalData.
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
	@XmlAttribute(name = "algorithmSettings")
	@XmlIDREF
    protected List<Object> algorithmSettings;
	// The value is kept as text, and nothing here parses or range-checks the minutes, so callers
	// convert it themselves. Normalizing only turns tab, CR and LF into spaces without trimming,
	// so "\t30 " arrives as " 30 " and needs a trim before parsing. This attribute and the
	// CWMDM:MiningFunctionSettings.desiredExecutionTimeInMinutes child in the mixed list are
	// separate fields and are not kept in step.
	@XmlAttribute(name = "desiredExecutionTimeInMinutes")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String desiredExecutionTimeInMinutes;
	@XmlAttribute(name = "logicalData")
	@XmlIDREF
    protected List<Object> logicalData;
    // Each child element name maps to one class. On unmarshal the element name picks the class to
    // build. On marshal the runtime class of each entry picks the element name, so an object of
    // any class not listed here makes marshalling fail. Entries keep document order, and the same
    // kind may repeat: two taggedValue children give two CWMModelElementTaggedValue entries in
    // sequence.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.algorithmSettings", type = CWMDMMiningFunctionSettingsAlgorithmSettings.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.desiredExecutionTimeInMinutes", type = CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.attributeUsageSet", type = CWMDMMiningFunctionSettingsAttributeUsageSet.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings.logicalData", type = CWMDMMiningFunctionSettingsLogicalData.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        return xmiId;
    }
    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *     allowed object is
     *
     *     {@link String }
     *     
     */
    public void setXmiId(String value) {
    	// No check is made, and null leaves the attribute out of marshalled output. References
    	// elsewhere hold this object rather than the id text, so they marshal whatever id is set
    	// here at marshal time.
    	this.xmiId = value;
    }
    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiLabel() {
        return xmiLabel;
    }
    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setXmiLabel(String value) {
    	this.xmiLabel = value;
    }
    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiUuid() {
        return xmiUuid;
    }
    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setXmiUuid(String value) {
    	this.xmiUuid = value;
    }
    /**
     * Gets the value of the href property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHref() {
        return href;
    }
    /**
     * Sets the value of the href property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setHref(String value) {
    	this.href = value;
    }
    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }
    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *     allowed object is
     *
     *     {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
    	// The id is read from the given object when marshalling runs, not when it is set here. A
    	// null value leaves the attribute out.
    	this.xmiIdref = value;
    }
    /**
     * Gets the value of the xmlLink property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlLink() {
        return xmlLink;
    }
    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setXmlLink(String value) {
    	this.xmlLink = value;
    }
    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkInline() {
        return xlinkInline;
    }
    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value
     *     allowed object is
     *    
     *     {@link String }
     *     
     */
    public void setXlinkInline(String value) {
    	this.xlinkInline = value;
    }
    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }
    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value
     *     allowed object is
     *    
     *     {@link String }
     *     
     */
    public void setXlinkActuate(String value) {
    	this.xlinkActuate = value;
    }
    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }
    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setXlinkContentRole(String value) {
    	this.xlinkContentRole = value;
    }
    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }
    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value
     *     allowed object is
     *    
     *     {@link String }
     *     
     */
    public void setXlinkTitle(String value) {
    	this.xlinkTitle = value;
    }
    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkShow() {
        return xlinkShow;
    }
    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value
     *     allowed object is
     *    
     *     {@link String }
     *     
     */
    public void setXlinkShow(String value) {
    	this.xlinkShow = value;
    }
    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }
    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setXlinkBehavior(String value) {
    	this.xlinkBehavior = value;
    }
    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }
    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setName(String value) {
    	this.name = value;
    }
    /**
     * Gets the value of the visibility property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVisibility() {
        return visibility;
    }
    /**
     * Sets the value of the visibility property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setVisibility(String value) {
    	this.visibility = value;
    }
    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */

	public List<Object> getClientDependency() {
        // The list is created on first access so callers never see null. The same instance is
        // returned each time, so changes to it go straight into this object and into the next
        // marshal.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }
    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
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
     * Gets the value of the algorithmSettings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the algorithmSettings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlgorithmSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDesiredExecutionTimeInMinutes() {
        return desiredExecutionTimeInMinutes;
    }
    /**
     * Sets the value of the desiredExecutionTimeInMinutes property.
     * 
     * @param value
     *     allowed object is
     *     
     *     {@link String }
     *     
     */
    public void setDesiredExecutionTimeInMinutes(String value) {
    	// Any text is accepted, including values that are not numbers. A null value leaves the
    	// attribute out of marshalled output.
    	this.desiredExecutionTimeInMinutes = value;
    }
    /**
     * Gets the value of the logicalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the logicalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLogicalData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */

	public List<Object> getLogicalData() {
        if (logicalData == null) {
            logicalData = new ArrayList<Object>();
        }
        return this.logicalData;
    }
    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData().add(newItem);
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
     * {@link CWMDMMiningFunctionSettingsAlgorithmSettings }
     * {@link CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes }
     * {@link CWMDMMiningFunctionSettingsAttributeUsageSet }
     * {@link CWMDMMiningFunctionSettingsLogicalData }
     * 
     * 
     */

	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData() {
        // This uses the same lazy creation as the attribute lists. Because JAXB fills the field
        // directly, this branch runs when no child element was unmarshalled or the object was
        // built in code.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData == null) {
        	xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningFunctionSettingsAlgorithmSettingsOrCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutesOrCWMDMMiningFunctionSettingsAttributeUsageSetOrCWMDMMiningFunctionSettingsLogicalData;
    }
}
