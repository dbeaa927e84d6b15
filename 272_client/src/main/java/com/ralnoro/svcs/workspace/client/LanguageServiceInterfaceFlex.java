/*
 * Offers each LanguageServiceInterface call with the language instance's id as a leading String.
 * The result types are unchanged, because no stateful call here returns a service. The eight
 * option accessors still declare no checked exception, and every other call declares
 * GeneralServiceExceptionHolder. The declaration order differs from the stateful form:
 * continueExecution comes before reset and cancel, and the flush-log-per-step accessors come last,
 * getter before setter. Calls are matched by name.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.workspace.client.types.ArrayOfLanguageEventsType;
import com.ralnoro.svcs.workspace.client.types.FlushLinesInputType;
import com.ralnoro.svcs.workspace.client.types.FlushListResponse;
import com.ralnoro.svcs.workspace.client.types.FlushListType;
import com.ralnoro.svcs.workspace.client.types.FlushLogResponse;
import com.ralnoro.svcs.workspace.client.types.FlushLogType;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceInfo;
import com.ralnoro.svcs.workspace.client.types.LinesResponseType;
import com.ralnoro.svcs.workspace.client.types.SetAsync;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;
import com.ralnoro.svcs.workspace.client.types.SubmitType;

/**
 * The calls of LanguageServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface LanguageServiceInterfaceFlex {

	/**
	 * Returns a String, as the stateful destroy does.
	 */
	public String destroy(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public LanguageServiceInfo getInfo(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * submit and submitLines differ only in their request type, SubmitType against
	 * SubmitLinesType.
	 */
	public void submit(String languageServiceInterfaceId, SubmitType submit)
		throws GeneralServiceExceptionHolder;

	public void submitLines(String languageServiceInterfaceId, SubmitLinesType submitLines)
		throws GeneralServiceExceptionHolder;

	/**
	 * The whole-log and whole-list flushes have their own response types, while the two line
	 * flushes below share FlushLinesInputType and LinesResponseType.
	 */
	public FlushLogResponse flushLog(String languageServiceInterfaceId, FlushLogType flushLog)
		throws GeneralServiceExceptionHolder;

	public LinesResponseType flushLogLines(String languageServiceInterfaceId, FlushLinesInputType flushLogLines)
		throws GeneralServiceExceptionHolder;

	public FlushListResponse flushList(String languageServiceInterfaceId, FlushListType flushList)
		throws GeneralServiceExceptionHolder;

	public LinesResponseType flushListLines(String languageServiceInterfaceId, FlushLinesInputType flushListLines)
		throws GeneralServiceExceptionHolder;

	/**
	 * Takes only the id, while getRequestedSASLogSummary also takes a ReadSASLogListing.
	 */
	public SASLogSummary getSASLogSummary(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public SASLogSummary getRequestedSASLogSummary(String languageServiceInterfaceId, ReadSASLogListing readSASLogListing)
		throws GeneralServiceExceptionHolder;

	public void deleteSASLogListing(String languageServiceInterfaceId, LogListingDeleteRequest logListingDeleteRequest)
		throws GeneralServiceExceptionHolder;

	/**
	 * The same LogListSegment input yields a LogLineItemList here and a LineItemList from
	 * getSASListingSegment.
	 */
	public LogLineItemList getSASLogSegment(String languageServiceInterfaceId, LogListSegment logListSegment)
		throws GeneralServiceExceptionHolder;

	public LineItemList getSASListingSegment(String languageServiceInterfaceId, LogListSegment logListSegment)
		throws GeneralServiceExceptionHolder;

	public void resetLogLineNumbers(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public void continueExecution(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public void reset(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public void cancel(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * Takes a SetAsync after the id, while getAsync returns a boolean.
	 */
	public void setAsync(String languageServiceInterfaceId, SetAsync setAsync);

	public boolean getAsync(String languageServiceInterfaceId);

	/**
	 * The boolean parameter carries the same name as the method, setSuspendOnError.
	 */
	public void setSuspendOnError(String languageServiceInterfaceId, boolean setSuspendOnError);

	public boolean getSuspendOnError(String languageServiceInterfaceId);

	/**
	 * Takes two Strings, the id first and then the separator, so swapping them still compiles.
	 */
	public void setLineSeparator(String languageServiceInterfaceId, String setLineSeparator);

	public String getLineSeparator(String languageServiceInterfaceId);

	public void setEventsProfile(String languageServiceInterfaceId, LanguageServiceEventsProfileType languageServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	public ArrayOfLanguageEventsType getLanguageEvents(String languageServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The flush-log-per-step getter and setter sit at the end of this interface, but they match
	 * the pair in the stateful form by name.
	 */
	public boolean getFlushLogPerStep(String languageServiceInterfaceId);

	public void setFlushLogPerStep(String languageServiceInterfaceId, boolean flushLogPerStep);
}
