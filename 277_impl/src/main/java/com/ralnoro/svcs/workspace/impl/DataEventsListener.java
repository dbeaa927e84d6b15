/*
 * Registers itself with a data service when constructed, then receives that service's events
 * through DataEvent. An event whose type is in the current filter becomes a DataWorkspaceEvent, or
 * a DataMemberWorkspaceEvent holding the member name for member event types; it is stamped with
 * its arrival time and kept until getArrayOfDataEvents reads it. The filter starts empty, so
 * nothing is kept until setEventTypes is called. destroy unregisters the listener.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.iom.SAS.IDataEvents;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.svcs.workspace.client.DataServiceEventEnums;
import com.ralnoro.svcs.workspace.client.types.ArrayOfDataServiceEventsType;
import com.ralnoro.svcs.workspace.client.types.DataMemberWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventEnum;
import com.ralnoro.svcs.workspace.client.types.DataWorkspaceEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects the events of a workspace's data service (its libraries and their members) of the
 * types asked for, until they are read.
 */
public class DataEventsListener implements IDataEvents
{
    private final IDataService dataService;
    /**
     * The field is volatile and is only ever replaced as a whole, so the thread delivering events
     * sees each new set without taking a lock.
     */
    private volatile Set<DataServiceEventEnum> eventTypes = Collections.emptySet();
    private final List<DataWorkspaceEvent> events = new ArrayList<DataWorkspaceEvent>();

    public DataEventsListener(IDataService dataService)
    {
        this.dataService = dataService;
        // A null service is allowed; the listener then never receives events, and destroy does
        // nothing.
        if (dataService != null)
        {
            dataService.Advise(this);
        }
    }

    public void setEventTypes(Set<DataServiceEventEnum> eventTypes)
    {
        // The set is copied, so later changes to the caller's set don't alter the filter.
        this.eventTypes = new HashSet<DataServiceEventEnum>(eventTypes);
    }

    @Override
    public void DataEvent(String type, String libref, String member)
    {
        DataServiceEventEnum eventType = DataServiceEventEnum.fromValue(type);
        if (eventTypes.contains(eventType))
        {
            DataWorkspaceEvent event;
            if (DataServiceEventEnums.getDataMemberEventTypes().contains(eventType))
            {
                DataMemberWorkspaceEvent memberEvent = new DataMemberWorkspaceEvent();
                memberEvent.setMemberName(member);
                event = memberEvent;
            }
            else
            {
                event = new DataWorkspaceEvent();
            }
            event.setType(eventType);
            event.setLibrefName(libref);
            // The date is the moment the event arrived here, written as Date's default text in the
            // JVM's time zone.
            event.setDate(new Date().toString());
            // Uses the same lock as getArrayOfDataEvents, so an event is never added between that
            // method's copy and its clear.
            synchronized (events)
            {
                events.add(event);
            }
        }
    }

    /** The events collected so far, which are forgotten when clear is set. */
    public ArrayOfDataServiceEventsType getArrayOfDataEvents(boolean clear)
    {
        ArrayOfDataServiceEventsType array = new ArrayOfDataServiceEventsType();
        synchronized (events)
        {
            // Copying and clearing under one lock means each event lands either in this array or
            // in the list kept for the next call, never lost and never returned twice when clear
            // is set.
            array.getListOfEvents().addAll(events);
            if (clear)
            {
                events.clear();
            }
        }
        return array;
    }

    public void destroy()
    {
        if (dataService != null)
        {
            dataService.Unadvise(this);
        }
    }
}
