package com.ralnoro.svcs.backup.server.util;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper is used to perform deletion of backup history file removal from primary backup node
 */
public class ServiceSessionHelper {
	private Logger logger = LogManager.getLogger(ServiceSessionHelper.class);
	
	/**
	 * Method to delete history file on primary backup server node
	 * @param  filepath, command
	 * @return Nothing
	 * @throws BackupException 
	 */
	public void deleteFile(String filepath, Command command) throws BackupException{
		logger.info("creating ANT project for deleting history file on primary backup server node");
		// A null or empty path produces an empty project, so nothing is run.
		String antProjectFile = createANTProject(filepath);
		logger.debug(antProjectFile);
		if (! "".equals(antProjectFile)) {
			 try {
				 logger.info("Running ANT project for deleting history file on primary backup server node");
				BackupServerUtil.runANTProject(antProjectFile, command);
				logger.info("Deleted history file on primary backup server node");
			} catch (Exception exception) {
				logger.error("Exception while deleting history file on primary backup server node");
				throw new BackupException(exception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_ANT.getErrorCode());
			}
		 }
	}

	/**
	 * Method to create ANT project xml for deleting history file on primary backup server node
	 * @param  filePath
	 * @return string
	 */
	private String createANTProject(String filePath){
		StringBuilder projectFile = new StringBuilder();
		if (filePath != null && !filePath.isEmpty()) {
			 String projectFilePrePart = "<project name=\"deletehistory\" default=\"deletefile\"><target name=\"deletefile\">";
			 String projectFilePostPart = "</target></project>";
			 String deleteCommandPrePart = "<delete file=\"";
			 // failonerror is false, so a missing or undeletable path does not fail the ANT run,
			 // and deleteFile still logs success.
			 String deleteCommandPostPart = "\" verbose=\"true\" failonerror=\"false\"/>";
			 String startEncode = "<?xml version=\"1.0\"?>";

			 projectFile.append(startEncode);
			 projectFile.append(projectFilePrePart);
			 projectFile.append(deleteCommandPrePart);
			 projectFile.append(filePath);
			 projectFile.append(deleteCommandPostPart);
			 projectFile.append(projectFilePostPart);
		}
		return projectFile.toString();
	}
    

}
