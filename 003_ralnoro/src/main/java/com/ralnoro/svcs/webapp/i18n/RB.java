package com.ralnoro.svcs.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.util.Locale;

/**
 * The strings of the web application filters and servlets, from the bundle
 * com/ralnoro/svcs/webapp/i18n/Resources.
 */
public final class RB extends RBBase
{
	private static final RB rb = new RB("Resources");

	private RB(String baseName)
	{
		super(baseName);
	}

	public static String get(String key, Locale locale)
	{
		return rb._getStringResource(key, locale);
	}

	public static String getStringResource(String key, Locale locale)
	{
		return rb._getStringResource(key, locale);
	}
}
