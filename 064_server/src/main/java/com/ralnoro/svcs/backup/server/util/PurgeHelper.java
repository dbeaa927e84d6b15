/*
 * Collects directories to delete and turns them into an ANT project that purge runs. Callers
 * register session directories under a base directory, or absolute paths, through addToPurge,
 * which fills purgeMe, and then call purge. With a beforedate parameter only the absolute paths
 * are used and only files older than that date are removed; otherwise each registered directory is
 * deleted whole. When nothing qualifies the generated project is empty and ANT is not run.
 */
package com.ralnoro.svcs.backup.server.util;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PurgeHelper {
	/**
	 * Maps a base directory to the session names under it; the ABS_PATH key holds full paths
	 * instead. The first list given for a key is stored as it is, so later additions for that key
	 * are appended to the caller's own list.
	 */
	private Map<String, List<String>> purgeMe = new HashMap<String, List<String>>(3);
	private static String ABS_PATH_BASE = "ABS_PATH";
    private Logger logger = LogManager.getLogger(PurgeHelper.class);

	public void purge(Command command) throws BackupException{
		String antProjectFile = null;
		
		// if before date is provided as a command parameter, 
		// check for specific files before date and then delete the directory
		if (command.hasParameter("beforedate")) {
			antProjectFile = createANTProjectDeleteBeforeDate(command.getParameter("beforedate"), command.getParameter("sessionid"));
		} else {
			antProjectFile = createANTProject();
		}
		logger.debug(antProjectFile);
		if (StringUtils.isNotBlank(antProjectFile)) {
			 try {
				BackupServerUtil.runANTProject(antProjectFile,command);
			} catch (Exception exception) {
                
				throw new BackupException(exception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_ANT.getErrorCode());
			}
		 }
	}
	public void addToPurge(String baseDir,List<String> sessionIds){
		if (purgeMe.containsKey(baseDir)) {
			
			purgeMe.get(baseDir).addAll(sessionIds);
		} else 
			purgeMe.put(baseDir,sessionIds);
	}
	public void addToPurge(List<String> dirs){
		addToPurge(PurgeHelper.ABS_PATH_BASE , dirs);
	}
	/**
	 * Emits one delete per registered entry. For example base /v with sessions s1 and s2 gives
	 * delete dir /v/s1 and /v/s2, while an ABS_PATH entry /a/b gives delete dir /a/b. Deletion
	 * failures do not stop the build, and the result is an empty string when nothing is
	 * registered.
	 */
	private String createANTProject(){
		StringBuilder projectFile = new StringBuilder();
		if (!purgeMe.isEmpty()) {
			 String projectFilePrePart = "<project name=\"purgedirectories\" default=\"purge\"><target name=\"purge\">";
			 String projectFilePostPart = "</target></project>";
			 String deleteCommandPrePart = "<delete dir=\"";
			 String deleteCommandPostPart = "\" verbose=\"true\" failonerror=\"false\"/>";
			 String startEncode = "<?xml version=\"1.0\"?>";
	
			 projectFile.append(startEncode);
			 projectFile.append(projectFilePrePart);
	
			 List<String> sessionIds = null;
			 for (String baseDir : this.purgeMe.keySet()) {
				 sessionIds = this.purgeMe.get(baseDir);
				 for (String sessionId : sessionIds) {
					 projectFile.append(deleteCommandPrePart);
					 if (!baseDir.equals(PurgeHelper.ABS_PATH_BASE))
						 projectFile.append(baseDir).append("/");
					 projectFile.append(sessionId);
					 projectFile.append(deleteCommandPostPart);
				 }
			 }
			 projectFile.append(projectFilePostPart);
		}
		return projectFile.toString();
	}
	
	/**
	 * For each absolute path, builds a fileset of everything beneath it that skips any directory
	 * named after sessionId and keeps only files dated before beforeDate in dd/MM/yyyy form;
	 * includeemptydirs lets directories left empty be removed too. Base-directory entries are
	 * ignored. The result is empty when there are no absolute paths or the date is blank.
	 */
	public String createANTProjectDeleteBeforeDate(String beforeDate, String sessionId) {
		logger.debug("beforeDate:" + beforeDate);
		logger.debug("purgeMe:" + purgeMe);
		StringBuilder projectFile = new StringBuilder();
		if (purgeMe.containsKey(PurgeHelper.ABS_PATH_BASE) && StringUtils.isNotBlank(beforeDate)) {
			 String projectFilePrePart = "<project name=\"purgedirectories\" default=\"purge\"><target name=\"purge\">";
			 String projectFilePostPart = "</target></project>";
			 String deleteCommandPrePart = "<delete includeemptydirs=\"true\" verbose=\"true\" failonerror=\"false\">";
			 String deleteCommandEndPart = "</delete>";
			 String startEncode = "<?xml version=\"1.0\"?>";
			 String filesetPreStartCondition = "<fileset dir=\"";
			 String filesetEndPart = "</fileset>";
			 String includeSubDirs  = "includes=" + "\"" + "**/*" + "\"";
			 // command parameters are escaped so they cannot alter the generated ANT XML
			 String excludeSubDirs  = "excludes=" + "\"" + "**/" + StringEscapeUtils.escapeXml(sessionId) + "/**" + "\"";
			 String datePrestart = "<date pattern=\"dd/MM/yyyy\" when=\"before\" datetime=";
			 String datePostStart = "/>";
		
			 projectFile.append(startEncode);
			 projectFile.append(projectFilePrePart);
			 
			 for (String baseDir : this.purgeMe.get(PurgeHelper.ABS_PATH_BASE)) {
				 projectFile.append(deleteCommandPrePart);
				 projectFile.append(filesetPreStartCondition);
				 projectFile.append(baseDir);
				 projectFile.append("\" " + includeSubDirs + " " + excludeSubDirs   + " >");
				 projectFile.append(datePrestart);
				 projectFile.append("\"" + StringEscapeUtils.escapeXml(beforeDate) + "\"");
				 projectFile.append(datePostStart);
				 projectFile.append(filesetEndPart);
				 projectFile.append(deleteCommandEndPart);
			 }
			 projectFile.append(projectFilePostPart);
			 
		} else {
			logger.warn(" Cannot create project during purge , directories to purge are empty or before date is empty");
		}
		logger.trace(projectFile);
		return projectFile.toString();
	}
}
