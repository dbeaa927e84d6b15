/*
 * JAXB adapter that writes Date values as XML Schema dateTime text and parses them back, passing
 * null through both ways.
 */
package com.ralnoro.dm.common.rest.adapter;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes dates of the REST resources as XML Schema date-times, and reads them back.
 */
public class DateAdapter extends XmlAdapter<String, Date>
{
    @Override
    public Date unmarshal(String value)
    {
        return value == null ? null : DatatypeConverter.parseDateTime(value).getTime();
    }

    @Override
    public String marshal(Date value)
    {
        if (value == null)
        {
            return null;
        }
        // Uses the default time zone, so the text carries the JVM's local offset; the instant is
        // unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);
        return DatatypeConverter.printDateTime(calendar);
    }
}
