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
 * Field access: JAXB reads and writes the fields below directly and never calls these getters or
 * setters. So the lazy list creation in the getters does not run while unmarshalling or
 * marshalling, and a list field left null is simply not written. propOrder names only the mixed
 * child-element list because attributes have no order in XML. Element and attribute names keep
 * their CWM:, xmi. and xlink: forms verbatim and no namespace is given, so renaming any of them
 * changes which XML this class matches.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection"
})
@XmlRootElement(name = "CWM:DataProvider")
public class CWMDataProvider
{

    // This is the class's one @XmlID. Every @XmlIDREF property, here or in other model classes,
    // resolves against this value, so it must be unique in the document. The collapsing adapter
    // acts on read only: " a  b " is stored as "a b", while a value set in code is written exactly
    // as given.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing, on read only, turns tab, carriage return and line feed into spaces. Unlike
    // collapsing, it keeps leading, trailing and repeated spaces, so "a<tab>b " becomes "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the referenced object itself, not its id text. On read, JAXB replaces the id with the
    // object whose xmi.id matches. On write, it prints that object's xmi.id, so the target must be
    // an instance of a class with an @XmlID and a non-null id.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed like xmi.id: surrounding whitespace is dropped and inner runs become one space.
    // The other string attributes here are only normalized.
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
    // name exists both as this attribute and as the CWM:ModelElement.name child held in the mixed
    // list. The two are mapped separately, and nothing in this class keeps them in agreement. The
    // same holds for visibility, pathname, isCaseSensitive and each list attribute with a matching
    // child element.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // A list-valued IDREF attribute is written as ids separated by spaces, so clientDependency="a
    // b" reads as two referenced objects. Each item follows the rules of xmiIdref. This applies
    // equally to every List<Object> attribute below. None of them has a setter; callers edit the
    // list the getter returns.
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
    @XmlAttribute(name = "pathname")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String pathname;
    @XmlAttribute(name = "component")
    @XmlIDREF
    protected List<Object> component;
    @XmlAttribute(name = "machine")
    @XmlIDREF
    protected List<Object> machine;
    @XmlAttribute(name = "usingComponents")
    @XmlIDREF
    protected List<Object> usingComponents;
    @XmlAttribute(name = "usedComponents")
    @XmlIDREF
    protected List<Object> usedComponents;
    // Kept as text, not boolean: JAXB does not check it against true or false, so any string
    // passes through, collapsed on read.
    @XmlAttribute(name = "isCaseSensitive")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isCaseSensitive;
    @XmlAttribute(name = "dataPackage")
    @XmlIDREF
    protected List<Object> dataPackage;
    // Every child element, whatever its kind, lands in this one list in document order and is
    // written back in list order. On write, JAXB picks the element name from each item's class, so
    // the listed classes must all be distinct and items must be instances of one of them.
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
        @XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class),
        @XmlElement(name = "CWM:DeployedComponent.pathname", type = CWMDeployedComponentPathname.class),
        @XmlElement(name = "CWM:DeployedComponent.component", type = CWMDeployedComponentComponent.class),
        @XmlElement(name = "CWM:DeployedComponent.machine", type = CWMDeployedComponentMachine.class),
        @XmlElement(name = "CWM:DeployedComponent.usingComponents", type = CWMDeployedComponentUsingComponents.class),
        @XmlElement(name = "CWM:DeployedComponent.usedComponents", type = CWMDeployedComponentUsedComponents.class),
        @XmlElement(name = "CWM:DataManager.isCaseSensitive", type = CWMDataManagerIsCaseSensitive.class),
        @XmlElement(name = "CWM:DataManager.dataPackage", type = CWMDataManagerDataPackage.class),
        @XmlElement(name = "CWM:DataProvider.resourceConnection", type = CWMDataProviderResourceConnection.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return possible object is {@link String }
     */
    public String getXmiId()
    {
        return this.xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXmiId(final String value)
    {
        // References hold this object rather than the id string, so a new id appears in every
        // IDREF pointing here at the next marshal. The id must not be null while another object
        // refers to this one.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return possible object is {@link String }
     */
    public String getXmiLabel()
    {
        return this.xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXmiLabel(final String value)
    {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return possible object is {@link String }
     */
    public String getXmiUuid()
    {
        return this.xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXmiUuid(final String value)
    {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is {@link String }
     */
    public String getHref()
    {
        return this.href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setHref(final String value)
    {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return possible object is {@link Object }
     */
    public Object getXmiIdref()
    {
        return this.xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value allowed object is {@link Object }
     */
    public void setXmiIdref(final Object value)
    {
        // Pass the target object, not its id string; it must be of a class with an @XmlID so JAXB
        // can write its id.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return possible object is {@link String }
     */
    public String getXmlLink()
    {
        return this.xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXmlLink(final String value)
    {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return possible object is {@link String }
     */
    public String getXlinkInline()
    {
        return this.xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXlinkInline(final String value)
    {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return possible object is {@link String }
     */
    public String getXlinkActuate()
    {
        return this.xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXlinkActuate(final String value)
    {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return possible object is {@link String }
     */
    public String getXlinkContentRole()
    {
        return this.xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXlinkContentRole(final String value)
    {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return possible object is {@link String }
     */
    public String getXlinkTitle()
    {
        return this.xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXlinkTitle(final String value)
    {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return possible object is {@link String }
     */
    public String getXlinkShow()
    {
        return this.xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXlinkShow(final String value)
    {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return possible object is {@link String }
     */
    public String getXlinkBehavior()
    {
        return this.xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setXlinkBehavior(final String value)
    {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setName(final String value)
    {
        // Sets only the attribute form; a CWM:ModelElement.name child in the mixed list is left
        // unchanged.
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return possible object is {@link String }
     */
    public String getVisibility()
    {
        return this.visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setVisibility(final String value)
    {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the clientDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getClientDependency()
    {
        // Created on first call and stored, so the caller always gets a list and its edits land in
        // the field JAXB marshals. Calling the getter therefore turns a null field into an empty
        // list.
        if (this.clientDependency == null)
        {
            this.clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the constraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getConstraint()
    {
        // Same lazy creation as getClientDependency; add the referenced objects, not their id
        // strings.
        if (this.constraint == null)
        {
            this.constraint = new ArrayList<Object>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the importer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the importer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getImporter()
    {
        // Same lazy creation as getClientDependency; items must be objects that carry an xmi.id.
        if (this.importer == null)
        {
            this.importer = new ArrayList<Object>();
        }
        return this.importer;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the namespace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getNamespace()
    {
        // Same lazy creation as getClientDependency; items must be objects that carry an xmi.id.
        if (this.namespace == null)
        {
            this.namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the importedElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the importedElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getImportedElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getImportedElement()
    {
        if (this.importedElement == null)
        {
            this.importedElement = new ArrayList<Object>();
        }
        return this.importedElement;
    }

    /**
     * Gets the value of the pathname property.
     * 
     * @return possible object is {@link String }
     */
    public String getPathname()
    {
        return this.pathname;
    }

    /**
     * Sets the value of the pathname property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setPathname(final String value)
    {
        this.pathname = value;
    }

    /**
     * Gets the value of the component property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the component property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getComponent()
    {
        // Same lazy creation; each added object is written by its xmi.id in a space-separated
        // list.
        if (this.component == null)
        {
            this.component = new ArrayList<Object>();
        }
        return this.component;
    }

    /**
     * Gets the value of the machine property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the machine property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getMachine().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getMachine()
    {
        if (this.machine == null)
        {
            this.machine = new ArrayList<Object>();
        }
        return this.machine;
    }

    /**
     * Gets the value of the usingComponents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the usingComponents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getUsingComponents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getUsingComponents()
    {
        if (this.usingComponents == null)
        {
            this.usingComponents = new ArrayList<Object>();
        }
        return this.usingComponents;
    }

    /**
     * Gets the value of the usedComponents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the usedComponents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getUsedComponents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getUsedComponents()
    {
        if (this.usedComponents == null)
        {
            this.usedComponents = new ArrayList<Object>();
        }
        return this.usedComponents;
    }

    /**
     * Gets the value of the isCaseSensitive property.
     * 
     * @return possible object is {@link String }
     */
    public String getIsCaseSensitive()
    {
        return this.isCaseSensitive;
    }

    /**
     * Sets the value of the isCaseSensitive property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIsCaseSensitive(final String value)
    {
        // No check for true or false; the string is written as given.
        this.isCaseSensitive = value;
    }

    /**
     * Gets the value of the dataPackage property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the dataPackage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getDataPackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getDataPackage()
    {
        // Same lazy creation as getClientDependency; items must be objects that carry an xmi.id.
        if (this.dataPackage == null)
        {
            this.dataPackage = new ArrayList<Object>();
        }
        return this.dataPackage;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link XMIExtension }
     * {@link CWMModelElementName } {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter } {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement }
     * {@link CWMPackageImportedElement } {@link CWMDeployedComponentPathname }
     * {@link CWMDeployedComponentComponent } {@link CWMDeployedComponentMachine }
     * {@link CWMDeployedComponentUsingComponents } {@link CWMDeployedComponentUsedComponents }
     * {@link CWMDataManagerIsCaseSensitive } {@link CWMDataManagerDataPackage }
     * {@link CWMDataProviderResourceConnection }
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection()
    {
        // Lazily created like the IDREF lists. Add items in the order the child elements should
        // appear, since the list is written as it stands and is not grouped by kind.
        if (this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection == null)
        {
            this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackageOrCWMDataProviderResourceConnection;
    }

}
