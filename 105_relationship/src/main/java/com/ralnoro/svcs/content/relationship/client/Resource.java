package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.commons.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Identifies the resource that will relate via relationships to other
 * resources. The resource is backed by an entry and is linked using a
 * unique identifier associated with the domain.
 * 
 */
public class Resource implements Identifiable, Serializable
{
   /**
    * Attributes are kept both as the attributeMap list and the attributes map, updated together
    * under the instance lock. attributeMap stays null until an attribute method or getAttributeMap
    * creates it.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The primary id of the table.
    */
   private int resourceId;

   /**
    * Holds the label of the resource.
    */
   private String label;

   /**
    * Holds the id of the resource in the underlying domain.
    */
   private String id;

   /**
    * Holds the object type of the resource.
    */
   private long objectType;

   /**
    * Holds the date of last relationship analysis.
    */
   private Date analysisDate;
   
   /**
    * Contains the list of resource attributes map.
    */
   @SASScope
   private ArrayList<ResourceAttribute> attributeMap = null;

   /**
    * Contains the map of attribute. This is to provide ease to persist.
    */
   private Map<String, String> attributes = new HashMap<String, String>();
   
   /**
    * Create a {@link Resource Resource}.
    * 
    * @param label
    *           label of resource (node)
    * @param objectType
    *           object type of resource (node)
    * @param id
    *           id of resource (node)
    */
   public Resource(String label, long objectType, String id)
   {
      this.label = label;
      this.id = id;
      this.objectType = objectType;
   }

   /**
    * Create a {@link Resource} (Node)
    */
   public Resource()
   {
   }

   /**
    * Gets the primary id of the table.
    * 
    * @return resource id
    */
   public int getResourceId()
   {
      return this.resourceId;
   }

   /**
    * Sets the primary id of the table.
    * 
    * @internal This method is the SAS internal use only and is subject
    * to change without notice. 
    * @param resourceId
    *           The id of the table
    */
   @SASScope
   public void setResourceId(int resourceId)
   {
      // Only the field changes. Attributes already added keep the resource id stamped on them when
      // they were created.
      this.resourceId = resourceId;
   }

   /**
    * Retrieve the label associated with this resource node.
    * 
    * @return resource label
    */
   public String getLabel()
   {
      return this.label;
   }

   /**
    * Set the label for this resource node, overriding any existing entry.
    * 
    * @param label
    *           resource label for the resource node
    */
   public void setLabel(String label)
   {
      this.label = label;
   }

   /**
    * Retrieve the id associated with this resource node.
    * 
    * @return resource id
    */
   public String getId()
   {
      return this.id;
   }

   /**
    * Sets the id for this resource node, overriding any existing entry.
    * 
    * @param id
    *           resource id of node
    */
   public void setId(String id)
   {
      this.id = id;
   }

   /**
    * Get the object type of the resource node.
    * 
    * @return resource type
    */
   public long getObjectType()
   {
      return this.objectType;
   }

   /**
    * Sets the object type of the resource node.
    * 
    * @param objectType
    *           object type of this node
    */
   public void setObjectType(long objectType)
   {
      this.objectType = objectType;
   }

   /**
    * Get the analysis date of this resource.
    * @return analysis date
    */
   public Date getAnalysisDate()
   {
      return this.analysisDate;
   }

   /**
    * Sets the analysis date of the resource.
    * 
    * @param analysisDate
    */
   public void setAnalysisDate(Date analysisDate)
   {
      this.analysisDate = analysisDate;
   }
   
  /**
    * Removes the attribute from the resource attributes associated with
    * this node.
    * 
    * @param name
    *           name of the attribute, if it exists, to remove
    */
   public synchronized void removeAttribute(String name)
   {
      if (null == name)
         return;
      if (attributeMap == null)
         attributeMap = new ArrayList<ResourceAttribute>();
      
      synchronized (this)
      {
         // The list is searched only when the map held the name. Among duplicate names, only the
         // last matching entry is removed.
         boolean previous = attributes.containsKey(name);
         attributes.remove(name);
         if (previous)
         {
            int deleteIndex = -1;
            for (int i=0; i < attributeMap.size(); i++)
            {
               ResourceAttribute ra = attributeMap.get(i);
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
   public synchronized void setAttribute(String name, String value)
   {
      // name must not be null. Matching entries get the new value; if none matched, a new entry is
      // added and stamped with the current resourceId.
      if (attributeMap == null)
         attributeMap = new ArrayList<ResourceAttribute>();
      
      boolean updated = false;
      synchronized (this)
      {
         for (ResourceAttribute attribute : attributeMap)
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
         ResourceAttribute attribute = new ResourceAttribute(name, value);
         // Assign the resource id.
         attribute.setResourceId(this.resourceId);
         synchronized (this)
         {
            attributeMap.add(attribute);
            attributes.put(name, value);
         }
      }  
   }

   /**
    * Gets the attributes of the resource node.
    * 
    * @return map of attributes
    */
   public Map<String, String> getAttributes()
   {
      // Rebuilds the map from the list only while the map is empty and the list is not. The map
      // itself is returned, not a copy.
      if (null != this.attributeMap && this.attributes.size() == 0 && !this.attributeMap.isEmpty())
      {
         Iterator<ResourceAttribute> iterator = this.attributeMap.iterator();
         
         while (iterator.hasNext())
         {
            ResourceAttribute ra = iterator.next();
            this.attributes.put(ra.getName(), ra.getValue());
         }
      }
      return this.attributes;
   }

   /**
    * Set the resource specific attributes for this node, overriding any
    * existing entries.
    * 
    * @param attributes
    *           map of resource specific attributes
    */
   public synchronized void setAttributes(Map<String, String> attributes)
   {
      if (null == attributes)
         return;
      // Just to make sure that it's not null again.
      if (attributeMap == null)
         attributeMap = new ArrayList<ResourceAttribute>();
      
      synchronized (this)
      {
         // Both collections are cleared first, so an empty map removes every attribute. Each new
         // entry gets the current resourceId.
         attributeMap.clear();
         this.attributes.clear();
         
         for (String key : attributes.keySet())
         {
            // Create the ResourceAttribute Pair.
            ResourceAttribute attr = new ResourceAttribute(key,
                     attributes.get(key));
            attr.setResourceId(this.resourceId);
            attributeMap.add(attr);
            this.attributes.put(key, attributes.get(key));
         }
      }
   }

   /**
    * Set the resource specific attributes for this node, overriding any
    * existing entries. 
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * 
    * @param attributes
    *           map of resource specific attributes
    */
   @SASScope
   public synchronized boolean setAttributeMap(List<ResourceAttribute> attributes)
   {
      // Returns false only for a null list, leaving attributes unchanged. Otherwise the caller's
      // entries are stored as they are, ids included, and true is returned.
      if (null == attributes)
         return false;
      // Just to make sure that it's not null again.
      if (attributeMap == null)
         attributeMap = new ArrayList<ResourceAttribute>();
      
      synchronized (this)
      {
         attributeMap.clear();
         attributeMap.addAll(attributes);

         this.attributes.clear();
         Iterator<ResourceAttribute> iterator = attributes.iterator();
         while (iterator.hasNext())
         {
            ResourceAttribute ra = iterator.next();
            this.attributes.put(ra.getName(), ra.getValue());
         }
      }
      return true;
   }
   
   /**
    * Retrieves the list of attribute map from the Resource.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * @return an attribute map
    */
   @SASScope
   public synchronized List<ResourceAttribute> getAttributeMap()
   {
      if (attributeMap == null)
         attributeMap = new ArrayList<ResourceAttribute>();
      
      return this.attributeMap;
   }

   @Override
   public boolean equals(Object obj)
   {
      // Object.equals is identity, so the same instance is always equal to itself.
      if (super.equals(obj))
      {
         return true;
      }
      if (obj instanceof Resource)
      {
         Resource other = (Resource)obj;
         // Two resources are equal when objectType and id match, whatever their label, resourceId
         // or attributes. A null id on the other resource never matches.
         if (other.getObjectType() == this.getObjectType() && other.getId() != null && other.getId().equals(this.getId()))
         {
               return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode()
   {
      return 31 * (int)(objectType ^ (objectType >>> 32)) + (id == null ? 0 : id.hashCode());
   }

   /**
    * Override the common toString() method so that we can return easily the
    * label
    */
   @Override
   public String toString()
   {
      // create the toString representation
      String label = (this.label == null) ? super.toString() : this.label;
      // Falls back to Object's toString when no label is set.
      return label;
   }

}
