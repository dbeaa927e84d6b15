package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource Bundle class for all information map related messages
 */
public final class RB extends RBBase
{
	/**
	 * This single instance, over the "Resources" bundle, backs every static lookup.
	 */
	private static RB rb = new RB();
	
	public RB()
	{
		super("Resources");
	}

	/**
	 * Return a string from the resource bundle
	 * @param classKey the class name part of the key
	 * @param subKey  the rest of the key
	 * @return the resource string
	 */
	public static String getStringResource(String classKey, String subKey)
	{	
		// The parts are joined with no separator: "Foo." and "bar" give "Foo.bar", so classKey
		// must carry its own dot.
		return rb._getStringResource(classKey + subKey);
	}
	
	public static String getStringResource(String classKey, String subKey, Locale locale)
	{
		return rb._getStringResource(classKey + subKey, locale);
	}	

	public static String getStringResource(String key)
	{	
		return rb._getStringResource(key);
	}
	
	public static String getStringResource(String key, Locale locale)
	{
		return rb._getStringResource(key, locale);
	}	

	/**
	 * Get the entire Resources ResourceBundle for this package
	 * @return The entire Resources ResourceBundle.
	 */
	public static ResourceBundle getResources()
	{
		return rb._getResources();
	}		
}
