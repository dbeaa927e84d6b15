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
 * Will serve as the root of the CWM OLAP document
 * 
 * <p>Java class for anonymous complex type.
 * <p></p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <schema targetNamespace="http://schema.example" elementFormDefault="qualified" attributeFormDefault="qualified">
 *   <element name="CWMOLAP:Schema">
 *     <complexType>
 *       <sequence>
 *         <choice maxOccurs="unbounded" minOccurs="0">
 *           <element ref="{http://schema.example}XMI.extension"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.name"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.visibility"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.clientDependency"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.constraint"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.importer"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.namespace"/>
 *           <element ref="{http://schema.example}CWM:ModelElement.taggedValue"/>
 *           <element ref="{http://schema.example}CWM:Namespace.ownedElement"/>
 *           <element ref="{http://schema.example}CWM:Package.importedElement"/>
 *           <element ref="{http://schema.example}CWMOLAP:Schema.cube"/>
 *           <element ref="{http://schema.example}CWMOLAP:Schema.dimension"/>
 *           <element ref="{http://schema.example}CWMOLAP:Schema.deploymentGroup"/>
 *         </choice>
 *       </sequence>
 *       <attGroup ref="{http://schema.example}xmi.atts"/>
 *       <attribute ref="{http://schema.example}name"/>
 *       <attribute ref="{http://schema.example}visibility"/>
 *       <attribute ref="{http://schema.example}clientDependency"/>
 *       <attribute ref="{http://schema.example}constraint"/>
 *       <attribute ref="{http://schema.example}importer"/>
 *       <attribute ref="{http://schema.example}namespace"/>
 *       <attribute ref="{http://schema.example}importedElement"/>
 *     </complexType>
 *   </element>
 * </schema>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)

@XmlType (name = "", 
		  propOrder = {	"schemaElements" })

@XmlRootElement( name = "CWMOLAP:Schema" )

public class CWMOLAPSchema {
	
	/**
	 * Creates an empty schema element.
	 */
	public CWMOLAPSchema() {
	}

	/**
	 * The <code>xmiId</code> annotated element represents the internal id of a model within the document that can be referenced by other elements in the document
	 */
    @XmlAttribute (name = "xmi.id")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)

    @XmlID
    protected String xmiId;
    
    /**
     * <code>xmiLabel</code> represents the label associated with the element with the <i>identification attribute</i> <code>xmiId </code>. It is an unqualified name used to identify an element for a user.
     * It is implemented as a normalized string, meaning that tabs, carriage returns and line feeds are replaced with blanks when it is unmarshalled.
     * 
     */
    @XmlAttribute (name = "xmi.label")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String xmiLabel;
    
    /**
     * <code>xmiUuid</code> holds the Universally Unique Identifier (UUID) associated with the element represented by the document. It is implemented as a normalized string, meaning that tabs, carriage returns and line feeds are replaced with blanks when it is unmarshalled.
     * 
     */
    @XmlAttribute (name = "xmi.uuid")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String xmiUuid;
    
    /**
     * <code>href</code> attribute
     */
    @XmlAttribute (name = "href")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String href;
    
    /**
     * <code>xmiIdref</code> represents a reference to another element in the document by its <i>identification attribute value</i>.
     */
    @XmlAttribute (name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    
    /**
     * <code>the link</code> associated with the object
     */
    @XmlAttribute (name = "xml:link")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String xmlLink;
    
    /**
     * inline Attribute
     */
    @XmlAttribute (name = "xlink:inline")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String xlinkInline;
    
    /**
     * xlink actuate attribute
     */
    @XmlAttribute (name = "xlink:actuate")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String xlinkActuate;
    
    /**
     * xlink content role associated with the object
     */
    @XmlAttribute (name = "xlink:content-role")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String xlinkContentRole;
    

    /**
     * <code>xlink:title</code> attribute
     */
    @XmlAttribute (name = "xlink:title")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String xlinkTitle;
    
    /**
     * <code>xlink:show</code> attribute
     */
    @XmlAttribute (name = "xlink:show")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String xlinkShow;
    
    /**
     * <code>xlink:behavior</code> attribute
     */
    @XmlAttribute (name = "xlink:behavior")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String xlinkBehavior;
    
    
    /**
     * <code>name</code> attribute
     */

    @XmlAttribute (name = "name")
    @XmlJavaTypeAdapter (NormalizedStringAdapter.class)
    protected String name;
    
    /**
     * <code>visibility</code> attribute
     */
    @XmlAttribute (name = "visibility")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String visibility;
    
    
    /**
     * <code>clientDependency</code> attribute
     */
    @XmlAttribute (name = "clientDependency")
    @XmlIDREF
    protected List<Object> clientDependency;
    
    /**
     * <code>constraint</code> attribute
     */
    @XmlAttribute (name = "constraint")
    @XmlIDREF
    protected List<Object> constraint;
    
    /**
     * <code>importer</code> attribute
     */
    @XmlAttribute (name = "importer")
    @XmlIDREF
    protected List<Object> importer;
    
    /**
     * <code>namespace</code> attribute
     */
    @XmlAttribute (name = "namespace")
    @XmlIDREF
    protected List<Object> namespace;
    
    /**
     * <code>importedElement</code> attribute
     */
    @XmlAttribute (name = "importedElement")
    @XmlIDREF
    protected List<Object> importedElement;
    
    
    /**
     * Child elements of the schema, in document order
     */
    @XmlElements ( value = {
    		@XmlElement (name = "XMI.extension", 					type = XMIExtension.class ),
    		@XmlElement (name = "CWM:ModelElement.name", 			type = CWMModelElementName.class ),
    		@XmlElement (name = "CWM:ModelElement.visibility", 		type = CWMModelElementVisibility.class ),
    		@XmlElement (name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class ),
    		@XmlElement (name = "CWM:ModelElement.constraint",		type = CWMModelElementConstraint.class ),
    		@XmlElement (name = "CWM:ModelElement.importer",		type = CWMModelElementImporter.class ),
    		@XmlElement (name = "CWM:ModelElement.namespace",		type = CWMModelElementNamespace.class ),
    		@XmlElement (name = "CWM:ModelElement.taggedValue",		type = CWMModelElementTaggedValue.class ),
    		@XmlElement (name = "CWM:Namespace.ownedElement",		type = CWMNamespaceOwnedElement.class ),
    		@XmlElement (name = "CWM:Package.importedElement",		type = CWMPackageImportedElement.class ),
    		@XmlElement (name = "CWMOLAP:Schema.cube",				type = CWMOLAPSchemaCube.class ),
    		@XmlElement (name = "CWMOLAP:Schema.dimension",			type = CWMOLAPSchemaDimension.class ),
    		@XmlElement (name = "CWMOLAP:Schema.deploymentGroup",	type = CWMOLAPSchemaDeploymentGroup.class )
    })
    protected List<Object> schemaElements;

    /**
     * Gets the value of the xmiID property.
     * <p>
     * 
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getXmiId() {
        // The schema's own identifier. This field is the class's @XmlID, so IDREF attributes in
        // the document, such as xmiIdref or clientDependency, resolve to this object by this
        // value, and it should be unique within one document.
        return xmiId;
    }

    /**
     * Sets the value of the xmiID property.
     * <p>
     * 
     * <p>allowed object is {@link String}
     * 
     */
    public void setXmiId(String value) {
        // The collapsed-string adapter acts only on unmarshal. It trims surrounding whitespace and
        // shrinks inner runs to one blank, so " s  1 " is read back as "s 1". A value set here is
        // written as given, so an id holding such whitespace reads back different from what was
        // set.
        this.xmiId = value;
    }

    
    /**
     * Gets the value of the xmiLabel property.
     * <p>
     * 
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * <p>allowed object is {@link String}
     * 
     */
    public void setXmiLabel(String value) {
        // The normalized-string adapter acts only on unmarshal. It maps each tab, carriage return
        // and line feed to one blank without trimming, so "a\tb\n" reads back as "a b ". The same
        // holds for xmiUuid, href, xmlLink, name and the xlink title, content role and behavior.
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * <p>
     * 
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * <p>
     * allowed object is {@link String}
     * 
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    
    /**
     * Gets the value of the href property.
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getHref() {
        return href;
    }
    
    /**
     * Sets the value of the href property.
     * allowed object is {@link String}
     */
    public void setHref(String value) {
        this.href = value;
    }
    
    /**
     * Gets the value of the xmiIdref property.
     *
     * @return
     *         possible object is {@link Object}
     * 
     */
    public Object getXmiIdref () {
        // Holds the referenced object, not its id string. On unmarshal the attribute is resolved
        // to the object whose @XmlID matches, and on marshal that object's id is written.
        return xmiIdref;
    }
    
    /**
     * Sets the value of the xmiIdref property.
     * allowed object is {@link Object}
     */
    public void setXmiIdref(Object value) {
        // The value should be an object whose class has an @XmlID property, since the attribute
        // text is taken from that id.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * @return possible object is {@link String}
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * @return  possible object is {@link String}
     * 
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * allowed object is {@link String}
     */
    public void setXlinkInline(String value) {
        // Like xlinkActuate, xlinkShow and visibility, this attribute is whitespace-collapsed on
        // unmarshal, unlike the normalized xlink attributes.
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * possible object is {@link String}
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * allowed object is {@link String}
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * possible object is {@link String}
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * allowed object is {@link String}
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * <p>allowed object is {@link String}
     * 
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * @param  value 
     * allowed object is {@link String}
     * 
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * possible object is  {@link String}
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * allowed object is {@link String}
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    
    

    /**
     * Gets the value of the name property.
     * @return
     *         possible object is {@link String}
     * 
     */
    public String getName() {
        return name;
    }
    /**
     * Sets the value of the name property.
     * @param value
     * allowed object is {@link String}
     * 
     */
    public void setName(String value) {
        this.name = value;
    }
    
    
    /**
     * Gets the value of the visibility property.
     * possible object is {@link String}
     */
    public String getVisibility() {
        return visibility;
    }
    
    /**
     * Sets the value of the visibility property.
     * allowed object is{@link String}
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }
    
    /**
     * Gets the live list of the clientDependency property, creating it if needed.
     */
    public List<Object> getClientDependency() {
        // Returns the live list. A null field stands for an absent attribute, and calling this
        // getter, even only to read, replaces null with an empty list. Entries are referenced
        // objects, written as their @XmlID values in one whitespace-separated attribute.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }
    
    /**
     * Gets the live list of the constraint property, creating it if needed.
     */
    public List<Object> getConstraint() {
        // The same lazy creation and IDREF list rules as clientDependency apply here, and to
        // importer, namespace and importedElement below.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }
    
    
    /**
     * Gets the live list of the importer property, creating it if needed.
     */
    public List<Object> getImporter() {
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
    }
    
    /**
     * Gets the live list of the namespace property, creating it if needed.
     */
    public List<Object> getNamespace() {
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the live list of the importedElement property, creating it if needed.
     */
    public List<Object> getImportedElement() {
        if (importedElement == null) {
            importedElement = new ArrayList<Object>();
        }
        return this.importedElement;
    }
    
    /**
     * Gets the live list of the schema's child elements, creating it if needed.
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMOLAPSchemaCubeOrCWMOLAPSchemaDimensionOrCWMOLAPSchemaDeploymentGroup() {
        // One list holds all thirteen child element kinds. JAXB picks each element name from the
        // entry's runtime class through the @XmlElements mapping, so only instances of those
        // classes can be marshalled. The list order is the order written to and read from the
        // document, which keeps interleaved children, such as extensions between cubes, in place.
        // The @XmlType propOrder names this field, so renaming schemaElements means changing
        // propOrder too.
        if (schemaElements == null) {
            schemaElements = new ArrayList<Object>();
        }
        return this.schemaElements;
    }

    
}
