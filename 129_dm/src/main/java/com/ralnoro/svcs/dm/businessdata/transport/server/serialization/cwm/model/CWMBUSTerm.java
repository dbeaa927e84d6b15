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
 * Maps a CWMBUS:Term element. JAXB binds the fields directly, not the accessors, so the lazy list
 * creation in the getters does not run during unmarshalling. propOrder names only the
 * child-element field, because attributes are never ordered. Renaming that field without also
 * updating propOrder makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm" })
@XmlRootElement(name = "CWMBUS:Term")
public class CWMBUSTerm {

	// xmi.id is collapsed before it becomes this object's ID: leading and trailing whitespace is
	// dropped and inner runs shrink to one space, so "  t1  " registers as "t1". IDs must be
	// unique across the document or IDREF properties resolve to the wrong object.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// Normalized, not collapsed. Tab, CR and LF become spaces, but leading, trailing and repeated
	// spaces stay, so "a\tb " reads back as "a b ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// On unmarshal this resolves by ID to whatever object carries that xmi.id. When marshalling,
	// the referenced object must itself have an @XmlID property, since only its ID is written
	// here.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	// The prefix is part of the attribute name string, so the attribute matches only under exactly
	// this spelling.
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// Token-like xlink values are collapsed and free-text ones are normalized. Swapping an adapter
	// changes which whitespace survives a round trip.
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
	// Attribute form of the same property as the CWM:ModelElement.name child. The two are kept in
	// separate fields and nothing here reconciles them, so a reader has to check both. The same
	// split applies to visibility, the reference lists, definition, example and usage.
	@XmlAttribute(name = "name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(name = "visibility")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String visibility;
	// An IDREF list attribute holds whitespace-separated IDs: clientDependency="d1 d2" yields two
	// resolved objects in that order. Every object added must carry an @XmlID property, or its
	// reference cannot be written.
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
	// Normalized, so line breaks in a multi-line definition are flattened to spaces on read.
	@XmlAttribute(name = "definition")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String definition;
	@XmlAttribute(name = "example")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String example;
	@XmlAttribute(name = "usage")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String usage;
	@XmlAttribute(name = "modelElement")
	@XmlIDREF
	protected List<Object> modelElement;
	// Links glossaries by ID. The CWMBUS:Term.glossary child expresses the same relation with
	// nested elements instead.
	@XmlAttribute(name = "glossary")
	@XmlIDREF
	protected List<Object> glossary;
	@XmlAttribute(name = "concept")
	@XmlIDREF
	protected List<Object> concept;
	@XmlAttribute(name = "relatedTerm")
	@XmlIDREF
	protected List<Object> relatedTerm;
	@XmlAttribute(name = "preferredTerm")
	@XmlIDREF
	protected List<Object> preferredTerm;
	// Refers to narrower terms by ID only. The CWMBUS:Term.narrowerTerm child instead nests full
	// CWMBUS:Term elements, which can themselves nest further.
	@XmlAttribute(name = "narrowerTerm")
	@XmlIDREF
	protected List<Object> narrowerTerm;
	// A single list keeps every child element in document order, so children of different kinds
	// may interleave and repeat. The class of each entry decides which element name is written,
	// and an entry of any class not listed here cannot be marshalled. propOrder refers to this
	// field by its exact name.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWMBUS:VocabularyElement.definition", type = CWMBUSVocabularyElementDefinition.class),
			@XmlElement(name = "CWMBUS:VocabularyElement.example", type = CWMBUSVocabularyElementExample.class),
			@XmlElement(name = "CWMBUS:VocabularyElement.usage", type = CWMBUSVocabularyElementUsage.class),
			@XmlElement(name = "CWMBUS:VocabularyElement.modelElement", type = CWMBUSVocabularyElementModelElement.class),
			@XmlElement(name = "CWMBUS:Term.glossary", type = CWMBUSTermGlossary.class),
			@XmlElement(name = "CWMBUS:Term.concept", type = CWMBUSTermConcept.class),
			@XmlElement(name = "CWMBUS:Term.relatedTerm", type = CWMBUSTermRelatedTerm.class),
			@XmlElement(name = "CWMBUS:Term.preferredTerm", type = CWMBUSTermPreferredTerm.class),
			@XmlElement(name = "CWMBUS:Term.narrowerTerm", type = CWMBUSTermNarrowerTerm.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm;

	/**
	 * Gets the value of the xmiId property.
	 * 
	 */
	public String getXmiId() {
		return xmiId;
	}

	/**
	 * Sets the value of the xmiId property.
	 * 
	 */
	public void setXmiId(String value) {
		this.xmiId = value;
	}

	/**
	 * Gets the value of the xmiLabel property.
	 * 
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}

	/**
	 * Sets the value of the xmiLabel property.
	 * 
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	/**
	 * Gets the value of the xmiUuid property.
	 * 
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}

	/**
	 * Sets the value of the xmiUuid property.
	 * 
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	/**
	 * Gets the value of the href property.
	 * 
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property.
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
	 */
	public String getXmlLink() {
		return xmlLink;
	}

	/**
	 * Sets the value of the xmlLink property.
	 * 
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	/**
	 * Gets the value of the xlinkInline property.
	 * 
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}

	/**
	 * Sets the value of the xlinkInline property.
	 * 
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	/**
	 * Gets the value of the xlinkActuate property.
	 * 
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}

	/**
	 * Sets the value of the xlinkActuate property.
	 * 
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	/**
	 * Gets the value of the xlinkContentRole property.
	 * 
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	/**
	 * Sets the value of the xlinkContentRole property.
	 * 
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	/**
	 * Gets the value of the xlinkTitle property.
	 * 
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}

	/**
	 * Sets the value of the xlinkTitle property.
	 * 
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	/**
	 * Gets the value of the xlinkShow property.
	 * 
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}

	/**
	 * Sets the value of the xlinkShow property.
	 * 
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	/**
	 * Gets the value of the xlinkBehavior property.
	 * 
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	/**
	 * Sets the value of the xlinkBehavior property.
	 * 
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the visibility property.
	 * 
	 */
	public String getVisibility() {
		return visibility;
	}

	/**
	 * Sets the value of the visibility property.
	 * 
	 */
	public void setVisibility(String value) {
		this.visibility = value;
	}

	/**
	 * Gets the value of the clientDependency property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the clientDependency property.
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getClientDependency() {
		// The first call creates the list, so callers never get null and additions land directly
		// in this object. A term read without a clientDependency attribute still returns an empty
		// list here. The other list getters follow the same rule.
		if (clientDependency == null) {
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	/**
	 * Gets the value of the constraint property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the constraint property.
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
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
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the importer property.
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getImporter() {
		if (importer == null) {
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	/**
	 * Gets the value of the namespace property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the namespace property.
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
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getNamespace() {
		if (namespace == null) {
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Gets the value of the definition property.
	 * 
	 */
	public String getDefinition() {
		return definition;
	}

	/**
	 * Sets the value of the definition property.
	 * 
	 */
	public void setDefinition(String value) {
		this.definition = value;
	}

	/**
	 * Gets the value of the example property.
	 * 
	 */
	public String getExample() {
		return example;
	}

	/**
	 * Sets the value of the example property.
	 * 
	 */
	public void setExample(String value) {
		this.example = value;
	}

	/**
	 * Gets the value of the usage property.
	 * 
	 */
	public String getUsage() {
		return usage;
	}

	/**
	 * Sets the value of the usage property.
	 * 
	 */
	public void setUsage(String value) {
		this.usage = value;
	}

	/**
	 * Gets the value of the modelElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the modelElement property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getModelElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getModelElement() {
		if (modelElement == null) {
			modelElement = new ArrayList<Object>();
		}
		return this.modelElement;
	}

	/**
	 * Gets the value of the glossary property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the glossary property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGlossary().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getGlossary() {
		if (glossary == null) {
			glossary = new ArrayList<Object>();
		}
		return this.glossary;
	}

	/**
	 * Gets the value of the concept property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the concept property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getConcept().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getConcept() {
		if (concept == null) {
			concept = new ArrayList<Object>();
		}
		return this.concept;
	}

	/**
	 * Gets the value of the relatedTerm property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the relatedTerm property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRelatedTerm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getRelatedTerm() {
		if (relatedTerm == null) {
			relatedTerm = new ArrayList<Object>();
		}
		return this.relatedTerm;
	}

	/**
	 * Gets the value of the preferredTerm property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the preferredTerm property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPreferredTerm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getPreferredTerm() {
		if (preferredTerm == null) {
			preferredTerm = new ArrayList<Object>();
		}
		return this.preferredTerm;
	}

	/**
	 * Gets the value of the narrowerTerm property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the narrowerTerm property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNarrowerTerm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getNarrowerTerm() {
		if (narrowerTerm == null) {
			narrowerTerm = new ArrayList<Object>();
		}
		return this.narrowerTerm;
	}

	/**
	 * Gets the value of the mixed child element list.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for this property.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XMIExtension } {@link CWMModelElementName }
	 * {@link CWMModelElementVisibility }
	 * {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint
	 * } {@link CWMModelElementImporter } {@link CWMModelElementNamespace }
	 * {@link CWMModelElementTaggedValue } {@link CWMBUSVocabularyElementDefinition
	 * } {@link CWMBUSVocabularyElementExample }
	 * {@link CWMBUSVocabularyElementUsage }
	 * {@link CWMBUSVocabularyElementModelElement } {@link CWMBUSTermGlossary }
	 * {@link CWMBUSTermConcept } {@link CWMBUSTermRelatedTerm }
	 * {@link CWMBUSTermPreferredTerm } {@link CWMBUSTermNarrowerTerm }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm() {
		// There is no setter, so adding to the returned list is the only way to attach child
		// elements to a term.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm == null) {
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm;
	}

}
