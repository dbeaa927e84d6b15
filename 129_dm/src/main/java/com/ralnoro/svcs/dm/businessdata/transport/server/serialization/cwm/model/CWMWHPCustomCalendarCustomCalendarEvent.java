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
 *         &lt;element ref="{-//OMG//DTD Common Warehouse Metamodel//EN}CWMWHP:CustomCalendarEvent" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmwhpCustomCalendarEvent"
})
@XmlRootElement(name = "CWMWHP:CustomCalendar.customCalendarEvent")
public class CWMWHPCustomCalendarCustomCalendarEvent {

    // Holds the events nested in one calendar, written in list order as repeated
    // CWMWHP:CustomCalendarEvent children. If the list is null or empty, the wrapper element is
    // written with no children.
    @XmlElement(name = "CWMWHP:CustomCalendarEvent")
    protected List<CWMWHPCustomCalendarEvent> cwmwhpCustomCalendarEvent;

    /**
     * Gets the value of the cwmwhpCustomCalendarEvent property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmwhpCustomCalendarEvent property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMWHPCustomCalendarEvent().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMWHPCustomCalendarEvent }
     */
    public List<CWMWHPCustomCalendarEvent> getCWMWHPCustomCalendarEvent() {
        // This getter never returns null. The first call stores an empty list, and since there is
        // no setter, callers change the content through the returned list.
        if (cwmwhpCustomCalendarEvent == null) {
            cwmwhpCustomCalendarEvent = new ArrayList<CWMWHPCustomCalendarEvent>();
        }
        return this.cwmwhpCustomCalendarEvent;
    }

}
