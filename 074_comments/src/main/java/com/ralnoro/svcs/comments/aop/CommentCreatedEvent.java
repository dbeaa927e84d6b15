package com.ralnoro.svcs.comments.aop;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Alertable event sent by {@link CommentCreatedInterceptor} when a Comment is created, with the
 * same condition data as the deleted event: commentId, the commented object's id keyed by its
 * type, objectTypeId, objectId, author and subject.
 */
public class CommentCreatedEvent extends SimpleAlertableEvent
{
	public CommentCreatedEvent(Comment c)
	{
		super("SAS.CommentCreated");

		Map<String,Object> conditions = new HashMap<String,Object>();
		long   typeId   = c.getObjectType();
		String objectId = c.getObjectId();

		conditions.put("event", "SAS.CommentCreated");
		conditions.put("commentId", c.getId());
		conditions.put(String.valueOf(typeId), objectId);
		conditions.put("objectTypeId", String.valueOf(typeId));
		conditions.put("objectId", objectId);
		conditions.put("author", c.getAuthor());
		conditions.put("subject", c.getSubject());
		setAlertableConditions(conditions);

		Properties httpParameters = new Properties();
		httpParameters.setProperty("objectId", objectId);
		setHttpParameters(httpParameters);
	}
}
