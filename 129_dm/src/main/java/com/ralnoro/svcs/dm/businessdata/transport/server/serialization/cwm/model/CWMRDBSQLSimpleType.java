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
 * JAXB reads and writes the fields directly, not through the accessors, so the lazy list creation
 * in the getters never runs during unmarshalling. An attribute or element missing from the input
 * leaves its field null. The type is anonymous, and all child elements go into the one mixed list
 * named in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision"
})
@XmlRootElement(name = "CWMRDB:SQLSimpleType")
public class CWMRDBSQLSimpleType {

    // The @XmlID value is what every @XmlIDREF attribute in the document resolves against, so it
    // must be unique within one document. The collapsed adapter trims the ends and folds inner
    // whitespace runs to one space, so " a  b " is stored as "a b".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalized adapter only turns tabs, carriage returns and line feeds into spaces. It
    // neither trims nor collapses, unlike the collapsed adapter used on xmi.id. For example, "a\tb
    // " becomes "a b ", keeping the trailing space.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Normalized, not collapsed, so a line break inside the value becomes a space rather than
    // being removed.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the referenced object itself, not the id text. On unmarshalling the id is resolved
    // against the @XmlID values in the same document. On marshalling the target's current xmi.id
    // is written, so the target's class must declare an @XmlID property.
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
    // Normalized only, so leading and trailing spaces in the name are kept as read.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // One attribute holds a whitespace-separated list of ids, and each id is resolved to an object
    // just like xmi.idref. For example, clientDependency="d1 d2" yields a two-element list.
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
    // Kept as text with surrounding whitespace collapsed, not as a boolean. Callers compare the
    // string themselves.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // The SQL type attributes from here down stay as strings, so nothing checks them as numbers on
    // reading. Because the normalized adapter does not trim, " 10 " stays " 10 ", and a caller
    // parsing it as an integer must trim it first.
    @XmlAttribute(name = "typeNumber")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String typeNumber;
    @XmlAttribute(name = "characterMaximumLength")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String characterMaximumLength;
    @XmlAttribute(name = "characterOctetLength")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String characterOctetLength;
    @XmlAttribute(name = "numericPrecision")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String numericPrecision;
    @XmlAttribute(name = "numericPrecisionRadix")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String numericPrecisionRadix;
    @XmlAttribute(name = "numericScale")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String numericScale;
    // Like the other precision attributes, an absent value reads as null, not as zero.
    @XmlAttribute(name = "dateTimePrecision")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dateTimePrecision;
    // Each element name maps to exactly one class, so on marshalling the runtime class of each
    // list entry chooses the element name. An entry of any other class cannot be marshalled. List
    // order is document order and is kept as read.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
        @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class),
        @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class),
        @XmlElement(name = "CWMRDB:SQLDataType.typeNumber", type = CWMRDBSQLDataTypeTypeNumber.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType.characterMaximumLength", type = CWMRDBSQLSimpleTypeCharacterMaximumLength.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType.characterOctetLength", type = CWMRDBSQLSimpleTypeCharacterOctetLength.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType.numericPrecision", type = CWMRDBSQLSimpleTypeNumericPrecision.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType.numericPrecisionRadix", type = CWMRDBSQLSimpleTypeNumericPrecisionRadix.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType.numericScale", type = CWMRDBSQLSimpleTypeNumericScale.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType.dateTimePrecision", type = CWMRDBSQLSimpleTypeDateTimePrecision.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision;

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
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiId(String value) {
        // References to this object hold the object, not this string. Changing the id before
        // marshalling therefore also changes what every reference to this object writes out.
        xmiId = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiLabel(String value) {
        xmiLabel = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXmiUuid(String value) {
        xmiUuid = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setHref(String value) {
        href = value;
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
     * @param value allowed object is {@link Object }
     *
     */
    public void setXmiIdref(Object value) {
        // Pass the target object, not its id string. The id written out comes from the target's
        // own @XmlID property at marshal time.
        xmiIdref = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXmlLink(String value) {
        xmlLink = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkInline(String value) {
        xlinkInline = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkActuate(String value) {
        xlinkActuate = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkContentRole(String value) {
        xlinkContentRole = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkTitle(String value) {
        xlinkTitle = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkShow(String value) {
        xlinkShow = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setXlinkBehavior(String value) {
        xlinkBehavior = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        name = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setVisibility(String value) {
        visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     *
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the clientDependency property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link
     * Object }
     *
     *
     */
    public List<Object> getClientDependency() {
        // Created on first access so callers can always add to the result without a null check.
        // The returned list is the field itself, so changes go straight into the object.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the constraint property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link
     * Object }
     *
     *
     */
    public List<Object> getConstraint() {
        // Lazy creation as for clientDependency. Entries must be objects that carry an @XmlID, not
        // id strings.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the importer property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link
     * Object }
     *
     *
     */
    public List<Object> getImporter() {
        // Lazy creation as for clientDependency. Entries must be objects that carry an @XmlID, not
        // id strings.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     *
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the namespace property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link
     * Object }
     *
     *
     */
    public List<Object> getNamespace() {
        // Lazy creation as for clientDependency. Entries must be objects that carry an @XmlID, not
        // id strings.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the isAbstract property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIsAbstract() {
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIsAbstract(String value) {
        isAbstract = value;
    }

    /**
     * Gets the value of the typeNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTypeNumber() {
        return typeNumber;
    }

    /**
     * Sets the value of the typeNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTypeNumber(String value) {
        typeNumber = value;
    }

    /**
     * Gets the value of the characterMaximumLength property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCharacterMaximumLength() {
        return characterMaximumLength;
    }

    /**
     * Sets the value of the characterMaximumLength property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCharacterMaximumLength(String value) {
        characterMaximumLength = value;
    }

    /**
     * Gets the value of the characterOctetLength property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCharacterOctetLength() {
        return characterOctetLength;
    }

    /**
     * Sets the value of the characterOctetLength property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCharacterOctetLength(String value) {
        characterOctetLength = value;
    }

    /**
     * Gets the value of the numericPrecision property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumericPrecision() {
        return numericPrecision;
    }

    /**
     * Sets the value of the numericPrecision property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumericPrecision(String value) {
        numericPrecision = value;
    }

    /**
     * Gets the value of the numericPrecisionRadix property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumericPrecisionRadix() {
        return numericPrecisionRadix;
    }

    /**
     * Sets the value of the numericPrecisionRadix property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumericPrecisionRadix(String value) {
        numericPrecisionRadix = value;
    }

    /**
     * Gets the value of the numericScale property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumericScale() {
        return numericScale;
    }

    /**
     * Sets the value of the numericScale property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumericScale(String value) {
        numericScale = value;
    }

    /**
     * Gets the value of the dateTimePrecision property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDateTimePrecision() {
        return dateTimePrecision;
    }

    /**
     * Sets the value of the dateTimePrecision property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDateTimePrecision(String value) {
        dateTimePrecision = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision property.
     *
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision
     * property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision().add(newItem);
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
     * {@link CWMNamespaceOwnedElement }
     * {@link CWMClassifierIsAbstract }
     * {@link CWMClassifierFeature }
     * {@link CWMRDBSQLDataTypeTypeNumber }
     * {@link CWMRDBSQLSimpleTypeCharacterMaximumLength }
     * {@link CWMRDBSQLSimpleTypeCharacterOctetLength }
     * {@link CWMRDBSQLSimpleTypeNumericPrecision }
     * {@link CWMRDBSQLSimpleTypeNumericPrecisionRadix }
     * {@link CWMRDBSQLSimpleTypeNumericScale }
     * {@link CWMRDBSQLSimpleTypeDateTimePrecision }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision() {
        // Same lazy creation as the attribute lists. After unmarshalling this is null when the
        // element had no children, until the first call here.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision = new ArrayList<Object>();
        }
        // The live list is returned, not a copy. Entries added through it must be one of the
        // classes mapped in @XmlElements, because the list itself accepts any Object.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBSQLDataTypeTypeNumberOrCWMRDBSQLSimpleTypeCharacterMaximumLengthOrCWMRDBSQLSimpleTypeCharacterOctetLengthOrCWMRDBSQLSimpleTypeNumericPrecisionOrCWMRDBSQLSimpleTypeNumericPrecisionRadixOrCWMRDBSQLSimpleTypeNumericScaleOrCWMRDBSQLSimpleTypeDateTimePrecision;
    }

}
