package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The representation of a relationship table. It hold the informations
 * about the relationship in the database.
 * 
 */
@SASScope
public class RelationshipT implements Serializable
{
   /**
    * Like Relationship, this class keeps attributes both as the attributeMap list and the
    * attributes map, changed together under the instance lock. Here the list is created eagerly,
    * so it is never null.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The id of the relationship.
    */
   private int relationshipId;

   /**
    * The id of the resource table.
    */
   private int resourceId;

   /**
    * The relationship type.
    */
   private String relType;

   /**
    * Holds the dependent resource id of current relationship node.
    */
   private int dependentResourceId;

   /**
    * Contains the list of relationship attributes.
    */
   @SASScope
   private ArrayList<RelationshipAttribute> attributeMap = new ArrayList<RelationshipAttribute>();

   /**
    * Contains the map of attribute. This is to provide ease to persist.
    */
   private Map<String, String> attributes = new HashMap<String, String>();
   
   /**
    * Holds the list of dependency types this relationship can affect.
    */
   @SASScope
   private List<String> dependencyTypes;

   /**
    * Gets the relationship id.
    * 
    * @return relationship id
    * 
    */
   public int getRelationshipId()
   {
      return this.relationshipId;
   }

   /**
    * Sets the relationship id.
    * 
    * @internal This method is the SAS internal use only and is subject
    * to change without notice. 
    * @param relelationshipId
    *           relationship id
    */
   @SASScope
   public void setRelationshipId(int relelationshipId)
   {
      // Only the field changes. Attributes already in attributeMap keep the relationship id they
      // were stamped with.
      this.relationshipId = relelationshipId;
   }

   /**
    * Gets the resource id of the relationship node.
    * 
    * @return resource id
    */
   public int getResourceId()
   {
      return this.resourceId;
   }

   /**
    * Sets the resource id for this node, overriding any existing entry.
    * 
    * @param resourceId
    *           resource id of the node
    */
   public void setResourceId(int resourceId)
   {
      this.resourceId = resourceId;
   }

   /**
    * Get the type of relationship between the resource and the related
    * resource.
    * 
    * @return relationship type
    */
   public String getRelationshipType()
   {
      return this.relType;
   }

   /**
    * Set the type of relationship of the resource.
    * 
    * @param relType
    *           relationship type
    */
   public void setRelationshipType(String relType)
   {
      this.relType = relType;
   }

   /**
    * Gets the dependent resource id of the relationship node.
    * 
    * @return dependent resource id
    */
   public int getDependentResourceId()
   {
      return this.dependentResourceId;
   }

   /**
    * Sets the dependent resource id for this node, overriding any existing
    * entry.
    * 
    * @param dependentResourceId
    *           dependent resource id for this relationship
    */
   public void setDependentResourceId(int dependentResourceId)
   {
      this.dependentResourceId = dependentResourceId;
   }
   
   /**
    * Removes the attribute from the relationship attributes associated with
    * this relationship.
    * 
    * @param name
    *           name of the attribute, if it exists, to remove
    */
   public void removeAttribute(String name)
   {
      if (null == name)
         return;
      
      synchronized (this)
      {
         // The list is searched only when the map held the name. With duplicate names, only the
         // last matching entry is removed.
         String previous = attributes.remove(name);
         if (previous != null)
         {
            int deleteIndex = -1;
            for (int i=0; i < attributeMap.size(); i++)
            {
               RelationshipAttribute ra = attributeMap.get(i);
               if (ra.getName().equals(name))
                  deleteIndex = i;
            }
            if (deleteIndex > -1)
               attributeMap.remove(deleteIndex);
         }
      }
   }

   /**
    * Sets the attribute with the provided name and value.
    * 
    * @param name
    *           name of the attribute
    * @param value
    *           value of the attribute
    * 
    */
   public void setAttribute(String name, String value)
   {
      // name must not be null. Matching entries are updated in place; if none match, a new entry
      // is appended.
      boolean updated = false;
      synchronized (this)
      {
         for (RelationshipAttribute attribute : attributeMap)
         {
            if (name.equals(attribute.getName()))
            {
               attribute.setValue(value);
               updated = true;
            }
         }
         attributes.put(name, value);
      }
      if (!updated)
      {
         // New entries take the current relationshipId. An entry added while the id is 0 keeps 0
         // even after setRelationshipId(5).
         RelationshipAttribute attribute = new RelationshipAttribute(name, value);
         // Assign the relationship id.
         attribute.setRelationshipId(this.relationshipId);
         synchronized (this)
         {
            attributeMap.add(attribute);
            attributes.put(name, value);
         }
      }  
   }

   /**
    * Gets the attributes of the relationship.
    * 
    * @return map of attributes
    */

   public Map<String, String> getAttributes()
   {
      // Unlike Relationship, the map is returned as it is and never rebuilt from the list.
      return this.attributes;
   }

   /**
    * Set the relationship specific attributes for this node, overriding any
    * existing entries.
    * 
    * @param attributes
    *           map of relationship specific attributes
    */
   public void setAttributes(Map<String, String> attributes)
   {
      if (null == attributes)
         return;
      
      synchronized (this)
      {
         // Clears both collections, then stamps each new entry with the current relationshipId. A
         // null map leaves everything unchanged.
         attributeMap.clear();
         this.attributes.clear();
         
         for (String key : attributes.keySet())
         {
            // Create the RelationshipAttribute Pair.
            RelationshipAttribute attr = new RelationshipAttribute(key,
                     attributes.get(key));
            attr.setRelationshipId(this.relationshipId);
            attributeMap.add(attr);
            this.attributes.put(key, attributes.get(key));
         }
      }
   }

   /**
    * Set the relationship specific attributes for this node, overriding any
    * existing entries.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * 
    * @param attributes
    *           map of relationship specific attributes
    */
   @SASScope
   public void setAttributeMap(List<RelationshipAttribute> attributes)
   {
      if (null == attributes)
         return;
      synchronized (this)
      {
         attributeMap.clear();
         // The caller's entries are stored as they are, keeping whatever relationship ids they
         // carry. Duplicate names leave several list entries but only one map value, the last.
         attributeMap.addAll(attributes);
         this.attributes.clear();
         Iterator<RelationshipAttribute> iterator = attributes.iterator();
         while (iterator.hasNext())
         {
            RelationshipAttribute ra = iterator.next();
            this.attributes.put(ra.getName(), ra.getValue());
         }
      }
   }
   
   /**
    * Gets the relationship attribute map.
    * 
    * @return an attribute map
    */
   @SASScope
   public List<RelationshipAttribute> getAttributeMap()
   {
      return this.attributeMap;
   }
   
   /**
    * Gets the list of dependency types provided by this relationship.
    * 
    * @return list of dependency types
    */
   @SASScope
   public List<String> getDependencyTypes()
   {
      // This is null when never set. The list is stored and returned by reference.
      return this.dependencyTypes;
   }
   
   /**
    * Sets the list of dependency types for this relationship.
    * 
    * @param dependencyTypes list of dependency types
    */
   @SASScope
   public void setDependencyTypes(List<String> dependencyTypes)
   {
      this.dependencyTypes = dependencyTypes;
   }
}
