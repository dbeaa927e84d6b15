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
 * This element type refers to an XML element that contains only a mix of data,
 * elements, child nodes, and/or processing instructions. This element will have
 * a single text property that captures the content of this node as text.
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
 *       &lt;group ref="{}XMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;attGroup ref="{}CWMXMLContentExtendedAtts"/>
 *       &lt;attGroup ref="{}CWMXMLMixedContentExtendedAtts"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText" })
@XmlRootElement(name = "CWMXML:MixedContent")
public class CWMXMLMixedContent
{

	// Field access means JAXB reads and writes these fields directly when marshalling and
	// unmarshalling, never through the accessors below. So the lazy list creation in the getters
	// does not run during unmarshalling, and any list whose attribute or elements are absent stays
	// null. xmi.id is the value every xmi.idref and IDREF list resolves against. On reading, the
	// collapsing adapter trims it and shrinks inner whitespace runs to one space, so " a1 "
	// becomes "a1".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;

	// The normalizing adapter only turns each tab, carriage return and line feed into a space when
	// reading. It does not trim, so "x\ty\n" is read as "x y ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;

	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;

	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;

	// On reading, the ID in this attribute is replaced by the object whose xmi.id matches it. The
	// declared type is Object, so that target can be any bound class with an @XmlID. On writing,
	// the target's ID is emitted, so the target needs one.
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
	// clientDependency="d1 d2" yields two entries. There is no setter; change it through
	// getClientDependency().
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

	@XmlAttribute(name = "type")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String type;

	@XmlAttribute(name = "occurrence")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String occurrence;

	// Same IDREF-list rule as clientDependency.
	@XmlAttribute(name = "elementType")
	@XmlIDREF
	protected List<Object> elementType;

	// Same IDREF-list rule as clientDependency.
	@XmlAttribute(name = "ownedElementType")
	@XmlIDREF
	protected List<Object> ownedElementType;

	// Child elements land here as one entry each, in document order, and are written back in list
	// order. Each entry's class selects its element name on writing; for example, a
	// CWMXMLMixedContentText entry becomes CWMXML:MixedContent.text. An entry of an unlisted class
	// cannot be marshalled. Attributes above and their matching child elements, such as name and
	// CWM:ModelElement.name, are stored separately, and this class does not reconcile them. This
	// is the only element property, so the propOrder string must match this field name exactly, or
	// JAXB rejects the class when building the context.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWMXML:Content.type", type = CWMXMLContentType.class),
			@XmlElement(name = "CWMXML:Content.occurrence", type = CWMXMLContentOccurrence.class),
			@XmlElement(name = "CWMXML:Content.elementType", type = CWMXMLContentElementType.class),
			@XmlElement(name = "CWMXML:Content.ownedElementType", type = CWMXMLContentOwnedElementType.class),
			@XmlElement(name = "CWMXML:MixedContent.text", type = CWMXMLMixedContentText.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText;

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
		// The value is stored and written as given, because the collapsing adapter leaves values
		// unchanged when marshalling. A value set with stray spaces is emitted with them. Null
		// drops the attribute from the output.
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
		// The value must be an object carrying its own xmi.id, since only that ID is written into
		// the attribute.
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
		// The list is created on first call, so callers never see null. An object unmarshalled
		// without this attribute keeps the field null until then. The list returned is the field
		// itself, so additions and removals are exactly what is marshalled next.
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
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value)
	{
		type = value;
	}

	/**
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOccurrence()
	{
		return occurrence;
	}

	/**
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOccurrence(String value)
	{
		occurrence = value;
	}

	/**
	 * Gets the value of the elementType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the elementType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getElementType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getElementType()
	{
		// Same lazy creation and live-list rule as getClientDependency.
		if (elementType == null)
		{
			elementType = new ArrayList<Object>();
		}
		return elementType;
	}

	/**
	 * Gets the value of the ownedElementType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the ownedElementType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOwnedElementType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getOwnedElementType()
	{
		// Same lazy creation and live-list rule as getClientDependency.
		if (ownedElementType == null)
		{
			ownedElementType = new ArrayList<Object>();
		}
		return ownedElementType;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText().add(newItem);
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
	 * {@link CWMXMLContentType }{@code >}
	 * {@link CWMXMLContentOccurrence }{@code >}
	 * {@link CWMXMLContentElementType }{@code >}
	 * {@link CWMXMLContentOwnedElementType }{@code >}
	 * {@link CWMXMLMixedContentText }{@code >}
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText()
	{
		// Same lazy, live-list rule. Entries must be instances of the thirteen classes named in
		// the @XmlElements list on the field, added in the order they should appear in the XML.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText == null)
		{
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMXMLContentTypeOrCWMXMLContentOccurrenceOrCWMXMLContentElementTypeOrCWMXMLContentOwnedElementTypeOrCWMXMLMixedContentText;
	}

}
