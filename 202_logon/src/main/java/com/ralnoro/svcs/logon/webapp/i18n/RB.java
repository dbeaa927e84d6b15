package com.ralnoro.svcs.logon.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Utility class to retrieve i18n resources
 */
public final class RB extends RBBase{
	/**
	 * One shared instance, built when the class loads. Every static helper below reads through it.
	 */
	private static RB rb;
	
	static {
		// All lookups in this class go to the single AppResources bundle.
		rb = new RB("AppResources");
	}
	
	/**
	 * Constructor
	 * @param baseName name of resources
	 */
	protected RB(String baseName) {
		super(baseName);
	}

	/**
	 * Helper method to retrieve an i18n resource whose key is made of two parts.
	 *
	 * @param classKey first part of the resource key.
	 * @param subKey second part of the resource key.
	 * @return resourcestring.
	 */
	public static String getStringResource(String classKey, String subKey) {
		// The two parts are joined with no separator, so ("LogonForm", ".title") looks up
		// "LogonForm.title". The caller must supply any dot.
		String strKey = classKey + subKey;
		return rb._getStringResource(strKey);
	}

	/**
	 * Helper method to retrieve an i18n resource whose key is made of two parts.
	 *
	 * @param classKey first part of the resource key.
	 * @param subKey second part of the resource key.
	 * @param locale The locale is passed in to get the correct resource.
	 * @return resourcestring.
	 */
	public static String getStringResource(String classKey, String subKey, Locale locale) {
		String strKey = classKey + subKey;
		return rb._getStringResource(strKey, locale);
	}

	/**
	 * Helper method to retrieve an i18n resource.
	 *
	 * @param str resource bundle entry for a string.
	 * @return resourcestring.
	 */
	public static String getStringResource(String str) {
		// getStringResource, getString and get make the same call for the same arguments, so the
		// three names are interchangeable.
		return rb._getStringResource(str);
	}

	/**
	 * Helper method to retrieve an i18n resource.
	 *
	 * @param str resource bundle entry for a string.
	 * @return resourcestring.
	 */
	public static String getString(String str) {
		return rb._getStringResource(str);
	}

	/**
	 * Helper method to retrieve an i18n resource.
	 *
	 * @param str resource bundle entry for a string.
	 * @return resourcestring.
	 */
	public static String get(String str) {
		return rb._getStringResource(str);
	}

	/**
	 * Helper method to retrieve an i18n resource.
	 *
	 * @param str resource bundle entry for a string.
	 * @param locale The locale is passed in to get the correct resource.
	 * @return resourcestring.
	 */
	public static String getStringResource(String str, Locale locale) {
		// The locale is handed straight to RBBase, which decides which bundle answers for it.
		return rb._getStringResource(str, locale);
	}

	/**
	 * Helper method to retrieve an i18n resource.
	 *
	 * @param str resource bundle entry for a string.
	 * @param locale The locale is passed in to get the correct resource.
	 * @return resourcestring.
	 */
	public static String getString(String str, Locale locale) {
		return rb._getStringResource(str, locale);
	}

	/**
	 * Helper method to retrieve an i18n resource.
	 *
	 * @param str resource bundle entry for a string.
	 * @param locale The locale is passed in to get the correct resource.
	 * @return resourcestring.
	 */
	public static String get(String str, Locale locale) {
		return rb._getStringResource(str, locale);
	}

	/**
	 * This method fetches the resource corresponding to the Locale provided
	 * and formats it with the provided objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param locale The locale object.
	 * @param objects The Object array
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Locale locale, Object[] objects) {
		// The bundle entry is used as a MessageFormat pattern, so {0}, {1}, ... take the objects
		// in array order. For example, "Hello {0}" with {"user1"} gives "Hello user1". A literal
		// apostrophe in the entry must be written as two.
		String strName = rb._getStringResource(name, locale);
		return MessageFormat.format(strName, objects);
	}

	/**
	 * This method fetches the resource corresponding to the Locale provided
	 * and formats it with the provided object
	 *
	 * @param name The String name of the resource bundle entry
	 * @param locale The locale object.
	 * @param o The Object passed in. This can be an array as well.
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Locale locale, Object o) {
		// An array passed as o is wrapped as one element, not spread out, so the whole array fills
		// {0}.
		return formatString(name,  locale, new Object[]{o});
	}

	/**
	 * This method fetches the resource corresponding to the Locale provided
	 * and formats it with the provided objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param locale The locale object.
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Locale locale,
			Object a, Object b) {
		// The fixed-arity overloads pack their arguments into {0} through {n-1} in parameter
		// order.
		return formatString(name, locale,  new Object[]{a, b});
	}

	/**
	 * This method fetches the resource corresponding to the Locale provided
	 * and formats it with the provided objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param locale The locale object.
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @param c The third argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Locale locale,
			Object a, Object b, Object c) {
		return formatString(name, locale,  new Object[]{a, b, c});
	}

	/**
	 * This method fetches the resource corresponding to the Locale provided
	 * and formats it with the provided objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param locale The locale object.
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @param c The third argument for formatting
	 * @param d The fourth argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Locale locale,
			Object a, Object b, Object c, Object d) {
		return formatString(name, locale,  new Object[]{a, b, c, d});
	}

	/**
	 * This method fetches the resource corresponding to the Locale provided
	 * and formats it with the provided objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param locale The locale object.
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @param c The third argument for formatting
	 * @param d The fourth argument for formatting
	 * @param e The fifth argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Locale locale,
			Object a, Object b, Object c, Object d, Object e) {
		return formatString(name, locale,  new Object[]{a, b, c, d, e});
	}

	/**
	 * This method fetches the resource and formats it with the provided
	 * objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param objects The Object array
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Object[] objects) {
		// No locale is passed here, so the result is whatever RBBase returns for a lookup without
		// one.
		String strName = rb._getStringResource(name);
		return MessageFormat.format(strName, objects);
	}

	/**
	 * This method fetches the resource and formats it with the provided
	 * object
	 *
	 * @param name The String name of the resource bundle entry
	 * @param o The Object passed in. This can be an array as well.
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Object o) {
		// As in the locale form, an array passed as o becomes the single argument {0}.
		return formatString(name,  new Object[]{o});
	}

	/**
	 * This method fetches the resource and formats it with the provided
	 * objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Object a, Object b) {
		return formatString(name,  new Object[]{a, b});
	}

	/**
	 * This method fetches the resource and formats it with the provided
	 * objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @param c The third argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Object a, Object b, Object c) {
		return formatString(name,  new Object[]{a, b, c});
	}

	/**
	 * This method fetches the resource and formats it with the provided
	 * objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @param c The third argument for formatting
	 * @param d The fourth argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Object a, Object b, Object c, Object d) {
		return formatString(name,  new Object[]{a, b, c, d});
	}

	/**
	 * This method fetches the resource and formats it with the provided
	 * objects
	 *
	 * @param name The String name of the resource bundle entry
	 * @param a The first argument for formatting
	 * @param b The second argument for formatting
	 * @param c The third argument for formatting
	 * @param d The fourth argument for formatting
	 * @param e The fifth argument for formatting
	 * @return The string result of calling MessageFormat.format()
	 */
	public static String formatString(String name, Object a, Object b, Object c, Object d, Object e) {
		return formatString(name,  new Object[]{a, b, c, d, e});
	}

	/**
	 * Returns the resources associated with the resource bundle.
	 * @return The resource bundle for the class.
	 */
    public static ResourceBundle getResources() {
    	// Exposes the bundle behind the shared instance to callers that need direct key access.
    	return rb._getResources();
    } //getResources()

}
