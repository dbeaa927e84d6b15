/*
 * Wraps the server's ILanguageService for one workspace. Code is submitted as one string, or as
 * lines joined with the current separator, and the log and listing are flushed either as typed
 * lines or as character text. Text flushes drain every waiting server line into a local buffer and
 * hand back only the characters asked for, keeping the rest for the next text flush. When the
 * events profile names any event type, an Events listener is advised on the server. Its callbacks
 * queue events of the selected types until getLanguageEvents takes them. Buffers, queued events,
 * event types and the advise handle are guarded by this object's monitor.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Helper;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Operations;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1POATie;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.orb.EventUtil;
import com.ralnoro.svcs.saslog.client.types.CarriageControlEnum;
import com.ralnoro.svcs.saslog.client.types.CarriageControlsType;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LineTypeEnum;
import com.ralnoro.svcs.saslog.client.types.LineTypesType;
import com.ralnoro.svcs.saslog.client.types.LinesType;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ArrayOfLanguageEventsType;
import com.ralnoro.svcs.workspace.client.types.FlushLinesInputType;
import com.ralnoro.svcs.workspace.client.types.FlushListResponse;
import com.ralnoro.svcs.workspace.client.types.FlushListType;
import com.ralnoro.svcs.workspace.client.types.FlushLogResponse;
import com.ralnoro.svcs.workspace.client.types.FlushLogType;
import com.ralnoro.svcs.workspace.client.types.LanguageEventEnum;
import com.ralnoro.svcs.workspace.client.types.LanguageGlobalStatementWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceInfo;
import com.ralnoro.svcs.workspace.client.types.LanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.LinesResponseType;
import com.ralnoro.svcs.workspace.client.types.ProcLanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.SetAsync;
import com.ralnoro.svcs.workspace.client.types.SubmitCompleteLanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;
import com.ralnoro.svcs.workspace.client.types.SubmitType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The language service of a workspace: code goes to the workspace server's language service,
 * and its log and list are flushed back, as lines or as text. The events that the caller listens
 * to are collected from the server until the caller takes them.
 */
public class LanguageServiceImpl implements LanguageServiceInterface
{
    private static final Logger LOGGER = Logger.getLogger(LanguageServiceImpl.class);

    private final String _id = GUID.newGUID();

    private ILanguageService languageService;
    private boolean async;
    private boolean suspendOnError;
    private boolean flushLogPerStep;
    /**
     * Used both to join submitted lines and to end each line placed in the text buffers; it
     * defaults to "\n".
     */
    private String lineSeparator = "\n";
    /**
     * Log text already drained from the server but not yet returned by flushLog, kept between
     * calls.
     */
    private final StringBuilder pendingLog = new StringBuilder();
    /**
     * Listing text already drained from the server but not yet returned by flushList.
     */
    private final StringBuilder pendingList = new StringBuilder();

    /**
     * Event types that are queued; events of other types are dropped in event().
     */
    private final Set<LanguageEventEnum> eventTypes = new HashSet<LanguageEventEnum>();
    /**
     * Queued events waiting for getLanguageEvents, guarded by this object's monitor.
     */
    private final List<LanguageWorkspaceEvent> events = new ArrayList<LanguageWorkspaceEvent>();
    /**
     * Handle from EventUtil.advise, or -1 while no listener is advised on the server.
     */
    private int eventHandle = -1;

    /**
     * Package-private setup; the service must be stored before setEventsProfile, because advising
     * needs it.
     */
    void init(ILanguageService languageService, LanguageServiceEventsProfileType eventsProfile)
    {
        this.languageService = languageService;
        setEventsProfile(eventsProfile);
    }

    @Override
    public LanguageServiceInfo getInfo()
    {
        LanguageServiceInfo info = new LanguageServiceInfo();
        info.setID(_id);
        info.setAsync(async);
        info.setSuspendOnError(suspendOnError);
        info.setFlushLogPerStep(flushLogPerStep);
        return info;
    }

    @Override
    public synchronized String destroy()
    {
        // Unadvised only when a listener was advised. The handle is reset to -1, so a second
        // destroy does nothing on the server.
        if (eventHandle >= 0)
        {
            EventUtil.unadvise(languageService, ILanguageEvents_1_1Helper.id(), eventHandle);
            eventHandle = -1;
        }
        return _id;
    }

    @Override
    public void submit(SubmitType submit) throws GeneralServiceExceptionHolder
    {
        // A missing request or source is refused before anything is sent to the server.
        if (submit == null || submit.getSourceLine() == null)
        {
            throw Utilities.exceptionToGSEH(new IllegalArgumentException(), "No code to submit");
        }
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Submitting code to " + _id);
        }
        languageService.Submit(submit.getSourceLine());
    }

    @Override
    public void submitLines(SubmitLinesType submitLines) throws GeneralServiceExceptionHolder
    {
        if (submitLines == null)
        {
            throw Utilities.exceptionToGSEH(new IllegalArgumentException(), "No code to submit");
        }
        // Lines are joined with the current separator. For example, ["data a;", "run;"] with "\n"
        // is sent as "data a;\nrun;".
        languageService.Submit(String.join(lineSeparator, submitLines.getSourceLine()));
    }

    @Override
    public synchronized FlushLogResponse flushLog(FlushLogType flushLog)
    {
        FlushLogResponse response = new FlushLogResponse();
        // Log text is served from pendingLog, so it is independent of the line-based
        // flushLogLines, which reads the server directly.
        response.setLogBuffer(flushText(pendingLog, flushLog.getNumCharsRequested(), true));
        return response;
    }

    @Override
    public synchronized FlushListResponse flushList(FlushListType flushList)
    {
        FlushListResponse response = new FlushListResponse();
        response.setListBuffer(flushText(pendingList, flushList.getNumCharsRequested(), false));
        return response;
    }

    @Override
    public synchronized LinesResponseType flushLogLines(FlushLinesInputType flushLogLines)
    {
        // Lines are taken straight from the server; text already moved into pendingLog is not
        // returned here.
        return flushLines(flushLogLines.getNumLinesRequested(), true);
    }

    @Override
    public synchronized LinesResponseType flushListLines(FlushLinesInputType flushListLines)
    {
        return flushLines(flushListLines.getNumLinesRequested(), false);
    }

    /**
     * The stored log and listing of the language service (the saslog store) are not kept by this
     * server: these calls are refused.
     */
    @Override
    public SASLogSummary getSASLogSummary() throws GeneralServiceExceptionHolder
    {
        // Each of these stored-log calls fails the same way, with the exception built by
        // noLogStore.
        throw noLogStore();
    }

    @Override
    public SASLogSummary getRequestedSASLogSummary(ReadSASLogListing readSASLogListing) throws GeneralServiceExceptionHolder
    {
        throw noLogStore();
    }

    @Override
    public void deleteSASLogListing(LogListingDeleteRequest logListingDeleteRequest) throws GeneralServiceExceptionHolder
    {
        throw noLogStore();
    }

    @Override
    public LogLineItemList getSASLogSegment(LogListSegment logListSegment) throws GeneralServiceExceptionHolder
    {
        throw noLogStore();
    }

    @Override
    public LineItemList getSASListingSegment(LogListSegment logListSegment) throws GeneralServiceExceptionHolder
    {
        throw noLogStore();
    }

    @Override
    public void resetLogLineNumbers() throws GeneralServiceExceptionHolder
    {
        throw noLogStore();
    }

    @Override
    public synchronized void reset()
    {
        // The server is reset first; then the local text buffers and queued events are emptied, so
        // nothing from before the reset is handed out later.
        languageService.Reset();
        pendingLog.setLength(0);
        pendingList.setLength(0);
        events.clear();
    }

    @Override
    public void cancel()
    {
        languageService.Cancel();
    }

    /**
     * Code that stopped at an error goes on; the server's language service never stops, so there
     * is nothing to continue.
     */
    @Override
    public void continueExecution()
    {
    }

    @Override
    public void setAsync(SetAsync setAsync)
    {
        // A null request turns async off.
        async = setAsync != null && setAsync.isAsync();
    }

    @Override
    public boolean getAsync()
    {
        return async;
    }

    @Override
    public void setSuspendOnError(boolean suspendOnError)
    {
        this.suspendOnError = suspendOnError;
    }

    @Override
    public boolean getSuspendOnError()
    {
        return suspendOnError;
    }

    @Override
    public void setLineSeparator(String lineSeparator)
    {
        this.lineSeparator = lineSeparator;
    }

    @Override
    public String getLineSeparator()
    {
        return lineSeparator;
    }

    @Override
    public void setFlushLogPerStep(boolean flushLogPerStep)
    {
        this.flushLogPerStep = flushLogPerStep;
    }

    @Override
    public boolean getFlushLogPerStep()
    {
        return flushLogPerStep;
    }

    /**
     * Listens to the event types the profile lists, and to all of them when it says it listens to
     * the language events. A null profile leaves the events as they are.
     */
    @Override
    public synchronized void setEventsProfile(LanguageServiceEventsProfileType profile)
    {
        // Returning early keeps the current types and listener untouched.
        if (profile == null)
        {
            return;
        }
        eventTypes.clear();
        if (profile.getEventTypes() != null)
        {
            // The profile's list replaces the previous selection rather than adding to it.
            eventTypes.addAll(profile.getEventTypes().getItems());
        }
        if (profile.isListeningForLanguageEvents())
        {
            // Listening for language events selects every type, whatever the list held.
            for (LanguageEventEnum type : LanguageEventEnum.values())
            {
                eventTypes.add(type);
            }
        }
        // At most one listener is advised. Narrowing the types to none later leaves it advised,
        // but event() then queues nothing.
        if (!eventTypes.isEmpty() && eventHandle < 0)
        {
            eventHandle = EventUtil.advise(languageService, ILanguageEvents_1_1Helper.id(),
                    new ILanguageEvents_1_1POATie(new Events()));
        }
    }

    @Override
    public synchronized ArrayOfLanguageEventsType getLanguageEvents()
    {
        ArrayOfLanguageEventsType array = new ArrayOfLanguageEventsType();
        // Copying and clearing under the monitor means an event arriving meanwhile is queued for
        // the next call, not lost.
        array.getListOfEvents().addAll(events);
        events.clear();
        return array;
    }

    private String flushText(StringBuilder pending, BigInteger numChars, boolean log)
    {
        // Drains all waiting server lines, up to Integer.MAX_VALUE, and appends each with the
        // separator to the buffer.
        LinesResponseType lines = flushLines(BigInteger.valueOf(Integer.MAX_VALUE), log);
        for (String line : lines.getLines().getLogLine())
        {
            pending.append(line).append(lineSeparator);
        }
        // A null count returns the whole buffer. For example, with "ab\ncd\n" (6 chars) and 4
        // requested, "ab\nc" is returned and "d\n" stays for the next call. A request larger than
        // the buffer is capped at its length.
        int n = numChars == null ? pending.length() : (int) Math.min(pending.length(), numChars.longValue());
        String text = pending.substring(0, n);
        pending.delete(0, n);
        return text;
    }

    private LinesResponseType flushLines(BigInteger numLines, boolean log)
    {
        // A null count or one above Integer.MAX_VALUE asks for Integer.MAX_VALUE lines;
        // 5000000000, for instance, becomes 2147483647.
        int n = numLines == null ? Integer.MAX_VALUE : (int) Math.min(Integer.MAX_VALUE, numLines.longValue());
        CarriageControlSeqHolder carriageControls = new CarriageControlSeqHolder();
        LineTypeSeqHolder lineTypes = new LineTypeSeqHolder();
        StringSeqHolder lines = new StringSeqHolder();
        if (log)
        {
            languageService.FlushLogLines(n, carriageControls, lineTypes, lines);
        }
        else
        {
            languageService.FlushListLines(n, carriageControls, lineTypes, lines);
        }
        LinesResponseType response = new LinesResponseType();
        response.setLines(new LinesType());
        response.setLineTypes(new LineTypesType());
        response.setCarriageControls(new CarriageControlsType());
        // The three server sequences are read by the same index, so they must have equal lengths.
        for (int i = 0; i < lines.value.length; i++)
        {
            response.getLines().getLogLine().add(lines.value[i]);
            LineType lineType = lineTypes.value[i];
            // Server enum values index the client enums by declaration order, so both enums must
            // list their constants in the server's order.
            response.getLineTypes().getLineType().add(LineTypeEnum.values()[lineType.value()]);
            CarriageControl carriageControl = carriageControls.value[i];
            response.getCarriageControls().getCarriageControl().add(CarriageControlEnum.values()[carriageControl.value()]);
        }
        return response;
    }

    private GeneralServiceExceptionHolder noLogStore()
    {
        return Utilities.exceptionToGSEH(new UnsupportedOperationException(),
                "The stored log and listing are not kept by this server");
    }

    /**
     * Synchronized with getLanguageEvents. Each kept event is stamped with its type, a fresh id
     * and the current time as Date text.
     */
    private synchronized void event(LanguageEventEnum type, LanguageWorkspaceEvent event)
    {
        if (eventTypes.contains(type))
        {
            event.setType(type);
            event.setID(GUID.newGUID());
            event.setDate(new Date().toString());
            events.add(event);
        }
    }

    /**
     * The events of the workspace server's language service.
     */
    private final class Events implements ILanguageEvents_1_1Operations
    {
        @Override
        public void SubmitComplete(int sasrc)
        {
            SubmitCompleteLanguageWorkspaceEvent event = new SubmitCompleteLanguageWorkspaceEvent();
            event.setSASReturnCode(sasrc);
            event(LanguageEventEnum.SUBMIT_COMPLETE, event);
        }

        @Override
        public void ProcStart(String procname)
        {
            ProcLanguageWorkspaceEvent event = new ProcLanguageWorkspaceEvent();
            event.setProcName(procname);
            event(LanguageEventEnum.PROC_START, event);
        }

        @Override
        public void ProcComplete(String procname)
        {
            ProcLanguageWorkspaceEvent event = new ProcLanguageWorkspaceEvent();
            event.setProcName(procname);
            event(LanguageEventEnum.PROC_COMPLETE, event);
        }

        @Override
        public void DatastepStart()
        {
            event(LanguageEventEnum.DATASTEP_START, new LanguageWorkspaceEvent());
        }

        @Override
        public void DatastepComplete()
        {
            event(LanguageEventEnum.DATASTEP_COMPLETE, new LanguageWorkspaceEvent());
        }

        @Override
        public void StepError()
        {
            event(LanguageEventEnum.STEP_ERROR, new LanguageWorkspaceEvent());
        }

        @Override
        public void GlobalstmtComplete(String stmt)
        {
            LanguageGlobalStatementWorkspaceEvent event = new LanguageGlobalStatementWorkspaceEvent();
            event.setStatement(stmt);
            event(LanguageEventEnum.GLOBALSTMT_COMPLETE, event);
        }

        @Override
        public void GlobalstmtError(String stmt)
        {
            LanguageGlobalStatementWorkspaceEvent event = new LanguageGlobalStatementWorkspaceEvent();
            event.setStatement(stmt);
            event(LanguageEventEnum.GLOBALSTMT_ERROR, event);
        }
    }
}
