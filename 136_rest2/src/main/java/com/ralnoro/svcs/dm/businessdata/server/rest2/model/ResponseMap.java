package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import java.util.LinkedHashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * An ordered map used as a response body. Empty is a placeholder value
 * that ignores unknown properties when read.
 */
public class ResponseMap extends LinkedHashMap<String,Object> {

   private static final long serialVersionUID = -958058141854826370L;

   @JsonIgnoreProperties(ignoreUnknown = true)
   public static class Empty {

      /**
       * One shared instance, since Empty holds no state; it is visible only within this package.
       */
      static final Empty INSTANCE = new Empty();

      @Override
      public String toString() {
         return "empty";
      }
   }

}
