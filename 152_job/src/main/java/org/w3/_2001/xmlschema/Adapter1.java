/*
 * JAXB adapter that parses xs:dateTime text into a Date and prints a Date back as xs:dateTime
 * text.
 */
package org.w3._2001.xmlschema;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Converts between xs:dateTime text and java.util.Date for the profile model.
 */
public class Adapter1
    extends XmlAdapter<String, Date>
{

    public Date unmarshal(String value) {
        return (DatatypeConverter.parseDateTime(value).getTime());
    }

    public String marshal(Date value) {
        if (value == null) {
            return null;
        }
        // A null date gives null text, and wrapping the date in a default-zone Calendar makes the
        // printed text carry that zone's offset.
        Calendar c = Calendar.getInstance();
        c.setTime(value);
        return DatatypeConverter.printDateTime(c);
    }

}
