/*
 * Maps one CWMOLAP:CubeDeployment element of an XMI document to a Java object that JAXB fills when
 * unmarshalling and reads when marshalling. Access is by field, so the annotated fields carry the
 * binding and the getters and setters serve only program code. XMI identity and link data, plain
 * CWM properties and references by id are kept as XML attributes. Nested property elements all
 * land in one ordered mixed list. Id references resolve against objects carrying a matching xmi.id
 * in the same unmarshalled document.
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
 * JAXB reads and writes the fields directly; the single propOrder entry names the mixed child
 * list, so every mapped child element goes there in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeDeploymentCubeRegionOrCWMOLAPCubeDeploymentDeploymentGroupOrCWMOLAPCubeDeploymentContentMap" })
@XmlRootElement(name = "CWMOLAP:CubeDeployment")
public class CWMOLAPCubeDeployment {

	// Other elements point at this value through xmi.idref and the reference-list attributes; the
	// collapsing adapter trims it and squeezes inner whitespace, so "  a1  " is stored and matched
	// as "a1".
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The normalizing adapter turns tabs, carriage returns and line feeds into spaces but keeps
	// leading and trailing spaces, unlike the collapsing adapter used on the id.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// Unmarshalling replaces the id text with the object whose xmi.id matches it, hence the Object
	// type; marshalling writes that object's id back out.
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
	// Each reference-list attribute holds whitespace-separated ids, and each id is resolved to its
	// target object; for example clientDependency="a b" yields a list of two objects.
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
	// Kept as a String, so a value is stored after whitespace collapsing but is not checked or
	// parsed as a boolean.
	@XmlAttribute(name = "isAbstract")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isAbstract;
	@XmlAttribute(name = "cubeRegion")
	@XmlIDREF
	protected List<Object> cubeRegion;
	@XmlAttribute(name = "deploymentGroup")
	@XmlIDREF
	protected List<Object> deploymentGroup;
	// Each child element is stored as an instance of the class mapped to its element name. Readers
	// must test each item's type, because names of different kinds share this one list.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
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
			@XmlElement(name = "CWMOLAP:CubeDeployment.cubeRegion", type = CWMOLAPCubeDeploymentCubeRegion.class),
			@XmlElement(name = "CWMOLAP:CubeDeployment.deploymentGroup", type = CWMOLAPCubeDeploymentDeploymentGroup.class),
			@XmlElement(name = "CWMOLAP:CubeDeployment.contentMap", type = CWMOLAPCubeDeploymentContentMap.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeDeploymentCubeRegionOrCWMOLAPCubeDeploymentDeploymentGroupOrCWMOLAPCubeDeploymentContentMap;

	// These accessors neither copy nor validate; a null result means the attribute was absent or
	// was never set.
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

	// Creates the list on first call, so callers never get null. The returned list is the live
	// field and there is no setter, so ids are added by changing that list.
	public List<Object> getClientDependency() {
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	// Creates the list lazily and returns the live list, like the other reference-list getters.
	public List<Object> getConstraint() {
		if (constraint == null) {
			constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}

	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	// Returns the text exactly as stored; any check of its value is left to callers.
	public String getIsAbstract() {
		return isAbstract;
	}

	public void setIsAbstract(String value) {
		this.isAbstract = value;
	}

	// Holds objects resolved from the cubeRegion attribute's ids only. A nested
	// CWMOLAP:CubeDeployment.cubeRegion element goes to the mixed list instead.
	public List<Object> getCubeRegion() {
		if (cubeRegion == null) {
			cubeRegion = new ArrayList<Object>();
		}
		return this.cubeRegion;
	}

	// Like getCubeRegion, this sees only the attribute form of deploymentGroup, not the nested
	// element form.
	public List<Object> getDeploymentGroup() {
		if (deploymentGroup == null) {
			deploymentGroup = new ArrayList<Object>();
		}
		return this.deploymentGroup;
	}

	// Returns the live mixed list, created on first call. A property may appear here as a wrapper
	// object and also as an attribute list, so readers may need to check both places.
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeDeploymentCubeRegionOrCWMOLAPCubeDeploymentDeploymentGroupOrCWMOLAPCubeDeploymentContentMap() {
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeDeploymentCubeRegionOrCWMOLAPCubeDeploymentDeploymentGroupOrCWMOLAPCubeDeploymentContentMap == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeDeploymentCubeRegionOrCWMOLAPCubeDeploymentDeploymentGroupOrCWMOLAPCubeDeploymentContentMap = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPCubeDeploymentCubeRegionOrCWMOLAPCubeDeploymentDeploymentGroupOrCWMOLAPCubeDeploymentContentMap;
	}

}
