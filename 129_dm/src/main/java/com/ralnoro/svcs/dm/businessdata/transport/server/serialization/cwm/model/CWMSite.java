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
 * Fields are bound directly, so JAXB reads and writes them without calling these getters and
 * setters, and the lazy list creation in the getters does not run during unmarshalling. The single
 * propOrder entry must match the element list's field name exactly. Renaming that field without
 * updating it makes JAXBContext creation fail. Attributes take no part in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite"
})
@XmlRootElement(name = "CWM:Site")
public class CWMSite {

    // This is the document id that other objects point at through their IDREF attributes. JAXB
    // allows only one @XmlID per class. Ids must be unique within a document for a reference to
    // resolve to a single object. The collapsing adapter trims the value and folds whitespace
    // runs, so " site  1 " is read as "site 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing only turns tab, CR and LF into spaces and keeps leading and trailing spaces,
    // unlike the collapsing adapter on xmi.id. For example, "a\tb " is read as "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal, the id text in this attribute is replaced by the object whose xmi.id matches
    // it, so the field holds that object rather than a string. On marshal, whatever is stored here
    // must have an @XmlID property, because that id is what gets written out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // These attributes use the collapsing adapter, so surrounding whitespace is dropped and inner
    // runs become single spaces before the value is stored.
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
    // Each list attribute holds space-separated ids. For example, clientDependency="d1 d2"
    // unmarshals into two referenced objects, kept in that order. Marshalling writes the ids of
    // the listed objects back, so every entry needs an @XmlID property.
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
    @XmlAttribute(name = "locationType")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String locationType;
    @XmlAttribute(name = "address")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String address;
    @XmlAttribute(name = "city")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String city;
    @XmlAttribute(name = "postCode")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String postCode;
    @XmlAttribute(name = "area")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String area;
    @XmlAttribute(name = "country")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String country;
    @XmlAttribute(name = "contact")
    @XmlIDREF
    protected List<Object> contact;
    // This attribute refers to containing sites by id. The CWM:Site.containingSite child element
    // carries nested site objects instead. One object can hold both, and nothing here keeps them
    // consistent.
    @XmlAttribute(name = "containingSite")
    @XmlIDREF
    protected List<Object> containingSite;
    // One list holds every child element in document order, so interleaved children of different
    // kinds keep their sequence. The element name picks the class on unmarshal, and the class
    // picks the element name on marshal. Each class may therefore appear only once in this
    // mapping, and an entry of any other type cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWM:Location.locationType", type = CWMLocationLocationType.class),
        @XmlElement(name = "CWM:Location.address", type = CWMLocationAddress.class),
        @XmlElement(name = "CWM:Location.city", type = CWMLocationCity.class),
        @XmlElement(name = "CWM:Location.postCode", type = CWMLocationPostCode.class),
        @XmlElement(name = "CWM:Location.area", type = CWMLocationArea.class),
        @XmlElement(name = "CWM:Location.country", type = CWMLocationCountry.class),
        @XmlElement(name = "CWM:Location.contact", type = CWMLocationContact.class),
        @XmlElement(name = "CWM:Site.containingSite", type = CWMSiteContainingSite.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite;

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
        // References to this object are held as objects, not as id text. When marshalled, they
        // write whatever id is set here at that moment, so changing it renames every reference in
        // the output as well.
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
        // Pass the referenced object itself, not its id string. Marshalling writes that object's
        // xmi.id, so the object needs an @XmlID property.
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
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the clientDependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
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
        // The list is created on first access, so callers never get null. The returned list is the
        // field itself, so anything added to it is what gets marshalled. Calling this getter on an
        // object read without the attribute leaves an empty list in place of null.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the constraint property.
     *
     * <p>
     * For example, to add a new item, do as follows:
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
        // This uses the same lazy creation as getClientDependency, and the returned list is live.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the importer property.
     *
     * <p>
     * For example, to add a new item, do as follows:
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
        // This uses the same lazy creation as getClientDependency, and the returned list is live.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the namespace property.
     *
     * <p>
     * For example, to add a new item, do as follows:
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
        // This uses the same lazy creation as getClientDependency, and the returned list is live.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the locationType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocationType() {
        return locationType;
    }

    /**
     * Sets the value of the locationType property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocationType(String value) {
        this.locationType = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the city property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the postCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPostCode() {
        return postCode;
    }

    /**
     * Sets the value of the postCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPostCode(String value) {
        this.postCode = value;
    }

    /**
     * Gets the value of the area property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setArea(String value) {
        this.area = value;
    }

    /**
     * Gets the value of the country property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the contact property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the contact property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getContact().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getContact() {
        // This uses the same lazy creation as getClientDependency. Entries must be objects with an
        // @XmlID property for the contact attribute to marshal.
        if (contact == null) {
            contact = new ArrayList<Object>();
        }
        return this.contact;
    }

    /**
     * Gets the value of the containingSite property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the containingSite property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getContainingSite().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getContainingSite() {
        // This uses the same lazy creation as getClientDependency. It holds id references only;
        // nested site objects belong in the child element list as CWMSiteContainingSite entries.
        if (containingSite == null) {
            containingSite = new ArrayList<Object>();
        }
        return this.containingSite;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for this property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName
     * } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint
     * } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue
     * } {@link CWMLocationLocationType } {@link CWMLocationAddress } {@link CWMLocationCity } {@link CWMLocationPostCode
     * } {@link CWMLocationArea } {@link CWMLocationCountry } {@link CWMLocationContact } {@link CWMSiteContainingSite
     * }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite() {
        // The list is created on first call, so an element read with no child elements still
        // returns an empty list here rather than null.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite = new ArrayList<Object>();
        }
        // The returned list is live. Entries must be instances of the classes mapped in
        // @XmlElements, and their order is the order in which the children are written.
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMLocationLocationTypeOrCWMLocationAddressOrCWMLocationCityOrCWMLocationPostCodeOrCWMLocationAreaOrCWMLocationCountryOrCWMLocationContactOrCWMSiteContainingSite;
    }

}
