package com.ralnoro.svcs.tag.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Set;

/**
 * Contract linking String tags to ObjectIdentity values in both directions. Every collection
 * passed in or returned is a Set, so a tag repeated in a call, or an object reached through
 * several tags, appears only once, and the interface promises no order. getObjectsForAllTags is
 * the intersection of the per-tag results and getObjectsForAnyTags their union. Nothing here says
 * what an empty tag set yields.
 */
public interface TagService
{
	/**
	 * Associates a tag with a business object.
	 * 
	 * @param object
	 *            a SAS business object with which to associate a tag.
	 * @param tag
	 *            a tag to associate with the business object.
	 */
	void addTag(final ObjectIdentity object, final String tag);

	/**
	 * Associates a set of tags with a specified business object.
	 * 
	 * @param object
	 *            a SAS business object with which to associate tags.
	 * @param tags
	 *            a set of tags to associate with the business object.
	 */
	void addTags(final ObjectIdentity object, final Set<String> tags);

	/**
	 * Dis-associates a tag from a business object.
	 * 
	 * @param object
	 *            a SAS business object.
	 * @param tag
	 *            a tag that is dis-associated from the business object.
	 */
	void removeTag(final ObjectIdentity object, final String tag);

	/**
	 * Dis-associates a set of tags from a business object.
	 * 
	 * @param object
	 *            a SAS business object from which to dis-associate tags.
	 * @param tags
	 *            a set of tags to dis-associate from the business object.
	 */
	void removeTags(final ObjectIdentity object, final Set<String> tags);

	/**
	 * Retrieves the tags with which a SAS business object is associated with.
	 * 
	 * @param object
	 *            a SAS business object.
	 * @return a set containing the tags that are connected to this business object
	 */
	Set<String> getTagsForObject(final ObjectIdentity object);

	/**
	 * Retrieves the SAS objects that are associated with a given tag.
	 * 
	 * @param tag
	 *            the tag for which SAS objects will be retrieved.
	 * @return a set containing the SAS objects that are associated with the tag
	 */
	Set<ObjectIdentity> getObjectsForTag(final String tag);

	/**
	 * Retrieves the SAS objects that are associated with all of the given tags.
	 * 
	 * @param tags
	 *            set of tags for which SAS objects will be retrieved
	 * @return a set containing the SAS objects that are associated with all of the tags
	 */
	Set<ObjectIdentity> getObjectsForAllTags(final Set<String> tags);

	/**
	 * Retrieves the SAS objects that are associated with any of the given tags.
	 * 
	 * @param tags
	 *            set of tags for which SAS objects will be retrieved
	 * @return a set containing the SAS objects that are associated with any of the tags
	 */
	Set<ObjectIdentity> getObjectsForAnyTags(final Set<String> tags);
}
