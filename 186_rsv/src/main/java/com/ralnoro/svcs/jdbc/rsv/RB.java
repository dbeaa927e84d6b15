/*
 * Looks up text resources through one shared RB instance, created when the class loads over the
 * bundle named "Resources". Each static method delegates to that instance.
 */
package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

	//
	// Private Data
	//
	private static RB rb = new RB();

	public RB()
	{
		super("Resources");
	}

	//
	// Convenience methods
	//

	public static String getStringResource (String classKey, String subKey)
	{
		// The keys are joined with no separator, so "RSVConnectionImpl." plus "notOpen.txt" gives
		// "RSVConnectionImpl.notOpen.txt".
		return rb._getStringResource(classKey + subKey);
	}

	public static String getStringResource (String classKey, String subKey, Locale loc)
	{
		return rb._getStringResource(classKey + subKey, loc);
	}

	public static String getStringResource (String key)
	{
		return rb._getStringResource(key);
	}

	public static String getStringResource (String key, Locale loc)
	{
		return rb._getStringResource(key, loc);
	}

	public static ResourceBundle getResources()
	{
		return rb._getResources();
	}
}
