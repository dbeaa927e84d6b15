package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWMWHP:CustomCalendar" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmwhpCustomCalendar"
})
@XmlRootElement(name = "CWMWHP:CustomCalendarEvent.customCalendar")
public class CWMWHPCustomCalendarEventCustomCalendar {

    // Holds calendars nested inside one event, written in list order as repeated
    // CWMWHP:CustomCalendar children. A calendar that contains this event, which in turn contains
    // the same calendar, forms a cycle that cannot be written as nested XML. Refer back by id
    // instead.
    @XmlElement(name = "CWMWHP:CustomCalendar")
    protected List<CWMWHPCustomCalendar> cwmwhpCustomCalendar;

    /**
     * Gets the value of the cwmwhpCustomCalendar property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmwhpCustomCalendar property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMWHPCustomCalendar().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMWHPCustomCalendar }
     */
    public List<CWMWHPCustomCalendar> getCWMWHPCustomCalendar() {
        // This getter never returns null. The first call stores an empty list, and since there is
        // no setter, callers change the content through the returned list.
        if (cwmwhpCustomCalendar == null) {
            cwmwhpCustomCalendar = new ArrayList<CWMWHPCustomCalendar>();
        }
        return this.cwmwhpCustomCalendar;
    }

}
