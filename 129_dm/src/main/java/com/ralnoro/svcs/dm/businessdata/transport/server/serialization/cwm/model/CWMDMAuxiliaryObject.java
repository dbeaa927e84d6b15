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
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet"
})
@XmlRootElement(name = "CWMDM:AuxiliaryObject")
public class CWMDMAuxiliaryObject {

  // JAXB binds these fields directly, so any logic put in a getter or setter is skipped when XML
  // is read or written. The xmi.id is the key that xmi.idref and the IDREF list attributes resolve
  // against. It must therefore be unique across the whole document, not only within this element.
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;
  // This attribute is normalized, not collapsed. Tabs, carriage returns and line feeds each become
  // a space, but runs are kept, so "a\t\tb" reads as "a  b" with two spaces. A collapsed attribute
  // such as xmi.id would read "  a  b " as "a b".
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;
  // This holds the referenced object rather than its id text. On unmarshal it is set to the
  // element in the same document whose xmi.id matches. On marshal the referenced object's own
  // @XmlID value is written, so the value must be an instance of a bound class with an @XmlID
  // property, such as this class.
  @XmlAttribute(name = "xmi.idref")
  @XmlIDREF
  protected Object xmiIdref;
  @XmlAttribute(name = "xml:link")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmlLink;
  // Inline, actuate and show are collapsed, while content-role, title and behavior are normalized.
  // Keep each attribute's adapter as it is when editing, because swapping one changes how inner
  // whitespace in that attribute is read.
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
  // A name attribute and a CWM:ModelElement.name child element can both appear. They are bound
  // separately, and nothing here reconciles them.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;
  // This is written as one attribute of space-separated ids, each resolved like xmiIdref. For
  // example, clientDependency="d1 d2" gives two entries in that order.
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
  // Every child element lands in this one list in document order, so repeated and interleaved
  // children survive a round trip. The runtime class of each entry picks the element name it is
  // written under. Only the nine listed types have a name here.
  @XmlElements({
      @XmlElement(name = "XMI.extension", type = XMIExtension.class),
      @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
      @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
      @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
      @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
      @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
      @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
      @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
      @XmlElement(name = "CWMDM:AuxiliaryObject.attributeAssignmentSet", type = CWMDMAuxiliaryObjectAttributeAssignmentSet.class)
  })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet;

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
    // This never returns null. The list is created on the first call and kept, so later calls
    // return the same instance, and changes made to it are what gets marshalled. There is no
    // setter; edit the returned list in place.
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
    // An object unmarshalled without a constraint attribute still gets an empty list here rather
    // than null.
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
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMDMAuxiliaryObjectAttributeAssignmentSet }
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet() {
    // Code inside this class that reads the field directly bypasses this initialisation and must
    // allow for null.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet = new ArrayList<Object>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAuxiliaryObjectAttributeAssignmentSet;
  }

}
