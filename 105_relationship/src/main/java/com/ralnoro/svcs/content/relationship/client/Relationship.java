package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.Assert;

/**
 * Defines a relationship on a node. Keeps track of the {@link Resource} and its
 * {@link RelationshipDirection direction}, {@link String relationship
 * type}, and relationship attributes. Relationships can support a map of
 * attributes by calling {@link #setAttribute(String, String)}. These
 * attributes are used to further refine the relationship.
 * 
 */
public final class Relationship implements Serializable
{
   /**
    * Attributes live twice, as the relAttributes list and the attributes map. Every mutator below
    * updates both under the instance lock, so the two keep the same names and values.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Holds the resources that are related.
    */
   private Resource resource;
   /**
    * Holds the relationship type (e.g. gen, ref, tbl, etc.).
    */
   private String relationshipType;
   /**
    * Holds the direction of the relationship.
    */
   private RelationshipDirection direction = RelationshipDirection.TO;

   /**
    * Contains the list of relationship attributes.
    */
   private List<RelationshipAttribute> relAttributes;

   /**
    * Contains the type specific attributes (e.g. reference type = File).
    */
   private Map<String, String> attributes = new HashMap<String, String>();

   /**
    * Create a {@link Relationship Relationship}.
    * 
    * @param resource
    *           resource for the relationship node
    * @param relationshipType
    *           type of relationship (e.g. gen, tbl, ref, etc.)
    */
   public Relationship(Resource resource, String relationshipType)
   {
      // Spring's Assert throws IllegalArgumentException for a null resource or type. The no-arg
      // constructor skips these checks, so both fields can still be null.
      Assert.notNull(resource);
      Assert.notNull(relationshipType);

      // set the resource and type
      this.resource = resource;
      this.relationshipType = relationshipType;
   }

   /**
    * Create a {@link Relationship Relationship} with attributes.
    * 
    * @internal This constructor is SAS Internal Use Only and is subject to
    *           change without notice.
    * @param resource
    *           resource for the relationship node
    * @param relationshipType
    *           type of relationship (e.g. gen, tbl, ref, etc.)
    * @param attributes
    *           list of RelationshipAttribute
    */
   @SASScope
   public Relationship(Resource resource, String relationshipType,
         List<RelationshipAttribute> attributes)
   {
      Assert.notNull(resource);
      Assert.notNull(relationshipType);

      // set the resource and type
      this.resource = resource;
      this.relationshipType = relationshipType;

      // extract the attributes from the map
      setAttributeMap(attributes);
   }

   /**
    * Create a {@link Relationship Relationship}
    */
   public Relationship()
   {
   }

   /**
    * Retrieve the actual resource associated with this relationship node.
    * 
    * @return resource
    */
   public Resource getResource()
   {
      return resource;
   }

   /**
    * Retrieve the type of relationship (e.g. gen, ref, tbl, etc.)
    * 
    * @return relationship type
    */
   public String getRelationshipType()
   {
      return relationshipType;
   }

   /**
    * Gets the direction for the current relationship node.
    * 
    * @return direction
    * @see RelationshipDirection
    */
   public RelationshipDirection getDirection()
   {
      return this.direction;
   }

   /**
    * Sets the direction for the current relationship node.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * @param direction
    *           direction
    * @see RelationshipDirection
    */
   @SASScope
   public void setDirection(RelationshipDirection direction)
   {
      this.direction = direction;
   }

   /**
    * Set the resource for this node, overriding any existing entry.
    * 
    * @param resource
    *           resource for the relationship node
    */
   public void setResource(Resource resource)
   {
      Assert.notNull(resource);
      this.resource = resource;
   }

   /**
    * Set the relationship type for this node, overriding any existing entry.
    * 
    * @param relationshipType
    *           type of relationship (e.g. gen, tbl, ref, etc.)
    */
   public void setRelationshipType(String relationshipType)
   {
      Assert.notNull(relationshipType);
      this.relationshipType = relationshipType;
   }

   /**
    * Removes the attribute from the relationship attributes associated with
    * this relationship.
    * 
    * @param name
    *           name of the attribute, if it exists, to remove
    */
   public synchronized void removeAttribute(String name)
   {
      if (null == name)
         return;
      // relAttributes stays null until first needed, because only the list-taking constructor and
      // the mutators create it.
      if (relAttributes == null)
         relAttributes = new ArrayList<RelationshipAttribute>();
      
      synchronized (this)
      {
         // The list is searched only when the map held the name, so a name present in the list
         // alone is not removed.
         boolean previous = attributes.containsKey(name);
         attributes.remove(name);
         if (previous)
         {
            int deleteIndex = -1;
            for (int i=0; i < relAttributes.size(); i++)
            {
               RelationshipAttribute ra = relAttributes.get(i);
               // When several entries share the name, only the last match is removed.
               if (ra.getName().equals(name))
                  deleteIndex = i;
            }
            if (deleteIndex > -1)
               relAttributes.remove(deleteIndex);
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
      // name must not be null, or name.equals below throws NullPointerException.
      boolean updated = false;
      synchronized (this)
      {
         if (relAttributes == null)
            relAttributes = new ArrayList<RelationshipAttribute>();
         // Every list entry with this name gets the new value. A new entry is appended only when
         // none matched.
         for (RelationshipAttribute attribute : relAttributes)
         {
            if (name.equals(attribute.getName()))
            {
               attribute.setValue(value);
               updated = true;
            }
         }
         attributes.put(name, value);
         if (!updated)
         {
            RelationshipAttribute attribute = new RelationshipAttribute(name, value);
            relAttributes.add(attribute);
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
      // Fills the map from the list when the map is empty but the list is not. The map itself is
      // returned, not a copy.
      if (null != this.relAttributes && this.attributes.size() == 0 && !this.relAttributes.isEmpty())
      {
         Iterator<RelationshipAttribute> iterator = this.relAttributes.iterator();
         
         while (iterator.hasNext())
         {
            RelationshipAttribute ra = iterator.next();
            this.attributes.put(ra.getName(), ra.getValue());
         }
      }
      return this.attributes;
   }

   /**
    * Set the relationship attributes for this node, overriding any existing
    * entries.
    * 
    * @param attributes
    *           map of relationship specific attributes
    */
   public synchronized void setAttributes(Map<String, String> attributes)
   {
      if (null == attributes)
         return;
      // Just to make sure that it's not null again.
      if (relAttributes == null)
         relAttributes = new ArrayList<RelationshipAttribute>();
      synchronized (this)
      {
         // Both collections are cleared before the rebuild, so an empty map removes every
         // attribute. A null map leaves them unchanged.
         relAttributes.clear();
         this.attributes.clear();
         
         for (String key : attributes.keySet())
         {
            // Create the RelationshipAttribute Pair.
            RelationshipAttribute attr = new RelationshipAttribute(key,
                     attributes.get(key));
            relAttributes.add(attr);
            this.attributes.put(key, attributes.get(key));
         }
      }
   }

   /**
    * Set the relationship attributes for this node, overriding any existing
    * entries.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * 
    * @param attributes
    *           map of relationship specific attributes
    */
   @SASScope
   public synchronized void setAttributeMap(List<RelationshipAttribute> attributes)
   {
      if (null == attributes)
         return;
      // Just to make sure that it's not null again.
      if (relAttributes == null)
         relAttributes = new ArrayList<RelationshipAttribute>();
      synchronized (this)
      {
         relAttributes.clear();
         // The list holds the caller's attribute objects themselves, so a later setAttribute
         // changes values on those objects. With duplicate names the map keeps the last value and
         // the list keeps every entry.
         relAttributes.addAll(attributes);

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
    * Retrieves the list of attribute from this relationship.
    * 
    * @internal This is SAS Internal Use Only and is subject to change without
    *           notice.
    * @return an attribute map
    */
   @SASScope
   public synchronized List<RelationshipAttribute> getAttributeMap()
   {
      if (relAttributes == null)
         relAttributes = new ArrayList<RelationshipAttribute>();
      // The live list is returned, so changes made through it do not reach the attributes map.
      return relAttributes;
   }

   /**
    * Override the common toString() method so that we can return easily the
    * label along with the relationship information
    */
   @Override
   public String toString()
   {
      // Label "Orders" with type "ref" gives "Orders(ref)", and a null type prints "unknown". A
      // missing resource or label falls back to Object's toString.
      String label = this.resource == null ? null : resource.getLabel();
      if (label != null)
      {
         StringBuilder buffer = new StringBuilder();
         buffer.append(label);
         buffer.append("(");
         buffer.append(this.relationshipType == null ? "unknown"
                  : this.relationshipType);
         buffer.append(")");
         label = buffer.toString();
      }
      else
      {
         label = super.toString();
      }
      return label;
   }
}
