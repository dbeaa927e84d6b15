/*
 * Stand-in for the report repository library's UtilAttrValueConverter: turns attribute values
 * between their stored Java form and the form they travel in as XML (xs:anyType) in the report
 * repository service.
 */
package com.ralnoro.report.repository.adapter;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.w3c.dom.Element;

public final class UtilAttrValueConverter
{
    private UtilAttrValueConverter()
    {
    }

    /** A stored value as it goes out: dates as xs:dateTime, other values as they are. */
    public static Object convertToServiceAttrValue(String attrName, Object value, String entryPathUrl)
    {
        if (value instanceof Date)
        {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime((Date) value);
            try
            {
                return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
            }
            catch (DatatypeConfigurationException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    /**
     * A value as it came in, to be stored: an untyped XML element gives its text and an
     * xs:dateTime a Date, unless keepXmlTypes asks to keep them as they are.
     */
    public static Object convertFromServiceAttrValue(Object value, boolean keepXmlTypes)
    {
        if (!keepXmlTypes && value instanceof Element)
        {
            return ((Element) value).getTextContent();
        }
        if (!keepXmlTypes && value instanceof XMLGregorianCalendar)
        {
            return ((XMLGregorianCalendar) value).toGregorianCalendar().getTime();
        }
        return value;
    }
}
