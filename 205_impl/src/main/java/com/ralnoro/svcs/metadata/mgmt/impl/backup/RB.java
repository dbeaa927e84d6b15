package com.ralnoro.svcs.metadata.mgmt.impl.backup;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * RB is a container of read-only, application-specific messages that should be
 * externalized and are not necessarily defined within the API.
 * <p>
 * <b>Usage:</b> 
 * <p>
 * <tt>   str = RB.getStringResource("xyzKey"); </tt>
 */
public final class RB extends RBBase {

  /**
   * Single shared instance built when the class loads, using the "Resources" base name from the
   * constructor; all static lookups go through it.
   */
  static private RB rb = new RB();

  public RB() {
    super("Resources");
  }

  /**
   * classKey and subKey are concatenated as they are, e.g. "Backup." and "title" give the key
   * "Backup.title"; no separator is added.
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
