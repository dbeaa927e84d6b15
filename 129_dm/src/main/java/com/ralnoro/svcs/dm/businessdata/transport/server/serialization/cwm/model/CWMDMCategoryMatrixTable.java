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
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource"
})
@XmlRootElement(name = "CWMDM:CategoryMatrixTable")
public class CWMDMCategoryMatrixTable {

    // With FIELD access, JAXB reads and writes these fields directly and never calls the accessors
    // below. As the XML ID, this value must be unique among IDs in one document, because xmi.idref
    // and the reference lists in other objects are resolved against it. On reading, whitespace is
    // collapsed, so " t1\n" becomes "t1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // On reading, each tab, carriage return and line feed becomes a space, but runs are not
    // merged: "a\t\tb" reads as "a  b" with two spaces.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On reading, the attribute is replaced by the object in the same document whose xmi.id
    // matches. On writing, that object's ID is written instead, so whatever is set here must be of
    // a class with an XML ID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // No namespace is declared, so the prefix is kept as part of the attribute name string. The
    // same holds for the xlink attributes that follow.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // This one is collapsed rather than normalized on reading, so "  x   y " becomes "x y".
    // Leading and trailing spaces are dropped and inner runs shrink to one space.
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
    // The same information can also arrive as a CWM:ModelElement.name child element in the mixed
    // list below. The attribute and the element are stored separately, and nothing here copies one
    // into the other.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // This is written as one attribute of space-separated IDs and read back as a list of the
    // referenced objects in the same order, so clientDependency="d1 d2" gives two entries. Each
    // object added must be of a class with an XML ID property. The same holds for every List field
    // marked as a reference in this class.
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
    // Like name, diagonalDefault, offDiagonalDefault and kind may also come as child elements in
    // the mixed list. Both forms are kept apart.
    @XmlAttribute(name = "diagonalDefault")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String diagonalDefault;
    @XmlAttribute(name = "offDiagonalDefault")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String offDiagonalDefault;
    @XmlAttribute(name = "kind")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kind;
    // These lists hold references by ID only. The referenced objects must appear in the same
    // document to be resolved on reading.
    @XmlAttribute(name = "category")
    @XmlIDREF
    protected List<Object> category;
    @XmlAttribute(name = "rowAttribute")
    @XmlIDREF
    protected List<Object> rowAttribute;
    @XmlAttribute(name = "columnAttribute")
    @XmlIDREF
    protected List<Object> columnAttribute;
    @XmlAttribute(name = "valueAttribute")
    @XmlIDREF
    protected List<Object> valueAttribute;
    @XmlAttribute(name = "source")
    @XmlIDREF
    protected List<Object> source;
    // Every child element goes into this one list in document order, whatever its kind. On
    // reading, the element name picks the class; on writing, each object's class picks the element
    // name. For that reason each class may appear only once in this mapping, and only these
    // classes have an element name to be written under. Since propOrder names just this property,
    // children may come in any order and are written back in list order.
    @XmlElements({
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
            @XmlElement(name = "CWMDM:CategoryMatrixTable.rowAttribute", type = CWMDMCategoryMatrixTableRowAttribute.class),
            @XmlElement(name = "CWMDM:CategoryMatrixTable.columnAttribute", type = CWMDMCategoryMatrixTableColumnAttribute.class),
            @XmlElement(name = "CWMDM:CategoryMatrixTable.valueAttribute", type = CWMDMCategoryMatrixTableValueAttribute.class),
            @XmlElement(name = "CWMDM:CategoryMatrixTable.source", type = CWMDMCategoryMatrixTableSource.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource;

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
     *            allowed object is {@link String }
     * 
     */
    public void setXmiId(final String value) {
        // The value is stored as given. The whitespace adapter changes only values read from XML,
        // so a value set here is written out unchanged.
        xmiId = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXmiLabel(final String value) {
        xmiLabel = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXmiUuid(final String value) {
        xmiUuid = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setHref(final String value) {
        href = value;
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
     *            allowed object is {@link Object }
     * 
     */
    public void setXmiIdref(final Object value) {
        // Pass the referenced object itself, not its ID string. The ID is taken from that object
        // when writing.
        xmiIdref = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXmlLink(final String value) {
        xmlLink = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkInline(final String value) {
        xlinkInline = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkActuate(final String value) {
        xlinkActuate = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkContentRole(final String value) {
        xlinkContentRole = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkTitle(final String value) {
        xlinkTitle = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkShow(final String value) {
        xlinkShow = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setXlinkBehavior(final String value) {
        xlinkBehavior = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setName(final String value) {
        // Setting this does not change a CWM:ModelElement.name element held in the mixed list.
        name = value;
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
     *            allowed object is {@link String }
     * 
     */
    public void setVisibility(final String value) {
        visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the clientDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        // Never returns null. After the first call the field holds an empty list, so an instance
        // whose XML had no clientDependency attribute can no longer be told apart from one with an
        // empty list.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the constraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getConstraint() {
        // Same lazy creation as getClientDependency: the first call stores an empty list, so the
        // result is never null.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the importer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getImporter() {
        // The first call stores an empty list, so the result is never null.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the namespace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getNamespace() {
        // The first call stores an empty list, so the result is never null.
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDiagonalDefault(final String value) {
        diagonalDefault = value;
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOffDiagonalDefault(final String value) {
        offDiagonalDefault = value;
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setKind(final String value) {
        kind = value;
    }

    /**
     * Gets the value of the category property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the category property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCategory().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getCategory() {
        // The first call stores an empty list, so the result is never null. Entries must be
        // objects with an XML ID, not ID strings.
        if (category == null) {
            category = new ArrayList<Object>();
        }
        return this.category;
    }

    /**
     * Gets the value of the rowAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the rowAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRowAttribute().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getRowAttribute() {
        // The first call stores an empty list, so the result is never null. Entries are referenced
        // objects, not the nested rowAttribute elements of the mixed list.
        if (rowAttribute == null) {
            rowAttribute = new ArrayList<Object>();
        }
        return this.rowAttribute;
    }

    /**
     * Gets the value of the columnAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the columnAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getColumnAttribute().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getColumnAttribute() {
        // The first call stores an empty list, so the result is never null.
        if (columnAttribute == null) {
            columnAttribute = new ArrayList<Object>();
        }
        return this.columnAttribute;
    }

    /**
     * Gets the value of the valueAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the valueAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getValueAttribute().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getValueAttribute() {
        // The first call stores an empty list, so the result is never null.
        if (valueAttribute == null) {
            valueAttribute = new ArrayList<Object>();
        }
        return this.valueAttribute;
    }

    /**
     * Gets the value of the source property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the source property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSource().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getSource() {
        // The first call stores an empty list, so the result is never null.
        if (source == null) {
            source = new ArrayList<Object>();
        }
        return this.source;
    }

    /**
     * Gets the value of the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource
     * ().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension } {@link CWMModelElementName }
     * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency
     * } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
     * {@link CWMDMCategoryMatrixDiagonalDefault }
     * {@link CWMDMCategoryMatrixOffDiagonalDefault }
     * {@link CWMDMCategoryMatrixKind } {@link CWMDMCategoryMatrixCategory }
     * {@link CWMDMCategoryMatrixTableRowAttribute }
     * {@link CWMDMCategoryMatrixTableColumnAttribute }
     * {@link CWMDMCategoryMatrixTableValueAttribute }
     * {@link CWMDMCategoryMatrixTableSource }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource() {
        // Never returns null. Adding to the returned list adds child elements. An object whose
        // class is not listed in the XmlElements mapping cannot be written.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMCategoryMatrixDiagonalDefaultOrCWMDMCategoryMatrixOffDiagonalDefaultOrCWMDMCategoryMatrixKindOrCWMDMCategoryMatrixCategoryOrCWMDMCategoryMatrixTableRowAttributeOrCWMDMCategoryMatrixTableColumnAttributeOrCWMDMCategoryMatrixTableValueAttributeOrCWMDMCategoryMatrixTableSource;
    }

}
