/*
 * Reads localized messages: each call loads the bundle for the given locale, reads the key, and
 * formatString fills the placeholders.
 */
package com.ralnoro.svcs.validation.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages of the system validation service, from the bundle
 * com/ralnoro/svcs/validation/i18n/Resources.
 */
public final class RB
{
	private static final String BUNDLE = "com.ralnoro.svcs.validation.i18n.Resources";

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private RB()
	{
	}

	public static String getString(final String key, final Locale locale)
	{
		// getBundle and getString throw MissingResourceException when the bundle or the key is
		// missing.
		return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
	}

	public static String formatString(final String key, final Locale locale, final Object... args)
	{
		// Formats with the same locale, so a message "{0} files" with argument 3 gives "3 files".
		return new MessageFormat(getString(key, locale), locale).format(args);
	}
}
