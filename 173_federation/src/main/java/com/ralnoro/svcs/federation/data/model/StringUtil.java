/*
 * Static string helpers: writing a labelled value into a StringBuffer, checking strings for null
 * or empty, and separator and line-ending constants.
 */
package com.ralnoro.svcs.federation.data.model;

/** Helper methods for strings.
 */
public final class StringUtil {

   public static final String STRING_DATA_ITEM_SEPARATOR = ".";

   public static final String STRING_QUOTE_SEPARATOR     = "\"";

   public static final String STRING_NEWLINE_TAB         = "\n\t";

   public static final String STRING_NEWLINE             = "\n";

   private StringUtil() {
      //private
   }

   /**
    * Appends label, then value, then ending; a null obj appears as the text "null".
    */
   public static void appendVariable(StringBuffer buf, String label, Object obj, String lineEnding) {
      buf.append(label);
      buf.append(obj);
      buf.append(lineEnding);
   }

   /**
    * True if the array or any element is null or empty, so ("a", "") gives true and an empty
    * argument list gives false.
    */
   public static boolean isInvalidString(String... strings) {
      if (null == strings) {
         return true;
      }
      for (String input : strings) {
         if (null == input) {
            return true;
         }
         if (input.length() == 0) {
            return true;
         }
      }
      return false;
   }

   public static boolean isPopulated(String input) {
      if (null == input) {
         return false;
      }
      if (input.length() > 0) {
         return true;
      }
      return false;
   }
}
