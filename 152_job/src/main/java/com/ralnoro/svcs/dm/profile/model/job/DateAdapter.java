/*
 * Converts between Date values and minute-precision text of the form yyyy-MM-ddTHH:mmZ, read and
 * written in GMT. JAXB uses the instance methods, and the static parse and print helpers do the
 * same conversion.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateAdapter extends XmlAdapter<String, Date> {

	private static final String DATE_TIME_PARSE_FORMAT = "yyyy-MM-dd'T'HH:mm'Z'";

	private static final String DATE_FORMAT_TIMEZONE = "GMT";

	/**
	 * unmarshal and marshal share this formatter, so one adapter instance should not serve
	 * concurrent threads.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat( DATE_TIME_PARSE_FORMAT );
	
	public DateAdapter() {
		// Pins the zone so the literal Z suffix matches; otherwise the JVM default zone would
		// shift the times.
		dateFormat.setTimeZone( TimeZone.getTimeZone( DATE_FORMAT_TIMEZONE ) );		
	}
	
	@Override
	public Date unmarshal( String v ) throws Exception {

		Date returnValue = null;
		
		// Null or empty text becomes a null Date, and malformed text throws ParseException to the
		// caller.
		if ( null != v && v.length() != 0 ) {
			returnValue = dateFormat.parse( v );			
		}
		
		return returnValue;
	}

	@Override
	public String marshal( Date v ) throws Exception {

		// A null Date marshals to an empty string.
		String returnValue = "";
		
		if ( null != v ) {
			returnValue = dateFormat.format( v );
		}
		
		return returnValue;
	}
	
	public static Date parse( String v ) {
		Date returnValue = null;				
		if ( null != v && v.length() != 0 ) {
			try {
				// Each call builds its own formatter, so the static helpers share no state.
				SimpleDateFormat sdateFormat = new SimpleDateFormat( DATE_TIME_PARSE_FORMAT );
				sdateFormat.setTimeZone( TimeZone.getTimeZone( DATE_FORMAT_TIMEZONE ) );
				returnValue = sdateFormat.parse( v );
			} catch (ParseException ex) {
				Logger	log	= LoggerFactory.getLogger( DateAdapter.class );
				// A parse failure is logged and null is returned instead of throwing.
				log.error( "Error parsing date: " + v, ex );
			}
		}

		return returnValue;
		
	}
	
	public static String print( Date v ) {
		String returnValue = "";
		
		if ( null != v ) {
			SimpleDateFormat sdateFormat = new SimpleDateFormat( DATE_TIME_PARSE_FORMAT );
			sdateFormat.setTimeZone( TimeZone.getTimeZone( DATE_FORMAT_TIMEZONE ) );
			returnValue = sdateFormat.format( v );
		}
		
		return returnValue;
	}


}
