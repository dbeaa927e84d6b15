package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.svcs.commons.webservice.jaxb.JaxbCalendarXmlAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>Java class for GetOutagesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetOutagesResponse", propOrder = {
    "calendar"
})
public class GetOutagesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Each list entry becomes one Calendar element, converted by the adapter. An empty or null
    // list writes none.
    @XmlElement(name = "Calendar", type = String.class)
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected List<Calendar> calendar;

    /**
     * Gets the value of the calendar property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCalendar().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Calendar }
     * 
     * 
     */
    public List<Calendar> getCalendar() {
        // Lazily created so callers can add or iterate without a null check.
        if (calendar == null) {
            calendar = new ArrayList<Calendar>();
        }
        return this.calendar;
    }

    // Replaces the live list. Passing null makes the next getCalendar call start over with an
    // empty list.
    public void setCalendar(List<Calendar> calendar) {
        this.calendar = calendar;
    }

}
