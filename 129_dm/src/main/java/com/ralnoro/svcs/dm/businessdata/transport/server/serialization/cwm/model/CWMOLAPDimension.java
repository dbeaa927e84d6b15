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
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}XMI.extension"/>
 *         &lt;element ref="{}CWM:ModelElement.name"/>
 *         &lt;element ref="{}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{}CWM:ModelElement.importer"/>
 *         &lt;element ref="{}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{}CWM:Namespace.ownedElement"/>
 *         &lt;element ref="{}CWM:Classifier.isAbstract"/>
 *         &lt;element ref="{}CWM:Classifier.feature"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.isTime"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.isMeasure"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.hierarchy"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.memberSelection"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.cubeDimensionAssociation"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.displayDefault"/>
 *         &lt;element ref="{}CWMOLAP:Dimension.schema"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema" })
@XmlRootElement(name = "CWMOLAP:Dimension")
public class CWMOLAPDimension {

    // This is the class's only @XmlID, so @XmlIDREF fields elsewhere in the same document resolve
    // to this object through it. Collapsing drops leading and trailing whitespace and turns inner
    // runs into one space. For example, " dim  1 " is registered as "dim 1", and references must
    // match that form.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing only turns tab, carriage return and line feed into spaces. Unlike the collapsed
    // fields, it keeps leading, trailing and repeated spaces, so "a\tb " becomes "a b " with the
    // trailing space intact. xmi.uuid, href, xml:link, xlink:content-role, xlink:title and
    // xlink:behavior follow the same rule.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal this is resolved to the object whose xmi.id equals the attribute text, so the
    // field holds that object, not the string. On marshal the referenced object's own id is
    // written, so that object must carry a non-null @XmlID value.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // xlink:inline, xlink:actuate and xlink:show collapse whitespace, while title, content-role
    // and behavior only normalize. So "  true " is stored here as "true".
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
    // A name given only as a CWM:ModelElement.name child goes into the mixed list, and this field
    // then stays null.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Collapsed like the xmi.id value. A CWM:ModelElement.visibility child is kept separately in
    // the mixed list.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Written as one attribute holding space-separated ids. Each id is resolved to its target
    // object, and the list keeps them in attribute order. The same holds for constraint, importer,
    // namespace, cubeDimensionAssociation, displayDefault and schema below.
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
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // Kept as text rather than boolean, so any value is accepted without parsing once whitespace
    // is collapsed. For example, " true " is stored as "true" and "yes" is stored as is. The field
    // is null when the attribute is absent. isAbstract and isMeasure behave the same way.
    @XmlAttribute(name = "isTime")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isTime;
    @XmlAttribute(name = "isMeasure")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isMeasure;
    // This attribute holds referenced objects only. A CWMOLAP:Dimension.cubeDimensionAssociation
    // child element instead lands in the mixed list as a wrapper holding full association objects.
    @XmlAttribute(name = "cubeDimensionAssociation")
    @XmlIDREF
    protected List<Object> cubeDimensionAssociation;
    @XmlAttribute(name = "displayDefault")
    @XmlIDREF
    protected List<Object> displayDefault;
    @XmlAttribute(name = "schema")
    @XmlIDREF
    protected List<Object> schema;
    // Holds every child element in document order, mixed across all eighteen types; repeats are
    // kept because the schema choice is unbounded. On unmarshal each child's element name selects
    // its class. On marshal each entry's runtime class selects the element name, so an entry of
    // any other class cannot be written as one of these elements. Several children duplicate
    // attributes above (name, visibility, clientDependency, isAbstract, isTime and others). The
    // two forms are stored apart and never merged here, so a reader must check both.
    @XmlElements( {
            // Each name here carries its prefix as literal text, and no namespace is set. It must
            // stay identical to the element name the schema uses, or those children no longer load
            // into this list.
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
            @XmlElement(name = "CWMOLAP:Dimension.isTime", type = CWMOLAPDimensionIsTime.class),
            @XmlElement(name = "CWMOLAP:Dimension.isMeasure", type = CWMOLAPDimensionIsMeasure.class),
            @XmlElement(name = "CWMOLAP:Dimension.hierarchy", type = CWMOLAPDimensionHierarchy.class),
            @XmlElement(name = "CWMOLAP:Dimension.memberSelection", type = CWMOLAPDimensionMemberSelection.class),
            @XmlElement(name = "CWMOLAP:Dimension.cubeDimensionAssociation", type = CWMOLAPDimensionCubeDimensionAssociation.class),
            @XmlElement(name = "CWMOLAP:Dimension.displayDefault", type = CWMOLAPDimensionDisplayDefault.class),
            @XmlElement(name = "CWMOLAP:Dimension.schema", type = CWMOLAPDimensionSchema.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema;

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
        // References are written from the target's id at marshal time, so changing this after
        // other objects point here changes what they emit. An object reached through an @XmlIDREF
        // field needs a non-null id here to be written as a reference.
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
        // A null value leaves the attribute out when marshalling. This holds for every string
        // setter in this class.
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
        // Takes the target object itself, not its id string. The target's xmi.id is read when
        // marshalling.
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
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // The list is created lazily, so this getter never returns null. The field stays null
        // while the attribute is absent, and the first call stores an empty list that callers fill
        // in place because there is no setter. The other list getters below follow the same
        // pattern.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the isTime property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIsTime() {
        return isTime;
    }

    /**
     * Sets the value of the isTime property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIsTime(String value) {
        this.isTime = value;
    }

    /**
     * Gets the value of the isMeasure property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIsMeasure() {
        return isMeasure;
    }

    /**
     * Sets the value of the isMeasure property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIsMeasure(String value) {
        this.isMeasure = value;
    }

    /**
     * Gets the value of the cubeDimensionAssociation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cubeDimensionAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCubeDimensionAssociation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getCubeDimensionAssociation() {
        if (cubeDimensionAssociation == null) {
            cubeDimensionAssociation = new ArrayList<Object>();
        }
        return this.cubeDimensionAssociation;
    }

    /**
     * Gets the value of the displayDefault property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the displayDefault property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDisplayDefault().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getDisplayDefault() {
        if (displayDefault == null) {
            displayDefault = new ArrayList<Object>();
        }
        return this.displayDefault;
    }

    /**
     * Gets the value of the schema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the schema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getSchema() {
        if (schema == null) {
            schema = new ArrayList<Object>();
        }
        return this.schema;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema()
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
     * {@link CWMNamespaceOwnedElement } {@link CWMClassifierIsAbstract }
     * {@link CWMClassifierFeature } {@link CWMOLAPDimensionIsTime }
     * {@link CWMOLAPDimensionIsMeasure } {@link CWMOLAPDimensionHierarchy }
     * {@link CWMOLAPDimensionMemberSelection }
     * {@link CWMOLAPDimensionCubeDimensionAssociation }
     * {@link CWMOLAPDimensionDisplayDefault } {@link CWMOLAPDimensionSchema }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema() {
        // Entries added here should be instances of the eighteen classes named in @XmlElements.
        // Only those can be written back as child elements.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPDimensionIsTimeOrCWMOLAPDimensionIsMeasureOrCWMOLAPDimensionHierarchyOrCWMOLAPDimensionMemberSelectionOrCWMOLAPDimensionCubeDimensionAssociationOrCWMOLAPDimensionDisplayDefaultOrCWMOLAPDimensionSchema;
    }

}
