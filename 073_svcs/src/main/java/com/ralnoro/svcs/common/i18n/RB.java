package com.ralnoro.svcs.common.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource Bundle Class
 */
public final class RB extends RBBase {


    /** single RB object instance */
    private static RB rb = new RB("AppResources");
    
    /**
     * Constructor
     * @param strRes name of resource bundle
     */
    protected RB(String strRes) {
        // The only instance is created by the static field with the bundle name "AppResources",
        // and every static method delegates to it.
        super(strRes);
    }
	
    /**
     * Returns string stored with key=classKey+resourceKey using the default Locale.
     * @param classKey This will typically be simple class name for class asking for the resource.
     * @param resourceKey Indicates which resource (w/n class) is being referenced.
     * @return String value of key
     * @see java.lang.String
     */
    public static String getStringResource(String classKey, String resourceKey) {
        // The two keys are joined with no separator: "CommentUtils" and "title" look up
        // "CommentUtilstitle".
        return rb._getStringResource(classKey + resourceKey);
    }


    /**
     * Returns string stored with key=classKey+resourceKey for the Locale specified by
     * 'locale'
     * @param classKey This will typically be simple class name for class asking for the resource.
     * @param resourceKey Indicates which resource (w/n class) is being referenced.
     * @param locale Identifies the Locale to use.
     * @return String value of key
     * @see java.lang.String
     */
    public static String getStringResource(String classKey, String resourceKey, Locale locale) {
        return rb._getStringResource(classKey + resourceKey, locale);
    }


    /**
     * Returns string stored with key using the default Locale.
     * @param key The key whose value is needed.
     * @return String value of key
     * @see java.lang.String
     */
    public static String getStringResource(String key) {
        // getStringResource(key), getString(key) and get(key) perform the same lookup and differ
        // only in name. The same holds for the three Locale variants.
        return rb._getStringResource(key);
    }


    /**
     * Returns string stored with key using the default Locale. Use this method over getStringResource()
     * to improve code readability.
     * @param key The key whose value is needed.
     * @return String value of key
     * @see java.lang.String
     */
    public static String getString(String key) {
        return rb._getStringResource(key);
    }


    /**
     * Returns string stored with key using the default Locale. Use this method over getStringResource()
     * to improve code readability.
     * @param key The key whose value is needed.
     * @return String value of key
     * @see java.lang.String
     */
    public static String get(String key) {
        return rb._getStringResource(key);
    }


    /**
     * Returns string stored with key using Locale specified by 'locale'.
     * @param key The key whose value is needed.
     * @param locale Identifies the Locale to use.
     * @return String value of key
     * @see java.lang.String
     */
    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }


    /**
     * Returns string stored with key using Locale specified by 'locale'. Use this method over getStringResource()
     * to improve code readability.
     * @param key The key whose value is needed.
     * @param locale Identifies the Locale to use.
     * @return String value of key
     * @see java.lang.String
     */
    public static String getString(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }


    /**
     * Returns string stored with key using Locale specified by 'locale'. Use this method over getStringResource()
     * to improve code readability.
     * @param key The key whose value is needed.
     * @param locale Identifies the Locale to use.
     * @return String value of key
     * @see java.lang.String
     */
    public static String get(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }


    /**
     * Get the string from the property file and format it using the MessageFormat class with the given
     * locale.
     * @param key Key in message file
     * @param locale Identifies the Locale to use.
     * @param args3 Object[] arguments to passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Locale locale, Object[] args3) {
        // The locale chooses which pattern is loaded, and numbers and dates inside the pattern
        // are formatted with the same locale. Patterns use MessageFormat
        // syntax, where a single quote escapes, so a literal apostrophe is written as two.
        // Example: "{0} of {1}" with 2 and 7 gives "2 of 7".
        return new MessageFormat(rb._getStringResource(key, locale), locale).format(args3);
    }


    /**
     * Get the string from the property file and format it using the MessageFormat class with the given
     * locale.
     * @param key Key in message file
     * @param locale Identifies the Locale to use.
     * @param o0 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Locale locale, Object o0) {
        // An argument that is itself an Object[] binds to the array overload instead, so its
        // elements fill {0}, {1} and onward rather than the array filling {0}.
        return formatString(key, locale, new Object[]{o0});
    }


    /**
     * Get the string from the property file and format it using the MessageFormat class with the given
     * locale.
     * @param key Key in message file
     * @param locale Identifies the Locale to use.
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Locale locale, Object o0, Object o1) {
        // Arguments beyond the pattern's placeholders are ignored. A placeholder with no matching
        // argument stays in the text as "{n}".
        return formatString(key, locale, new Object[]{o0, o1});
    }


    /**
     * Get the string from the property file and format it using the MessageFormat class with the given
     * locale.
     * @param key Key in message file
     * @param locale Identifies the Locale to use.
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @param o2 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Locale locale, Object o0, Object o1, Object o2) {
        return formatString(key, locale, new Object[]{o0, o1, o2});
    }


    /**
     * Get the string from the property file and format it using the MessageFormat class with the given
     * locale.
     * @param key Key in message file
     * @param locale Identifies the Locale to use.
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @param o2 Object passed to MessageFormat
     * @param o3 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Locale locale, Object o0, Object o1, Object o2, Object o3) {
        return formatString(key, locale, new Object[]{o0, o1, o2, o3});
    }


    /**
     * Get the string from the property file and format it using the MessageFormat class with the given
     * locale.
     * @param key Key in message file
     * @param locale Identifies the Locale to use.
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @param o2 Object passed to MessageFormat
     * @param o3 Object passed to MessageFormat
     * @param o4 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Locale locale, Object o0, Object o1, Object o2, Object o3,
                                      Object o4) {
        return formatString(key, locale, new Object[]{o0, o1, o2, o3, o4});
    }


    /**
     * Get the string from the property file using the default Locale and format it using the
     * MessageFormat class.
     * @param key Key in message file
     * @param args3 Object[] arguments to passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Object[] args3) {
        // The pattern comes from the default locale.
        return MessageFormat.format(rb._getStringResource(key), args3);
    }


    /**
     * Get the string from the property file using the default Locale and format it using the
     * MessageFormat class.
     * @param key Key in message file
     * @param o0 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Object o0) {
        // A Locale passed as the second argument here is not a locale choice. It binds to o0 and
        // fills {0}, while the pattern still comes from the default locale.
        return formatString(key, new Object[]{o0});
    }


    /**
     * Get the string from the property file using the default Locale and format it using the
     * MessageFormat class.
     * @param key Key in message file
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Object o0, Object o1) {
        return formatString(key, new Object[]{o0, o1});
    }


    /**
     * Get the string from the property file using the default Locale and format it using the
     * MessageFormat class.
     * @param key Key in message file
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @param o2 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Object o0, Object o1, Object o2) {
        return formatString(key, new Object[]{o0, o1, o2});
    }


    /**
     * Get the string from the property file using the default Locale and format it using the
     * MessageFormat class.
     * @param key Key in message file
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @param o2 Object passed to MessageFormat
     * @param o3 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Object o0, Object o1, Object o2, Object o3) {
        return formatString(key, new Object[]{o0, o1, o2, o3});
    }


    /**
     * Get the string from the property file using the default Locale and format it using the
     * MessageFormat class.
     * @param key Key in message file
     * @param o0 Object passed to MessageFormat
     * @param o1 Object passed to MessageFormat
     * @param o2 Object passed to MessageFormat
     * @param o3 Object passed to MessageFormat
     * @param o4 Object passed to MessageFormat
     * @return formatted message
     * @see java.text.MessageFormat
     */
    public static String formatString(String key, Object o0, Object o1, Object o2, Object o3, Object o4) {
        return formatString(key, new Object[]{o0, o1, o2, o3, o4});
    }


    /**
     * Returns a reference to the ResourceBundle
     * @return ResourceBundle
     * @see java.util.ResourceBundle
     */
    public static ResourceBundle getResources() {
        // Returns the bundle held by the single shared instance.
        return rb._getResources();
    }
}
