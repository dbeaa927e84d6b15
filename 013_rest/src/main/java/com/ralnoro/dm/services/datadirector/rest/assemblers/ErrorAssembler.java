/*
 * Builds the error document for a job from its batch exit status: a failed exit code turns the
 * status into 500, and the exit description becomes detail lines. Links for the job, this error
 * view and the job log are always attached, whether or not an exit status is present.
 */
package com.ralnoro.dm.services.datadirector.rest.assemblers;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.batch.core.ExitStatus;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

public class ErrorAssembler {
    private static final String UP_LINK_FORMAT = "/jobs/%d";
    private static final String SELF_LINK_FORMAT = "/jobs/%d/error";
    private static final String LOG_LINK_FORMAT = "/jobs/%d/log";


    public com.ralnoro.commons.rest.util.Error toError(JobStatusResponse response) {
        // Status stays 200 unless the exit code equals the failed code, so completed, stopped or
        // missing exit statuses all report OK.
        HttpStatus httpStatus = HttpStatus.OK;
        List<String> details = new ArrayList<String>();

        ExitStatus exitStatus = response.getExitStatus();
        if (exitStatus != null) {
            if (ExitStatus.FAILED.getExitCode().equals(exitStatus.getExitCode())){
                httpStatus = HttpStatus.INTERNAL_SERVER_ERROR;
            }

            String exitDescription = exitStatus.getExitDescription();
            // Splits only on CRLF pairs: "a\r\nb" gives two details, while a description using
            // bare "\n" stays one detail. The resulting list is fixed-size.
            String[] lines = exitDescription.split("\r\n");
            details = Arrays.asList(lines);
        }

        com.ralnoro.commons.rest.util.Error error = new com.ralnoro.commons.rest.util.Error(httpStatus.value(), 0, "");
        error.setDetails(details);
        error.getLinks().add(new Link(HttpMethod.GET.name(), "up", String.format(UP_LINK_FORMAT,
                response.getExecutionId())));
        error.getLinks().add(new Link(HttpMethod.GET.name(), "self", String.format(SELF_LINK_FORMAT,
                response.getExecutionId())));
        error.getLinks().add(new Link(HttpMethod.GET.name(), "log", String.format(LOG_LINK_FORMAT,
                response.getExecutionId())));

        return error;
    }
}
