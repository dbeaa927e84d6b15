/*
 * Checks incoming configurable-server requests before create, update and delete, and returns an
 * error object on the first rule that fails or null when the request passes. init binds a backup
 * source and caches that source's user configuration, which the update and delete checks later
 * search by id; until init runs, that cache is null. Tier checks look up the requested tier name
 * among the tiers held by the user configuration service. Discovery checks gather the discovered
 * servers for every component type of a source and match them by object name.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The DefaultConfigurableServerValidator is responsible for implementing the validation rules 
 * for the CRUD operations on the Configurable Server Component
 *
 */
@Service("defaultvalidator")
public class DefaultConfigurableServerValidator implements BackupSourceValidator {
	@Autowired
	@Qualifier("BackupService")
	protected BackupService backupService;
	
	@Autowired
	@Qualifier("UserConfigurationService")
	private UserConfigurationServiceInterface userConfService;
	
	protected BackupSourceConfig.BackupSource source;
	/**
	 * Cached per-source configuration that stays null until init; while null, validateDelete
	 * always fails and validatePut skips its existence check.
	 */
	UserSourceConfiguration userConfigProxy;
	
	@Autowired
	private DeploymentDiscoveryService discoveryService;
	
	
	/**
	 * Must run before validatePut and validateDelete so their lookups see this source's servers;
	 * calling it again replaces both fields, so the validator holds one source at a time.
	 */
	protected void init(BackupSourceConfig.BackupSource source){
		this.source = source;
		userConfigProxy = userConfService.getSourceConfig(source);
	}
	
	/*
 	 * POST  rule implementation
	 *  1-check that a name is given and 
	 *  2-check if tier is existing in userconfiguration for lifecycle management 
	 *  (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.BackupSourceValidator#validatePost(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePost(ConfigurableServerProxyData data) {
		BackupErrorData error = null;
		// Name is checked first, so a request lacking both name and tier reports only the name
		// error.
		if(data.getName() ==null){
			error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.invalid.Name.txt"), "BackupConfigController.invalid.Name.txt", RB
						.getStringResource("BackupConfigController.check.invalid.Name.txt"), "BackupConfigController.check.invalid.Name.txt" );
				return error;
		}
		String tierId = data.getSasTierId();
		SASTierProxy tier = null;
		if (tierId == null) {
			 error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.invalid.tier.txt"), "BackupConfigController.invalid.tier.txt", RB
						.getStringResource("BackupConfigController.check.invalid.tier.txt"), "BackupConfigController.check.invalid.tier.txt" );
			 return error;
		}		
		// The tier id is compared with each tier's name by exact, case-sensitive equals, so a
		// tierId of "gold" does not match a tier named "Gold". A null tier container or an empty
		// list leaves tier null and yields the tier error below.
		SASTiers sasTiers = userConfService.getSASTiers();
		if (sasTiers != null) {
			List<SASTierProxy> sasTiersList = sasTiers.getSasTiers();
			if (sasTiersList != null && sasTiersList.size() > 0) {
				Iterator<SASTierProxy> itr = sasTiersList.iterator();
				while (itr.hasNext()) {

					SASTierProxy testTier = itr.next();
					if (tierId.equals(testTier.getTierName())) {
						tier = testTier;
						break;
					}				
				}
			}
		}
		if (tier == null) {
			error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.invalid.tier.txt"), 
						"BackupConfigController.invalid.tier.txt", RB.getStringResource("BackupConfigController.check.invalid.tier.txt"),
						"BackupConfigController.check.invalid.tier.txt");
			 return error;
		}	
		// Reached only when a matching tier was found, so error is still null here.
		return error;
	}


	/*
 	 * PUT  rule implementation
	 *  1-check if tier is existing in userconfiguration for lifecycle management and 
	 *  2-check if objects are exist for update in repository 
	 *  (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.BackupSourceValidator#validatePut(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePut(ConfigurableServerProxyData data) {		
		BackupErrorData error = null;
		String tierId = data.getSasTierId();
		SASTierProxy tier = null;
		// Tier is optional on update: a null tierId skips the tier check entirely, unlike
		// validatePost.
		if (tierId != null) {
			SASTiers sasTiers = userConfService.getSASTiers();
			if (sasTiers != null) {
				List<SASTierProxy> sasTiersList = sasTiers.getSasTiers();
				if (sasTiersList != null && sasTiersList.size() > 0) {
					Iterator<SASTierProxy> itr = sasTiersList.iterator();
					while (itr.hasNext()) {

						SASTierProxy testTier = itr.next();
						if (tierId.equals(testTier.getTierName())) {
							tier = testTier;
							break;
						}				
					}
				}
			}
			if (tier == null) {
				error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.invalid.tier.txt"), 
							"BackupConfigController.invalid.tier.txt", RB.getStringResource("BackupConfigController.check.invalid.tier.txt"),
							"BackupConfigController.check.invalid.tier.txt");				
			}
		}

		// This existence error replaces any tier error set above, so when both checks fail the
		// caller sees only the missing-source error. When the id is found, any tier error falls
		// through to the final return.
		if (userConfigProxy != null && !isObjectExist(userConfigProxy.getConfigurableServers(),data.getId())) {
			error = new BackupErrorData(404,
					RB.getStringResource("BackupConfigController.no.source.config.found.txt"),
					"BackupConfigController.no.source.config.found.txt", 
					RB.getStringResource("BackupConfigController.check.for.valid.sourcetype.txt"),
					"BackupConfigController.check.for.valid.sourcetype.txt");
			return error;
		}
		
	
		return error;

	}

	/*
 	 * DELETE  rule implementation
	 *  1- check the objectid (instanceid) exist or not in userconfiguration for deletion(removed from back up) 
	 *  (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.BackupSourceValidator#validateDelete(java.lang.String)
	 */
	@Override
	public BackupErrorData validateDelete(String Id) {
		BackupErrorData error = null;
		// The short-circuit keeps the lookup from running on a null cache, and a missing cache
		// counts as not found.
		boolean instanceIdPresent  = userConfigProxy != null && isObjectExist(userConfigProxy.getConfigurableServers(),Id);
		if (!instanceIdPresent) {
			error = new BackupErrorData(404,
					RB.getStringResource("BackupConfigController.no.source.config.found.txt"),
					"BackupConfigController.no.source.config.found.txt", 
					RB.getStringResource("BackupConfigController.check.for.valid.sourcetype.txt"),
					"BackupConfigController.check.for.valid.sourcetype.txt");
			return error;
		}
		return error;
	}

	/**
	 * Matches ids ignoring case, so "srv01" finds a proxy with id "SRV01", and the loop stops at
	 * the first hit. A null or empty list gives false. Every proxy in the list is expected to have
	 * a non-null id, since getId is dereferenced.
	 */
	public boolean isObjectExist(List<ConfigurableServerProxy> configurableServers, String id ){
		Boolean isPresent = false;
		if (configurableServers != null && configurableServers.size() > 0) {
			Iterator<ConfigurableServerProxy> itr = configurableServers.iterator();
			ConfigurableServerProxy serverProxy = null;
			while (itr.hasNext()) {
				serverProxy = itr.next();
				if (serverProxy.getId().equalsIgnoreCase(id)) {
					isPresent = true;
					break;
				}
			}		
		}						
		return isPresent;
	}
	
	/**
	 * Same scan as isObjectExist, but compares the given string against each proxy's name,
	 * ignoring case, so it tests for an existing server with that name.
	 */
	public boolean isPostInstanceExist(List<ConfigurableServerProxy> configurableServers, String id ){
		Boolean isPresent = false;
		if (configurableServers != null && configurableServers.size() > 0) {
			Iterator<ConfigurableServerProxy> itr = configurableServers.iterator();
			ConfigurableServerProxy serverProxy = null;
			while (itr.hasNext()) {
				serverProxy = itr.next();
				if (serverProxy.getName().equalsIgnoreCase(id)) {
					isPresent = true;
					break;
				}
			}		
		}						
		return isPresent;
	}
	
	/**
	 * Collects discovered servers for all of the source's component types, then returns true at
	 * the first one whose object name equals name, ignoring case. No component types gives null
	 * from the helper and so false.
	 */
	public boolean isPresentInDiscovery(String name, BackupSourceConfig.BackupSource backupSource){
		boolean isExistInMetadata = false;	
		DeploymentDiscoveryDAO.ComponentType[] componentTypes = backupSource.getComponentTypes();
		List<ConfigurableServer> discovered = getConfigurableServers(componentTypes);
		if (discovered != null && discovered.size() > 0) {
			Iterator<ConfigurableServer> itr = discovered.iterator();
			ConfigurableServer serverProxy = null;
			while (itr.hasNext()) {
				serverProxy = itr.next();
				if (serverProxy.getObjectName().equalsIgnoreCase(name)) {
					isExistInMetadata = true;
					break;
				}
			}		
		}
		return isExistInMetadata;
	}
	
	/**
	 * Returns null when componentTypes is null, but an empty list when types exist yet none yield
	 * servers; a null result for a type is skipped. Example: types A and B returning 2 servers and
	 * null give a list of 2.
	 */
	private List<ConfigurableServer> getConfigurableServers(DeploymentDiscoveryDAO.ComponentType[] componentTypes ){
		List<ConfigurableServer> configServers = null;
		if (componentTypes != null) {
			
			configServers = new ArrayList<ConfigurableServer>();	
			
			for (DeploymentDiscoveryDAO.ComponentType type : componentTypes) {
				List<ConfigurableServer> servers = discoveryService.getConfigurableServers(type);
							
				if (servers != null) {
					configServers.addAll(servers);
				}
			}
		}		
		return  configServers;
	}


}
