package com.ralnoro.svcs.metadata.mgmt.impl.analysis;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * RB is a container of read-only, application-specific messages that should be
 * externalized and are not necessarily defined within the API.
 *
 */
public final class RB extends RBBase {

  /**
   * One shared instance created when the class loads; every static lookup below goes through it.
   */
  static private RB rb = new RB();

  public RB() {
    super("Resources");
  }

  /**
   * The two key parts are joined with no separator, so "A." and "b" look up "A.b"; callers supply
   * any dot themselves.
   */
  public static String getStringResource(String classKey, String subKey) {
    return rb._getStringResource( classKey + subKey );
  }
  public static String getStringResource(String classKey, String subKey, Locale locale) {
    return rb._getStringResource( classKey + subKey, locale );
  }
  public static String getStringResource(String key) {
    return rb._getStringResource( key );
  }
  public static String getStringResource(String key, Locale locale) {
    return rb._getStringResource( key, locale );
  }
  public static ResourceBundle getResources() {
    return rb._getResources();
  }

}
