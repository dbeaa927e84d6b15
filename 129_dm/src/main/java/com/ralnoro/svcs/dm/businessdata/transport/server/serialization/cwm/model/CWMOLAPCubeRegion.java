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
 * Binds the XMI element CWMOLAP:CubeRegion. With field access, JAXB reads the annotations on the
 * fields below, so getter and setter names, including the long content getter, have no effect on
 * the XML. The prefix is part of the element name string, so a document must use exactly that
 * text. Only content is an element property, so propOrder lists it alone; attributes carry no
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
		propOrder = {
		"content"
	})
@XmlRootElement(name = "CWMOLAP:CubeRegion")
public class CWMOLAPCubeRegion
{
	// Other objects' IDREF fields resolve against this xmi.id. On unmarshal, a reference such as
	// xmi.idref="r1" binds to the object whose xmiId is "r1". CollapsedStringAdapter trims and
	// collapses whitespace when reading, so " r1 " is stored as "r1". A value passed to the setter
	// is written as given.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// NormalizedStringAdapter turns tab, carriage return and line feed into spaces when reading
	// but does not trim, so "a\tb " is stored as "a b ". The other normalized attributes below
	// follow the same rule.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	// The href is kept as a plain string and is never resolved against an xmi.id, unlike the IDREF
	// fields.
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// Typed as Object so the reference can point to any bound object that has an @XmlID field. On
	// marshal, the target's id is written in its place, so the target needs its id set.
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
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// A List attribute marked @XmlIDREF is read as whitespace-separated ids. For example,
	// clientDependency="d1 d2" yields two entries: the objects whose xmi.id is d1 and d2. The
	// constraint, importer, namespace and cube lists below follow the same rule.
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
	// These flags stay as collapsed strings, not booleans, so " true " becomes "true" and any
	// other text is kept unchanged. The same flags can also arrive as child elements in content.
	// The two forms are stored separately, and neither one fills the other.
	@XmlAttribute(name = "isAbstract")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isAbstract;
	@XmlAttribute(name = "isReadOnly")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isReadOnly;
	@XmlAttribute(name = "isFullyRealized")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isFullyRealized;
	@XmlAttribute(name = "cube")
	@XmlIDREF
	protected List<Object> cube;
	// Child elements with any of the listed names are collected into this single list in document
	// order, with their types mixed. When writing, each entry's class picks its element name, so
	// every entry must be an instance of one of the listed classes.
	@XmlElements
	({
		@XmlElement(name = "XMI.extension", type = XMIExtension.class)
		, @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class)
		, @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class)
		, @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class)
		, @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class)
		, @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class)
		, @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class)
		, @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class)
		, @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class)
		, @XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class)
		, @XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class)
		, @XmlElement(name = "CWMOLAP:CubeRegion.isReadOnly", type = CWMOLAPCubeRegionIsReadOnly.class)
		, @XmlElement(name = "CWMOLAP:CubeRegion.isFullyRealized", type = CWMOLAPCubeRegionIsFullyRealized.class)
		, @XmlElement(name = "CWMOLAP:CubeRegion.memberSelectionGroup", type = CWMOLAPCubeRegionMemberSelectionGroup.class)
		, @XmlElement(name = "CWMOLAP:CubeRegion.cube", type = CWMOLAPCubeRegionCube.class)
		, @XmlElement(name = "CWMOLAP:CubeRegion.cubeDeployment", type = CWMOLAPCubeRegionCubeDeployment.class)
	})
	protected List<Object> content;
	/**
	 * Gets the value of the xmiId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXmiId() {
		return xmiId;
	}
	/**
	 * Sets the value of the xmiId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXmiId(String value) {
		this.xmiId = value;
	}
	/**
	 * Gets the value of the xmiLabel property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}
	/**
	 * Sets the value of the xmiLabel property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}
	/**
	 * Gets the value of the xmiUuid property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}
	/**
	 * Sets the value of the xmiUuid property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}
	/**
	 * Gets the value of the href property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getHref() {
		return href;
	}
	/**
	 * Sets the value of the href property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setHref(String value) {
		this.href = value;
	}
	/**
	 * Gets the value of the xmiIdref property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Object }
	 *     
	 */
	public Object getXmiIdref() {
		return xmiIdref;
	}
	/**
	 * Sets the value of the xmiIdref property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Object }
	 *     
	 */
	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}
	/**
	 * Gets the value of the xmlLink property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXmlLink() {
		return xmlLink;
	}
	/**
	 * Sets the value of the xmlLink property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}
	/**
	 * Gets the value of the xlinkInline property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}
	/**
	 * Sets the value of the xlinkInline property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}
	/**
	 * Gets the value of the xlinkActuate property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}
	/**
	 * Sets the value of the xlinkActuate property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}
	/**
	 * Gets the value of the xlinkContentRole property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}
	/**
	 * Sets the value of the xlinkContentRole property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}
	/**
	 * Gets the value of the xlinkTitle property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}
	/**
	 * Sets the value of the xlinkTitle property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}
	/**
	 * Gets the value of the xlinkShow property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}
	/**
	 * Sets the value of the xlinkShow property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}
	/**
	 * Gets the value of the xlinkBehavior property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}
	/**
	 * Sets the value of the xlinkBehavior property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}
	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}
	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}
	/**
	 * Gets the value of the visibility property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getVisibility() {
		return visibility;
	}
	/**
	 * Sets the value of the visibility property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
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
	 * <pre>
	 *    getClientDependency().add(newItem);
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
		// The list is created on first access, so this getter never returns null. A list that no
		// caller has touched stays null, and the attribute is left out when marshalling. The other
		// list getters in this class follow the same pattern.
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
	 * <pre>
	 *    getImporter().add(newItem);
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
	 * <pre>
	 *    getNamespace().add(newItem);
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
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}
	/**
	 * Gets the value of the isAbstract property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIsAbstract() {
		return isAbstract;
	}
	/**
	 * Sets the value of the isAbstract property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIsAbstract(String value) {
		this.isAbstract = value;
	}
	/**
	 * Gets the value of the isReadOnly property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIsReadOnly() {
		return isReadOnly;
	}
	/**
	 * Sets the value of the isReadOnly property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIsReadOnly(String value) {
		this.isReadOnly = value;
	}
	/**
	 * Gets the value of the isFullyRealized property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIsFullyRealized() {
		return isFullyRealized;
	}
	/**
	 * Sets the value of the isFullyRealized property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIsFullyRealized(String value) {
		this.isFullyRealized = value;
	}
	/**
	 * Gets the value of the cube property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cube property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCube().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getCube() {
		if (cube == null) {
			cube = new ArrayList<Object>();
		}
		return this.cube;
	}
	/**
	 * Gets the value of the content property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the content property.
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
	 * {@link CWMOLAPCubeRegionIsReadOnly }
	 * {@link CWMOLAPCubeRegionIsFullyRealized }
	 * {@link CWMOLAPCubeRegionMemberSelectionGroup }
	 * {@link CWMOLAPCubeRegionCube }
	 * {@link CWMOLAPCubeRegionCubeDeployment }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeRegionIsReadOnlyOrCWMOLAPCubeRegionIsFullyRealizedOrCWMOLAPCubeRegionMemberSelectionGroupOrCWMOLAPCubeRegionCubeOrCWMOLAPCubeRegionCubeDeployment() {
		// Created on first access like the attribute lists. While the field is null, no child
		// elements are written.
		if (content == null) {
			content = new ArrayList<Object>();
		}
		return this.content;
	}
}
