/*
 * Forwards each tag operation to the injected TagDao and filters input only on removal, where
 * blank tags and empty sets are dropped. The class-level @Transactional runs each public method in
 * a transaction, so in addTags the tag creation and the mapping batch commit or roll back
 * together.
 */
package com.ralnoro.svcs.tag.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.tag.client.TagService;
import com.ralnoro.svcs.tag.dao.TagDao;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Publishable
public class TagServiceImpl implements TagService {
	
	protected TagDao tagDao;
	
	@Autowired
	public void setTagDao (TagDao tagDao) {
		this.tagDao = tagDao;
	}

    @Override
	public void addTag(ObjectIdentity objectIdentity, String tag) {    	
    	tagDao.addTag(objectIdentity, tag);
	}

    @Override
	public void addTags(ObjectIdentity objectIdentity, Set<String> tags) {    	
    	tagDao.addTags(objectIdentity, tags);
	}

	@Override
	public void removeTag(ObjectIdentity objectIdentity, String tag) {		
		// Null or whitespace-only tags are ignored and never reach the database.
		if (tag == null || "".equals(tag.trim())) {
			return;
		}
		
		tagDao.removeTag(objectIdentity, tag);
	}
	
    @Override
	public void removeTags(ObjectIdentity objectIdentity, Set<String> tags) {    	
		// An empty set returns early, so the delete never receives an empty IN list.
		if (tags.isEmpty()) {
			return;
		}

		tagDao.removeTags(objectIdentity, tags);
	}
	
	@Override
	public Set<String> getTagsForObject(ObjectIdentity objectIdentity) {
		return tagDao.getTagsForObject(objectIdentity);
	}
	
	@Override
	public Set<ObjectIdentity> getObjectsForTag (String tag) {
		return tagDao.getObjectsForTag(tag);
	}
	
	@Override
	public Set<ObjectIdentity> getObjectsForAllTags (Set<String> tags) {
		return tagDao.getObjectsForAllTags(tags);
	}
	
	@Override
	public Set<ObjectIdentity> getObjectsForAnyTags (Set<String> tags) {
		return tagDao.getObjectsForAnyTags(tags);
	}	
}
