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
 * <p>The following schema fragment specifies the expected content contained within this class.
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
 *         &lt;element ref="{}CWM:Namespace.ownedElement"/>
 *         &lt;element ref="{}CWM:Package.importedElement"/>
 *         &lt;element ref="{}CWMREC:RecordFile.isSelfDescribing"/>
 *         &lt;element ref="{}CWMREC:RecordFile.recordDelimiter"/>
 *         &lt;element ref="{}CWMREC:RecordFile.skipRecords"/>
 *         &lt;element ref="{}CWMREC:RecordFile.record"/>
 *       &lt;/choice>
 *       &lt;attribute name="xmi.id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="xmi.label" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xmi.uuid" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xmi.idref" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="xml:link" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xlink:inline" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="xlink:actuate" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="xlink:content-role" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xlink:title" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="xlink:show" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="xlink:behavior" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="visibility" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="importedElement" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="isSelfDescribing" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="recordDelimiter" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="skipRecords" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="record" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRECRecordFileIsSelfDescribingOrCWMRECRecordFileRecordDelimiterOrCWMRECRecordFileSkipRecordsOrCWMRECRecordFileRecord" })
@XmlRootElement(name = "CWMREC:RecordFile")
public class CWMRECRecordFile {

	// The XMI identity of this record file. The collapsed-string adapter trims the value and
	// squeezes each run of inner whitespace to one space before storing it, so " rf  1 " becomes
	// "rf 1". IDREF attributes elsewhere in the same document resolve against this collapsed
	// value, so it must be unique within the document.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// This is normalized, not collapsed: tabs, carriage returns and line feeds become spaces, but
	// nothing is trimmed, so "  a\tb " is kept as "  a b ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// Because this is bound as an IDREF, unmarshalling stores the object whose @XmlID value
	// matches, not the ID string. On marshal, the object set here must carry an @XmlID property,
	// since that ID is what gets written.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	// The prefix is part of the literal attribute name and no namespace is set, as with every
	// element and attribute name in this class. Matching depends on that exact spelling.
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// Token-typed attributes use the collapsed adapter, so surrounding whitespace never reaches
	// callers.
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
	// name and visibility here are the attribute forms. The same data may arrive instead as
	// CWM:ModelElement.name or CWM:ModelElement.visibility children in the mixed element list.
	// This class keeps both forms and never reconciles them, so a reader has to check both.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// This is an IDREF list. The attribute holds whitespace-separated IDs, and each one resolves
	// to the object carrying that ID. There is no setter; callers fill the list returned by the
	// getter.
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
	@XmlAttribute(name = "importedElement")
	@XmlIDREF
	protected List<Object> importedElement;
	// This flag is kept as a token string, not a boolean, and callers parse it. It may also arrive
	// as a CWMREC:RecordFile.isSelfDescribing child element, which is stored separately in the
	// mixed list.
	@XmlAttribute(name = "isSelfDescribing")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isSelfDescribing;
	// Only tabs and line breaks are turned into spaces. A delimiter made of those characters
	// therefore cannot survive in this attribute form.
	@XmlAttribute(name = "recordDelimiter")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String recordDelimiter;
	// This is a normalizedString, not a number. Surrounding spaces survive, so " 2 " stays " 2 ",
	// and callers must trim it before parsing a count.
	@XmlAttribute(name = "skipRecords")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String skipRecords;
	// These are IDREFs to record definitions given as an attribute. The CWMREC:RecordFile.record
	// child element carries the definitions inline instead.
	@XmlAttribute(name = "record")
	@XmlIDREF
	protected List<Object> record;
	// The XMI choice group allows any number of these children in any order, and they are stored
	// in document order. JAXB picks the element name from the Java type of each entry, so only the
	// listed classes can be written. The field name must stay identical to the single propOrder
	// entry on the class.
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
			@XmlElement(name = "CWMREC:RecordFile.isSelfDescribing", type = CWMRECRecordFileIsSelfDescribing.class),
			@XmlElement(name = "CWMREC:RecordFile.recordDelimiter", type = CWMRECRecordFileRecordDelimiter.class),
			@XmlElement(name = "CWMREC:RecordFile.skipRecords", type = CWMRECRecordFileSkipRecords.class),
			@XmlElement(name = "CWMREC:RecordFile.record", type = CWMRECRecordFileRecord.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRECRecordFileIsSelfDescribingOrCWMRECRecordFileRecordDelimiterOrCWMRECRecordFileSkipRecordsOrCWMRECRecordFileRecord;

	/**
	 * Gets the value of the xmiId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiId() {
		return xmiId;
	}

	/**
	 * Sets the value of the xmiId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiId(String value) {
		this.xmiId = value;
	}

	/**
	 * Gets the value of the xmiLabel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}

	/**
	 * Sets the value of the xmiLabel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	/**
	 * Gets the value of the xmiUuid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}

	/**
	 * Sets the value of the xmiUuid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	/**
	 * Gets the value of the href property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHref(String value) {
		this.href = value;
	}

	/**
	 * Gets the value of the xmiIdref property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public Object getXmiIdref() {
		return xmiIdref;
	}

	/**
	 * Sets the value of the xmiIdref property.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 * 
	 */
	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}

	/**
	 * Gets the value of the xmlLink property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmlLink() {
		return xmlLink;
	}

	/**
	 * Sets the value of the xmlLink property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	/**
	 * Gets the value of the xlinkInline property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}

	/**
	 * Sets the value of the xlinkInline property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	/**
	 * Gets the value of the xlinkActuate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}

	/**
	 * Sets the value of the xlinkActuate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	/**
	 * Gets the value of the xlinkContentRole property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	/**
	 * Sets the value of the xlinkContentRole property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	/**
	 * Gets the value of the xlinkTitle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}

	/**
	 * Sets the value of the xlinkTitle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	/**
	 * Gets the value of the xlinkShow property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}

	/**
	 * Sets the value of the xlinkShow property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	/**
	 * Gets the value of the xlinkBehavior property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	/**
	 * Sets the value of the xlinkBehavior property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the visibility property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVisibility() {
		return visibility;
	}

	/**
	 * Sets the value of the visibility property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVisibility(String value) {
		this.visibility = value;
	}

	/**
	 * Gets the value of the clientDependency property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public List<Object> getClientDependency() {
		// The list is created on first access, so this getter never returns null. Calling it on an
		// instance read without the attribute leaves an empty list where null was.
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	/**
	 * Gets the value of the constraint property.
	 * 
	 * @return possible object is {@link Object }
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
	 * @return possible object is {@link Object }
	 * 
	 */
	public List<Object> getImporter() {
		// Lazily created like the other IDREF lists; the returned list is live.
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	/**
	 * Gets the value of the namespace property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public List<Object> getNamespace() {
		// Lazily created; entries must be objects carrying an @XmlID so they can be written back
		// as IDs.
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the importedElement property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public List<Object> getImportedElement() {
		// Lazily created; the returned list is the stored list itself, not a copy.
		if (importedElement == null) {
			importedElement = new ArrayList<Object>();
		}
		return this.importedElement;
	}

	/**
	 * Gets the value of the isSelfDescribing property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsSelfDescribing() {
		// This is null when the attribute was absent. The value may then be in a
		// CWMREC:RecordFile.isSelfDescribing entry of the mixed list.
		return isSelfDescribing;
	}

	/**
	 * Sets the value of the isSelfDescribing property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIsSelfDescribing(String value) {
		this.isSelfDescribing = value;
	}

	/**
	 * Gets the value of the recordDelimiter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRecordDelimiter() {
		// The value is returned as stored after normalization, with any leading or trailing spaces
		// kept.
		return recordDelimiter;
	}

	/**
	 * Sets the value of the recordDelimiter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRecordDelimiter(String value) {
		this.recordDelimiter = value;
	}

	/**
	 * Gets the value of the skipRecords property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSkipRecords() {
		// The value is returned untrimmed, so " 5" comes back with its space.
		return skipRecords;
	}

	/**
	 * Sets the value of the skipRecords property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSkipRecords(String value) {
		this.skipRecords = value;
	}

	/**
	 * Gets the value of the record property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public List<Object> getRecord() {
		// Lazily created. These are resolved objects, not ID strings, so adding a plain String
		// would not write a valid reference.
		if (record == null) {
			record = new ArrayList<Object>();
		}
		return this.record;
	}

	/**
	 * Gets the value of the mixed child element list.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is no
	 * <CODE>set</CODE> method for this list.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XMIExtension } {@link CWMModelElementName }
	 * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency
	 * } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
	 * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
	 * {@link CWMNamespaceOwnedElement } {@link CWMPackageImportedElement }
	 * {@link CWMRECRecordFileIsSelfDescribing }
	 * {@link CWMRECRecordFileRecordDelimiter }
	 * {@link CWMRECRecordFileSkipRecords } {@link CWMRECRecordFileRecord }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRECRecordFileIsSelfDescribingOrCWMRECRecordFileRecordDelimiterOrCWMRECRecordFileSkipRecordsOrCWMRECRecordFileRecord() {
		// The list is lazily created and live, so adds and removes change what is marshalled.
		// Entries keep document order, which matters when both the attribute and element forms of
		// a property are present.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRECRecordFileIsSelfDescribingOrCWMRECRecordFileRecordDelimiterOrCWMRECRecordFileSkipRecordsOrCWMRECRecordFileRecord == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRECRecordFileIsSelfDescribingOrCWMRECRecordFileRecordDelimiterOrCWMRECRecordFileSkipRecordsOrCWMRECRecordFileRecord = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRECRecordFileIsSelfDescribingOrCWMRECRecordFileRecordDelimiterOrCWMRECRecordFileSkipRecordsOrCWMRECRecordFileRecord;
	}

}
