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
 * <p>Java class for GetNextScheduledDatesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNextScheduledDatesResponse", propOrder = {
    "nextDate"
})
public class GetNextScheduledDatesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The adapter and the xs:date type apply to each Calendar in the list, and each one is written
    // as its own NextDate element.
    @XmlElement(name = "NextDate", type = String.class)
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected List<Calendar> nextDate;

    /**
     * Gets the value of the nextDate property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNextDate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Calendar }
     * 
     * 
     */
    public List<Calendar> getNextDate() {
        // Created on first access so the getter never returns null. JAXB reaches the field
        // directly during unmarshalling.
        if (nextDate == null) {
            nextDate = new ArrayList<Calendar>();
        }
        return this.nextDate;
    }

    // Accepts null. The next getNextDate call then replaces it with a new empty list.
    public void setNextDate(List<Calendar> nextDate) {
        this.nextDate = nextDate;
    }

}
