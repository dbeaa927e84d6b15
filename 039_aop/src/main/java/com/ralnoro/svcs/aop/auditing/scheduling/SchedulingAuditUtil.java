/*
 * Fills a scheduling Audit from a FlowInfo: sets the fixed object type, copies the flow id as
 * object id, and builds the audit's entries from each non-null flow and scheduler field. The
 * advice classes in this package set the action type first, then call this, passing true only from
 * the reschedule advices so a reschedule entry is added.
 */
package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class of common operations for Common Audit
 */
public final class SchedulingAuditUtil
{
    /**
     * Private default constructor
     */
    private SchedulingAuditUtil()
    {
    }

    /**
     * Simplifies Audit initialization of a FlowInfo
     *
     * @param audit Audit to initialize
     * @param flowInfo flowInfo
     * @param reschedule true if reschedule flow; false otherwise
     */
    static void initialize(Audit audit, FlowInfo flowInfo, boolean reschedule)
    {
        String value = null;
        AuditEntry entry = null;

        // Set object type and objectId
        audit.setObjectType(SchedulingAuditDefaults.SCHEDULE_FLOW_OBJECT_TYPE);
        // flowInfo must be non-null, since it is dereferenced here without a check.
        value = flowInfo.getId();
        // A null id leaves the audit's object id untouched.
        if (null != value)
        {
            audit.setObjectId(value);
        }

        // Create list of Audit Entry objects
        List<AuditEntry> entries = new ArrayList<AuditEntry>();
        value = flowInfo.getName();

        // Each field is null-checked so missing values add no entry rather than an entry with a
        // null value.
        if (null != value)
        {
            entry = new AuditEntry(SchedulingAuditDefaults.FLOW_NAME, value);
            entries.add(entry);
        }
        value = flowInfo.getScheduleDefinitionId();

        if (null != value)
        {
            entry = new AuditEntry(SchedulingAuditDefaults.SCHEDULE_ID, value);
            entries.add(entry);
        }
        SchedulerServerInfo serverInfo = flowInfo.getScheduler();

        // The name, type and user id entries are only possible when a scheduler is attached.
        if (null != serverInfo)
        {
            value = serverInfo.getName();
            if (null != value)
            {
                entry = new AuditEntry(SchedulingAuditDefaults.SCHEDULER_SERVER_NAME, value);
                entries.add(entry);
            }
            value = serverInfo.getType();
            if (null != value)
            {
                entry = new AuditEntry(SchedulingAuditDefaults.SCHEDULER_SERVER_TYPE, value);
                entries.add(entry);
            }
            value = serverInfo.getUsername();
            if (null != value)
            {
                entry = new AuditEntry(SchedulingAuditDefaults.SCHEDULER_SERVER_USER_ID, value);
                entries.add(entry);
            }
        }
        // With every field set and reschedule true, the list holds six entries in order: flowName,
        // flowDefinitionId, schedulerName, schedulerType, schedulerUserId, reschedule.
        if (reschedule) {
            entry = new AuditEntry(SchedulingAuditDefaults.RESCHEDULE, "true");
            entries.add(entry);
        }
        // The list is set even when empty, as with no name, schedule id or scheduler and
        // reschedule false.
        audit.setAuditEntries(entries);
    }
}
