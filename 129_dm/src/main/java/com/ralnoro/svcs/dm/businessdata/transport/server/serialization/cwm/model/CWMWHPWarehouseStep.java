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
 *
 *  * @generated
 * <p>Java class for anonymous complex type.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="XMI.extension"/>
 *         &lt;element ref="CWM:ModelElement.name"/>
 *         &lt;element ref="CWM:ModelElement.visibility"/>
 *         &lt;element ref="CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="CWM:ModelElement.constraint"/>
 *         &lt;element ref="CWM:ModelElement.importer"/>
 *         &lt;element ref="CWM:ModelElement.namespace"/>
 *         &lt;element ref="CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="CWMWHP:WarehouseProcess.staticDefinition"/>
 *         &lt;element ref="CWMWHP:WarehouseProcess.isSequential"/>
 *         &lt;element ref="CWMWHP:WarehouseProcess.warehouseEvent"/>
 *         &lt;element ref="CWMWHP:WarehouseProcess.internalEvent"/>
 *         &lt;element ref="CWMWHP:WarehouseStep.transformationStep"/>
 *         &lt;element ref="CWMWHP:WarehouseStep.warehouseActivity"/>
 *       &lt;/choice>
 *       &lt;attribute ref="{http://org.omg/XMI}xmi.id"/>
 *       &lt;attribute ref="{http://org.omg/XMI}xmi.label"/>
 *       &lt;attribute ref="{http://org.omg/XMI}xmi.uuid"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}href"/>
 *       &lt;attribute ref="{http://org.omg/XMI}xmi.idref"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}link"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}inline"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}actuate"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}content-role"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}title"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}show"/>
 *       &lt;attribute ref="{http://www.w3.org/1999/xlink}behavior"/>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *       &lt;attribute name="visibility" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;attribute name="clientDependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *       &lt;attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *       &lt;attribute name="importer" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *       &lt;attribute name="staticDefinition" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;attribute name="isSequential" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;attribute name="internalEvent" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *       &lt;attribute name="transformationStep" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *       &lt;attribute name="warehouseActivity" type="{http://www.w3.org/2001/XMLSchema}IDREFS"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * &lt;/pre>
 *  
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity" })
@XmlRootElement(name = "CWMWHP:WarehouseStep")
public class CWMWHPWarehouseStep {

    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class), @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWMWHP:WarehouseProcess.staticDefinition", type = CWMWHPWarehouseProcessStaticDefinition.class),
            @XmlElement(name = "CWMWHP:WarehouseProcess.isSequential", type = CWMWHPWarehouseProcessIsSequential.class), @XmlElement(name = "CWMWHP:WarehouseProcess.warehouseEvent", type = CWMWHPWarehouseProcessWarehouseEvent.class),
            @XmlElement(name = "CWMWHP:WarehouseProcess.internalEvent", type = CWMWHPWarehouseProcessInternalEvent.class), @XmlElement(name = "CWMWHP:WarehouseStep.transformationStep", type = CWMWHPWarehouseStepTransformationStep.class),
            @XmlElement(name = "CWMWHP:WarehouseStep.warehouseActivity", type = CWMWHPWarehouseStepWarehouseActivity.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity;

    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;

    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;

    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;

    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;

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

    @XmlAttribute(name = "staticDefinition")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String staticDefinition;

    @XmlAttribute(name = "isSequential")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String isSequential;

    @XmlAttribute(name = "internalEvent")
    @XmlIDREF
    protected List<Object> internalEvent;

    @XmlAttribute(name = "transformationStep")
    @XmlIDREF
    protected List<Object> transformationStep;

    @XmlAttribute(name = "warehouseActivity")
    @XmlIDREF
    protected List<Object> warehouseActivity;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiId(String value) {
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return possible object is
     *         {@link Object }
     *         
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * clientDependency property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getClientDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getClientDependency() {
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the constraint
     * property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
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
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the importer
     * property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImporter().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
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
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the namespace
     * property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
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
     * Gets the value of the staticDefinition property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getStaticDefinition() {
        return staticDefinition;
    }

    /**
     * Sets the value of the staticDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStaticDefinition(String value) {
        this.staticDefinition = value;
    }

    /**
     * Gets the value of the isSequential property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getIsSequential() {
        return isSequential;
    }

    /**
     * Sets the value of the isSequential property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsSequential(String value) {
        this.isSequential = value;
    }

    /**
     * Gets the value of the internalEvent property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the internalEvent
     * property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInternalEvent().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getInternalEvent() {
        if (internalEvent == null) {
            internalEvent = new ArrayList<Object>();
        }
        return this.internalEvent;
    }

    /**
     * Gets the value of the transformationStep property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * transformationStep property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTransformationStep().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getTransformationStep() {
        if (transformationStep == null) {
            transformationStep = new ArrayList<Object>();
        }
        return this.transformationStep;
    }

    /**
     * Gets the value of the warehouseActivity property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * warehouseActivity property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getWarehouseActivity().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getWarehouseActivity() {
        if (warehouseActivity == null) {
            warehouseActivity = new ArrayList<Object>();
        }
        return this.warehouseActivity;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity
     * property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity
     * property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity()
     *     .add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName }
     * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
     * {@link CWMWHPWarehouseProcessStaticDefinition } {@link CWMWHPWarehouseProcessIsSequential }
     * {@link CWMWHPWarehouseProcessWarehouseEvent } {@link CWMWHPWarehouseProcessInternalEvent }
     * {@link CWMWHPWarehouseStepTransformationStep } {@link CWMWHPWarehouseStepWarehouseActivity } 
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity() {
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMWHPWarehouseProcessStaticDefinitionOrCWMWHPWarehouseProcessIsSequentialOrCWMWHPWarehouseProcessWarehouseEventOrCWMWHPWarehouseProcessInternalEventOrCWMWHPWarehouseStepTransformationStepOrCWMWHPWarehouseStepWarehouseActivity;
    }

}
