package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Alertable event fired when a Comment is deleted.
 * This may not occur if comments are retired instead of deleted.
 * <p>
 * Users can create conditions based on the following event data:
 * <pre>
 *		commentId			ID of the deleted Comment
 *		&lt;objectType&gt;		ID of the commented object, keyed by its object type
 *		objectTypeId		object type of the commented object
 *		objectId			ID of the commented object
 *      subject				Subject of Comment
 *		author				Author of Comment
 * </pre>
 */
public class CommentDeletedEvent extends SimpleAlertableEvent
{
	public CommentDeletedEvent(Comment c)
	{
		super("SAS.CommentDeleted");
		
		// object type and object ID can be used in conditions and for substitution
		Map<String,Object> conditions = new HashMap<String,Object>();
		long   typeId   = c.getObjectType();
		String objectId = c.getObjectId();
		
		conditions.put("event", "SAS.CommentDeleted");
		
		// required properties
		conditions.put("commentId", c.getId());
		
		// properties related to the commented object - the propety key is its type ID and its Value is its ID.
		conditions.put(String.valueOf(typeId), objectId);
		
		// and these should allow the actual value to be used in conditions and messages
		conditions.put("objectTypeId", String.valueOf(typeId));
		// Together with the entry keyed by type, a comment on object "abc" of type 5 yields "5" ->
		// "abc", "objectTypeId" -> "5" and "objectId" -> "abc".
		conditions.put("objectId", objectId);
		
		// anything else like event schema requires
		conditions.put("author", c.getAuthor());
		conditions.put("subject", c.getSubject());
		
		setAlertableConditions(conditions);
		
		// add URL parameters for object
		Properties httpParameters = new Properties();
		// Properties rejects null values, so a Comment without an object ID throws
		// NullPointerException here, although the HashMap above accepted the null.
		httpParameters.setProperty("objectId", objectId);
		setHttpParameters(httpParameters);
	}
}
