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
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage" })
@XmlRootElement(name = "CWM:DataManager")
public class CWMDataManager {

    // Other objects' @XmlIDREF fields point at this value. It must be unique within one document,
    // and it must not be null on any object that is referenced, or the reference has no text to
    // write. It is collapsed on read, so "  dm1 " reads as "dm1", and ids and idrefs compare after
    // trimming.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized on read: each tab, CR or LF becomes one space, with no trimming or collapsing.
    // For example, "a\tb\n" reads as "a b ". The collapsed attributes such as xmi.id differ: they
    // also trim and merge runs of spaces.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Unlike xmi.idref, this stays raw text and is never resolved to an object. Tabs and line
    // breaks become spaces, but the text is not trimmed.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal this is resolved to the object carrying the matching xmi.id in the same
    // document. The field then holds that object, not the id string. On marshal the referenced
    // object's id is written out in place of the object.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The prefix is part of the name string as given, and no namespace URI is declared on it in
    // this class.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed on read, so leading, trailing and repeated whitespace is dropped. The value is not
    // checked against any fixed set of tokens.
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
    // The same property can also arrive as a CWM:ModelElement.name child in the choice list. The
    // two are stored apart and nothing in this class merges them, so a reader that checks only one
    // form can miss a value given in the other.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // This is an IDREFS attribute: it holds space-separated ids. For example, clientDependency="a
    // b" unmarshals to two entries, the objects whose xmi.id values are "a" and "b". The same rule
    // holds for every List<Object> @XmlIDREF field below.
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
    // This can also arrive as a CWM:DeployedComponent.pathname child in the choice list, which is
    // stored separately from this attribute.
    @XmlAttribute(name = "pathname")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String pathname;
    // Like the other deployed-component references below, this can also arrive as a
    // CWM:DeployedComponent child element in the choice list. The attribute and the child are kept
    // apart.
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
    // The flag is kept as collapsed text, not parsed as a boolean. " true\n" reads as "true",
    // while "TRUE" or "yes" pass through unchecked. It can also arrive as a
    // CWM:DataManager.isCaseSensitive child, whose xmi.value is stored separately in the choice
    // list.
    @XmlAttribute(name = "isCaseSensitive")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isCaseSensitive;
    // This holds referenced objects by id. A CWM:DataManager.dataPackage child carries CWMPackage
    // elements inline instead. Both forms may be present, and they are kept apart.
    @XmlAttribute(name = "dataPackage")
    @XmlIDREF
    protected List<Object> dataPackage;
    // Every child element of CWM:DataManager lands in this single list in document order, whatever
    // its kind. On marshal the element name for each item is picked from its runtime class by this
    // table, so only instances of the seventeen classes listed here can be written. Reordering the
    // list reorders the output.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class), @XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class), @XmlElement(name = "CWM:DeployedComponent.pathname", type = CWMDeployedComponentPathname.class), @XmlElement(name = "CWM:DeployedComponent.component", type = CWMDeployedComponentComponent.class), @XmlElement(name = "CWM:DeployedComponent.machine", type = CWMDeployedComponentMachine.class), @XmlElement(name = "CWM:DeployedComponent.usingComponents", type = CWMDeployedComponentUsingComponents.class), @XmlElement(name = "CWM:DeployedComponent.usedComponents", type = CWMDeployedComponentUsedComponents.class), @XmlElement(name = "CWM:DataManager.isCaseSensitive", type = CWMDataManagerIsCaseSensitive.class), @XmlElement(name = "CWM:DataManager.dataPackage", type = CWMDataManagerDataPackage.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage;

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
        // The setter stores the value as given. The adapters run only on marshal and unmarshal,
        // and their marshal side passes text through, so whitespace set here is written out
        // unchanged and is only trimmed or normalized when the document is read back. The same
        // holds for every String setter in this class.
        xmiId = value;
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
        xmiLabel = value;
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
        xmiUuid = value;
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
        href = value;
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
        // The value is written as the id of the object given, not as nested content. It therefore
        // needs an object with an @XmlID property whose value is not null.
        xmiIdref = value;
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
        xmlLink = value;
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
        xlinkInline = value;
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
        xlinkActuate = value;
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
        xlinkContentRole = value;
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
        xlinkTitle = value;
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
        xlinkShow = value;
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
        xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        // This returns null when the name came only as a CWM:ModelElement.name child, since that
        // value sits in the choice list instead.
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
        name = value;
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
        visibility = value;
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
        // An attribute absent from the input leaves the field null. The first call replaces it
        // with an empty list, so callers never see null, and later calls return that same list.
        // Every list getter in this class follows this rule.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return clientDependency;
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
        return constraint;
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
        return importer;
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
        return namespace;
    }

    /**
     * Gets the value of the importedElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the importedElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImportedElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getImportedElement() {
        if (importedElement == null) {
            importedElement = new ArrayList<Object>();
        }
        return importedElement;
    }

    /**
     * Gets the value of the pathname property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPathname() {
        return pathname;
    }

    /**
     * Sets the value of the pathname property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPathname(String value) {
        pathname = value;
    }

    /**
     * Gets the value of the component property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the component property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getComponent() {
        if (component == null) {
            component = new ArrayList<Object>();
        }
        return component;
    }

    /**
     * Gets the value of the machine property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the machine property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMachine().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getMachine() {
        if (machine == null) {
            machine = new ArrayList<Object>();
        }
        return machine;
    }

    /**
     * Gets the value of the usingComponents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the usingComponents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUsingComponents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getUsingComponents() {
        if (usingComponents == null) {
            usingComponents = new ArrayList<Object>();
        }
        return usingComponents;
    }

    /**
     * Gets the value of the usedComponents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the usedComponents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUsedComponents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getUsedComponents() {
        if (usedComponents == null) {
            usedComponents = new ArrayList<Object>();
        }
        return usedComponents;
    }

    /**
     * Gets the value of the isCaseSensitive property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIsCaseSensitive() {
        // This returns null when the flag came only as a CWM:DataManager.isCaseSensitive child,
        // since that value sits in the choice list instead.
        return isCaseSensitive;
    }

    /**
     * Sets the value of the isCaseSensitive property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIsCaseSensitive(String value) {
        isCaseSensitive = value;
    }

    /**
     * Gets the value of the dataPackage property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dataPackage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDataPackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getDataPackage() {
        // The entries here are referenced objects, not CWMDataManagerDataPackage instances. Those
        // appear only in the choice list.
        if (dataPackage == null) {
            dataPackage = new ArrayList<Object>();
        }
        return dataPackage;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage().add(
     * newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDataManagerIsCaseSensitive } {@link XMIExtension }
     * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementName } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
     * {@link CWMNamespaceOwnedElement } {@link CWMPackageImportedElement } {@link CWMDeployedComponentPathname } {@link CWMDataManagerDataPackage } {@link CWMDeployedComponentComponent } {@link CWMDeployedComponentUsedComponents } {@link CWMDeployedComponentMachine } {@link CWMDeployedComponentUsingComponents }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage() {
        // Same lazy rule as the other lists. Because unmarshal fills this list in document order,
        // list index order matches child element order.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMDeployedComponentPathnameOrCWMDeployedComponentComponentOrCWMDeployedComponentMachineOrCWMDeployedComponentUsingComponentsOrCWMDeployedComponentUsedComponentsOrCWMDataManagerIsCaseSensitiveOrCWMDataManagerDataPackage;
    }

}
