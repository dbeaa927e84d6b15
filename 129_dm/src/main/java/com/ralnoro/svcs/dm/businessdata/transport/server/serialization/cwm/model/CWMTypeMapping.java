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
 * Java-Klasse für das Element CWM:TypeMapping (anonymous complex type).
 */
@XmlRootElement(name = "CWM:TypeMapping")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTypeMappingIsBestMatchOrCWMTypeMappingIsLossyOrCWMTypeMappingSourceTypeOrCWMTypeMappingTargetType"
})
public class CWMTypeMapping {
	// All twelve child kinds, including the isBestMatch, isLossy, sourceType and targetType
	// elements, share this one list in document order with any count of each. Each entry's runtime
	// class decides its element name. The propOrder string must keep matching this field's exact
	// name, or the JAXB context cannot be built.
	@XmlElements({
			@XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWM:TypeMapping.isBestMatch", type = CWMTypeMappingIsBestMatch.class),
			@XmlElement(name = "CWM:TypeMapping.isLossy", type = CWMTypeMappingIsLossy.class),
			@XmlElement(name = "CWM:TypeMapping.sourceType", type = CWMTypeMappingSourceType.class),
			@XmlElement(name = "CWM:TypeMapping.targetType", type = CWMTypeMappingTargetType.class)
	})
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTypeMappingIsBestMatchOrCWMTypeMappingIsLossyOrCWMTypeMappingSourceTypeOrCWMTypeMappingTargetType;
	// The value is collapsed on read and write, so " m 7 " becomes "m 7". It is the key that
	// xmi.idref and the reference-list attributes resolve against, and it must be unique within
	// the document.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// Normalized only: tabs and line breaks turn into spaces, while leading and trailing spaces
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
	// This holds the resolved object, not the id string. When written, that object's @XmlID field
	// supplies the text.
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
	// The name may also arrive as a CWM:ModelElement.name child. Neither form overrides the other
	// here, so both have to be checked.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// Whitespace-separated references: clientDependency="d1 d2" gives two entries, each the object
	// carrying that xmi.id.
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
	// This is text, not a boolean, and only whitespace is collapsed. The same flag can also come
	// as a CWM:TypeMapping.isBestMatch child in the element list, and the two are not reconciled.
	@XmlAttribute(name = "isBestMatch")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isBestMatch;
	// This is collapsed text like isBestMatch. A CWM:TypeMapping.isLossy child is the alternative
	// element form.
	@XmlAttribute(name = "isLossy")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isLossy;
	// This is a whitespace-separated reference list. A CWM:TypeMapping.sourceType child in the
	// element list can carry the same information inline.
	@XmlAttribute(name = "sourceType")
	@XmlIDREF
	protected List<Object> sourceType;
	// This is a reference list like sourceType. A CWM:TypeMapping.targetType child is the element
	// form.
	@XmlAttribute(name = "targetType")
	@XmlIDREF
	protected List<Object> targetType;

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
		// References keep the object rather than the text, so the id set here is what referring
		// attributes emit on the next marshal.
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
		// The value needs an @XmlID field on its class for an id to be written.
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
		// Fields are bound directly, so an absent attribute leaves this null after reading. The
		// first getter call creates the list, and it is never returned as null.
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
	 * Ruft den Wert der isBestMatch-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getIsBestMatch() {
		return isBestMatch;
	}

	/**
	 * Legt den Wert der isBestMatch-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setIsBestMatch(final String value) {
		isBestMatch = value;
	}

	/**
	 * Ruft den Wert der isLossy-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getIsLossy() {
		return isLossy;
	}

	/**
	 * Legt den Wert der isLossy-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setIsLossy(final String value) {
		isLossy = value;
	}

	/**
	 * Gets the value of the sourceType property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the sourceType property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSourceType().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 */
	public List<Object> getSourceType() {
		// Nothing here limits the list to a single entry. Every whitespace-separated reference in
		// the attribute becomes its own element.
		if (sourceType == null) {
			sourceType = new ArrayList<>();
		}
		return sourceType;
	}

	/**
	 * Gets the value of the targetType property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the targetType property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getTargetType().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 */
	public List<Object> getTargetType() {
		if (targetType == null) {
			targetType = new ArrayList<>();
		}
		return targetType;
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
	 * {@link CWMTypeMappingIsBestMatch }
	 * {@link CWMTypeMappingIsLossy }
	 * {@link CWMTypeMappingSourceType }
	 * {@link CWMTypeMappingTargetType }
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTypeMappingIsBestMatchOrCWMTypeMappingIsLossyOrCWMTypeMappingSourceTypeOrCWMTypeMappingTargetType() {
		// The list is created lazily and never returned as null. Changes to it are what gets
		// marshalled, since there is no setter.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTypeMappingIsBestMatchOrCWMTypeMappingIsLossyOrCWMTypeMappingSourceTypeOrCWMTypeMappingTargetType == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTypeMappingIsBestMatchOrCWMTypeMappingIsLossyOrCWMTypeMappingSourceTypeOrCWMTypeMappingTargetType = new ArrayList<>();
		}
		return xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMTypeMappingIsBestMatchOrCWMTypeMappingIsLossyOrCWMTypeMappingSourceTypeOrCWMTypeMappingTargetType;
	}
}
