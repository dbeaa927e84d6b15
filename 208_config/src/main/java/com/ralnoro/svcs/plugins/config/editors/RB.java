package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Static item localization
 */
public final class RB extends RBBase {
  /**
   * One shared instance over the bundle "locales". Every static method delegates to it.
   */
  private static RB rb = new RB("locales");

  protected RB(final String rbname) {
    super(rbname);
  }

  // Static front ends...
  public static String getStringResource(final String name, final String key) {
    // Name and key are joined with no separator: name "Foo." and key "bar" look up "Foo.bar".
    return rb._getStringResource(name + key);
  }

  public static String getStringResource(final String name, final String key, final Locale loc) {
    return rb._getStringResource(name + key, loc);
  }

  /** Fetch the string resource pointed to by key
   */
  public static String getStringResource(final String key) {
    return rb._getStringResource(key);
  }

  /**
   * getString and get are aliases of getStringResource with the same arguments.
   */
  public static String getString(final String key) {
    return rb._getStringResource(key);
  }

  public static String get(final String key) {
    return rb._getStringResource(key);
  }

  public static String getStringResource(final String key, final Locale loc) {
    return rb._getStringResource(key, loc);
  }

  public static String getString(final String key, final Locale loc) {
    return rb._getStringResource(key, loc);
  }

  public static String get(final String key, final Locale loc) {
    return rb._getStringResource(key, loc);
  }

  // Some formatted convenience methods

  /** Fetch the resource string depending the passed locale and format it with
   * the array of arguments
   * @param key    The key for a string in the resource bundle
   * @param loc    Fetch the string corresponding to this locale
   * @param fmtArgs Arguments to be formatted into the resource string
   * @return       The string
   */
  public static String formatString(final String key, final Locale loc,
    final Object[] fmtArgs) {
    // MessageFormat fills {0}, {1} and so on in order: "Field {0} is required" with "Port" gives
    // "Field Port is required". Single quotes in the resource text are quote characters, so a
    // literal apostrophe must be written twice.
    return (MessageFormat.format(rb._getStringResource(key, loc), fmtArgs));
  }

  public static String formatString(final String key, final Locale loc,
    final Object arg0) {
    // The one- to five-argument overloads only wrap their arguments in an array.
    return (formatString(key, loc, new Object[]{arg0}));
  }

  public static String formatString(final String key, final Locale loc,
    final Object arg0, final Object arg1) {
    return (formatString(key, loc, new Object[]{arg0, arg1}));
  }

  public static String formatString(final String key, final Locale loc,
    final Object arg0, final Object arg1, final Object arg2) {
    return (formatString(key, loc, new Object[]{arg0, arg1, arg2}));
  }

  public static String formatString(final String key, final Locale loc,
    final Object arg0, final Object arg1, final Object arg2,
    final Object arg3) {
    return (formatString(key, loc, new Object[]{arg0, arg1, arg2, arg3}));
  }

  public static String formatString(final String key, final Locale loc,
    final Object arg0, final Object arg1, final Object arg2,
    final Object arg3, final Object arg4) {
    return (formatString(key, loc, new Object[]{arg0, arg1, arg2, arg3, arg4}));
  }

  /** Fetch the resource string and format it with
   * the array of arguments
   * @param key    The key for a string in the resource bundle
   * @param fmtArgs Arguments to be formatted into the resource string
   * @return      The string
   */
  public static String formatString(final String key,
    final Object[] fmtArgs) {
    // Same as the locale form but with the lookup that takes no locale.
    return (MessageFormat.format(rb._getStringResource(key), fmtArgs));
  }

  public static String formatString(final String key, final Object arg0) {
    return (formatString(key, new Object[]{arg0}));
  }

  public static String formatString(final String key, final Object arg0,
    final Object arg1) {
    return (formatString(key, new Object[]{arg0, arg1}));
  }

  public static String formatString(final String key, final Object arg0,
    final Object arg1, final Object arg2) {
    return (formatString(key, new Object[]{arg0, arg1, arg2}));
  }

  public static String formatString(final String key, final Object arg0,
    final Object arg1, final Object arg2, final Object arg3) {
    return (formatString(key, new Object[]{arg0, arg1, arg2, arg3}));
  }

  public static String formatString(final String key, final Object arg0,
    final Object arg1, final Object arg2, final Object arg3,
    final Object arg4) {
    return (formatString(key, new Object[]{arg0, arg1, arg2, arg3, arg4}));
  }

  /**
   * Gives the underlying bundle for callers needing direct key access.
   */
  public static ResourceBundle getResources() {
    return rb._getResources();
  }

  public static ResourceBundle getResources(final Locale loc) {
    return rb._getResources(loc);
  }

}
