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
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMIVRenderedObjectFormulaOrCWMIVRenderedObjectActionOrCWMIVRenderedObjectFileNameOrCWMIVRenderedObjectTypeOrCWMIVRenderedObjectUrlOrCWMIVRenderedObjectRenderingOrCWMIVRenderedObjectDefaultRenderingOrCWMIVRenderedObjectComponentOrCWMIVRenderedObjectCompositeOrCWMIVRenderedObjectNeighborOrCWMIVRenderedObjectReferencingNeighborOrCWMIVRenderedObjectModelElementOrCWMIVRenderedObjectRenderedObjectSet"
})
@XmlRootElement(name = "CWMIV:RenderedObject")
public class CWMIVRenderedObject {

    // With field access, JAXB reads and writes these fields directly and never calls the getters
    // or setters. The @XmlID value is the key that every @XmlIDREF attribute in the same document
    // resolves against, so it should be unique per document. CollapsedStringAdapter trims the
    // value and collapses inner whitespace runs on read, so "  ro  1 " arrives as "ro 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter only turns each tab, carriage return and line feed into a space on
    // read. Leading, trailing and repeated spaces stay, so "a\tb " arrives as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This holds the referenced object itself, not the ID text. On write JAXB emits that object's
    // @XmlID value, so the target must be an instance of a class with an @XmlID property, such as
    // this class with xmiId set.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // Names such as "xml:link" and "xlink:title" are literal attribute names with no namespace
    // URI. The prefix and the dot-style XMI names must match the document text exactly.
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
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // A list attribute marked @XmlIDREF is one attribute holding space-separated IDs. Each ID is
    // resolved to the object carrying that xmi.id, so clientDependency="d1 d2" reads as a
    // two-entry list of objects rather than strings.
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
    // This is kept as collapsed text rather than a boolean, so no value is checked here. " true "
    // reads as "true", and "yes" passes through unchanged.
    @XmlAttribute(name = "isAbstract")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isAbstract;
    @XmlAttribute(name = "action")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String action;
    @XmlAttribute(name = "fileName")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String fileName;
    @XmlAttribute(name = "type")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String type;
    @XmlAttribute(name = "url")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String url;
    // These association attributes refer to other objects by ID. The matching wrapper elements in
    // the child list, such as CWMIVRenderedObject.component, carry whole nested objects instead. A
    // document may use either form.
    @XmlAttribute(name = "rendering")
    @XmlIDREF
    protected List<Object> rendering;
    @XmlAttribute(name = "defaultRendering")
    @XmlIDREF
    protected List<Object> defaultRendering;
    @XmlAttribute(name = "component")
    @XmlIDREF
    protected List<Object> component;
    @XmlAttribute(name = "composite")
    @XmlIDREF
    protected List<Object> composite;
    @XmlAttribute(name = "neighbor")
    @XmlIDREF
    protected List<Object> neighbor;
    @XmlAttribute(name = "referencingNeighbor")
    @XmlIDREF
    protected List<Object> referencingNeighbor;
    @XmlAttribute(name = "modelElement")
    @XmlIDREF
    protected List<Object> modelElement;
    @XmlAttribute(name = "renderedObjectSet")
    @XmlIDREF
    protected List<Object> renderedObjectSet;
    // Every child element shares this one list, in document order on read and in list order on
    // write. On write, the runtime class of each entry picks its element name, so an entry of any
    // class not listed here cannot be marshalled. The single propOrder entry names this field, so
    // renaming the field without changing propOrder makes JAXBContext creation fail.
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
        @XmlElement(name = "CWMIV:RenderedObject.formula", type = CWMIVRenderedObjectFormula.class),
        @XmlElement(name = "CWMIV:RenderedObject.action", type = CWMIVRenderedObjectAction.class),
        @XmlElement(name = "CWMIV:RenderedObject.fileName", type = CWMIVRenderedObjectFileName.class),
        @XmlElement(name = "CWMIV:RenderedObject.type", type = CWMIVRenderedObjectType.class),
        @XmlElement(name = "CWMIV:RenderedObject.url", type = CWMIVRenderedObjectUrl.class),
        @XmlElement(name = "CWMIV:RenderedObject.rendering", type = CWMIVRenderedObjectRendering.class),
        @XmlElement(name = "CWMIV:RenderedObject.defaultRendering", type = CWMIVRenderedObjectDefaultRendering.class),
        @XmlElement(name = "CWMIV:RenderedObject.component", type = CWMIVRenderedObjectComponent.class),
        @XmlElement(name = "CWMIV:RenderedObject.composite", type = CWMIVRenderedObjectComposite.class),
        @XmlElement(name = "CWMIV:RenderedObject.neighbor", type = CWMIVRenderedObjectNeighbor.class),
        @XmlElement(name = "CWMIV:RenderedObject.referencingNeighbor", type = CWMIVRenderedObjectReferencingNeighbor.class),
        @XmlElement(name = "CWMIV:RenderedObject.modelElement", type = CWMIVRenderedObjectModelElement.class),
        @XmlElement(name = "CWMIV:RenderedObject.renderedObjectSet", type = CWMIVRenderedObjectRenderedObjectSet.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMIVRenderedObjectFormulaOrCWMIVRenderedObjectActionOrCWMIVRenderedObjectFileNameOrCWMIVRenderedObjectTypeOrCWMIVRenderedObjectUrlOrCWMIVRenderedObjectRenderingOrCWMIVRenderedObjectDefaultRenderingOrCWMIVRenderedObjectComponentOrCWMIVRenderedObjectCompositeOrCWMIVRenderedObjectNeighborOrCWMIVRenderedObjectReferencingNeighborOrCWMIVRenderedObjectModelElementOrCWMIVRenderedObjectRenderedObjectSet;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        // Returns null when the xmi.id attribute was absent. The object can then not be the target
        // of any IDREF.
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
        // A null value leaves the attribute out on write. Changing an ID after other objects refer
        // to this one changes what they emit, because references are written from the target's
        // current ID.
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
        // Returns null when the attribute was absent. A present value has tabs and line breaks
        // already turned into spaces.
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
        // Returns null when the attribute was absent. When present, the value is the resolved
        // object, not the ID string.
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
        // The value must be an object with an @XmlID property for the write to produce an ID.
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
        // Returns the normalized name, or null when the attribute was absent.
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
        // A null value leaves the name attribute out on write.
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
        // Unmarshalling fills the field directly, so this lazy creation only serves code that
        // calls the getter. After any call the field is non-null, so an attribute that was never
        // set can no longer be told apart from an empty one.
        if (clientDependency == null) {
            // A fresh empty list is created here, so callers never receive null and can add
            // entries right away.
            clientDependency = new ArrayList<Object>();
        }
        // This is the live list, not a copy. Entries added or removed through it appear in the
        // next marshalled output.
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
        // Same lazy creation as clientDependency. The first call leaves a non-null empty list
        // behind.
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
        // Same lazy creation as clientDependency. The first call leaves a non-null empty list
        // behind.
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
        // Same lazy creation as clientDependency. The first call leaves a non-null empty list
        // behind.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the isAbstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAbstract() {
        // Returns the collapsed text exactly as read. No conversion to a boolean takes place.
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAbstract(String value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        this.action = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the rendering property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rendering property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRendering().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getRendering() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (rendering == null) {
            rendering = new ArrayList<Object>();
        }
        return this.rendering;
    }

    /**
     * Gets the value of the defaultRendering property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the defaultRendering property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDefaultRendering().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getDefaultRendering() {
        // Same lazy creation as clientDependency. Nothing here limits the list to one entry.
        if (defaultRendering == null) {
            defaultRendering = new ArrayList<Object>();
        }
        return this.defaultRendering;
    }

    /**
     * Gets the value of the component property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the component property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getComponent() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (component == null) {
            component = new ArrayList<Object>();
        }
        return this.component;
    }

    /**
     * Gets the value of the composite property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the composite property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComposite().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getComposite() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (composite == null) {
            composite = new ArrayList<Object>();
        }
        return this.composite;
    }

    /**
     * Gets the value of the neighbor property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the neighbor property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNeighbor().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getNeighbor() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (neighbor == null) {
            neighbor = new ArrayList<Object>();
        }
        return this.neighbor;
    }

    /**
     * Gets the value of the referencingNeighbor property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the referencingNeighbor property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReferencingNeighbor().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getReferencingNeighbor() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (referencingNeighbor == null) {
            referencingNeighbor = new ArrayList<Object>();
        }
        return this.referencingNeighbor;
    }

    /**
     * Gets the value of the modelElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modelElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModelElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getModelElement() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (modelElement == null) {
            modelElement = new ArrayList<Object>();
        }
        return this.modelElement;
    }

    /**
     * Gets the value of the renderedObjectSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the renderedObjectSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRenderedObjectSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getRenderedObjectSet() {
        // Same lazy creation as clientDependency. Each entry must be an object with an @XmlID
        // property to be written as an ID.
        if (renderedObjectSet == null) {
            renderedObjectSet = new ArrayList<Object>();
        }
        return this.renderedObjectSet;
    }

    /**
     * Gets the list of child elements.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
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
     * {@link CWMIVRenderedObjectFormula }
     * {@link CWMIVRenderedObjectAction }
     * {@link CWMIVRenderedObjectFileName }
     * {@link CWMIVRenderedObjectType }
     * {@link CWMIVRenderedObjectUrl }
     * {@link CWMIVRenderedObjectRendering }
     * {@link CWMIVRenderedObjectDefaultRendering }
     * {@link CWMIVRenderedObjectComponent }
     * {@link CWMIVRenderedObjectComposite }
     * {@link CWMIVRenderedObjectNeighbor }
     * {@link CWMIVRenderedObjectReferencingNeighbor }
     * {@link CWMIVRenderedObjectModelElement }
     * {@link CWMIVRenderedObjectRenderedObjectSet }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMIVRenderedObjectFormulaOrCWMIVRenderedObjectActionOrCWMIVRenderedObjectFileNameOrCWMIVRenderedObjectTypeOrCWMIVRenderedObjectUrlOrCWMIVRenderedObjectRenderingOrCWMIVRenderedObjectDefaultRenderingOrCWMIVRenderedObjectComponentOrCWMIVRenderedObjectCompositeOrCWMIVRenderedObjectNeighborOrCWMIVRenderedObjectReferencingNeighborOrCWMIVRenderedObjectModelElementOrCWMIVRenderedObjectRenderedObjectSet() {
        // Unmarshalling fills this field directly, so a read document with no child elements may
        // still hold null here until this getter runs.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMIVRenderedObjectFormulaOrCWMIVRenderedObjectActionOrCWMIVRenderedObjectFileNameOrCWMIVRenderedObjectTypeOrCWMIVRenderedObjectUrlOrCWMIVRenderedObjectRenderingOrCWMIVRenderedObjectDefaultRenderingOrCWMIVRenderedObjectComponentOrCWMIVRenderedObjectCompositeOrCWMIVRenderedObjectNeighborOrCWMIVRenderedObjectReferencingNeighborOrCWMIVRenderedObjectModelElementOrCWMIVRenderedObjectRenderedObjectSet == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMIVRenderedObjectFormulaOrCWMIVRenderedObjectActionOrCWMIVRenderedObjectFileNameOrCWMIVRenderedObjectTypeOrCWMIVRenderedObjectUrlOrCWMIVRenderedObjectRenderingOrCWMIVRenderedObjectDefaultRenderingOrCWMIVRenderedObjectComponentOrCWMIVRenderedObjectCompositeOrCWMIVRenderedObjectNeighborOrCWMIVRenderedObjectReferencingNeighborOrCWMIVRenderedObjectModelElementOrCWMIVRenderedObjectRenderedObjectSet = new ArrayList<Object>();
        }
        // This is the live list. Entries are written in this order, and each must be an instance
        // of one of the classes listed in @XmlElements.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMIVRenderedObjectFormulaOrCWMIVRenderedObjectActionOrCWMIVRenderedObjectFileNameOrCWMIVRenderedObjectTypeOrCWMIVRenderedObjectUrlOrCWMIVRenderedObjectRenderingOrCWMIVRenderedObjectDefaultRenderingOrCWMIVRenderedObjectComponentOrCWMIVRenderedObjectCompositeOrCWMIVRenderedObjectNeighborOrCWMIVRenderedObjectReferencingNeighborOrCWMIVRenderedObjectModelElementOrCWMIVRenderedObjectRenderedObjectSet;
    }

}
