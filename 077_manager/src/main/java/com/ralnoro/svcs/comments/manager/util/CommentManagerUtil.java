package com.ralnoro.svcs.comments.manager.util;

import com.ralnoro.svcs.comments.manager.model.XMLizable;
import com.ralnoro.util.Strings;

/**
 * Utility methods used within the comment manager system.
 */
public class CommentManagerUtil {
	
	/**
	 * Convert a property to XML.
	 * @param propName	The name of the property.
     * @param prop		The string property to convert.
     * @return The XML representation of the property.
	 */
	public static String toXML( String propName, String prop ) {
	    if ( prop != null )	{
	        return "<" + propName + ">" + Strings.quoteForXML(prop) + "</" + propName + ">";
		} else {
			return "";
		}
	}
	
    /**
     * Convert a property to XML.
     * @param propName	The name of the property.
     * @param prop		The integer property to convert.
     * @return The XML representation of the property.
     */
	public static String toXML( String propName, int prop ) {
	    return "<" + propName + ">" + prop + "</" + propName + ">";
	}

    /**
     * Convert a property to XML.
     * @param propName	The name of the property.
     * @param prop		The long property to convert.
     * @return The XML representation of the property.
     */
	public static String toXML( String propName, long prop ) {
		return "<" + propName + ">" + prop + "</" + propName + ">";
	}
	
    /**
     * Convert a property to XML.
     * @param propName	The name of the property.
     * @param prop		The boolean property to convert.
     * @return The XML representation of the property.
     */
	public static String toXML( String propName, boolean prop) {
		if ( prop ) {
			return "<" + propName + ">" + prop + "</" + propName + ">";
		} else {
			return "";
		}
	}
	
    /**
     * Convert a property to XML.
     * @param propName	The name of the property.
     * @param obj		The xmlizable property to convert.
     * @return The XML representation of the property.
     */
	public static String toXML( String propName, XMLizable obj ) {
		if ( obj != null ) {
				return "<" + propName + ">" + obj.toXMLString() + "</" + propName + ">";
		} else {
			return "";
		}
	}
	
	/**
	 * Create an idref for an object.
	 * @param propName	The name of the property.
	 * @param obj	The java object to convert into a reference,
	 * @return	The XML reference for the object.
	 */
	public static String toXMLIDRef( String propName, Object obj ) {
		if ( obj != null ) {
			return "<" + propName + " idref=\"" + obj.hashCode() + "\"/>";
		} else {
			return "";
		}
	}
}
