package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.svcs.commons.webservice.jaxb.JaxbCalendarXmlAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>Java class for GetNextScheduledDatesParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNextScheduledDatesParameters", propOrder = {
    "flow",
    "startCalendar",
    "endCalendar",
    "count"
})
public class GetNextScheduledDatesParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // required only marks the element as mandatory in a generated schema. JAXB does not reject a
    // null flow when marshalling; it just omits the element.
    @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected FlowInfo flow;
    // type = String.class tells JAXB that the XML side is a string. JaxbCalendarXmlAdapter
    // converts between that string and the Calendar, and XmlSchemaType declares it as xs:date.
    @XmlElement(name = "StartCalendar", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Calendar startCalendar;
    // Bound the same way as StartCalendar. Nothing here checks that it is not before the start.
    @XmlElement(name = "EndCalendar", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Calendar endCalendar;
    // A primitive, so an absent Count unmarshals as 0 and a request cannot tell absent from zero.
    @XmlElement(name = "Count")
    protected int count;

    /**
     * Gets the value of the flow property.
     * 
     * @return
     *     possible object is
     *     {@link FlowInfo }
     *     
     */
    public FlowInfo getFlow() {
        return flow;
    }

    /**
     * Sets the value of the flow property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlowInfo }
     *     
     */
    public void setFlow(FlowInfo value) {
        this.flow = value;
    }

    /**
     * Gets the value of the startCalendar property.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getStartCalendar() {
        return startCalendar;
    }

    /**
     * Sets the value of the startCalendar property.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setStartCalendar(Calendar value) {
        // Stores the caller's Calendar itself, so later changes to that object show up in this
        // request.
        this.startCalendar = value;
    }

    /**
     * Gets the value of the endCalendar property.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getEndCalendar() {
        return endCalendar;
    }

    /**
     * Sets the value of the endCalendar property.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setEndCalendar(Calendar value) {
        this.endCalendar = value;
    }

    /**
     * Gets the value of the count property.
     * 
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     * 
     */
    public void setCount(int value) {
        this.count = value;
    }

}
