/*
 * Part of the stand-in for the platform's scheduling library (see ServerUtilities): how deployed
 * jobs and flows are kept in the metadata-server stand-in (com.ralnoro.metadata.server). Both are
 * JFJob objects:
 * - a deployed job: attribute JobType "Job" (PublicType DeployedJob); its folder (Location), times (CreationTime,
 *   ModifiedTime: milliseconds), RunAs, ResponsibleParty, its command line and source, JCL and
 *   scheduler options; associations AssociatedJob (the Job it runs), TargetSpecifications (its batch
 *   server, a ServerComponent), SourceCode (a File in its Directories);
 * - a deployed flow: attribute JobType "Flow" (PublicType DeployedFlow); its folder and times, FlowSubmitted, ScheduledUser,
 *   Queue, Exclusive, ExceptionHandlers, the trigger (TriggerStart: milliseconds,
 *   TriggerInterval: minutes); associations Jobs (its deployed jobs and subflows, in order) and
 *   SchedulerServer (a ServerComponent).
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Records
{
    static final String JOB = "Job";

    static final String FLOW = "Flow";

    private Records()
    {
    }

    static MdRecord record(JFJob jfjob)
    {
        return MdTypes.record(jfjob);
    }

    static JFJob view(MdRecord record, MdObjectStore store)
    {
        return (JFJob) MdTypes.joma(record, store);
    }

    static MdRecord create(String kind, String name, String repository)
    {
        MetadataServer server = MetadataServer.get();
        String repos = repository == null || repository.isEmpty() ? server.foundationRepositoryId() : repository;
        MdRecord record = server.create("JFJob", repos, null, name);
        record.setAttribute("JobType", kind);
        record.setAttribute("PublicType", "Deployed" + kind);
        String now = Long.toString(System.currentTimeMillis());
        record.setAttribute("CreationTime", now);
        record.setAttribute("ModifiedTime", now);
        return record;
    }

    static void touch(MdRecord record)
    {
        record.setAttribute("ModifiedTime", Long.toString(System.currentTimeMillis()));
    }

    static Date date(MdRecord record, String attribute)
    {
        String value = record.attribute(attribute);
        return value == null || value.isEmpty() ? null : new Date(Long.parseLong(value));
    }

    static String format(Date date, boolean localFormat)
    {
        if (date == null)
        {
            return "";
        }
        return localFormat ? DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date)
                : Long.toString(date.getTime());
    }

    /** The deployed jobs (JOB) or flows (FLOW) of the metadata server. */
    static List<MdRecord> all(String kind)
    {
        return MetadataServer.get().search("JFJob", r -> kind.equals(r.attribute("JobType")));
    }

    /** The flows that hold the deployed job or flow. */
    static List<MdRecord> flowsOf(MdRecord member)
    {
        List<MdRecord> flows = new ArrayList<MdRecord>();
        for (MdRecord flow : all(FLOW))
        {
            if (flow.associationIds("Jobs").contains(member.getId()))
            {
                flows.add(flow);
            }
        }
        return flows;
    }

    static MdRecord first(MdRecord record, String association)
    {
        List<MdRecord> targets = record.association(association);
        return targets.isEmpty() ? null : targets.get(0);
    }

    /**
     * Keeps the file of the name as the job's SourceCode: a File (FileName, FileExtension) in the
     * Directory whose DirectoryName is the path (a new one when there is none).
     */
    static void sourceCode(MdRecord job, String name, String path)
    {
        MetadataServer server = MetadataServer.get();
        MdRecord file = first(job, "SourceCode");
        if (file == null)
        {
            file = server.create("File", job.getRepositoryId(), null, name);
            server.associate(job, "SourceCode", file);
        }
        int dot = name.lastIndexOf('.');
        file.setAttribute("Name", name);
        file.setAttribute("FileName", dot < 0 ? name : name.substring(0, dot));
        file.setAttribute("FileExtension", dot < 0 ? null : name.substring(dot + 1));
        List<MdRecord> found = path == null ? List.of() : server.search("Directory", d -> path.equals(d.attribute("DirectoryName")));
        MdRecord directory = found.isEmpty() ? null : found.get(0);
        if (directory == null && path != null)
        {
            directory = server.create("Directory", job.getRepositoryId(), null, path);
            directory.setAttribute("DirectoryName", path);
        }
        replace(file, "Directories", directory);
    }

    static void replace(MdRecord record, String association, MdRecord target)
    {
        MetadataServer server = MetadataServer.get();
        for (MdRecord old : record.association(association))
        {
            server.dissociate(record, association, old);
        }
        if (target != null)
        {
            server.associate(record, association, target);
        }
    }
}
