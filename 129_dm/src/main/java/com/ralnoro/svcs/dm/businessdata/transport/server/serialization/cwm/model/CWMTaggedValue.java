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
 * <p>Java class for anonymous complex type</p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype" })
@XmlRootElement(name = "CWM:TaggedValue")
public class CWMTaggedValue {

    // Fields are bound directly because of field access, so the getters and setters here play no
    // part in XML binding. xmi.id is the key that xmi.idref, modelElement and stereotype
    // references resolve against, so it must be unique across the whole document, not just among
    // tagged values. The collapsing adapter trims and squeezes whitespace first, so " t  1 " is
    // stored as "t 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String            xmiId;
    // The normalizing adapter only turns tabs, carriage returns and line feeds into spaces. Unlike
    // xmi.id, it keeps leading, trailing and repeated spaces.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            href;
    // This is resolved by ID, not read as text. After unmarshalling it holds the object whose
    // xmi.id matched. When marshalling, the referenced object must itself carry an @XmlID field so
    // its ID can be written.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object            xmiIdref;
    // No namespace URI is given on the annotation; the prefix is simply part of the name string.
    // The xlink attributes below are declared the same way.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            xmlLink;
    @XmlAttribute(name = "xlink:inline")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String            xlinkInline;
    @XmlAttribute(name = "xlink:actuate")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String            xlinkActuate;
    @XmlAttribute(name = "xlink:content-role")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            xlinkContentRole;
    @XmlAttribute(name = "xlink:title")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            xlinkTitle;
    @XmlAttribute(name = "xlink:show")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String            xlinkShow;
    @XmlAttribute(name = "xlink:behavior")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            xlinkBehavior;
    // tag and value may arrive as these attributes or as CWM:TaggedValue.tag and
    // CWM:TaggedValue.value children in the mixed list below. Nothing in this class merges the two
    // forms, so readers have to check both.
    @XmlAttribute(name = "tag")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            tag;
    @XmlAttribute(name = "value")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String            value;
    // A list of IDREFs written as one space-separated attribute. For example, modelElement="e1 e2"
    // yields two resolved objects in that order. The same links may instead arrive as
    // CWM:TaggedValue.modelElement children, which are kept separately in the mixed list.
    @XmlAttribute(name = "modelElement")
    @XmlIDREF
    protected List<Object>      modelElement;
    @XmlAttribute(name = "stereotype")
    @XmlIDREF
    protected List<Object>      stereotype;
    // All child elements share one list in document order. Each element name maps to exactly one
    // class, and when marshalling, the class of each item picks the element name, so an item of
    // any other class cannot be written. This field's name is listed in propOrder above, and
    // renaming it without updating propOrder stops the JAXB context from building.
    @XmlElements(value = {
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:TaggedValue.tag", type = CWMTaggedValueTag.class),
        @XmlElement(name = "CWM:TaggedValue.value", type = CWMTaggedValueValue.class),
        @XmlElement(name = "CWM:TaggedValue.modelElement", type = CWMTaggedValueModelElement.class),
        @XmlElement(name = "CWM:TaggedValue.stereotype", type = CWMTaggedValueStereotype.class)
    })
    protected List<Object>      xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype;

    /**
     * Gets the value of the xmiId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getXmiId() {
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
     * Gets the value of the tag property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets the value of the tag property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTag(String value) {
        this.tag = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value) {
        // The this. prefix is required because the parameter is also named value; without it the
        // parameter would be assigned to itself.
        this.value = value;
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
        // The list is created on first access, so callers never see null. A tagged value read
        // without a modelElement attribute still returns an empty list here, and the call itself
        // allocates that list.
        if (modelElement == null) {
            modelElement = new ArrayList<Object>();
        }
        return this.modelElement;
    }

    /**
     * Gets the value of the stereotype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stereotype property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStereotype().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getStereotype() {
        if (stereotype == null) {
            stereotype = new ArrayList<Object>();
        }
        return this.stereotype;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMTaggedValueTag }
     * {@link CWMTaggedValueModelElement }
     * {@link CWMTaggedValueValue }
     * {@link CWMTaggedValueStereotype }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype() {
        // The same lazy creation applies. Calling this getter on an object that had no child
        // elements leaves an empty list in place of null.
        if (xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype == null) {
            xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMTaggedValueTagOrCWMTaggedValueValueOrCWMTaggedValueModelElementOrCWMTaggedValueStereotype;
    }

}
