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
 * <pre xml>
 * &lt;element ref="{}CWMMDB:Dimension"/> - underpins OLAP Dimension
 * &lt;/pre>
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
 *         &lt;element ref="{}CWMMDB:Dimension.dimensionedObject"/>
 *         &lt;element ref="{}CWMMDB:Dimension.component"/>
 *         &lt;element ref="{}CWMMDB:Dimension.composite"/>
 *         &lt;element ref="{}CWMMDB:Dimension.memberSet"/>
 *         &lt;element ref="{}CWMMDB:Dimension.schema"/>
 *       &lt;/choice>
 *       &lt;attribute name="xmi.id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="xmi.label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="xmi.uuid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="xmi.idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}link"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}inline"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}actuate"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}content-role"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}title"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}show"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}behavior"/>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="visibility" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="isAbstract" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dimensionedObject" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="component" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="composite" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="schema" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMMDBDimensionDimensionedObjectOrCWMMDBDimensionComponentOrCWMMDBDimensionCompositeOrCWMMDBDimensionMemberSetOrCWMMDBDimensionSchema" })
@XmlRootElement(name = "CWMMDB:Dimension")
public class CWMMDBDimension {

    // Bound through the field, since the access type is FIELD, so unmarshalling fills it directly
    // and never calls the setter. As this class's @XmlID, its value is what other objects' IDREF
    // attributes must match to resolve to this dimension, so it must be unique within the
    // document. The collapsing adapter first trims and squeezes whitespace: " d  1 " is stored as
    // "d 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter only turns tabs, carriage returns and line feeds into spaces.
    // Leading, trailing and repeated spaces stay, so "a\tb " is read as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Kept as normalized text only. Nothing here resolves or follows the link, unlike xmiIdref.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the referenced object itself, not its id text. On unmarshal the id is swapped for the
    // object carrying that @XmlID. On marshal the target's id is written, so whatever is stored
    // here must be a bound object with an @XmlID property. Only a single reference fits here,
    // unlike the list-valued reference attributes below.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The prefix is part of the mapped name, and the annotation gives no namespace. The same holds
    // for every xlink attribute below, so each field is tied to that literal name.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed, unlike xmlLink, so " a  b " becomes "a b". The value is not checked against any
    // fixed set of words.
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
    // A name may also arrive as a CWM:ModelElement.name child. That child lands in the mixed child
    // list, not here, so code reading only this field misses that form. Visibility, isAbstract and
    // each reference attribute have the same child-element twin.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Written as one space-separated string of ids and read back into the matching objects in the
    // same order. Every entry must be a bound object with an @XmlID, as for xmiIdref.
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
    // Kept as a string and only whitespace-collapsed. Nothing parses it as a boolean, so any text
    // is carried through.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    // These ids refer to objects declared elsewhere in the document, whereas the
    // CWMMDB:Dimension.dimensionedObject child nests them in full. The same split holds for
    // component, composite and schema.
    @XmlAttribute(name = "dimensionedObject")
    @XmlIDREF
    protected List<Object> dimensionedObject;
    @XmlAttribute(name = "component")
    @XmlIDREF
    protected List<Object> component;
    @XmlAttribute(name = "composite")
    @XmlIDREF
    protected List<Object> composite;
    @XmlAttribute(name = "schema")
    @XmlIDREF
    protected List<Object> schema;
    // Each element name maps to exactly one class, and on output the element name is chosen from
    // the entry's runtime class. An entry whose class is not listed here therefore has no name to
    // be written under. The field name must stay identical to the entry in propOrder on the class,
    // or building the JAXB context fails.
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
            @XmlElement(name = "CWMMDB:Dimension.dimensionedObject", type = CWMMDBDimensionDimensionedObject.class),
            @XmlElement(name = "CWMMDB:Dimension.component", type = CWMMDBDimensionComponent.class),
            @XmlElement(name = "CWMMDB:Dimension.composite", type = CWMMDBDimensionComposite.class),
            @XmlElement(name = "CWMMDB:Dimension.memberSet", type = CWMMDBDimensionMemberSet.class),
            @XmlElement(name = "CWMMDB:Dimension.schema", type = CWMMDBDimensionSchema.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMMDBDimensionDimensionedObjectOrCWMMDBDimensionComponentOrCWMMDBDimensionCompositeOrCWMMDBDimensionMemberSetOrCWMMDBDimensionSchema;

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
        // References are written from the target's id at marshal time, so changing it here also
        // changes what objects referring to this dimension write.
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
     * 
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return possible object is {@link Object}
     * 
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value allowed object is {@link Object}
     * 
     */
    public void setXmiIdref(Object value) {
        // Takes the referenced object, not an id string. That object's @XmlID value is what gets
        // written.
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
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
     * @param value allowed object is {@link String }
     * 
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the clientDependency property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // The field stays null whenever the attribute is absent, since JAXB fills fields directly
        // and bypasses this getter. Creating the list on demand means callers never see null.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        // The stored list itself is returned, so additions made by the caller are what gets
        // marshalled.
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the constraint property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint() {
        // Same lazy creation as getClientDependency. The returned list is the one kept on the
        // object.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the importer property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getImporter() {
        // Created once on demand, then the same list is returned each time.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the namespace property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace() {
        // Null until first requested when no namespace attribute was read.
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
        this.isAbstract = value;
    }

    /**
     * Gets the value of the dimensionedObject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dimensionedObject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimensionedObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getDimensionedObject() {
        // Lazily created. The list holds referenced objects, not their ids.
        if (dimensionedObject == null) {
            dimensionedObject = new ArrayList<Object>();
        }
        return this.dimensionedObject;
    }

    /**
     * Gets the value of the component property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the component property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getComponent() {
        // Created on demand, and edits to the returned list are marshalled.
        if (component == null) {
            component = new ArrayList<Object>();
        }
        return this.component;
    }

    /**
     * Gets the value of the composite property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the composite property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getComposite().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getComposite() {
        // Created on demand, and edits to the returned list are marshalled.
        if (composite == null) {
            composite = new ArrayList<Object>();
        }
        return this.composite;
    }

    /**
     * Gets the value of the schema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the schema property.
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
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getSchema() {
        // Created on demand, and edits to the returned list are marshalled.
        if (schema == null) {
            schema = new ArrayList<Object>();
        }
        return this.schema;
    }

    /**
     * Gets the live list of child elements of this dimension, in document order.
     * 
     * <p>
     * Each entry is one of the element types mapped on the field, from {@link XMIExtension }
     * through {@link CWMMDBDimensionSchema }.
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMMDBDimensionDimensionedObjectOrCWMMDBDimensionComponentOrCWMMDBDimensionCompositeOrCWMMDBDimensionMemberSetOrCWMMDBDimensionSchema() {
        // Entries keep document order and may mix and repeat kinds freely, since the choice has no
        // upper bound. The same order decides the order of child elements on output.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMMDBDimensionDimensionedObjectOrCWMMDBDimensionComponentOrCWMMDBDimensionCompositeOrCWMMDBDimensionMemberSetOrCWMMDBDimensionSchema == null) {
            // Created only when first asked for. After that the same list is returned, so edits to
            // it are marshalled.
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMMDBDimensionDimensionedObjectOrCWMMDBDimensionComponentOrCWMMDBDimensionCompositeOrCWMMDBDimensionMemberSetOrCWMMDBDimensionSchema = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMMDBDimensionDimensionedObjectOrCWMMDBDimensionComponentOrCWMMDBDimensionCompositeOrCWMMDBDimensionMemberSetOrCWMMDBDimensionSchema;
    }

}
