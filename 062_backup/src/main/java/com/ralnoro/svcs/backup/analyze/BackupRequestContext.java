/*
 * Drives one backup request from discovery to a ready job. initialize discovers the deployment and
 * prepares a runtime environment from it. analyze runs the deployment checks and stores their
 * result on that environment. createBackupJob gathers tasks for every backup source and then
 * narrows the environment to the tiers those tasks run on. The bean is prototype-scoped, but the
 * cached environment is a static field, so all instances share one cached environment and any
 * initialize call replaces it for every one of them.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.OMRBackupSourceSupportService;
import com.ralnoro.svcs.backup.spi.BackupConfigurationService;
import com.ralnoro.svcs.backup.spi.BackupTaskExecutor;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.data.SASEnvironment;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Container object to carry all the information related to current operation
 */
@Component("backupRequestContext")
@Scope("prototype")
@SASScope
public class BackupRequestContext {
	
	private Logger logger = Logger.getLogger(BackupRequestContext.class);

	@Autowired
	private DeploymentDiscoveryService deploymentDiscoverer;

	@Autowired
	private RuntimeSASEnvironmentPreparer runtimeSASEnvPreparer;
	
	@Autowired
	private BackupConfigurationService configService;
	
	@Autowired
	private DeploymentAnalyzer deploymentAnalyzer;
	
	@Autowired
	private BackupConfigurationService backupConfigurationService;
	
	/**
	 * Null until initialize runs, and null again when discovery returns no tier list;
	 * getCachedRuntimeSASEnvironment then repeats discovery on its next call.
	 */
	private static RuntimeSASEnvironment cachedRunTimeEnvironment = null;

	public BackupRequestContext() {
	}
	
	/**
	 * When the discovered environment has a null tier list, preparation is skipped and null is
	 * both cached and returned.
	 */
	public RuntimeSASEnvironment initialize(){		
		RuntimeSASEnvironment runtimeSASEnvironment = null;
		SASEnvironment sasEnvironment = deploymentDiscoverer.discover();
		List<SASTier> sasTiers = sasEnvironment.getSasTiers();
		if (sasTiers != null){
			runtimeSASEnvironment = runtimeSASEnvPreparer.prepare(sasEnvironment);
		}
		cachedRunTimeEnvironment = runtimeSASEnvironment;
		return runtimeSASEnvironment;
	}
	
	/**
	 * The analyzer receives a null operation request. Exceptions it throws for missing tiers or an
	 * absent primary metadata tier propagate from here before anything is stored on the
	 * environment.
	 */
	public AnalysisResult analyze(RuntimeSASEnvironment runtimeSASEnvironment) {
		OperationRequest<?> operationRequest = null;
		AnalysisResult analysisResult = deploymentAnalyzer.analyze(runtimeSASEnvironment, operationRequest);
		runtimeSASEnvironment.setBackupAnalysis(analysisResult);
		if (!analysisResult.isOK()){
		}
		return analysisResult;
	}
	public BackupTaskExecutor getTaskExecutor(BackupTask backupTask){
		return null;
	}

	/**
	 * The job id starts as an empty string. Sources whose support service returns null or an empty
	 * list only get a warning and no map entry, so getTasks returns null for them.
	 */
	public BackupJob createBackupJob(BackupOptions options,
			RuntimeSASEnvironment runtimeSASEnvironment) {
		
		List<BackupTask> tasks = null;
		BackupJob backupJob = new BackupJob("",options);
		backupJob.setBackupJobEnvironment(runtimeSASEnvironment);
		backupJob.setBaseConfiguration(configService.getBaseConfiguration());
		
		for (BackupSourceConfig.BackupSource sourceType : BackupSourceConfig.BackupSource.values()){
			OMRBackupSourceSupportService omrSupportService = backupConfigurationService.getOMRSupportService(sourceType);
			tasks = omrSupportService.getBackupTasks(runtimeSASEnvironment);
			if (tasks != null && tasks.size()>0){
				backupJob.addTasks(tasks, sourceType);
			}
			else {
				logger.warn("No tasks are found for backup type "+sourceType);
			}
		}
		
		// Update the tiers which are required for this job
		updateRequiredTiers(runtimeSASEnvironment, backupJob);
		return backupJob;
	}

	/**
	 * setRequiredTiers writes to the environment passed in, so when that is the shared cached
	 * environment, every later user of the cache sees these tiers.
	 */
	private void updateRequiredTiers(
			RuntimeSASEnvironment runtimeSASEnvironment, BackupJob backupJob) {
		
		List<SASTier> requiredTiers = getRequiredTiers(backupJob);
		runtimeSASEnvironment.setRequiredTiers(requiredTiers);
		runtimeSASEnvPreparer.filterUnrequiredTiers(requiredTiers, runtimeSASEnvironment);
	}

	/**
	 * Collects each task's performOn tier, including null for tasks built without a tier. The list
	 * is then passed through BackupServiceUtils.getSetFormCollection and copied into the returned
	 * list.
	 */
	private List<SASTier> getRequiredTiers(BackupJob backupJob) {
		
		List<SASTier> uniqueRequiredSasTiers = new ArrayList<SASTier>();
		List<BackupTask> backupTasks = backupJob.getAllSourcesTasks();
		List<SASTier> allRequiredSasTiers = new ArrayList<SASTier>();
		
		for (BackupTask backupTask : backupTasks) {
			allRequiredSasTiers.add(backupTask.performOn);
		}
		
		uniqueRequiredSasTiers.addAll(BackupServiceUtils.getSetFormCollection(allRequiredSasTiers));
		return uniqueRequiredSasTiers;
	}

	/**
	 * Runs initialize lazily on first use. Because the field is static, one discovery serves every
	 * instance until the cache is replaced.
	 */
	public RuntimeSASEnvironment getCachedRuntimeSASEnvironment() {
		if (cachedRunTimeEnvironment == null){
			logger.debug("Setting cachedRunTimeEnvironment");
			cachedRunTimeEnvironment = initialize();
		}
		return cachedRunTimeEnvironment;
	}
	
}
