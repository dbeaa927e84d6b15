/*
 * Holds one backup run: an id, a name, an async flag, the caller's options, the runtime
 * environment, the base configuration, and the tasks to execute grouped by backup source. Callers
 * fill it through the constructor, the setters and addTask/addTasks. They then read tasks back
 * either per source with getTasks or flattened across all sources with getAllSourcesTasks.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BackupJob {

    private String jobId;

    private String name;

    private boolean runAsync;

    private BackupOptions options;

    private RuntimeSASEnvironment backupJobEnvironment;

    private BackupConfiguration baseConfiguration;

    /**
     * Tasks keyed by source. The list held for a source is the same object getTasks returns, so a
     * caller that changes it changes the job.
     */
    private Map<BackupSourceConfig.BackupSource, List<BackupTask>> backupTasks = new HashMap<BackupSourceConfig.BackupSource, List<BackupTask>>();
    
    private Logger logger = Logger.getLogger(BackupJob.class);
    
    public BackupJob(String jobid, BackupOptions options) {
        this.jobId = jobid;
        this.options = options;
    }

    public void setBackupJobEnvironment(RuntimeSASEnvironment backupJobEnvironment) {
        this.backupJobEnvironment = backupJobEnvironment;

    }

    public RuntimeSASEnvironment getBackupJobEnvironment() {
        return backupJobEnvironment;
    }

    public BackupConfiguration getBaseConfiguration() {
        return baseConfiguration;
    }

    public void setBaseConfiguration(BackupConfiguration baseConfiguration) {
        this.baseConfiguration = baseConfiguration;
    }

    public BackupOptions getBackupOptions() {
        return options;
    }

    /**
     * Returns null, not an empty list, when no task was ever added for the source.
     */
    public List<BackupTask> getTasks(BackupSourceConfig.BackupSource source){
        if (backupTasks.containsKey(source)){
            return backupTasks.get(source);
        }
        return null;
    }
    
    /**
     * Builds a new list on each call by concatenating every source's tasks. Tasks keep their order
     * within a source, but the order between sources follows HashMap iteration and is not fixed.
     */
    public List<BackupTask> getAllSourcesTasks() {
		List<BackupTask> allTasks = new ArrayList<BackupTask>();
    	Collection<List<BackupTask>> allSources = backupTasks.values();
    	if (!allSources.isEmpty()){
    		for (List<BackupTask> allTasksForSource : allSources) {
    			allTasks.addAll(allTasksForSource);
			}
    	}
		return allTasks;
	}

	/**
	 * A null task is ignored. Otherwise the task joins the list for its own getSource() value, and
	 * a list with initial capacity 5 is created on first use.
	 */
	public void addTask(BackupTask task) {
    	if (task!=null){
    		BackupSourceConfig.BackupSource source = task.getSource();
    		if (backupTasks.containsKey(source)){
    			backupTasks.get(source).add(task);
    		}
    		else {
    			List<BackupTask> tasks = new ArrayList<BackupTask>(5);
    			tasks.add(task);
    			backupTasks.put(task.getSource(), tasks); 
    		}
    	}
    }

	/**
	 * When the source has no entry yet, the caller's list itself is stored rather than a copy, so
	 * later addTask or addTasks calls for that source append to the caller's object. A null list
	 * is ignored, but an empty one still creates the entry.
	 */
	public void addTasks(List<BackupTask> tasks, BackupSourceConfig.BackupSource backupSource) {
		if (tasks != null) {
			if (backupTasks.containsKey(backupSource)) {
				backupTasks.get(backupSource).addAll(tasks);
			} else {
				backupTasks.put(backupSource, tasks);
			}
		}
	}

    public String getJobId() {
        return jobId;
    }
    
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public boolean isRunAsync() {
        return runAsync;
    }

    public void setRunAsync(boolean runAsync) {
        this.runAsync = runAsync;
    }

    public Logger getLogger() {
        return logger;
    }
    
    public void setLogger(Logger logger) {
        this.logger = logger;
    }
	
}
