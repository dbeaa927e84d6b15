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
 * <p>Maps the attributes and the mixed child elements of a <code>CWMDM:CategoryMatrixObject</code> element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixObjectEntry" })
@XmlRootElement(name = "CWMDM:CategoryMatrixObject")
public class CWMDMCategoryMatrixObject {

    // This value must be unique within one document, as xs:ID requires, because the xmi.idref
    // attribute and the IDREF list attributes resolve against it. Collapsing means " m1 " is read
    // as "m1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing replaces each tab, carriage return and line feed with a space, but it keeps
    // leading, trailing and repeated spaces. This differs from the collapsing adapter used for
    // xmi.id.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On read, JAXB replaces the id text with the object whose @XmlID value matches. On write, the
    // assigned object must carry an @XmlID property, and that id is what gets emitted.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // xlinkInline, xlinkActuate and xlinkShow are collapsed, while title, content-role and
    // behavior are only normalized. So only the first group loses leading and trailing spaces on
    // read.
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
    // The attribute and a CWM:ModelElement.name child may both appear. The child goes into the
    // mixed list below, and this class never copies one into the other. The same holds for
    // visibility, kind, diagonalDefault, offDiagonalDefault and the IDREF lists.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An attribute mapped to a list is a whitespace-separated list. For example,
    // clientDependency="d1 d2" yields two entries, each being the object whose id matches.
    // Constraint, importer, namespace and category follow the same rule.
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
    @XmlAttribute(name = "diagonalDefault")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String diagonalDefault;
    @XmlAttribute(name = "offDiagonalDefault")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String offDiagonalDefault;
    // Collapsed, like the value held by a CWMDM:CategoryMatrix.kind child. That child lands in the
    // mixed list, not in this field.
    @XmlAttribute(name = "kind")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kind;
    @XmlAttribute(name = "category")
    @XmlIDREF
    protected List<Object> category;

    // All child elements share one list, so their document order and any repetition survive a
    // round trip. On read, the element name decides the Java type; on write, the Java type decides
    // the element name. The field name must match the single propOrder entry exactly.
    @XmlElements({
            // Each element name and each class may appear only once in this set, because the
            // mapping is used in both directions. An object of a type not listed here cannot be
            // marshalled.
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWMDM:CategoryMatrix.diagonalDefault", type = CWMDMCategoryMatrixDiagonalDefault.class),
            @XmlElement(name = "CWMDM:CategoryMatrix.offDiagonalDefault", type = CWMDMCategoryMatrixOffDiagonalDefault.class),
            @XmlElement(name = "CWMDM:CategoryMatrix.kind", type = CWMDMCategoryMatrixKind.class),
            @XmlElement(name = "CWMDM:CategoryMatrix.category", type = CWMDMCategoryMatrixCategory.class),
            @XmlElement(name = "CWMDM:CategoryMatrixObject.entry", type = CWMDMCategoryMatrixObjectEntry.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixObjectEntry;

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
        // Adapters act on read only. A value with extra spaces set here is written unchanged.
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
        // After unmarshalling, this holds the referenced object itself, not its id text, so
        // callers must cast it to the type they expect.
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value allowed object is {@link Object }
     * 
     */
    public void setXmiIdref(Object value) {
        // To be written, the value must be an object with an @XmlID property.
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
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // A null field means the attribute was absent. After this call it holds an empty list, so
        // absence and emptiness can no longer be told apart through this getter.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the constraint property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint() {
        // Created lazily like clientDependency. Entries must be objects with an @XmlID property so
        // their ids can be written.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This why
     * there is not a <CODE>set</CODE> method for the importer property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getImporter() {
        // Created lazily like clientDependency. Entries must be objects with an @XmlID property so
        // their ids can be written.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This why there
     * is not a <CODE>set</CODE> method for the namespace property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace() {
        // Created lazily like clientDependency. Entries must be objects with an @XmlID property so
        // their ids can be written.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the diagonalDefault property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiagonalDefault() {
        return diagonalDefault;
    }

    /**
     * Sets the value of the diagonalDefault property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiagonalDefault(String value) {
        this.diagonalDefault = value;
    }

    /**
     * Gets the value of the offDiagonalDefault property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOffDiagonalDefault() {
        return offDiagonalDefault;
    }

    /**
     * Sets the value of the offDiagonalDefault property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOffDiagonalDefault(String value) {
        this.offDiagonalDefault = value;
    }

    /**
     * Gets the value of the kind property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getKind() {
        return kind;
    }

    /**
     * Sets the value of the kind property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setKind(String value) {
        this.kind = value;
    }

    /**
     * Gets the value of the category property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the category property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCategory().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getCategory() {
        // Created lazily like clientDependency. Entries must be objects with an @XmlID property so
        // their ids can be written.
        if (category == null) {
            category = new ArrayList<Object>();
        }
        return this.category;
    }

    /**
     * Gets the list of child elements of this object.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
     * {@link CWMDMCategoryMatrixDiagonalDefault } {@link CWMDMCategoryMatrixOffDiagonalDefault } {@link CWMDMCategoryMatrixKind } {@link CWMDMCategoryMatrixCategory }
     * {@link CWMDMCategoryMatrixObjectEntry }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixObjectEntry() {
        // The field is null when the element had no children. Creating the list here lets callers
        // add children without a null check, and later calls return the same instance.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixObjectEntry == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixObjectEntry = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixObjectEntry;
    }
}
