package com.ralnoro.svcs.comments.client;

import java.io.Serializable;
import java.util.Date;

/**
 * A summary of the comments on one object: how many there are and when the latest was made.
 */
public class ObjectCommentData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String objectId;

	private long objectType;

	private int numberOfComments;

	// null when the object has no comments
	private Date mostRecentCommentDate;

	public String getObjectId()
	{
		return objectId;
	}

	public void setObjectId(String objectId)
	{
		this.objectId = objectId;
	}

	public long getObjectType()
	{
		return objectType;
	}

	public void setObjectType(long objectType)
	{
		this.objectType = objectType;
	}

	public int getNumberOfComments()
	{
		return numberOfComments;
	}

	public void setNumberOfComments(int numberOfComments)
	{
		this.numberOfComments = numberOfComments;
	}

	public Date getMostRecentCommentDate()
	{
		return mostRecentCommentDate;
	}

	public void setMostRecentCommentDate(Date mostRecentCommentDate)
	{
		this.mostRecentCommentDate = mostRecentCommentDate;
	}
}
