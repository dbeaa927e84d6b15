/*
 * Exposes backup operations and weekly backup schedules over REST through Spring MVC handlers.
 * Every public handler first asks the access-control helper whether the caller may proceed, and
 * returns that helper's refusal response if not. Handlers then call the injected BackupService and
 * unwrap its BackupServiceResult: thrown or reported service errors become 500 bodies, missing
 * data becomes a 404 BackupErrorData whose text comes from rbUtils, and successes carry data
 * objects with hypermedia links. Lookups by path id and by query name share private helpers that
 * pass "Name" or "Slug" to the service. Both list endpoints use the same 1-based start/limit
 * scheme and getPaginationLinks, and schedule changes read the whole stored list, edit it in
 * memory and write it all back.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.Collection;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.admin.backup.rest.model.BackupDetailedData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorDetailsData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupHistoryData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupOptionsMapper;
import com.ralnoro.svcs.admin.backup.rest.model.BackupResultData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupScheduleMapper;
import com.ralnoro.svcs.admin.backup.rest.model.OperationContentsDetailsData;
import com.ralnoro.svcs.admin.backup.rest.model.OperationStatusData;
import com.ralnoro.svcs.admin.backup.rest.model.Schedules;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.OperationDetails;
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
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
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
import org.springframework.web.bind.annotation.ResponseBody;

@SuppressWarnings({"unchecked"})
@Controller
public class BackupController
{

    // Assigned by setBackupService and by nothing else in this class. Each handler uses it for
    // history, status, details, contents and schedule reads and writes.
    private BackupService backupService;

    protected static String username;

    protected static String password;
    protected static String myFolder;

    public static ApplicationContext applicationContext;

    // Turns a caught BackupException into the BackupErrorEntry placed in detailed 500 responses.
    // If that conversion throws, handlers fall back to a plain BackupErrorData built from the
    // exception.
    @Autowired
    @Qualifier("BackupErrorXmlLogger")
    BackupErrorLogger backupErrorXmlLogger;

    // Resolves resource-bundle keys to text. Every BackupErrorData built here receives both the
    // resolved text and its key, once for the message and once for the remedy.
    @Autowired
    RBUtils rbUtils;

    // Consulted first in every public handler. When it refuses, its own response is returned
    // unchanged and the backup service is not called.
    @Autowired
    ServiceAccessControlUtil accessControlUtil;

    // Each constant's toString gives lower-case display text for a service-side status; for
    // example SUCCESS renders as "completed" and INPROGRESS as "running".
    public enum serviceSideStatusConstants
    {
        CANCELLED
        {
            @Override
            public String toString() { return "cancelled"; }
        },
        NOT_STARTED
        {
            @Override
            public String toString() { return "not started"; }
        },
        SUCCESS
        {
            @Override
            public String toString() { return "completed"; }
        },
        ANALYSIS_WARN
        {
            @Override
            public String toString() { return "completed with analysis warnings"; }
        },
        WARN
        {
            @Override
            public String toString() { return "completed with warnings"; }
        },
        FAIL
        {
            @Override
            public String toString() { return "failed"; }
        },
        INPROGRESS
        {
            @Override
            public String toString() { return "running"; }
        },
        FATAL
        {
            @Override
            public String toString() { return "fatal"; }
        },
        UNKNOWN
        {
            @Override
            public String toString() { return "unknown"; }
        }
    }
    // Constants whose toString gives the upper-case form used on the service side. The operation
    // kinds backup and restores return their upper-cased constant names, so backup renders as
    // "BACKUP". The three-letter weekday constants return full day names, so mon renders as
    // "MONDAY".
    public enum serviceSideConstants
    {
        backup
        {
            @Override
            public String toString() { return name().toUpperCase(); }
        },
        restores
        {
            @Override
            public String toString() { return name().toUpperCase(); }
        },
        // The backup sources by their display names (exclude filters of a backup request), as
        // the BackupSource names.
        metadataserver
        {
            @Override
            public String toString() { return "METADATASERVER"; }
        },
        contentserver
        {
            @Override
            public String toString() { return "CONTENTSERVER"; }
        },
        configdirectories
        {
            @Override
            public String toString() { return "CONFIGDIR"; }
        },
        customdirectories
        {
            @Override
            public String toString() { return "CUSTOMDIR"; }
        },
        database
        {
            @Override
            public String toString() { return "DATABASE"; }
        },
        sun
        {
            @Override
            public String toString() { return "SUNDAY";}
        },
        mon
        {
            @Override
            public String toString() { return "MONDAY"; }
        },
        tue
        {
            @Override
            public String toString() { return "TUESDAY"; }
        },
        wed
        {
            @Override
            public String toString() { return "WEDNESDAY"; }
        },
        thu
        {
            @Override
            public String toString() { return "THURSDAY"; }
        },
        fri
        {
            @Override
            public String toString() { return "FRIDAY"; }
        },
        sat
        {
            @Override
            public String toString() { return "SATURDAY"; }
        }
    }


    // Setter injection selects the bean qualified as "BackupService".
    @Autowired
    public void setBackupService(@Qualifier("BackupService") BackupService backupService) {
        this.backupService = backupService;
    }

    // Takes the same request body as POST /rest/backups but forces asynchronous mode. A run that
    // the service reports as still in progress is answered with 202 and a job self link. Any other
    // outcome falls through to the same 201 response that the synchronous endpoint gives.
    @RequestMapping(value = "/rest/backups/jobs", method = RequestMethod.POST, produces = { "application/vnd.sas.admin.backup.job+json",
      "application/vnd.sas.admin.backup.job+xml" }, consumes = { "application/vnd.sas.admin.backup.request+json",
      "application/vnd.sas.admin.backup.request+xml" })
    public ResponseEntity<?> asyncBackup(@RequestBody BackupOptionsMapper options)
    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        BackupOptions opts = options.getBackupOptions();
        // Must be set before delegating, because backup(BackupOptions) builds the 202 job response
        // only when opts.isAsynchronous() is true.
        opts.setAsynchronous(true);
        return backup(opts);
    }

    // Synchronous entry point; the asynchronous flag is left as the mapper produced it.
    @RequestMapping(value = "/rest/backups", method = RequestMethod.POST, produces = { "application/vnd.sas.admin.backup+json",
      "application/vnd.sas.admin.backup+xml" }, consumes = { "application/vnd.sas.admin.backup.request+json",
      "application/vnd.sas.admin.backup.request+xml" })
    public ResponseEntity<?> backup(@RequestBody BackupOptionsMapper options)
    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        
        BackupOptions opts = options.getBackupOptions();
        return backup(opts);
    }

    // Shared by both POST handlers after authorization. Steps run in order: reject a slug name
    // already in use (409), reject a badly formed one (400), start the backup, then answer 202 for
    // an asynchronous run still in progress or 201 with the operation details otherwise. A
    // BackupException from either service call becomes a 500.
    private ResponseEntity<?> backup(BackupOptions opts)
    {

        HttpHeaders responseHeaders = new HttpHeaders();
        // The error bodies below also reuse these headers.
        responseHeaders.add("Content-Encoding", "UTF-8");

        String name = opts.getBackupSlugName();
        OperationDetails backupRecoveryDetails = null;
        BackupServiceResult<BackupDetails> backupResult = null;
        try {
            // A null or empty slug name skips both name checks and goes straight to startBackup.
            if(name != null && !name.equals("")){
                //validate existing slugname
                 backupResult = backupService.getBackupBySlugName(name);
                // A result with no actual backup means the name is free. Any backup found under
                // the name makes the request a 409 conflict.
                if(backupResult != null && backupResult.getActualResult() != null) {
                    return new ResponseEntity<>(new BackupErrorData(409, rbUtils.getPropertyValueFromRB("BackupController.existing.slugname.for.backup.txt"),
                            "BackupController.existing.slugname.for.backup.txt", rbUtils.getPropertyValueFromRB("BackupController.provide.nonexisting.backup.slug.txt"),
                            "BackupController.provide.nonexisting.backup.slug.txt"), responseHeaders,
                            HttpStatus.CONFLICT);
                }
                // Runs after the conflict test, so a name that is both taken and malformed is
                // reported as 409, not 400.
                if(!validateOperationName(name)){
                    return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.operation.name.invalid.txt"),
                            "BackupController.operation.name.invalid.txt", rbUtils.getPropertyValueFromRB("BackupController.check.the.valid.operation.name.format.txt"),
                            "BackupController.check.the.valid.operation.name.format.txt"), responseHeaders,
                            HttpStatus.BAD_REQUEST);
                }
                // Writes back the same value that was read from opts above.
                opts.setBackupSlugName(name);
            }
            // backupResult is reused: the slug lookup result is replaced here by the start result,
            // and both success responses wrap this start result.
            backupResult = backupService.startBackup(opts);
            if(backupResult != null){
                // Narrows the result to the OperationDetails type that the status test and both
                // response bodies use.
                backupRecoveryDetails = (OperationDetails) backupResult.getActualResult();
                // A 202 needs all three conditions. A synchronous request, a missing result, or
                // any status other than INPROGRESS (for example a run that already finished) falls
                // through to the 201 response.
                if((opts.isAsynchronous()) && backupRecoveryDetails != null && backupRecoveryDetails.getStatus().equals(OperationDetails.OperationStatus.INPROGRESS)){
                    // Content-Location and the self link both point at the job path named after
                    // the operation, the form that getStatusById serves.
                    responseHeaders.add("Content-Location", "/backups/jobs/" + backupRecoveryDetails.getName());
                    OperationDetails.OperationStatus status = backupRecoveryDetails.getStatus();
                    OperationStatusData statusData = new OperationStatusData(backupRecoveryDetails.getName(),status);

                    Links links = new Links();
                    Link link = new Link("get", "self", "/backups/jobs/" + backupRecoveryDetails.getName());
                    link.setType("application/vnd.sas.admin.backup.job");
                    links.add(link);
                    statusData.setLinks(links.getLinks());
                    return new ResponseEntity<>(new BackupResultData(backupResult, statusData), responseHeaders, HttpStatus.ACCEPTED);
                }
            }
        } catch (BackupException e) {
            // Building the detailed error body is guarded on its own. If anything in it throws,
            // the response is still a 500, with the exception message formatted into the resolved
            // internal-error text.
            try {
                BackupErrorDetails backupError = new BackupErrorDetails();
                BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                backupError.addBackupErrorEntry(errorEntry);
                BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                return new ResponseEntity<>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
            catch (Throwable t){
                return new ResponseEntity<>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                        "BackupController.internal.server.error.fmt",
                        rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                        "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }

        }
        // Reached when startBackup returned no result, and on any outcome that did not qualify for
        // 202. backupRecoveryDetails is still null here when backupResult was null.
        return new ResponseEntity<BackupResultData>(new BackupResultData(backupResult, new BackupDetailedData(backupRecoveryDetails)), responseHeaders, HttpStatus.CREATED);
    }

    // Lists backup operations one page at a time. The service returns the whole operation history.
    // That history is filtered to entries of type "Backup", sliced by the 1-based start and limit,
    // and given paging links plus links for starting backups.
    @RequestMapping(value = "/rest/backups", method = RequestMethod.GET, produces = { "application/vnd.sas.collection+xml",
      "application/vnd.sas.collection+json" })
    public ResponseEntity<?> getAllBackups(@RequestParam(value = "start", required = false) Integer start,
                                           @RequestParam(value = "limit", required = false) Integer limit)
    {

        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        responseHeaders.add("Cache-Control", "no-cache, no-store");

        List<OperationDetails> his = null;
        BackupServiceResult<List<OperationDetails>> backupServiceResult;
        try {
            // Retrieve all backups history from the backup service
            backupServiceResult = backupService.getAllHistory();

            // A null service result and a null list are treated alike and end in the 404 below.
            his = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        }
        catch (BackupException e) {
            try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
        	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
        	backupError.addBackupErrorEntry(errorEntry);
        	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
            catch (Throwable t){
            // In this handler the exception's cause, not its message, is formatted into the text.
            return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getCause()),
                                                                        "BackupController.internal.server.error.fmt",
                                                                        rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                                                                        "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // Error details reported inside a result, with no exception thrown, also give a 500 with
        // those details as the body.
        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        // A null history means no history could be read at all, and is answered with 404 rather
        // than with an empty page.
        if (his == null) {
            return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.history.file.not.found.txt"),
                                                         "BackupController.history.file.not.found.txt", rbUtils.getPropertyValueFromRB("BackupController.history.file.not.found.check.backup.ws.dir.txt"),
                                                         "BackupController.history.file.not.found.check.backup.ws.dir.txt"), responseHeaders, HttpStatus.NOT_FOUND);
        }
        else {
        	// Defaults: with no start, paging begins at 1 and a missing limit means the whole
        	// list; with a start but no limit, a page holds 10. For example ?start=3 alone gives
        	// start 3 and limit 10, while no parameters over 25 operations give start 1 and limit
        	// 25.
        	if (start == null) {
        		start = 1;
        		if (limit == null) {
        			limit = his.size();
        		}
        	}
        	else if (limit == null) {
        		limit = 10;
        	}

        	// This cap uses the size of the unfiltered history, which includes non-backup
        	// operations. The limit is capped again against the filtered list before links are
        	// built.
        	if (limit > his.size()) {
        		limit = his.size();
        	}
		// Keeps only operations whose type is the string "Backup", in the service's order. All
		// paging positions from here on refer to this filtered list.
		List<OperationDetails> backupsHistory = new LinkedList<OperationDetails>();
		for (int i = 0; i < his.size(); i++) {
		    OperationDetails detail = his.get(i);
		    if (detail.getType().equals("Backup")) {
		        backupsHistory.add(detail);
		    }
		}

		// start must be at least 1 and, when backups exist, no greater than their count. With 25
		// backups, start 26 gets 400. With no backups, any start of 1 or more passes and yields an
		// empty page.
		if(start < 1 || backupsHistory.size() > 0 && start > backupsHistory.size()) {
		   return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.history.invalid.start.index.txt"),
			       "BackupController.history.invalid.start.index.txt", rbUtils.getPropertyValueFromRB("BackupController.history.please.check.invalid.start.index.txt"),
			       "BackupController.history.please.check.invalid.start.index.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
		}
		// A limit below 1 is refused only when backups exist, so limit=0 against an empty list
		// still returns 200.
		if(backupsHistory.size() > 0 && limit < 1) {
		    return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.history.invalid.limit.txt"),
			             "BackupController.history.invalid.limit.txt", rbUtils.getPropertyValueFromRB("BackupController.history.please.check.invalid.limit.value.txt"),
			             "BackupController.history.please.check.invalid.limit.value.txt" ), responseHeaders,
			             HttpStatus.BAD_REQUEST);
		}

		List<BackupHistoryData> history = null;
		history = new LinkedList<BackupHistoryData>();
		int cnt = 0;
                // Walks 1-based positions from start, reading index i-1, and stops after limit
                // items or at the end of the list. Example: 25 backups, start 21, limit 10 returns
                // positions 21 to 25, five items.
                for (int i = start; cnt < limit && i <= backupsHistory.size(); i++)
                {
			OperationDetails detail = backupsHistory.get(i-1);

			// After filtering, every entry has type "Backup", so each visited entry is added and
			// counted.
			if (detail.getType().equals("Backup"))
			{
				history.add(new BackupHistoryData(detail));
				cnt++;
			}
		}
            
    	        Links links = null;
    	        // Paging links are built only for a non-empty list. collectionSize is passed as
    	        // the count plus one, so getPaginationLinks treats that value as the position one
    	        // past the last entry.
    	        if (backupsHistory.size() > 0) {
    	            if(limit > backupsHistory.size()){
    	               limit = backupsHistory.size();
    	            }
    		    links = getPaginationLinks(start, limit, "/backups", backupsHistory.size() + 1);
    		}
    	        else {
    		    links = new Links();
    		    links.setLinks(new ArrayList<Link>());
                }
                // The action links for starting a synchronous or asynchronous backup are added to
                // every successful listing, empty or not, after the paging links.
                Link backupLink = new Link(HttpMethod.POST.name(), "start backup", "/backups");
                backupLink.setType("application/vnd.sas.admin.backup.request");
                links.add(backupLink);
                Link link = new Link(HttpMethod.POST.name(), "start async backup", "/backups/jobs");
                link.setType("application/vnd.sas.admin.backup.job");
                links.add(link);

                // The count handed to the collection is the number of items on this page, not the
                // total number of backups. start and limit are the defaulted and capped values.
                ResourceCollection<BackupHistoryData> coll =
                            new ResourceCollection<BackupHistoryData>(history, start, limit, history.size(),
                                                                      links, "application/vnd.sas.admin.backup+json",
                                                                      "BackupHistory");
            
                return new ResponseEntity<>(coll, responseHeaders, HttpStatus.OK);
        }
    }

    // Looks up status by the operation name given in the path. The "Name" identifier also makes
    // the self link take the /backups/{id} form.
    @RequestMapping(value = "/rest/backups/jobs/{id}", method = RequestMethod.GET, produces = { "application/vnd.sas.admin.backup.job+json",
      "application/vnd.sas.admin.backup.job+xml","application/vnd.sas.admin.backup+json",
      "application/vnd.sas.admin.backup+xml" })
    public ResponseEntity<?> getStatusById(@PathVariable("id") String id)
    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        return getBackupStatus(id,"Name");

    }

    // Looks up status by the slug given as ?name=. The "Slug" identifier makes the self link take
    // the /backups?name= form.
    @RequestMapping(value = "/rest/backups/jobs", method = RequestMethod.GET, produces = { "application/vnd.sas.admin.backup.job+json",
      "application/vnd.sas.admin.backup.job+xml", "application/vnd.sas.admin.backup+json",
      "application/vnd.sas.admin.backup+xml" })
    public ResponseEntity<?> getStatusByName(@RequestParam("name") String name)
    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        return getBackupStatus(name,"Slug");

    }

    // Asks the service for the status of a backup operation, with identifier being "Name" or
    // "Slug". A found status is wrapped, with a self link to the backup details, in a one-element
    // "Backup Jobs" collection. While the job is in progress the answer is 200 with
    // Content-Location. Otherwise it is 303 See Other, with a location header pointing at the
    // details. No status, or a null id, gives 404.
    private ResponseEntity<?> getBackupStatus(String backupId, String identifier) {
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        OperationDetails.OperationStatus status = null;
        BackupServiceResult<OperationDetails.OperationStatus> backupServiceResult = null;
        try {
            //Retrieve status details of the backup from the backup service
            backupServiceResult = backupService.getStatus(backupId, "Backup", identifier);

            status = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        }
        catch (BackupException e) {
            try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
        	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
        	backupError.addBackupErrorEntry(errorEntry);
        	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
            catch (Throwable t){
            return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                    "BackupController.internal.server.error.fmt",
             rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
              "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
              HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        // Both values are required, because the id becomes the job name in the body and part of
        // the link.
        if (status != null && backupId != null)
        {
            OperationStatusData statusData = new OperationStatusData(backupId,status);
            Links links = new Links();
            Link link = null;
            if (identifier.equals("Slug"))
            {
                link = new Link("get", "self", "/backups?name=" + backupId);
                link.setType("application/vnd.sas.admin.backup");
            }
            else
            {
                link = new Link("get", "self", "/backups/" + backupId);
                link.setType("application/vnd.sas.admin.backup");
            }
            links.add(link);
            statusData.setLinks(links.getLinks());
            List<OperationStatusData> jobs = new ArrayList<>();
            jobs.add(statusData);
            // Only INPROGRESS keeps the client on the job resource. Every other status, failed or
            // cancelled ones included, redirects to the details.
            if (status == OperationDetails.OperationStatus.INPROGRESS)
            {
                responseHeaders.add("Content-Location", "/backups/jobs/" + backupId);
                Collection<OperationStatusData> collJobs = new Collection<>("Backup Jobs", jobs);
                return new ResponseEntity<Collection<OperationStatusData>>(collJobs, responseHeaders, HttpStatus.OK);
            }
            else
            {
                // links holds exactly the one self link added above, so index 0 is that link.
                responseHeaders.add("location", links.get(0).getHref());
                Collection<OperationStatusData> collJobs = new Collection<>("Backup Jobs", jobs);
                return new ResponseEntity<Collection<OperationStatusData>>(collJobs, responseHeaders, HttpStatus.SEE_OTHER);
            }
        }
        else {
            return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.no.operation.found.txt"),
                                                               "BackupController.no.operation.found.txt", rbUtils.getPropertyValueFromRB("BackupController.please.check.operation.details.txt"),
                                                               "BackupController.please.check.operation.details.txt"),
                                                               responseHeaders, HttpStatus.NOT_FOUND);
        }
    }

    // Looks up details by the operation name given in the path.
    @RequestMapping(value = "/rest/backups/{id}", method = RequestMethod.GET, produces = { "application/vnd.sas.admin.backup+json",
      "application/vnd.sas.admin.backup+xml" })
    public ResponseEntity<?> getDetailsById(@PathVariable("id") String id)
    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        return getDetails(id, "Name");
    }

    // Looks up details by the slug given as ?name=. It shares the GET /rest/backups path with
    // getAllBackups; the two mappings declare different produces media types.
    @RequestMapping(value = "/rest/backups", method = RequestMethod.GET, produces = { "application/vnd.sas.admin.backup+json",
      "application/vnd.sas.admin.backup+xml" })
    public ResponseEntity<?> getDetailsByName(@RequestParam("name") String name)
    {

        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        return getDetails(name, "Slug");
    }

    // Fetches operation details for the given id and identifier kind. Only a result that is a
    // BackupDetails instance is returned, with 200. No result and an operation of another kind
    // both give the same 404.
    private ResponseEntity<?> getDetails(String backupId, String identifier) {

        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        OperationDetails backupRecoveryDetails = null;
        BackupServiceResult<OperationDetails> backupServiceResult = null;
        try {
            // Retrieve the details of the operation job from the backup service
            backupServiceResult = backupService.getDetails(backupId, "Backup", identifier);

            backupRecoveryDetails = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        }
        catch (BackupException e) {
            try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
        	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
        	backupError.addBackupErrorEntry(errorEntry);
        	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
        catch (Throwable t){
        return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                        "BackupController.internal.server.error.fmt",
                         rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                         "BackupController.find.detail.cause.in.mid.tier.log.txt"),
        responseHeaders,
         HttpStatus.INTERNAL_SERVER_ERROR);
        }
        }

        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        if (backupRecoveryDetails == null) {
            return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.no.operation.found.txt"),
                                                         "BackupController.no.operation.found.txt", rbUtils.getPropertyValueFromRB("BackupController.please.check.operation.details.txt"),
                                                         "BackupController.please.check.operation.details.txt"), responseHeaders, HttpStatus.NOT_FOUND);
        }
        else {
		// An operation found under this id that is not a backup is answered exactly like a missing
		// one.
		if (backupRecoveryDetails instanceof BackupDetails)
		{
			// Backup details retrieved successfully
			return new ResponseEntity<>(new BackupDetailedData(backupRecoveryDetails), responseHeaders, HttpStatus.OK);
		} else {
			return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.no.operation.found.txt"),
								   "BackupController.no.operation.found.txt",
								   rbUtils.getPropertyValueFromRB("BackupController.please.check.operation.details.txt"),
								   "BackupController.please.check.operation.details.txt"), responseHeaders,
						   HttpStatus.NOT_FOUND);
                }
        }
    }

    // Lists what a backup holds for one source type, optionally on one host; the .+ pattern keeps
    // dots in the host segment, such as in a fully qualified host name, which Spring would
    // otherwise strip as a file extension. The source type is matched to a BackupSource constant.
    // The backup is then confirmed to exist by name, and only after that are its contents
    // requested. Only a non-empty map of contents gives 200.
    @RequestMapping(value = "/rest/backups/{id}/{sourceType}/{host:.+}",
    method = RequestMethod.GET, produces = { "application/xml; charset=UTF-8",
      "application/json; charset=UTF-8" })
    public ResponseEntity<?> getContentDetailsForHost(@PathVariable("id") String id, @PathVariable("sourceType") String sourceType,
                                                      @PathVariable("host") String host )
    {

        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        // A null sourceType skips every lookup and gets the 400 in the final else branch.
        if (sourceType != null) {
            boolean found = false;
            BackupSourceConfig.BackupSource[] sourceValues = BackupSourceConfig.BackupSource.values();
            // The comparison ignores case, so "contentserver" and "CONTENTSERVER" match the same
            // display name. The loop does not stop at a match, so if several display names
            // matched, the last constant's name would be kept.
            for (BackupSourceConfig.BackupSource source : sourceValues) {
                if (source.getDisplayName().equalsIgnoreCase(sourceType.toUpperCase())) {
                    found = true;
                    // From here on sourceType holds the enum constant name. getContentDetails
                    // receives this name, and the metadata check below compares against it.
                    sourceType = source.name();
                }
            }
            if (!found) {
                // The two string parts join into the key "BackupControllerinvalid.sourcetype.txt",
                // the same key passed alongside and used in the final else.
                return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController" +
                                                                "invalid.sourcetype.txt"), "BackupControllerinvalid.sourcetype.txt",
                                                                rbUtils.getPropertyValueFromRB("BackupController.check.for.valid.sourcetype.txt"),
                                                                "BackupController.check.for.valid.sourcetype.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
            }
            else {
                // Compares the resolved constant name with the metadata server's display name,
                // ignoring case. When they agree, contents are refused with a 404 that points to
                // the metadata backup logs.
                if (BackupSourceConfig.BackupSource.METADATASERVER.getDisplayName().equalsIgnoreCase(sourceType)) {
                    return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.Metadata.contents.not.supported.txt"),
                                                                 "BackupController.Metadata.contents.not.supported.txt", rbUtils.getPropertyValueFromRB("BackupController.please.check.metadata.backup.logs.txt"),
                                                                 "BackupController.please.check.metadata.backup.logs.txt"), responseHeaders, HttpStatus.NOT_FOUND);
                }
            }
             Map<String, List<String>> backupRecoverySourceContentDetails =
              null;
             BackupServiceResult<Map<String, List<String>>> backupServiceResult = null;
            try {
        	    // The backup must be found by name before any contents are requested. Its own
        	    // error details give 500 and a missing backup gives 404, so an unknown id never
        	    // reaches getContentDetails.
        	    BackupServiceResult<BackupDetails> getbackupResult = backupService.getBackupByName(id);
        	BackupDetails det = getbackupResult == null ? null : getbackupResult.getActualResult();
        	if(getbackupResult != null && getbackupResult.getErrorDetails() != null) {
        	    BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(getbackupResult.getErrorDetails());
        	    return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        	}
        	if(det == null) {
        	    return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.no.operation.found.txt"),
        		     "BackupController.no.operation.found.txt", rbUtils.getPropertyValueFromRB("BackupController.please.check.operation.details.txt"),
        		     "BackupController.please.check.operation.details.txt"), responseHeaders, HttpStatus.NOT_FOUND);
        	}
                // host is null when this is reached through getContentDetails, which passes no
                // host.
                backupServiceResult = backupService.getContentDetails(id,
                        "Backup", host, sourceType);

                backupRecoverySourceContentDetails = backupServiceResult == null ? null : backupServiceResult.getActualResult();
            }
        catch (BackupException e) {
            try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
        	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
        	backupError.addBackupErrorEntry(errorEntry);
        	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
            catch (Throwable t){
        return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                "BackupController.internal.server.error.fmt",
                 rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                  "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
                   HttpStatus.INTERNAL_SERVER_ERROR);
            }
            }

        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }
        
	// An empty map counts as no contents and falls through to the 404, the same as a null map.
	if ((backupRecoverySourceContentDetails != null) && (!backupRecoverySourceContentDetails.isEmpty()))
        {
            // Content details of the backup has been retrieved successfully.
            return new ResponseEntity<>(new OperationContentsDetailsData(backupRecoverySourceContentDetails), responseHeaders, HttpStatus.OK);
        }
        return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.no.contents.found.txt"),
                                                     "BackupController.no.contents.found.txt", rbUtils.getPropertyValueFromRB("BackupController.check.input.values.for.contents.txt"),
                                                     "BackupController.check.input.values.for.contents.txt"), responseHeaders, HttpStatus.NOT_FOUND);
    }
        else {
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupControllerinvalid.sourcetype.txt"),
                                                         "BackupControllerinvalid.sourcetype.txt", rbUtils.getPropertyValueFromRB("BackupController.check.for.valid.sourcetype.txt"),
                                                         "BackupController.check.for.valid.sourcetype.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
    }
    
        // Same lookup without a host segment: it delegates with a null host. The delegate runs the
        // access check again, so an authorized caller is checked twice.
        @RequestMapping(value = "/rest/backups/{id}/{sourceType}",
	      method = RequestMethod.GET, produces = { "application/xml; charset=UTF-8",
	      "application/json; charset=UTF-8" })
        public ResponseEntity<?> getContentDetails(@PathVariable("id") String id, @PathVariable("sourceType") String sourceType)
        {
                if (!accessControlUtil.isUserAuthorizedForRequest())
                {
                    return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
                }
                return getContentDetailsForHost(id, sourceType, null);
         }
    

    // Pages through the stored backup schedules. Unlike the backup listing, a missing list is
    // treated as empty rather than as 404, and nothing is filtered, so positions refer directly to
    // the stored list. Each schedule with an id gets a delete link, and a link for adding a
    // schedule is always appended.
    @RequestMapping(value = "/rest/schedules", method = RequestMethod.GET, produces = { "application/vnd.sas.collection+xml",
      "application/vnd.sas.collection+json" })
    public ResponseEntity<?> getSchedules(@RequestParam(value = "start", required = false) Integer start,
                                          @RequestParam(value = "limit", required = false) Integer limit)
    {

        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }

        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        responseHeaders.add("Cache-Control", "no-cache, no-store");
        List<BackupSchedule> schedule = null;
        BackupServiceResult<List<BackupSchedule>> backupServiceResult = null;
        try {
            backupServiceResult = backupService.getBackupSchedule();

            schedule = backupServiceResult == null ? null : backupServiceResult.getActualResult();
            // A null list becomes empty, so the paging code below never sees null and an empty
            // store returns 200 with no items.
            if (schedule == null) {
                schedule = new ArrayList<BackupSchedule>();
            }
        }
        catch (BackupException e) {
           try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
        	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
        	backupError.addBackupErrorEntry(errorEntry);
        	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);

        	}
                catch(Throwable t){
            return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                    "BackupController.internal.server.error.fmt",
                     rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                      "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
                       HttpStatus.INTERNAL_SERVER_ERROR);
                }
        }

        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        // Same defaults as the backup listing: no start means start 1 and, without a limit, the
        // whole list; a start without a limit means 10. With no schedules and no parameters the
        // limit becomes 0, and the checks below let that pass because the list is empty.
        if (start == null) {
    		start = 1;
    		if (limit == null) {
    			limit = schedule.size();
    		}
    	}
    	else if (limit == null) {
    		limit = 10;
    	}
    	if (limit > schedule.size()) {
    		limit = schedule.size();
    	}
		if(start < 1 || schedule.size() > 0 && start > schedule.size()) {
			return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.history.invalid.start.index.txt"),
				"BackupController.history.invalid.start.index.txt", rbUtils.getPropertyValueFromRB("BackupController.history.please.check.invalid.start.index.txt"),
				"BackupController.history.please.check.invalid.start.index.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
		}
		if(schedule.size() > 0 && limit < 1) {
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.history.invalid.limit.txt"),
                         "BackupController.history.invalid.limit.txt", rbUtils.getPropertyValueFromRB("BackupController.history.please.check.invalid.limit.value.txt"),
                         "BackupController.history.please.check.invalid.limit.value.txt" ), responseHeaders,
                         HttpStatus.BAD_REQUEST);
        	}
		
        List<BackupScheduleMapper> schedules = null;
        schedules = new LinkedList<BackupScheduleMapper>();
        // Converts the 1-based start to a 0-based index. The loop stops after limit items or at
        // the end of the list. Example: 12 schedules, start 11, limit 5 reads indexes 10 and 11,
        // two items.
        int i = start - 1;
        int cnt = 0;
        for (; cnt < limit && i < schedule.size(); cnt++, i++)
        {
            BackupSchedule sc = schedule.get(i);
            BackupScheduleMapper scheduleMapper = new BackupScheduleMapper(sc);
          //get delete link
            if(scheduleMapper.getId() != null){
                Link link = new Link("delete", "delete", "/schedules/" + scheduleMapper.getId());
                link.setType("application/vnd.sas.admin.backup.schedule");
                Links links = new Links();
                links.add(link);
                scheduleMapper.setLinks(links.getLinks());
            }
            schedules.add(scheduleMapper);
        }
        Schedules scheds = new Schedules(schedules);
        //get pagination Links
        Links links = null;
        // collectionSize is the stored count plus one, as in the backup listing. An empty page
        // gets a fresh empty link list instead of paging links.
        if (schedules.size() > 0) {
            links = getPaginationLinks(start, limit, "/schedules", schedule.size() + 1);
            scheds.setLinks(links.getLinks());
        }
        else
        {
            links = new Links();
            links.setLinks(new ArrayList<Link>());
        }
        //get setSchedule link
        Link setScheduleLink = new Link(HttpMethod.POST.name(), "set Schedule", "/schedules");
        setScheduleLink.setType("application/vnd.sas.admin.backup.schedule");
        links.add(setScheduleLink);
        scheds.setLinks(links.getLinks());

        // The collection gets this page's item count and the shared links object, which by now
        // holds the paging links and the set-schedule link.
        ResourceCollection<BackupScheduleMapper> coll =
                new ResourceCollection<BackupScheduleMapper>(schedules, start, limit, schedules.size(),
                        links, "application/vnd.sas.admin.backup.schedule+json",
                        "ScheduleList");
        return new ResponseEntity<>(coll, responseHeaders, HttpStatus.OK);
    }

    // Adds one schedule. The stored list is read in full, and the new entry is validated and
    // checked against existing entries for an equal one. The whole list, with the new entry
    // appended, is then written back through setBackupSchedule. Success returns 201 echoing the
    // request mapper; an equal stored schedule gives 409.
    @RequestMapping(value = "/rest/schedules", method = RequestMethod.POST, produces = { "application/vnd.sas.admin.backup.schedule+json",
      "application/vnd.sas.admin.backup.schedule+xml" }, consumes = { "application/vnd.sas.admin.backup.schedule+json",
      "application/vnd.sas.admin.backup.schedule+xml" })
    public ResponseEntity<?> saveSchedules(@RequestBody BackupScheduleMapper schedule)

    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        List<BackupSchedule> schedulesList = null;
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        BackupServiceResult<List<BackupSchedule>> backupServiceResult = null;
        try {
            backupServiceResult = backupService.getBackupSchedule();

            schedulesList = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        }
        catch (BackupException e) {
            try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
        	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
        	backupError.addBackupErrorEntry(errorEntry);
        	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
            catch (Throwable t){
        return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                            "BackupController.internal.server.error.fmt",
                             rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                              "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
                               HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        // A missing stored list is treated as empty, so the first schedule can be added.
        if(schedulesList == null){
            schedulesList = new ArrayList<BackupSchedule>();
        }
        // The mapper is converted before any checks. The checks that follow test the converted
        // value, except inValidInput, which is read from the mapper itself.
        BackupSchedule bkUpschedule = schedule.readBackupSchedule();
        if (schedule.inValidInput)
        {
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.format.schedules.txt"),
                                                         "BackupController.invalid.format.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.valid.format.schedules.txt"),
                                                         "BackupController.valid.format.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
        // The checks run in the order day, hour, minute, each with its own 400 message. Hour must
        // lie in 0..23 and minute in 0..59, so 24:00 is refused by the hour check.
        if (bkUpschedule.getDayOfweek() == null)
        {
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.day.schedules.txt"),
                                                         "BackupController.invalid.day.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.day.schedules.txt"),
                                                         "BackupController.correct.value.day.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
        if(bkUpschedule.getHour() > 23 || bkUpschedule.getHour() < 0){
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.hour.schedules.txt"),
                                                         "BackupController.invalid.hour.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.hour.schedules.txt"),
                                                         "BackupController.correct.value.hour.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
        if(bkUpschedule.getMinute() > 59 || bkUpschedule.getMinute() < 0){
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.minute.schedules.txt"),
                                                         "BackupController.invalid.minute.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.minute.schedules.txt"),
                                                         "BackupController.correct.value.minute.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }


        // Duplicate detection relies on the equals method of BackupSchedule. If an equal schedule
        // is already stored, the answer is 409 and nothing is written.
        if (!schedulesList.contains(bkUpschedule))
        {
            // build Link for saved scheduleMapper
            if (schedule.getId() != null)
            {
                Link link = new Link("delete", "delete", "/schedules/" + schedule.getId());
                link.setType("application/vnd.sas.admin.backup.schedule");
                Links links = new Links();
                links.add(link);
                schedule.setLinks(links.getLinks());
            }
            // The appended value comes from a second readBackupSchedule call, not from the
            // bkUpschedule variable validated above.
            schedulesList.add(schedule.readBackupSchedule());

            if (!schedulesList.isEmpty())
            {
                BackupServiceResult<Boolean> setScheduleResult = null;
                try {
                    //Set the backup schedule
                    setScheduleResult = backupService.setBackupSchedule(schedulesList);
                }
                catch (BackupException e) {
                    try {
                	BackupErrorDetails backupError = new BackupErrorDetails();
                	BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
                	backupError.addBackupErrorEntry(errorEntry);
                	BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
                	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
                    }
                    catch (Throwable t){
                    return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                    "BackupController.internal.server.error.fmt",
                     rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                      "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
                       HttpStatus.INTERNAL_SERVER_ERROR);
                    }
                    }

                // Errors reported inside the write result also end in 500, before the 201 is sent.
                if(setScheduleResult != null && setScheduleResult.getErrorDetails() != null) {
                    BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(setScheduleResult.getErrorDetails());
                    return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
                }

            }
            else {
                return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.schedule.list.empty.txt"),
                                                             "BackupController.schedule.list.empty.txt", rbUtils.getPropertyValueFromRB("BackupController.enter.valid.list.schedules.txt"),
                                                             "BackupController.enter.valid.list.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
            }
            // The body is the request mapper itself, including the delete link added above when it
            // had an id.
            return new ResponseEntity<>(schedule, responseHeaders, HttpStatus.CREATED);
        }
        else {
            return new ResponseEntity<>(new BackupErrorData(409, rbUtils.getPropertyValueFromRB("BackupController.schedule.conflict.with.existing.schedule.txt"),
                                                         "BackupController.schedule.conflict.with.existing.schedule.txt", rbUtils.getPropertyValueFromRB("BackupController.schedule.conflict.with.existing.schedule.remedy.txt"),
                                                         "BackupController.schedule.conflict.with.existing.schedule.remedy.txt"), responseHeaders, HttpStatus.CONFLICT);
        }
    }

    // Removes the schedule named by an id made of a day part, a two-character hour and the minute.
    // The stored list is read, and the id is parsed and checked with the same range checks as a
    // new schedule. The matching entry is then removed and the shortened list written back.
    // Success returns 204 with no body; an id with no matching schedule gives 404.
    @RequestMapping(value = "/rest/schedules/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseEntity<?> deleteSchedule(@PathVariable("id") String id)
    {
        if (!accessControlUtil.isUserAuthorizedForRequest())
        {
            return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
        }
        HttpHeaders responseHeaders = new HttpHeaders();
        responseHeaders.add("Content-Encoding", "UTF-8");
        BackupServiceResult<List<BackupSchedule>> backupServiceResult = null;
        List<BackupSchedule> schedulesList = null;
        try {
            backupServiceResult = backupService.getBackupSchedule();

            schedulesList = backupServiceResult == null ? null : backupServiceResult.getActualResult();
        }
        catch (BackupException e) {
            try {
        	BackupErrorDetails backupError = new BackupErrorDetails();
    	    BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
    	    backupError.addBackupErrorEntry(errorEntry);
    	    BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
        	return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
            }
            catch (Throwable t){
        return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
            "BackupController.internal.server.error.fmt",
            rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
            "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
             HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
            BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
            return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
        }

        boolean deleted = false;
        BackupScheduleMapper schedule = null;
        if (id != null && !id.equals(""))
        {
            // Only ids of 6 or 7 characters are accepted: three for the day, two for the hour, and
            // the remaining one or two for the minute. "mon0230" gives day "mon", hour "02" and
            // minute "30"; "mon025" gives minute "5".
            if (id.length() >= 6 && id.length() <= 7)
            {
                String day = id.substring(0, 3);
                String hour = id.substring(3, 5);
                String min = id.substring(5);
                schedule = new BackupScheduleMapper(day, hour, min);
            }
            else {
                return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.day.schedules.txt"),
                                                             "BackupController.invalid.day.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.day.schedules.txt"),
                                                             "BackupController.correct.value.day.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
            }
        }
        // The converted schedule goes through the same day, hour and minute range checks as in
        // saveSchedules and returns the same 400 messages.
        BackupSchedule bkUpschedule = schedule.readBackupSchedule();
        if (bkUpschedule.getDayOfweek() == null)
        {
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.day.schedules.txt"),
                                                         "BackupController.invalid.day.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.day.schedules.txt"),
                                                         "BackupController.correct.value.day.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
        else if(bkUpschedule.getHour() > 23 || bkUpschedule.getHour() < 0){
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.hour.schedules.txt"),
                    "BackupController.invalid.hour.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.hour.schedules.txt"),
                    "BackupController.correct.value.hour.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }
        else if(bkUpschedule.getMinute() > 59 || bkUpschedule.getMinute() < 0){
            return new ResponseEntity<>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupController.invalid.minute.schedules.txt"),
                    "BackupController.invalid.minute.schedules.txt", rbUtils.getPropertyValueFromRB("BackupController.correct.value.minute.schedules.txt"),
                    "BackupController.correct.value.minute.schedules.txt"), responseHeaders, HttpStatus.BAD_REQUEST);
        }

            // Removal uses BackupSchedule equality, so the parsed id must produce a schedule equal
            // to the stored one. List.remove deletes only the first equal entry.
            if (bkUpschedule != null && schedulesList.contains(bkUpschedule))
            {
                   deleted = schedulesList.remove(bkUpschedule);
            }
            // deleted stays false when no stored schedule equals the parsed one, and that case
            // ends in 404 without writing anything.
            if (deleted == true)
            {
                BackupServiceResult<Boolean> setScheduleResult = null;
                try {
                setScheduleResult = backupService.setBackupSchedule(schedulesList);
                }
                catch (BackupException e) {
                    // Unlike the other write paths, a BackupException here goes straight to the
                    // plain 500 body, without building detailed error entries.
                    return new ResponseEntity<BackupErrorData>(new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"), e.getMessage()),
                    "BackupController.internal.server.error.fmt",
                    rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
                    "BackupController.find.detail.cause.in.mid.tier.log.txt"), responseHeaders,
                     HttpStatus.INTERNAL_SERVER_ERROR);
                }

                if(setScheduleResult != null && setScheduleResult.getErrorDetails() != null) {
                    BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(setScheduleResult.getErrorDetails());
                    return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
                }

                // The 204 response carries only the headers.
                return new ResponseEntity<>(responseHeaders, HttpStatus.NO_CONTENT);
            }
            else
            {
                return new ResponseEntity<>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupController.no.schedule.deleted.txt"),
                                                             "BackupController.no.schedule.deleted.txt", rbUtils.getPropertyValueFromRB("BackupController.please.check.schedule.details.txt"),
                                                             "BackupController.please.check.schedule.details.txt"), responseHeaders, HttpStatus.NOT_FOUND);
            }
    }

    // Builds next, prev, first and last links for a 1-based listing. Both callers pass
    // collectionSize as the item count plus one, so a position equal to it is one past the end.
    // next is added only when nextStart is below collectionSize, and prev only when prevStart is
    // at least 1; first and last are always added. Each link asks for the page limit, or fewer
    // when the page would run past the end.
    private Links getPaginationLinks(int start, int limit, String uri, int collectionSize)
    {
        Links links = new Links();
        Link link = null;

    	// Worked example with 25 items (collectionSize 26), start 11, limit 10: next is start 21
    	// with limit 26-21 = 5, prev is start 1 with limit 10, first is start 1 with limit 10, and
    	// last is start 16 with limit 10, covering items 16 to 25.
    	int nextStart = start + limit;
    	// This initial 10 is overwritten before every use.
    	int templimit = 10;
    	if (nextStart < collectionSize)
    	{
    		// A full page fits only while nextStart + limit stays below collectionSize. Otherwise
    		// the link asks for the collectionSize - nextStart items that are left.
    		templimit = ((nextStart + limit) < collectionSize) ? limit : (collectionSize - nextStart);
    		String nextUri = uri + "?start=" + nextStart + "&limit=" + templimit;
    		link = new Link("get", "next", nextUri);
            link.setType("application/vnd.sas.collection");
            links.add(link);
    	}

    	int prevStart = start - limit;
    	// No prev link on the first page: start 1 with any positive limit gives a prevStart of 0
    	// or less. A start not aligned to the limit, such as start 5 with limit 10, gets none
    	// either, because prevStart is -5.
    	if (prevStart >= 1)
    	{
    		templimit = ((prevStart + limit) < collectionSize) ? limit : (collectionSize - prevStart);
    		String prevUri = uri + "?start=" + prevStart + "&limit=" + templimit;
    		link = new Link("get", "prev", prevUri);
            link.setType("application/vnd.sas.collection");
            links.add(link);
    	}

    	int firstStart = 1;
    	// With limit 25 and collectionSize 26, a single full page, 1 + 25 <= 26 holds and the
    	// first link keeps limit 25.
    	templimit = ((firstStart + limit) <= collectionSize) ? limit : (collectionSize - firstStart);
    	String firstUri = uri + "?start=" + firstStart + "&limit=" + templimit;
    	link = new Link("get", "first", firstUri);
        link.setType("application/vnd.sas.collection");
        links.add(link);

    	// last starts limit positions before collectionSize, so 25 items with limit 10 give start
    	// 16. When limit equals the item count, as in the default unpaged request, lasstStart is 1
    	// and the last link matches the first.
    	int lasstStart = collectionSize - limit;
    	// lasstStart + limit always equals collectionSize, so this condition always holds and the
    	// last link always asks for the page limit.
    	templimit = ((lasstStart + limit) <= collectionSize) ? limit : (collectionSize - lasstStart);
    	String lastUri = uri + "?start=" + lasstStart + "&limit=" + templimit;
    	link = new Link("get", "last", lastUri);
        link.setType("application/vnd.sas.collection");

        links.add(link);
        return links;
    }
    // A name is refused when its beginning parses with the pattern yyyy-MM-dd'T'HH_mm_ssZ, for
    // example "2016-05-04T13_20_00-0400". DateFormat.parse(String) needs only a leading match, so
    // extra text after such a timestamp does not make the name acceptable. A name that fails to
    // parse is accepted unless it contains a colon.
    private boolean validateOperationName(String name){

        // A new SimpleDateFormat per call means concurrent requests never share one. The class
        // keeps mutable parse state and is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ssZ");
        // Both paths below overwrite this value, so the result is decided there.
        boolean isValidOperationName = !name.contains(":");
        try {
            df.parse(name);
            isValidOperationName = false;
        } catch (ParseException e) {
        	isValidOperationName = !name.contains(":");
      }
     return isValidOperationName;

    }

}
