/*
 * Gives static access to localized strings from the bundle named Resources through one shared
 * instance. The two-key forms join the class key and sub key with no separator, e.g. "Foo" and
 * ".txt" look up "Foo.txt"; the locale forms pass the locale on.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {
   public RB() { super("Resources"); }

   private static RB rb = new RB();

   public static String getStringResource(String classKey, String subKey)
   {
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
