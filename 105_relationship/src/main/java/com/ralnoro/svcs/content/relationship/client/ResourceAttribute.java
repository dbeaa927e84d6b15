/*
 * A mutable serializable bean for a resource's named value. The two-argument constructor leaves
 * resourceId at 0, so the owning resource's id is set separately through setResourceId.
 */
package com.ralnoro.svcs.content.relationship.client;

import java.io.Serializable;

/**
 * A named value of a {@link Resource}, with the id of the resource it belongs to.
 */
public class ResourceAttribute implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String name;
   private String value;
   private int resourceId;

   public ResourceAttribute()
   {
   }

   public ResourceAttribute(String name, String value)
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

   public int getResourceId()
   {
      return resourceId;
   }

   public void setResourceId(int resourceId)
   {
      this.resourceId = resourceId;
   }
}
