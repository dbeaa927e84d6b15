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
 * Java class for anonymous complex type. The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element ref="{}XMI.extension" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.name" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.visibility" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.clientDependency" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.constraint" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.importer" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.namespace" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWM:ModelElement.taggedValue" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWM:Namespace.ownedElement" minOccurs="0"/>
 * &lt;element ref="{}CWM:Classifier.isAbstract" minOccurs="0"/>
 * &lt;element ref="{}CWM:Classifier.feature" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWMRDB:NamedColumnSet.optionScopeColumn" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element ref="{}CWMRDB:NamedColumnSet.type" minOccurs="0"/>
 * &lt;element ref="{}CWMRDB:NamedColumnSet.usingTrigger" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;attribute name="xmi.id" type="{http://java.sun.com/xml/ns/jaxb/xjc}CollapsedStringAdapter" />
 * &lt;attribute name="xmi.label" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="xmi.uuid" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="href" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="xmi.idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 * &lt;attribute name="xml:link" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="xlink:inline" type="{http://java.sun.com/xml/ns/jaxb/xjc}CollapsedStringAdapter" />
 * &lt;attribute name="xlink:actuate" type="{http://java.sun.com/xml/ns/jaxb/xjc}CollapsedStringAdapter" />
 * &lt;attribute name="xlink:content-role" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="xlink:title" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="xlink:show" type="{http://java.sun.com/xml/ns/jaxb/xjc}CollapsedStringAdapter" />
 * &lt;attribute name="xlink:behavior" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="name" type="{http://java.sun.com/xml/ns/jaxb/xjc}NormalizedStringAdapter" />
 * &lt;attribute name="visibility" type="{http://java.sun.com/xml/ns/jaxb/xjc}CollapsedStringAdapter" />
 * &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;attribute name="isAbstract" type="{http://java.sun.com/xml/ns/jaxb/xjc}CollapsedStringAdapter" />
 * &lt;attribute name="optionScopeColumn" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;attribute name="usingTrigger" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger" })
@XmlRootElement(name = "CWMRDB:NamedColumnSet")
public class CWMRDBNamedColumnSet {

  // This is the object's document-wide ID. Every @XmlIDREF field here or in other classes resolves
  // to this object by matching this value, so two objects with the same xmi.id cannot both be
  // reference targets. The collapse adapter trims the text and squeezes inner runs of whitespace
  // to one space, both on read and on write.
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;
  // Normalized, not collapsed: tabs, carriage returns and line feeds become spaces, but leading,
  // trailing and repeated spaces are kept as they are.
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;
  // Holds the resolved target object, not the id text. The type is Object because an instance of
  // any class with an @XmlID field can be the target. On marshal the target's own xmi.id is
  // written at that moment, so the target must have its id set.
  @XmlAttribute(name = "xmi.idref")
  @XmlIDREF
  protected Object xmiIdref;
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
  // The name attribute and the CWM:ModelElement.name child element in the mixed list are stored
  // separately. Nothing in this class keeps them in step, so setting one leaves the other
  // unchanged.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;
  // An IDREFS attribute is one space-separated list of ids. Each entry is replaced by the object
  // carrying that @XmlID, in the order listed. The field stays null until the unmarshaller or the
  // getter fills it.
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
  // Kept as collapsed text rather than a boolean, so any value read in is written back unchanged
  // apart from whitespace.
  @XmlAttribute(name = "isAbstract")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String isAbstract;
  // Unlike this reference list, the CWMRDB:NamedColumnSet.optionScopeColumn child in the mixed
  // list holds nested CWMRDB:Column elements. The two are stored independently.
  @XmlAttribute(name = "optionScopeColumn")
  @XmlIDREF
  protected List<Object> optionScopeColumn;
  @XmlAttribute(name = "type")
  @XmlIDREF
  protected List<Object> type;
  @XmlAttribute(name = "usingTrigger")
  @XmlIDREF
  protected List<Object> usingTrigger;
  // One list holds all fourteen child element kinds, so their relative order survives a round
  // trip. The runtime class of each entry picks the element name it is written under, and an entry
  // of any other class fails to marshal. The schema's sequence order is not enforced: entries are
  // written in list order. The field name must match the propOrder string exactly, or the JAXB
  // context fails to build.
  @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
      @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
      @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
      @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
      @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
      @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
      @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
      @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
      @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
      @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class),
      @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class),
      @XmlElement(name = "CWMRDB:NamedColumnSet.optionScopeColumn", type = CWMRDBNamedColumnSetOptionScopeColumn.class),
      @XmlElement(name = "CWMRDB:NamedColumnSet.type", type = CWMRDBNamedColumnSetType.class),
      @XmlElement(name = "CWMRDB:NamedColumnSet.usingTrigger", type = CWMRDBNamedColumnSetUsingTrigger.class) })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger;

  /**
   * Gets the value of the xmiId property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXmiId() {
    return xmiId;
  }

  /**
   * Sets the value of the xmiId property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXmiId(String value) {
    // Objects that already reference this one pick up whatever value is here at marshal time, so
    // changing it keeps references consistent only if the new value is still unique.
    this.xmiId = value;
  }

  /**
   * Gets the value of the xmiLabel property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXmiLabel() {
    return xmiLabel;
  }

  /**
   * Sets the value of the xmiLabel property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXmiLabel(String value) {
    this.xmiLabel = value;
  }

  /**
   * Gets the value of the xmiUuid property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXmiUuid() {
    return xmiUuid;
  }

  /**
   * Sets the value of the xmiUuid property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXmiUuid(String value) {
    this.xmiUuid = value;
  }

  /**
   * Gets the value of the href property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getHref() {
    return href;
  }

  /**
   * Sets the value of the href property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setHref(String value) {
    this.href = value;
  }

  /**
   * Gets the value of the xmiIdref property.
   * 
   * @return possible object is
   *         {@link Object }
   * 
   */
  public Object getXmiIdref() {
    // Returns the resolved object, or null when the attribute was absent.
    return xmiIdref;
  }

  /**
   * Sets the value of the xmiIdref property.
   * 
   * @param value allowed object is
   *          {@link Object }
   * 
   */
  public void setXmiIdref(Object value) {
    // The value must carry an @XmlID field, because marshalling writes that id rather than the
    // object itself.
    this.xmiIdref = value;
  }

  /**
   * Gets the value of the xmlLink property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXmlLink() {
    return xmlLink;
  }

  /**
   * Sets the value of the xmlLink property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXmlLink(String value) {
    this.xmlLink = value;
  }

  /**
   * Gets the value of the xlinkInline property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXlinkInline() {
    return xlinkInline;
  }

  /**
   * Sets the value of the xlinkInline property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXlinkInline(String value) {
    this.xlinkInline = value;
  }

  /**
   * Gets the value of the xlinkActuate property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXlinkActuate() {
    return xlinkActuate;
  }

  /**
   * Sets the value of the xlinkActuate property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXlinkActuate(String value) {
    this.xlinkActuate = value;
  }

  /**
   * Gets the value of the xlinkContentRole property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXlinkContentRole() {
    return xlinkContentRole;
  }

  /**
   * Sets the value of the xlinkContentRole property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXlinkContentRole(String value) {
    this.xlinkContentRole = value;
  }

  /**
   * Gets the value of the xlinkTitle property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXlinkTitle() {
    return xlinkTitle;
  }

  /**
   * Sets the value of the xlinkTitle property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXlinkTitle(String value) {
    this.xlinkTitle = value;
  }

  /**
   * Gets the value of the xlinkShow property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXlinkShow() {
    return xlinkShow;
  }

  /**
   * Sets the value of the xlinkShow property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXlinkShow(String value) {
    this.xlinkShow = value;
  }

  /**
   * Gets the value of the xlinkBehavior property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getXlinkBehavior() {
    return xlinkBehavior;
  }

  /**
   * Sets the value of the xlinkBehavior property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setXlinkBehavior(String value) {
    this.xlinkBehavior = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the visibility property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getVisibility() {
    return visibility;
  }

  /**
   * Sets the value of the visibility property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setVisibility(String value) {
    this.visibility = value;
  }

  /**
   * Gets the value of the clientDependency property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the clientDependency property.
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
    // JAXB uses field access here, so unmarshalling fills the field directly and this lazy
    // creation only matters to callers. The getter never returns null: the first call on an object
    // read without the attribute creates an empty list and stores it, so later additions are
    // marshalled.
    if (clientDependency == null) {
      clientDependency = new ArrayList<Object>();
    }
    return this.clientDependency;
  }

  /**
   * Gets the value of the constraint property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the constraint property.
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
    // Same lazy creation as getClientDependency: never null, and the returned list is the stored
    // one.
    if (constraint == null) {
      constraint = new ArrayList<Object>();
    }
    return this.constraint;
  }

  /**
   * Gets the value of the importer property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the importer property.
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
    // Never null; the list created here is stored, so changes through it appear on marshal.
    if (importer == null) {
      importer = new ArrayList<Object>();
    }
    return this.importer;
  }

  /**
   * Gets the value of the namespace property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the namespace property.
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
    // Never null; the list created here is stored, so changes through it appear on marshal.
    if (namespace == null) {
      namespace = new ArrayList<Object>();
    }
    return this.namespace;
  }

  /**
   * Gets the value of the isAbstract property.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getIsAbstract() {
    return isAbstract;
  }

  /**
   * Sets the value of the isAbstract property.
   * 
   * @param value allowed object is
   *          {@link String }
   * 
   */
  public void setIsAbstract(String value) {
    this.isAbstract = value;
  }

  /**
   * Gets the value of the optionScopeColumn property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the optionScopeColumn property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getOptionScopeColumn().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   * 
   * 
   */
  public List<Object> getOptionScopeColumn() {
    // Never null; the list created here is stored, so changes through it appear on marshal.
    if (optionScopeColumn == null) {
      optionScopeColumn = new ArrayList<Object>();
    }
    return this.optionScopeColumn;
  }

  /**
   * Gets the value of the type property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the type property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getType().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   * 
   * 
   */
  public List<Object> getType() {
    // Never null; the list created here is stored, so changes through it appear on marshal.
    if (type == null) {
      type = new ArrayList<Object>();
    }
    return this.type;
  }

  /**
   * Gets the value of the usingTrigger property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for the usingTrigger property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getUsingTrigger().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   * 
   * 
   */
  public List<Object> getUsingTrigger() {
    // Never null; the list created here is stored, so changes through it appear on marshal.
    if (usingTrigger == null) {
      usingTrigger = new ArrayList<Object>();
    }
    return this.usingTrigger;
  }

  /**
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
   * not a <CODE>set</CODE> method for this property.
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
   * {@link CWMClassifierIsAbstract }
   * {@link CWMClassifierFeature }
   * {@link CWMRDBNamedColumnSetOptionScopeColumn }
   * {@link CWMRDBNamedColumnSetType }
   * {@link CWMRDBNamedColumnSetUsingTrigger }
   * 
   * 
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger() {
    // Created on the first call and kept, so repeated calls return the same list. Entries added
    // through it are written in list order.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger = new ArrayList<Object>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTrigger;
  }

}
