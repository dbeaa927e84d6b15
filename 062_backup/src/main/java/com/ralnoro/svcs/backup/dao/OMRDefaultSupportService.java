/*
 * Backup source with nothing to analyze, back up or restore: every method returns a new empty list
 * and never null, so callers can iterate the result directly.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("OMRDefault")
public class OMRDefaultSupportService extends OMRBackupSourceSupportService {

	@Override
	public List<AnalysisProblem> analyze(RuntimeSASEnvironment sasEnvironment) throws BackupException {
		// An empty result means analysis found no problems for this source.
		List<AnalysisProblem> analysisProblems = new ArrayList<>();
		return analysisProblems;
	}

	@Override
	public List<BackupTask> getBackupTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
		return new ArrayList<>();
	}

	@Override
	public List<BackupTask> getRestoreTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
		return new ArrayList<>();
	}	
}
