/*
 * Pulls a content file for one backup source from the source's host into a local temp directory
 * and records where it landed. getContentDetails gets the backup server path from the injected
 * deployment configuration, the source node and the source type. It then calls
 * getContentFilestempLocation, which asks the deployment agent to pull the file at <server
 * path>/Logs/<operation>/<subclass file path>. The local path goes into the protected field
 * sourceDetailsLoc, which subclasses can read, and any failure becomes a BackupException with the
 * get-content-details error code.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerContext;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.server.util.ConstantsMapper;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public abstract class AbstractBackupSupportService implements BackupSupportService {

    private static final Logger logger = Logger.getLogger(AbstractBackupSupportService.class);
    
    
    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfiguration; 
        
    /**
     * Local temp path of the latest pulled content file; it is assigned only after a pull
     * succeeds, so a failed call keeps the previous value.
     */
    protected String sourceDetailsLoc;

    @Override
	public Map<String, List<String>> getContentDetails(BackupSourceConfig sourceConfig, String operationName, BackupServiceSession session)
			throws BackupException {
		Map<String, List<String>> contentDetails = null;
		BackupSourceConfig.BackupSource sourceType = sourceConfig.getSourceType();
		BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
		String hostName = sourceNode.getHostName();
		BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode, sourceType);
		String backupServerPath = context.getBackupServerPath();
                
		try {
                    // The operation name is passed as the sessionId parameter, so it names both
                    // the remote Logs subfolder and the local temp subfolder.
                    sourceDetailsLoc = getContentFilestempLocation(backupServerPath, hostName, operationName, sourceType);
                    contentDetails = new HashMap<String, List<String>>();
		}
		catch (IOException ex) {
                    // An IOException here comes from resolving the local temp directory or from
                    // pulling the content file. It is
                    // logged and rethrown with the get-content-details error code.
                    logger.error(ex.getMessage());
                    throw new BackupException(ex, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
		}
		return contentDetails;
	}
	
    /**
     * Relative path of the content file under the operation's Logs folder on the backup server;
     * each subclass supplies it.
     */
    public abstract String getContentFilePath();
    
	/**
         * copy packaged contents folder to local Temp
	 * @param backupServerPath
	 * @param hostName
	 * @param sessionId
	 * @param sourceType 
	 * @return
	 * @throws IOException
	 */
	private String getContentFilestempLocation(String backupServerPath, String hostName, String sessionId, BackupSourceConfig.BackupSource sourceType)
			throws IOException {
		File tempDir = BackupServiceUtils.getTempDir();
		// For example, server path /opt/bk, session op1 and content file path list.txt give
		// /opt/bk/Logs/op1/list.txt; the remote path is joined with forward slashes, the local one
		// with File.separator.
		String contentDetailsPath = backupServerPath + "/" 
                        + "Logs" + "/" 
			+ sessionId + "/"
			+ getContentFilePath();
		// The file name repeats the readable source type and appends Math.random(), a double in
		// [0,1), so repeated pulls for the same session and type are very unlikely to share a
		// name.
		String tempcontentDetailsPath = tempDir.getCanonicalPath() + File.separator + sessionId + File.separator 
			+ ConstantsMapper.getReadablecmdParams(sourceType.name()) + File.separator 
			+ ConstantsMapper.getReadablecmdParams(sourceType.name()) + Math.random() + ".log";
		// The agent command is pullFile with host, remote source and local target; the same array
		// is passed as both arguments of handleArgLine.
		String[] paramsGetResult = new String[] { "pullFile", hostName, contentDetailsPath, tempcontentDetailsPath };
		try {
                    logger.debug("Trying to copy " + contentDetailsPath);
                    IResults copyResult;
                    copyResult = DeploymentAgentClient.handleArgLine(paramsGetResult, paramsGetResult);
                    // A non-zero status or any Throwable is logged and reported as an IOException,
                    // so the temp path is returned only after a successful pull.
                    if (copyResult.getStatus() != 0) {
                        logger.error(Message.format("Error copying packaged contents folder from {0}", contentDetailsPath));
                        throw new IOException("Error copying packaged contents folder from " + contentDetailsPath);
                    }
		} 
                catch (Throwable t) {
                    logger.error(Message.format("Error copying packaged folder {0} from {1}", contentDetailsPath, hostName));
                    throw new IOException("Error copying packaged folder " + contentDetailsPath + " from " + hostName, t);
		}
		return tempcontentDetailsPath;
	}
}
