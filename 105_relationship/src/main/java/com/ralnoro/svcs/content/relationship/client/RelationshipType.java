/*
 * A mutable serializable bean with only the default constructor and a getter and setter for each
 * field, so it is filled field by field. It holds a string key, a numeric typeId, a name and
 * label, a partner name and label, and the directional flag.
 */
package com.ralnoro.svcs.content.relationship.client;

import java.io.Serializable;

/**
 * A type of relationship: its key, name and label, the name and label of its other direction, and
 * whether its direction matters.
 */
public class RelationshipType implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String relationshipType;
   private String name;
   private String label;
   private String partnerName;
   private String partnerLabel;
   private boolean directional;
   /**
    * A numeric id kept next to the string key relationshipType; each is set on its own, and
    * nothing here keeps the two consistent.
    */
   private int typeId;

   public String getRelationshipType()
   {
      return relationshipType;
   }

   public void setRelationshipType(String relationshipType)
   {
      this.relationshipType = relationshipType;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getLabel()
   {
      return label;
   }

   public void setLabel(String label)
   {
      this.label = label;
   }

   public String getPartnerName()
   {
      return partnerName;
   }

   public void setPartnerName(String partnerName)
   {
      this.partnerName = partnerName;
   }

   public String getPartnerLabel()
   {
      return partnerLabel;
   }

   public void setPartnerLabel(String partnerLabel)
   {
      this.partnerLabel = partnerLabel;
   }

   public boolean isDirectional()
   {
      return directional;
   }

   public void setDirectional(boolean directional)
   {
      this.directional = directional;
   }

   public int getTypeId()
   {
      return typeId;
   }

   public void setTypeId(int typeId)
   {
      this.typeId = typeId;
   }
}
