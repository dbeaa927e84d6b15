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
 * JAXB binds the fields directly, not the accessors. Fields whose attribute or element is absent
 * therefore stay null after unmarshalling, which is why every list getter checks for null. The
 * type is anonymous, and propOrder names only the mixed element list because attributes carry no
 * order. The root name holds the CWMOLAP prefix as literal text, and no namespace is given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation" })
@XmlRootElement(name = "CWMOLAP:LevelBasedHierarchy")
public class CWMOLAPLevelBasedHierarchy {

	// Whitespace is collapsed on read: leading and trailing whitespace is dropped and inner runs
	// become one space, so "  h1   a " is stored as "h1 a". As this object's XmlID, this value is
	// what xmi.idref and the IDREF list attributes in the same document resolve against, so it
	// must be unique within one document.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// This attribute is normalized, not collapsed. Each tab, carriage return or line feed becomes
	// a space but nothing is trimmed, so "a<TAB>b " is read as "a b " with its trailing space
	// kept.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// This field holds the referenced object itself, not its id text. On unmarshal, the attribute
	// value is matched against XmlID values elsewhere in the same document. On marshal, the
	// target's id is written back, so the target must carry an xmi.id.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	// The prefix is part of the attribute name itself; no namespace is set on any attribute in
	// this class.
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
	// Because the value is collapsed, " public " and "public" are read as the same value.
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// This is one attribute holding a space-separated list of ids. "d1 d2" gives two entries, each
	// resolved to the object whose XmlID matches. There is no setter; the list is filled through
	// getClientDependency.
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
	// The value is kept as text rather than boolean, so whatever collapsed token the document
	// holds is read and written back unchanged.
	@XmlAttribute(name = "isAbstract")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isAbstract;
	// Like clientDependency, each of these four attributes is a space-separated list of ids
	// resolved to objects within the same document.
	@XmlAttribute(name = "dimension")
	@XmlIDREF
	protected List<Object> dimension;
	@XmlAttribute(name = "cubeDimensionAssociation")
	@XmlIDREF
	protected List<Object> cubeDimensionAssociation;
	@XmlAttribute(name = "defaultedDimension")
	@XmlIDREF
	protected List<Object> defaultedDimension;
	@XmlAttribute(name = "hierarchyMemberSelectionGroup")
	@XmlIDREF
	protected List<Object> hierarchyMemberSelectionGroup;
	// One list carries every child element in document order, interleaved as they appear. On
	// unmarshal, each element name picks the class to create. On marshal, each item's runtime
	// class picks the element name, so an item whose class is not listed here has no element to
	// map to. The order of items in the list, not the order of these annotations, decides the
	// output order.
	@XmlElements( {
			@XmlElement(name = "XMI.extension", type = XMIExtension.class),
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
			@XmlElement(name = "CWMOLAP:Hierarchy.dimension", type = CWMOLAPHierarchyDimension.class),
			@XmlElement(name = "CWMOLAP:Hierarchy.cubeDimensionAssociation", type = CWMOLAPHierarchyCubeDimensionAssociation.class),
			@XmlElement(name = "CWMOLAP:Hierarchy.defaultedDimension", type = CWMOLAPHierarchyDefaultedDimension.class),
			@XmlElement(name = "CWMOLAP:Hierarchy.hierarchyMemberSelectionGroup", type = CWMOLAPHierarchyHierarchyMemberSelectionGroup.class),
			@XmlElement(name = "CWMOLAP:LevelBasedHierarchy.hierarchyLevelAssociation", type = CWMOLAPLevelBasedHierarchyHierarchyLevelAssociation.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation;

	/**
	 * Gets the value of the xmiId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmiId() {
		// Returns null when the attribute was absent.
		return xmiId;
	}

	/**
	 * Sets the value of the xmiId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiId(String value) {
		// The value is stored as given. Collapsing applies when reading; the adapter writes the
		// value out unchanged, so extra spaces set here reach the output.
		xmiId = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiLabel(String value) {
		xmiLabel = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiUuid(String value) {
		xmiUuid = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setHref(String value) {
		href = value;
	}

	/**
	 * Gets the value of the xmiIdref property.
	 * 
	 * @return possible object is {@link Object }
	 */
	public Object getXmiIdref() {
		// Returns the resolved target object, not an id string. Callers must check its type before
		// casting.
		return xmiIdref;
	}

	/**
	 * Sets the value of the xmiIdref property.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 */
	public void setXmiIdref(Object value) {
		// The object given here must itself be part of the marshalled document and have an xmi.id,
		// or no id can be written for it.
		xmiIdref = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmlLink(String value) {
		xmlLink = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkInline(String value) {
		xlinkInline = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkActuate(String value) {
		xlinkActuate = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkContentRole(String value) {
		xlinkContentRole = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkTitle(String value) {
		xlinkTitle = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkShow(String value) {
		xlinkShow = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXlinkBehavior(String value) {
		xlinkBehavior = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		name = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setVisibility(String value) {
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
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getClientDependency() {
		// On first call, this creates and stores an empty list, so this getter never returns null.
		// The list returned is the field itself, and changes to it change what is marshalled.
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
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the isAbstract property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getIsAbstract() {
		return isAbstract;
	}

	/**
	 * Sets the value of the isAbstract property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setIsAbstract(String value) {
		isAbstract = value;
	}

	/**
	 * Gets the value of the dimension property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dimension property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDimension().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getDimension() {
		if (dimension == null) {
			dimension = new ArrayList<Object>();
		}
		return this.dimension;
	}

	/**
	 * Gets the value of the cubeDimensionAssociation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cubeDimensionAssociation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCubeDimensionAssociation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getCubeDimensionAssociation() {
		if (cubeDimensionAssociation == null) {
			cubeDimensionAssociation = new ArrayList<Object>();
		}
		return this.cubeDimensionAssociation;
	}

	/**
	 * Gets the value of the defaultedDimension property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the defaultedDimension property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDefaultedDimension().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getDefaultedDimension() {
		if (defaultedDimension == null) {
			defaultedDimension = new ArrayList<Object>();
		}
		return this.defaultedDimension;
	}

	/**
	 * Gets the value of the hierarchyMemberSelectionGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the hierarchyMemberSelectionGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getHierarchyMemberSelectionGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getHierarchyMemberSelectionGroup() {
		if (hierarchyMemberSelectionGroup == null) {
			hierarchyMemberSelectionGroup = new ArrayList<Object>();
		}
		return this.hierarchyMemberSelectionGroup;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation
	 * property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the
	 * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation()
	 * .add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XMIExtension } {@link CWMModelElementName }
	 * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency
	 * } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
	 * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
	 * {@link CWMNamespaceOwnedElement } {@link CWMClassifierIsAbstract }
	 * {@link CWMClassifierFeature } {@link CWMOLAPHierarchyDimension }
	 * {@link CWMOLAPHierarchyCubeDimensionAssociation }
	 * {@link CWMOLAPHierarchyDefaultedDimension }
	 * {@link CWMOLAPHierarchyHierarchyMemberSelectionGroup }
	 * {@link CWMOLAPLevelBasedHierarchyHierarchyLevelAssociation }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation() {
		// As with the attribute lists, the first call stores a new empty list, and later calls
		// return that same live list.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyDimensionOrCWMOLAPHierarchyCubeDimensionAssociationOrCWMOLAPHierarchyDefaultedDimensionOrCWMOLAPHierarchyHierarchyMemberSelectionGroupOrCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation;
	}

}
