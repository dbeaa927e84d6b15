/*
 * Exposes restore operations over REST: starting a restore from a named backup, polling a restore
 * job's status, listing restore history page by page, and fetching one restore's details. Every
 * public handler first asks ServiceAccessControlUtil whether the caller is authorized and returns
 * its forbidden response if not. The work is delegated to the injected BackupService, and each
 * call's outcome is mapped in the same order: a thrown BackupException becomes a 500 built from a
 * BackupErrorEntry, error details inside the BackupServiceResult become a 500, a null result
 * becomes a 404, and anything else becomes the success body. Lookups come in pairs that differ
 * only in passing "Name" for a path id or "Slug" for a name query parameter.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorDetailsData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupRecoveryHistoryData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupResultData;
import com.ralnoro.svcs.admin.backup.rest.model.OperationHistoryData;
import com.ralnoro.svcs.admin.backup.rest.model.OperationStatusData;
import com.ralnoro.svcs.admin.backup.rest.model.RecoveryDetailData;
import com.ralnoro.svcs.admin.backup.rest.model.RecoveryHistoryData;
import com.ralnoro.svcs.admin.backup.rest.model.RecoveryOptionsMapper;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.text.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

// Restore related REST calls
@Controller
public class RecoveryController {
    /**
     * Backup client that every handler goes through. It is set by the qualified setter below
     * rather than by field injection.
     */
    private BackupService backupService;

    /**
     * Turns a caught BackupException into a BackupErrorEntry, so that failures reach the client as
     * structured error details rather than a bare message.
     */
    @Autowired
    @Qualifier("BackupErrorXmlLogger")
    BackupErrorLogger backupErrorXmlLogger;

    /**
     * Looks up message text by resource key. Each BackupErrorData built here carries both the
     * looked-up text and the key itself, for the error and for its suggested action.
     */
    @Autowired
    RBUtils rbUtils;

    /**
     * Authorization gate consulted at the top of every public handler before any backup work is
     * done.
     */
    @Autowired
    ServiceAccessControlUtil accessControlUtil;

    /**
     * Setter injection with the "BackupService" qualifier picks one specific BackupService bean
     * for the field above.
     */
    @Autowired
    public void setBackupService(@Qualifier("BackupService") BackupService backupService) {
        this.backupService = backupService;
    }

    /**
     * Starts a restore and answers 201 with the service result and the recovery details. The
     * backupId query parameter names the backup to restore, and the body supplies the
     * RecoveryOptions. The checks run in a fixed order and the first one that fails returns: name
     * conflict, name format, missing backupId, backup lookup error, backup not found, missing
     * options.
     */
    @RequestMapping(value = "/rest/restores", method = RequestMethod.POST, produces = { "application/vnd.sas.admin.restore+json",
            "application/vnd.sas.admin.restore+xml" }, consumes = { "application/vnd.sas.admin.restore.request+json",
            "application/vnd.sas.admin.restore.request+xml" })
    public ResponseEntity<?> recover(@RequestBody RecoveryOptionsMapper options, @RequestParam String backupId) {
        // The authorization check comes before any header or payload work, so a forbidden caller
        // triggers no service call.
        if (!accessControlUtil.isUserAuthorizedForRequest()) {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        HttpHeaders responseHeaders = new HttpHeaders();
        // Each handler sets this header on its own fresh HttpHeaders, and it is sent with error
        // responses as well as success ones.
        responseHeaders.add("Content-Encoding", "UTF-8");

        RecoveryOptions opts = options.getRecoveryOptions(); // get the recovery options from the request payload
        // The name stays null when no options were sent. This keeps opts from being dereferenced
        // before the explicit opts == null check further down.
        String name = opts == null ? null : opts.getRecvoerySlugName();
        // if restore name is provided, check if such name already exist, if so then thrown an error otherwise go ahead
        BackupServiceResult<BackupDetails> backupServiceResult = null;
        RecoveryDetails rcvryDetails = null;
        BackupServiceResult<RecoveryDetails> recoveryResult = null;
        BackupDetails bkdetails = null;

        try {
            BackupServiceResult<RecoveryDetails> rcvryResult = null;
            // A null or empty name skips both the conflict check and the format check, so the
            // restore proceeds without a caller-chosen name.
            if (name != null && !name.equals("")) {
                // The lookup is by slug name. Any non-null actual result means the name is taken,
                // and the request gets 409 CONFLICT.
                rcvryResult = backupService.getRecoveryBySlugName(name);
                if (rcvryResult != null && rcvryResult.getActualResult() != null) {
                    return new ResponseEntity<>(new BackupErrorData(409,
                            rbUtils.getPropertyValueFromRB("RecoveryController.existing.slugname.for.recovery.txt"),
                            "RecoveryController.existing.slugname.for.recovery.txt",
                            rbUtils.getPropertyValueFromRB(
                                    "RecoveryController.provide.nonexisting.recovery.name.txt"),
                            "RecoveryController.provide.nonexisting.recovery.name.txt"), responseHeaders,
                            HttpStatus.CONFLICT);
                }
                //Validate operation name for restrictions while starting an operation
                if (!validateOperationName(name)) {
                    // Names rejected by validateOperationName (timestamp-shaped or containing a
                    // colon) get 400 before any backup lookup.
                    return new ResponseEntity<>(
                            new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.operation.name.invalid.txt"),
                                    "BackupController.operation.name.invalid.txt",
                                    rbUtils.getPropertyValueFromRB("BackupController.check.the.valid.operation.name.format.txt"),
                                    "BackupController.check.the.valid.operation.name.format.txt"),
                            responseHeaders, HttpStatus.BAD_REQUEST);
                }
                // opts cannot be null here, because name is non-null only when opts was present.
                opts.setRecvoerySlugName(name);
            }

            if (backupId == null) {// backupId is mandatory to kick off a restore operation
                return new ResponseEntity<>(new BackupErrorData(400,
                        rbUtils.getPropertyValueFromRB("RecoveryController.backupid.missing.txt"),
                        "RecoveryController.backupid.missing.txt",
                        rbUtils.getPropertyValueFromRB("RecoveryController.check.the.valid.backupid.txt"),
                        "RecoveryController.check.the.valid.operation.backupid.txt"), responseHeaders,
                        HttpStatus.BAD_REQUEST);
            }

            // The backupId value is resolved through getBackupByName. The result's error details
            // are checked before the null check on the backup, so a service-side error is reported
            // as 500 even when no backup came back.
            backupServiceResult = backupService.getBackupByName(backupId);
            bkdetails = backupServiceResult == null ? null : backupServiceResult.getActualResult();
            if (backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
                // The service's own error details are wrapped unchanged as the response body.
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(
                        backupServiceResult.getErrorDetails());
                return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                        HttpStatus.INTERNAL_SERVER_ERROR);
            }

            // Reaching this point with no error details and no backup means the name matched
            // nothing, so the answer is 404.
            if (bkdetails == null) {
                return new ResponseEntity<>(new BackupErrorData(404,
                        rbUtils.getPropertyValueFromRB("RecoveryController.no.backup.found.txt"),
                        "RecoveryController.no.backup.found.txt",
                        rbUtils.getPropertyValueFromRB("RecoveryController.submit.valid.backup.name.txt"),
                        "RecoveryController.submit.valid.backup.name.txt"), responseHeaders, HttpStatus.NOT_FOUND);
            }

        } catch (BackupException e) {
            // A nested try is used because building the error entry can itself fail. The inner
            // catch then falls back to a flat BackupErrorData that embeds the exception message.
            try {
                BackupErrorDetails backupError = new BackupErrorDetails();
                BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                // Only this handler tags the error entry with an operation type. The other catch
                // blocks leave the entry as the logger returned it.
                errorEntry.setOperationType("recover");
                backupError.addBackupErrorEntry(errorEntry);
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                        HttpStatus.INTERNAL_SERVER_ERROR);
            } catch (Throwable t) {
                return new ResponseEntity<>(
                        new BackupErrorData(500, Message.format(
                                rbUtils.getPropertyValueFromRB("RecoveryController.internal.server.error.fmt"),
                                e.getMessage()), "RecoveryController.internal.server.error.fmt",
                                rbUtils.getPropertyValueFromRB("RecoveryController.find.detail.cause.in.logs.txt"),
                                "RecoveryController.find.detail.cause.in.logs.txt"),
                        responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // Missing options are reported only after the backup lookup succeeds. A request that has
        // both a bad backupId and no body therefore gets the backup error, not this one.
        if (opts == null) {
            return new ResponseEntity<>(new BackupErrorData(400,
                    rbUtils.getPropertyValueFromRB("RecoveryController.invalid.recovery.options.txt"),
                    "RecoveryController.invalid.recovery.options.txt",
                    rbUtils.getPropertyValueFromRB("RecoveryController.recheck.recovery.options.txt"),
                    "RecoveryController.recheck.recovery.options.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
        try {
            // Any error details inside recoveryResult are not turned into an error status here.
            // They travel inside BackupResultData with a 201 response.
            recoveryResult = backupService.recover(bkdetails, opts);
            rcvryDetails = recoveryResult == null ? null : recoveryResult.getActualResult();
        } catch (BackupException e) {
            // Same two-level error mapping as above, without the operation type tag.
            try {
                BackupErrorDetails backupError = new BackupErrorDetails();
                BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                backupError.addBackupErrorEntry(errorEntry);
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                        HttpStatus.INTERNAL_SERVER_ERROR);
            } catch (Throwable t) {
                return new ResponseEntity<>(
                        new BackupErrorData(500, Message.format(
                                rbUtils.getPropertyValueFromRB("RecoveryController.internal.server.error.fmt"),
                                e.getMessage()), "RecoveryController.internal.server.error.fmt",
                                rbUtils.getPropertyValueFromRB("RecoveryController.find.detail.cause.in.logs.txt"),
                                "RecoveryController.find.detail.cause.in.logs.txt"),
                        responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }
        // rcvryDetails is null when the service returned no result object, and it is wrapped as
        // is.
        return new ResponseEntity<BackupResultData>(
                new BackupResultData(recoveryResult, new RecoveryDetailData(rcvryDetails)), responseHeaders,
                HttpStatus.CREATED);
    }

    /**
     * Polls a restore job by its path id. It shares getRestoresStatus with the name-based variant
     * and passes "Name" as the identifier kind.
     */
    @RequestMapping(value = "/rest/restores/jobs/{id}", method = RequestMethod.GET, produces = {
            "application/vnd.sas.admin.restore.job+json", "application/vnd.sas.admin.restore.job+xml",
            "application/vnd.sas.admin.restore+json", "application/vnd.sas.admin.restore+xml" })
    public ResponseEntity<?> getStatusById(@PathVariable("id") String id) {
        if (!accessControlUtil.isUserAuthorizedForRequest()) {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        // "Name" makes the service match the path id, and it makes the self link use the path form
        // /restores/{id}.
        return getRestoresStatus(id, "Name");
    }

    /**
     * Polls a restore job by the required name query parameter, which is matched as a slug.
     */
    @RequestMapping(value = "/rest/restores/jobs", method = RequestMethod.GET, produces = {
            "application/vnd.sas.admin.restore.job+json", "application/vnd.sas.admin.restore.job+xml",
            "application/vnd.sas.admin.restore+json", "application/vnd.sas.admin.restore+xml" })
    public ResponseEntity<?> getStatusByName(@RequestParam("name") String name) {
        if (!accessControlUtil.isUserAuthorizedForRequest()) {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        // "Slug" makes the self link use the query form /restores?name=...
        return getRestoresStatus(name, "Slug");
    }

    /**
     * Fetches the status of a "Recovery" operation and answers with OperationStatusData plus a
     * self link. The HTTP status depends on the job state: 200 while INPROGRESS, 303 SEE_OTHER for
     * any other state. identifier must be "Name" or "Slug"; any value other than "Slug" produces
     * the path-form link.
     */
    private ResponseEntity<?> getRestoresStatus(String restoreId, String identifier) {
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");

        OperationDetails.OperationStatus status = null;
        BackupServiceResult<OperationDetails.OperationStatus> backupServiceResult = null;

        try {
            // The operation type "Recovery" keeps the lookup limited to restore operations. The
            // identifier tells the service how to match restoreId.
            backupServiceResult = backupService.getStatus(restoreId, "Recovery", identifier);
            status = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        } catch (BackupException e) {
            try {
                BackupErrorDetails backupError = new BackupErrorDetails();
                BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                backupError.addBackupErrorEntry(errorEntry);
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                        HttpStatus.INTERNAL_SERVER_ERROR);
            } catch (Throwable t) {
                // In this fallback the message keys are taken from the BackupController resource
                // set, not the RecoveryController one.
                return new ResponseEntity<>(
                        new BackupErrorData(500, Message.format(
                                rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"),
                                e.getMessage()), "BackupController.internal.server.error.fmt",
                                rbUtils.getPropertyValueFromRB(
                                        "BackupController.find.detail.cause.in.mid.tier.log.txt"),
                                "BackupController.find.detail.cause.in.mid.tier.log.txt"),
                        responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // Error details are checked before the null status, so a service error is never reported
        // as 404.
        if (backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }

        if (status == null) {
            return new ResponseEntity<>(new BackupErrorData(404,
                    rbUtils.getPropertyValueFromRB("BackupController.no.operation.found.txt"),
                    "BackupController.no.operation.found.txt", rbUtils
                            .getPropertyValueFromRB("BackupController.please.check.operation.details.txt"),
                    "BackupController.please.check.operation.details.txt"), responseHeaders, HttpStatus.NOT_FOUND);
        }


        // The response echoes restoreId exactly as the caller passed it, whether it was an id or a
        // name.
        OperationStatusData statusData = new OperationStatusData(restoreId, status);
        Links links = new Links();
        Link link = null;
        // For example, restoreId "nightly" with "Slug" yields /restores?name=nightly, while with
        // "Name" it yields /restores/nightly.
        if (identifier.equals("Slug")) {
            link = new Link("get", "self", "/restores?name=" + restoreId);
            link.setType("application/vnd.sas.admin.restore");
        } else {
            link = new Link("get", "self", "/restores/" + restoreId);
            link.setType("application/vnd.sas.admin.restore");
        }
        // links then holds exactly one entry. That is why links.get(0) below is always this self
        // link.
        links.add(link);
        statusData.setLinks(links.getLinks());

        // Any state other than INPROGRESS is treated as finished. The client is redirected to the
        // restore resource through the location header.
        if (status != OperationDetails.OperationStatus.INPROGRESS) {
            // non 200 status should give location, accept, or content-location in response headers
            responseHeaders.add("accept", "vnd.sas.admin.restore+json");
            responseHeaders.add("location", links.get(0).getHref()); // adding recovery URI to location header
            return new ResponseEntity<OperationStatusData>(statusData, responseHeaders, HttpStatus.SEE_OTHER);
        } else {// if 200 then Content-location field should give the URI
            // An in-progress job points Content-Location back at the job URI, always in path form,
            // even when the lookup was by name.
            responseHeaders.add("Content-Location", "/restores/jobs/" + restoreId);
            return new ResponseEntity<OperationStatusData>(statusData, responseHeaders, HttpStatus.OK);
        }
    }

    /**
     * Lists past restores as a paged collection. start is 1-based and counts only Recovery entries
     * from the full operation history. The response always includes pagination links and a link to
     * start a new restore. Spring chooses between this handler and getDetails, which share the
     * same path and method, by matching the Accept header against their produces types.
     */
    @RequestMapping(value = "/rest/restores", method = RequestMethod.GET, produces = { "application/vnd.sas.collection+xml",
            "application/vnd.sas.collection+json" })
    public ResponseEntity<?> getAllRestores(@RequestParam(value = "start", required = false) Integer start,
            @RequestParam(value = "limit", required = false) Integer limit) {
        if (!accessControlUtil.isUserAuthorizedForRequest()) {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        // The history changes as operations run, so the listing is marked as not to be cached.
        responseHeaders.add("Cache-Control", "no-cache, no-store");
        List<OperationDetails> his = null;
        BackupServiceResult<List<OperationDetails>> backupServiceResult = null;
        try {
            backupServiceResult = backupService.getAllHistory();
            his = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        } catch (BackupException e) {
            try {
                BackupErrorDetails backupError = new BackupErrorDetails();
                BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                backupError.addBackupErrorEntry(errorEntry);
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                        HttpStatus.INTERNAL_SERVER_ERROR);
            } catch (Throwable t) {
                // Unlike the other fallbacks, this one formats e.getCause() into the message
                // instead of e.getMessage().
                return new ResponseEntity<>(new BackupErrorData(500,
                        Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"),
                                e.getCause()),
                        "BackupController.internal.server.error.fmt", rbUtils
                                .getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                        "BackupController.find.detail.cause.in.mid.tier.log.txt"),
                        responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if (backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }

        // A null history list, as opposed to an empty one, is reported as the history file not
        // being found.
        if (his == null) {
            return new ResponseEntity<>(new BackupErrorData(404,
                    rbUtils.getPropertyValueFromRB("BackupController.history.file.not.found.txt"),
                    "BackupController.history.file.not.found.txt",
                    rbUtils.getPropertyValueFromRB(
                            "BackupController.history.file.not.found.check.backup.ws.dir.txt"),
                    "BackupController.history.file.not.found.check.backup.ws.dir.txt"), responseHeaders,
                    HttpStatus.NOT_FOUND);
        }

        // Defaults: with neither parameter, start is 1 and limit covers the whole history. With
        // only start, limit is 10. With only limit, start is 1 and the limit is kept. For example,
        // start=11 alone gives limit 10.
        if (start == null) {
            start = 1;
            if (limit == null) {
                limit = his.size();
            }
        } else if (limit == null) {
            limit = 10;
        }

        // This clamp uses the size of the full history, across all operation types. The limit can
        // therefore still exceed the number of restores, and it is clamped again before the links
        // are built.
        if (limit > his.size()) {
            limit = his.size();
        }

        // Only entries whose type equals "Recovery" are kept, in the service's order. All later
        // indexes refer to this filtered list.
        List<OperationDetails> recoveryHistory = new LinkedList<OperationDetails>();
        for (int i = 0; i < his.size(); i++) {
            OperationDetails detail = his.get(i);
            if (detail.getType().equals("Recovery")) {
                recoveryHistory.add(detail);
            }
        }

        // start must be at least 1 and must not pass the last restore. With no restores at all,
        // any start of 1 or more passes and yields an empty page.
        if (start < 1 || (recoveryHistory.size() > 0 && start > recoveryHistory.size())) {
            return new ResponseEntity<>(
                    new BackupErrorData(400,
                            rbUtils.getPropertyValueFromRB("BackupController.history.invalid.start.index.txt"),
                            "BackupController.history.invalid.start.index.txt",
                            rbUtils.getPropertyValueFromRB(
                                    "BackupController.history.please.check.invalid.start.index.txt"),
                            "BackupController.history.please.check.invalid.start.index.txt"),
                    responseHeaders, HttpStatus.BAD_REQUEST);
        }

        // A limit below 1 is rejected only when there are restores. With an empty history the
        // limit is 0 and the request still succeeds.
        if (recoveryHistory.size() > 0 && limit < 1) {
            return new ResponseEntity<>(new BackupErrorData(400,
                    rbUtils.getPropertyValueFromRB("BackupController.history.invalid.limit.txt"),
                    "BackupController.history.invalid.limit.txt",
                    rbUtils.getPropertyValueFromRB("BackupController.history.please.check.invalid.limit.value.txt"),
                    "BackupController.history.please.check.invalid.limit.value.txt"), responseHeaders,
                    HttpStatus.BAD_REQUEST);
        }

        List<OperationHistoryData> history = null;
        history = new LinkedList<OperationHistoryData>();
        int i = start;
        int cnt = 0;

        // i is a 1-based index into recoveryHistory, hence get(i - 1). Every element already
        // passed the Recovery filter, so cnt advances with each step. For example, with 12
        // restores, start=11 and limit=10, the loop adds items 11 and 12 and then stops.
        while ((cnt < limit) && (i <= recoveryHistory.size())) {
            OperationDetails detail = recoveryHistory.get(i - 1);
            if (detail.getType().equals("Recovery")) {
                history.add(new RecoveryHistoryData(detail));
                cnt++;
            }
            i++;
        }

        BackupRecoveryHistoryData bckrcvHistoryData = new BackupRecoveryHistoryData(history);
        Links links = null;

        // When there are restores, the limit is capped at their count. collectionSize is passed as
        // count + 1 so that the link arithmetic can treat it as an exclusive bound on 1-based
        // start indexes.
        if (recoveryHistory.size() > 0) {
            if (limit > recoveryHistory.size()) {
                limit = recoveryHistory.size();
            }
            links = getPaginationLinks(start, limit, "/restores", recoveryHistory.size() + 1);
        } else {
            // An empty history gets an empty link list, so the start-restore link below is the
            // only one.
            links = new Links();
            links.setLinks(new ArrayList<Link>());
        }

        // This POST link is appended after the pagination links in every successful listing.
        Link restoreLink = new Link(HttpMethod.POST.name(), "start restore", "/restores");
        restoreLink.setType("application/vnd.sas.admin.restore.request");
        links.add(restoreLink);
        bckrcvHistoryData.setLinks(links.getLinks());
        // The collection reports the effective start, the clamped limit and the number of items
        // actually on this page. For example, start=11 over 12 restores gives a count of 2, not
        // 10.
        ResourceCollection<OperationHistoryData> coll = new ResourceCollection<OperationHistoryData>(history, (long) start,
                limit, (long) history.size(), links, "application/vnd.sas.admin.restore+json", "RecoveryHistory");

        return new ResponseEntity<ResourceCollection<OperationHistoryData>>(coll, responseHeaders, HttpStatus.OK);
    }

    /**
     * Fetches one restore's details by path id, passing "Name" as the identifier kind.
     */
    @RequestMapping(value = "/rest/restores/{id}", method = RequestMethod.GET, produces = {
            "application/vnd.sas.admin.restore+json", "application/vnd.sas.admin.restore+xml" })
    public ResponseEntity<?> getDetailsById(@PathVariable("id") String id) {
        if (!accessControlUtil.isUserAuthorizedForRequest()) {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        return getBackupDetails(id, "Name");
    }

    /**
     * Fetches one restore's details by the required name query parameter, matched as a slug. This
     * handler is chosen over getAllRestores when the Accept header asks for a restore type rather
     * than a collection.
     */
    @RequestMapping(value = "/rest/restores", method = RequestMethod.GET, produces = {
            "application/vnd.sas.admin.restore+json", "application/vnd.sas.admin.restore+xml" })
    public ResponseEntity<?> getDetails(@RequestParam("name") String name) {
        if (!accessControlUtil.isUserAuthorizedForRequest()) {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        return getBackupDetails(name, "Slug");
    }

    /**
     * Resolves a "Recovery" operation through getDetails and answers 200 with RecoveryDetailData.
     * Exceptions map to 500, service error details map to 500, and a null result maps to 404,
     * checked in that order.
     */
    private ResponseEntity<?> getBackupDetails(String restoreId, String identifier) {
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");

        OperationDetails backupRecoveryDetails = null;
        BackupServiceResult<OperationDetails> backupServiceResult = null;
        try {
            backupServiceResult = backupService.getDetails(restoreId, "Recovery", identifier);
            backupRecoveryDetails = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        } catch (BackupException e) {
            try {
                BackupErrorDetails backupError = new BackupErrorDetails();
                BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                backupError.addBackupErrorEntry(errorEntry);
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                        HttpStatus.INTERNAL_SERVER_ERROR);
            } catch (Throwable t) {
                return new ResponseEntity<>(
                        new BackupErrorData(500, Message.format(
                                rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"),
                                e.getMessage()), "BackupController.internal.server.error.fmt",
                                rbUtils.getPropertyValueFromRB(
                                        "BackupController.find.detail.cause.in.mid.tier.log.txt"),
                                "BackupController.find.detail.cause.in.mid.tier.log.txt"),
                        responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if (backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }

        if (backupRecoveryDetails == null) {
            return new ResponseEntity<>(new BackupErrorData(404,
                    rbUtils.getPropertyValueFromRB("BackupController.no.operation.found.txt"),
                    "BackupController.no.operation.found.txt", rbUtils
                            .getPropertyValueFromRB("BackupController.please.check.operation.details.txt"),
                    "BackupController.please.check.operation.details.txt"), responseHeaders, HttpStatus.NOT_FOUND);
        }

        return new ResponseEntity<RecoveryDetailData>(new RecoveryDetailData(backupRecoveryDetails), responseHeaders,
                HttpStatus.OK);
    }

    /**
     * Builds next, prev, first and last links for a 1-based collection. collectionSize is one more
     * than the item count. Next and prev are added only when their start is in range. First and
     * last are always added.
     */
    private Links getPaginationLinks(int start, int limit, String uri, int collectionSize) {
        Links links = new Links();
        Link link = null;
        // next link
        int nextStart = start + limit;
        // This initial 10 is overwritten before every use, because each branch below recomputes
        // templimit.
        int templimit = 10;
        if (nextStart < collectionSize) {
            // The next page is shortened to the items that remain. With 12 items (collectionSize
            // 13), start 1 and limit 5, nextStart is 6, 6+5 < 13 keeps 5, and the link is
            // ?start=6&limit=5.
            templimit = (nextStart + limit) < collectionSize ? limit : collectionSize - (nextStart);
            String nextUri = uri + "?start=" + nextStart + "&limit=" + templimit;
            link = new Link("get", "next", nextUri);
            link.setType("application/vnd.sas.collection");
            links.add(link);
        }
        // prev link
        int prevStart = start - limit;
        // prev is added only when a full step back still lands on index 1 or later. With start 6
        // and limit 5, prevStart is 1 and the link is added; with start 3 and limit 5, it is not.
        if (prevStart >= 1) {
            templimit = (prevStart + limit) < collectionSize ? limit : collectionSize - (prevStart);
            String prevUri = uri + "?start=" + prevStart + "&limit=" + templimit;
            link = new Link("get", "prev", prevUri);
            link.setType("application/vnd.sas.collection");
            links.add(link);
        }
        // first link
        int firstStart = 1;
        // The first link always starts at 1. Its limit is shortened only when 1 + limit exceeds
        // collectionSize.
        templimit = (firstStart + limit) <= collectionSize ? limit : collectionSize - (firstStart);
        String firstUri = uri + "?start=1&limit=" + templimit;
        link = new Link("get", "first", firstUri);
        link.setType("application/vnd.sas.collection");
        links.add(link);
        // last link
        int lasstStart = collectionSize - limit;
        // lasstStart + limit always equals collectionSize here, so templimit always comes out as
        // limit.
        templimit = (lasstStart + limit) <= collectionSize ? limit : collectionSize - (lasstStart);
        String lastUri = uri + "?start=" + lasstStart + "&limit=" + templimit;
        link = new Link("get", "last", lastUri);
        link.setType("application/vnd.sas.collection");
        links.add(link);
        return links;
    }
    
    /**
     * A name that parses as a timestamp in the pattern yyyy-MM-dd'T'HH_mm_ssZ is rejected, and
     * every other name without a colon is accepted. SimpleDateFormat is not thread-safe, so a new instance is made
     * for each call.
     */
    private boolean validateOperationName(String name) {
        // The pattern expects underscores between the hour, minute and second fields and a numeric
        // zone offset at the end.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ssZ");
        boolean isValidOperationName = !name.contains(":"); 
        try {
            // parse(String) reads from the start of the text and does not need to consume all of
            // it. A name that merely begins with text matching the pattern is therefore also
            // rejected.
            df.parse(name);
            isValidOperationName = false;
        } catch (ParseException e) {
            // A name that does not look like a timestamp is still rejected if it contains a colon.
            isValidOperationName = !name.contains(":");
        }
        return isValidOperationName;
    }
}
