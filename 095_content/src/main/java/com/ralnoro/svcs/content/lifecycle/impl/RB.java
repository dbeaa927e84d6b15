package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/*
 * Resource bundle utility class
 */
public final class RB extends RBBase {
	/**
	 * The singleton resource bundle instance.
	 */
	private static RB rb = new RB();

	/**
	 * Constructor.
	 */
	public RB() {
		// All static lookups go through the single instance created when the class loads, built on
		// the "Resources" bundle base name.
		super("Resources");
	}

	/**
	 * Returns a resource string associated with the specified classKey and
	 * subKey.
	 * 
	 * @param classKey the class discriminator.
	 * @param subKey the key of the message.
	 * 
	 * @return the message.
	 */
	public static String getStringResource(String classKey, String subKey) {
		// The keys are joined with no separator, so the class key must end with the dot.
		// "ImportSummaryManager." plus "ParseError.txt" gives
		// "ImportSummaryManager.ParseError.txt".
		return rb._getStringResource(classKey + subKey);
	}

	/**
	 * Returns a resource string associated with the specified classKey and
	 * subKey and the locale.
	 * 
	 * @param classKey the class discriminator.
	 * @param subKey the key of the message.
	 * @param locale the locale of the message.
	 * 
	 * @return the message.
	 */
	public static String getStringResource(String classKey, String subKey, Locale locale) {
		// Same joining rule as above, with the message looked up for the given locale.
		return rb._getStringResource(classKey + subKey, locale);
	}

	/**
	 * Returns a resource string associated with the specified key.
	 * 
	 * @param key the key of the message.
	 * 
	 * @return the message.
	 */
	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	/**
	 * Returns a resource string associated with the specified key and the
	 * locale.
	 * 
	 * @param key the key of the message.
	 * @param locale the locale of the message.
	 * 
	 * @return the message.
	 */
	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}
	
	/**
	 * Returns the resource bundle.
	 * 
	 * @return the resource bundle.
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}

	/**
	 * Returns the resource bundle for the specified locale.
	 * 
	 * @param locale the locale of the resource bundle.
	 * 
	 * @return the resource bundle.
	 */
	public static ResourceBundle getResources(Locale locale) {
		return rb._getResources(locale);
	}
	
}
