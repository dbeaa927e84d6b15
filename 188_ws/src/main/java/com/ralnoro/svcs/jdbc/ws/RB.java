/*
 * Looks up localized strings through one shared instance, created when the class loads with the
 * name "Resources" passed to the base class; each static method delegates to that instance.
 */
package com.ralnoro.svcs.jdbc.ws;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
   private static RB rb = new RB();

   public RB()
   {
      super("Resources");
   }

   /**
    *  String resource bundle interface
    */
   public static String getStringResource(String classKey, String subKey)
   {
      // The two parts are joined with no separator, so "WSResultSetImpl." plus "invalidRow.txt"
      // looks up the key "WSResultSetImpl.invalidRow.txt".
      return rb._getStringResource(classKey + subKey);
   }

   public static String getStringResource(String classKey, String subKey, Locale locale)
   {
      return rb._getStringResource(classKey + subKey, locale);
   }

   public static String getStringResource(String key)
   {
      return rb._getStringResource(key);
   }

   public static String getStringResource(String key, Locale locale)
   {
      return rb._getStringResource(key, locale);
   }

   public static ResourceBundle getResources()
   {
      return rb._getResources();
   }
}
