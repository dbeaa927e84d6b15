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
 * The Relational View is a virtual table (a stored computation expression)
 *          defined over the result of a query against a set of Tables.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{org.omg.xmi.namespace.XMI}XMI.extension"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.name"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.importer"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:Namespace.ownedElement"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:Classifier.isAbstract"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:Classifier.feature"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}CWMRDB:NamedColumnSet.optionScopeColumn"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}CWMRDB:NamedColumnSet.type"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}CWMRDB:NamedColumnSet.usingTrigger"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}CWMRDB:View.isReadOnly"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}CWMRDB:View.checkOption"/>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMRDB}CWMRDB:View.queryExpression"/>
 *       &lt;/choice>
 *       &lt;attGroup ref="{org.omg.xmi.namespace.CWMRDB}Attr.NamedColumnSet"/>
 *       &lt;attGroup ref="{org.omg.xmi.namespace.CWMRDB}Attr.View"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression" })
@XmlRootElement(name = "CWMRDB:View")
public class CWMRDBView {

    // Every child element of the view goes into this one list in document order, because the
    // schema allows an unbounded choice. Children may repeat and interleave: a name, then a
    // feature, then another name gives three entries in that order. When writing, JAXB picks the
    // element name from each entry's runtime class, so only instances of the seventeen listed
    // classes can be written. The prefixes are part of the literal names and no namespace is
    // given, so changing or dropping a prefix stops those elements from matching.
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
        @XmlElement(name = "CWMRDB:NamedColumnSet.optionScopeColumn", type = CWMRDBNamedColumnSetOptionScopeColumn.class),
        @XmlElement(name = "CWMRDB:NamedColumnSet.type", type = CWMRDBNamedColumnSetType.class),
        @XmlElement(name = "CWMRDB:NamedColumnSet.usingTrigger", type = CWMRDBNamedColumnSetUsingTrigger.class),
        @XmlElement(name = "CWMRDB:View.isReadOnly", type = CWMRDBViewIsReadOnly.class),
        @XmlElement(name = "CWMRDB:View.checkOption", type = CWMRDBViewCheckOption.class),
        @XmlElement(name = "CWMRDB:View.queryExpression", type = CWMRDBViewQueryExpression.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression;
    // This ID is what xmi.idref and the IDREF list attributes in the same document point at, so
    // values must be unique within one document. The collapsing adapter trims both ends and folds
    // inner whitespace runs to one space, so " v1 " reads as "v1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing turns each tab, carriage return and line feed into a space but keeps leading,
    // trailing and repeated spaces, so "a\tb " becomes "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Only whitespace is normalized here; the text is not checked against any identifier format.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // The link is kept as text; the binding does not follow or resolve it.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This holds the referenced object, not its id text. When reading, JAXB swaps the id for the
    // object carrying the matching xmi.id in the same document. When writing, it emits that
    // object's id, so the target needs a non-null ID.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The xml:link and xlink attributes pass through as plain strings, with only whitespace
    // handling; nothing here checks their values.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed rather than normalized, unlike title, content-role and behavior, so surrounding
    // spaces are dropped: " x " reads as "x".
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
    // The name attribute and a CWM:ModelElement.name child are held separately; nothing here
    // merges them or prefers one over the other.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Any text is accepted; there is no check against a fixed set of visibility values.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each IDREF list attribute is a space-separated list of ids, each resolved to the object with
    // that xmi.id, so "c1 c2" gives two entries in that order. The same relation may also arrive
    // as a CWM:ModelElement.clientDependency child in the mixed list, and the two forms are kept
    // apart.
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
    // Kept as collapsed text, not a boolean, so callers must compare strings; only whitespace is
    // folded, and letter case is left as given.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // This follows the same reference rules as clientDependency. The child form
    // CWMRDB:NamedColumnSet.optionScopeColumn lands in the mixed list instead.
    @XmlAttribute(name = "optionScopeColumn")
    @XmlIDREF
    protected List<Object> optionScopeColumn;
    // Each id here resolves to an object rather than a type name; the CWMRDB:NamedColumnSet.type
    // child form is held in the mixed list.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    @XmlAttribute(name = "usingTrigger")
    @XmlIDREF
    protected List<Object> usingTrigger;
    // This attribute is separate from the CWMRDB:View.isReadOnly child, whose text sits in
    // CWMRDBViewIsReadOnly.xmiValue inside the mixed list.
    @XmlAttribute(name = "isReadOnly")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isReadOnly;
    // This attribute is separate from the CWMRDB:View.checkOption child in the mixed list; no
    // value check is made on either.
    @XmlAttribute(name = "checkOption")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String checkOption;

    /**
     * Gets the xmiId.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of xmiId.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXmiId(String value) {
        this.xmiId = value;
    }

    /**
     * Gets the xmiLabel.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of xmiLabel.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the xmiUuid.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of xmiUuid.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the href.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of href.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the xmiIdref.
     * 
     * @return
     *         possible object is {@link Object }
     *         
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of xmiIdref.
     * 
     * @param value
     *     allowed object is {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    /**
     * Gets the xmlLink.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of xmlLink.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the xlinkInline.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of xlinkInline.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the xlinkActuate.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of xlinkActuate.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the xlinkContentRole.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of xlinkContentRole.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the xlinkTitle.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of xlinkTitle.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the xlinkShow.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of xlinkShow.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the xlinkBehavior.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of xlinkBehavior.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the name.
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of name.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the visibility.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of visibility.
     * 
     * @param value
     *     allowed object is {@link String }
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
        // JAXB reads and writes the field directly, so this lazy creation does not run while
        // unmarshalling. After reading a view without the attribute, the field stays null until
        // the first call here. From then on callers get a non-null list.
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
        // As with clientDependency, the field may be null until this first call.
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
        // As with clientDependency, the field may be null until this first call.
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
        // As with clientDependency, the field may be null until this first call.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the isAbstract.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getIsAbstract() {
        return isAbstract;
    }

    /**
     * Sets the value of isAbstract.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the optionScopeColumn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the optionScopeColumn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOptionScopeColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getOptionScopeColumn() {
        // As with clientDependency, the field may be null until this first call.
        if (optionScopeColumn == null) {
            optionScopeColumn = new ArrayList<Object>();
        }
        return this.optionScopeColumn;
    }

    /**
     * Gets the value of the type property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the type property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getType() {
        // As with clientDependency, the field may be null until this first call.
        if (type == null) {
            type = new ArrayList<Object>();
        }
        return this.type;
    }

    /**
     * Gets the value of the usingTrigger property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the usingTrigger property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUsingTrigger().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getUsingTrigger() {
        // As with clientDependency, the field may be null until this first call.
        if (usingTrigger == null) {
            usingTrigger = new ArrayList<Object>();
        }
        return this.usingTrigger;
    }

    /**
     * Gets the isReadOnly.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getIsReadOnly() {
        return isReadOnly;
    }

    /**
     * Sets the value of isReadOnly.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setIsReadOnly(String value) {
        this.isReadOnly = value;
    }

    /**
     * Gets the checkOption.
     * 
     * @return
     *         possible object is {@link String }
     *         
     */
    public String getCheckOption() {
        return checkOption;
    }

    /**
     * Sets the value of checkOption.
     * 
     * @param value
     *     allowed object is {@link String }
     *     
     */
    public void setCheckOption(String value) {
        this.checkOption = value;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression().add(newItem);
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
     * {@link CWMNamespaceOwnedElement }
     * {@link CWMClassifierIsAbstract }
     * {@link CWMClassifierFeature }
     * {@link CWMRDBNamedColumnSetOptionScopeColumn }
     * {@link CWMRDBNamedColumnSetType }
     * {@link CWMRDBNamedColumnSetUsingTrigger }
     * {@link CWMRDBViewIsReadOnly }
     * {@link CWMRDBViewCheckOption }
     * {@link CWMRDBViewQueryExpression }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression() {
        // The getter never returns null. Entry order is kept when writing, so the position at
        // which an entry is inserted decides where its element appears among the view's children.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBViewIsReadOnlyOrCWMRDBViewCheckOptionOrCWMRDBViewQueryExpression;
    }

}
