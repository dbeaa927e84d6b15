/*
 * Maps one XMI element for an SQL parameter onto Java fields through JAXB, using the same layout
 * as the other CWM model classes. Scalar values are attributes, IDREF attributes resolve to the
 * objects that carry matching xmi.id values, and child elements go into a mixed list in document
 * order. Beyond the common model-element properties, it carries a parameter kind and references to
 * a behavioral feature, an event and a type. The attribute and child-element forms of one property
 * are kept apart, and no code here merges them.
 */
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
 * With field access, JAXB ignores the accessors. propOrder names only the mixed list, so child
 * elements are written from it in list order. The root name includes the CWMRDB prefix literally,
 * with no namespace URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType"})
@XmlRootElement(name = "CWMRDB:SQLParameter")
public class CWMRDBSQLParameter {

	// This is the XML ID through which IDREF attributes elsewhere in the document point at this
	// parameter. The collapsing adapter trims the value and reduces inner whitespace runs to one
	// space before it is stored and matched.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The value is normalized rather than collapsed: tabs and line breaks become spaces, but
	// surrounding and repeated spaces stay. A value that ends in a line feed therefore keeps a
	// trailing space.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// On unmarshal this is resolved to the object whose xmi.id matches the attribute text, which
	// is why it is typed Object. The class of that object depends on the document.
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
	// The XML holds a space-separated list of IDs, so clientDependency="k1 k2" unmarshals into two
	// resolved objects in that order. constraint, importer and namespace follow the same rule.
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
	// The kind is stored as collapsed text and is not checked against any fixed set of kinds, so
	// an unexpected value is kept as written.
	@XmlAttribute(name = "kind")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String kind;
	// Like the other list IDREF attributes, behavioralFeature, event and type hold resolved
	// objects rather than ID strings. All three are lists even when the XML names a single ID.
	@XmlAttribute(name = "behavioralFeature")
	@XmlIDREF
	protected List<Object> behavioralFeature;
	@XmlAttribute(name = "event")
	@XmlIDREF
	protected List<Object> event;
	@XmlAttribute(name = "type")
	@XmlIDREF
	protected List<Object> type;
	// Thirteen child element types share this list in document order. A parameter's kind may
	// therefore come either from the kind attribute or from a Parameter.kind child, and callers
	// must test each entry with instanceof.
	@XmlElements({@XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Parameter.defaultValue", type = CWMParameterDefaultValue.class), @XmlElement(name = "CWM:Parameter.kind", type = CWMParameterKind.class), @XmlElement(name = "CWM:Parameter.behavioralFeature", type = CWMParameterBehavioralFeature.class), @XmlElement(name = "CWM:Parameter.event", type = CWMParameterEvent.class), @XmlElement(name = "CWM:Parameter.type", type = CWMParameterType.class)})
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType;

	public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String value) {
		this.xmiId = value;
	}

	public String getXmiLabel() {
		return xmiLabel;
	}

	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	public String getXmiUuid() {
		return xmiUuid;
	}

	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		this.href = value;
	}

	public Object getXmiIdref() {
		return xmiIdref;
	}

	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}

	public String getXmlLink() {
		return xmlLink;
	}

	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	public String getXlinkInline() {
		return xlinkInline;
	}

	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	public String getXlinkActuate() {
		return xlinkActuate;
	}

	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	public String getXlinkTitle() {
		return xlinkTitle;
	}

	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	public String getXlinkShow() {
		return xlinkShow;
	}

	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String value) {
		this.visibility = value;
	}

	// The getter creates the list on first use and returns the field itself, so callers add
	// references to it directly. An absent attribute reads as an empty list, not null.
	public List<Object> getClientDependency() {
		if (clientDependency == null) {
			clientDependency = new ArrayList<>();
		}
		return this.clientDependency;
	}

	public List<Object> getConstraint() {
		if (constraint == null) {
			constraint = new ArrayList<>();
		}
		return this.constraint;
	}

	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<>();
		}
		return this.importer;
	}

	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<>();
		}
		return this.namespace;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String value) {
		this.kind = value;
	}

	// This uses the same lazy creation as the other list getters. The list may hold more than one
	// resolved feature, since the attribute text can carry several IDs.
	public List<Object> getBehavioralFeature() {
		if (behavioralFeature == null) {
			behavioralFeature = new ArrayList<>();
		}
		return this.behavioralFeature;
	}

	public List<Object> getEvent() {
		if (event == null) {
			event = new ArrayList<>();
		}
		return this.event;
	}

	// Returns resolved type references, not a Java type or class name, and creates the list lazily
	// like the others.
	public List<Object> getType() {
		if (type == null) {
			type = new ArrayList<>();
		}
		return this.type;
	}

	// The mixed child list is created lazily, so it is empty after unmarshalling an element with
	// no children. Edits made through the returned list are what a marshaller writes.
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType() {
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType = new ArrayList<>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMParameterDefaultValueOrCWMParameterKindOrCWMParameterBehavioralFeatureOrCWMParameterEventOrCWMParameterType;
	}
}
