package com.ralnoro.svcs.scheduling.client.types;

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
 * <p>Java class for GetOutagesParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetOutagesParameters", propOrder = {
    "startCalendar",
    "endCalendar"
})
public class GetOutagesParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // Both dates pass through JaxbCalendarXmlAdapter as strings typed xs:date. required marks them
    // mandatory in a schema but is not checked when marshalling.
    @XmlElement(name = "StartCalendar", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Calendar startCalendar;
    // Nothing here orders the two dates, so a range whose end precedes its start passes through
    // unchanged.
    @XmlElement(name = "EndCalendar", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Calendar endCalendar;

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
        // Keeps the caller's Calendar instance, so mutating it afterwards changes this request.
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

}
