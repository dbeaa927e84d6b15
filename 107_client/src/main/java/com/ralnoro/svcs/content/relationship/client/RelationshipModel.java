package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

/**
 * Describes all relationships that a resource has.
 */
public class RelationshipModel implements Serializable {

  private static final long serialVersionUID = 1L;

  private Resource resource;
  /**
   * Created lazily by every accessor, so getRelationships never returns null.
   */
  private ArrayList<Relationship> relationships = null;
  /**
   * Defaults to true. Only setContainsPrimaryResource marks a model as holding related resources
   * alone.
   */
  private boolean primaryResource = true;

  @SASScope
  private int resourceId;

  @SASScope
  public int getResourceId() {
    return resourceId;
  }

  @SASScope
  public void setResourceId(int resourceId) {
    this.resourceId = resourceId;
  }

  /**
   * To be used by the framework only.
   */
  public RelationshipModel() {
  }

  /**
   * Unlike setResource, this accepts a null resource.
   */
  public RelationshipModel(Resource resource) {
    this.resource = resource;
  }

  /**
   * Indicates whether the relationship model is for the given resource or for one of the related resources.
   * 
   * @return true if the resource is indeed the resource being queried for, otherwise false if only related resources exist.
   */
  public boolean containsPrimaryResource() {
    return primaryResource;
  }

  public void setContainsPrimaryResource(boolean primaryResource) {
    this.primaryResource = primaryResource;
  }

  public void addRelationship(Relationship relationship) {
    if (relationships == null) {
      relationships = new ArrayList<Relationship>();
    }

    relationships.add(relationship);
  }

  /**
   * A null list keeps the current relationships, while an empty list clears them. Elements are
   * copied, not the list itself.
   */
  public void replaceRelationships(List<Relationship> relationships) {
    if (this.relationships == null) {
      this.relationships = new ArrayList<Relationship>();
    }

    if (relationships != null) {
      this.relationships.clear();

      for (Relationship relNode : relationships) {
        this.relationships.add(relNode);
      }
    }
  }

  /**
   * Appends without checking for duplicates, so the same Relationship can appear more than once.
   */
  public void addRelationships(List<Relationship> relationships) {
    if (this.relationships == null) {
      this.relationships = new ArrayList<Relationship>();
    }

    if (relationships != null) {
      for (Relationship relNode : relationships) {
        this.relationships.add(relNode);
      }
    }
  }

  public Resource getResource() {
    return resource;
  }

  public void setResource(Resource resource) {
    Assert.notNull(resource, "[Assertion failed] - this argument is required; it must not be null");
    this.resource = resource;
  }

  public List<Relationship> getRelationships() {
    if (relationships == null) {
      relationships = new ArrayList<Relationship>();
    }
    // Returns the live list; callers may add to or clear it directly.
    return relationships;
  }

  /**
   * Set the relationships list.
   *
   * @param relationships The list to set.
   * @return false if the given list is null, otherwise true.
   */
  @SASScope
  public boolean setRelationships(List<Relationship> relationships) {

    if (null == relationships) {
      return false;
    }
    // make sure the backing list exists before replacing its contents
    if (null == this.relationships) {
      this.relationships = new ArrayList<Relationship>();
    }

    // Only the clear and addAll are locked; creating the backing list above is not.
    synchronized (this) {
      this.relationships.clear();
      this.relationships.addAll(relationships);
    }

    return true;
  }

}
