/*
 * Spring MVC handlers let an authorized caller read and change the single backup configuration,
 * addressed as "default", with its per-source server lists and its tiers; two private helpers
 * cover per-host custom directories. Each mapped handler checks access through accessControlUtil,
 * then its path values, then calls BackupService and converts results to REST data objects through
 * converter and configBeanConverter. Error details inside a result become a 500 carrying them,
 * while a thrown BackupException becomes an error entry from backupErrorXmlLogger or, failing
 * that, a plain resource-bundle message. Changes to servers or tiers fetch the current list, edit
 * or filter it, and store a new full list.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorDetailsData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyLinksData;
import com.ralnoro.svcs.admin.backup.rest.model.CustomDirsSourceConfig;
import com.ralnoro.svcs.admin.backup.rest.model.Directory;
import com.ralnoro.svcs.admin.backup.rest.model.HostSpecificCustomDirList;
import com.ralnoro.svcs.admin.backup.rest.model.SASTierData;
import com.ralnoro.svcs.admin.backup.rest.model.SASTiersData;
import com.ralnoro.svcs.admin.backup.rest.model.UserBackupConfigData;
import com.ralnoro.svcs.admin.backup.rest.model.UserSourceConfigData;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.DirectoryDetails;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserBackupConfiguration;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.text.Message;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.validator.EmailValidator;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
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
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no per-request state: its fields are collaborators injected by Spring, and every handler
 * builds its own HttpHeaders and result objects locally.
 */
@Controller
public class BackupConfigController {
	/**
	 * Log4j logger for this class; the shown code writes to it once, at debug level, when
	 * setCustomDirs resolves a host name.
	 */
	private static final Logger logger = LogManager.getLogger(BackupConfigController.class);
	
	/**
	 * The service every handler reads from and writes to; it is set through setBackupService so
	 * that the "BackupService" qualifier applies to the setter parameter.
	 */
	private BackupService backupService;

	/**
	 * Maps between REST data objects and service-side objects in both directions, and also builds
	 * link-bearing replies and ids for new servers; selected by the "RestServiceBeanConverter"
	 * qualifier.
	 */
	@Autowired
	@Qualifier("RestServiceBeanConverter")
	RestServiceBeanConverter converter;
	
	/**
	 * Returns a BackupSourceValidator for a source type; handlers pass it the enum constant name
	 * produced by the display-name lookup, never the raw path text.
	 */
	@Autowired
	private ValidatorFactory factory;
	
	/**
	 * Converts between the user-facing UserBackupConfiguration and the BackupConfiguration that
	 * the service stores; setUserConfig uses it on both the write path and the read-back path.
	 */
	@Autowired
	private ConfigBeanConverter configBeanConverter;
	
	/**
	 * Turns a BackupException into a BackupErrorEntry, the first step of the structured error
	 * replies built from exceptions; when it throws, handlers fall back to a plain
	 * BackupErrorData.
	 */
	@Autowired
	@Qualifier("BackupErrorXmlLogger")
	private BackupErrorLogger backupErrorXmlLogger;
	
	/**
	 * Resolves resource-bundle keys to text; most BackupErrorData objects here receive each
	 * message twice, once resolved and once as its key, so a client gets both the text and a
	 * stable identifier.
	 */
	@Autowired
	RBUtils rbUtils;
	
	/**
	 * Decides whether the current request may proceed and supplies the ready-made forbidden reply
	 * that each mapped handler returns when it may not.
	 */
	@Autowired
	ServiceAccessControlUtil accessControlUtil;
	
	/**
	 * Setter injection of the bean qualified as "BackupService"; nothing else in this class
	 * assigns the field.
	 */
	@Autowired
	public void setBackupService(@Qualifier("BackupService") BackupService backupService) {
		this.backupService = backupService;
	}
	

	
	/**
	 * Replaces the default configuration with the request body after filling the fields the caller
	 * left unset from the stored configuration. The body is converted twice, REST data to
	 * UserBackupConfiguration to BackupConfiguration, stored, and the stored result is converted
	 * back for the reply. A 400 comes from a wrong id, an invalid email or negative retention
	 * days, a 500 from service errors, and a 404 when the store returns no configuration.
	 */
	@RequestMapping(value = { "/rest/configurations/{configurationid}" }, method = RequestMethod.PUT, 
			produces = { "application/vnd.sas.admin.backup.configuration+json",
			"application/vnd.sas.admin.backup.configuration+xml" }, consumes = {"application/vnd.sas.admin.backup.configuration+json",
				"application/vnd.sas.admin.backup.configuration+xml" })
	public ResponseEntity<?> setUserConfig(@RequestBody UserBackupConfigData configuration,
			@PathVariable String configurationid) {
		// Authorization is checked before anything else, so an unauthorized caller gets the
		// forbidden reply even for a malformed id or body.
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();

		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		// Only the id "default" is served, compared ignoring case, so "Default" also passes; the
		// id is later echoed into the self link exactly as the caller typed it.
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		// Assigned only by the store call below; the reply is built from it, so it reflects what
		// the service returned rather than the raw request body.
		BackupConfiguration updatedConfig = null;
		try {
			// The current configuration is read before validation so its values can fill gaps in
			// the request; a read failure ends the update with a 500 before anything is written.
			BackupServiceResult<BackupConfiguration> getConfigResult = backupService.getBackupConfiguration() ;
			if(getConfigResult != null && getConfigResult.getErrorDetails() != null){
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(getConfigResult.getErrorDetails());
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}
			// The stored configuration, when present, supplies every field the request leaves unset
			// below. Null means keep, except retention days, where 0 means keep.
			BackupConfiguration existingConfig = (getConfigResult == null) ? null : getConfigResult.getActualResult();
			if (configuration != null) {
				// A null list is replaced by the stored list, or stays null when nothing is
				// stored; a non-null list must pass isValid, where blank entries are ignored.
				if (configuration.getEmailToList() == null) {
					configuration.setEmailToList(existingConfig == null ? null : existingConfig.getEmailToList());
				} else if (!isValid(configuration.getEmailToList())) {
					return new ResponseEntity<BackupErrorData>(
							new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.email.txt"), 
									"BackupConfigController.invalid.email.txt",
									rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.email.txt"), 
									"BackupConfigController.check.for.valid.email.txt"),HttpStatus.BAD_REQUEST);
				}
				// Negative retention is rejected before zero is handled, so -1 gives a 400 while 0
				// falls through to the keep-the-stored-value rule below.
				if(configuration.getDaysToRetainBackup()<0){
					return new ResponseEntity<BackupErrorData>(
							new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.daysToRetainbkup.txt"),
									"BackupConfigController.invalid.daysToRetainbkup.txt", 
									rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.daysToRetainbkup.txt"),
									"BackupConfigController.check.for.valid.daysToRetainbkup.txt"),HttpStatus.BAD_REQUEST);
				}
				// Example: with 30 days stored, a request with 0 becomes 30 and a request with 7
				// stays 7; with nothing stored, 0 is passed on to the service unchanged.
				if(configuration.getDaysToRetainBackup()==0 && existingConfig != null)
					configuration.setDaysToRetainBackup(existingConfig.getDaysToRetainBackups());
				if(configuration.getVaultLocation()==null && existingConfig != null)
					configuration.setVaultLocation(existingConfig.getVaultLocation());
				// scheduledBackupsAllowed is read as a field and compared with null, so it is a
				// boxed value where null means the caller omitted it; vaultLocation follows the
				// same keep-when-null rule.
				if(configuration.scheduledBackupsAllowed==null && existingConfig != null)
					configuration.setScheduledBackupsAllowed(existingConfig.isScheduledBackupsAllowed());
				
				// The REST converter yields a UserBackupConfiguration while setBackupConfiguration
				// takes a BackupConfiguration, so configBeanConverter bridges the two types before
				// storing.
				UserBackupConfiguration bkConfig = converter.getServiceObjectUserBackupConfig(configuration);
				
				BackupConfiguration backupConfiguration = configBeanConverter.userConfigToBackupConfig(bkConfig);
				
				// The store's result is kept before its error details are examined; error details
				// win, giving a 500 even when a configuration came back as well.
				BackupServiceResult<BackupConfiguration> setConfigResult = backupService.setBackupConfiguration(backupConfiguration);
				updatedConfig = (setConfigResult == null) ? null : setConfigResult.getActualResult();
				if(setConfigResult != null && setConfigResult.getErrorDetails() != null){
					// Transfer the backupError to RestData objects for XML and Json support.
					BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(setConfigResult.getErrorDetails());
					return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
				}
				// A store that reports no error but returns no configuration is answered with 404
				// rather than 200 with an empty body.
				if (updatedConfig == null) {
					return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.backup.configuration.not.found.txt"),
										"BackupConfigController.backup.configuration.not.found.txt" ,
										rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
										"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.NOT_FOUND);
				}
			}
		}
		catch (BackupException e) {
			// Building the structured error may itself fail; any Throwable here is swallowed so
			// the plain 500 below is returned instead of an exception reaching Spring.
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			// The exception message is inserted into the resource-bundle format string through
			// Message.format, and the detail key points the reader to the middle-tier logs.
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// The stored result goes back the way it came, BackupConfiguration to
		// UserBackupConfiguration to REST data, and that conversion replaces the request body
		// object as the reply.
		UserBackupConfiguration updatedRestConfiguration = configBeanConverter.BackupConfigTouserConfig(updatedConfig);
		configuration = converter.getRestObjectUserBackupConfig(updatedRestConfiguration,configurationid);
		Links links = new Links();
		// Only a self link is attached to the update reply; the GET reply adds update, tier and
		// start-backup links as well.
		Link link = new Link(HttpMethod.GET.name(), "self", "/configurations/" + configurationid);
		link.setType("application/vnd.sas.admin.backup.configuration");
		links.add(link);
		
		if (!links.getLinks().isEmpty()) {
			configuration.setLinks(links.getLinks());
		}
		return new ResponseEntity<UserBackupConfigData>(configuration, 
		responseHeaders ,HttpStatus.OK);
	}
	
	private boolean isValid(String[] emails) {
		boolean result = true;
		for (String email : emails) {
			if (!email.equals("")) {
				EmailValidator emailValidator = EmailValidator.getInstance();
				result = emailValidator.isValid(email) && result;
			}
		}
		return result;
	}
	
	/**
	 * Lists configurations as a paged collection; since only the default configuration is served,
	 * the collection holds zero or one item, taken from getUserConfig.
	 */
	@RequestMapping(value = { "/rest/configurations" }, method = RequestMethod.GET, 
			produces = { "application/vnd.sas.collection+json", "application/vnd.sas.collection+xml" })
	@ResponseBody
	public ResponseEntity<?> getAllConfiguratons(@RequestParam(value = "start", required = false) Integer start, 
			@RequestParam(value = "limit", required = false) Integer limit) {
		
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		// no-cache, no-store keeps clients and proxies from reusing a listing that can change
		// after any PUT.
		responseHeaders.add("Cache-Control", "no-cache, no-store");
		
		// Only default configuration supported now
		UserBackupConfigData defaultConfig = null;
		// getUserConfig is called twice, once for the type test and once for the cast, so the
		// service is queried twice and the access check runs again each time. Any error body it
		// returns, such as a 404 or 500, leaves the list empty instead of failing the listing.
		if(getUserConfig("default").getBody() instanceof UserBackupConfigData){
			defaultConfig = (UserBackupConfigData) (getUserConfig("default").getBody());
		}
		List<UserBackupConfigData> configurations = new ArrayList<UserBackupConfigData>();
		if(defaultConfig!=null)
			configurations.add(defaultConfig);
		// For Default Config we are not using start and end just sending back everything with the self link (i.e. start=1 and limit=total records)
		if(start == null){
			start = 1;
			if(limit == null){
				limit = configurations.size();
			}
		} else {
			if(limit == null){
				// user provided start, but not limit. Set it to 10 as default.
				limit = 10;
			}
		}

		Links links = null;
		// Get the pagination links
		if(configurations.size() > 0){
			if(limit > configurations.size()){
				limit = configurations.size();
			}
			links = getPaginationLinks(start, limit,"/configurations", configurations.size()+1);
		}
		
		// The count passed here is configurations.size(); with an empty list, links is still null,
		// so the collection carries no links at all.
		ResourceCollection<UserBackupConfigData> coll = new ResourceCollection<UserBackupConfigData>
				(configurations, start, limit, configurations.size() , links, "application/vnd.sas.admin.backup.configuration", "Configurations");
		return new ResponseEntity<ResourceCollection<UserBackupConfigData>>(coll, responseHeaders, HttpStatus.OK);
	}
	
	/**
	 * Returns the default configuration with its tier list nested inside and links for reading,
	 * updating, tier details and starting a backup. Configuration and tiers are fetched in one try
	 * block, so a BackupException from either gives the same 500 reply.
	 */
	@RequestMapping(value = { "/rest/configurations/{configurationid}" }, method = RequestMethod.GET, 
			produces = { "application/vnd.sas.admin.backup.configuration+json",
			"application/vnd.sas.admin.backup.configuration+xml" })
	@ResponseBody
	public ResponseEntity<?> getUserConfig(@PathVariable String configurationid) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();

		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		List<SASTierProxy> tiersList = null;
		UserBackupConfiguration bkConfig = null;
		BackupServiceResult<UserBackupConfiguration> backupServiceResult = null;
		try {
			backupServiceResult = backupService.getUserConfiguration() ;
			bkConfig = (backupServiceResult == null) ? null : backupServiceResult.getActualResult() ;
			BackupServiceResult<SASTiers> tiersResult = backupService.getSASTiers();
			// tiersList stays null if the tier result or its actual result is null; an empty list
			// is kept as empty and is not treated as missing.
			if(tiersResult != null)
				tiersList = (tiersResult.getActualResult() == null) ? null : tiersResult.getActualResult().getSasTiers();
			
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// Only the configuration result's error details are inspected; the tier call contributes
		// just its list, whose absence is handled by the 404 further down.
		if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null){
			// Transfer the backupError to RestData objects for XML and Json support.
			BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
			return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// The configuration is checked before the tiers, so when both are missing the caller gets
		// the configuration-not-found message.
		if (bkConfig == null) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.backup.configuration.not.found.txt"),
							"BackupConfigController.backup.configuration.not.found.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.NOT_FOUND);

		}
		if (tiersList == null) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.tier.not.found.txt"),
							"BackupConfigController.tier.not.found.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.check.not.found.txt"), 
							"BackupConfigController.check.not.found.txt"),
					responseHeaders, HttpStatus.NOT_FOUND);

		}
		// The REST configuration is built first and the converted tiers are attached as its
		// tierConfiguration, so one reply carries both.
		UserBackupConfigData configuration = converter.getRestObjectUserBackupConfig(bkConfig,configurationid);
		SASTiersData tiersData = new SASTiersData();
		List<SASTierData> tiersDataList = converter.getRestTierConfigObject(tiersList,configurationid);
		tiersData.setSasTiers(tiersDataList);
		configuration.setTierConfiguration(tiersData);
		
		// Four links are added in a fixed order: self and update on this configuration, the tier
		// source entry under configdirectories, and the POST that starts a backup job.
		Links links = new Links();
		Link link = new Link(HttpMethod.GET.name(), "self", "/configurations/" + configurationid);
		link.setType("application/vnd.sas.admin.backup.configuration");
		links.add(link);
		link = new Link(HttpMethod.PUT.name(), "update", "/configurations/" + configurationid);
		link.setType("application/vnd.sas.admin.backup.configuration");
		links.add(link);
		// The tier link uses BackupSource.SASTIER's display name as the item id beneath
		// configdirectories, giving it the shape of the {sourcetype}/{id} GET mapping in this
		// class.
		link = new Link(HttpMethod.GET.name(), "get sastier", "/configurations/" + configurationid + "/configdirectories/" + BackupSource.SASTIER.getDisplayName());
		link.setType("application/vnd.sas.admin.backup.configuration.sastiers");
		links.add(link);
		link = new Link(HttpMethod.POST.name(), "start backup", "/backups/jobs");
		link.setType("application/vnd.sas.admin.backup.job");
		links.add(link);
		if (!links.getLinks().isEmpty()) {
			configuration.setLinks(links.getLinks());
		}
		return new ResponseEntity<UserBackupConfigData>(configuration, HttpStatus.OK);
	}
	
	/**
	 * Returns one configurable server of a source type, matched by id. The {id:.+} pattern lets
	 * the id contain dots, which Spring would otherwise cut off as a file extension.
	 */
	@RequestMapping(value = {"/rest/configurations/{configurationid}/{sourcetype}/{id:.+}" }, method = RequestMethod.GET, 
			produces = { "application/vnd.sas.admin.backup.configuration.configdirectories+json",
			"application/vnd.sas.admin.backup.configuration.configdirectories+xml",
			"application/vnd.sas.admin.backup.configuration.metadataserver+json",
			"application/vnd.sas.admin.backup.configuration.metadataserver+xml",
			"application/vnd.sas.admin.backup.configuration.contentserver+json",
			"application/vnd.sas.admin.backup.configuration.contentserver+xml",
			"application/vnd.sas.admin.backup.configuration.database+json",
			"application/vnd.sas.admin.backup.configuration.database+xml",
			"application/vnd.sas.admin.backup.configuration.customdirectories+json",
			"application/vnd.sas.admin.backup.configuration.customdirectories+xml" })
	public ResponseEntity<?> getUserConfigurableServer(@PathVariable String configurationid,
			@RequestParam(value = "start", required = false) Integer start, 
			@RequestParam(value = "limit", required = false) Integer limit,
			@PathVariable String id,@PathVariable String sourcetype) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		// The path text is matched against each BackupSource's display name ignoring case; on a
		// match it is replaced by the constant's name, so later valueOf and factory calls get the
		// enum name. The loop does not stop at a match, so the last matching constant wins.
		if(sourcetype!=null){
			boolean found=false;
			BackupSource[] sourceValues = BackupSource.values();
			for(BackupSource source :sourceValues){
				if(source.getDisplayName().equalsIgnoreCase(sourcetype.toUpperCase())){
					found = true;
					sourcetype = source.name();
				}
			}
			// No matching display name gives 400, so an enum constant name that differs from its
			// display name is not accepted as path text.
			if(!found){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);}
			BackupSource source = BackupSource.valueOf(sourcetype);
			if(source==null)
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		else
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
							"BackupConfigControllerinvalid.sourcetype.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
							"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		ConfigurableServerProxy configurableServerProxy = null;
		BackupServiceResult<UserSourceConfiguration> backupServiceResult = null;
		UserSourceConfiguration userConfigProxy = null ;
		try {
			// Result error details are reported before the missing-configuration check, so a
			// result carrying errors and no configuration gives 500, not 404.
			backupServiceResult = backupService.getUserSoureceConfiguration(BackupSource.valueOf(sourcetype)) ; 
			userConfigProxy = (backupServiceResult == null) ? null : backupServiceResult.getActualResult();
			if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null){
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}
			if(userConfigProxy == null){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.no.source.config.found.txt"),
								"BackupConfigController.no.source.config.found.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.NOT_FOUND);
			}
			// Servers are compared by id ignoring case and the scan does not break, so with
			// duplicate ids the last match is returned; a null or empty list leaves
			// configurableServerProxy null and leads to the 404 below.
			List<ConfigurableServerProxy> lstConfigServer = userConfigProxy.getConfigurableServers();
			if(lstConfigServer!=null && lstConfigServer.size()>0){
				for(ConfigurableServerProxy proxy :lstConfigServer){
					if(proxy.getId().equalsIgnoreCase(id)){
						configurableServerProxy = proxy;
					}
				}
			}
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// A missing source configuration and a missing server id both return the same 404 message
		// keys.
		if (configurableServerProxy == null) {
			return new ResponseEntity<BackupErrorData>(new BackupErrorData(404, 
					rbUtils.getPropertyValueFromRB("BackupConfigController.no.source.config.found.txt"),
					"BackupConfigController.no.source.config.found.txt",
					rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
					"BackupConfigController.check.for.valid.sourcetype.txt"),
					responseHeaders, HttpStatus.NOT_FOUND);
		}
		ConfigurableServerProxyLinksData proxyDataItem = null;
		try {
			// Conversion to the link-bearing REST object can itself throw BackupException, so it
			// sits in its own try with the same two-stage error handling as the fetch.
			proxyDataItem = converter.getRestConfigurableServerLinkObject(configurableServerProxy,configurationid,sourcetype,true);
			
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<ConfigurableServerProxyLinksData>(proxyDataItem, responseHeaders, HttpStatus.OK);
	}
	
	/**
	 * Updates one existing server of a source type in place, identified by the path id, and
	 * answers 204 with no body. Fields left null in the body keep their stored values.
	 */
	@RequestMapping(value = {"/rest/configurations/{configurationid}/{sourcetype}/{id:.+}" }, method = RequestMethod.PUT, 
			consumes = { "application/vnd.sas.admin.backup.configuration.configdirectories+json",
			"application/vnd.sas.admin.backup.configuration.configdirectories+xml",
			"application/vnd.sas.admin.backup.configuration.metadataserver+json",
			"application/vnd.sas.admin.backup.configuration.metadataserver+xml",
			"application/vnd.sas.admin.backup.configuration.contentserver+json",
			"application/vnd.sas.admin.backup.configuration.contentserver+xml",
			"application/vnd.sas.admin.backup.configuration.database+json",
			"application/vnd.sas.admin.backup.configuration.database+xml",
			"application/vnd.sas.admin.backup.configuration.customdirectories+json",
			"application/vnd.sas.admin.backup.configuration.customdirectories+xml"})
	public ResponseEntity<?> updateUserConfigurableServer(@RequestBody ConfigurableServerProxyData serverinstances,
			@PathVariable String configurationid,@PathVariable String id,@PathVariable String sourcetype) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		if(sourcetype!=null){
			boolean found=false;
			BackupSource[] sourceValues = BackupSource.values();
			for(BackupSource source :sourceValues){
				if(source.getDisplayName().equalsIgnoreCase(sourcetype.toUpperCase())){
					found = true;
					sourcetype = source.name();
				}
			}
			if(!found){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);}
			BackupSource source = BackupSource.valueOf(sourcetype);
			if(source==null)
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		else
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
							"BackupConfigControllerinvalid.sourcetype.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
							"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		// The path id overwrites any id in the body, so both the validator and the matching loop
		// below see the id from the URL.
		serverinstances.setId(id);
		// Validation is specific to the source type; any error object validatePut returns is sent
		// back with status 404.
		BackupSourceValidator validator = factory.getValidator(sourcetype);
		BackupErrorData error =  validator.validatePut(serverinstances);
		if(error!=null)
			return new ResponseEntity<BackupErrorData>(error,responseHeaders, HttpStatus.NOT_FOUND);
		

		try {
			// The current server list is fetched and edited rather than built from the body,
			// because the body describes only one server.
			BackupServiceResult<UserSourceConfiguration> getbackupServiceResult = backupService.getUserSoureceConfiguration(BackupSource.valueOf(sourcetype));
			UserSourceConfiguration userConfigProxy = (getbackupServiceResult == null) ? null : getbackupServiceResult.getActualResult();
			if(getbackupServiceResult != null && getbackupServiceResult.getErrorDetails() != null){
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(getbackupServiceResult.getErrorDetails());
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}
			if (userConfigProxy == null) {
				return new ResponseEntity<BackupErrorData>(new BackupErrorData(404, 
						rbUtils.getPropertyValueFromRB("BackupConfigController.no.source.config.found.txt"),
						"BackupConfigController.no.source.config.found.txt",
						rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
						"BackupConfigController.check.for.valid.sourcetype.txt"),
						responseHeaders, HttpStatus.NOT_FOUND);
			}
			// A new UserSourceConfiguration is stored holding every existing server in original
			// order, the matched one edited and the rest unchanged.
			UserSourceConfiguration updatedConfigProxy = new UserSourceConfiguration();
			List<ConfigurableServerProxy> lstServiceProxy = userConfigProxy.getConfigurableServers();
			// Sized from the current list because every entry is copied; an id that matches
			// nothing leaves all servers as they were, and the list is still stored and 204
			// returned.
			List<ConfigurableServerProxy> lstDummyServiceProxy = new ArrayList<ConfigurableServerProxy>(lstServiceProxy.size());
			for(ConfigurableServerProxy serviceProxy :lstServiceProxy){
				if(serviceProxy.getId().equalsIgnoreCase(serverinstances.getId())){
					// For CONFIGDIR, the path and tier id in the body are ignored; for other
					// sources they replace the stored values when non-null. Filter, user options
					// and the included flag apply to every source type, the first two converted to
					// service objects first.
					if (serverinstances.getConfigurablePath() != null && !BackupSource.valueOf(sourcetype).equals(BackupSource.CONFIGDIR))
						serviceProxy.setConfigurablePath(serverinstances.getConfigurablePath());
					if (serverinstances.getSasTierId() != null && !BackupSource.valueOf(sourcetype).equals(BackupSource.CONFIGDIR))
						serviceProxy.setSasTierId(serverinstances.getSasTierId());
					if(serverinstances.getFilter()!=null)
						serviceProxy.setFilter(converter.getServiceObjectFilter(serverinstances.getFilter()));
					if(serverinstances.getUseroptions()!=null)
						serviceProxy.setUseroptions(converter.getServiceObjectOptions(serverinstances.getUseroptions()));
					if(serverinstances.isIncluded() != null)
						serviceProxy.setIncluded(serverinstances.isIncluded());
				}
				lstDummyServiceProxy.add(serviceProxy);
			}
			updatedConfigProxy.setConfigurableServers(lstDummyServiceProxy);
			// The edited list goes back under the same resolved source type it was read from.
			backupService.setUserSourceConfiguration(updatedConfigProxy,BackupSource.valueOf(sourcetype));
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			// This fallback formats the exception's cause into the
			// BackupController.internal.server.error.fmt text.
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"),e.getCause()),
							"BackupController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
							"BackupController.find.detail.cause.in.mid.tier.log.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<Void>(responseHeaders, HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Returns the whole configuration of one source type, read through
	 * displaySoureceConfiguration, with headers that mark the reply as not cacheable.
	 */
	@RequestMapping(value = {"/rest/configurations/{configurationid}/{sourcetype}"}, method = RequestMethod.GET, 
			produces = { "application/vnd.sas.admin.backup.configuration.configdirectories+json",
			"application/vnd.sas.admin.backup.configuration.configdirectories+xml",
			"application/vnd.sas.admin.backup.configuration.metadataserver+json",
			"application/vnd.sas.admin.backup.configuration.metadataserver+xml",
			"application/vnd.sas.admin.backup.configuration.contentserver+json",
			"application/vnd.sas.admin.backup.configuration.contentserver+xml",
			"application/vnd.sas.admin.backup.configuration.database+json",
			"application/vnd.sas.admin.backup.configuration.database+xml",
			"application/vnd.sas.admin.backup.configuration.customdirectories+json",
			"application/vnd.sas.admin.backup.configuration.customdirectories+xml" })
	public ResponseEntity<?> getUserSourceConfig(@PathVariable String configurationid,
				@PathVariable String sourcetype) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		responseHeaders.add("Cache-Control", "no-cache, no-store");
		
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		if(sourcetype!=null){
			boolean found=false;
			BackupSource[] sourceValues = BackupSource.values();
			for(BackupSource source :sourceValues){
				if(source.getDisplayName().equalsIgnoreCase(sourcetype.toUpperCase())){
					found = true;
					sourcetype = source.name();
				}
			}
			if(!found){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);}
			BackupSource source = BackupSource.valueOf(sourcetype);
			if(source==null)
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		else
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
							"BackupConfigControllerinvalid.sourcetype.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
							"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		BackupServiceResult<UserSourceConfiguration> backupServiceResult = null;
		UserSourceConfiguration userConfigProxy = null ;
		try {
			// A thrown BackupException is handled in the catch; error details carried in a
			// returned result are checked after the try, and only then does a missing result give
			// 404.
			backupServiceResult = backupService.displaySoureceConfiguration(BackupSource.valueOf(sourcetype)) ; 
			userConfigProxy = (backupServiceResult == null) ? null : backupServiceResult.getActualResult();
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		if(backupServiceResult != null && backupServiceResult.getErrorDetails() != null){
			// Transfer the backupError to RestData objects for XML and Json support.
			BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
			return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		if (userConfigProxy == null) {
			return new ResponseEntity<BackupErrorData>(new BackupErrorData(404, 
					rbUtils.getPropertyValueFromRB("BackupConfigController.no.source.config.found.txt"),
					"BackupConfigController.no.source.config.found.txt",
					rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
					"BackupConfigController.check.for.valid.sourcetype.txt"),
					responseHeaders, HttpStatus.NOT_FOUND);
		}
		UserSourceConfigData userConfigData=null;
		try {
			// Conversion runs after the 404 checks in its own try block, with the same
			// structured-then-plain error fallback as the fetch.
			userConfigData = converter.getRestUserConfigObject(userConfigProxy,configurationid,sourcetype,true);
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<UserSourceConfigData>(userConfigData, responseHeaders, HttpStatus.OK);
	}
	
	/**
	 * Adds one new server to a source type and answers 201 with the whole updated source
	 * configuration. The configdirectories media types are absent from consumes, so this POST does
	 * not accept bodies of those types.
	 */
	@RequestMapping(value = {"/rest/configurations/{configurationid}/{sourcetype}"}, method = RequestMethod.POST, 
			consumes = { "application/vnd.sas.admin.backup.configuration.metadataserver+json",
			"application/vnd.sas.admin.backup.configuration.metadataserver+xml",
			"application/vnd.sas.admin.backup.configuration.contentserver+json",
			"application/vnd.sas.admin.backup.configuration.contentserver+xml",
			"application/vnd.sas.admin.backup.configuration.database+json",
			"application/vnd.sas.admin.backup.configuration.database+xml",
			"application/vnd.sas.admin.backup.configuration.customdirectories+json",
			"application/vnd.sas.admin.backup.configuration.customdirectories+xml" })
	public ResponseEntity<?> setUserSourceConfig(@RequestBody ConfigurableServerProxyData serverinstances,
			@PathVariable String configurationid,
			@PathVariable String sourcetype) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		
		// The server id is assigned by this handler, so a body that already carries one is
		// rejected with 400 before the source type is examined.
		if(serverinstances.getId()!=null)
			return new ResponseEntity<BackupErrorData>(new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.unwanted.id.txt"), 
						"BackupConfigController.unwanted.id.txt", 
						rbUtils.getPropertyValueFromRB("BackupConfigController.check.unwanted.id.txt"),
						"BackupConfigController.check.unwanted.id.txt" ),
						responseHeaders, HttpStatus.BAD_REQUEST);
		
		if(sourcetype!=null){
			boolean found=false;
			BackupSource[] sourceValues = BackupSource.values();
			for(BackupSource source :sourceValues){
				if(source.getDisplayName().equalsIgnoreCase(sourcetype.toUpperCase())){
					found = true;
					sourcetype = source.name();
				}
			}
			if(!found){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);}
			BackupSource source = BackupSource.valueOf(sourcetype);
			if(source==null)
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		else
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
							"BackupConfigControllerinvalid.sourcetype.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
							"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		// validatePost runs on the body as sent; any error it returns is sent back with status
		// 404.
		BackupSourceValidator validator = factory.getValidator(sourcetype);
		BackupErrorData error =  validator.validatePost(serverinstances);
		if(error!=null)
			return new ResponseEntity<BackupErrorData>(error,responseHeaders, HttpStatus.NOT_FOUND);
		
		UserSourceConfigData restdata = null;
		try{
			// A missing stored configuration is treated as an empty list, so the first server of a
			// source is added without a 404.
			BackupServiceResult<UserSourceConfiguration> backupServiceResult = backupService.getUserSoureceConfiguration(BackupSource.valueOf(sourcetype));
			UserSourceConfiguration userConfigProxy = (backupServiceResult == null) ? null : backupServiceResult.getActualResult();
			UserSourceConfiguration postConfiguration = new UserSourceConfiguration();
			// Existing servers are copied in order into a fresh list so the new one can be
			// appended at the end.
			List<ConfigurableServerProxy> lstProxy = new ArrayList<ConfigurableServerProxy>();
			if(userConfigProxy!=null){
				List<ConfigurableServerProxy> lstPresentProxy = userConfigProxy.getConfigurableServers();
				if(lstPresentProxy!=null && lstPresentProxy.size()>0){
					for(ConfigurableServerProxy proxy : lstPresentProxy){
						lstProxy.add(proxy);
					}
				}
			}
			// When the converted server has no id, converter.getIdForNewServer picks one from the
			// current configuration, which may be null here; the number is stored on the server as
			// a string.
			ConfigurableServerProxy userConfig = converter.getServiceConfigurableServerObject(serverinstances);
			int objectId = 0;
			if (userConfig.getId() == null)
				objectId = converter.getIdForNewServer(userConfigProxy);
			userConfig.setId(String.valueOf(objectId));
			lstProxy.add(userConfig);
			postConfiguration.setConfigurableServers(lstProxy);
			// The stored list is the previous servers plus the new one, and the reply is converted
			// from that same list rather than read back from the service.
			backupService.setUserSourceConfiguration(postConfiguration,BackupSource.valueOf(sourcetype));
			restdata = converter.getRestUserConfigObject(postConfiguration,configurationid,sourcetype,true);
		}
		catch (BackupException e) {
				// This handler answers a BackupException with the plain 500 message directly,
				// without building a structured error entry.
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
								"BackupConfigController.internal.server.error.fmt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
								"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
								responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);}
		return new ResponseEntity<UserSourceConfigData>(restdata, responseHeaders, HttpStatus.CREATED);
	}
	
	/**
	 * Changes the display name or the included flag of tiers whose name equals tierid ignoring
	 * case, stores the full tier list, and answers 204.
	 */
	@RequestMapping(value = { "/rest/configurations/{configurationid}/sastiers/{tierid}" }, method = RequestMethod.PUT, 
			produces = { "application/vnd.sas.admin.backup.configuration.sastiers+json",
			"application/vnd.sas.admin.backup.configuration.sastiers+xml" }, consumes = {"application/vnd.sas.admin.backup.configuration.sastiers+json",
				"application/vnd.sas.admin.backup.configuration.sastiers+xml" })
	public ResponseEntity<?> updateSASTier(@RequestBody SASTierData tierData,
			@PathVariable String configurationid, @PathVariable String tierid) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		try {
			BackupServiceResult<SASTiers> tiersResult = backupService.getSASTiers();
			// No tier data at all gives 404, reusing the source-configuration message keys.
			SASTiers sasTier = (tiersResult != null) ? tiersResult.getActualResult() : null;
			if(sasTier==null){
				return new ResponseEntity<BackupErrorData>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.no.source.config.found.txt"),
						"BackupConfigController.no.source.config.found.txt",
						rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
						"BackupConfigController.check.for.valid.sourcetype.txt"),
						responseHeaders, HttpStatus.NOT_FOUND);
			}
			// Every current tier is copied to the new list in order; only tiers whose name matches
			// tierid are edited, and several matching tiers would all be edited.
			List<SASTierProxy> currentTiers = sasTier.getSasTiers();
			SASTiers dummyTier = new SASTiers();
			List<SASTierProxy> tempTiersList = new ArrayList<SASTierProxy>(currentTiers.size());
			for(SASTierProxy tierproxy :currentTiers){
				if(tierproxy.getTierName().equalsIgnoreCase(tierid)){
					// An empty display name is treated like a missing one, so a tier cannot be
					// renamed to the empty string; included changes only when the body gives it.
					if(tierData.getTierDisplayName()!=null && tierData.getTierDisplayName().length()>0)
						tierproxy.setTierDisplayName(tierData.getTierDisplayName());
					if(tierData.isIncluded() != null)
						tierproxy.setIncluded(tierData.isIncluded());
				}
				tempTiersList.add(tierproxy);
			}
			// With no tiers stored, dummyTier is stored without its list being set; otherwise it
			// holds the full edited list.
			if(tempTiersList!=null && tempTiersList.size()>0)
				dummyTier.setSasTiers(tempTiersList);
			backupService.setSASTiers(dummyTier);
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			// As in the server update handler, this fallback formats the exception's cause rather
			// than its message.
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupController.internal.server.error.fmt"),e.getCause()),
							"BackupController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupController.find.detail.cause.in.mid.tier.log.txt"),
							"BackupController.find.detail.cause.in.mid.tier.log.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<Void>(responseHeaders, HttpStatus.NO_CONTENT);
	}
	
	
	/**
	 * Returns one tier, looked up by the service with tierid as given, with a self link and an
	 * update link; an absent tier gives 404.
	 */
	@RequestMapping(value = { "/rest/configurations/{configurationid}/sastiers/{tierid}" }, method = RequestMethod.GET, 
			produces = { "application/vnd.sas.admin.backup.configuration.sastiers+json",
			"application/vnd.sas.admin.backup.configuration.sastiers+xml" })
	public ResponseEntity<?> getSASTier(@PathVariable String configurationid, @PathVariable String tierid) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		responseHeaders.add("Cache-Control", "no-cache, no-store");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		try {
			BackupServiceResult<SASTierProxy> tiersResult = backupService.getSASTier(tierid);
			SASTierProxy tier = (tiersResult != null) ? tiersResult.getActualResult() : null;
			if(tier!=null){
				SASTierData tierData = converter.getDataObject(tier);
				Links links = new Links();
				// The self link is built from the stored tier name, while the update link uses the
				// tierid from the path.
				Link link = new Link(HttpMethod.GET.name(), "self", "/configurations/" + configurationid + "/sastiers/" + tier.getTierName());
				link.setType("application/vnd.sas.admin.backup.configuration.sastiers");
				links.add(link);
				link = new Link(HttpMethod.PUT.name(), "update", "/configurations/" + configurationid + "/sastiers/" + tierid);
				link.setType("application/vnd.sas.admin.backup.configuration.sastiers");
				links.add(link);
				// Here the Links object itself is handed to the data object, whereas the
				// configuration replies pass links.getLinks().
				tierData.setLinks(links);
				return new ResponseEntity<SASTierData>(tierData, responseHeaders, HttpStatus.OK);
			}
			else{
				return new ResponseEntity<BackupErrorData>(new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.tier.txt"), 
						"BackupConfigController.invalid.tier.txt", 
						rbUtils.getPropertyValueFromRB("BackupConfigController.check.invalid.tier.txt"),
						"BackupConfigController.check.invalid.tier.txt" ),
							responseHeaders, HttpStatus.NOT_FOUND);
			}
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		
	}
	
	/**
	 * Returns every tier of the default configuration in REST form; a missing list gives 404,
	 * while an empty list gives 200 with no tiers.
	 */
	@RequestMapping(value = { "/rest/configurations/{configurationid}/sastiers" }, method = RequestMethod.GET, 
			produces = { "application/vnd.sas.admin.backup.configuration.sastiers+json",
			"application/vnd.sas.admin.backup.configuration.sastiers+xml" })
	public ResponseEntity<?> getSASTiers(@PathVariable String configurationid) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		SASTiersData tiersData = null;
		try {
			BackupServiceResult<SASTiers> tiersResult = backupService.getSASTiers();
			List<SASTierProxy> tiersList = (tiersResult != null && tiersResult.getActualResult() != null) ? tiersResult.getActualResult().getSasTiers() : null;
			if(tiersList == null){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(404, rbUtils.getPropertyValueFromRB("BackupConfigController.tier.not.found.txt"),
								"BackupConfigController.tier.not.found.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.not.found.txt"), 
								"BackupConfigController.check.not.found.txt"),
						responseHeaders, HttpStatus.NOT_FOUND);
			}
			tiersData = new SASTiersData();
			List<SASTierData> tiersDataList = converter.getRestTierConfigObject(tiersList,configurationid);
			tiersData.setSasTiers(tiersDataList);
		}
		catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		 return new ResponseEntity<SASTiersData>(tiersData, responseHeaders, HttpStatus.OK);
	}
	
	/**
	 * Gets the custom directories for all hosts as configured. Each hostname is
	 * taken as key, and respective directory paths are taken as VALUE
	 */
	private ResponseEntity<?> getCustomDirs() {
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");

		Map<String, List<DirectoryDetails>> customDirsMap = null;
		BackupServiceResult<Map<String, List<DirectoryDetails>>> backupServiceResult = null;
		try {
			// Errors arrive two ways: a thrown BackupException handled in the catch, and error
			// details inside a returned result checked after it.
			backupServiceResult = backupService.getCustomDirs();
			customDirsMap = (backupServiceResult == null) ? null : backupServiceResult.getActualResult();
		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json
				// support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
						HttpStatus.INTERNAL_SERVER_ERROR);
			} catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response
				// to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(
							rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),
							e.getMessage()), "BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB(
									"BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		if (backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
			// Transfer the backupError to RestData objects for XML and Json
			// support.
			BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
			return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
					HttpStatus.INTERNAL_SERVER_ERROR);
		}

		// A missing map is not an error: it yields 200 with an empty host list.
		if (customDirsMap == null) {
			return new ResponseEntity<CustomDirsSourceConfig>(new CustomDirsSourceConfig(new ArrayList<>()),
					responseHeaders, HttpStatus.OK);
		}
		Collection<HostSpecificCustomDirList> customDirsList = new ArrayList<>();
		Set<String> hosts = customDirsMap.keySet();

		// Each host becomes one HostSpecificCustomDirList; a host whose list is null or empty is
		// still included, only without directories set, and each DirectoryDetails keeps its id and
		// path in the REST Directory.
		for (String host : hosts) {
			HostSpecificCustomDirList hostCustomDirs = new HostSpecificCustomDirList(host);
			List<DirectoryDetails> dirPaths = customDirsMap.get(host);
			if (dirPaths != null && !dirPaths.isEmpty()) {
				Collection<Directory> directories = new ArrayList<>();
				for (DirectoryDetails dirP : dirPaths) {
					directories.add(new Directory(dirP.getId(), dirP.getDirectoryPath()));
				}
				hostCustomDirs.setDirectories(directories);
			}
			customDirsList.add(hostCustomDirs);
		}

		return new ResponseEntity<CustomDirsSourceConfig>(new CustomDirsSourceConfig(customDirsList), responseHeaders,
				HttpStatus.OK);
	}

	/**
	 * Adds the custom directories for the hosts provided in request body to
	 * configuration. Each hostname is taken as key, and respective directory
	 * paths are taken as VALUE
	 */
	private ResponseEntity<?> setCustomDirs(CustomDirsSourceConfig customDirsList) {
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		// Filled only after every host in the request passes validation; any rejection returns
		// before the service is called, so nothing is partly added.
		Map<String, List<DirectoryDetails>> customDirsMap = new HashMap<>();

		Collection<HostSpecificCustomDirList> customDirs = customDirsList.getCustomDirectories();

		// ids of custom dirs must be unique among all hosts
		try {
			// Every directory id in the request is compared with every stored id on every host,
			// and one equal pair stops the request with 409. Ids within the request are not
			// compared with each other here. Example: host a stores id "d1", and a request giving
			// host b a directory "d1" gets the conflict.
			BackupServiceResult<Map<String, List<DirectoryDetails>>> result = backupService.getCustomDirs();
			Map<String, List<DirectoryDetails>> configuedCustomDirs = result.getActualResult();
			Set<String> configuredHosts = configuedCustomDirs.keySet();
			for (HostSpecificCustomDirList hostCustomDirs : customDirs) {
				List<Directory> tempDirList = new ArrayList<Directory>(hostCustomDirs.getDirectories());
				if (tempDirList != null && !tempDirList.isEmpty()) {
					for (Directory dir : tempDirList) {
						for (String configredHost : configuredHosts) {
							List<DirectoryDetails> dirsForHost = configuedCustomDirs.get(configredHost);
							for (DirectoryDetails dirDetails : dirsForHost) {
								if (dirDetails.getId().equals(dir.getId())) {
									// return duplication error
									return new ResponseEntity<BackupErrorData>(
											new BackupErrorData(409,
													Message.format(rbUtils.getPropertyValueFromRB(
															"BackupConfigController.duplicate.id.for.customdir.fmt"),
															dir.getId()),
													"BackupConfigController.duplicate.id.for.customdir.fmt",
													rbUtils.getPropertyValueFromRB(
															"BackupConfigController.provide.unique.id.for.customdir.txt"),
													"BackupConfigController.provide.unique.id.for.customdir.txt"),
											HttpStatus.CONFLICT);
								}
							}
						}
					}
				}
			}
		} catch (BackupException e1) {
			// A BackupException from the stored lookup is printed and the duplicate check ends, so
			// the request continues to the path and host checks below.
			e1.printStackTrace();
		}

		// continue only when all the ids are unique

		for (HostSpecificCustomDirList hostCustomDirs : customDirs) {
			List<Directory> tempDirList = new ArrayList<Directory>(hostCustomDirs.getDirectories());
			if (tempDirList != null && !tempDirList.isEmpty()) {
				List<DirectoryDetails> dirPaths = new ArrayList<DirectoryDetails>();
				for (Directory dir : tempDirList) {
					if (dir.getDirectoryPath() == null || dir.getDirectoryPath().equals("")) {
						// send bad request
						return new ResponseEntity<BackupErrorData>(
								new BackupErrorData(400,
										rbUtils.getPropertyValueFromRB("BackupConfigController.dirpath.missing.txt"),
										"BackupConfigController.dirpath.missing.txt",
										rbUtils.getPropertyValueFromRB(
												"BackupConfigController.check.for.epmty.dirpath.txt"),
										"BackupConfigController.check.for.epmty.dirpath.txt"),
								HttpStatus.BAD_REQUEST);
					}
					DirectoryDetails dirDetails = new DirectoryDetails(dir.getId(), dir.getDirectoryPath());
					dirPaths.add(dirDetails);
				}
				// for non empty directories send bad request if hostname
				// is null or empty
				String hostName = hostCustomDirs.getHostName();
				if (hostName == null || hostName.equals("")) {
					return new ResponseEntity<BackupErrorData>(
							new BackupErrorData(400,
									rbUtils.getPropertyValueFromRB("BackupConfigController.hostName.missing.txt"),
									"BackupConfigController.hostName.missing.txt",
									rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.epmty.hostname.txt"),
									"BackupConfigController.check.for.epmty.hostname.txt"),
							HttpStatus.BAD_REQUEST);
				}
				
				InetAddress address = null;
				try {
					// The host name must resolve through InetAddress.getByName, which may perform
					// a name lookup; failure gives 400 with literal English text but the same keys
					// as a missing host name.
					address = InetAddress.getByName(hostName);
					logger.debug("Inet address for " + hostName + " is " + address);
				} catch (UnknownHostException unknownHost) {
					return new ResponseEntity<BackupErrorData>(
							new BackupErrorData(400,
									"Invalid hostname.",
									"BackupConfigController.hostName.missing.txt",
									"Please provide a valid hostname in requestbody.",
									"BackupConfigController.check.for.epmty.hostname.txt"),
							HttpStatus.BAD_REQUEST);
				}
				
				// HashMap.put replaces, so if the request names the same host twice, the later
				// entry's directories win.
				customDirsMap.put(hostName, dirPaths);
			}
		}
		BackupServiceResult<Boolean> backupServiceResult = null;
		try {
			// The service's Boolean decides the status: true gives 204 and false 304, while a
			// missing result also gives 304; error details in the result take precedence with 500.
			backupServiceResult = backupService.addCustomDirs(customDirsMap);
			boolean added = (backupServiceResult == null) ? false : backupServiceResult.getActualResult();
			if (backupServiceResult != null && backupServiceResult.getErrorDetails() != null) {
				// Transfer the backupError to RestData objects for XML and Json
				// support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupServiceResult.getErrorDetails());
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
						HttpStatus.INTERNAL_SERVER_ERROR);
			}
			if (added) {
				return new ResponseEntity<Void>(responseHeaders, HttpStatus.NO_CONTENT);
			} else {
				return new ResponseEntity<Void>(responseHeaders, HttpStatus.NOT_MODIFIED);
			}

		} catch (BackupException e) {
			try {
				BackupErrorDetails backupError = new BackupErrorDetails();
				BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(e);
				backupError.addBackupErrorEntry(errorEntry);
				// Transfer the backupError to RestData objects for XML and Json
				// support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(backupError);
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders,
						HttpStatus.INTERNAL_SERVER_ERROR);
			} catch (Throwable t) {
				// Do nothing. Just continue below and return non-xml response
				// to the client.
			}
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(
							rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),
							e.getMessage()), "BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB(
									"BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}
	
	
	/**
	 * The id path variable here uses the ".+" pattern, like the GET and PUT mappings for the same
	 * path.
	 */
	@RequestMapping(value = {"/rest/configurations/{configurationid}/{sourcetype}/{id:.+}" }, method = RequestMethod.DELETE)
	public ResponseEntity<?> deleteServerInstance(@PathVariable String configurationid,
			@PathVariable String sourcetype, @PathVariable("id") String id) {
		if(!accessControlUtil.isUserAuthorizedForRequest()) return accessControlUtil.getBackupErrorForForbiddenAccessForRESTApi();
		
		HttpHeaders responseHeaders = new HttpHeaders();
		responseHeaders.add("Content-Encoding", "UTF-8");
		if(!configurationid.equalsIgnoreCase("default")) {
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.configID.txt"),
							"BackupConfigController.check.for.configID.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.invalid.configID.txt"),
							"BackupConfigController.invalid.configID.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		if(sourcetype!=null){
			boolean found=false;
			BackupSource[] sourceValues = BackupSource.values();
			for(BackupSource source :sourceValues){
				if(source.getDisplayName().equalsIgnoreCase(sourcetype.toUpperCase())){
					found = true;
					sourcetype = source.name();
				}
			}
			if(!found){
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);}
			BackupSource source = BackupSource.valueOf(sourcetype);
			if(source==null)
				return new ResponseEntity<BackupErrorData>(
						new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
								"BackupConfigControllerinvalid.sourcetype.txt",
								rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
								"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		}
		else
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(400, rbUtils.getPropertyValueFromRB("BackupConfigControllerinvalid.sourcetype.txt"),
							"BackupConfigControllerinvalid.sourcetype.txt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
							"BackupConfigController.check.for.valid.sourcetype.txt"),responseHeaders, HttpStatus.BAD_REQUEST);
		// validateDelete checks the id alone; any error it returns is sent back with status 404.
		BackupSourceValidator validator = factory.getValidator(sourcetype);
		BackupErrorData error =  validator.validateDelete(id);
		if(error!=null)
			return new ResponseEntity<BackupErrorData>(error,responseHeaders, HttpStatus.NOT_FOUND);
		try {
			BackupServiceResult<UserSourceConfiguration> getbackupServiceResult = backupService.getUserSoureceConfiguration(BackupSource.valueOf(sourcetype));
			UserSourceConfiguration userConfigProxy = (getbackupServiceResult == null) ? null : getbackupServiceResult.getActualResult();
			if(getbackupServiceResult != null && getbackupServiceResult.getErrorDetails() != null){
				// Transfer the backupError to RestData objects for XML and Json support.
				BackupErrorDetailsData errorMapper = new BackupErrorDetailsData(getbackupServiceResult.getErrorDetails());
				return new ResponseEntity<BackupErrorDetailsData>(errorMapper, responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
			}
			if (userConfigProxy == null) {
				return new ResponseEntity<BackupErrorData>(new BackupErrorData(404, 
						rbUtils.getPropertyValueFromRB("BackupConfigController.no.source.config.found.txt"),
						"BackupConfigController.no.source.config.found.txt",
						rbUtils.getPropertyValueFromRB("BackupConfigController.check.for.valid.sourcetype.txt"),
						"BackupConfigController.check.for.valid.sourcetype.txt"),
						responseHeaders, HttpStatus.NOT_FOUND);
			}
			// Every server whose id equals the path id ignoring case is dropped and the rest are
			// stored in order; an id that matches nothing still stores the unchanged list and
			// returns 204.
			UserSourceConfiguration deletedConfigProxy = new UserSourceConfiguration();
			List<ConfigurableServerProxy> lstDummyServiceProxy = null;
			List<ConfigurableServerProxy> lstServiceProxy = userConfigProxy.getConfigurableServers();
			lstDummyServiceProxy = new ArrayList<ConfigurableServerProxy>(lstServiceProxy.size());
			for(ConfigurableServerProxy serviceProxy :lstServiceProxy){
				if(!serviceProxy.getId().equalsIgnoreCase(id)){
					lstDummyServiceProxy.add(serviceProxy);
				}
			}
			deletedConfigProxy.setConfigurableServers(lstDummyServiceProxy);
			backupService.setUserSourceConfiguration(deletedConfigProxy, BackupSource.valueOf(sourcetype));
		} catch (BackupException e) {
			// Only the plain 500 message is produced here, without a structured error entry.
			return new ResponseEntity<BackupErrorData>(
					new BackupErrorData(500, Message.format(rbUtils.getPropertyValueFromRB("BackupConfigController.internal.server.error.fmt"),e.getMessage()),
							"BackupConfigController.internal.server.error.fmt",
							rbUtils.getPropertyValueFromRB("BackupConfigController.find.detail.cause.in.midtier.logs.txt"),
							"BackupConfigController.find.detail.cause.in.midtier.logs.txt" ),
					responseHeaders, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<Void>(responseHeaders, HttpStatus.NO_CONTENT);
	}
	/**
	 * This method is used to create pagination links for list of config /backups, based on the start, limit and total collection size.
	 */
	private Links getPaginationLinks(int start, int limit, String uri, int collectionSize) {
		// Starts are 1-based. Example: start 1, limit 10, collectionSize 26 gives next
		// ?start=11&limit=10, no prev, first ?start=1&limit=10 and last ?start=16&limit=10.
		Links links = new Links();
		Link link = null;
		
		int nextStart = start + limit;
		int templimit = 10; // set a default value to 10. We can adjust it below.
		
		// Next appears only when nextStart is below collectionSize, and its limit shrinks when a
		// full page would reach the end. Example: start 11, limit 10, size 26 gives nextStart 21
		// and, since 31 is not below 26, limit 26 - 21 = 5.
		if(nextStart < collectionSize){
			/* create next link */
			if(nextStart + limit < collectionSize){
				// set the next limit to the user provided limit
				templimit = limit;
			} else {
				// adjust the limit as the next set of items doesn't have 'limit' number of items 
				templimit = collectionSize - nextStart;
			}
			String nextUri = uri + "?start=" + nextStart + "&limit=" + templimit;
			// Links here use the lowercase method name "get" and set no media type, unlike the
			// links built in the handlers.
			link = new Link("get", "next", nextUri);
			links.add(link);
		}
		
		// Prev appears only when prevStart is at least 1. For start 11, limit 10, size 26,
		// prevStart is 1 and 1 + 10 < 26 keeps limit 10.
		int prevStart = start - limit;
		if(prevStart >= 1){
			/* create prev link */
			if(prevStart + limit < collectionSize){
				// set the prev limit to the user provided limit
				templimit = limit;
			} else {
				// adjust the limit as the prev set of items doesn't have 'limit' number of items 
				templimit = collectionSize - prevStart;
			}			
			
			String prevUri = uri + "?start=" + prevStart + "&limit=" + templimit;
			link = new Link("get", "prev", prevUri);
			links.add(link);
		}

		/* create first link */
		int firstStart = 1;
		// The first link always starts at 1; with limit 10 and size 6 its limit becomes 6 - 1 = 5.
		if(firstStart + limit <= collectionSize){
			// set the first limit to the user provided limit
			templimit = limit;
		} else {
			// adjust the limit as the first set of items doesn't have 'limit' number of items 
			templimit = collectionSize - firstStart;
		}
		String firstUri = uri + "?start=1&limit=" + templimit;
		link = new Link("get", "first", firstUri);
		links.add(link);
		
		/* create last link */
		int lasstStart = collectionSize - limit;
		// The last start is collectionSize minus limit, so lasstStart + limit equals
		// collectionSize and the full limit is kept; with size 26 and limit 10 the last link reads
		// start=16&limit=10.
		if(lasstStart + limit <= collectionSize){
			// set the last limit to the user provided limit
			templimit = limit;
		} else {
			// adjust the limit as the last set of items doesn't have 'limit' number of items 
			templimit = collectionSize - lasstStart;
		}
		String lastUri = uri + "?start="+ lasstStart + "&limit=" + templimit;
		link = new Link("get", "last", lastUri);
		links.add(link);
		return links;
	}
}
