/*
 * Shared static strings naming an attribute key and its two boolean values.
 */
package com.ralnoro.svcs.content.relationship.client;

public class RelationshipUtil
{
   public static String RESOURCE_ATTRIBUTE_EMBEDDED = "RESOURCE.EMBEDDED";
   /**
    * Boolean.TRUE.toString() yields "true", and FALSE yields "false".
    */
   public static String ATTRIBUTE_VALUE_TRUE = Boolean.TRUE.toString();
   public static String ATTRIBUTE_VALUE_FALSE = Boolean.FALSE.toString();
   
}
