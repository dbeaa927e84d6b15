/*
 * Maps one XMI element for an SQL index column onto Java fields through JAXB, so an unmarshaller
 * fills it from XML and a marshaller writes it back. Scalar properties are XML attributes, some
 * with whitespace normalized on the way in and out. References to other model objects are IDREF
 * attributes, which JAXB resolves against the xmi.id values of objects in the same document. The
 * same properties may also arrive as child elements, and these all land in one mixed list in
 * document order. The class keeps the attribute and child forms apart and does nothing to
 * reconcile them, so readers must check both.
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
 * Field access means JAXB reads and writes the fields directly and bypasses the accessors below.
 * The lazy list creation in the getters therefore matters only to Java callers. propOrder names
 * only the mixed list, so all child elements come from it. The root name carries the CWMRDB prefix
 * as part of the literal element name, and no namespace URI is given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexedFeatureIsAscendingOrCWMIndexedFeatureFeatureOrCWMIndexedFeatureIndex"})
@XmlRootElement(name = "CWMRDB:SQLIndexColumn")
public class CWMRDBSQLIndexColumn {

	// This is the document-wide XML ID through which other elements' IDREF attributes resolve to
	// this instance. The collapsing adapter first trims the value and squeezes inner whitespace,
	// so "  c1 " becomes "c1", and matching works on that cleaned value.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The normalizing adapter only turns tab, carriage return and line feed into spaces. Unlike
	// the collapsing adapter on xmi.id, it keeps leading, trailing and repeated spaces.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// This is a single IDREF, typed Object because after unmarshalling it holds the object whose
	// xmi.id equals the attribute text, not the text itself. On marshalling, that object's ID is
	// written back out.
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
	// A list-valued IDREF attribute holds space-separated IDs in the XML, so clientDependency="d1
	// d2" yields two resolved objects in that order. constraint, importer, namespace, feature and
	// index follow the same rule.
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
	// The value is kept as the collapsed string rather than parsed to a boolean. " true " is
	// stored as "true", and any other text passes through unchecked.
	@XmlAttribute(name = "isAscending")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isAscending;
	@XmlAttribute(name = "feature")
	@XmlIDREF
	protected List<Object> feature;
	@XmlAttribute(name = "index")
	@XmlIDREF
	protected List<Object> index;
	// Each child element is unmarshalled into the class mapped to its tag and appended here in
	// document order, so one list mixes eleven types. Callers must test each entry with
	// instanceof. On marshalling, the runtime class of each entry picks the tag that is written.
	@XmlElements({@XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:IndexedFeature.isAscending", type = CWMIndexedFeatureIsAscending.class), @XmlElement(name = "CWM:IndexedFeature.feature", type = CWMIndexedFeatureFeature.class), @XmlElement(name = "CWM:IndexedFeature.index", type = CWMIndexedFeatureIndex.class)})
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexedFeatureIsAscendingOrCWMIndexedFeatureFeatureOrCWMIndexedFeatureIndex;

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

	// The getter creates the list on first call and returns the field itself. With no setter,
	// callers add or remove entries through that list, and an absent attribute reads as an empty
	// list rather than null. The other list getters below behave the same way.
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

	public String getIsAscending() {
		return isAscending;
	}

	public void setIsAscending(String value) {
		this.isAscending = value;
	}

	public List<Object> getFeature() {
		if (feature == null) {
			feature = new ArrayList<>();
		}
		return this.feature;
	}

	public List<Object> getIndex() {
		if (index == null) {
			index = new ArrayList<>();
		}
		return this.index;
	}

	// The mixed child list is also created lazily, so for a document with no child elements this
	// returns an empty list. Edits made through the returned list are what a marshaller writes.
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexedFeatureIsAscendingOrCWMIndexedFeatureFeatureOrCWMIndexedFeatureIndex() {
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexedFeatureIsAscendingOrCWMIndexedFeatureFeatureOrCWMIndexedFeatureIndex == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexedFeatureIsAscendingOrCWMIndexedFeatureFeatureOrCWMIndexedFeatureIndex = new ArrayList<>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMIndexedFeatureIsAscendingOrCWMIndexedFeatureFeatureOrCWMIndexedFeatureIndex;
	}
}
