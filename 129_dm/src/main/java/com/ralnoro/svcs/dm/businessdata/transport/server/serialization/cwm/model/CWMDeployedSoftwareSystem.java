/*
 * Maps one CWM:DeployedSoftwareSystem XML element to and from Java objects through JAXB, which
 * reads and writes the annotated fields directly rather than through the accessors. The XMI
 * identity and XLink attributes, the element's own name, visibility and fixLevel attributes, and
 * several IDREF attributes that point at other elements by their xmi.id each become fields. Nested
 * child elements of twelve kinds land in one ordered mixed list. The xmi.id field is the key that
 * IDREF attributes elsewhere in the same document resolve against. List properties have no
 * setters: callers fill the list returned by each getter, which creates it on first use.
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
 * propOrder names only the mixed child list because every other field is an attribute, and
 * attributes carry no order; the empty type name binds the class as an anonymous type of its root
 * element.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedSoftwareSystemFixLevelOrCWMDeployedSoftwareSystemSoftwareSystem"
})
@XmlRootElement(name = "CWM:DeployedSoftwareSystem")
public class CWMDeployedSoftwareSystem {

	// Marked as the ID, so during unmarshalling any xmi.idref or IDREF-list attribute whose text
	// equals this value is resolved to this object; the collapsing adapter trims the ends and
	// folds inner whitespace runs, so " ds1 " is stored as "ds1".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The normalizing adapter turns each tab, carriage return and line feed into a space but keeps
	// leading, trailing and repeated spaces, so a label that spans two lines comes back as one
	// line of the same length.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String href;
	// Typed Object because an IDREF can point at any class carrying an @XmlID; after unmarshalling
	// it holds the referenced instance itself, not the id text, and on marshalling that instance's
	// xmi.id is written back.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xmlLink;
	// Token-like XLink values such as this one, actuate and show use the collapsing adapter, while
	// free-text ones such as title, content-role and behavior use the normalizing one.
	@XmlAttribute(name = "xlink:inline")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String xlinkInline;
	@XmlAttribute(name = "xlink:actuate")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String xlinkActuate;
	@XmlAttribute(name = "xlink:content-role")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xlinkContentRole;
	@XmlAttribute(name = "xlink:title")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xlinkTitle;
	@XmlAttribute(name = "xlink:show")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String xlinkShow;
	@XmlAttribute(name = "xlink:behavior")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xlinkBehavior;
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String visibility;
	// An IDREF attribute bound to a list is read as one space-separated value, so
	// clientDependency="a b" yields two entries, each resolved to the object whose xmi.id matches.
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
	// fixLevel can arrive both as this attribute and as a CWM:DeployedSoftwareSystem.fixLevel
	// child in the mixed list; the two are bound separately and nothing in this class merges them.
	@XmlAttribute(name = "fixLevel")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String fixLevel;
	// Like fixLevel, the software systems can be named here by id or nested as
	// CWM:DeployedSoftwareSystem.softwareSystem children in the mixed list, and the two sources
	// stay in separate fields.
	@XmlAttribute(name = "softwareSystem")
	@XmlIDREF
	protected List<Object> softwareSystem;
	// Each child element's name picks the class it is unmarshalled into, and the single list keeps
	// document order across all kinds; when marshalling, the class of each entry selects which
	// element name is written.
	@XmlElements(value = {
			@XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
			@XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class),
			@XmlElement(name = "CWM:DeployedSoftwareSystem.fixLevel", type = CWMDeployedSoftwareSystemFixLevel.class),
			@XmlElement(name = "CWM:DeployedSoftwareSystem.softwareSystem", type = CWMDeployedSoftwareSystemSoftwareSystem.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedSoftwareSystemFixLevelOrCWMDeployedSoftwareSystemSoftwareSystem;

	public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String value) {
		xmiId = value;
	}

	public String getXmiLabel() {
		return xmiLabel;
	}

	public void setXmiLabel(String value) {
		xmiLabel = value;
	}

	public String getXmiUuid() {
		return xmiUuid;
	}

	public void setXmiUuid(String value) {
		xmiUuid = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		href = value;
	}

	// Returns the resolved target object rather than an id string, so callers cast it to the class
	// of whatever element owns that id.
	public Object getXmiIdref() {
		return xmiIdref;
	}

	public void setXmiIdref(Object value) {
		xmiIdref = value;
	}

	public String getXmlLink() {
		return xmlLink;
	}

	public void setXmlLink(String value) {
		xmlLink = value;
	}

	public String getXlinkInline() {
		return xlinkInline;
	}

	public void setXlinkInline(String value) {
		xlinkInline = value;
	}

	public String getXlinkActuate() {
		return xlinkActuate;
	}

	public void setXlinkActuate(String value) {
		xlinkActuate = value;
	}

	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	public void setXlinkContentRole(String value) {
		xlinkContentRole = value;
	}

	public String getXlinkTitle() {
		return xlinkTitle;
	}

	public void setXlinkTitle(String value) {
		xlinkTitle = value;
	}

	public String getXlinkShow() {
		return xlinkShow;
	}

	public void setXlinkShow(String value) {
		xlinkShow = value;
	}

	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	public void setXlinkBehavior(String value) {
		xlinkBehavior = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String value) {
		visibility = value;
	}

	// Returns the live list, creating an empty one on the first call so it is never null; entries
	// added through the returned reference are what get marshalled, which is why no setter exists.
	public List<Object> getClientDependency() {
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return clientDependency;
	}

	public List<Object> getConstraint() {
		if (constraint == null) {
			constraint = new ArrayList<Object>();
		}
		return constraint;
	}

	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return importer;
	}

	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return namespace;
	}

	public List<Object> getImportedElement() {
		if (importedElement == null) {
			importedElement = new ArrayList<Object>();
		}
		return importedElement;
	}

	public String getFixLevel() {
		return fixLevel;
	}

	public void setFixLevel(String value) {
		fixLevel = value;
	}

	// Same lazy creation as the other list getters: an element with no softwareSystem attribute
	// gives an empty list, not null.
	public List<Object> getSoftwareSystem() {
		if (softwareSystem == null) {
			softwareSystem = new ArrayList<Object>();
		}
		return softwareSystem;
	}

	// Callers tell the children apart by testing each entry against the twelve classes listed on
	// the field; a document with no child elements leaves this list empty rather than null.
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedSoftwareSystemFixLevelOrCWMDeployedSoftwareSystemSoftwareSystem() {
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedSoftwareSystemFixLevelOrCWMDeployedSoftwareSystemSoftwareSystem == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedSoftwareSystemFixLevelOrCWMDeployedSoftwareSystemSoftwareSystem = new ArrayList<Object>();
		}
		return xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedSoftwareSystemFixLevelOrCWMDeployedSoftwareSystemSoftwareSystem;
	}

}
