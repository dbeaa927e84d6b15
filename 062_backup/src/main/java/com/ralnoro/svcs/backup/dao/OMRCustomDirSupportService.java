/*
 * Checks and builds backup tasks for user-configured custom directories. analyze checks each
 * configured directory that is not canonically excluded for a matching user-configured tier and a
 * non-empty path, and records what is missing. getBackupTasks groups directories by runtime tier,
 * and each directory adds its path and any include and exclude filters to that tier's single task
 * builder. Directories that are excluded or have analysis errors add nothing, while a missing tier
 * id or path at backup time aborts the whole run. No restore tasks are defined for this source.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("OMRCUSTOMDIR")
public class OMRCustomDirSupportService extends OMRBackupSourceSupportService {
	
	private Logger logger = Logger.getLogger(OMRCustomDirSupportService.class);

	@Autowired
	private OMRDeploymentBackupConfiguration omrDeploymentConf;

	@Autowired
	@Qualifier("UserConfigurationService")
	private UserConfigurationServiceInterface userConfigurationService;

	/**
	 * Converts the user-configuration proxies into ConfigurableServer objects for the exclusion
	 * and error checks.
	 */
	@Autowired
	ConfigBeanConverter configBeanConverter;
	
	@Autowired
	@Qualifier("BackupServerHelperDAO")
	BackupServerHelperDAO backupServer;
	
	@Override
	public List<AnalysisProblem> analyze(RuntimeSASEnvironment sasEnvironment) throws BackupException {
		List<AnalysisProblem> analysisProblems = new ArrayList<AnalysisProblem>();		
		
		logger.debug("Calling UserConfigurationService.getSourceConfig(BackupSource.CUSTOMDIR)");
		// A single catch covers the whole loop, so one failing directory stops analysis of the
		// remaining ones and yields one generic problem.
		try {
			UserSourceConfiguration userSourceConfiguration = userConfigurationService
					.getSourceConfig(BackupSource.CUSTOMDIR);
			if(!BackupServiceUtils.isEmpty(userSourceConfiguration))
			{
				List<ConfigurableServerProxy> configServers = userSourceConfiguration.getConfigurableServers();
				if(!BackupServiceUtils.isEmpty(configServers))
				{
					for (ConfigurableServerProxy configServer : configServers) {
						// Empty or null entries in the configured list are skipped silently.
						if(!BackupServiceUtils.isEmpty(configServer))
						// Get userconfig servers from proxy
						{
							ConfigurableServer configurableServer = this.configBeanConverter.proxyToServer(configServer);
							if(userConfigurationService.isCanonicalExclude(configurableServer, BackupSource.CUSTOMDIR)) {
								// Skip canonical excludes
							}
							else
							{
								analyzeCustomeDirectory(configServer, analysisProblems); 
							}
						}
					}	
				}
			}

		} catch (Exception e) {
			String message = Message.format(RB.getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"), BackupSource.CUSTOMDIR);
			logger.error(message, e);
			analysisProblems.add(AnalysisResult.createProblem(ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode(), message));
		}		
		return analysisProblems;
	}

	/**
	 * The tier id must exactly match (case-sensitive equals) the name of a tier in the user
	 * configuration's SASTiers; the path is checked only after a tier is found.
	 */
	private List<AnalysisProblem> analyzeCustomeDirectory(ConfigurableServerProxy configServer, List<AnalysisProblem> analysisProblems) {
		SASTierProxy proxy = null;

		String tierId = configServer.getSasTierId();
		ConfigurableServer configurableServer = this.configBeanConverter.proxyToServer(configServer);
		if(!BackupServiceUtils.isEmpty(tierId)){
			// Get the SASTier
			SASTiers sasTiers = userConfigurationService.getSASTiers();
			if (sasTiers != null) {
				List<SASTierProxy> proxies = sasTiers.getSasTiers();
				if ((proxies != null) && (proxies.size() > 0)) {
					for (SASTierProxy testProxy : proxies) {
						if (tierId.equals(testProxy.getTierName())) {
							proxy = testProxy;
							break;
						}
					}
				}
			}
			// A matched tier with an empty path gets a literal English message, while the two tier
			// failures use the localized "sastier not found" text.
			if (proxy != null) {
				String path = configServer.getConfigurablePath();
				if (BackupServiceUtils.isEmpty(path)) {
					analysisProblems.add(AnalysisResult.createErrorForSource(configurableServer, ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode(),
							"Can't find path for custom directory.", "Check user configuration."));
				}
			}
			else
			{
				analysisProblems.add(AnalysisResult.createErrorForSource(configurableServer, ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode(),
						Message.format(RB.getStringResource("OMRBackupSourceSupportService.analyze.error.sastier.notfound.fmt"), configServer.getName())));
			}
		}
		else{
			analysisProblems.add(AnalysisResult.createErrorForSource(configurableServer, ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode(),
					Message.format(RB.getStringResource("OMRBackupSourceSupportService.analyze.error.sastier.notfound.fmt"), configServer.getName())));
		}
		return analysisProblems;
	}
	
	@Override
	public List<BackupTask> getBackupTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {

		// One task at most per tier; tiers without configured directories or without any
		// contributed parameter add nothing.
		List<BackupTask> customDirBackupTasks = new ArrayList<BackupTask>();

		try {
			logger.info("Starting discovery of custom directory.");
			for (SASTier sasTier : runtimeSASEnvironment.getAvailableTiers()) {
				List<ConfigurableServerProxy> configServers = userConfigurationService
						.getConfigurableServerForTier(BackupSource.CUSTOMDIR, sasTier);
				if (!BackupServiceUtils.isEmpty(configServers)) {
					//Multi-line parms e.g includefilter via loop
					BackupTask.BackupTaskBuilder taskBuilder = BackupTask.getBackupNodeTaskBuilder(BackupSource.CUSTOMDIR, sasTier);
					BackupTask backupTask = null;
					for (ConfigurableServerProxy configServer : configServers) {
						// Set task for every configured custom directory
						includeBackupTaskFor(configServer, taskBuilder, runtimeSASEnvironment);
					}
					// All of a tier's directories may be excluded or have errors, leaving the
					// builder without parameters; then no task is added.
					if (taskBuilder.hasParams()) {
						backupTask = taskBuilder.build();
						customDirBackupTasks.add(backupTask);
						logger.info("Discovered custom directory on  " + sasTier);
					}
				}
			}
			logger.info("Finished discovery of custom directory.");
			return customDirBackupTasks;
		} catch (BackupException e) {
			// Rethrown as is so that the specific error from includeBackupTaskFor is kept; any
			// other exception is wrapped with the custom-directory error code.
			throw e;
		} catch (Exception e) {
			BackupException be = new BackupException(
					"Discovery of custom directory failed.",e,
					ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode());
			throw be;
		}
	}

	@Override
	public List<BackupTask> getRestoreTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
		// Custom directories produce no restore tasks; callers receive null rather than an empty
		// list.
		return null;
	}

	/** Method includeBackupTaskFor
	 * @param configServer
	 *            the configured custom directory
	 * @param taskBuilder Multiple parms needed if many custom directories defined
	 * @param runtimeSASEnvironment
	 *            runtime status of components based on discovery
	 */
	private void includeBackupTaskFor(ConfigurableServerProxy configServer, BackupTask.BackupTaskBuilder taskBuilder,
			RuntimeSASEnvironment runtimeSASEnvironment) {
		// Exclusion is checked before analysis errors; either one makes this directory contribute
		// nothing to the builder.
		String tierId = configServer.getSasTierId();
		ConfigurableServer configurableServer = this.configBeanConverter.proxyToServer(configServer);
		if (userConfigurationService.isExcluded(configurableServer, BackupSource.CUSTOMDIR))
		{
			// do nothing
		}
		else if(runtimeSASEnvironment.hasErrors(BackupSource.CUSTOMDIR, configurableServer))
		{
			// do nothing
		}
		else {
			if(BackupServiceUtils.isEmpty(tierId))
			{
				// Tier not validated in analyze! 
				// Throw runtime exception to fail the backup
				throw BackupException.getBuilder(ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode()).build();
			}
			else
			{
				String path = configServer.getConfigurablePath();
				if(BackupServiceUtils.isEmpty(path)){
					// getPath not validated in analyze! 
					// Throw runtime exception to fail the backup
					throw BackupException.getBuilder(ErrorCodes.ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED.getErrorCode()).build();
				}
				else
				{
					// Find the configured SASTier matching the tier id
					SASTierProxy proxy = null;
					// Same tier-name lookup as in analyzeCustomeDirectory; when no tier matches,
					// the directory is skipped silently rather than failing.
					SASTiers sasTiers = userConfigurationService.getSASTiers();
					if (sasTiers != null) {
						List<SASTierProxy> proxies = sasTiers.getSasTiers();
						if ((proxies != null) && (proxies.size() > 0)) {
							for (SASTierProxy testProxy : proxies) {
								if (tierId.equals(testProxy.getTierName())) {
									proxy = testProxy;
									break;
								}
							}
						}
					}
					if (proxy != null) {
						ConfigurationFilter configurationFilter = configServer.getFilter();
						if (configurationFilter != null) {

							// Get the includes
							if (!BackupServiceUtils.isEmpty(configurationFilter.getIncludes())) {										
								// The include patterns are joined with ":" and placed after the
								// path and "?"; for example path "/opt/data" with includes "*.sas"
								// and "*.cfg" gives "/opt/data?*.sas:*.cfg".
								String includesFilter = BackupServiceUtils.listtoString(configurationFilter.getIncludes(), ":");
								if (includesFilter != null && !includesFilter.trim().isEmpty()) {	
									// The "," separator lets the entries of several directories on
									// one tier share a single includefilter parameter.
									taskBuilder.appendParam("includefilter", path + "?" + includesFilter, ",");	
								}
							}

							// Get the excludes
							if (!BackupServiceUtils.isEmpty(configurationFilter.getExcludes())) {
								// collapse into 1:1:1, for example
								String excludesFilter = BackupServiceUtils.listtoString(configurationFilter.getExcludes(), ":");
								if (excludesFilter != null && !excludesFilter.trim().isEmpty()) {
									taskBuilder.appendParam("excludefilter", path + "?" + excludesFilter, ",");
								}
							}
						}

						// Always adds the PATH
						taskBuilder.addParam(path, path);
					}
				}
			}
		}
	}
}
