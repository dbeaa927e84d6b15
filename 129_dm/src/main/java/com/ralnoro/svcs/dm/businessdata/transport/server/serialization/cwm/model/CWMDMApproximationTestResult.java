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
 * Field access means JAXB reads and writes the fields directly during marshal and unmarshal, so
 * any logic added to a getter or setter is bypassed there. The single propOrder entry names the
 * one element list, so every child element is written from that list in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared"
})
@XmlRootElement(name = "CWMDM:ApproximationTestResult")
public class CWMDMApproximationTestResult {

    // This is the id that xmi.idref and the IDREF lists point at. The collapse adapter trims it
    // and folds each inner whitespace run into one space, so "  a1\tb2 " is stored as "a1 b2". Two
    // objects with the same id in one document leave references to that value ambiguous.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter only turns tab, carriage return and line feed into spaces and does
    // not trim, so "x\ny " is stored as "x y " with the trailing space kept.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This holds the resolved target object rather than its id text. On unmarshal the value is
    // matched against @XmlID fields in the same document, and on marshal the target's own id is
    // written, so whatever is set here needs an @XmlID property of its own.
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
    // The name, visibility and metric attributes are separate from the child elements of the same
    // names in the element list. Nothing here keeps the two forms in step, so a value may turn up
    // in either place or in both.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // A List under @XmlAttribute with @XmlIDREF is written as one attribute of
    // whitespace-separated ids, for example clientDependency="a1 b2". Each id is resolved to its
    // target object on unmarshal.
    @XmlAttribute
    @XmlIDREF
    protected List<Object> clientDependency;
    @XmlAttribute
    @XmlIDREF
    protected List<Object> constraint;
    @XmlAttribute
    @XmlIDREF
    protected List<Object> importer;
    @XmlAttribute
    @XmlIDREF
    protected List<Object> namespace;
    // The record count and the test metrics are kept as text and never parsed here. With
    // normalization only, "12" and " 12" both pass through as given, so callers that need numbers
    // parse them and deal with malformed or empty text themselves.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String numberOfTestRecords;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String meanPredictedValue;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String meanActualValue;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String meanAbsoluteError;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String rmsError;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String rSquared;
    // Each entry binds an element name to a class. On unmarshal the element name picks the class,
    // and on marshal the runtime class of each list item picks the element name, so an item of any
    // class not listed here has no element to be written as. Items keep the order in which their
    // elements appeared in the document.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:MiningTestResult.numberOfTestRecords", type = CWMDMMiningTestResultNumberOfTestRecords.class),
        @XmlElement(name = "CWMDM:MiningTestResult.liftAnalysis", type = CWMDMMiningTestResultLiftAnalysis.class),
        @XmlElement(name = "CWMDM:ApproximationTestResult.meanPredictedValue", type = CWMDMApproximationTestResultMeanPredictedValue.class),
        @XmlElement(name = "CWMDM:ApproximationTestResult.meanActualValue", type = CWMDMApproximationTestResultMeanActualValue.class),
        @XmlElement(name = "CWMDM:ApproximationTestResult.meanAbsoluteError", type = CWMDMApproximationTestResultMeanAbsoluteError.class),
        @XmlElement(name = "CWMDM:ApproximationTestResult.rmsError", type = CWMDMApproximationTestResultRmsError.class),
        @XmlElement(name = "CWMDM:ApproximationTestResult.rSquared", type = CWMDMApproximationTestResultRSquared.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        // Returns null when the attribute was absent; the String getters supply no default.
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiId(String value) {
        // A null value leaves the attribute out of the marshalled output.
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
     *     {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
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
        // The list is created on first access so callers can add to it without a null check. An
        // absent attribute leaves the field null until this runs, so reading the field and calling
        // the getter can differ.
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
        // This uses the same lazy creation as getClientDependency, so it never returns null.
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
        // This uses the same lazy creation as getClientDependency, so it never returns null.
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
        // This uses the same lazy creation as getClientDependency, so it never returns null.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the numberOfTestRecords property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumberOfTestRecords() {
        return numberOfTestRecords;
    }

    /**
     * Sets the value of the numberOfTestRecords property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumberOfTestRecords(String value) {
        this.numberOfTestRecords = value;
    }

    /**
     * Gets the value of the meanPredictedValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeanPredictedValue() {
        return meanPredictedValue;
    }

    /**
     * Sets the value of the meanPredictedValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeanPredictedValue(String value) {
        this.meanPredictedValue = value;
    }

    /**
     * Gets the value of the meanActualValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeanActualValue() {
        return meanActualValue;
    }

    /**
     * Sets the value of the meanActualValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeanActualValue(String value) {
        this.meanActualValue = value;
    }

    /**
     * Gets the value of the meanAbsoluteError property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeanAbsoluteError() {
        return meanAbsoluteError;
    }

    /**
     * Sets the value of the meanAbsoluteError property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeanAbsoluteError(String value) {
        this.meanAbsoluteError = value;
    }

    /**
     * Gets the value of the rmsError property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRmsError() {
        return rmsError;
    }

    /**
     * Sets the value of the rmsError property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRmsError(String value) {
        this.rmsError = value;
    }

    /**
     * Gets the value of the rSquared property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRSquared() {
        return rSquared;
    }

    /**
     * Sets the value of the rSquared property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRSquared(String value) {
        this.rSquared = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared().add(newItem);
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
     * {@link CWMDMMiningTestResultNumberOfTestRecords }
     * {@link CWMDMMiningTestResultLiftAnalysis }
     * {@link CWMDMApproximationTestResultMeanPredictedValue }
     * {@link CWMDMApproximationTestResultMeanActualValue }
     * {@link CWMDMApproximationTestResultMeanAbsoluteError }
     * {@link CWMDMApproximationTestResultRmsError }
     * {@link CWMDMApproximationTestResultRSquared }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared() {
        // The list is created on first access, so this getter never returns null. The returned
        // list is the one that is marshalled, so adding, removing or reordering items changes the
        // order of the child elements in the output.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTestResultNumberOfTestRecordsOrCWMDMMiningTestResultLiftAnalysisOrCWMDMApproximationTestResultMeanPredictedValueOrCWMDMApproximationTestResultMeanActualValueOrCWMDMApproximationTestResultMeanAbsoluteErrorOrCWMDMApproximationTestResultRmsErrorOrCWMDMApproximationTestResultRSquared;
    }

}
