/*
 * Declares the calls on one language service instance. They submit code whole or as lines, flush
 * the log and list, read log summaries and segments through types from the saslog client package,
 * control execution with reset, cancel and continueExecution, and set options. The options come as
 * get/set pairs for async, suspend-on-error, line separator and flush-log-per-step. Those eight
 * accessors declare no checked exception, while every other call declares
 * GeneralServiceExceptionHolder. No call returns a stateful service.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Stateful;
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
 * The stateful language service of a workspace: code is submitted to it, and the log and list
 * that the code writes are read back from it.
 */
@Stateful
public interface LanguageServiceInterface {

	public LanguageServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	public void submit(SubmitType submit)
		throws GeneralServiceExceptionHolder;

	public void submitLines(SubmitLinesType submitLines)
		throws GeneralServiceExceptionHolder;

	/**
	 * flushLog and flushList each take their own request and response types, while flushLogLines
	 * and flushListLines share FlushLinesInputType and LinesResponseType.
	 */
	public FlushLogResponse flushLog(FlushLogType flushLog)
		throws GeneralServiceExceptionHolder;

	public LinesResponseType flushLogLines(FlushLinesInputType flushLogLines)
		throws GeneralServiceExceptionHolder;

	public FlushListResponse flushList(FlushListType flushList)
		throws GeneralServiceExceptionHolder;

	public LinesResponseType flushListLines(FlushLinesInputType flushListLines)
		throws GeneralServiceExceptionHolder;

	/**
	 * getSASLogSummary takes no argument, while getRequestedSASLogSummary picks its listing
	 * through a ReadSASLogListing.
	 */
	public SASLogSummary getSASLogSummary()
		throws GeneralServiceExceptionHolder;

	public SASLogSummary getRequestedSASLogSummary(ReadSASLogListing readSASLogListing)
		throws GeneralServiceExceptionHolder;

	public void deleteSASLogListing(LogListingDeleteRequest logListingDeleteRequest)
		throws GeneralServiceExceptionHolder;

	/**
	 * Both segment calls take the same LogListSegment, but the log call returns a LogLineItemList
	 * and the listing call returns a LineItemList.
	 */
	public LogLineItemList getSASLogSegment(LogListSegment logListSegment)
		throws GeneralServiceExceptionHolder;

	public LineItemList getSASListingSegment(LogListSegment logListSegment)
		throws GeneralServiceExceptionHolder;

	public void resetLogLineNumbers()
		throws GeneralServiceExceptionHolder;

	public void reset()
		throws GeneralServiceExceptionHolder;

	public void cancel()
		throws GeneralServiceExceptionHolder;

	public void continueExecution()
		throws GeneralServiceExceptionHolder;

	/**
	 * setAsync takes a SetAsync request object, but getAsync returns a plain boolean, so the two
	 * sides of this pair use different types.
	 */
	public void setAsync(SetAsync setAsync);

	public boolean getAsync();

	public void setSuspendOnError(boolean suspendOnError);

	public boolean getSuspendOnError();

	public void setLineSeparator(String lineSeparator);

	public String getLineSeparator();

	public void setFlushLogPerStep(boolean flushLogPerStep);

	public boolean getFlushLogPerStep();

	/**
	 * setEventsProfile and getLanguageEvents declare GeneralServiceExceptionHolder, unlike the
	 * option accessors above.
	 */
	public void setEventsProfile(LanguageServiceEventsProfileType languageServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	public ArrayOfLanguageEventsType getLanguageEvents()
		throws GeneralServiceExceptionHolder;
}
