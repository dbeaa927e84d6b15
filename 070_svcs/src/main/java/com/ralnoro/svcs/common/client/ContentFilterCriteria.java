package com.ralnoro.svcs.common.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * What content objects a listing keeps: a name (matched whole, at its start or in part, and in
 * the description too where asked), a date range of creation or change, keywords, a responsible
 * user and role, and object types. An unset criterion keeps every object.
 */
public class ContentFilterCriteria implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	private ContentMatchType nameTypeMatch = ContentMatchType.MATCH_EXACT;

	private boolean includeDescription;

	private Date since;

	private Date before;

	private boolean useModifiedDate;

	private List<String> keywords;

	private String responsibilityUser;

	private String responsibilityRole;

	private List<String> types;

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public ContentMatchType getNameTypeMatch()
	{
		return nameTypeMatch;
	}

	public void setNameTypeMatch(final ContentMatchType nameTypeMatch)
	{
		this.nameTypeMatch = nameTypeMatch;
	}

	public boolean isIncludeDescription()
	{
		return includeDescription;
	}

	public void setIncludeDescription(final boolean includeDescription)
	{
		this.includeDescription = includeDescription;
	}

	public Date getSince()
	{
		return since;
	}

	public void setSince(final Date since)
	{
		this.since = since;
	}

	public Date getBefore()
	{
		return before;
	}

	public void setBefore(final Date before)
	{
		this.before = before;
	}

	public boolean isUseModifiedDate()
	{
		return useModifiedDate;
	}

	public void setUseModifiedDate(final boolean useModifiedDate)
	{
		this.useModifiedDate = useModifiedDate;
	}

	public List<String> getKeywords()
	{
		return keywords;
	}

	public void setKeywords(final List<String> keywords)
	{
		this.keywords = keywords;
	}

	public String getResponsibilityUser()
	{
		return responsibilityUser;
	}

	public void setResponsibilityUser(final String responsibilityUser)
	{
		this.responsibilityUser = responsibilityUser;
	}

	public String getResponsibilityRole()
	{
		return responsibilityRole;
	}

	public void setResponsibilityRole(final String responsibilityRole)
	{
		this.responsibilityRole = responsibilityRole;
	}

	public List<String> getTypes()
	{
		return types;
	}

	public void setTypes(final List<String> types)
	{
		this.types = types;
	}
}
