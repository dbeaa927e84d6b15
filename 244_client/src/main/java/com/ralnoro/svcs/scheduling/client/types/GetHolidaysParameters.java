/*
 * Request payload giving a start date and an end date, start first, each a Calendar written as an
 * XML date string through the shared calendar adapter. Both elements are marked required in the
 * schema.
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
import java.util.Calendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetHolidaysParameters", propOrder = { "startCalendar", "endCalendar" })
public class GetHolidaysParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// type=String.class tells JAXB that the adapted value is a string, so the adapter converts
	// between Calendar and its text form; the schema type is declared as date.
	@XmlElement(name = "StartCalendar", required = true, type = String.class)
	@XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
	@XmlSchemaType(name = "date")
	protected Calendar startCalendar;
	// Uses the same adapter conversion and date schema type as the start date.
	@XmlElement(name = "EndCalendar", required = true, type = String.class)
	@XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
	@XmlSchemaType(name = "date")
	protected Calendar endCalendar;

	public GetHolidaysParameters() {
		super();
	}

	public Calendar getStartCalendar() {
		return this.startCalendar;
	}

	public void setStartCalendar(Calendar value) {
		this.startCalendar = value;
	}

	public Calendar getEndCalendar() {
		return this.endCalendar;
	}

	public void setEndCalendar(Calendar value) {
		this.endCalendar = value;
	}
}
