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
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType"
})
@XmlRootElement(name = "CWMXML:Content")
public class CWMXMLContent {

    // The xmi.id value is the key that xmi.idref and every IDREF list attribute resolve against,
    // so it must be unique within one document. The collapsing adapter trims it and squeezes inner
    // whitespace runs to one space on read, so " c1 " is stored as "c1" and matches a reference to
    // "c1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing turns each tab, carriage return and line feed into a space but keeps every
    // space. " a\nb " reads back as "  a b " minus nothing: the length stays the same. The
    // collapsed attributes here behave differently and would yield "a b".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal this becomes the object whose xmi.id equals the attribute text, not the text
    // itself, which is why it is typed Object. On marshal the referenced object's own ID is
    // written, so anything set here must be an instance of a bound class with an @XmlID property.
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
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list travels as one space-separated attribute, so clientDependency="d1 d2" yields
    // two resolved objects in that order. Each token must match an xmi.id somewhere in the same
    // document.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Same space-separated IDREF form as clientDependency; each entry is the referenced object,
    // not its ID string.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    // Same space-separated IDREF form as clientDependency.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // Same space-separated IDREF form as clientDependency. The field is null until unmarshalling
    // or getNamespace creates it.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // The type value can arrive either as this attribute or as a CWMXMLContentType child in the
    // element list. The two land in separate fields, and nothing in this class keeps them in step,
    // so readers must check both.
    @XmlAttribute(name = "type")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String type;
    // As with type, occurrence can also arrive as a CWMXMLContentOccurrence child. That child is
    // stored separately from this attribute.
    @XmlAttribute(name = "occurrence")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String occurrence;
    // Also expressible as a CWMXMLContentElementType child. That child holds element objects
    // rather than ID references, and is stored separately.
    @XmlAttribute(name = "elementType")
    @XmlIDREF
    protected List<Object> elementType;
    // Also expressible as a CWMXMLContentOwnedElementType child, which is stored in the element
    // list rather than here.
    @XmlAttribute(name = "ownedElementType")
    @XmlIDREF
    protected List<Object> ownedElementType;
    // Every child element goes into this one list in document order, in any mix and any count. On
    // marshal the element name is chosen from each entry's runtime class, so an entry of a class
    // not listed here cannot be written. propOrder names only this field because attributes take
    // no part in element ordering.
    @XmlElements({
        // Each name here controls both what is accepted on read and what is written. Renaming one
        // changes the wire format in both directions.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name",
            type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility",
            type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency",
            type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint",
            type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer",
            type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace",
            type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue",
            type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMXML:Content.type", type = CWMXMLContentType.class),
        @XmlElement(name = "CWMXML:Content.occurrence",
            type = CWMXMLContentOccurrence.class),
        @XmlElement(name = "CWMXML:Content.elementType",
            type = CWMXMLContentElementType.class),
        @XmlElement(name = "CWMXML:Content.ownedElementType",
            type = CWMXMLContentOwnedElementType.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType;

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
        // Referencing objects write this object's current ID when they are marshalled. Changing it
        // after references exist changes what their IDREF attributes contain.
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
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getClientDependency() {
        // Creating the list lazily means the getter never returns null. A null field only means
        // the attribute was absent and nothing has asked for the list yet.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getConstraint() {
        // Lazily created like clientDependency; callers add to the returned list because there is
        // no setter.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getImporter() {
        // Lazily created like clientDependency; the returned list is the stored one.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getNamespace() {
        // Lazily created like clientDependency; the getter never returns null.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the occurrence property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOccurrence() {
        return occurrence;
    }

    /**
     * Sets the value of the occurrence property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOccurrence(String value) {
        this.occurrence = value;
    }

    /**
     * Gets the value of the elementType property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elementType property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElementType().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getElementType() {
        // Lazily created like clientDependency; entries are resolved objects, not ID strings.
        if (elementType == null) {
            elementType = new ArrayList<Object>();
        }
        return this.elementType;
    }

    /**
     * Gets the value of the ownedElementType property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ownedElementType property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOwnedElementType().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getOwnedElementType() {
        // Lazily created like clientDependency; entries are resolved objects, not ID strings.
        if (ownedElementType == null) {
            ownedElementType = new ArrayList<Object>();
        }
        return this.ownedElementType;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMXMLContentType }
     * {@link CWMXMLContentOccurrence }
     * {@link CWMXMLContentElementType }
     * {@link CWMXMLContentOwnedElementType }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType() {
        // The list is typed Object, so the compiler cannot stop a wrong entry. Only instances of
        // the twelve classes named in @XmlElements can be marshalled.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementType;
    }

}
