package com.ralnoro.svcs.content.search.impl;

/**
 * What a search of the metadata server is given beside its query: the repository, a template of what
 * each found object brings, and the search's flags.
 */
public class OMRSearchData
{
	private final String repository;

	private final String template;

	private final int flags;

	public OMRSearchData(final String repository, final String template, final int flags)
	{
		this.repository = repository;
		this.template = template;
		this.flags = flags;
	}

	public String getRepository()
	{
		return repository;
	}

	public int getFlags()
	{
		return flags;
	}
}
