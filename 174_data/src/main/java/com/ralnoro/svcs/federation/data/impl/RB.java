package com.ralnoro.svcs.federation.data.impl;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Static front for RBBase bound to the "Resources" bundle; all static methods share one instance.
 */
public final class RB extends RBBase {

   /**
    * Created at class load, so the bundle name is fixed for the whole class.
    */
   private static RB rb = new RB();

   public RB()
   {
      super("Resources");
   }

   /**
    * Returns a string resource for the key formed by joining the class key and the sub key.
    *
    * @param classKey The key part which represents the class.
    * @param subKey The key part within the class context.
    *
    * @return The string resource for the specified subkey and class.
    */
   public static String getStringResource (String classKey, String subKey)
   {
      // Keys are joined with no separator: "FederationDataService." plus "unableToSetupDS.txt"
      // gives "FederationDataService.unableToSetupDS.txt", so classKey must carry its trailing
      // dot.
      return rb._getStringResource(classKey + subKey);
   }

   /**
    * Returns a string resource for the key formed by joining the class key and the sub key.
    *
    * @param classKey The key part which represents the class.
    * @param subKey The key part within the class context.
    * @param locale locale
    *
    * @return The string resource for the specified subkey and class and locale.
    */
   public static String getStringResource (String classKey, String subKey, Locale locale)
   {
      return rb._getStringResource(classKey + subKey, locale);
   }

   /**
    * Returns a String resource from the base resource bundle for the specified key.
    *
    * @param key The key into the resource bundle.
    *
    * @return The string resource for the specified key.
    */
   public static String getStringResource(String key)
   {
      return rb._getStringResource(key);
   }

   /**
    * Returns a string resource from the base resource bundle for the specified key.
    *
    * @param key The key into the resource bundle.
    * @param locale locale
    *
    * @return The string resource for the specified key and locale.
    */
   public static String getStringResource(String key, Locale locale)
   {
      return rb._getStringResource(key, locale);
   }

	/**
    * Returns the base ResourceBundle.
    *
    * @return The resource bundle.
    */
   public static ResourceBundle getResources()
   {
      return rb._getResources();
   }
}
