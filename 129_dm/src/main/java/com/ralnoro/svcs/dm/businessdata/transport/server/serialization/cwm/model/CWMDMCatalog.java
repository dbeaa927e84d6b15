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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema"
})
@XmlRootElement(name = "CWMDM:Catalog")
public class CWMDMCatalog {

  // Fields are bound directly, so accessor logic does not run during binding. The xmi.id must be
  // unique in the document, because every IDREF attribute, in this class or any other, is resolved
  // by matching this value.
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;
  // Tabs and line breaks are read as spaces, while runs of spaces remain. So "x\ny" becomes "x y",
  // and "x  y" stays as it is.
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;
  // During unmarshal this is set to whichever element carries the matching xmi.id, not to the id
  // string. When marshalled, the id is taken from the target's @XmlID field, so assign only
  // objects of bound classes that declare one.
  @XmlAttribute(name = "xmi.idref")
  @XmlIDREF
  protected Object xmiIdref;
  @XmlAttribute(name = "xml:link")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmlLink;
  // Inline, actuate and show are collapsed, while content-role, title and behavior are normalized.
  // Changing an adapter changes how inner whitespace in that attribute is read.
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
  // Both this attribute and a CWM:ModelElement.name child may be present. Each is bound on its
  // own, and neither overrides the other here.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;
  // This is collapsed on read, so " public " arrives as "public". The value is not checked against
  // any list of allowed words.
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;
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
  // This is the only IDREF list this class adds beyond the shared model-element attributes. Ids
  // are space separated in the attribute, so importedElement="p1 p2 p3" resolves to three objects
  // in that order.
  @XmlAttribute(name = "importedElement")
  @XmlIDREF
  protected List<Object> importedElement;
  // All child elements share this one list and keep document order, so schemas, owned elements and
  // extensions may interleave and repeat. Each entry's class decides its element name. The eleven
  // listed types are the only ones that map to a name in this element.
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
      @XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class),
      @XmlElement(name = "CWMDM:Catalog.schema", type = CWMDMCatalogSchema.class)
  })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema;

  /**
   * Gets the value of the xmiId property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXmiId() {
    return xmiId;
  }

  /**
   * Sets the value of the xmiId property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXmiId(String value) {
    this.xmiId = value;
  }

  /**
   * Gets the value of the xmiLabel property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXmiLabel() {
    return xmiLabel;
  }

  /**
   * Sets the value of the xmiLabel property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXmiLabel(String value) {
    this.xmiLabel = value;
  }

  /**
   * Gets the value of the xmiUuid property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXmiUuid() {
    return xmiUuid;
  }

  /**
   * Sets the value of the xmiUuid property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXmiUuid(String value) {
    this.xmiUuid = value;
  }

  /**
   * Gets the value of the href property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getHref() {
    return href;
  }

  /**
   * Sets the value of the href property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setHref(String value) {
    this.href = value;
  }

  /**
   * Gets the value of the xmiIdref property.
   * 
   * @return possible object is
   *         {@link Object }
   */
  public Object getXmiIdref() {
    return xmiIdref;
  }

  /**
   * Sets the value of the xmiIdref property.
   * 
   * @param value allowed object is
   *          {@link Object }
   */
  public void setXmiIdref(Object value) {
    this.xmiIdref = value;
  }

  /**
   * Gets the value of the xmlLink property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXmlLink() {
    return xmlLink;
  }

  /**
   * Sets the value of the xmlLink property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXmlLink(String value) {
    this.xmlLink = value;
  }

  /**
   * Gets the value of the xlinkInline property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXlinkInline() {
    return xlinkInline;
  }

  /**
   * Sets the value of the xlinkInline property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXlinkInline(String value) {
    this.xlinkInline = value;
  }

  /**
   * Gets the value of the xlinkActuate property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXlinkActuate() {
    return xlinkActuate;
  }

  /**
   * Sets the value of the xlinkActuate property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXlinkActuate(String value) {
    this.xlinkActuate = value;
  }

  /**
   * Gets the value of the xlinkContentRole property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXlinkContentRole() {
    return xlinkContentRole;
  }

  /**
   * Sets the value of the xlinkContentRole property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXlinkContentRole(String value) {
    this.xlinkContentRole = value;
  }

  /**
   * Gets the value of the xlinkTitle property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXlinkTitle() {
    return xlinkTitle;
  }

  /**
   * Sets the value of the xlinkTitle property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXlinkTitle(String value) {
    this.xlinkTitle = value;
  }

  /**
   * Gets the value of the xlinkShow property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXlinkShow() {
    return xlinkShow;
  }

  /**
   * Sets the value of the xlinkShow property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXlinkShow(String value) {
    this.xlinkShow = value;
  }

  /**
   * Gets the value of the xlinkBehavior property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getXlinkBehavior() {
    return xlinkBehavior;
  }

  /**
   * Sets the value of the xlinkBehavior property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setXlinkBehavior(String value) {
    this.xlinkBehavior = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the visibility property.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getVisibility() {
    return visibility;
  }

  /**
   * Sets the value of the visibility property.
   * 
   * @param value allowed object is
   *          {@link String }
   */
  public void setVisibility(String value) {
    this.visibility = value;
  }

  /**
   * Gets the value of the clientDependency property.
   * 
   * @return possible object is
   *         {@link Object }
   */
  public List<Object> getClientDependency() {
    // The list is made and stored on first access, so this never returns null, and every call
    // hands back the same instance. With no setter, callers change the content by editing the
    // returned list.
    if (clientDependency == null) {
      clientDependency = new ArrayList<Object>();
    }
    return this.clientDependency;
  }

  /**
   * Gets the value of the constraint property.
   * 
   * @return possible object is
   *         {@link Object }
   */
  public List<Object> getConstraint() {
    // Like the other IDREF lists, its entries are objects resolved from ids, not strings.
    if (constraint == null) {
      constraint = new ArrayList<Object>();
    }
    return this.constraint;
  }

  /**
   * Gets the value of the importer property.
   * 
   * @return possible object is
   *         {@link Object }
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
   * @return possible object is
   *         {@link Object }
   */
  public List<Object> getNamespace() {
    if (namespace == null) {
      namespace = new ArrayList<Object>();
    }
    return this.namespace;
  }

  /**
   * Gets the value of the importedElement property.
   * 
   * @return possible object is
   *         {@link Object }
   */
  public List<Object> getImportedElement() {
    // This returns an empty list, not null, when the catalog was read without an importedElement
    // attribute. Anything added here is written on the next marshal as its space-separated id
    // list.
    if (importedElement == null) {
      importedElement = new ArrayList<Object>();
    }
    return this.importedElement;
  }

  /**
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement } {@link CWMPackageImportedElement } {@link CWMDMCatalogSchema }
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema() {
    // Direct reads of this field elsewhere in the class skip the creation below and can see null.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema = new ArrayList<Object>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDMCatalogSchema;
  }

}
