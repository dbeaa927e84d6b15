package com.ralnoro.svcs.dm.businessdata.server.mappers;

/**
 * Kind of filter applied to the results of an IPagedTermsMapper query
 */
public enum PagedTermsFilter
{
	/**
	 * The mapped SQL sees these constants by name, so renaming one needs matching changes there.
	 */
	TopLevel,
	ParentedBy,
	TaggedBy,
	UsersDrafts,
	Claimable,
	Deleted,
	Search
}
