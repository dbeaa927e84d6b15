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
 *         CWMWHP:RecurringPointInTimeEvent, a point in time event that occurs
 *         at a recurring interval. The schedule is held in the recurringType,
 *         frequencyFactor, month, dayOfMonth, dayOfWeek, hour, minute and
 *         second attributes or in the matching child elements.
 *       
 * <DT>See Also 
 * <DD>{CWMWHP}RecurringPointInTimeEventRecurringType
 * <DD>{CWMWHP}RecurringPointInTimeEventFrequencyFactor
 * <DD>{CWMWHP}RecurringPointInTimeEventSecond
 * <DD>{CWMWHP}RecurringPointInTimeEventMinute
 * <DD>{CWMWHP}RecurringPointInTimeEventHour
 * <DD>{CWMWHP}RecurringPointInTimeEventDayOfWeek
 * <DD>{CWMWHP}RecurringPointInTimeEventDayOfMonth
 * <DD>{CWMWHP}RecurringPointInTimeEventMonth
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
"xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPRecurringPointInTimeEventRecurringTypeOrCWMWHPRecurringPointInTimeEventFrequencyFactorOrCWMWHPRecurringPointInTimeEventMonthOrCWMWHPRecurringPointInTimeEventDayOfMonthOrCWMWHPRecurringPointInTimeEventDayOfWeekOrCWMWHPRecurringPointInTimeEventHourOrCWMWHPRecurringPointInTimeEventMinuteOrCWMWHPRecurringPointInTimeEventSecond"
})
@XmlRootElement(name = "CWMWHP:RecurringPointInTimeEvent")
public class CWMWHPRecurringPointInTimeEvent {

    // Marked as this element's XML ID, so xmi.idref and the IDREF list attributes elsewhere in the
    // same document resolve to this object by this value. The collapsing adapter trims the value
    // and merges runs of whitespace, so " e1 " is held as "e1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter turns each tab, CR and LF into a space but trims nothing and merges
    // nothing, so "\tA\n" is held as " A ". This differs from the collapsed attributes, which
    // would give "A".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // Kept as plain text. Unlike xmi.idref, it is not resolved to an object.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Typed as Object because the target can be any bound class with an @XmlID field. On
    // unmarshal, the attribute text is replaced by the object carrying that xmi.id. On marshal,
    // the target's current ID is written back.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The xlink attributes are stored as given after whitespace handling. Nothing in this class
    // reads or checks them.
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
    // The name can also arrive as a CWM:ModelElement.name child element in the element list. The
    // two forms are stored separately and never reconciled here, so a reader has to look in both
    // places.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Like name, visibility can also come as a child element. Each form is held apart from the
    // other.
    @XmlAttribute(name = "visibility")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String visibility;
    // An IDREF list attribute holds whitespace-separated IDs, each resolved to the object with
    // that xmi.id. For example, clientDependency="d1 d2" yields a list of two objects. The field
    // stays null when the attribute is absent and getClientDependency is never called.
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
    // Same IDREF list handling as clientDependency. The same link can also come as a
    // CWMWHP:WarehouseEvent.warehouseProcess child element, which lands in the element list
    // instead.
    @XmlAttribute(name = "warehouseProcess")
    @XmlIDREF
    protected List<Object> warehouseProcess;
    // The schedule values are raw strings with no range or format check, so an hour of "25" or a
    // month of "x" is kept as given. Only recurringType and dayOfWeek use the collapsing adapter.
    @XmlAttribute(name = "recurringType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String recurringType;
    // frequencyFactor, month, dayOfMonth, hour, minute and second are only normalized, not
    // trimmed. An hour written as " 7 " therefore stays " 7 ", while the same text in dayOfWeek
    // would become "7". Compare values with this in mind.
    @XmlAttribute(name = "frequencyFactor")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String frequencyFactor;
    @XmlAttribute(name = "month")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String month;
    @XmlAttribute(name = "dayOfMonth")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dayOfMonth;
    @XmlAttribute(name = "dayOfWeek")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String dayOfWeek;
    @XmlAttribute(name = "hour")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String hour;
    @XmlAttribute(name = "minute")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String minute;
    @XmlAttribute(name = "second")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String second;
    // All child elements share one list, so their document order is kept. On unmarshal the element
    // name chooses the class, and on marshal the object's class chooses the element name. Only
    // instances of the classes listed here have an element mapping. Because propOrder names just
    // this list, the children are written in list order.
    @XmlElements({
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
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.recurringType", type = CWMWHPRecurringPointInTimeEventRecurringType.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.frequencyFactor", type = CWMWHPRecurringPointInTimeEventFrequencyFactor.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.month", type = CWMWHPRecurringPointInTimeEventMonth.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.dayOfMonth", type = CWMWHPRecurringPointInTimeEventDayOfMonth.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.dayOfWeek", type = CWMWHPRecurringPointInTimeEventDayOfWeek.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.hour", type = CWMWHPRecurringPointInTimeEventHour.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.minute", type = CWMWHPRecurringPointInTimeEventMinute.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent.second", type = CWMWHPRecurringPointInTimeEventSecond.class)
    })
    protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPRecurringPointInTimeEventRecurringTypeOrCWMWHPRecurringPointInTimeEventFrequencyFactorOrCWMWHPRecurringPointInTimeEventMonthOrCWMWHPRecurringPointInTimeEventDayOfMonthOrCWMWHPRecurringPointInTimeEventDayOfWeekOrCWMWHPRecurringPointInTimeEventHourOrCWMWHPRecurringPointInTimeEventMinuteOrCWMWHPRecurringPointInTimeEventSecond;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
        // References to this object are written using its ID at marshal time. Changing the ID
        // after others point here changes what they write, and two objects sharing one ID make
        // resolution ambiguous.
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link Object }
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
        // Pass the referenced object itself, not its ID string. Its xmi.id is what gets written on
        // marshal.
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
    public List<Object> getClientDependency() {
        // The list is created lazily. The first call stores an empty list in the field and returns
        // it, and later calls return that same list. Calling this on an object parsed without the
        // attribute therefore turns null into an empty list.
        if (clientDependency == null) {
            clientDependency = new ArrayList<Object>();
        }
        return this.clientDependency;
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
    public List<Object> getConstraint() {
        // Same lazy creation and live-list behaviour as getClientDependency.
        if (constraint == null) {
            constraint = new ArrayList<Object>();
        }
        return this.constraint;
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
    public List<Object> getImporter() {
        // Same lazy creation and live-list behaviour as getClientDependency.
        if (importer == null) {
            importer = new ArrayList<Object>();
        }
        return this.importer;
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
    public List<Object> getNamespace() {
        // Same lazy creation and live-list behaviour as getClientDependency.
        if (namespace == null) {
            namespace = new ArrayList<Object>();
        }
        return this.namespace;
    }

    /**
     * Gets the value of the warehouseProcess property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warehouseProcess property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWarehouseProcess().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getWarehouseProcess() {
        // Same lazy creation and live-list behaviour as getClientDependency. This holds only the
        // attribute form of the link, not the child-element form.
        if (warehouseProcess == null) {
            warehouseProcess = new ArrayList<Object>();
        }
        return this.warehouseProcess;
    }

    /**
     * Gets the value of the recurringType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecurringType() {
        // Returns only the attribute form. A value sent as a
        // CWMWHP:RecurringPointInTimeEvent.recurringType child is in the element list instead, and
        // this returns null in that case.
        return recurringType;
    }

    /**
     * Sets the value of the recurringType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecurringType(String value) {
        this.recurringType = value;
    }

    /**
     * Gets the value of the frequencyFactor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrequencyFactor() {
        return frequencyFactor;
    }

    /**
     * Sets the value of the frequencyFactor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrequencyFactor(String value) {
        this.frequencyFactor = value;
    }

    /**
     * Gets the value of the month property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMonth() {
        return month;
    }

    /**
     * Sets the value of the month property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMonth(String value) {
        this.month = value;
    }

    /**
     * Gets the value of the dayOfMonth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * Sets the value of the dayOfMonth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDayOfMonth(String value) {
        this.dayOfMonth = value;
    }

    /**
     * Gets the value of the dayOfWeek property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDayOfWeek() {
        // Attribute form only. A dayOfWeek child element is found in the element list, not here.
        return dayOfWeek;
    }

    /**
     * Sets the value of the dayOfWeek property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDayOfWeek(String value) {
        this.dayOfWeek = value;
    }

    /**
     * Gets the value of the hour property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHour() {
        // Attribute form only, returned as stored with no trimming or numeric parsing.
        return hour;
    }

    /**
     * Sets the value of the hour property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHour(String value) {
        this.hour = value;
    }

    /**
     * Gets the value of the minute property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMinute() {
        return minute;
    }

    /**
     * Sets the value of the minute property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMinute(String value) {
        this.minute = value;
    }

    /**
     * Gets the value of the second property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecond() {
        return second;
    }

    /**
     * Sets the value of the second property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecond(String value) {
        this.second = value;
    }

    /**
     * Gets the list of child elements of this event.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMEventParameter }
     * {@link CWMWHPRecurringPointInTimeEventRecurringType }
     * {@link CWMWHPWarehouseEventWarehouseProcess }
     * {@link CWMModelElementImporter }
     * {@link CWMModelElementTaggedValue }
     * {@link CWMWHPRecurringPointInTimeEventDayOfMonth }
     * {@link CWMModelElementClientDependency }
     * {@link XMIExtension }
     * {@link CWMModelElementVisibility }
     * {@link CWMWHPRecurringPointInTimeEventHour }
     * {@link CWMModelElementName }
     * {@link CWMWHPRecurringPointInTimeEventMinute }
     * {@link CWMWHPRecurringPointInTimeEventDayOfWeek }
     * {@link CWMModelElementNamespace }
     * {@link CWMWHPRecurringPointInTimeEventMonth }
     * {@link CWMModelElementConstraint }
     * {@link CWMWHPRecurringPointInTimeEventSecond }
     * {@link CWMWHPRecurringPointInTimeEventFrequencyFactor }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPRecurringPointInTimeEventRecurringTypeOrCWMWHPRecurringPointInTimeEventFrequencyFactorOrCWMWHPRecurringPointInTimeEventMonthOrCWMWHPRecurringPointInTimeEventDayOfMonthOrCWMWHPRecurringPointInTimeEventDayOfWeekOrCWMWHPRecurringPointInTimeEventHourOrCWMWHPRecurringPointInTimeEventMinuteOrCWMWHPRecurringPointInTimeEventSecond() {
        // The list is created lazily on first call and the same instance is returned afterwards.
        // Adding, removing or reordering entries through it changes which children are marshalled
        // and in what order.
        if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPRecurringPointInTimeEventRecurringTypeOrCWMWHPRecurringPointInTimeEventFrequencyFactorOrCWMWHPRecurringPointInTimeEventMonthOrCWMWHPRecurringPointInTimeEventDayOfMonthOrCWMWHPRecurringPointInTimeEventDayOfWeekOrCWMWHPRecurringPointInTimeEventHourOrCWMWHPRecurringPointInTimeEventMinuteOrCWMWHPRecurringPointInTimeEventSecond == null) {
            xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPRecurringPointInTimeEventRecurringTypeOrCWMWHPRecurringPointInTimeEventFrequencyFactorOrCWMWHPRecurringPointInTimeEventMonthOrCWMWHPRecurringPointInTimeEventDayOfMonthOrCWMWHPRecurringPointInTimeEventDayOfWeekOrCWMWHPRecurringPointInTimeEventHourOrCWMWHPRecurringPointInTimeEventMinuteOrCWMWHPRecurringPointInTimeEventSecond = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMEventParameterOrCWMWHPWarehouseEventWarehouseProcessOrCWMWHPRecurringPointInTimeEventRecurringTypeOrCWMWHPRecurringPointInTimeEventFrequencyFactorOrCWMWHPRecurringPointInTimeEventMonthOrCWMWHPRecurringPointInTimeEventDayOfMonthOrCWMWHPRecurringPointInTimeEventDayOfWeekOrCWMWHPRecurringPointInTimeEventHourOrCWMWHPRecurringPointInTimeEventMinuteOrCWMWHPRecurringPointInTimeEventSecond;
    }

}
