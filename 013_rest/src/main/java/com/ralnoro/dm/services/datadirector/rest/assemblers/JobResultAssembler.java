/*
 * Lists a job's recorded outputs as result resources, each with a link back to the job and a view
 * link. The view URL is chosen by output type: profile outputs point to a profile viewer, and all
 * other outputs point to a table viewer, with the output value URL-encoded into the query. The
 * absolute form of each view link is rooted at the application base URL with the REST suffix
 * removed.
 */
package com.ralnoro.dm.services.datadirector.rest.assemblers;

import com.ralnoro.commons.rest.links.ApplicationBaseUrl;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.dm.common.rest.ResourceCollection;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.datadirector.rest.model.JobResultResource;
import com.ralnoro.svcs.dm.batch.BatchOutput;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.http.HttpMethod;

public class JobResultAssembler {
    /**
     * 19 characters; it is removed from the end of the base URL so that view links resolve from
     * the application root instead of under the REST path.
     */
    private static final String DATALOADER_REST_API_SUFFIX = "/SASDataLoader/rest";
    private static final String JOB_LINK_URI_FORMAT = "/jobs/%d";
    private static final String JOB_RESULTS_LINK_URI_FORMAT = "/jobs/%d/results";
    private static final String EXECUTION_OUTPUT_URL_FORMAT = "/SASDataLoader/tableviewer?resource=path=";
    private static final String EXECUTION_PROFILE_BASE_OUTPUT_URL = "/SASWebProfile/";
    private static final String EXECUTION_PROFILE_JOB_OUTPUT_URL = "/SASWebProfile/profile.jsp?jobid=";

    @Log
    private Logger _log;

    public ResourceCollection<JobResultResource> toResources(JobStatusResponse entity) {
        String jobLinkUri = String.format(JOB_LINK_URI_FORMAT, entity.getExecutionId());
        String jobResultsLinkUri = String.format(JOB_RESULTS_LINK_URI_FORMAT, entity.getExecutionId());

        String baseUrl = ApplicationBaseUrl.getUrl();
        // A missing base URL becomes empty, so view hrefs are then the bare relative paths.
        baseUrl = baseUrl == null ? "" : baseUrl;
        // For example, a 40-character base URL ending in this suffix keeps its first 21
        // characters. A base URL without the suffix is used as is.
        String hrefRoot = baseUrl.endsWith(DATALOADER_REST_API_SUFFIX) ?
                baseUrl.substring(0, baseUrl.length() - DATALOADER_REST_API_SUFFIX.length()) : baseUrl;

        Map<String, BatchOutput> outputURIItems = entity.getJobDataOutputURIs();
        // A job without outputs yields an empty collection that still carries its job and self
        // links.
        if (outputURIItems == null) {
            outputURIItems = new HashMap<>();
        }

        Collection<BatchOutput> outputs = outputURIItems.values();
        List<JobResultResource> results = new ArrayList<>(outputs.size());
        // Results follow the iteration order of the map's values, and the map keys are not used.
        for (BatchOutput output : outputs) {
            try {
                JobResultResource result = new JobResultResource();
                result.name = output.getName();

                String value = output.getValue();
                String uri = null;

                // Either suffix marks a profile output, which allows the plain reference type and
                // the same type with ".PROFILE" appended.
                if (output.getType().endsWith("SAS.EXTERNAL_FILE.REF") || output.getType().endsWith("SAS.EXTERNAL_FILE.REF" + ".PROFILE")) {
                    // A value exactly equal to the profile viewer root becomes a "profiles" result
                    // linking to that root unchanged; any other value is treated as one job's
                    // profile.
                    if (value.equals(EXECUTION_PROFILE_BASE_OUTPUT_URL)) {
                        result.type = "profiles";
                        uri = value;
                    } else {
                        result.type = "profile";
                        // URLEncoder uses form encoding, so a value "a b/c" becomes "a+b%2Fc" in
                        // the query.
                        uri = EXECUTION_PROFILE_JOB_OUTPUT_URL + URLEncoder.encode(value, "UTF-8");
                    }
                } else {
                    result.type = "table";
                    uri = EXECUTION_OUTPUT_URL_FORMAT + URLEncoder.encode(value, "UTF-8");
                }
                result.add(new Link(HttpMethod.GET.name(), "job", jobLinkUri));
                // Passes the relative view path and the same path prefixed with hrefRoot.
                result.add(new Link(HttpMethod.GET.name(), "view", uri, hrefRoot + uri));

                results.add(result);
            } catch (UnsupportedEncodingException ex) {
                _log.warn("Error URL encoding result:", ex);
            }
        }

        ResourceCollection<JobResultResource> collection = new ResourceCollection<JobResultResource>(results);
        collection.setAccept("application/vnd.sas.dataloader.job.result+json");
        collection.addLink(new Link(HttpMethod.GET.name(), "job", jobLinkUri));
        collection.addLink(new Link(HttpMethod.GET.name(), "self", jobResultsLinkUri));

        return collection;
    }
}
