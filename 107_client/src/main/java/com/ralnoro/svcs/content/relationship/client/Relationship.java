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
 * This class implements a relationship that associates a resource with another
 * target resource (or a collection of resources when used within the context of
 * a {@link RelationshipModel}). The relationship also captures the name of the
 * relationship type or role.
 * 
 * 
 * @see Resource
 */
public final class Relationship implements Serializable {
  /**
   * Fixed so serialized instances stay readable while the field set is unchanged.
   */
  private static final long serialVersionUID = 1L;

  //
  // Access to this attribute is only through methods marked with @SASScope.
  //
  private int relationshipId;

  @SASScope
  public int getRelationshipId() {
    return this.relationshipId;
  }

  @SASScope
  public void setRelationshipId(int relelationshipId) {
    this.relationshipId = relelationshipId;
  }

  /**
   * The target resource with which this resource is related.
   */
  private Resource resource;

  /**
   * The name of the relationship type that is used at the target of this
   * relationship to denote the semantics of the relationship.
   */
  private String relationshipType;
  /**
   * New relationships point TO their target unless setDirection says otherwise.
   */
  private RelationshipDirection direction = RelationshipDirection.TO;

  /**
   * Stays null until an attribute method, the list constructor or getAttributeMap needs it.
   */
  private List<RelationshipAttribute> relAttributes;
  /**
   * Mirrors relAttributes by name. If the list holds duplicate names, only the last value survives
   * here.
   */
  private Map<String, String> attributes = new HashMap<String, String>();

  /**
   * Constructs a new <code>Relationship</code> to a destination resource
   * specified by the "resource" argument, with a relationship type denoted by
   * the "relationshipType" argument.
   * 
   * @param resource
   *          the target resource with which this resource is being related.
   * @param relationshipType
   *          the type of the relationship that is being created between source
   *          and target.
   */
  public Relationship(Resource resource, String relationshipType) {
    Assert.notNull(resource, "[Assertion failed] - this argument is required; it must not be null");
    Assert.notNull(relationshipType, "[Assertion failed] - this argument is required; it must not be null");
    this.resource = resource;
    this.relationshipType = relationshipType;
  }

  /**
   * A null attribute list is ignored, so relAttributes stays null until first needed.
   */
  @SASScope
  public Relationship(Resource resource, String relationshipType, List<RelationshipAttribute> attributes) {
    Assert.notNull(resource, "[Assertion failed] - this argument is required; it must not be null");
    Assert.notNull(relationshipType, "[Assertion failed] - this argument is required; it must not be null");
    this.resource = resource;
    this.relationshipType = relationshipType;
    setAttributeMap(attributes);
  }

  /**
   * Leaves resource and relationshipType null, which the other constructor and the setters reject.
   */
  public Relationship() {

  }

  /**
   * Returns the object representing the target resource to which this
   * relationship points.
   * 
   * @return the target resource to which this relationship points.
   */
  public Resource getResource() {
    return resource;
  }

  /**
   * Returns the relationship type name representing the semantics of this
   * relationship.
   * 
   * @return the relationship type name representing the semantics of this
   *         relationship.
   */
  public String getRelationshipType() {
    return relationshipType;
  }

  public RelationshipDirection getDirection() {
    return direction;
  }

  @SASScope
  public void setDirection(RelationshipDirection direction) {
    this.direction = direction;
  }

  /**
   * Sets the target resource to which this relationship points.
   * 
   * @param resource
   *          the target resource to which this relationship points.
   */
  public void setResource(Resource resource) {
    Assert.notNull(resource, "[Assertion failed] - this argument is required; it must not be null");
    this.resource = resource;
  }

  /**
   * Sets the relationship type name that represents the semantics of this
   * relationship.
   * 
   * @param relationshipType
   *          the relationship type name that represents the semantics of this
   *          relationship.
   */
  public void setRelationshipType(String relationshipType) {
    Assert.notNull(relationshipType, "[Assertion failed] - this argument is required; it must not be null");
    this.relationshipType = relationshipType;
  }

  /**
   * Deletes an attribute associated with this relationship.
   * 
   * @param name
   *          the attribute's name.
   */
  public void removeAttribute(String name) {
    if (null == name) {
      return;
    }
    if (relAttributes == null) {
      relAttributes = new ArrayList<RelationshipAttribute>();
    }
    synchronized (this) {
      // The list entry is only looked for when the map held the name. A name present only in the
      // list is left alone.
      boolean present = attributes.containsKey(name);
      attributes.remove(name);
      if (present) {
        // If several list entries share the name, the last match is the one removed; earlier
        // duplicates remain.
        int deleteIndex = -1;
        for (int i = 0; i < relAttributes.size(); i++) {
          RelationshipAttribute ra = relAttributes.get(i);
          if (ra.getName().equals(name)) {
            deleteIndex = i;
          }
        }
        if (deleteIndex > -1) {
          relAttributes.remove(deleteIndex);
        }
      }
    }
  }

  /**
   * Sets an attribute associated with this relationship.
   * 
   * @param name
   *          the attribute's name
   * @param value
   *          the attribute's new value.
   */
  public synchronized void setAttribute(String name, String value) {
    if (relAttributes == null) {
      relAttributes = new ArrayList<RelationshipAttribute>();
    }

    RelationshipAttribute a;
    boolean updated = false;

    synchronized (this) {
      Iterator<RelationshipAttribute> iter = relAttributes.iterator();
      while (iter.hasNext()) {
        a = iter.next();

        // Every entry with this name is updated, not just the first. A null name throws here, or
        // on the put if the list is empty.
        if (name.equals(a.getName())) {
          a.setValue(value);
          updated = true;
        }
      }
      // The map is written even when no list entry matched, so the later put is a repeat for the
      // same key.
      attributes.put(name, value);
    }

    // Appending happens in a second locked block. The method holds the lock throughout, so no other
    // thread can add the same name in between.
    if (!updated) {
      a = new RelationshipAttribute(name, value);
      synchronized (this) {
        relAttributes.add(a);
        attributes.put(name, value);
      }
    }
  }

  /**
   * Returns the map of attributes that are associated with the relationship.
   * 
   * @return the map of attributes that are associated with the relationship.
   **/
  public Map<String, String> getAttributes() {
    // The map is rebuilt from the list only when it is empty. Entries added to the list through
    // getAttributeMap are not picked up once the map holds anything.
    if (null != relAttributes && attributes.size() == 0 && !relAttributes.isEmpty()) {
      Iterator<RelationshipAttribute> iterator = relAttributes.iterator();
      while (iterator.hasNext()) {
        RelationshipAttribute type = (RelationshipAttribute) iterator.next();
        attributes.put(type.getName(), type.getValue());
      }
    }

    // Returns the live map. Changes made through it bypass relAttributes.
    return attributes;
  }

  /**
   * Sets the map of attributes that are associated with the relationship.
   * 
   * @param attributes
   *          the map of attributes that are associated with the relationship.
   */
  public void setAttributes(Map<String, String> attributes) {
    // A null map leaves existing attributes untouched, while an empty map clears them.
    if (null == attributes) {
      return;
    }
    if (relAttributes == null) {
      relAttributes = new ArrayList<RelationshipAttribute>();
    }
    RelationshipAttribute attr;
    synchronized (this) {
      attributes = new HashMap<String, String>(attributes);
      relAttributes.clear();
      this.attributes.clear();
      // Each entry becomes a new RelationshipAttribute, so later changes to the caller's map do
      // not reach this object.
      for (String key : attributes.keySet()) {
        attr = new RelationshipAttribute(key, (String) attributes.get(key));
        relAttributes.add(attr);
        this.attributes.put(key, (String) attributes.get(key));
      }
    }
  }

  @SASScope
  public void setAttributeMap(List<RelationshipAttribute> attributes) {
    if (null == attributes) {
      return;
    }
    if (relAttributes == null) {
      relAttributes = new ArrayList<RelationshipAttribute>();
    }
    RelationshipAttribute ra;
    synchronized (this) {
      // The caller's elements are copied into the existing list rather than adopted, so a list
      // handed out earlier by getAttributeMap stays current.
      attributes = new ArrayList<RelationshipAttribute>(attributes);
      relAttributes.clear();
      relAttributes.addAll(attributes);
      this.attributes.clear();
      Iterator<RelationshipAttribute> iterator = attributes.iterator();
      while (iterator.hasNext()) {
        ra = iterator.next();
        // With duplicate names, e.g. ("a","1") then ("a","2"), the map ends with a=2 while the
        // list keeps both.
        this.attributes.put(ra.getName(), ra.getValue());
      }
    }
  }

  @SASScope
  public List<RelationshipAttribute> getAttributeMap() {
    if (relAttributes == null) {
      relAttributes = new ArrayList<RelationshipAttribute>();
    }
    // Returns the live list. Edits made through it do not update the name map.
    return relAttributes;
  }

  @Override
  public String toString() {
    // With label "Sales" and a null type this gives "Sales(unknown)". Without a resource or label,
    // the Object form is used.
    String label = resource == null ? null : resource.getLabel();
    return label == null ? super.toString() : label + "(" + (relationshipType == null ? "unknown" : relationshipType) + ")";
  }
}
