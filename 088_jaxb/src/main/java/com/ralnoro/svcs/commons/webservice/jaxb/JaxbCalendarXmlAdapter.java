package com.ralnoro.svcs.commons.webservice.jaxb;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps a Calendar to its XML Schema date-time text and back (the web-service types declare their
 * calendars as strings on the wire).
 */
public class JaxbCalendarXmlAdapter extends XmlAdapter<String, Calendar> {

    @Override
    public Calendar unmarshal(String value) {
        return value == null ? null : DatatypeConverter.parseDateTime(value);
    }

    @Override
    public String marshal(Calendar value) {
        return value == null ? null : DatatypeConverter.printDateTime(value);
    }
}
