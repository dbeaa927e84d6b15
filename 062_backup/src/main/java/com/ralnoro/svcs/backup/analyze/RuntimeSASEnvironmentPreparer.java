package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.DeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.spi.BackupConfigurationService;
import com.ralnoro.svcs.backup.spi.SessionManager;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASEnvironment;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Eliminates all configured SAS tiers which are not required for this run and
 * removes un-needed tiers from the environment.
 * 
 * 
 */
@Component
public class RuntimeSASEnvironmentPreparer {

	private static final Logger logger = Logger.getLogger(RuntimeSASEnvironmentPreparer.class);
	@Autowired
	private BackupConfigurationService backupConfigurationService;
	@Autowired
	@Qualifier("DeploymentBackupConfiguration")
	private DeploymentBackupConfiguration backupConfiguration;

	@Autowired
	private DeploymentDiscoveryService deploymentDiscoverer;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private ConfigurationMergeManager configurationMergeManager;
	
	@Autowired
	@Qualifier("UserConfigurationService")
	private UserConfigurationServiceInterface userConfigurationService;
	
	@Autowired
	ConfigBeanConverter configBeanConverter;	
	
	
	
	/**
	 * Builds the runtime environment: records the unreachable tiers, flags the
	 * primary SAS metadata tier and, if one was found, merges the configuration
	 * and eliminates all tiers marked to be excluded. Tiers without deployed
	 * products are removed afterwards.
	 * 
	 * @param sasEnvironment
	 * @return
	 */
	public RuntimeSASEnvironment prepare(SASEnvironment sasEnvironment) {
		// Order matters: the unreachable tiers must be stored before the primary tier is chosen,
		// because that step rejects a primary tier found in the unreachable list. Merging and
		// exclusion run only when a primary tier was assigned. The products filter always runs.
		logger.debug("Preparing runtime environment.");
		List<SASTier> sasTiers = sasEnvironment.getSasTiers();
		RuntimeSASEnvironment runtimeSASEnvironment = RuntimeSASEnvironment.getInstance(sasEnvironment);
		List<SASTier> unreachableTiers = getUnreachableTiers(sasTiers);
		runtimeSASEnvironment.setUnreachableTiers(unreachableTiers);
		boolean isPrimaryTierAssigned = assignPrimaryMetadataTier(runtimeSASEnvironment);
		if(isPrimaryTierAssigned){
			configurationMergeManager.merge(sasTiers);
			filterExcludedTiers(runtimeSASEnvironment);
		}
		filterTiersWithoutDeployedProducts(runtimeSASEnvironment);
		logger.debug("Prepared runtime environment.");
		return runtimeSASEnvironment;

	}

	/**
	 * Asks the deployment agent on every tier's host. An empty input gives an empty list. Any
	 * failure aborts the whole preparation.
	 */
	private List<SASTier> getUnreachableTiers(List<SASTier> sasTiers) {
		List<SASTier> unreachableTiers = new ArrayList<SASTier>();
		try {
			for (SASTier sasTier : sasTiers) {
				String hostName = sasTier.getHostName();
				if (!DeploymentAgentClient.isAgentRunning(hostName)) {
					unreachableTiers.add(sasTier);
				}
			}
		} catch (BackupException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			throw new BackupException("Fatal error encountered while trying check deployment agent communications.", t,
					BackupErrorConstants.ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE
							.getErrorCode());
		}
		return unreachableTiers;
	}

	private boolean assignPrimaryMetadataTier(
			RuntimeSASEnvironment runtimeSASEnvironment) {
		boolean isPrimaryMetadataTierAssigned = false;
		List<SASTier> unreachableTiers = runtimeSASEnvironment.getUnreachableTiers();
		List<SASTier> reachableTiers = runtimeSASEnvironment.getAvailableTiers();
		SASTier primaryMetadataTier = null;
		// A user-specified primary tier takes precedence over discovery. Either way, only a match
		// among the available tiers is used.
		SASTier userSpecifiedPrimaryTier = this.backupConfiguration.getUserSpecifiedPrimaryMetadataTier();
		if (userSpecifiedPrimaryTier != null) {
			primaryMetadataTier = BackupServiceUtils.retrieveObject(
					reachableTiers, userSpecifiedPrimaryTier);
		} else {
			List<ConfigurableServer> metaServers = 
					deploymentDiscoverer.getConfigurableServers(DeploymentDiscoveryDAO.ComponentType.METADATA_SERVER);
			// Without a user choice, the tier of the metadata server taken from discovery is
			// looked up instead.
			ConfigurableServer firstMetadataServer = BackupServiceUtils.extractAsObject(metaServers);
			SASTier firstMetadataTier = firstMetadataServer.getSasTier();
			primaryMetadataTier = BackupServiceUtils.retrieveObject(
					reachableTiers, firstMetadataTier);
		}
		// When no matching available tier is found, nothing is flagged and false is returned, so
		// prepare skips the merge and the exclusion filter.
		if (primaryMetadataTier != null) {
			// The flag is set on the tier object before the reachability check, so it stays set
			// even when the exception below is thrown.
			primaryMetadataTier.setPrimaryMetadataServer(true);
			runtimeSASEnvironment.setPrimaryMetdataTier(primaryMetadataTier);
			// An unreachable primary tier stops the run with the agent-communication error code
			// instead of returning false.
			if (unreachableTiers.contains(primaryMetadataTier)) {
				String message = 
						Message
									.format(RB
											.getStringResource("RuntimeSASEnvironmentPreparer.primary.metadata.not.reachable.fmt"),
											primaryMetadataTier.getHostName());
				throw new BackupException.BackupExceptionBuilder(
						BackupErrorConstants.ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE
								.getErrorCode()).setMessage(message).build();
			}
			isPrimaryMetadataTierAssigned = true;
		}
		return isPrimaryMetadataTierAssigned;
	}

	
	
	
	
	/**
	 * Removes the tiers marked as excluded in the user configuration from the
	 * available and unreachable tiers.
	 * 
	 * @param runtimeSASEnvironment
	 * @return
	 */
	private RuntimeSASEnvironment filterExcludedTiers(
			RuntimeSASEnvironment runtimeSASEnvironment) {
		List<SASTier> excludedTiers = getExcludedSASTiers();
		// Removal goes by equals on both lists. A tier absent from either list is simply not
		// removed.
		for (SASTier excludedTier : excludedTiers) {
			runtimeSASEnvironment.getAvailableTiers().remove(excludedTier);
			runtimeSASEnvironment.getUnreachableTiers().remove(excludedTier);
		}
		return runtimeSASEnvironment;
	}
	
	
	/**
	 * Returns the tiers the user configuration marks as not included.
	 * 
	 * @return
	 */
	private List<SASTier> getExcludedSASTiers()  {
		SASTiers sasTiers=userConfigurationService.getSASTiers();
		List<SASTier> excludedProxies=null;
		List<SASTierProxy> proxyTier = sasTiers.getSasTiers();
		if(proxyTier!=null && proxyTier.size()>0){
			excludedProxies = new ArrayList<SASTier>(proxyTier.size());
			for (SASTierProxy servicetier : proxyTier) {
				// isIncluded is a Boolean: null counts as included, and only an explicit false
				// excludes the tier.
				if(servicetier.isIncluded()!=null && !servicetier.isIncluded()){
					SASTier tierdata= configBeanConverter.proxyToSASTier(servicetier);
					excludedProxies.add(tierdata);
				}
			}
		}

		// Never returns null. When nothing is excluded the result is an immutable empty list.
		return  ( excludedProxies!=null && excludedProxies.size()>0 ) ? excludedProxies :Collections.<SASTier>emptyList();
	}


	/**
	 * Remove tiers without the deployment agent installed from the environment.
	 * 
	 * @param runtimeSASEnvironment
	 * @return
	 */
	private RuntimeSASEnvironment filterTiersWithoutAgentInstalled(
			RuntimeSASEnvironment runtimeSASEnvironment) {
		List<SASTier> allTiers = runtimeSASEnvironment.getAllTiers();
		boolean isAgentInstalled = false;
		for (SASTier sasTier : allTiers) {
			isAgentInstalled=isAgentInstalledOn(sasTier);
			if (!isAgentInstalled) {				
				runtimeSASEnvironment.getAvailableTiers().remove(sasTier);
				runtimeSASEnvironment.getUnreachableTiers().remove(sasTier);
			}
		}
		return runtimeSASEnvironment;
	}



	/**
	 * The agent counts as installed when the tier has an agent JMX port property.
	 * 
	 * @param sasTier
	 * @return
	 */
	private boolean isAgentInstalledOn(SASTier sasTier) {
		Properties configurableProperties = sasTier.getProperties();
		// Only the presence of the property counts; any value, even an empty one, means the agent
		// is installed.
		String agentPort=configurableProperties.getProperty("solstice.agent.jmx.port");
		boolean isAgentInstalled=(agentPort!=null);
		return isAgentInstalled;
	}

	/**
	 * Remove tiers without deployed products from the environment.
	 * 
	 * @param runtimeSASEnvironment
	 * @return
	 */
	private RuntimeSASEnvironment filterTiersWithoutDeployedProducts(
			RuntimeSASEnvironment runtimeSASEnvironment) {
		List<SASTier> allTiers = runtimeSASEnvironment.getAllTiers();
		for (SASTier sasTier : allTiers) {
			if (!sasTier.isProductsDeployed()) {							
				runtimeSASEnvironment.getAvailableTiers().remove(sasTier);
				runtimeSASEnvironment.getUnreachableTiers().remove(sasTier);
			}
		}
		return runtimeSASEnvironment;
	}

	/**
	 * Eliminates all configured SAS tiers which are not required for this run
	 * from the unreachable tier collection and also adds the agent installed
	 * mid-tier cluster tiers to the tiers to be configured.
	 * 
	 * @return
	 */
	public RuntimeSASEnvironment filterUnrequiredTiers(
			List<SASTier> requiredTiers,
			RuntimeSASEnvironment runtimeSASEnvironment) {
		// subtract returns a new collection of all tiers not in requiredTiers. Only the
		// unreachable list is pruned, and the available tiers stay as they are.
		Collection<SASTier> unrequiredTiers = 
				CollectionUtils.subtract(runtimeSASEnvironment.getAllTiers(),
						requiredTiers);
		for (SASTier unrequiredTier : unrequiredTiers) {
			runtimeSASEnvironment.getUnreachableTiers().remove(unrequiredTier);
		}
		updateTiersTobeConfigured(runtimeSASEnvironment, requiredTiers);
		return runtimeSASEnvironment;
	}

	private void updateTiersTobeConfigured(RuntimeSASEnvironment runtimeSASEnvironment, List<SASTier> requiredTiers) {
		List<SASTier> availableTiers = runtimeSASEnvironment
				.getAvailableTiers();
		// Copied so that appending mid-tier cluster tiers leaves the caller's requiredTiers
		// unchanged.
		List<SASTier> tiersTobeConfigured = new ArrayList<SASTier>(
				requiredTiers);
		for (SASTier sasTier : availableTiers) {
			if (shouldConfigure(sasTier, tiersTobeConfigured)) {
				logger.debug(sasTier.getHostName() + " is added to required tiers to be configured list.");					
				tiersTobeConfigured.add(sasTier);
			}
		}
		runtimeSASEnvironment.setRequiredTiersTobeConfigured(tiersTobeConfigured);
	}

	
	/**
	 * A tier is added when it is not yet in the list, has the agent installed,
	 * is a mid-tier cluster tier and is not excluded.
	 * 
	 * @param sasTier
	 * @param tiersTobeConfigured
	 * @return
	 */
	private boolean shouldConfigure(SASTier sasTier,
			List<SASTier> tiersTobeConfigured) {
		// getExcludedSASTiers queries the user configuration again for each candidate. Putting the
		// cheaper checks first lets the short-circuit skip that call for most tiers.
		return !tiersTobeConfigured.contains(sasTier) 
				&&  isAgentInstalledOn(sasTier) 
				&& sasTier.isMidTierClusterTier() &&  
				!getExcludedSASTiers().contains(sasTier);
	}

}
