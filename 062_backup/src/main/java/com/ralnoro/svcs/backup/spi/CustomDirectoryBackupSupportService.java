/*
 * Implements backup, recovery and content listing for custom-directory sources. A backup turns the
 * task's directory properties into a ",,"-joined -sourcedirs argument, adds -configdir and any
 * include or exclude filters, and hands them to the helper DAO. It then records those directories
 * on the returned details as configurable paths. Recovery passes -configdir and -backupid to the
 * DAO and copies the paths onto the recovery result. Content listing pulls the packagedFiles
 * folder from the source host into a local temp directory, parses each PackagedFiles*.xml there,
 * and maps each directory path to the files packaged in it.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerContext;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Backup and recovery support for custom directory sources.
 */

@Service("CUSTOMDIR")
public class CustomDirectoryBackupSupportService implements BackupSupportService {
    
    private static final Logger logger = Logger.getLogger(CustomDirectoryBackupSupportService.class);
    
    /**
     * Supplies the shared vault location and the settings used to build a BackupServerContext when
     * locating backup results.
     */
    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfiguration;

    /**
     * Runs the actual backup and recovery commands; this class only assembles their arguments and
     * error codes.
     */
    @Autowired
    @Qualifier("BackupServerHelperDAO")
    BackupServerHelperDAO helperDAO;

    public CustomDirectoryBackupSupportService() {
    }

    @Override
    public BackupSourceDetails doSourceBackup(RuntimeSASEnvironment runtimeSASEnvironment, BackupTask backupTask,
                                              BackupOptions backupOptions, BackupServiceSession<?> session) throws BackupException {

        // Stays null only if the helper DAO returns null, since any exception leaves the method
        // before the return.
        BackupSourceDetails srcBackupDetails = null;
        try {
            logger.info(RB.getStringResource("CustomDirectoryBackupSupportService.starting.custom.dir.backup.txt"));
            // A LinkedHashMap keeps the arguments in insertion order: -configdir, -sourcedirs,
            // then any filters.
            Map<String, String> optionalProps = new LinkedHashMap<String, String>();
            String configDir = BackupServiceUtils.getQuotedString(backupTask.getPerformOn().getSasConfig());
            optionalProps.put("-configdir", configDir);

            String sourceDir = null;

            // Add the custom source directories as a parameter
            Properties properties = backupTask.getProperties();
            // Every non-blank property other than the two filter keys counts as a source
            // directory, so any other property added to the task would also be backed up as a
            // directory.
            sourceDir = createSourceDirString(properties);
            optionalProps.put("-sourcedirs", sourceDir);                

            // Add the filter parameters
            String includesFilter = properties.getProperty("includefilter");
            // Filters are added only when non-empty, so an absent or empty filter adds no argument
            // at all.
            if (!BackupServiceUtils.isEmpty(includesFilter)) {
                optionalProps.put("-includefilter", includesFilter);
            }
            String excludesFilter = properties.getProperty("excludefilter");
            if (!BackupServiceUtils.isEmpty(excludesFilter)) {
                optionalProps.put("-excludefilter", excludesFilter);
            }

            // The error code given here is the one the DAO reports if the backup command fails.
            srcBackupDetails = helperDAO.backup(runtimeSASEnvironment, backupTask, session, optionalProps, BackupErrorConstants.ErrorCodes.ERROR_CODE_CUSTOMDIR_BACKUP_FAILED);
            // Example: sourceDir "/data/a,,/data/b" becomes the configurable paths ["/data/a",
            // "/data/b"].
            updateConfigurablePaths(srcBackupDetails, sourceDir );
            logger.info(RB.getStringResource("CustomDirectoryBackupSupportService.custom.dire.backup.completed.txt"));

        } catch (BackupException e) {
            // A BackupException is rethrown as is, so the error code chosen deeper down is kept;
            // anything else, including a ClassCastException from a non-string property key, is
            // wrapped with the custom-directory backup code.
            throw e;
        } catch (Exception e) {
            throw new BackupException(e,BackupErrorConstants.ErrorCodes.ERROR_CODE_CUSTOMDIR_BACKUP_FAILED.getErrorCode());
        }

        return srcBackupDetails;

    }

    /**
     * Records the backed-up source directories (separated by ",,") as the
     * configurable paths of the backup.
     */
    private void updateConfigurablePaths(BackupSourceDetails srcBackupDetails, String sourceDir) {
        if (srcBackupDetails != null && sourceDir != null) {
            // Arrays.asList gives a fixed-size list backed by the split array, so adding to or
            // removing from it later throws UnsupportedOperationException.
            List<String> configurablePaths  = Arrays.asList(sourceDir.split(",,"));
            srcBackupDetails.setConfigurablePaths(configurablePaths);
        }
    }

    @Override
    public Map<String, List<String>> getContentDetails(BackupSourceConfig sourceConfig, String operationName,
                                                       BackupServiceSession session) throws BackupException{
        Map<String, List<String>> contentDetails = null;
        try {
            String centralVault = backupConfiguration.getSharedVaultLocation();
            BackupSourceConfig.BackupSource sourceType = sourceConfig.getSourceType();
            BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
            String hostName = sourceNode.getHostName();
            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);
            String backupServerPath = context.getBackupServerPath();
            // Copies the remote packagedFiles folder to a local temp directory first; the parsing
            // below reads only that local copy.
            String sourceDetailsLoc = getContentFiles(backupServerPath, hostName, operationName, sourceType, centralVault); 

         
            // Starts empty, so if the local folder holds no matching XML files the caller gets an
            // empty map rather than null.
            contentDetails = new HashMap<String,List<String>>();
            getCMUContentDetails(contentDetails, sourceDetailsLoc);
        } catch (BackupException e) {
            throw e;
        } catch (Exception e) {
            throw new BackupException("Error encountered while trying to fetch customer directory backup content details. ", e, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
        }

        return contentDetails;
    }

    private String getContentFiles(String backupServerPath, String hostName, 
                                   String operationName, BackupSourceConfig.BackupSource sourceType, String centralVault) throws BackupException {
      
        String tempcontentDetailsPath = null;
        String contentDetailsPath = null;

        try{
            // Remote layout is <backupServerPath>/Results/<operation>/backup/<type
            // param>/packagedFiles, where <type param> is the SOURCE_TYPE_PARAMS value for the
            // source type; for example "/srv/bk" and operation "op1" give
            // "/srv/bk/Results/op1/backup/<type param>/packagedFiles".
            String vaultBaselocation = backupServerPath +"/" + "Results";
            File tempDir = BackupServiceUtils.getTempDir();
            contentDetailsPath =  vaultBaselocation + "/"  + operationName + "/" + "backup" + "/" + BackupServerHelperDAO.BackupServerCommandConstants.SOURCE_TYPE_PARAMS.get(sourceType.toString()) + "/" + "packagedFiles"; 
            // The local copy keeps the operation, type param and packagedFiles segments under the
            // canonical temp directory, so different operations land in separate folders.
            tempcontentDetailsPath = tempDir.getCanonicalPath() +"/" + operationName + "/" + BackupServerHelperDAO.BackupServerCommandConstants.SOURCE_TYPE_PARAMS.get(sourceType.toString()) + "/" + "packagedFiles";
            // The pullFolder request names the host to pull from, the remote folder and the local
            // destination.
            String[] paramsGetResult = new String[] { "pullFolder", hostName, contentDetailsPath, tempcontentDetailsPath };
            logger.debug("Trying to copy " + (contentDetailsPath));
            IResults copyResult = DeploymentAgentClient.handleArgLine(paramsGetResult, paramsGetResult);
            // A failed copy is reported as an error instead of returning the local path.
            if (copyResult.getStatus() != 0) {
                String copyError = Message.format(
                                            RB.getStringResource("CustomDirectoryBackupSupportService.error.copying.packaged.folder.fmt"),
                                            contentDetailsPath, hostName);
                throw new IOException(copyError);
            }
            return tempcontentDetailsPath;
        } catch (IOException e){
            logger.error(Message.format(
                                        RB.getStringResource("CustomDirectoryBackupSupportService.error.copying.packaged.folder.fmt"),
                                        contentDetailsPath, hostName));
            throw new BackupException(RB.getStringResource("CustomDirectoryBackupSupportService.error.copying.packaged.folder.fmt"), e, 
                                      BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());                                                                      
	}
    }

    /**
     * Groups the files listed in the packaged files document by directory.
     * 
     * The map key is the parent of the directory's Path joined with its
     * RelativePath; the value is the list of packaged files.
     */

    private void prepareContentDetails(Document doc, Map<String, List<String>> contentDetails) {
        // Each PackagedFiles element lists its files in a comma-separated List attribute.
        NodeList allPkgdFiles = doc.getElementsByTagName("PackagedFiles");
        for (int i = 0; i < allPkgdFiles.getLength(); i++) {
            Node pkgdFiles = allPkgdFiles.item(i);
            String[] files = getAttributeValue(pkgdFiles, "List").split(",");
            // An empty List attribute splits to a single empty string, and such an element adds
            // nothing.
            if (files == null || files.length <= 0 || (files.length == 1 && files[0].equals("")))
                continue;
            
            List<String> filesList = Arrays.asList(files);

            // The PackagedFiles element's parent carries the RelativePath attribute,
            // and that element's parent carries the Path attribute.

            Node subDir = pkgdFiles.getParentNode();
            String subDirNameRelativePath = getAttributeValue(subDir, "RelativePath");

            Node dirNode = subDir.getParentNode();
            String dirPath =  getAttributeValue(dirNode, "Path");
            // Only the parent of Path is kept, so RelativePath is resolved against the directory
            // above Path; for example, Path "/data/proj" with RelativePath "sub" gives "/data" +
            // separator + "sub", that is "/data/sub" on Unix.
            File tmpDir = new File(dirPath);
            dirPath = tmpDir.getParent();

            String fullPath = dirPath + File.separator + subDirNameRelativePath;
            List<String> dirs = contentDetails.get(fullPath);

            if (dirs == null)
                dirs = new ArrayList<String>();

            // The first occurrence wins: a later element mapping to the same path, in this
            // document or in another parsed file, is ignored rather than merged.
            if (fullPath != null && !contentDetails.containsKey(fullPath) && filesList != null && filesList.size() > 0)
                contentDetails.put(fullPath, filesList);
        }
    }

    private void getCMUContentDetails(Map<String, List<String>> contentDetails, String sourceDetailsLoc) throws BackupException {
        File sourceDetailsDir = new File(sourceDetailsLoc);
        // Only files whose names start with "PackagedFiles" pass this filter, and the extension
        // check below then narrows them to XML.
        FilenameFilter filter = new FilenameFilter() { 
            @Override
            public boolean accept(File dir, String name) {
                if (name.startsWith("PackagedFiles")) 
                    return true;
                else
                    return false;
            }
        };
        logger.debug("list of files:" + Arrays.toString(sourceDetailsDir.list()));
        // listFiles returns null when the folder does not exist or cannot be read, in which case
        // nothing is added and no error is raised.
        File[] CMUPackagaedFiles = sourceDetailsDir.listFiles(filter);
        if (CMUPackagaedFiles != null) {
            // Files are processed in listing order, which is not guaranteed, and with duplicate
            // directory keys that order decides which list is kept.
            for (File CMUPackagaedFile : CMUPackagaedFiles) {
                try {
                    String ext = FilenameUtils.getExtension(CMUPackagaedFile.getCanonicalPath());
                    if ("xml".equalsIgnoreCase(ext)) {
                        Document mainDoc = null;
                        // A new factory per file carries the entity settings below, which must be
                        // set before newDocumentBuilder is called to apply to the parser.
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = null;
                        try {
                            // Do not resolve external entities or DTDs
                            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                            dbf.setExpandEntityReferences(false);
                            db = dbf.newDocumentBuilder();
                            logger.info("Writing History to " + CMUPackagaedFile.getCanonicalPath());
                            mainDoc = db.parse(CMUPackagaedFile);
                            // Every parsed document adds its entries into the same shared map.
                            prepareContentDetails(mainDoc, contentDetails);
                        } catch (IOException e) {
                            logger.error(e.getCause());
                            throw new BackupException("Error encountered while trying to fetch customer directory backup contents.", e, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
                        } catch (ParserConfigurationException parserException) {
                            logger.error(parserException.getCause());
                            throw new BackupException("Error encountered while trying to fetch customer directory backup contents.", parserException, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
                        } catch (SAXException e) {
                            logger.error(e.getCause());
                            throw new BackupException("Error encountered while trying to fetch customer directory backup contents.", e, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
                        }
                    }                    
                } catch (IOException e) {
                    logger.error("Exception getting path of content file " + CMUPackagaedFile.getName(), e);
                    throw new BackupException("Error encountered while trying to fetch customer directory backup contents.", e, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
                }
            }
        }
    }

    /**
     * Returns null when the node has no attribute map or lacks the named attribute; a Document
     * node, such as the parent of a root element, has no attribute map.
     */
    private String getAttributeValue(Node node, String attrName) {
        String textVal = null;
        NamedNodeMap attrs = node.getAttributes();
        if (attrs != null && attrs.getNamedItem(attrName) != null)
            textVal = attrs.getNamedItem(attrName).getNodeValue();
        return textVal;
    }
    
    /**
     * Joins the directories with ",," rather than ",", matching the split in
     * updateConfigurablePaths. For example, {dir1=/a, includefilter=*.sas, dir2=/b} yields
     * "/a,,/b" or "/b,,/a", because Properties iteration order is not defined. If no directory
     * property is set, the result is an empty string.
     */
    private String createSourceDirString( Properties properties) {

		StringBuffer contextString = new StringBuffer();
		Iterator itr = properties.keySet().iterator();
		
		while(itr.hasNext()){
			// The cast fails for a non-string key, and doSourceBackup wraps that failure.
			String key = (String) itr.next();
		    String dir = properties.getProperty(key);

		    // Format of this string is as below
		    // "resultdir1,,resultdir2"

		    if (dir != null && !dir.trim().isEmpty()) {
		        if(!"includefilter".equals(key) && !"excludefilter".equals(key)){
		        	
		        	// take care of the custom source directories 
		        	if (contextString.length() > 0) {
		        		// add the separator since this is not the first directory
		        		contextString.append(",,");
		        	}
		        	
		            contextString.append(dir);
		        }		        	
		    }

		}
        return contextString.toString();
    }

    

    @Override
    public BackupSourceDetails doSourceRecovery(String backupId, RecoveryOptions recoveryOptions,
                                                BackupSourceDetails sourceBackup, BackupServiceSession session) throws BackupException{
        
        BackupSourceDetails sourceRecovery = null;
        
        try {
            logger.info(RB.getStringResource("CustomDirectoryBackupSupportService.starting.custom.directory.recovery.txt"));
            // sourceBackup is dereferenced here, so a null backup fails before the later null
            // check and is wrapped with the recovery error code.
            BackupSourceConfig srcConfig = sourceBackup.getSourceConfig();
            Map<String, String> optionalProps = new LinkedHashMap<String, String>();
            
            String configDir = srcConfig.getBackupSourceNode().getConfigDirPath();
            
            // The config path is put in double quotes when it contains a space, so the value is
            // passed as a single quoted token.
            if(configDir.contains(" "))
                configDir = "\"" + configDir + "\"";

            optionalProps.put("-configdir", configDir);
            optionalProps.put("-backupid", backupId);
                        
            sourceRecovery = helperDAO.recover(sourceBackup, session, optionalProps, BackupErrorConstants.ErrorCodes.ERROR_CODE_CUSTOMDIR_RECOVERY_FAILED);
            // Copying the configurable paths gives the recovery result the same directory list
            // that the backup recorded.
            if(sourceRecovery != null && sourceBackup != null) {
                sourceRecovery.setConfigurablePaths(sourceBackup.getConfigurablePaths());
            }
            logger.info(RB.getStringResource("CustomDirectoryBackupSupportService.custom.dir.recovery.completed.txt"));
            
        } catch(BackupException e) {
            // Rethrown unchanged so the DAO's own error code is kept; any other exception is
            // wrapped with the custom-directory recovery code.
            throw e;
        } catch (Exception e) {
            throw new BackupException(e,BackupErrorConstants.ErrorCodes.ERROR_CODE_CUSTOMDIR_RECOVERY_FAILED.getErrorCode());
        }
        
        return sourceRecovery;
    }
   
}
