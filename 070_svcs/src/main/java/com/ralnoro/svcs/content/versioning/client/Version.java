package com.ralnoro.svcs.content.versioning.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One version of a versioned content object: its name, labels, when it was made and the comment
 * it was checked in with.
 */
public class Version implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	private List<String> labels = new ArrayList<String>();

	private Date createdDate;

	private String checkinComment;

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public List<String> getLabels()
	{
		return labels;
	}

	public void setLabels(final List<String> labels)
	{
		this.labels = labels;
	}

	public Date getCreatedDate()
	{
		return createdDate;
	}

	public void setCreatedDate(final Date createdDate)
	{
		this.createdDate = createdDate;
	}

	public String getCheckinComment()
	{
		return checkinComment;
	}

	public void setCheckinComment(final String checkinComment)
	{
		this.checkinComment = checkinComment;
	}
}
