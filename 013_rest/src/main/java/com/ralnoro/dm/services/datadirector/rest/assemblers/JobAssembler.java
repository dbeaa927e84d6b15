/*
 * Converts a batch job status into a job resource whose state, timing and links reflect how far
 * the job has progressed. getState turns the batch status, and for finished jobs the exit code,
 * into a lower-case state string. toResource then uses that string to decide which optional links
 * to add. The cancel link appears only while a job is starting or running, the error link only
 * when it failed, and the results link only when the job recorded output entries.
 */
package com.ralnoro.dm.services.datadirector.rest.assemblers;

import com.ralnoro.commons.expr.util.Timestamp;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.services.datadirector.rest.model.JobResource;
import com.ralnoro.svcs.dm.batch.BatchOutput;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;

import java.util.Date;
import java.util.Map;

import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.ExitStatus;
import org.springframework.web.bind.annotation.RequestMethod;

public class JobAssembler extends AbstractResourceAssembler<JobStatusResponse, JobResource> {
    private static final String SELF_LINK_FORMAT = "/jobs/%s";
    private static final String STATE_LINK_FORMAT = "/jobs/%s/state";
    /**
     * Cancelling is a PUT of the canceled state value onto the same state resource the state link
     * reads.
     */
    private static final String STOP_LINK_FORMAT = "/jobs/%s/state?value=canceled";
    private static final String CODE_LINK_FORMAT = "/jobs/%s/code";
    private static final String LOG_LINK_FORMAT = "/jobs/%s/log";
    private static final String ERROR_LINK_FORMAT = "/jobs/%s/error";
    private static final String RESULTS_LINK_FORMAT = "/jobs/%s/results";

    public JobAssembler() {
        super(JobResource.class);
    }

    @Override
    public JobResource toResource(JobStatusResponse entity) {
        Date startDateTime = entity.getExecutionStartTime();
        Date endDateTime = entity.getExecutionEndTime();

        JobResource job = new JobResource();
        // The string id is reused by every link below, so all job links share one path segment.
        job.id = entity.getExecutionId().toString();
        job.directiveName = entity.getDirectiveName();
        job.state = getState(entity);
        // Missing dates stay null instead of being formatted, so a job that has not started or not
        // ended shows no timestamp.
        job.startTimeStamp = startDateTime != null ? Timestamp.timestamp(startDateTime) : null;
        job.stopTimeStamp = endDateTime != null ? Timestamp.timestamp(endDateTime) : null;
        job.elapsedTime = calculateElapsedTime(startDateTime, endDateTime);

        job.add(new Link(RequestMethod.GET.name(), "self", String.format(SELF_LINK_FORMAT, job.id)));
        job.add(new Link(RequestMethod.DELETE.name(), "delete", String.format(SELF_LINK_FORMAT, job.id)));
        job.add(new Link(RequestMethod.GET.name(), "state", String.format(STATE_LINK_FORMAT, job.id)));
        job.add(new Link(RequestMethod.GET.name(), "code", String.format(CODE_LINK_FORMAT, job.id)));
        job.add(new Link(RequestMethod.GET.name(), "log", String.format(LOG_LINK_FORMAT, job.id)));
        // Only these two states can be cancelled; "canceling", "canceled" and finished states get
        // no cancel link.
        if ("starting".equals(job.state) || "running".equals(job.state)) {
            job.add(new Link(RequestMethod.PUT.name(), "cancel", String.format(STOP_LINK_FORMAT, job.id)));
        }
        if ("failed".equals(job.state)) {
            // The error path matches the self link that ErrorAssembler builds for the same job.
            job.add(new Link(RequestMethod.GET.name(), "error", String.format(ERROR_LINK_FORMAT, job.id)));
        }
        if (hasResults(entity)) {
            job.add(new Link(RequestMethod.GET.name(), "results", String.format(RESULTS_LINK_FORMAT, job.id)));
        }

        return job;
    }

    protected String[] getCollectionAccepts() {
        return new String[] { "application/vnd.sas.dataloader.job+json" };
    }

    /**
     * Returns seconds as a fraction. For example, start 10,000 ms and end 12,500 ms give 2.5. With
     * no end date the current clock is used, so a running job reports its time so far. With no
     * start date the result is 0.
     */
    private double calculateElapsedTime(Date startDateTime, Date endDateTime) {
        if (startDateTime == null) {
            return 0;
        }
        long startTime = startDateTime.getTime();
        long endTime = (endDateTime != null) ? endDateTime.getTime() : System.currentTimeMillis();
        return (double) (endTime - startTime) / 1000;
    }

    /**
     * Finished jobs are classified by exit code, so a job whose batch status is finished but whose
     * exit code is still the executing code reports "running". Unfinished jobs are classified by
     * batch status alone.
     */
    public String getState(JobStatusResponse response) {
        BatchStatus batchStatus = response.getBatchStatus();
        if (isFinished(batchStatus)) {
            String exitCode = response.getExitStatus().getExitCode();
            if (ExitStatus.COMPLETED.getExitCode().equals(exitCode)) {
                return "completed";
            } else if (ExitStatus.EXECUTING.getExitCode().equals(exitCode)) {
                return "running";
            } else if (ExitStatus.FAILED.getExitCode().equals(exitCode)) {
                return "failed";
            } else if (ExitStatus.NOOP.getExitCode().equals(exitCode)) {
                return "unknown";
            } else if (ExitStatus.STOPPED.getExitCode().equals(exitCode)) {
                return "canceled";
            } else if (ExitStatus.UNKNOWN.getExitCode().equals(exitCode)) {
                // Exit codes matching none of the standard ones fall out of this chain to the
                // final "unknown".
                return "unknown";
            }
        } else {
            switch (batchStatus) {
                case ABANDONED:
                    return "abandoned";
                case COMPLETED:
                    return "completed";
                case FAILED:
                    return "failed";
                case STARTED:
                    return "running";
                case STARTING:
                    return "starting";
                case STOPPED:
                    return "canceled";
                case STOPPING:
                    return "canceling";
                case UNKNOWN:
                    return "unknown";
            }
        }
        return "unknown";
    }

    /**
     * Treats abandoned, completed, failed and stopped as finished; every other status, such as
     * STARTED or STOPPING, counts as in progress.
     */
    private boolean isFinished(BatchStatus status) {
        switch (status) {
            case ABANDONED:
                return true;
            case COMPLETED:
                return true;
            case FAILED:
                return true;
            case STOPPED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Results exist only when the output map is non-null and has at least one entry.
     */
    private boolean hasResults(JobStatusResponse response) {
        Map<String, BatchOutput> outputURIItems = response.getJobDataOutputURIs();
        return outputURIItems != null && !outputURIItems.isEmpty();
    }
}
