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
 *         &lt;element ref="{}CWM:Feature.ownerScope"/>
 *         &lt;element ref="{}CWM:Feature.owner"/>
 *         &lt;element ref="{}CWMIV:Rendering.formula"/>
 *         &lt;element ref="{}CWMIV:Rendering.action"/>
 *         &lt;element ref="{}CWMIV:Rendering.fileName"/>
 *         &lt;element ref="{}CWMIV:Rendering.type"/>
 *         &lt;element ref="{}CWMIV:Rendering.url"/>
 *         &lt;element ref="{}CWMIV:Rendering.renderedObject"/>
 *         &lt;element ref="{}CWMIV:Rendering.defaultedRenderedObject"/>
 *         &lt;element ref="{}CWMIV:Rendering.renderedObjectSet"/>
 *       &lt;/choice>
 *       &lt;attGroup ref="{}cwm.elements"/>
 *       &lt;attGroup ref="{}cwm.object"/>
 *       &lt;attribute name="name" type="{http://www.omg.org/XMI}normalizedStringType" />
 *       &lt;attribute name="visibility" type="{http://www.omg.org/XMI}CollapsedStringType" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="ownerScope" type="{http://www.omg.org/XMI}CollapsedStringType" />
 *       &lt;attribute name="owner" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="action" type="{http://www.omg.org/XMI}normalizedStringType" />
 *       &lt;attribute name="fileName" type="{http://www.omg.org/XMI}normalizedStringType" />
 *       &lt;attribute name="type" type="{http://www.omg.org/XMI}normalizedStringType" />
 *       &lt;attribute name="url" type="{http://www.omg.org/XMI}normalizedStringType" />
 *       &lt;attribute name="renderedObject" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="defaultedRenderedObject" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="renderedObjectSet" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet"
})
@XmlRootElement(name = "CWMIV:XSLRendering")
public class CWMIVXSLRendering {

    // This is the document-wide identifier that the IDREF fields here and in other objects resolve
    // against, so it must be unique within one document. When the attribute is read, the
    // collapsing adapter trims it and reduces inner whitespace runs to one space. For example, "
    // r1   x " is stored as "r1 x".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // When read, the normalizing adapter turns each tab, carriage return and line feed into a
    // space but keeps the length and leading or trailing spaces. For example, "a\tb " becomes "a b
    // ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // When read, this holds the object whose xmi.id matches the attribute text, not the text
    // itself. When written, the referenced object's own ID value is emitted, so that object needs
    // an @XmlID property and must appear in the same document.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // When read, the collapsing adapter trims the value and merges whitespace runs, so "  new   "
    // is stored as "new". Comparisons against fixed tokens can therefore ignore surrounding
    // whitespace from the input.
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
    // Most model properties can arrive either as this attribute or as the matching child element
    // in the list below. The two are separate fields, and nothing here keeps them in step, so a
    // value may be in either, both or neither.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // This is an IDREFS attribute: one attribute holds space-separated IDs, and each resolves to
    // its own list entry. For example, clientDependency="a1 b2" yields two referenced objects, in
    // that order.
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
    @XmlAttribute(name = "ownerScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ownerScope;
    @XmlAttribute(name = "owner")
    @XmlIDREF
    protected List<Object> owner;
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
    @XmlAttribute(name = "renderedObject")
    @XmlIDREF
    protected List<Object> renderedObject;
    @XmlAttribute(name = "defaultedRenderedObject")
    @XmlIDREF
    protected List<Object> defaultedRenderedObject;
    @XmlAttribute(name = "renderedObjectSet")
    @XmlIDREF
    protected List<Object> renderedObjectSet;
    // This holds the repeating choice of child elements in document order, with any element mixed
    // with any other and repeated freely. The element name decides which class is created on read.
    // When written, each item's class selects the element name, so an item of a class not listed
    // here cannot be written.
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
        @XmlElement(name = "CWMIV:Rendering.formula", type = CWMIVRenderingFormula.class),
        @XmlElement(name = "CWMIV:Rendering.action", type = CWMIVRenderingAction.class),
        @XmlElement(name = "CWMIV:Rendering.fileName", type = CWMIVRenderingFileName.class),
        @XmlElement(name = "CWMIV:Rendering.type", type = CWMIVRenderingType.class),
        @XmlElement(name = "CWMIV:Rendering.url", type = CWMIVRenderingUrl.class),
        @XmlElement(name = "CWMIV:Rendering.renderedObject", type = CWMIVRenderingRenderedObject.class),
        @XmlElement(name = "CWMIV:Rendering.defaultedRenderedObject", type = CWMIVRenderingDefaultedRenderedObject.class),
        @XmlElement(name = "CWMIV:Rendering.renderedObjectSet", type = CWMIVRenderingRenderedObjectSet.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        // This may be null when the attribute was absent. Only an object with a non-null ID can be
        // the target of a reference.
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
        // The adapter applies only when the document is read. A value set here is stored and
        // written exactly as given, untrimmed.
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
        // This is null when the attribute was absent. Otherwise it is the resolved object, and
        // callers must cast it to the expected type.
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
        // The argument should be an object whose class carries an @XmlID property. A plain String
        // is not written as the ID text.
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
        // Binding goes through the fields, so after reading a document without this attribute the
        // field is still null. This check makes the getter return an empty list instead of null.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        // The same list instance is returned on every later call. Changes made through it are what
        // gets written.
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
        // This creates the list on first access, so callers never see null. An absent attribute
        // and an empty list look the same here.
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
        // This creates the list on first access, so callers never see null, even when the
        // attribute was absent from the input.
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
        // This creates the list on first access. Until a getter call or input sets it, the field
        // stays null.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the ownerScope property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOwnerScope() {
        // The collapsing adapter has already trimmed this value if it was read from input.
        return ownerScope;
    }

    /**
     * Sets the value of the ownerScope property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOwnerScope(String value) {
        this.ownerScope = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the owner property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOwner().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getOwner() {
        // This creates the list on first access, so callers never see null, even when the
        // attribute was absent from the input.
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        return this.owner;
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
        // The normalizing adapter has already replaced any line breaks with spaces if this was
        // read from input.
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
     * Gets the value of the renderedObject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the renderedObject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRenderedObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getRenderedObject() {
        // This creates the list on first access. Each entry is a referenced object resolved by ID,
        // not ID text.
        if (renderedObject == null) {
            renderedObject = new ArrayList<Object>();
        }
        return this.renderedObject;
    }

    /**
     * Gets the value of the defaultedRenderedObject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the defaultedRenderedObject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDefaultedRenderedObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getDefaultedRenderedObject() {
        // This creates the list on first access. Entries are referenced objects, and each needs an
        // ID to be written.
        if (defaultedRenderedObject == null) {
            defaultedRenderedObject = new ArrayList<Object>();
        }
        return this.defaultedRenderedObject;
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
        // This creates the list on first access, so callers never see null, even when the
        // attribute was absent from the input.
        if (renderedObjectSet == null) {
            renderedObjectSet = new ArrayList<Object>();
        }
        return this.renderedObjectSet;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet().add(newItem);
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
     * {@link CWMFeatureOwnerScope }
     * {@link CWMFeatureOwner }
     * {@link CWMIVRenderingFormula }
     * {@link CWMIVRenderingAction }
     * {@link CWMIVRenderingFileName }
     * {@link CWMIVRenderingType }
     * {@link CWMIVRenderingUrl }
     * {@link CWMIVRenderingRenderedObject }
     * {@link CWMIVRenderingDefaultedRenderedObject }
     * {@link CWMIVRenderingRenderedObjectSet }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet() {
        // The field is bound directly, so it stays null if the element held no child elements.
        // This check lets callers always add to a list.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet = new ArrayList<Object>();
        }
        // This returns the live list, whose order is the order the child elements are written.
        // Reordering or removing items changes the output.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet;
    }

}
