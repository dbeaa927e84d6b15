/*
 * Contract for tagging objects: add or remove tags on one object, read an object's tags, and find
 * the objects that carry one tag, all tags of a set, or any tag of a set.
 */
package com.ralnoro.svcs.tag.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Set;

public interface TagDao {

    void addTag (ObjectIdentity objectIdentity, String tag);
    void addTags (ObjectIdentity objectIdentity, Set<String> tags);
    
    void removeTag (ObjectIdentity objectIdentity, String tag);
    void removeTags (ObjectIdentity objectIdentity, Set<String> tags);
    
    Set<String> getTagsForObject(ObjectIdentity objectIdentity);
    
    Set<ObjectIdentity> getObjectsForTag(String tag);
    Set<ObjectIdentity> getObjectsForAllTags(Set<String> tags);
    Set<ObjectIdentity> getObjectsForAnyTags(Set<String> tags);

}
