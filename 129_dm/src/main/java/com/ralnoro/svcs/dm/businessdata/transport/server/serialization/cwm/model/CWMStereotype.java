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
 * Java-Klasse fr anonymous complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}XMI.extension"/>
 *         &lt;element ref="{}CWM:ModelElement.name"/>
 *         &lt;element ref="{}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{}CWM:ModelElement.importer"/>
 *         &lt;element ref="{}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{}CWM:Stereotype.baseClass"/>
 *         &lt;element ref="{}CWM:Stereotype.extendedElement"/>
 *         &lt;element ref="{}CWM:Stereotype.requiredTag"/>
 *         &lt;element ref="{}CWM:Stereotype.stereotypeConstraint"/>
 *       &lt;/choice>
 *       &lt;attribute name="xmi.id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="xmi.label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="xmi.uuid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="xmi.idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}link"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}inline"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}actuate"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}content-role"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}title"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}show"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}behavior"/>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="visibility" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="baseClass" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="extendedElement" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
  propOrder = "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint")
@XmlRootElement(name = "CWM:Stereotype")
public class CWMStereotype {

  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;

  /**
   * The normalizing adapter turns each tab, carriage return and line feed into one space. It does
   * not trim, so "a\tb " is read as "a b ". A null value leaves the attribute out on write.
   */
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;

  /**
   * Uses the same normalizing rule as the label. As with every string attribute here, null means
   * the attribute is absent.
   */
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;

  /**
   * This stays a plain normalized string. Unlike xmiIdref, it is not resolved against any ID.
   */
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;

  @XmlAttribute(name = "xmi.idref")
  @XmlIDREF
  protected Object xmiIdref;

  /**
   * The prefix is part of the name string. None of these link attributes sets a namespace on its
   * annotation.
   */
  @XmlAttribute(name = "xml:link")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmlLink;

  /**
   * This uses the collapsing adapter, not the normalizing one, so leading and trailing whitespace
   * is dropped on read.
   */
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

  /**
   * Collapsed like xmiId, so " public " is read as "public".
   */
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;

  /**
   * This is a multi-valued IDREF attribute. The text is split on whitespace and each token is
   * resolved to its object, so clientDependency="d1 d2" gives a list of two objects. When the
   * attribute is missing, field access leaves this null; only the getter replaces null with an
   * empty list.
   */
  @XmlAttribute(name = "clientDependency")
  @XmlIDREF
  protected List<Object> clientDependency;

  /**
   * A whitespace-separated IDREF list, resolved the same way as clientDependency.
   */
  @XmlAttribute(name = "constraint")
  @XmlIDREF
  protected List<Object> constraint;

  /**
   * A whitespace-separated IDREF list, resolved the same way as clientDependency.
   */
  @XmlAttribute(name = "importer")
  @XmlIDREF
  protected List<Object> importer;

  /**
   * A whitespace-separated IDREF list, resolved the same way as clientDependency.
   */
  @XmlAttribute(name = "namespace")
  @XmlIDREF
  protected List<Object> namespace;

  /**
   * This is a plain string, not a reference. The schema's choice also allows a
   * CWM:Stereotype.baseClass child element, which is held separately in the mixed list below and
   * is not merged with this value.
   */
  @XmlAttribute(name = "baseClass")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String baseClass;

  /**
   * A whitespace-separated IDREF list. The nested CWM:Stereotype.extendedElement child is kept
   * apart in the mixed list.
   */
  @XmlAttribute(name = "extendedElement")
  @XmlIDREF
  protected List<Object> extendedElement;

  /**
   * Holds every child element in document order. On read, the element name picks the class. On
   * write, each entry's runtime class picks the element name, so an entry of a class not listed
   * here cannot be written. A value given both as an attribute, such as name, and as a child
   * element stays in two places.
   */
  @XmlElements({@XmlElement(name = "XMI.extension", type = XMIExtension.class)
                ,@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class)
                ,@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class)
                ,@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class)
                ,@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class)
                ,@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class)
                ,@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class)
                ,@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class)
                ,@XmlElement(name = "CWM:Stereotype.baseClass", type = CWMStereotypeBaseClass.class)
                ,@XmlElement(name = "CWM:Stereotype.extendedElement", type = CWMStereotypeExtendedElement.class)
                ,@XmlElement(name = "CWM:Stereotype.requiredTag", type = CWMStereotypeRequiredTag.class)
                ,@XmlElement(name = "CWM:Stereotype.stereotypeConstraint", type = CWMStereotypeStereotypeConstraint.class)})
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint;

  /**
   * Ruft den Wert der xmiId-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXmiId() {
    // Returns the collapsed text, or null if the attribute was absent.
    return xmiId;
  }

  /**
   * Legt den Wert der xmiId-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXmiId(String value) {
    this.xmiId = value;
  }

  /**
   * Ruft den Wert der xmiLabel-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXmiLabel() {
    return xmiLabel;
  }

  /**
   * Legt den Wert der xmiLabel-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXmiLabel(final String value) {
    this.xmiLabel = value;
  }

  /**
   * Ruft den Wert der xmiUuid-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXmiUuid() {
    return xmiUuid;
  }

  /**
   * Legt den Wert der xmiUuid-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXmiUuid(final String value) {
    this.xmiUuid = value;
  }

  /**
   * Ruft den Wert der href-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getHref() {
    return href;
  }

  /**
   * Legt den Wert der href-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setHref(final String value) {
    this.href = value;
  }

  /**
   * Ruft den Wert der xmiIdref-Eigenschaft ab.
   *
   * @return possible object is {@link Object }
   *
   */
  public Object getXmiIdref() {
    // Returns the resolved object, not the ID text, so callers must cast. Null when the attribute
    // was absent.
    return xmiIdref;
  }

  /**
   * Legt den Wert der xmiIdref-Eigenschaft fest.
   *
   * @param value allowed object is {@link Object }
   *
   */
  public void setXmiIdref(Object value) {
    // To be written, the value must be an object whose class has an @XmlID property.
    this.xmiIdref = value;
  }

  /**
   * Ruft den Wert der xmlLink-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXmlLink() {
    return xmlLink;
  }

  /**
   * Legt den Wert der xmlLink-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXmlLink(String value) {
    this.xmlLink = value;
  }

  /**
   * Ruft den Wert der xlinkInline-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXlinkInline() {
    return xlinkInline;
  }

  /**
   * Legt den Wert der xlinkInline-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXlinkInline(String value) {
    this.xlinkInline = value;
  }

  /**
   * Ruft den Wert der xlinkActuate-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXlinkActuate() {
    return xlinkActuate;
  }

  /**
   * Legt den Wert der xlinkActuate-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXlinkActuate(String value) {
    this.xlinkActuate = value;
  }

  /**
   * Ruft den Wert der xlinkContentRole-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXlinkContentRole() {
    return xlinkContentRole;
  }

  /**
   * Legt den Wert der xlinkContentRole-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXlinkContentRole(String value) {
    this.xlinkContentRole = value;
  }

  /**
   * Ruft den Wert der xlinkTitle-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXlinkTitle() {
    return xlinkTitle;
  }

  /**
   * Legt den Wert der xlinkTitle-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXlinkTitle(String value) {
    this.xlinkTitle = value;
  }

  /**
   * Ruft den Wert der xlinkShow-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXlinkShow() {
    return xlinkShow;
  }

  /**
   * Legt den Wert der xlinkShow-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXlinkShow(String value) {
    this.xlinkShow = value;
  }

  /**
   * Ruft den Wert der xlinkBehavior-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXlinkBehavior() {
    return xlinkBehavior;
  }

  /**
   * Legt den Wert der xlinkBehavior-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXlinkBehavior(String value) {
    this.xlinkBehavior = value;
  }

  /**
   * Ruft den Wert der name-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getName() {
    return name;
  }

  /**
   * Legt den Wert der name-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Ruft den Wert der visibility-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getVisibility() {
    return visibility;
  }

  /**
   * Legt den Wert der visibility-Eigenschaft fest.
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
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Object }
   *
   *
   */
  public List<Object> getClientDependency() {
    // After a read the field stays null when the attribute is missing, because JAXB fills fields
    // directly. Creating the list here means callers never get null, but the first call changes
    // the object's state.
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
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Object }
   *
   *
   */
  public List<Object> getConstraint() {
    // Created on first access for the same reason as clientDependency.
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
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Object }
   *
   *
   */
  public List<Object> getImporter() {
    // Created on first access for the same reason as clientDependency.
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
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Object }
   *
   *
   */
  public List<Object> getNamespace() {
    // Created on first access for the same reason as clientDependency.
    if (namespace == null) {
      namespace = new ArrayList<Object>();
    }
    return this.namespace;
  }

  /**
   * Ruft den Wert der baseClass-Eigenschaft ab.
   *
   * @return possible object is {@link String }
   *
   */
  public String getBaseClass() {
    return baseClass;
  }

  /**
   * Legt den Wert der baseClass-Eigenschaft fest.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setBaseClass(String value) {
    this.baseClass = value;
  }

  /**
   * Gets the value of the extendedElement property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will
   * be present inside the JAXB object. This is why there is not a
   * <CODE>set</CODE> method for the extendedElement property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getExtendedElement().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Object }
   *
   *
   */
  public List<Object> getExtendedElement() {
    // Created on first access for the same reason as clientDependency.
    if (extendedElement == null) {
      extendedElement = new ArrayList<Object>();
    }
    return this.extendedElement;
  }

  /**
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint
   * property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will
   * be present inside the JAXB object. This is why there is not a
   * <CODE>set</CODE> method for the
   * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint
   * property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint
   * ().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link XMIExtension } {@link CWMModelElementName }
   * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency
   * } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
   * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
   * {@link CWMStereotypeBaseClass } {@link CWMStereotypeExtendedElement } {@link CWMStereotypeRequiredTag }
   * {@link CWMStereotypeStereotypeConstraint }
   *
   *
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint() {
    // Created on first access, so callers never get null. The list order is the order in which
    // child elements are written, and added entries must be one of the classes listed in the
    // field's annotation.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint = new ArrayList<Object>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMStereotypeBaseClassOrCWMStereotypeExtendedElementOrCWMStereotypeRequiredTagOrCWMStereotypeStereotypeConstraint;
  }

}
