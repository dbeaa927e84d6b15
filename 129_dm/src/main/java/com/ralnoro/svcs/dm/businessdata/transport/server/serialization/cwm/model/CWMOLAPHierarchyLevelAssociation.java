/*
 * Maps one XMI element for an OLAP hierarchy-level association to and from Java through JAXB field
 * access, so the runtime reads and writes the fields directly and the accessors are only for
 * application code. XMI identity and XLink linking attributes, plus CWM attributes such as name,
 * visibility and isAbstract, are kept as plain strings. Attributes marked as references hold
 * resolved objects rather than ID text. All child elements go into one heterogeneous list whose
 * order follows the document, so a parsed association can be written back with its children in the
 * same interleaving.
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
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment"
})
@XmlRootElement(name = "CWMOLAP:HierarchyLevelAssociation")
public class CWMOLAPHierarchyLevelAssociation {

    // @XmlID makes this value the key that IDREF fields elsewhere in the same document resolve
    // against, so it should be unique per document; the collapsed-string adapter trims the value
    // and squeezes inner whitespace runs to single spaces before it is used as a key.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalized-string adapter turns tabs and line breaks into spaces but keeps leading,
    // trailing and repeated spaces, unlike the collapsed fields.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Held as Object because JAXB resolves the ID text on unmarshal to whichever bound object
    // carries the matching @XmlID, and on marshal writes that object's ID back out; the referenced
    // class must therefore expose an @XmlID property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The inline, actuate and show values are collapsed, while role, title and behavior are only
    // normalized, so inner spacing survives in the latter three.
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
	// This is the attribute form of the name; the list below can also carry a
	// CWM:ModelElement.name child element, and nothing in this class keeps the two in step.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// An IDREF list attribute is written as whitespace-separated IDs; for example "a1 b2"
	// unmarshals into two entries, each the object whose xmi.id is a1 or b2.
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
	// Kept as a collapsed string rather than a boolean, so any text is accepted and returned
	// unchanged.
	@XmlAttribute(name = "isAbstract")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String isAbstract;
	// Like the other reference lists, entries are resolved objects, so the IDs written out come
	// from those objects' current @XmlID values at marshal time.
	@XmlAttribute(name = "levelBasedHierarchy")
	@XmlIDREF
	protected List<Object> levelBasedHierarchy;
	@XmlAttribute(name = "currentLevel")
	@XmlIDREF
	protected List<Object> currentLevel;

	
    // On unmarshal the child element's name picks which of the fourteen classes is created; on
    // marshal each entry's runtime class picks the element name, so the list should hold only
    // instances of these classes.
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
        @XmlElement(name = "CWMOLAP:HierarchyLevelAssociation.levelBasedHierarchy", type = CWMOLAPHierarchyLevelAssociationLevelBasedHierarchy.class),
        @XmlElement(name = "CWMOLAP:HierarchyLevelAssociation.currentLevel", type = CWMOLAPHierarchyLevelAssociationCurrentLevel.class),
        @XmlElement(name = "CWMOLAP:HierarchyLevelAssociation.dimensionDeployment", type = CWMOLAPHierarchyLevelAssociationDimensionDeployment.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment;

    
    public String getXmiId() {
		return xmiId;
	}
	
	// References elsewhere hold this object, not its ID text, so changing the ID here changes what
	// those references marshal as.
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
	
	// After unmarshalling this is the referenced object itself, so callers usually need a cast to
	// the expected model class.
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

	// Created lazily on first call and returned live with no setter, so callers add or remove
	// references through the returned list; the field stays null until this runs or JAXB fills it.
	public List<Object> getClientDependency() {
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	
	// Same lazy, live-list pattern as clientDependency, holding resolved constraint objects.
	public List<Object> getConstraint() {
		if (constraint == null) {
			constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}

	
	// Returns the live importer reference list, creating an empty one on first access.
	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	
	// Returns the live namespace reference list, creating an empty one on first access; entries
	// are resolved objects, not ID strings.
	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	
	// Returns the raw text, so a caller must parse it, for example "true" or "false", itself.
	public String getIsAbstract() {
		return isAbstract;
	}
	
	public void setIsAbstract(String value) {
		this.isAbstract = value;
	}

	// Lazily created live list; these are attribute references, separate from any
	// levelBasedHierarchy child elements stored in the mixed list.
	public List<Object> getLevelBasedHierarchy() {
		if (levelBasedHierarchy == null) {
			levelBasedHierarchy = new ArrayList<Object>();
		}
		return this.levelBasedHierarchy;
	}

	
	// Lazily created live list; these are attribute references, separate from any currentLevel
	// child elements stored in the mixed list.
	public List<Object> getCurrentLevel() {
		if (currentLevel == null) {
			currentLevel = new ArrayList<Object>();
		}
		return this.currentLevel;
	}

	
    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement } {@link CWMClassifierIsAbstract } {@link CWMClassifierFeature } {@link CWMOLAPHierarchyLevelAssociationLevelBasedHierarchy } {@link CWMOLAPHierarchyLevelAssociationCurrentLevel } {@link CWMOLAPHierarchyLevelAssociationDimensionDeployment }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment() {
        // Created on first access, so an association with no children keeps a null field until a
        // caller or JAXB touches it; the returned list is live, and adding an entry here adds a
        // child element on the next marshal.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMOLAPHierarchyLevelAssociationLevelBasedHierarchyOrCWMOLAPHierarchyLevelAssociationCurrentLevelOrCWMOLAPHierarchyLevelAssociationDimensionDeployment;
    }
    

}
