package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterfaceFlex;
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

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Flex-facing adapter over one LanguageServiceInterface. Each method takes the stateful service id
 * as its first argument and publishes it through StatefulServiceIdHolder. When the session holds a
 * URI for that id, it also pins StickyRandomPolicy to that URI. It then forwards the call without
 * the id, so the wrapped service has no id parameter and depends on both being set while it runs.
 */
public class LanguageServiceInterfaceFlexEndpoint implements
		LanguageServiceInterfaceFlex
{
	/**
	 * Must be injected through setService before any endpoint method runs, since every method
	 * dereferences it without a check.
	 */
	private LanguageServiceInterface service;

	public void setService(LanguageServiceInterface service)
	{
		this.service = service;
	}

	/**
	 * Forwards destroy for the instance named by the id and returns the service's string
	 * unchanged. The sequence here (bind id, pin URI, call, clear) is repeated in every method
	 * below.
	 */
	public java.lang.String destroy(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		String retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		// The session entry keyed by this id must be a String or null; any other type fails the
		// cast above with ClassCastException. With a null entry no selection target is set for
		// this call.
		if (uriStr != null)
		{
			try
			{
				// A stored value that is not a valid URI ends the call with an unchecked
				// RuntimeException rather than the declared GeneralServiceExceptionHolder, and the
				// service is never invoked.
				URI uri = new URI(uriStr);
				// Set before the service call so that call is steered to the URI recorded for this
				// id.
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.destroy();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Same binding and routing sequence as destroy; returns the LanguageServiceInfo of the
	 * instance named by the id.
	 */
	public LanguageServiceInfo getInfo(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		LanguageServiceInfo retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getInfo();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Forwards a SubmitType to the instance named by the id; the caller gets nothing back.
	 */
	public void submit(java.lang.String languageServiceInterfaceId, SubmitType submit)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.submit(submit);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Forwards a SubmitLinesType to the instance named by the id; the caller gets nothing back.
	 */
	public void submitLines(java.lang.String languageServiceInterfaceId,
			SubmitLinesType submitLines) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.submitLines(submitLines);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Forwards the FlushLogType request and returns the service's FlushLogResponse as is.
	 */
	public FlushLogResponse flushLog(java.lang.String languageServiceInterfaceId,
			FlushLogType flushLog) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		FlushLogResponse retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.flushLog(flushLog);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Line-oriented form of flushLog; returns a LinesResponseType instead of a FlushLogResponse.
	 */
	public LinesResponseType flushLogLines(
			java.lang.String languageServiceInterfaceId,
			FlushLinesInputType flushLogLines) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		LinesResponseType retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.flushLogLines(flushLogLines);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Forwards the FlushListType request and returns the service's FlushListResponse as is.
	 */
	public FlushListResponse flushList(java.lang.String languageServiceInterfaceId,
			FlushListType flushList) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		FlushListResponse retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.flushList(flushList);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Line-oriented form of flushList; shares FlushLinesInputType and LinesResponseType with
	 * flushLogLines.
	 */
	public LinesResponseType flushListLines(
			java.lang.String languageServiceInterfaceId,
			FlushLinesInputType flushListLines) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		LinesResponseType retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.flushListLines(flushListLines);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * No request body beyond the id; returns the SASLogSummary for the instance named by it.
	 */
	public SASLogSummary getSASLogSummary(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		SASLogSummary retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getSASLogSummary();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Like getSASLogSummary but narrowed by the ReadSASLogListing argument.
	 */
	public SASLogSummary getRequestedSASLogSummary(
			java.lang.String languageServiceInterfaceId,
			ReadSASLogListing readSASLogListing) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		SASLogSummary retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getRequestedSASLogSummary(readSASLogListing);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Forwards the LogListingDeleteRequest; the caller gets nothing back.
	 */
	public void deleteSASLogListing(java.lang.String languageServiceInterfaceId,
			LogListingDeleteRequest logListingDeleteRequest)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.deleteSASLogListing(logListingDeleteRequest);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Returns log lines for the requested LogListSegment as a LogLineItemList.
	 */
	public LogLineItemList getSASLogSegment(java.lang.String languageServiceInterfaceId,
			LogListSegment logListSegment) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		LogLineItemList retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getSASLogSegment(logListSegment);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Takes the same LogListSegment type as getSASLogSegment but returns listing lines as a
	 * LineItemList.
	 */
	public LineItemList getSASListingSegment(java.lang.String languageServiceInterfaceId,
			LogListSegment logListSegment) throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		LineItemList retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getSASListingSegment(logListSegment);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Id-only operation with no result; only the service's own exceptions and routing failures can
	 * reach the caller.
	 */
	public void resetLogLineNumbers(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.resetLogLineNumbers();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Id-only operation with no result, forwarded after the same id binding and routing.
	 */
	public void continueExecution(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.continueExecution();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Id-only operation with no result, forwarded after the same id binding and routing.
	 */
	public void reset(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.reset();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Id-only operation with no result, forwarded after the same id binding and routing.
	 */
	public void cancel(java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.cancel();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Declares no checked exception, so the wrapped setAsync cannot throw
	 * GeneralServiceExceptionHolder either; the same holds for every method below that omits the
	 * throws clause.
	 */
	public void setAsync(java.lang.String languageServiceInterfaceId,
			SetAsync setAsync)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.setAsync(setAsync);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Returns the service's async flag unchanged; declares no checked exception.
	 */
	public boolean getAsync(java.lang.String languageServiceInterfaceId)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		boolean retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getAsync();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Passes the flag straight through; declares no checked exception.
	 */
	public void setSuspendOnError(java.lang.String languageServiceInterfaceId,
			boolean setSuspendOnError)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.setSuspendOnError(setSuspendOnError);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Returns the service's suspend-on-error flag unchanged.
	 */
	public boolean getSuspendOnError(java.lang.String languageServiceInterfaceId)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		boolean retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getSuspendOnError();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Passes the separator string through as given, including null; no checked exception is
	 * declared.
	 */
	public void setLineSeparator(java.lang.String languageServiceInterfaceId,
			java.lang.String setLineSeparator)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.setLineSeparator(setLineSeparator);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Returns the service's separator string unchanged.
	 */
	public java.lang.String getLineSeparator(java.lang.String languageServiceInterfaceId)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		java.lang.String retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getLineSeparator();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Forwards the events profile; unlike the other setters here it may throw
	 * GeneralServiceExceptionHolder.
	 */
	public void setEventsProfile(java.lang.String languageServiceInterfaceId,
			LanguageServiceEventsProfileType languageServiceEventsProfile)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.setEventsProfile(languageServiceEventsProfile);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}

	/**
	 * Returns the pending language events for the instance named by the id as an
	 * ArrayOfLanguageEventsType.
	 */
	public ArrayOfLanguageEventsType getLanguageEvents(
			java.lang.String languageServiceInterfaceId)
			throws GeneralServiceExceptionHolder
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		ArrayOfLanguageEventsType retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getLanguageEvents();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Returns the service's flush-per-step flag unchanged; declares no checked exception.
	 */
	public boolean getFlushLogPerStep(java.lang.String languageServiceInterfaceId)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		boolean retArg;
		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		retArg = service.getFlushLogPerStep();
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return retArg;
	}

	/**
	 * Passes the flag straight through; declares no checked exception.
	 */
	public void setFlushLogPerStep(java.lang.String languageServiceInterfaceId,
			boolean flushLogPerStep)
	{
		//
		// Push the service id into the StatefulServiceIdHolder:
		//
		StatefulServiceIdHolder.setId(languageServiceInterfaceId);

		try {
		//
		// Push the uri associated with the stateful service into the
		// StickyRandomPolicy
		//
		String uriStr = (String) SessionUtils
				.getObjectFromSession(languageServiceInterfaceId);
		if (uriStr != null)
		{
			try
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e)
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Invoke the target service.
		service.setFlushLogPerStep(flushLogPerStep);
		} finally {
			//
			// Remove the service id from the StatefulServiceIdHolder:
			//
			StatefulServiceIdHolder.clear();
		}

		return;
	}
}
