package com.ralnoro.svcs.content.relationship.client;

/**
 * The direction in which the related Resources are associated.
 *  
 */
public enum RelationshipDirection
{
   /**
    * Indicates that the relationship is to the resource
    */
   TO("TO"),
   /**
    * Indicates that the relationship is from the resource
    */
   FROM("FROM"),
   /**
    * Indicates that the relationship can be either to or from the resource
    */
   BOTH("BOTH");

   /**
    * The string equivalent value of the enumerator 
    */
   private String value;

   /**
    * Each constant stores a string equal to its own name.
    */
   private RelationshipDirection(String value)
   {
      this.value = value;
   }

   public String getStringValue()
   {
      return this.value;
   }

   /**
    * Names match case-insensitively, so "from" gives FROM. A null or any other text returns null
    * instead of throwing.
    */
   public static RelationshipDirection getDirectionByValue(String value)
   {
      RelationshipDirection direction = null;
      if (TO.getStringValue().equalsIgnoreCase(value))
      {
         direction = TO;
      }
      else if (FROM.getStringValue().equalsIgnoreCase(value))
      {
         direction = FROM;
      }
      else if (BOTH.getStringValue().equalsIgnoreCase(value))
      {
         direction = BOTH;
      }
      return direction;
   }
};
