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
 * JAXB binds the fields directly, so unmarshalling sets them without calling the getters.
 * propOrder names only the mixed child list, since attributes are unordered. The class has the
 * glossary's attributes and children minus language, taxonomy, term and subglossary.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement"
})
@XmlRootElement(name = "CWMBUS:Nomenclature")
public class CWMBUSNomenclature {

    // IDREF fields in the same document resolve against this value, so it should be unique there.
    // Collapsed on read, so " n  1 " becomes "n 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Tabs and line breaks become spaces, but surrounding and repeated spaces stay, so "x\ny "
    // becomes "x y ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // Normalized text that is never matched against a reference.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Stored as a string. It is not resolved to an object the way xmi.idref is.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Unmarshal swaps the ID text for the object carrying that xmi.id, of any class. Marshal
    // writes that object's current ID, so it needs a non-null @XmlID value.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The link attributes are kept as text only. Token-like ones (inline, actuate, show) are
    // collapsed, and the others are normalized.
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
    // A CWM:ModelElement.name child may also carry a name. It is stored in the mixed list and
    // never merged with this attribute.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Collapsed, so " private  " is read as "private".
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Whitespace-separated IDs, so "d1 d2" resolves to two objects in that order. The field is
    // null when the attribute is absent.
    @XmlAttribute(name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    // Whitespace-separated IDs. A CWM:ModelElement.constraint child is kept apart in the mixed
    // list.
    @XmlAttribute(name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    // Whitespace-separated IDs resolved within the same document.
    @XmlAttribute(name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    // Whitespace-separated IDs. The child element form is stored separately.
    @XmlAttribute(name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    // Whitespace-separated IDs, kept apart from any CWM:Package.importedElement children.
    @XmlAttribute(name = "importedElement")
    @XmlIDREF
    protected List<Object> importedElement;
    // All child elements share one list in document order. The element name selects the class on
    // read, and the class selects the name on write, so only these ten classes can be marshalled
    // and interleaved children keep their sequence.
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
            @XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement;

    /**
     * Obtiene el valor de la propiedad xmiId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Define el valor de la propiedad xmiId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiId(String value) {
        // Objects already referring to this one keep the reference. They marshal with whatever ID
        // this field holds then.
        this.xmiId = value;
    }

    /**
     * Obtiene el valor de la propiedad xmiLabel.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Define el valor de la propiedad xmiLabel.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Obtiene el valor de la propiedad xmiUuid.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Define el valor de la propiedad xmiUuid.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Obtiene el valor de la propiedad href.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHref() {
        return href;
    }

    /**
     * Define el valor de la propiedad href.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Obtiene el valor de la propiedad xmiIdref.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Define el valor de la propiedad xmiIdref.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setXmiIdref(Object value) {
        // Any object is accepted, but it needs an @XmlID value when marshalled, since only that ID
        // is written.
        this.xmiIdref = value;
    }

    /**
     * Obtiene el valor de la propiedad xmlLink.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Define el valor de la propiedad xmlLink.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Obtiene el valor de la propiedad xlinkInline.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Define el valor de la propiedad xlinkInline.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Obtiene el valor de la propiedad xlinkActuate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Define el valor de la propiedad xlinkActuate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Obtiene el valor de la propiedad xlinkContentRole.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Define el valor de la propiedad xlinkContentRole.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Obtiene el valor de la propiedad xlinkTitle.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Define el valor de la propiedad xlinkTitle.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Obtiene el valor de la propiedad xlinkShow.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Define el valor de la propiedad xlinkShow.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Obtiene el valor de la propiedad xlinkBehavior.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Define el valor de la propiedad xlinkBehavior.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Obtiene el valor de la propiedad name.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Define el valor de la propiedad name.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        // Sets only the attribute form. Any CWM:ModelElement.name child stays in the mixed list
        // unchanged.
        this.name = value;
    }

    /**
     * Obtiene el valor de la propiedad visibility.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Define el valor de la propiedad visibility.
     *
     * @param value allowed object is
     *              {@link String }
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
     */
    public List<Object> getClientDependency() {
        // Created on first read so callers can add without a null check. An untouched instance
        // keeps null.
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
     */
    public List<Object> getConstraint() {
        // Created on first read, and never returns null.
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
     */
    public List<Object> getImporter() {
        // Created on first read, and never returns null.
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
     */
    public List<Object> getNamespace() {
        // Created on first read, and never returns null.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the importedElement property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importedElement property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImportedElement().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getImportedElement() {
        // Created on first read. Items should carry an xmi.id, since their IDs are what get
        // written.
        if (importedElement == null) {
            importedElement = new ArrayList<Object>();
        }
        return this.importedElement;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement().add(newItem);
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
     * {@link CWMPackageImportedElement }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement() {
        // Created on first read. Items added must be one of the ten mapped classes, or marshalling
        // cannot name them.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement;
    }

}
