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
@XmlType(name = "", propOrder = {"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement"})
@XmlRootElement(name = "CWMTFM:PrecedenceConstraint")
public class CWMTFMPrecedenceConstraint {

  // Identifier that IDREF attributes in the same document resolve against, so values must be
  // unique across the whole document, not only within this type. The collapsing adapter trims and
  // squeezes whitespace on read, so " pc1 " is stored as "pc1" and "a  b" as "a b".
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;
  // Normalized, not collapsed: tabs and line breaks become spaces but nothing is trimmed, so a
  // label read as "a<tab>b " keeps its trailing space as "a b ".
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;
  // Holds the referenced object itself, not its ID text. On write JAXB emits that object's @XmlID
  // value, so whatever is assigned must be an instance of a class with an @XmlID property.
  @XmlAttribute(name = "xmi.idref")
  @XmlIDREF
  protected Object xmiIdref;
  // The prefix is part of the name string, so only an attribute spelled exactly xml:link is read
  // into this field.
  @XmlAttribute(name = "xml:link")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmlLink;
  // Inline, actuate and show are collapsed and lose surrounding spaces on read; content-role,
  // title and behavior are only normalized and keep them.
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
  // The name attribute and any CWM:ModelElement.name child are stored in separate fields and never
  // reconciled, so a reader looking for the name has to check both.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;
  // Written as one attribute holding the space-separated IDs of the listed objects: two entries
  // with IDs d1 and d2 give clientDependency="d1 d2". Every entry must carry an @XmlID.
  @XmlAttribute(name = "clientDependency")
  @XmlIDREF
  protected List<Object> clientDependency;
  // Same IDREF list form as clientDependency; CWM:ModelElement.constraint children go into the
  // mixed list below, not here.
  @XmlAttribute(name = "constraint")
  @XmlIDREF
  protected List<Object> constraint;
  @XmlAttribute(name = "importer")
  @XmlIDREF
  protected List<Object> importer;
  @XmlAttribute(name = "namespace")
  @XmlIDREF
  protected List<Object> namespace;
  // Attribute form only; CWM:Constraint.constrainedElement children are collected in the mixed
  // list below, so finding every constrained element means reading both.
  @XmlAttribute(name = "constrainedElement")
  @XmlIDREF
  protected List<Object> constrainedElement;
  // Children under any of these ten names go into this one list in document order, repeats
  // included. On write, each item's class decides which element name is used. The field name must
  // match the single propOrder entry exactly, or building the JAXBContext fails.
  @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
      @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
      @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Constraint.body", type = CWMConstraintBody.class),
      @XmlElement(name = "CWM:Constraint.constrainedElement", type = CWMConstraintConstrainedElement.class) })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement;

  /**
   * Gets the value of the xmiId property.
   *
   * @return possible object is {@link String }
   */
  public String getXmiId() {
    return xmiId;
  }

  /**
   * Sets the value of the xmiId property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXmiId(String value) {
    // The adapter applies only when reading XML; a value set here is written exactly as passed,
    // with no trimming or uniqueness check.
    this.xmiId = value;
  }

  /**
   * Gets the value of the xmiLabel property.
   *
   * @return possible object is {@link String }
   */
  public String getXmiLabel() {
    return xmiLabel;
  }

  /**
   * Sets the value of the xmiLabel property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXmiLabel(String value) {
    this.xmiLabel = value;
  }

  /**
   * Gets the value of the xmiUuid property.
   *
   * @return possible object is {@link String }
   */
  public String getXmiUuid() {
    return xmiUuid;
  }

  /**
   * Sets the value of the xmiUuid property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXmiUuid(String value) {
    this.xmiUuid = value;
  }

  /**
   * Gets the value of the href property.
   *
   * @return possible object is {@link String }
   */
  public String getHref() {
    return href;
  }

  /**
   * Sets the value of the href property.
   *
   * @param value allowed object is {@link String }
   */
  public void setHref(String value) {
    this.href = value;
  }

  /**
   * Gets the value of the xmiIdref property.
   *
   * @return possible object is {@link Object }
   */
  public Object getXmiIdref() {
    return xmiIdref;
  }

  /**
   * Sets the value of the xmiIdref property.
   *
   * @param value allowed object is {@link Object }
   */
  public void setXmiIdref(Object value) {
    // Pass the target object, not its ID string; a plain String has no @XmlID, so marshalling
    // cannot turn it into a reference.
    this.xmiIdref = value;
  }

  /**
   * Gets the value of the xmlLink property.
   *
   * @return possible object is {@link String }
   */
  public String getXmlLink() {
    return xmlLink;
  }

  /**
   * Sets the value of the xmlLink property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXmlLink(String value) {
    this.xmlLink = value;
  }

  /**
   * Gets the value of the xlinkInline property.
   *
   * @return possible object is {@link String }
   */
  public String getXlinkInline() {
    return xlinkInline;
  }

  /**
   * Sets the value of the xlinkInline property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXlinkInline(String value) {
    this.xlinkInline = value;
  }

  /**
   * Gets the value of the xlinkActuate property.
   *
   * @return possible object is {@link String }
   */
  public String getXlinkActuate() {
    return xlinkActuate;
  }

  /**
   * Sets the value of the xlinkActuate property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXlinkActuate(String value) {
    this.xlinkActuate = value;
  }

  /**
   * Gets the value of the xlinkContentRole property.
   *
   * @return possible object is {@link String }
   */
  public String getXlinkContentRole() {
    return xlinkContentRole;
  }

  /**
   * Sets the value of the xlinkContentRole property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXlinkContentRole(String value) {
    this.xlinkContentRole = value;
  }

  /**
   * Gets the value of the xlinkTitle property.
   *
   * @return possible object is {@link String }
   */
  public String getXlinkTitle() {
    return xlinkTitle;
  }

  /**
   * Sets the value of the xlinkTitle property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXlinkTitle(String value) {
    this.xlinkTitle = value;
  }

  /**
   * Gets the value of the xlinkShow property.
   *
   * @return possible object is {@link String }
   */
  public String getXlinkShow() {
    return xlinkShow;
  }

  /**
   * Sets the value of the xlinkShow property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXlinkShow(String value) {
    this.xlinkShow = value;
  }

  /**
   * Gets the value of the xlinkBehavior property.
   *
   * @return possible object is {@link String }
   */
  public String getXlinkBehavior() {
    return xlinkBehavior;
  }

  /**
   * Sets the value of the xlinkBehavior property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXlinkBehavior(String value) {
    this.xlinkBehavior = value;
  }

  /**
   * Gets the value of the name property.
   *
   * @return possible object is {@link String }
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   *
   * @param value allowed object is {@link String }
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the visibility property.
   *
   * @return possible object is {@link String }
   */
  public String getVisibility() {
    return visibility;
  }

  /**
   * Sets the value of the visibility property.
   *
   * @param value allowed object is {@link String }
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
    // Field access means unmarshalling fills the field directly, so it stays null when the
    // attribute is absent. The first call here installs an empty list, which then persists. The
    // check is unsynchronized, so concurrent first calls can each install a list and lose the
    // other's additions.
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
    // There is no setter; replace contents with clear() and addAll() on the returned list.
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
    // Created lazily like the other lists; entries must be objects with an @XmlID so their IDs can
    // be written.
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
    if (namespace == null) {
      namespace = new ArrayList<Object>();
    }
    return this.namespace;
  }

  /**
   * Gets the value of the constrainedElement property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the constrainedElement property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getConstrainedElement().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getConstrainedElement() {
    // Only the attribute form lives here; nested constrainedElement children are reached through
    // the mixed-content getter.
    if (constrainedElement == null) {
      constrainedElement = new ArrayList<Object>();
    }
    return this.constrainedElement;
  }

  /**
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement
   * property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement
   * property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link XMIExtension }
   * {@link CWMModelElementClientDependency }
   * {@link CWMModelElementConstraint }
   * {@link CWMModelElementImporter }
   * {@link CWMModelElementNamespace }
   * {@link CWMModelElementVisibility }
   * {@link CWMConstraintConstrainedElement }
   * {@link CWMModelElementTaggedValue }
   * {@link CWMModelElementName }
   * {@link CWMConstraintBody }
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement() {
    // Never returns null. Callers walking children must test each item's class, because all ten
    // child kinds share this list in their input order.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement = new ArrayList<Object>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMConstraintBodyOrCWMConstraintConstrainedElement;
  }
}
