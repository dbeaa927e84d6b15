/*
 * Checks a runtime environment before a backup and gathers the problems reported for each backup
 * source into one AnalysisResult. The integrity checks run first and abort by throwing
 * BackupException with the general auto-discovery failure code. The first check fails when no tier
 * is available, the second when the primary metadata tier is absent. Only after both pass does
 * each source's support service analyze the environment.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.OMRBackupSourceSupportService;
import com.ralnoro.svcs.backup.spi.BackupConfigurationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeploymentAnalyzer {

	@Autowired
	BackupConfigurationService backupConfigurationService;

	public DeploymentAnalyzer() {

	}

	public AnalysisResult analyze(RuntimeSASEnvironment runtimeSASEnvironment,
			OperationRequest<?> operationRequest) {

		AnalysisResult analysisResult = AnalysisResult.getInstance();
		ensureEnvIntegrity(runtimeSASEnvironment, analysisResult);
		analyzeBackupSources(runtimeSASEnvironment, analysisResult);
		
		return analysisResult;

	}
	
	private AnalysisResult ensureEnvIntegrity(
			RuntimeSASEnvironment runtimeSASEnvironment,
			AnalysisResult analysisResult) {

		ensureNotAllTiersUnavailable(runtimeSASEnvironment);
		ensurePrimaryMetdataTierIsAssigned(runtimeSASEnvironment,
				analysisResult);
		return analysisResult;
	}

	private void ensureNotAllTiersUnavailable(
			RuntimeSASEnvironment runtimeSASEnvironment) {
		if (runtimeSASEnvironment.getAvailableTiers().isEmpty()){
			String message = RB.getStringResource("DeploymentAnalyzer.no.tiers.available.txt");
			throw new BackupException.BackupExceptionBuilder(BackupErrorConstants.ErrorCodes.ERROR_CODE_GENERAL_AUTO_DISCOVERY_FAILURE.getErrorCode())
			.setMessage(message).build();
		}
	}
	
	/**
	 * Every BackupSource enum value is visited. A non-empty problem list is filed under its
	 * source; a null or empty one leaves the result unchanged.
	 */
	private AnalysisResult analyzeBackupSources(RuntimeSASEnvironment runtimeSASEnvironment, AnalysisResult analysisResult) {
		for (BackupSourceConfig.BackupSource sourceType : BackupSourceConfig.BackupSource.values()){
			
			OMRBackupSourceSupportService omrSupportService = backupConfigurationService.getOMRSupportService(sourceType);
			List<AnalysisResult.AnalysisProblem> analysisProblems = omrSupportService.analyze(runtimeSASEnvironment);
			if (analysisProblems!=null && !analysisProblems.isEmpty()){
				analysisResult.addAllProblems(sourceType, analysisProblems);
			}
		}
		return analysisResult;
	}

	private AnalysisResult ensurePrimaryMetdataTierIsAssigned(
			RuntimeSASEnvironment runtimeSASEnvironment,
			AnalysisResult analysisResult) {
		if (!runtimeSASEnvironment.isPrimaryMetdataTierPresent()){
			String message = RB.getStringResource("DeploymentAnalyzer.primary.metadata.not.reachable.txt");
			throw new BackupException.BackupExceptionBuilder(BackupErrorConstants.ErrorCodes.ERROR_CODE_GENERAL_AUTO_DISCOVERY_FAILURE.getErrorCode())
			.setMessage(message).build();
		}
		return analysisResult;
	}


}
