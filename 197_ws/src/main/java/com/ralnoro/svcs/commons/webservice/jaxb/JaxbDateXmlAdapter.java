package com.ralnoro.svcs.commons.webservice.jaxb;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps a Date to and from its XML schema text (a date and time with its zone); null stays null.
 */
public class JaxbDateXmlAdapter extends XmlAdapter<String, Date>
{
    @Override
    public Date unmarshal(String text)
    {
        return (null == text || text.trim().isEmpty()) ? null : DatatypeConverter.parseDateTime(text.trim()).getTime();
    }

    @Override
    public String marshal(Date date)
    {
        if (null == date)
        {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DatatypeConverter.printDateTime(calendar);
    }
}
