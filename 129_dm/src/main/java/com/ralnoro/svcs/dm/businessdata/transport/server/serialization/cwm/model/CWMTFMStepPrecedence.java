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
@XmlType(name = "", propOrder = {"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep"})
@XmlRootElement(name = "CWMTFM:StepPrecedence")
public class CWMTFMStepPrecedence {

  // Identifier that IDREF attributes in the same document resolve against, so values must be
  // unique across the whole document. The collapsing adapter trims and squeezes whitespace on
  // read, so " sp1 " is stored as "sp1".
  @XmlAttribute(name = "xmi.id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String xmiId;
  // Normalized, not collapsed: tabs and line breaks become spaces but leading and trailing spaces
  // stay.
  @XmlAttribute(name = "xmi.label")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiLabel;
  @XmlAttribute(name = "xmi.uuid")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String xmiUuid;
  @XmlAttribute(name = "href")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String href;
  // Holds the referenced object, not its ID text. On write JAXB emits that object's @XmlID value,
  // so the assigned object needs an @XmlID property.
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
  // The name attribute and any CWM:ModelElement.name child are separate fields and never
  // reconciled, so a reader has to check both.
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String name;
  @XmlAttribute(name = "visibility")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String visibility;
  // Written as one attribute of space-separated IDs: entries with IDs d1 and d2 give
  // clientDependency="d1 d2". Every entry must carry an @XmlID.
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
  // Normalized only, so a value read with surrounding spaces keeps them. A CWM:Dependency.kind
  // child is stored in the mixed list, not here, and the two are not reconciled.
  @XmlAttribute(name = "kind")
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String kind;
  // IDREF list written as space-separated IDs; CWM:Dependency.client children land in the mixed
  // list instead.
  @XmlAttribute(name = "client")
  @XmlIDREF
  protected List<Object> client;
  // Same form as client; CWM:Dependency.supplier children land in the mixed list instead.
  @XmlAttribute(name = "supplier")
  @XmlIDREF
  protected List<Object> supplier;
  // Steps given as IDs, e.g. precedingStep="s1 s2" resolves to the two objects whose xmi.id is s1
  // and s2. Steps nested as CWMTFM:StepPrecedence.precedingStep children are in the mixed list
  // instead, so both places must be read to see every preceding step.
  @XmlAttribute(name = "precedingStep")
  @XmlIDREF
  protected List<Object> precedingStep;
  // Mirror of precedingStep: the attribute form is kept here, while nested succeedingStep children
  // go into the mixed list.
  @XmlAttribute(name = "succeedingStep")
  @XmlIDREF
  protected List<Object> succeedingStep;
  // Children under any of these thirteen names go into this one list in document order, repeats
  // included. On write, each item's class decides the element name. The field name must match the
  // single propOrder entry exactly, or building the JAXBContext fails.
  @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
      @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
      @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Dependency.kind", type = CWMDependencyKind.class),
      @XmlElement(name = "CWM:Dependency.client", type = CWMDependencyClient.class), @XmlElement(name = "CWM:Dependency.supplier", type = CWMDependencySupplier.class),
      @XmlElement(name = "CWMTFM:StepPrecedence.precedingStep", type = CWMTFMStepPrecedencePrecedingStep.class),
      @XmlElement(name = "CWMTFM:StepPrecedence.succeedingStep", type = CWMTFMStepPrecedenceSucceedingStep.class) })
  protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep;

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
    // attribute is absent. The first call installs an empty list that persists. The check is
    // unsynchronized, so concurrent first calls can each install a list and lose the other's
    // additions.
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
   * Gets the value of the kind property.
   *
   * @return possible object is {@link String }
   */
  public String getKind() {
    return kind;
  }

  /**
   * Sets the value of the kind property.
   *
   * @param value allowed object is {@link String }
   */
  public void setKind(String value) {
    // The adapter applies only when reading; a value set here is written unchanged.
    this.kind = value;
  }

  /**
   * Gets the value of the client property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the client property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getClient().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getClient() {
    // Lazily created; entries must carry an @XmlID, because only their IDs are written.
    if (client == null) {
      client = new ArrayList<Object>();
    }
    return this.client;
  }

  /**
   * Gets the value of the supplier property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the supplier property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSupplier().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getSupplier() {
    if (supplier == null) {
      supplier = new ArrayList<Object>();
    }
    return this.supplier;
  }

  /**
   * Gets the value of the precedingStep property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the precedingStep property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getPrecedingStep().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getPrecedingStep() {
    // Holds only the attribute form; nested preceding steps are reached through the mixed-content
    // getter.
    if (precedingStep == null) {
      precedingStep = new ArrayList<Object>();
    }
    return this.precedingStep;
  }

  /**
   * Gets the value of the succeedingStep property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the succeedingStep property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSucceedingStep().add(newItem);
   * </pre>
   * <p/>
   * <p/>
   * <p/>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   */
  public List<Object> getSucceedingStep() {
    // Holds only the attribute form; nested succeeding steps are reached through the mixed-content
    // getter.
    if (succeedingStep == null) {
      succeedingStep = new ArrayList<Object>();
    }
    return this.succeedingStep;
  }

  /**
   * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep
   * property.
   * <p/>
   * <p/>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the
   * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep
   * property.
   * <p/>
   * <p/>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep().add(newItem);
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
   * {@link CWMDependencyClient }
   * {@link CWMModelElementTaggedValue }
   * {@link CWMModelElementName }
   * {@link CWMDependencyKind }
   * {@link CWMTFMStepPrecedencePrecedingStep }
   * {@link CWMDependencySupplier }
   * {@link CWMTFMStepPrecedenceSucceedingStep }
   */
  public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep() {
    // Never returns null. Callers walking children must test each item's class, because all
    // thirteen child kinds share this list in their input order.
    if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep == null) {
      xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep = new ArrayList<Object>();
    }
    return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDependencyKindOrCWMDependencyClientOrCWMDependencySupplierOrCWMTFMStepPrecedencePrecedingStepOrCWMTFMStepPrecedenceSucceedingStep;
  }
}
