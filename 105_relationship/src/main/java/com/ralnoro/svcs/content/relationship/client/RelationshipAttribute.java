/*
 * A mutable serializable bean with a no-argument constructor and setters, so it can be filled
 * field by field. The two-argument constructor sets only the name and value, leaving
 * relationshipId at 0 until setRelationshipId is called.
 */
package com.ralnoro.svcs.content.relationship.client;

import java.io.Serializable;

/**
 * A named value of a {@link Relationship}, with the id of the relationship it belongs to.
 */
public class RelationshipAttribute implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String value;

   private int relationshipId;

   public RelationshipAttribute()
   {
   }

   public RelationshipAttribute(String name, String value)
   {
      this.name = name;
      this.value = value;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getValue()
   {
      return value;
   }

   public void setValue(String value)
   {
      this.value = value;
   }

   public int getRelationshipId()
   {
      return relationshipId;
   }

   public void setRelationshipId(int relationshipId)
   {
      this.relationshipId = relationshipId;
   }
}
