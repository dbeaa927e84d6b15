/*
 * Converts between java.util.Date and XMLGregorianCalendar for the JAXB model, using a
 * GregorianCalendar in the default time zone. It also offers static equality checks that accept
 * null on either side.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class ModelUtil {
	
	Logger _logger = LoggerFactory.getLogger(this.getClass());
	ModelObjectFactory _factory=null;

	public ModelUtil(ModelObjectFactory factory){
		this._factory=factory;
	}


	public XMLGregorianCalendar getXMLDateFromJavaDate(Date date){
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		// Stays null if DatatypeFactory.newInstance fails, so callers receive null instead of an
		// exception.
		XMLGregorianCalendar date2 = null;
		
		try {
			date2 = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		} catch (DatatypeConfigurationException ex) {
			_logger.debug(ex.getLocalizedMessage());
		}
		
		return date2;
	}
	
	public Date getDateXMLDate(XMLGregorianCalendar date){
		GregorianCalendar c = date.toGregorianCalendar();
		return c.getTime();
	}
	
	public Date getCurrentDate(){
		Calendar calendar = Calendar.getInstance();
		return calendar.getTime();
	}

	public static boolean isEqual(Object obj1, Object obj2) {
		// Returns true when both arguments are the same reference, which includes both being null.
		// Otherwise obj1 must be non-null and equal obj2, so isEqual(null, "a") is false.
		return (obj1 == obj2 || (obj1 != null && obj1.equals(obj2)));
	}

	public static boolean isEqual(String obj1, String obj2) {
		return (obj1 == obj2 || (obj1 != null && obj1.equals(obj2)));
	}

	public static boolean isEqual(String obj1, String obj2, boolean caseSensitive) {
		// With caseSensitive false, "Abc" and "aBC" are equal. Null equals only null.
		return (obj1 == obj2 || (obj1 != null && (caseSensitive ? obj1.equals(obj2) : obj1.equalsIgnoreCase(obj2))));
	}
}
