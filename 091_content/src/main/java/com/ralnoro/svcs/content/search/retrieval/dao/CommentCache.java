package com.ralnoro.svcs.content.search.retrieval.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is a cache used for comment processing which is reloaded whenever
 * its load date differs from the last modified date.
 */
public class CommentCache {
	/**
	 * the date the cache was last loaded
	 */
	private Date loadDate;
	/**
	 * the list of comments stored in the cache
	 */
	private List<CommentEntry> comments = new ArrayList<CommentEntry>();

	/**
	 * Default Constructor.
	 */
	public CommentCache()
	{
		// Starts at the epoch, so the first comparison against any other last-modified date fails
		// and forces a load.
		this.loadDate = new Date(0L);
	}
	
	/***************************************************************************************************
	* Returns the date the cache was last loaded.
	* @return the last load date as a Date object
	***************************************************************************************************/
	 public Date getLoadDate()
	{
		return loadDate;
	}

	 /***************************************************************************************************
	  * Sets the last load date of the cache.
	  * @param loadDate the date to set
	  ***************************************************************************************************/
	 public void setLoadDate(Date loadDate)
	 {
		// checkCommentCache calls equals on this value, so it must not be null when the cache is
		// checked.
		this.loadDate = loadDate;
	 }

	 /***************************************************************************************************
     * Removes all comments from the cache.
     ***************************************************************************************************/
	 public void clear()
	{
		this.comments.clear();
	}

	/***************************************************************************************************
	 * Adds a comment to the cache.
	 * @param objectTypeName the object type name to add it under.
	 * @param identifier the identifier to add
	 ***************************************************************************************************/
	 public void addComment(String objectTypeName, String identifier)
	{
		// The constructor takes the identifier first, which is the reverse of this method's
		// parameter order.
		CommentEntry entry = new CommentEntry(identifier, objectTypeName);
		comments.add(entry);
	}

	/***************************************************************************************************
	 * Retrieves a list of comments of the specified type from the cache.
	 * @param objectTypeName the object type name to find comments for.
	 * @return the list of comments, may be a 0 length list if none match
	 ***************************************************************************************************/
	 public List<CommentEntry> getCommentsOfType(String objectTypeName)
	{
		List<CommentEntry> result = new ArrayList<CommentEntry>();
		for(CommentEntry entry : comments)
		{
			String entryType = entry.getObjectTypeName();
			// Matching is exact and case-sensitive. Entries with a null type never match, even for
			// a null argument. Each call returns a new list.
			if( (entryType != null) && (entryType.equals(objectTypeName)))
				result.add(entry);			
		}
		return result;
	}
}
