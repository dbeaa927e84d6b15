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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="XMI.extension"/>
 *         &lt;element ref="CWM:ModelElement.name"/>
 *         &lt;element ref="CWM:ModelElement.visibility"/>
 *         &lt;element ref="CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="CWM:ModelElement.constraint"/>
 *         &lt;element ref="CWM:ModelElement.importer"/>
 *         &lt;element ref="CWM:ModelElement.namespace"/>
 *         &lt;element ref="CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="CWM:KeyRelationship.feature"/>
 *         &lt;element ref="CWM:KeyRelationship.uniqueKey"/>
 *       &lt;/choice>
 *       &lt;attribute name="xmi.id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="xmi.label" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xmi.uuid" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xmi.idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="xml:link" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xlink:inline" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="xlink:actuate" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="xlink:content-role" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xlink:title" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xlink:show" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="xlink:behavior" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="visibility" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="feature" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="uniqueKey" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
        {
                "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey"
        })
@XmlRootElement(name = "CWM:KeyRelationship")
public class CWMKeyRelationship {

    // JAXB binds the fields directly because of field access, so it never calls the accessors
    // below. The xmi.id text is collapsed before it is registered as the ID, so surrounding and
    // repeated spaces do not make a different ID. All IDREF attributes in the document resolve
    // against these values.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized attributes turn each tab, carriage return and line feed into a space and keep
    // everything else. Collapsed attributes also trim the ends and reduce runs of spaces to one,
    // so " k   1 " becomes "k 1".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This holds the object that the ID names, not the ID text. Marshalling writes that object's
    // own xmi.id, so anything set here must be of a class with an XmlID property.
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
    // The name attribute is stored apart from any CWM:ModelElement.name child in the mixed list,
    // and nothing here reconciles the two. The same is true of visibility and each IDREFS
    // attribute against its element form.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // This is an IDREFS attribute: the space-separated IDs become referenced objects in the order
    // written, so "c1 c2 c3" yields three entries.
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
    // Both the feature attribute and the CWM:KeyRelationship.feature element can appear. The
    // attribute gives resolved objects here, while the element lands in the mixed list as a
    // CWMKeyRelationshipFeature wrapper holding the features inline.
    @XmlAttribute(name = "feature")
    @XmlIDREF
    protected List<Object> feature;
    // As with feature, the uniqueKey attribute holds resolved references. Any
    // CWM:KeyRelationship.uniqueKey child goes into the mixed list instead.
    @XmlAttribute(name = "uniqueKey")
    @XmlIDREF
    protected List<Object> uniqueKey;
    // One list keeps all ten child kinds in document order. The element name picks the class on
    // reading, and each item's runtime class picks the element name on writing. The field name
    // also appears in propOrder on the class, so both must change together.
    @XmlElements(
            {
                    @XmlElement(name = "XMI.extension", type = XMIExtension.class),
                    @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
                    @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
                    @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
                    @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
                    @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
                    @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
                    @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
                    @XmlElement(name = "CWM:KeyRelationship.feature", type = CWMKeyRelationshipFeature.class),
                    @XmlElement(name = "CWM:KeyRelationship.uniqueKey", type = CWMKeyRelationshipUniqueKey.class)
            })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiId(String value) {
        // Objects that refer to this one hold it directly, so after a change they marshal with the
        // new ID.
        this.xmiId = value;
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
        this.xmiLabel = value;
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
        this.xmiUuid = value;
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
        this.href = value;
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
        this.xmiIdref = value;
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
        this.xmlLink = value;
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
        this.xlinkInline = value;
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
        this.xlinkActuate = value;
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
        this.xlinkContentRole = value;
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
        this.xlinkTitle = value;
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
        this.xlinkShow = value;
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
        this.xlinkBehavior = value;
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
        this.name = value;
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
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     */
    public List<Object> getClientDependency() {
        // The list is created on first access so callers never get null. After this, a missing
        // attribute and an empty one look the same.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        // This returns the live list, so edits through it are marshalled; that is why there is no
        // setter.
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     */
    public List<Object> getConstraint() {
        // The list is created lazily; the live list is returned, and its entries must be of
        // classes carrying an XmlID.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     */
    public List<Object> getImporter() {
        // The list is created on first access; the live list is returned.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     */
    public List<Object> getNamespace() {
        // The list is created on first access; the live list is returned and there is no setter.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the feature property.
     */
    public List<Object> getFeature() {
        // The list is created on first access. It holds only attribute references; features given
        // as child elements are found through the mixed list.
        if (feature == null) {
            feature = new ArrayList<Object>();
        }
        return this.feature;
    }

    /**
     * Gets the value of the uniqueKey property.
     */
    public List<Object> getUniqueKey() {
        // The list is created on first access. It holds only attribute references; child-element
        // unique keys are found through the mixed list.
        if (uniqueKey == null) {
            uniqueKey = new ArrayList<Object>();
        }
        return this.uniqueKey;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a set method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey().add(newItem);
     * </pre>
     * <p>
     * <p>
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
     * {@link CWMKeyRelationshipFeature }
     * {@link CWMKeyRelationshipUniqueKey }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey() {
        // The list is created on first access, so an object with no child elements still gives an
        // empty list.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey = new ArrayList<Object>();
        }
        // The returned list is live. Items must be one of the ten listed classes, or they have no
        // element name to be written under.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMKeyRelationshipFeatureOrCWMKeyRelationshipUniqueKey;
    }

}
