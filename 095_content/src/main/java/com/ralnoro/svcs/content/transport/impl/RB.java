/*
 * Gives static access to localized strings from the "Resources" bundle through one shared RB
 * instance that delegates to RBBase. The two-key overloads join classKey and subKey with no
 * separator, so "Foo" and ".title" look up "Foo.title"; the Locale overloads pass the locale
 * through.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB
  extends RBBase
{
  private static RB rb = new RB();
  
  public RB()
  {
    super("Resources");
  }
  
  public static String getStringResource(String classKey, String subKey)
  {
    return rb._getStringResource(classKey + subKey);
  }
  
  public static String getStringResource(String classKey, String subKey, Locale rLocale)
  {
    return rb._getStringResource(classKey + subKey, rLocale);
  }
  
  public static String getStringResource(String key)
  {
    return rb._getStringResource(key);
  }
  
  public static String getStringResource(String key, Locale rLocale)
  {
    return rb._getStringResource(key, rLocale);
  }
  
  public static ResourceBundle getResources()
  {
    return rb._getResources();
  }
  
  public static ResourceBundle getResources(Locale rLocale)
  {
    return rb._getResources(rLocale);
  }
}
