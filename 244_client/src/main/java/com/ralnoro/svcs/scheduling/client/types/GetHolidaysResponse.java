/*
 * Response listing dates, each Calendar converted through the calendar adapter into a date-typed
 * string element named Calendar.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetHolidaysResponse", propOrder = { "calendar" })
public class GetHolidaysResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	// On a list, the adapter and the type apply to each element, so each entry is converted on its
	// own.
	@XmlElement(name = "Calendar", type = String.class)
	@XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
	@XmlSchemaType(name = "date")
	protected List<Calendar> calendar;

	public GetHolidaysResponse() {
		super();
	}

	// Returns an empty list instead of null when no dates were set or read, and the list it
	// returns is the one stored.
	public List<Calendar> getCalendar() {
		if (this.calendar == null) {
			this.calendar = new ArrayList();
		}

		return this.calendar;
	}

	public void setCalendar(List<Calendar> calendar) {
		this.calendar = calendar;
	}
}
