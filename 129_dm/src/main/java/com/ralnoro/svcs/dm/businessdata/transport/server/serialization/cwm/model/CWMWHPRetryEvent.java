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
 * XMI element definition for CWMWHP:RetryEvent
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWPOrCWMWHPRetryEventWaitDurationOrCWMWHPRetryEventMaxCount" })
@XmlRootElement(name = "CWMWHP:RetryEvent")
public class CWMWHPRetryEvent
{

    // With field access, JAXB reads and writes these fields directly rather than through the
    // getters, so an attribute absent from the input leaves its field null. The xmi.id value is
    // what references resolve against, so it has to be unique within the document. Collapsing
    // trims it and squeezes inner whitespace runs, so " a1 " is registered as "a1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing only maps tab, carriage return and line feed to spaces, so "x\ty" becomes "x y"
    // while leading and trailing spaces survive; the collapsed fields below also trim.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On input this resolves to the object in the same document whose @XmlID value matches. On
    // output, the target's ID is written in its place, so whatever is stored here must carry an
    // @XmlID property.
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
    // IDREF lists travel as one space-separated attribute: clientDependency="a1 b2" yields two
    // resolved objects, in that order.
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
    @XmlAttribute(name = "warehouseProcess")
    @XmlIDREF
    protected List<Object> warehouseProcess;
    @XmlAttribute(name = "triggeringWP")
    @XmlIDREF
    protected List<Object> triggeringWP;
    // Held as text with no parsing or range check. The same datum may also arrive as a
    // CWMWHP:RetryEvent.waitDuration child in the element list, and this class keeps the two
    // independently with nothing reconciling them.
    @XmlAttribute(name = "waitDuration")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String waitDuration;
    // Kept as text and never parsed here. The normalizing adapter turns tabs and line breaks into
    // spaces but does not trim, so " 3 " stays " 3 ", and Integer.parseInt on it throws
    // NumberFormatException unless the caller trims first.
    @XmlAttribute(name = "maxCount")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String maxCount;
    // Every child element lands in this one list in document order, whatever its name. On output,
    // each entry's element name is picked from its class, so only instances of the fourteen
    // classes listed here have a name to be written under.
    @XmlElements( {
            // This order does not constrain the input: a CWMWHP:RetryEvent.maxCount child may come
            // before XMI.extension, and it is kept where it appeared.
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
            @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
            @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
            @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
            @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
            @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
            @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
            @XmlElement(name = "CWM:Event.parameter", type = CWMEventParameter.class),
            @XmlElement(name = "CWMWHP:WarehouseEvent.warehouseProcess", type = CWMWHPWarehouseEventWarehouseProcess.class),
            @XmlElement(name = "CWMWHP:InternalEvent.condition", type = CWMWHPInternalEventCondition.class),
            @XmlElement(name = "CWMWHP:InternalEvent.triggeringWP", type = CWMWHPInternalEventTriggeringWP.class),
            @XmlElement(name = "CWMWHP:RetryEvent.waitDuration", type = CWMWHPRetryEventWaitDuration.class),
            @XmlElement(name = "CWMWHP:RetryEvent.maxCount", type = CWMWHPRetryEventMaxCount.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWPOrCWMWHPRetryEventWaitDurationOrCWMWHPRetryEventMaxCount;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiId()
    {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmiId( String value )
    {
        // Passing null leaves the xmi.id attribute out of the output, so references to this
        // element have no ID to point at.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiLabel()
    {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmiLabel( String value )
    {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmiUuid()
    {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmiUuid( String value )
    {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHref()
    {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setHref( String value )
    {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getXmiIdref()
    {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value
     *            allowed object is {@link Object }
     *
     */
    public void setXmiIdref( Object value )
    {
        // The value should be an object with an @XmlID property, since only its ID, not its
        // content, is written out.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlLink()
    {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmlLink( String value )
    {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkInline()
    {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXlinkInline( String value )
    {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkActuate()
    {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXlinkActuate( String value )
    {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkContentRole()
    {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXlinkContentRole( String value )
    {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkTitle()
    {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXlinkTitle( String value )
    {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkShow()
    {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXlinkShow( String value )
    {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXlinkBehavior()
    {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXlinkBehavior( String value )
    {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setName( String value )
    {
        this.name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVisibility()
    {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setVisibility( String value )
    {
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
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * {@link Object }
     *
     *
     */
    public List<Object> getClientDependency()
    {
        // Never returns null. The list is created on first call and the same instance is returned
        // afterwards, so items added through it are the ones written out. There is no setter, so
        // to replace the contents, clear this list and add to it.
        if (clientDependency == null)
        {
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
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * {@link Object }
     *
     *
     */
    public List<Object> getConstraint()
    {
        if (constraint == null)
        {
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
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * {@link Object }
     *
     *
     */
    public List<Object> getImporter()
    {
        if (importer == null)
        {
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
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * {@link Object }
     *
     *
     */
    public List<Object> getNamespace()
    {
        if (namespace == null)
        {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the warehouseProcess property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the warehouseProcess property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getWarehouseProcess().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * {@link Object }
     *
     *
     */
    public List<Object> getWarehouseProcess()
    {
        if (warehouseProcess == null)
        {
            warehouseProcess = new ArrayList<Object>();
        }
        return this.warehouseProcess;
    }

    /**
     * Gets the value of the triggeringWP property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the triggeringWP property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTriggeringWP().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * {@link Object }
     *
     *
     */
    public List<Object> getTriggeringWP()
    {
        if (triggeringWP == null)
        {
            triggeringWP = new ArrayList<Object>();
        }
        return this.triggeringWP;
    }

    /**
     * Gets the value of the waitDuration property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWaitDuration()
    {
        return waitDuration;
    }

    /**
     * Sets the value of the waitDuration property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setWaitDuration( String value )
    {
        // Passing null leaves the waitDuration attribute out of the output; the matching child
        // element, if any, is not touched.
        this.waitDuration = value;
    }

    /**
     * Gets the value of the maxCount property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMaxCount()
    {
        return maxCount;
    }

    /**
     * Sets the value of the maxCount property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setMaxCount( String value )
    {
        // Passing null leaves the maxCount attribute out of the output; a
        // CWMWHP:RetryEvent.maxCount child already in the element list is not touched.
        this.maxCount = value;
    }

    /**
     * Gets the list of child elements.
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
     * {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency
     * } {@link CWMModelElementConstraint } {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue }
     * {@link CWMEventParameter } {@link CWMWHPWarehouseEventWarehouseProcess }
     * {@link CWMWHPInternalEventCondition }
     * {@link CWMWHPInternalEventTriggeringWP }
     * {@link CWMWHPRetryEventWaitDuration } {@link CWMWHPRetryEventMaxCount }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWPOrCWMWHPRetryEventWaitDurationOrCWMWHPRetryEventMaxCount()
    {
        // Never returns null. Returns the live list that JAXB fills on input, so edits here change
        // what is written back, including the order of the children.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWPOrCWMWHPRetryEventWaitDurationOrCWMWHPRetryEventMaxCount == null)
        {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWPOrCWMWHPRetryEventWaitDurationOrCWMWHPRetryEventMaxCount = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPInternalEventConditionOrCWMWHPInternalEventTriggeringWPOrCWMWHPRetryEventWaitDurationOrCWMWHPRetryEventMaxCount;
    }

}
