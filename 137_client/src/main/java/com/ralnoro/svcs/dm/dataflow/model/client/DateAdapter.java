/*
 * Converts between java.util.Date and text shaped like yyyy-MM-dd'T'HH:mm'Z' in GMT for JAXB, and
 * offers static helpers for the same format plus Date and XMLGregorianCalendar conversion. An
 * adapter instance reuses the one formatter built in its constructor, while parse and print build
 * a new one on every call. Seconds and milliseconds are not in the format, so a Date written and
 * read back comes out cut to the whole minute.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateAdapter extends XmlAdapter<String, Date>
{
    private final static String DATE_FORMAT_TIMEZONE = "GMT";
    /**
     * The trailing Z is a quoted literal, not a zone pattern, so the zone comes only from
     * setTimeZone and text is always read and written as GMT.
     */
    private final static String DATE_TIME_PARSE_FORMAT = "yyyy-MM-dd'T'HH:mm'Z'";
    
    private SimpleDateFormat dateFormat;
    
    public DateAdapter() {

        this.dateFormat = new SimpleDateFormat(DATE_TIME_PARSE_FORMAT);
        this.dateFormat.setTimeZone(TimeZone.getTimeZone(DATE_FORMAT_TIMEZONE));

    }

    @Override
    public Date unmarshal(String v)
        throws Exception
    {
        // Null or empty text maps to null, mirroring marshal, which writes null as an empty
        // string. Malformed text makes parse throw ParseException to the JAXB caller.
        if (null == v || v.length() == 0) {
            return null;
        }
        Date returnValue = this.dateFormat.parse(v);
        return returnValue;
    }

    @Override
    public String marshal(Date v)
        throws Exception
    {
        if (null == v) {
            return "";
        }
        return this.dateFormat.format(v);
    }

    public static Date parse(String v)
    {
        // Unlike unmarshal, a ParseException is logged and null is returned, so callers get the
        // same null for bad text as for empty text.
        if (null == v || v.length() == 0) {
            return null;
        }
        Date returnValue = null;
        try
        {
            SimpleDateFormat sdateFormat = new SimpleDateFormat(DATE_TIME_PARSE_FORMAT);
            sdateFormat.setTimeZone(TimeZone.getTimeZone(DATE_FORMAT_TIMEZONE));
            returnValue = sdateFormat.parse(v);
        }
        catch (ParseException ex) {
            Logger log = LoggerFactory.getLogger(DateAdapter.class);
            log.error("Error parsing date: " + v,ex);
        }
        return returnValue;

    }

    public static String print(Date v)
    {
        if (null == v) {
            return "";
        }
        SimpleDateFormat sdateFormat = new SimpleDateFormat(DATE_TIME_PARSE_FORMAT);
        sdateFormat.setTimeZone(TimeZone.getTimeZone(DATE_FORMAT_TIMEZONE));
        return sdateFormat.format(v);

    }
    
    public static XMLGregorianCalendar getDateXMLFromDateJava(Date date) {
        
        if (null == date) return null;
        
        // The calendar takes the JVM default zone, so the XML value carries that zone's offset
        // rather than GMT. On a DatatypeConfigurationException the error is logged at debug level
        // and null is returned.
        GregorianCalendar c = new GregorianCalendar();
        
        c.setTime(date);
        XMLGregorianCalendar date2 = null;
        try {
            date2 = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
        }
        catch (DatatypeConfigurationException ex) {
            org.slf4j.Logger _logger = LoggerFactory.getLogger(DateAdapter.class);
            _logger.debug(ex.getLocalizedMessage());
        }
        return date2;
    }

    public static Date getDateJavaFromDateXML(XMLGregorianCalendar date) {
        
        if (null == date) return null;
        GregorianCalendar c = date.toGregorianCalendar();
        return c.getTime();

    }
    
    public static Date getCurrentDate() {
       
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
        
    }


}
