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
 * CWM XML schema model object.
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;group ref="{}XMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;attGroup ref="{}CWMXMLSchemaExtendedAtts"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType" })
@XmlRootElement(name = "CWMXML:Schema")
public class CWMXMLSchema
{
	// With field access, JAXB fills these fields directly and skips the accessors, so list fields
	// stay null after unmarshalling when their attribute or elements are absent. xmi.id is what
	// xmi.idref and every IDREF list resolve against. On reading it is trimmed and inner
	// whitespace runs shrink to one space, so " s1 " becomes "s1".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;

	// Normalizing only maps tab, carriage return and line feed to spaces on reading, without
	// trimming: "x\ty\n" is read as "x y ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;

	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;

	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;

	// On reading, this becomes the object whose xmi.id matches. Any bound class with an @XmlID may
	// be the target. On writing, the target's ID is emitted, so the target needs one.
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

	// A space-separated list of IDs, each resolved like xmi.idref, in document order:
	// clientDependency="d1 d2" yields two entries. Modify it through getClientDependency(); there
	// is no setter.
	@XmlAttribute(name = "clientDependency")
	@XmlIDREF
	protected List<Object> clientDependency;

	// Same IDREF-list rule as clientDependency.
	@XmlAttribute(name = "constraint")
	@XmlIDREF
	protected List<Object> constraint;

	// Same IDREF-list rule as clientDependency.
	@XmlAttribute(name = "importer")
	@XmlIDREF
	protected List<Object> importer;

	// Same IDREF-list rule as clientDependency.
	@XmlAttribute(name = "namespace")
	@XmlIDREF
	protected List<Object> namespace;

	// Same IDREF-list rule as clientDependency. A CWM:Package.importedElement child in the element
	// list is stored separately from this attribute.
	@XmlAttribute(name = "importedElement")
	@XmlIDREF
	protected List<Object> importedElement;

	// Normalized rather than collapsed, so leading and trailing spaces survive reading and the
	// value is compared exactly as read.
	@XmlAttribute(name = "version")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String version;

	// Normalized rather than collapsed, so surrounding spaces are kept on reading. A
	// CWMXML:Schema.xmlNamespace child element is held separately in the mixed list.
	@XmlAttribute(name = "xmlNamespace")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlNamespace;

	// Each child element becomes one entry, in document order, and entries are written back in
	// list order. An entry's class picks its element name on writing; for example, a
	// CWMXMLSchemaElementType entry becomes CWMXML:Schema.elementType. Objects of any class not
	// listed cannot be marshalled. Attributes and their element forms, such as version and
	// CWM:XMLSchema.version, live in different fields and are not kept in step here. As the only
	// element property, this field's name must equal the propOrder string, or JAXB fails when
	// building the context.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
			@XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class),
			@XmlElement(name = "CWMXML:Schema.version", type = CWMXMLSchemaVersion.class),
			@XmlElement(name = "CWMXML:Schema.xmlNamespace", type = CWMXMLSchemaXmlNamespace.class),
			@XmlElement(name = "CWMXML:Schema.elementType", type = CWMXMLSchemaElementType.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType;

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiId()
	{
		return xmiId;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiId(String value)
	{
		// Marshalling writes the value unchanged, since the collapsing adapter acts only on
		// reading. Null omits the attribute.
		xmiId = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiLabel()
	{
		return xmiLabel;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiLabel(String value)
	{
		xmiLabel = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiUuid()
	{
		return xmiUuid;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiUuid(String value)
	{
		xmiUuid = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHref()
	{
		return href;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHref(String value)
	{
		href = value;
	}

	/**
	 * @return possible object is {@link Object }
	 * 
	 */
	public Object getXmiIdref()
	{
		return xmiIdref;
	}

	/**
	 * @param value
	 *            allowed object is {@link Object }
	 * 
	 */
	public void setXmiIdref(Object value)
	{
		// Only the target's own xmi.id is written, so the value must be an object that has one.
		xmiIdref = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmlLink()
	{
		return xmlLink;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmlLink(String value)
	{
		xmlLink = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkInline()
	{
		return xlinkInline;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkInline(String value)
	{
		xlinkInline = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkActuate()
	{
		return xlinkActuate;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkActuate(String value)
	{
		xlinkActuate = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkContentRole()
	{
		return xlinkContentRole;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkContentRole(String value)
	{
		xlinkContentRole = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkTitle()
	{
		return xlinkTitle;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkTitle(String value)
	{
		xlinkTitle = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkShow()
	{
		return xlinkShow;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkShow(String value)
	{
		xlinkShow = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkBehavior()
	{
		return xlinkBehavior;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkBehavior(String value)
	{
		xlinkBehavior = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value)
	{
		name = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVisibility()
	{
		return visibility;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVisibility(String value)
	{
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
	public List<Object> getClientDependency()
	{
		// The list is created on first call, so the result is never null. After unmarshalling
		// without this attribute, the field remains null until this runs. The returned list is the
		// field itself; changes to it are what is marshalled.
		if (clientDependency == null)
		{
			clientDependency = new ArrayList<Object>();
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
	public List<Object> getConstraint()
	{
		// Same lazy creation and live-list rule as getClientDependency.
		if (constraint == null)
		{
			constraint = new ArrayList<Object>();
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
	public List<Object> getImporter()
	{
		// Same lazy creation and live-list rule as getClientDependency.
		if (importer == null)
		{
			importer = new ArrayList<Object>();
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
	public List<Object> getNamespace()
	{
		// Same lazy creation and live-list rule as getClientDependency.
		if (namespace == null)
		{
			namespace = new ArrayList<Object>();
		}
		return namespace;
	}

	/**
	 * Gets the value of the importedElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the importedElement property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getImportedElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getImportedElement()
	{
		// Same lazy creation and live-list rule as getClientDependency.
		if (importedElement == null)
		{
			importedElement = new ArrayList<Object>();
		}
		return importedElement;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value)
	{
		// The value is stored and written as given; null drops the attribute.
		version = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmlNamespace()
	{
		return xmlNamespace;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmlNamespace(String value)
	{
		// The value is stored and written as given; null drops the attribute.
		xmlNamespace = value;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XMIExtension }{@code >}
	 * {@link CWMModelElementName }{@code >}
	 * {@link CWMModelElementVisibility }{@code >}
	 * {@link CWMModelElementClientDependency }{@code >}
	 * {@link CWMModelElementConstraint }{@code >}
	 * {@link CWMModelElementImporter }{@code >}
	 * {@link CWMModelElementNamespace }{@code >}
	 * {@link CWMModelElementTaggedValue }{@code >}
	 * {@link CWMNamespaceOwnedElement }{@code >}
	 * {@link CWMPackageImportedElement }{@code >}
	 * {@link CWMXMLSchemaVersion }{@code >}
	 * {@link CWMXMLSchemaXmlNamespace }{@code >}
	 * {@link CWMXMLSchemaElementType }{@code >}
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType()
	{
		// Same lazy, live-list rule. Entries must be instances of the thirteen classes in the
		// field's @XmlElements list, in the order they should be written.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType == null)
		{
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMXMLSchemaVersionOrCWMXMLSchemaXmlNamespaceOrCWMXMLSchemaElementType;
	}

}
