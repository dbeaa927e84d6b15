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
 * Java-Klasse für das Element CWM:TypeAlias (anonymous complex type).
 */
@XmlRootElement(name = "CWM:TypeAlias")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMTypeAliasType"
})
public class CWMTypeAlias {
	// All twelve child kinds share this one list, so they may come in any order and any number and
	// stay in document order. JAXB picks each entry's element name from its runtime class, so an
	// entry of an unlisted class has no name to be written under. The propOrder string above names
	// this field exactly; renaming the field without changing that string stops the JAXB context
	// from being built.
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
			@XmlElement(name = "CWM:Classifier.isAbstract", type = CWMClassifierIsAbstract.class),
			@XmlElement(name = "CWM:Classifier.feature", type = CWMClassifierFeature.class),
			@XmlElement(name = "CWM:TypeAlias.type", type = CWMTypeAliasType.class)
	})
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMTypeAliasType;
	// This value is whitespace-collapsed on read and write, so "  ta 1 " becomes "ta 1". It is the
	// key that xmi.idref and the reference-list attributes below resolve against, so it must be
	// unique across the whole document.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// This value is normalized, not collapsed: tabs and line breaks become spaces but nothing is
	// trimmed, so " a\tb " is kept as " a b ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// This holds the referenced object itself, not its id text. On reading, JAXB fills it with the
	// object whose xmi.id matches. On writing, that object must carry an @XmlID field, whose value
	// is what gets emitted.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// The xlink attributes are kept as plain text; nothing in this class checks their values.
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
	// The name can also arrive as a CWM:ModelElement.name child in the element list. Both forms
	// may be present and this class does not reconcile them, so a reader has to look at both.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// One attribute holds several references separated by whitespace. For example,
	// clientDependency="d1 d2" yields two entries, each resolved to the object with that xmi.id.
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
	// This is kept as text rather than a boolean. Only whitespace collapsing is applied, so " true
	// " arrives as "true" and any other spelling passes through unchanged.
	@XmlAttribute(name = "isAbstract")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isAbstract;
	// This uses the same whitespace-separated reference form as clientDependency. A
	// CWM:TypeAlias.type child in the element list gives the type inline instead, and both may be
	// present.
	@XmlAttribute(name = "type")
	@XmlIDREF
	protected List<Object> type;

	/**
	 * Ruft den Wert der xmiId-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiId() {
		return xmiId;
	}

	/**
	 * Legt den Wert der xmiId-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXmiId(final String value) {
		// References hold this object, not the id text, so a new id set here is what every
		// referring attribute writes on the next marshal.
		xmiId = value;
	}

	/**
	 * Ruft den Wert der xmiLabel-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}

	/**
	 * Legt den Wert der xmiLabel-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXmiLabel(final String value) {
		xmiLabel = value;
	}

	/**
	 * Ruft den Wert der xmiUuid-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}

	/**
	 * Legt den Wert der xmiUuid-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXmiUuid(final String value) {
		xmiUuid = value;
	}

	/**
	 * Ruft den Wert der href-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Legt den Wert der href-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setHref(final String value) {
		href = value;
	}

	/**
	 * Ruft den Wert der xmiIdref-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link Object }
	 */
	public Object getXmiIdref() {
		return xmiIdref;
	}

	/**
	 * Legt den Wert der xmiIdref-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link Object }
	 */
	public void setXmiIdref(final Object value) {
		// The value must be an object whose class has an @XmlID field; otherwise there is no id to
		// write for it.
		xmiIdref = value;
	}

	/**
	 * Ruft den Wert der xmlLink-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmlLink() {
		return xmlLink;
	}

	/**
	 * Legt den Wert der xmlLink-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXmlLink(final String value) {
		xmlLink = value;
	}

	/**
	 * Ruft den Wert der xlinkInline-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}

	/**
	 * Legt den Wert der xlinkInline-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXlinkInline(final String value) {
		xlinkInline = value;
	}

	/**
	 * Ruft den Wert der xlinkActuate-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}

	/**
	 * Legt den Wert der xlinkActuate-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXlinkActuate(final String value) {
		xlinkActuate = value;
	}

	/**
	 * Ruft den Wert der xlinkContentRole-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	/**
	 * Legt den Wert der xlinkContentRole-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXlinkContentRole(final String value) {
		xlinkContentRole = value;
	}

	/**
	 * Ruft den Wert der xlinkTitle-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}

	/**
	 * Legt den Wert der xlinkTitle-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXlinkTitle(final String value) {
		xlinkTitle = value;
	}

	/**
	 * Ruft den Wert der xlinkShow-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}

	/**
	 * Legt den Wert der xlinkShow-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXlinkShow(final String value) {
		xlinkShow = value;
	}

	/**
	 * Ruft den Wert der xlinkBehavior-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	/**
	 * Legt den Wert der xlinkBehavior-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXlinkBehavior(final String value) {
		xlinkBehavior = value;
	}

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setName(final String value) {
		name = value;
	}

	/**
	 * Ruft den Wert der visibility-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getVisibility() {
		return visibility;
	}

	/**
	 * Legt den Wert der visibility-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setVisibility(final String value) {
		visibility = value;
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
	 */
	public List<Object> getClientDependency() {
		// JAXB binds the fields directly, so an attribute missing from the input leaves this field
		// null. The getter creates the list on first call and never returns null. With no setter,
		// contents are changed through the returned list.
		if (clientDependency == null) {
			clientDependency = new ArrayList<>();
		}
		return clientDependency;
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
	 */
	public List<Object> getConstraint() {
		if (constraint == null) {
			constraint = new ArrayList<>();
		}
		return constraint;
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
	 */
	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<>();
		}
		return importer;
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
	 */
	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<>();
		}
		return namespace;
	}

	/**
	 * Ruft den Wert der isAbstract-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getIsAbstract() {
		return isAbstract;
	}

	/**
	 * Legt den Wert der isAbstract-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setIsAbstract(final String value) {
		isAbstract = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the type property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getType().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 */
	public List<Object> getType() {
		if (type == null) {
			type = new ArrayList<>();
		}
		return type;
	}

	/**
	 * Gets the value of the element content list.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for this property.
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
	 * {@link CWMTypeAliasType }
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMTypeAliasType() {
		// The list is created lazily in the same way and is never null. The returned list is the
		// one that gets marshalled, so entries added here become child elements.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMTypeAliasType == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMTypeAliasType = new ArrayList<>();
		}
		return xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMTypeAliasType;
	}
}
