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
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="{org.omg.xmi.schema}XMI.extension"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.name"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.importer"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:Parameter.defaultValue"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:Parameter.kind"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:Parameter.behavioralFeature"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:Parameter.event"/>
 *         &lt;element ref="{org.omg.xmi.schema}CWM:Parameter.type"/>
 *       &lt;/choice>
 *       &lt;attribute ref="{org.omg.xmi.schema}xmi.id"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xmi.label"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xmi.uuid"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}href"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}name"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}visibility"/>
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="kind" />
 *       &lt;attribute name="behavioralFeature" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="event" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute ref="{org.omg.xmi.schema}xml:link"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xlink:inline"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xlink:actuate"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xlink:content-role"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xlink:title"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xlink:show"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xlink:behavior"/>
 *       &lt;attribute ref="{org.omg.xmi.schema}xmi.idref"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType" })
@XmlRootElement(name = "CWM:Parameter")
public class CWMParameter {
	
	// Marked as the document ID, so each xmi.id must be unique within one document, and every
	// IDREF field here and in other classes resolves against it. The collapse adapter trims and
	// squeezes whitespace on unmarshal, so " p1 " is stored and matched as "p1".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The normalize adapter only turns tabs, carriage returns and line feeds into spaces on
	// unmarshal. Unlike xmi.id, leading and trailing spaces are kept.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// Holds the resolved object whose xmi.id matches, not the ID text. It is declared as Object so
	// the target may be of any class with an @XmlID property.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// Collapsed like xmi.id, so " true " reads back as "true". The title, content-role and
	// behavior attributes are only normalized and keep their outer spaces.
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
	// This holds the name attribute only. A name given as a CWM:ModelElement.name child goes into
	// the mixed element list and is never copied here, so readers may need to check both.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// A list-valued IDREF attribute holds whitespace-separated IDs. For example,
	// clientDependency="d1 d2" unmarshals to two entries in the order written, each being the
	// object that carries that xmi.id.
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
	// Collapsed, so surrounding spaces are dropped on unmarshal and " in " compares equal to "in".
	// The kind attribute of CWMPackageUsage is only normalized and keeps them.
	@XmlAttribute(name = "kind")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String kind;
	// Like the other IDREF lists, this holds whitespace-separated IDs resolved to objects, so
	// behavioralFeature="f1" gives one entry. The list type allows several.
	@XmlAttribute(name = "behavioralFeature")
	@XmlIDREF
	protected List<Object> behavioralFeature;
	@XmlAttribute(name = "event")
	@XmlIDREF
	protected List<Object> event;
	@XmlAttribute(name = "type")
	@XmlIDREF
	protected List<Object> type;
	// All thirteen child element kinds share this one list so that interleaved children keep their
	// document order. A repeated child, such as two CWM:Parameter.type elements, gives two
	// entries. On marshal, the runtime class of each entry selects its element name, so only the
	// listed classes belong in it.
	@XmlElements( { @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Parameter.defaultValue", type = CWMParameterDefaultValue.class),
			@XmlElement(name = "CWM:Parameter.kind", type = CWMParameterKind.class), @XmlElement(name = "CWM:Parameter.behavioralFeature", type = CWMParameterBehavioralFeature.class), @XmlElement(name = "CWM:Parameter.event", type = CWMParameterEvent.class),
			@XmlElement(name = "CWM:Parameter.type", type = CWMParameterType.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType;
	
	/**
	 * A unique identifier for this element.
	 */
	public String getXmiId() {
		// Returns the collapsed value after unmarshalling. A value set through setXmiId is written
		// exactly as given, because the adapter only rewrites text on the way in.
		return this.xmiId;
	}
	
	/**
	 * A unique identifier for this element.
	 */
	public void setXmiId(String value) {
		// References to this object are written from this field at marshal time, so changing it
		// changes the text of every IDREF that points here.
		this.xmiId = value;
	}
	
	/**
	 * A user-friendly 'display name' for the element.
	 */
	public String getXmiLabel() {
		return this.xmiLabel;
	}
	
	/**
	 * A user-friendly 'display name' for the element.
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}
	
	/**
	 * A Universally Unique Id for the element.
	 */
	public String getXmiUuid() {
		return this.xmiUuid;
	}
	
	/**
	 * A Universally Unique Id for the element.
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}
	
	/**
	 * A fragment reference into another document.
	 */
	public String getHref() {
		return this.href;
	}
	
	/**
	 * A fragment reference into another document.
	 */
	public void setHref(String value) {
		this.href = value;
	}
	
	/**
	 * The value of the 'xmi.id' system attribute of a different element in a document.
	 */
	public Object getXmiIdref() {
		return this.xmiIdref;
	}
	
	/**
	 * The value of the 'xmi.id' system attribute of a different element in a document.
	 */
	public void setXmiIdref(Object value) {
		// Pass the target object itself, not its ID. Its @XmlID value is what gets written, so a
		// target without one cannot be referenced.
		this.xmiIdref = value;
	}
	
	/**
	 * Upper bound on the number of documents that a link may point to.
	 */
	public String getXmlLink() {
		return this.xmlLink;
	}
	
	/**
	 * Upper bound on the number of documents that a link may point to.
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}
	
	/**
	 * Whether the remote resource should be included into the document in place of the link.
	 */
	public String getXlinkInline() {
		return this.xlinkInline;
	}
	
	/**
	 * Whether the remote resource should be included into the document in place of the link.
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}
	
	/**
	 * When the remote resource should be loaded and processed, never implying display or substitution into the document.
	 */
	public String getXlinkActuate() {
		return this.xlinkActuate;
	}
	
	/**
	 * When the remote resource should be loaded and processed, never implying display or substitution into the document.
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}
	
	/**
	 * An optional value to make any significance of the to-resource explicit.
	 */
	public String getXlinkContentRole() {
		return this.xlinkContentRole;
	}
	
	/**
	 * An optional value to make any significance of the to-resource explicit.
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}
	
	/**
	 * A string characterizing the to-resource.
	 */
	public String getXlinkTitle() {
		return this.xlinkTitle;
	}
	
	/**
	 * A string characterizing the to-resource.
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}
	
	/**
	 * When the remote resource should be displayed into the document upon traversal.
	 */
	public String getXlinkShow() {
		return this.xlinkShow;
	}
	
	/**
	 * When the remote resource should be displayed into the document upon traversal.
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}
	
	/**
	 * A user defined hint of the link traversal behavior.
	 */
	public String getXlinkBehavior() {
		return this.xlinkBehavior;
	}
	
	/**
	 * A user defined hint of the link traversal behavior.
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}
	
	/**
	 * A string name of the element.
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * A string name of the element.
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * An enumeration indicating what kind of access is permitted to the element.
	 */
	public String getVisibility() {
		return this.visibility;
	}
	
	/**
	 * An enumeration indicating what kind of access is permitted to the element.
	 */
	public void setVisibility(String value) {
		this.visibility = value;
	}
	
	/**
	 * A dependency that has this model element as a client.
	 */
	public List<Object> getClientDependency() {
		// Lazily created so that callers never get null and can add to the live list, since there
		// is no setter. The field stays null until this runs or the attribute is unmarshalled.
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}
	
	/**
	 * A constraint that applies to this model element.
	 */
	public List<Object> getConstraint() {
		// Same lazy creation as getClientDependency. Entries are resolved objects, not ID strings.
		if (constraint == null) {
			constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}
	
	/**
	 * Binds the model element into the model.
	 */
	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}
	
	/**
	 * Presents the containing namespace in which the element is uniquely named.
	 */
	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}
	
	/**
	 * 
	 *                 An enumeration indicating the kind of parameter.
	 *                 
	 */
	public String getKind() {
		// Returns the text as stored. Any string is accepted here, since the field is a plain
		// String.
		return this.kind;
	}
	
	/**
	 * 
	 *                 An enumeration indicating the kind of parameter.
	 *                 
	 */
	public void setKind(String value) {
		this.kind = value;
	}
	
	/**
	 * The behavioral feature to which this parameter belongs.
	 */
	public List<Object> getBehavioralFeature() {
		if (behavioralFeature == null) {
			behavioralFeature = new ArrayList<Object>();
		}
		return this.behavioralFeature;
	}
	
	/**
	 * The event to which this parameter belongs.
	 */
	public List<Object> getEvent() {
		if (event == null) {
			event = new ArrayList<Object>();
		}
		return this.event;
	}
	
	/**
	 * The type of this parameter.
	 */
	public List<Object> getType() {
		// Entries are the resolved type objects, not ID strings. The list is created on first
		// read, like the other reference lists.
		if (type == null) {
			type = new ArrayList<Object>();
		}
		return this.type;
	}
	
	/**
	 * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType().add(newItem);
	 * </pre>
	 * 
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
	 * {@link CWMParameterDefaultValue }
	 * {@link CWMParameterKind }
	 * {@link CWMParameterBehavioralFeature }
	 * {@link CWMParameterEvent }
	 * {@link CWMParameterType }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType() {
		// Null until first read or until a child element is unmarshalled. From then on the same
		// list instance is kept for this object.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType;
	}
	
}
