/*
 * MyBatis mapper for term listings returned as MbFlatTerm rows and selected by a PagedTermsFilter
 * value. Each paged query also takes start, limit, a TermSortFieldId, a descending flag and a
 * collate string. Each of the three paged methods has a countable counterpart with the same filter
 * and selection arguments but none of the paging or sorting ones, so a page and the full matching
 * set can be fetched with identical criteria.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.client.model.TermSortFieldId;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IPagedTermsMapper
{
	/**
	 * start and limit are Integer and may be passed as null, but descending is a primitive boolean
	 * and must always be supplied.
	 */
	public List<MbFlatTerm> getPagedTerms(
			@Param("filter") PagedTermsFilter filter, 
			@Param("id") Integer id, 
			@Param("userId") String userId, 
			@Param("start") Integer start, 
			@Param("limit") Integer limit, 
			@Param("sort") TermSortFieldId sort,
			@Param("descending") boolean descending, 
			@Param("collate") String collate);

	/**
	 * This method selects by an array of workflow IDs instead of the id and userId pair used by
	 * getPagedTerms. The array is bound whole under the name workflowIds.
	 */
	public List<MbFlatTerm> getPagedClaimableTerms(
			@Param("filter") PagedTermsFilter filter, 
			@Param("workflowIds") String[] workflowIds, 
			@Param("start") Integer start,
            @Param("limit") Integer limit, 
            @Param("sort") TermSortFieldId sort,
			@Param("descending") boolean descending,
            @Param("collate") String collate);

	public List<MbFlatTerm> searchPagedTerms(
			@Param("filter") PagedTermsFilter filter, 
			@Param("searchValue") String searchValue, 
			@Param("searchNames") boolean searchNames,
            @Param("searchNotes") boolean searchNotes, 
            @Param("searchOther") boolean searchOther, 
            @Param("userId") String userId,
            @Param("start") Integer start, 
            @Param("limit") Integer limit, 
            @Param("sort") TermSortFieldId sort,
            @Param("descending") boolean descending,
            @Param("collate") String collate);

	/**
	 * This method returns a list of rows rather than a number, so any count has to be taken from
	 * the list's size.
	 */
	public List<MbFlatTerm> getCountableTerms(
			@Param("filter") PagedTermsFilter filter, 
			@Param("id") Integer id, 
			@Param("userId") String userId);

	public List<MbFlatTerm> getCountableClaimableTerms(
			@Param("filter") PagedTermsFilter filter,
			@Param("workflowIds") String[] workflowIds);

	public List<MbFlatTerm> searchCountableTerms(
			@Param("filter") PagedTermsFilter filter, 
			@Param("searchValue") String searchValue, 
			@Param("searchNames") boolean searchNames, 
			@Param("searchNotes") boolean searchNotes, 
			@Param("searchOther") boolean searchOther, 
			@Param("userId") String userId);
}
