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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet"
})
@XmlRootElement(name = "CWMIV:Rendering")
public class CWMIVRendering {

    // Marked as the XML ID of this element, so the value must be unique within one document,
    // because every IDREF attribute on this and other classes resolves against it. On read, the
    // collapsing adapter trims the value and squeezes inner runs of whitespace to one space, so "
    // a  b " becomes "a b". On write, the value is emitted as set.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // On read, the normalizing adapter turns tabs, carriage returns and line feeds into spaces but
    // trims nothing, so leading and trailing blanks are kept. On write, the value is emitted as
    // set. The same rule applies to every attribute below that uses this adapter.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Unmarshalling replaces the attribute text with the object whose xmi.id matches it, which is
    // why the field is typed Object. On write, the ID of the referenced object is emitted instead,
    // so anything stored here needs an @XmlID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // No namespace is given on any annotation here, so prefixes such as "xml:" and "xlink:" are
    // matched as literal parts of the attribute names.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The collapsing adapter trims and squeezes whitespace on read, as it does for xmi.id.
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
    // The name can also arrive as a CWM:ModelElement.name child in the mixed element list. The
    // attribute and the child are stored separately, and nothing in this class keeps them in step.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each entry is the object whose xmi.id matched one token of the whitespace-separated
    // attribute value. On write, the IDs of the entries are emitted in list order. There is no
    // setter; add or remove entries through the getter.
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
    // The owner scope can also come as a CWM:Feature.ownerScope child; the two forms are held
    // independently.
    @XmlAttribute(name = "ownerScope")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ownerScope;
    @XmlAttribute(name = "owner")
    @XmlIDREF
    protected List<Object> owner;
    // action, fileName, type and url each have a matching CWMIV:Rendering child element type in
    // the mixed list. The attribute and the child are stored apart and are never reconciled.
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
    // These three reference lists hold only resolved objects. The child element forms
    // CWMIV:Rendering.renderedObject, .defaultedRenderedObject and .renderedObjectSet carry full
    // nested objects in the mixed list instead.
    @XmlAttribute(name = "renderedObject")
    @XmlIDREF
    protected List<Object> renderedObject;
    @XmlAttribute(name = "defaultedRenderedObject")
    @XmlIDREF
    protected List<Object> defaultedRenderedObject;
    @XmlAttribute(name = "renderedObjectSet")
    @XmlIDREF
    protected List<Object> renderedObjectSet;
    // Child elements are held in document order, each as the class its element name maps to. On
    // write, the class of each item selects the element name, so only the classes listed here
    // belong in the list. Any number of each element, in any order, is accepted. This is the only
    // entry in propOrder because every other field is an attribute.
    @XmlElements({
        // Extension elements are kept in the same list as the model children, so their position
        // relative to those children is preserved.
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
        // Null when the attribute was absent from the input.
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
        // The value must stay unique within the document, since IDREF resolution looks objects up
        // by it.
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
        // Returns the resolved target object, not the ID text.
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
        // Pass the referenced object itself; its own @XmlID value is what gets written.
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
        // Reflects only the attribute form; a CWM:ModelElement.name child is found in the mixed
        // list.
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
        // Created on first call so that callers never receive null. Binding works on fields, so a
        // list that is never touched stays null and the attribute is left out of the output.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        // This is the live list, so a caller's edits are exactly what gets marshalled.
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
        // Same lazy creation as the clientDependency list, so the result is never null.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        // The live list is returned; changes made by the caller are kept in this object.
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
        // Created on first access and never null afterwards.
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
        // Created on first access so the getter never returns null.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        // The live list is returned. It holds resolved objects, not ID strings.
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
        // Reflects only the attribute form of the owner scope.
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
        // Created on first access and never null afterwards.
        if (owner == null) {
            owner = new ArrayList<Object>();
        }
        // The live list is returned; entries must carry an @XmlID to be written.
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
        // Reflects only the attribute; a CWMIV:Rendering.action child lives in the mixed list.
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
        // Reflects only the attribute; a CWMIV:Rendering.fileName child lives in the mixed list.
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
        // Lazily created, so the result is never null.
        if (renderedObject == null) {
            renderedObject = new ArrayList<Object>();
        }
        // The live list is returned. It holds resolved references, not the nested objects of the
        // child element form.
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
        // Lazily created, so the result is never null.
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
        // Lazily created, so the result is never null.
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
        // Created on first access, so callers can add items without a null check.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet = new ArrayList<Object>();
        }
        // The live list is returned. Its order is the order in which the children are written.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMIVRenderingFormulaOrCWMIVRenderingActionOrCWMIVRenderingFileNameOrCWMIVRenderingTypeOrCWMIVRenderingUrlOrCWMIVRenderingRenderedObjectOrCWMIVRenderingDefaultedRenderedObjectOrCWMIVRenderingRenderedObjectSet;
    }

}
