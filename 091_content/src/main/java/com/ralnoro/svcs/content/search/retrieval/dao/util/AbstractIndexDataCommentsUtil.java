package com.ralnoro.svcs.content.search.retrieval.dao.util;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.search.retrieval.dao.CommentCache;
import com.ralnoro.svcs.notifications.client.AlertNotification;
import com.ralnoro.svcs.notifications.client.AlertNotificationRetrievalServiceInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Gathers comment subjects and texts for indexed objects and keeps a CommentCache of objects whose
 * comments changed. Subclasses decide how guids become cache entries. Both services must be set
 * before the loading methods run.
 */
public abstract class AbstractIndexDataCommentsUtil
{
	Logger perfLogger = LogManager.getLogger("perf.com.sas.svcs.content.search.spi.util.IndexDataCommentsUtil");
	private CommentServiceInterface commentService;
	private AlertNotificationRetrievalServiceInterface notificationRetrievalService;

	public void setAlertNotificationRetrievalService(AlertNotificationRetrievalServiceInterface notificationRetrievalService)
	{
		this.notificationRetrievalService = notificationRetrievalService;
	}

	public void setCommentService(CommentServiceInterface commentService)
	{
		this.commentService = commentService;
	}

	

	/***************************************************************************************************
	 * Checks the comment cache and reloads it if its load date differs from the
	 * last modified date.
	 *
	 * @return the comment cache
	 ***************************************************************************************************/
	public CommentCache getCommentCache(CommentCache commentCache, Date lastModifiedDate)
	{
		// Reloads only when the cache's load date differs. The reload stamps the cache with
		// lastModifiedDate, so a second call with the same date reuses the cache.
		if (!checkCommentCache(commentCache, lastModifiedDate)) {
			loadCommentCache(commentCache, lastModifiedDate);
		}
		return commentCache;
	}

	/***************************************************************************************************
	* Consistency check to make sure the comment cache is current.
	* @param commentCache the comment cache
	* @param lastModifiedDate the last modified date
	* @return true if the cache is in synch, false if it needs to be reloaded
	***************************************************************************************************/
	public boolean checkCommentCache(CommentCache commentCache, Date lastModifiedDate){
		Date cacheDate = commentCache.getLoadDate();
		
		// This uses exact equality, not ordering, so any different date, earlier or later,
		// triggers a reload. A null lastModifiedDate also returns false.
		if(!cacheDate.equals(lastModifiedDate)){ 
			return false;
		}
		
		return true;
	}
	
	/**
	 * abstract method to map the guids to the cache
	 * 
	 * @param commentCache the cache to fill
	 * @param guids the guids to map
	 */
	abstract protected void mapGuidsToCache(CommentCache commentCache, List<String> guids);
	
	/**
	 * Clears the comment cache and maps the guids of objects whose comments
	 * were updated, deleted or retired since the given date.
	 * @param commentCache the cache to load
	 * @param date the new load date
	 */
	public final void loadCommentCache(CommentCache commentCache, Date date){
		commentCache.clear();
		
		// The date is set before the queries run. If a query throws, the cache is left empty but
		// marked as loaded for this date.
		commentCache.setLoadDate(date);
		
		// The updated list is the accumulator. Deleted and retired guids are appended to it only
		// if absent, which gives a duplicate-free union in first-seen order.
		List<String> updatedGuids = getUpdatedCommentGuidsSince(date);

		List<String> deletedGuids = getDeletedCommentGuidsSince(date);

		for(String nextguid : deletedGuids){
			if(!updatedGuids.contains(nextguid)){
				updatedGuids.add(nextguid);
			}
		}
	
		List<String> retiredGuids = getRetiredCommentGuidsSince(date);
		
		for(String nextguid : retiredGuids){
			if(!updatedGuids.contains(nextguid)){
				updatedGuids.add(nextguid);
			}
		}
		
		mapGuidsToCache(commentCache, updatedGuids);
	}

	/*******************************************************************************************************************
	 * Sorts the comments by id and removes duplicates.
	 * @param commentList the list of comments.
	 * @return the list of comments without duplicates.
	 *******************************************************************************************************************/
	public final List<Comment> purgeComments(List<Comment> commentList)
	{
		// sort the list first so that duplicates are adjacent
		Collections.sort(commentList, new Comparator<Comment>() {
			@Override
			public int compare(Comment o1, Comment o2) {
				if (o1.getId() == o2.getId()) {
					return 0;
				}
				// Returns only -1, 0 or 1, which avoids the overflow that subtracting two ids
				// could cause.
				return o1.getId() > o2.getId() ? 1 : -1;
			}});
		
		// then remove all duplicates
		List<Comment> result = new ArrayList<Comment>();
		// The input list has been sorted in place. The sentinel -1 requires that no comment id
		// equals -1.
		long lastId = -1L;
		for (Comment nextComment : commentList)
		{
			// Keeps the first comment of each run of equal ids. For example, ids 3,1,3 give 1,3.
			if (nextComment.getId() != lastId)
			{
				lastId = nextComment.getId();
				result.add(nextComment);
			}
		}
		return result;
	}

	/**
	 * determines which objects have comments that have been changed since the 
	 * given date. 
	 * @param date the date from which to check
	 * @return the list of object guids
	 */
	public final List<String> getUpdatedCommentGuidsSince(Date date)
	{
		List<String> result = new ArrayList<String>();
		List<Comment> comments = getCommentsSince(date);
		for(Comment nextComment : comments)
		{
			String guid = nextComment.getObjectId();
			// Several comments on one object yield its guid once, in order of first appearance.
			if(! result.contains(guid))
				result.add(guid);
		}
	
		return result;
	}

	/**
	 * determine which object guids have had comments deleted since "date". 
	 * @param date the date from which to check
	 * @return the list of object guids
	 */
	public final List<String> getDeletedCommentGuidsSince(Date date)
	{
		List<String> result = new ArrayList<String>();

		// Needs an authentication in the current thread's security context. Without one, reading
		// the user name fails before any notifications are fetched.
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();

		// notifications are read for the current user
		String userid = authentication.getName();

		List<AlertNotification> notificationList = notificationRetrievalService.getNotifications(userid);
		for(AlertNotification notification : notificationList)
		{
			// Only comment-deletion events are considered. Other notifications for the user are
			// left untouched.
			if(notification.getEventName().equals("SAS.CommentDeleted"))
			{
				// Old events are removed rather than just skipped, so each load also prunes this
				// user's stale deletions. A notification created exactly at the date is kept.
				if(notification.getCreatedOn().before(date))
				{
					// Delete the notification if it is out of the date range
					notificationRetrievalService.delete(notification.getId());
				}
				else
				{
					// then stick in in our list.
					String parms = notification.getTargetParms();
					// Target parameters shorter than 9 characters throw here. Exactly 9 characters
					// yields an empty guid.
					parms = parms.substring(9); // skip the leading 9 characters of the target parameters
					if(! result.contains(parms))
						result.add(parms);
				}
			}
		}

		return result;
	}

	/**
	 * calculates and returns the list of object guids whose comments have been retired (deleted) since the
	 * given date.
	 *
	 * @param date the date from which to check for retirement.
	 * @return the list of guids of objects which have had their comments retired since the date.
	 */
	public final List<String> getRetiredCommentGuidsSince(Date date)
	{
		List<String> result = new ArrayList<String>();
		List<Comment> comments = commentService.findRetiredSince(date);
		for(Comment nextComment : comments)
		{
			String guid = nextComment.getObjectId();
			if(! result.contains(guid))
				result.add(guid);
		}
		
		return result;
	}

	/*******************************************************************************************************************
	* retrieve all comments for the given keys.
	* @param guidList the list of guids.
	* @return the list of comments.
	*******************************************************************************************************************/
	public List<Comment> getAllComments(List<String> guidList)
	{
		List<Comment> commentList = commentService.find(0l, guidList);
		return commentList;
	}

	/*******************************************************************************************************************
	* retrieve all comments since the given date.
	* @param modifiedDate the date at which we are comparing.
	* @return comment list
	*******************************************************************************************************************/
	public List<Comment> getCommentsSince(Date modifiedDate)
	{
		List<Comment> commentList = commentService.findAllSince(modifiedDate);
		return commentList;
	}

	/**
	 * Selects the comments whose object id matches the map's guid and stores their joined subjects
	 * and texts. Nothing changes without a guid. Existing keys are overwritten only when at least
	 * one non-empty value was found.
	 */
	public void addComments(List<Comment> commentList, Map<String, Object> attrMap) 
	{
		String guid = (String)attrMap.get("guid");
		if(guid!=null){
			// collect the subjects and texts of this object's comments into single strings
			List<String> subjectList = new ArrayList<String>(); 
			List<String> bodyList = new ArrayList<String>();
			for (Comment nextComment : commentList)
			{
				// Every comment in the list needs a non-null object id, because equals is called
				// on it.
				if (nextComment.getObjectId().equals(guid))
				{
					String subject = nextComment.getSubject();
					if (subject != null && subject.length() > 0) {
						subjectList.add(subject);
					}

					String text = nextComment.getText();
					if (text != null && text.length() > 0) {
						bodyList.add(text);
					}
				}
			}
			if (subjectList.size() > 0) {
				attrMap.put("commentssubject", makeMultiValueString(subjectList));
			}
			if (bodyList.size() > 0) {
				attrMap.put("commentscontent", makeMultiValueString(bodyList));
			}

		}
	}


	/*******************************************************************************************************************
	* This method gets the comment data for the retrieved object and puts it in
	* the attrMap for use in the indexed document.
	*
	* @param attrMap the attribute map representing the attributes of the repository object.
	* @param identity the identity of the object to lookup.
	*******************************************************************************************************************/
	private void getComments(Map<String, Object> attrMap, ObjectIdentity identity)
	{
		// Without a comment service the attribute map is left unchanged.
		if (commentService != null)
		{
			List<Comment> commentDataList = null;

			String guid = (String)attrMap.get("guid");
			if(guid!=null)
			{
			    long start = System.currentTimeMillis();
	            commentDataList = commentService.find(0l, guid);
	            long end = System.currentTimeMillis();
	            
	            perfLogger.debug("Retrieving comments took " + (end - start) + " milliseconds.");
			}

			// A missing guid leaves the list null, so no attributes are added.
			if (commentDataList != null && commentDataList.size() > 0)
			{
				List<String> subjectList = new ArrayList<String>(); 
				List<String> bodyList = new ArrayList<String>();

				for (Comment comment : commentDataList)
				{
					String subject = comment.getSubject();
					if (subject != null && subject.length() > 0) {
						subjectList.add(subject);
					}

					String text = comment.getText();
					if (text != null && text.length() > 0) {
						bodyList.add(text);
					}
				}
				if (subjectList.size() > 0) {
					attrMap.put("commentssubject", makeMultiValueString(subjectList));
				}
				if (bodyList.size() > 0) {
					attrMap.put("commentscontent", makeMultiValueString(bodyList));
				}
			}
		}
	}

	/***************************************************************************************************
	* Makes a cumulative string from a list of strings.
	* @param list the list containing the strings
	* @return the created string
	***************************************************************************************************/
	String makeMultiValueString(List<String> list)
	{
		StringBuilder sb = new StringBuilder();
		for (String nextString : list)
		{
			addToStringBuilder(sb, nextString);
		}

		return sb.toString();
	}

	/*******************************************************************************************************************
	* This methods utility appends the next string to the stringBuilder, first checking if delimiters are required.
	* @param sb the string builder to append to.
	* @param string the string to append
	*******************************************************************************************************************/
	public void addToStringBuilder(StringBuilder sb, String string) {
		//--- append the comment value and a delimeter if appending to a none empty string
		if (sb.length() > 0) {
			// Values are separated by a semicolon, so ["a", "b", "c"] becomes "a;b;c". Semicolons
			// inside values are not escaped, so the joined string cannot always be split back into
			// the original values.
			sb.append(";");
		}
		sb.append(string);
	}
}
