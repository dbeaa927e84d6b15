/*
 * Holds the fixed renderer names shared by the REST model. It also maps a renderer string of any
 * letter case back to its camel-case constant, so callers such as TypeAttribute can compare
 * against the constants with plain equals.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.misc;

/**
 * Centrally locate the names used in various places
 */
public class Names {

   public static final class Renderers {

      private Renderers() {}

      public static final String SINGLE_SELECT_LIST = "singleSelectList";
      public static final String MULTI_SELECT_LIST = "multiSelectList";
      public static final String SINGLE_LINE_TEXT = "singleLineText";
      public static final String MULTI_LINE_TEXT = "multiLineText";
      public static final String BOOLEAN = "boolean";
      public static final String RICH_TEXT = "richText";
      public static final String URL = "url";
      public static final String DATE = "date";

      /**
       * Tests each constant with equalsIgnoreCase in turn and returns the first match, so
       * "SINGLESELECTLIST" gives "singleSelectList". A null or unmatched input falls through every
       * test and yields "Unknown".
       */
      public static String convertFromUppercase(String renderer) {
         if(SINGLE_SELECT_LIST.equalsIgnoreCase(renderer))
            return SINGLE_SELECT_LIST;
         else if(MULTI_SELECT_LIST.equalsIgnoreCase(renderer))
            return MULTI_SELECT_LIST;
         else if(SINGLE_LINE_TEXT.equalsIgnoreCase(renderer))
            return SINGLE_LINE_TEXT;
         else if(MULTI_LINE_TEXT.equalsIgnoreCase(renderer))
            return MULTI_LINE_TEXT;
         else if(BOOLEAN.equalsIgnoreCase(renderer))
            return BOOLEAN;
         else if("richtext".equalsIgnoreCase(renderer))
            return RICH_TEXT;
         else if(URL.equalsIgnoreCase(renderer))
            return URL;
         else if(DATE.equalsIgnoreCase(renderer))
            return DATE;
         else
            return "Unknown";
      }
   }
}
