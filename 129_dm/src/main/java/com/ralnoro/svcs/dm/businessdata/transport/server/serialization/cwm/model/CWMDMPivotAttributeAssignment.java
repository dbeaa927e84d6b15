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
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}XMI.extension"/>
 *         &lt;element ref="{}CWM:ModelElement.name"/>
 *         &lt;element ref="{}CWM:ModelElement.visibility"/>
 *         &lt;element ref="{}CWM:ModelElement.clientDependency"/>
 *         &lt;element ref="{}CWM:ModelElement.constraint"/>
 *         &lt;element ref="{}CWM:ModelElement.importer"/>
 *         &lt;element ref="{}CWM:ModelElement.namespace"/>
 *         &lt;element ref="{}CWM:ModelElement.taggedValue"/>
 *         &lt;element ref="{}CWMDM:AttributeAssignment.orderIdAttribute"/>
 *         &lt;element ref="{}CWMDM:AttributeAssignment.logicalAttribute"/>
 *         &lt;element ref="{}CWMDM:PivotAttributeAssignment.setIdAttribute"/>
 *         &lt;element ref="{}CWMDM:PivotAttributeAssignment.nameAttribute"/>
 *         &lt;element ref="{}CWMDM:PivotAttributeAssignment.valueAttribute"/>
 *       &lt;/choice>
 *       &lt;attribute ref="{}xmi.id"/>
 *       &lt;attribute ref="{}xmi.label"/>
 *       &lt;attribute ref="{}xmi.uuid"/>
 *       &lt;attribute ref="{}href"/>
 *       &lt;attribute ref="{}xmi.idref"/>
 *       &lt;attribute ref="{}xml:link"/>
 *       &lt;attribute ref="{}xlink:inline"/>
 *       &lt;attribute ref="{}xlink:actuate"/>
 *       &lt;attribute ref="{}xlink:content-role"/>
 *       &lt;attribute ref="{}xlink:title"/>
 *       &lt;attribute ref="{}xlink:show"/>
 *       &lt;attribute ref="{}xlink:behavior"/>
 *       &lt;attribute ref="{}name"/>
 *       &lt;attribute ref="{}visibility"/>
 *       &lt;attribute ref="{}clientDependency"/>
 *       &lt;attribute ref="{}constraint"/>
 *       &lt;attribute ref="{}importer"/>
 *       &lt;attribute ref="{}namespace"/>
 *       &lt;attribute ref="{}orderIdAttribute"/>
 *       &lt;attribute ref="{}logicalAttribute"/>
 *       &lt;attribute ref="{}setIdAttribute"/>
 *       &lt;attribute ref="{}nameAttribute"/>
 *       &lt;attribute ref="{}valueAttribute"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute" })
@XmlRootElement(name = "CWMDM:PivotAttributeAssignment")
public class CWMDMPivotAttributeAssignment
{

    // The xmi.id value is this object's identifier within the whole document. Every xmi.idref and
    // IDREF list attribute in that document resolves against it, so two objects sharing one id
    // make their references ambiguous. The collapsing adapter trims the value and squeezes inner
    // runs of whitespace, so " p1  x " is read as "p1 x". An id with an inner space cannot then be
    // matched from an IDREF list, because those lists are split on spaces.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalizing only turns tabs, carriage returns and line feeds into spaces. Unlike the
    // collapsed fields, it keeps leading, trailing and repeated spaces exactly as read.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // This uses the same normalizing as xmi.label. The value stays a plain string, and this class
    // does not check it against any UUID format.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // This is kept as text only. Unlike xmi.idref, nothing in this class resolves or follows it to
    // another object.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Unmarshalling replaces the id held in this attribute with the object whose xmi.id matches it
    // in the same document, so the field holds that object rather than a string. Marshalling
    // writes the target's current id back out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The attribute name is used with its prefix as literal text. Like every name in the schema
    // fragment above, it belongs to no namespace.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The single-token xlink attributes (inline, actuate, show) use the collapsing adapter. The
    // free-text ones (content-role, title, behavior) use the normalizing adapter, so only the
    // token ones lose surrounding spaces.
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
    // A name can also arrive as a CWM:ModelElement.name child in the mixed list below. That child
    // is bound separately, and nothing in this class keeps it and this attribute in step.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Visibility is treated as a single token, so surrounding and repeated whitespace is collapsed
    // away on reading.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // Each IDREF list attribute holds space-separated ids. For example, "c1 c2" unmarshals into a
    // two-element list of the two referenced objects, in the order the ids were written. A null
    // field only means no list has been created yet; the getter replaces it with an empty one.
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
    // orderIdAttribute and logicalAttribute follow the general attribute-assignment names in the
    // schema. setIdAttribute, nameAttribute and valueAttribute follow the pivot-specific names.
    // Each of these can also arrive as a child element in the mixed list below instead of as ids
    // here, and the two forms are bound independently.
    @XmlAttribute(name = "orderIdAttribute")
    @XmlIDREF
    protected List<Object> orderIdAttribute;
    @XmlAttribute(name = "logicalAttribute")
    @XmlIDREF
    protected List<Object> logicalAttribute;
    @XmlAttribute(name = "setIdAttribute")
    @XmlIDREF
    protected List<Object> setIdAttribute;
    @XmlAttribute(name = "nameAttribute")
    @XmlIDREF
    protected List<Object> nameAttribute;
    @XmlAttribute(name = "valueAttribute")
    @XmlIDREF
    protected List<Object> valueAttribute;
    // One list holds every child element in document order, whatever its kind. The element name
    // picks the class: a CWMDM:PivotAttributeAssignment.nameAttribute child becomes a
    // CWMDMPivotAttributeAssignmentNameAttribute. Marshalling maps each class back to its element
    // name, so an object of a class not listed here cannot be written. The unbounded choice allows
    // any mix and any number of repeats, including none.
    @XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
        @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
        @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
        @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
        @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
        @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
        @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
        @XmlElement(name = "CWMDM:AttributeAssignment.orderIdAttribute", type = CWMDMAttributeAssignmentOrderIdAttribute.class),
        @XmlElement(name = "CWMDM:AttributeAssignment.logicalAttribute", type = CWMDMAttributeAssignmentLogicalAttribute.class),
        @XmlElement(name = "CWMDM:PivotAttributeAssignment.setIdAttribute", type = CWMDMPivotAttributeAssignmentSetIdAttribute.class),
        @XmlElement(name = "CWMDM:PivotAttributeAssignment.nameAttribute", type = CWMDMPivotAttributeAssignmentNameAttribute.class),
        @XmlElement(name = "CWMDM:PivotAttributeAssignment.valueAttribute", type = CWMDMPivotAttributeAssignmentValueAttribute.class) })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute;

    /**
     * Gets the value of the xmiId property.
     *
     */
    public String getXmiId()
    {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     */
    public void setXmiId(String value)
    {
        // Objects that refer to this one hold the object itself, not a copy of its id. On
        // marshalling, they therefore write whatever value is set here last.
        xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     */
    public String getXmiLabel()
    {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     */
    public void setXmiLabel(String value)
    {
        xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     */
    public String getXmiUuid()
    {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     */
    public void setXmiUuid(String value)
    {
        xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     */
    public String getHref()
    {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     */
    public void setHref(String value)
    {
        href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return
     *     possible object is
     *     {@link Object }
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
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setXmiIdref(Object value)
    {
        // The value must be an object whose class has an XML id property; otherwise marshalling
        // cannot turn it into an id. A plain string is not written as an id.
        xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     */
    public String getXmlLink()
    {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     */
    public void setXmlLink(String value)
    {
        xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     */
    public String getXlinkInline()
    {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     */
    public void setXlinkInline(String value)
    {
        xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     */
    public String getXlinkActuate()
    {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     */
    public void setXlinkActuate(String value)
    {
        xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     */
    public String getXlinkContentRole()
    {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     */
    public void setXlinkContentRole(String value)
    {
        xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     */
    public String getXlinkTitle()
    {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     */
    public void setXlinkTitle(String value)
    {
        xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     */
    public String getXlinkShow()
    {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     */
    public void setXlinkShow(String value)
    {
        xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     */
    public String getXlinkBehavior()
    {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     */
    public void setXlinkBehavior(String value)
    {
        xlinkBehavior = value;
    }

    /**
     * Gets the value of the name property.
     *
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     */
    public void setName(String value)
    {
        name = value;
    }

    /**
     * Gets the value of the visibility property.
     *
     */
    public String getVisibility()
    {
        return visibility;
    }

    /**
     * Sets the value of the visibility property.
     *
     */
    public void setVisibility(String value)
    {
        visibility = value;
    }

    /**
     * Gets the value of the clientDependency property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clientDependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClientDependency().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getClientDependency()
    {
        // The list is created on first access, so this getter never returns null. With no setter,
        // callers change the content by editing the returned list. Because of field access, JAXB
        // fills and reads the field itself, not this method.
        if( clientDependency == null )
        {
            clientDependency = new ArrayList<>();
        }
        return clientDependency;
    }

    /**
     * Gets the value of the constraint property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getConstraint()
    {
        if( constraint == null )
        {
            constraint = new ArrayList<>();
        }
        return constraint;
    }

    /**
     * Gets the value of the importer property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importer property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImporter().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getImporter()
    {
        // Like the other IDREF lists, every entry here must be an object that carries an XML id,
        // or marshalling cannot write the attribute.
        if( importer == null )
        {
            importer = new ArrayList<>();
        }
        return importer;
    }

    /**
     * Gets the value of the namespace property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namespace property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getNamespace()
    {
        if( namespace == null )
        {
            namespace = new ArrayList<>();
        }
        return namespace;
    }

    /**
     * Gets the value of the orderIdAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the orderIdAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrderIdAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getOrderIdAttribute()
    {
        if( orderIdAttribute == null )
        {
            orderIdAttribute = new ArrayList<>();
        }
        return orderIdAttribute;
    }

    /**
     * Gets the value of the logicalAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the logicalAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLogicalAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getLogicalAttribute()
    {
        if( logicalAttribute == null )
        {
            logicalAttribute = new ArrayList<>();
        }
        return logicalAttribute;
    }

    /**
     * Gets the value of the setIdAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the setIdAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSetIdAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getSetIdAttribute()
    {
        if( setIdAttribute == null )
        {
            setIdAttribute = new ArrayList<>();
        }
        return setIdAttribute;
    }

    /**
     * Gets the value of the nameAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nameAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNameAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getNameAttribute()
    {
        if( nameAttribute == null )
        {
            nameAttribute = new ArrayList<>();
        }
        return nameAttribute;
    }

    /**
     * Gets the value of the valueAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valueAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValueAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     *
     *
     */
    public List<Object> getValueAttribute()
    {
        if( valueAttribute == null )
        {
            valueAttribute = new ArrayList<>();
        }
        return valueAttribute;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMModelElementName }
     * {@link CWMModelElementVisibility }
     * {@link CWMModelElementClientDependency }
     * {@link CWMModelElementConstraint }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementNamespace }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMDMAttributeAssignmentOrderIdAttribute }
     * {@link CWMDMAttributeAssignmentLogicalAttribute }
     * {@link CWMDMPivotAttributeAssignmentSetIdAttribute }
     * {@link CWMDMPivotAttributeAssignmentNameAttribute }
     * {@link CWMDMPivotAttributeAssignmentValueAttribute }
     *
     *
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute()
    {
        // This uses the same lazy creation as the IDREF lists. An empty list marshals no child
        // elements at all.
        if( xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute == null )
        {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute = new ArrayList<>();
        }
        // Items added to this list are written in list order, which becomes the order of the
        // children in the output.
        return xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMAttributeAssignmentOrderIdAttributeOrCWMDMAttributeAssignmentLogicalAttributeOrCWMDMPivotAttributeAssignmentSetIdAttributeOrCWMDMPivotAttributeAssignmentNameAttributeOrCWMDMPivotAttributeAssignmentValueAttribute;
    }

}
