package com.ralnoro.svcs.content.relationship.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.util.Assert;

/**
 * A relationship model represents data related to a particular resource that
 * contains the related resources and the relationship direction/type.
 * 
 */
public class RelationshipModel implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** holds the primary resource **/
   private Resource resource;

   /** holds the relationships for the primary resource **/
   private List<Relationship> relationships;

   /**
    * Whether this model holds a valid primary resource.
    */
   private boolean primaryResource = true;
   
   /**
    * Creates a new instance for the specified resource. Relationships must be
    * added using {@link #addRelationship(Relationship)}.
    * 
    * @param resource
    *           resource for which the relationship model is associated in the
    *           model
    */
   public RelationshipModel(Resource resource)
   {
      // The resource may be null here; only setResource rejects null.
      this.resource = resource;
   }

   /**
    * Creates a placeholder for the relationship model.
    */
   public RelationshipModel()
   {
   }

   /**
    * Returns whether this model is an actual primary resource.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * @return true if this is a valid primary resource
    */
   public boolean containsPrimaryResource()
   {
      // Defaults to true, even for the placeholder built by the no-arg constructor.
      return this.primaryResource;
   }

   /**
    * Indicates whether that primary resource part of the model is valid.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * @param primaryResource
    *           value to indicate that a valid primary resource exists
    */
   public void setContainsPrimaryResource(boolean primaryResource)
   {
      this.primaryResource = primaryResource;
   }

   /**
    * Provide a way to add a relationship to the model. This API can accommodate
    * situations where a relationship model may contain several relationship
    * types.
    * 
    * @param relationship
    *           relationship information for a related resource
    */
   public void addRelationship(Relationship relationship)
   {
      // The list is created on the first add, and a null relationship is stored as given.
      if (relationships == null)
         relationships = new ArrayList<Relationship>();
      relationships.add(relationship);
   }

   /**
    * Remove present relationships and add new relationships to the model.This
    * API can accommodate situations where a relationship model may contain
    * several relationship types.
    * 
    * @param relationships
    *           relationship information for a related resource
    */
   public void replaceRelationships(List<Relationship> relationships)
   {
      // The caller's list is kept by reference, not copied, so later changes to it show in this
      // model. A null argument leaves the model with no relationships.
      if (this.relationships == null)
         this.relationships = new ArrayList<Relationship>();
      this.relationships = relationships;
   }

   /**
    * Add a set of relationships to this model at one time.
    * 
    * @param relationships
    *           relationship information for a related resource
    * @internal For SAS Internal Use Only.
    */
   public void addRelationships(List<Relationship> relationships)
   {
      if (this.relationships == null)
         this.relationships = new ArrayList<Relationship>();

      // Elements are copied into this model's own list. A null argument only makes sure that list
      // exists.
      if (relationships != null)
      {
         for (Relationship relNode : relationships)
         {
            this.relationships.add(relNode);
         }
      }
   }

   /**
    * Get the primary resource of the relationships contained within. The
    * primary resource serves as the point of reference for the model. All
    * relationships are either to or from the resource it is referencing.
    * 
    * @return primary resource in the model
    */
   public Resource getResource()
   {
      return this.resource;
   }

   /**
    * Set the primary resource of the relationship node.
    * 
    * @internal This method is SAS Internal Use Only and is subject to change
    *           without notice.
    * @param resource
    *           primary resource part of the model
    */
   public void setResource(Resource resource)
   {
      Assert.notNull(resource);
      this.resource = resource;
   }

   /**
    * Returns the list of relationships for the primary resource.
    * 
    * @return list of relationships
    */
   public List<Relationship> getRelationships()
   {
      // With no list yet, an immutable empty list is returned, so callers cannot add through it.
      // Otherwise the live list is returned.
      if (relationships == null)
         return Collections.emptyList();
      return relationships;
   }
}
