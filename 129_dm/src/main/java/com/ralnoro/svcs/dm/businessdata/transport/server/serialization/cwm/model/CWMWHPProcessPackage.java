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
 * JAXB reads and writes the fields directly, never through the getters below, so a list absent
 * from the input stays null in its field until its getter is first called. The one propOrder entry
 * must match the element list field's name exactly, or JAXB rejects the class when the context is
 * built. The root element name carries the CWMWHP prefix as literal text, with no namespace given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement" })
@XmlRootElement(name = "CWMWHP:ProcessPackage")
public class CWMWHPProcessPackage {

    // The @XmlIDREF attributes resolve against this value, so it has to be unique within one
    // document. When read, whitespace is trimmed and inner runs collapsed, so " p  1 " becomes "p
    // 1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // When read, normalizing turns tab, carriage return and line feed into spaces but keeps
    // leading, trailing and repeated spaces. "  a \t b " becomes "  a   b ", the same length,
    // where collapsing would give "a b".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On input the id text is replaced by the object whose xmi.id matches. On output the stored
    // object must carry an @XmlID value, and that value is what gets written.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Like xmiId, visibility, xlinkActuate and xlinkShow, this attribute is collapsed when read.
    // Surrounding spaces are dropped, unlike the normalized attributes around it.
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
    // Only input is normalized, so a name set here with a line break is written as given.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each of these IDREF list attributes is one space-separated list of ids. For example, "a1 b2"
    // reads as two referenced objects in that order.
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
    @XmlAttribute(name = "importedElement")
    @XmlIDREF
    protected List<Object> importedElement;
    // This single list holds every child element in document order, whatever its kind. On output
    // the element name is chosen from each item's Java class, so every item must be an instance of
    // one of the ten classes mapped here, and list order is the order written.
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
     *                allowed object is {@link String }
     * 
     */
    public void setXmiId(String value) {
        // No check is made here. Null leaves the attribute out of the output, and the value must
        // stay unique in the document for references to it to resolve.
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
     *                allowed object is {@link String }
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
     * @param value
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link Object }
     * 
     */
    public void setXmiIdref(Object value) {
        // Pass the referenced object itself, whose @XmlID value is written; null leaves the
        // attribute out.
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
     *                allowed object is {@link String }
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
        // The list is created on first call so callers can add to the result without a null check.
        // The returned list is the stored one, so changes to it are what gets written out.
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
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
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
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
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
        // As with the other lists, later calls return this same instance rather than a copy.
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
     * 
     * <pre>
     * getImportedElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getImportedElement() {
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
     * {@link CWMPackageImportedElement }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement() {
        // An empty list created here writes no child elements. Items added later are written in
        // the order they were added.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement;
    }
}
