/*
 * Static helpers for the backup service. One directory under java.io.tmpdir is held in a static
 * field: getTempDir creates it on demand and deleteTempDir removes it and clears the field. Other
 * helpers map status text and ISO 8601 timestamps to service values, compare hosts by resolved IP,
 * and split paths on either separator style. They also quote command parameters for Windows, and
 * add log-file and originating-tier details to a BackupException. Small list, set and pair helpers
 * sit alongside a metadata login lookup and a parser for "host|configDir" strings.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupServiceConstants;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.data.SASHost;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;

public class BackupServiceUtils {

	/**
	 * Its appenders are also searched by addLogDetailsToException to find which log file to
	 * report.
	 */
	private final static Logger logger = Logger.getLogger(BackupServiceUtils.class);

    /**
     * Shared by getTempDir and deleteTempDir; null until the first getTempDir call and set back to
     * null by deleteTempDir.
     */
    private static File  tempDir = null;
    private static final String DEFAULT_LOGFILE_NAME = "SASDeploymentBackup9.4.log"; //$NON-NLS-1$

    public static File getTempDir() throws IOException {
 
    	// A directory removed by something else since it was made is replaced with a new one
    	// rather than returned stale.
    	if(tempDir == null || !tempDir.exists()) {
    		tempDir = createTempDir();
    	}
    	return tempDir;
    }

    private static File createTempDir() throws IOException {

    	String baseTempPath = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$

    	Random random = new Random();
    	// nextInt may be negative, so the suffix can carry a minus sign: a draw of 41 gives
    	// "BackupTemp42" and a draw of -5 gives "BackupTemp-4".
    	int randomInt = 1 + random.nextInt();
 
    	File tempDir = new File(baseTempPath + File.separator + "BackupTemp" + randomInt); //$NON-NLS-1$
    	// An existing entry with that name is reused only if it can be deleted first; if the
    	// delete fails (for example a non-empty directory), the method recurses with a fresh
    	// random name.
    	if (tempDir.exists() && !tempDir.delete()) {
    		return createTempDir();
    	}
 
    	tempDir.mkdir();
    	return tempDir;
    }

	/**
	 * Returns true when no temp directory was ever created, so callers can call this
	 * unconditionally.
	 */
	public static boolean deleteTempDir() {

		boolean deleted = true;

		if (tempDir != null) {
			File folderTobedeleted = tempDir;
			logger.info(Message.format(RB.getStringResource("BackupServiceUtils.deleting.tempdir.fmt"), folderTobedeleted.getAbsolutePath())); //$NON-NLS-1$
			// The field is cleared before the delete is attempted, so a later getTempDir makes a
			// new directory even if this deletion fails.
			tempDir = null;
			deleted = deleteFile(folderTobedeleted);
			if (deleted) {
				logger.debug("Deleted " + folderTobedeleted); //$NON-NLS-1$
			}
			
		}
		return deleted;
	}

	/**
	 * A missing path counts as deleted. Otherwise commons-io deleteQuietly removes files or whole
	 * directory trees and reports false instead of throwing. On failure the path is only scheduled
	 * for removal at JVM exit, and false is still returned.
	 */
	private static boolean deleteFile(File fileTobedeleted) {

		boolean deleted = false;

		try {
			if (!fileTobedeleted.exists()) {
				return true;
			}

			if (!deleted) {
				deleted = FileUtils.deleteQuietly(fileTobedeleted);
			}
			if (!deleted) {
				fileTobedeleted.deleteOnExit();
				logger.debug("File could not be deleted. Setting deleteOnExit flag."); //$NON-NLS-1$
			}
		} catch (Throwable t) {
			logger.warn("Unable to delete " + fileTobedeleted); //$NON-NLS-1$
		}
		
		if (deleted) {
			logger.trace("Deleted " + fileTobedeleted); //$NON-NLS-1$
		} else {
			logger.warn("Couldn't delete " + fileTobedeleted); //$NON-NLS-1$
		}
		return deleted;
	}

	/**
	 * Matches several spellings case-insensitively: "fatal" and "FAIL" map to FAIL, "Started" maps
	 * to INPROGRESS, and any unmatched text gives UNKNOWN. A null status throws
	 * NullPointerException.
	 */
	public static OperationDetails.OperationStatus parseStatus(String status) {
    	if (status.equalsIgnoreCase("NotStarted") || status.equalsIgnoreCase("Not_Started")) //$NON-NLS-1$ //$NON-NLS-2$
    		return OperationDetails.OperationStatus.NOT_STARTED;
    	else if (status.equalsIgnoreCase("Started") || status.equalsIgnoreCase("INPROGRESS")) //$NON-NLS-1$ //$NON-NLS-2$
    		return OperationDetails.OperationStatus.INPROGRESS;
    	else if (status.equalsIgnoreCase("Successful") || status.equalsIgnoreCase("SUCCESS")) //$NON-NLS-1$ //$NON-NLS-2$
    		return OperationDetails.OperationStatus.SUCCESS;
    	else if (status.equalsIgnoreCase("Failed") || status.equalsIgnoreCase("FAIL") || status.equalsIgnoreCase("fatal")) //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
    		return OperationDetails.OperationStatus.FAIL;
    	else if (status.equalsIgnoreCase("Cancelled") || status.equalsIgnoreCase("Cancel")) { //$NON-NLS-1$ //$NON-NLS-2$
    		return OperationDetails.OperationStatus.CANCELLED;
    	}
    	else
    		return OperationDetails.OperationStatus.UNKNOWN;
    }

    // java.util.Date has millisecond resolution.
    public static Date parseISO8601DateTime(String iso8601) throws ParseException {

    	Date date = null;

    	if (iso8601 != null) {

    		// Both a null and an empty input yield null rather than a ParseException.
    		int len = iso8601.length();

       		if(len <= 0)	{
    			return null;
    		}

    		// shift the timezone formatting to match JAVA Date requirement (ex: +05:30 to +0530)
    		if(len > 22) {
    			// Only strings longer than 22 characters with a colon third from the end are
    			// rewritten. The colon is dropped by joining everything before it with the last
    			// two characters, so shorter forms without an offset pass through unchanged.
    			if(iso8601.charAt(len - 3) == ':') {
    				iso8601 = iso8601.substring(0, len - 3) + iso8601.substring(len - 2);
    			}
    		}

    		// The formatter is a single shared object, so parsing is serialized on it and
    		// concurrent callers never use it at the same time.
    		synchronized (BackupServiceConstants.iso8601format) {
    			date = BackupServiceConstants.iso8601format.parse(iso8601);
			}
    	}
    	return date;
    }

   
    /**
     * Flattens entries into alternating key, value elements in the map's iteration order: {a=b,
     * c=d} gives [a, b, c, d]. A null map gives null and an empty map an empty list.
     */
    public static <T> List<T> asList(Map<T, T> map) {
    	List<T> list = null;
    	if(map != null) {
    		list = new LinkedList<T>();
    		for(Map.Entry<T, T> entry : map.entrySet()){
    			list.add(entry.getKey());
    			list.add(entry.getValue());
    		}
    	}
    	
    	return list;
    }


    public static boolean isHostsEqual(String host1,String host2) {
    
    	InetAddress host1Address = BackupServiceUtils.convertToInetAddress(host1);
    	InetAddress host2Address =  BackupServiceUtils.convertToInetAddress(host2);
    	return ((host1Address != null) && (host1Address.getHostAddress() != null) && (host2Address != null) && (host2Address.getHostAddress() != null) && (host1Address.getHostAddress().equals(host2Address.getHostAddress())));
    }
    
    /**
     * Returns null without a lookup for a null or empty name, and returns null with an error log
     * when the name cannot be resolved.
     */
    public static InetAddress convertToInetAddress(String host) {

       	InetAddress address = null;

		try {
			if(!isEmpty(host)) {
				address = InetAddress.getByName(host);
				logger.debug("Inet address for " + host + " is " + address); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (UnknownHostException unknownHost) {
			logger.error("Unknown host : " + host); //$NON-NLS-1$
		}
		return address;
	}
		
	/**
	 * Duplicates are detected through BackupSourceNode equals and hashCode, and the first
	 * occurrence is kept. The configuration's source list must not be null.
	 */
	public static Set<BackupSourceNode> getUniqueSourceNodes(BackupConfiguration config) {
  	   
	   Set<BackupSourceNode> sourceNodes = new HashSet<BackupSourceNode>();
	   List<BackupSourceConfig> sourceConfigs = config.getSources();

	   for(BackupSourceConfig sourceConfig: sourceConfigs) {
		   BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
		   if(!sourceNodes.add(sourceNode)) {
			   logger.debug("A source node with " +  sourceNode +" is already present in unique source node list"); //$NON-NLS-1$
		   }
	   }

	   return sourceNodes;

   }
	
	/**
	 * Unlike getUniqueSourceNodes, this keeps duplicates and the order of the sources.
	 */
	public static List<BackupSourceNode> getAllSourceNodes(BackupConfiguration config) {
		  	   
		   List<BackupSourceNode> sourceNodes = new ArrayList<BackupSourceNode>();
		   List<BackupSourceConfig> sourceConfigs = config.getSources();

		   for(BackupSourceConfig sourceConfig: sourceConfigs) {
			   BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
			   sourceNodes.add(sourceNode);
		   }

		   return sourceNodes;

	   }

	/**
	 * True for null, a zero-length string, an empty collection or map, or a zero-length array; any
	 * other object, including a string of only spaces, is not empty.
	 */
	public static boolean isEmpty(Object object) {

		boolean isEmpty = false;
		if(object == null) {
			isEmpty = true;
		}
		else if(object instanceof String) {
			if (((String)object).length() <= 0) {
				isEmpty = true;
			}
		}
		else if(object instanceof Collection) {
			if(((Collection)object).size() <= 0) {
				isEmpty = true;
			}
		}
		else if(object instanceof Map) {
			if(((Map)object).size() <= 0) {
				isEmpty = true;
			}
		}
		else if(object.getClass().isArray()) {
			if(((Object[])object).length <= 0) {
				isEmpty = true;
			}
		}
		return isEmpty;
	}
	
	/**
	 * Wraps the value in double quotes only when it contains a space, so "C:\Program Files"
	 * becomes quoted and "C:\Temp" does not. Existing quotes are not checked, and a null argument
	 * throws.
	 */
	public static String getQuotedString(String str) {
		if(str.contains(" ")) { //$NON-NLS-1$
			str = "\"" + str + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return str;
	}

    
    /**
     * Both paths are made absolute but not canonicalized, so "." or ".." segments and links are
     * compared as written. The walk starts at the child's own parent, so a path equal to the
     * parent is not its child. Example: parent "/a" and child "/a/b/c" check "/a/b", then "/a",
     * and return true.
     */
    public static boolean isChild (String parent, String child) {
        
        boolean isChild = false;
        
            if (parent != null && child != null) {
                
                File parentFile = new File(parent);
                File childFile = new File (child);
                
                parentFile = parentFile.getAbsoluteFile();
                childFile = childFile.getAbsoluteFile();
                childFile = childFile.getParentFile();
                
                while (childFile != null) {
                    
                    if (parentFile.equals(childFile)) {
                        isChild = true;
                        break;
                    } else {
                        childFile = childFile.getParentFile();
                    }
                }
            }

        return isChild;
    }

    /**
     * 
     * @param path
     * @return This reverses the java.io.File.getName(String path), since getName() is os specific unix vs win and does not handle file name on the other os
     */
    public static String getName(String path) {
        if (path == null) {
            throw new NullPointerException();
        }
        String name = null;
        name = new File(path).getName();
        // File.getName splits only on the platform separator; when its result still holds either
        // separator, the name is taken after the last one of either kind. On Unix
        // "C:\dir\file.txt" comes back whole from getName and is then cut to "file.txt".
        if (name.indexOf("\\") != -1 || name.indexOf("/") != -1) { //$NON-NLS-1$ //
            int winSepIdx = path.lastIndexOf("\\"); //$NON-NLS-1$
            int unixSepIdx = path.lastIndexOf("/"); //$NON-NLS-1$
            int startIdx = winSepIdx > unixSepIdx ? winSepIdx : unixSepIdx;
            name = path.substring(startIdx + 1);
        }
        return name == null ? "" : name; //$NON-NLS-1$
    }
    
    /**
     * 
     * @param childAbsolutePath
     * @return This returns the parent path, since getParent() is os specific unix vs win and does not handle file name on the other os 
     */
    public static String getParentPath(String childAbsolutePath) {
        String parent = null;
        if (childAbsolutePath == null) {
            throw new NullPointerException();
        }
        
        // The parent is everything before the last separator of either kind, and a path with no
        // separator gives "". Examples: "/opt/sas/config" gives "/opt/sas", and "/file" gives ""
        // because the separator is at index 0.
        if (childAbsolutePath.indexOf("\\") != -1 || childAbsolutePath.indexOf("/") != -1) { //$NON-NLS-1$ //
            int winSepIdx = childAbsolutePath.lastIndexOf("\\"); //$NON-NLS-1$
            int unixSepIdx = childAbsolutePath.lastIndexOf("/"); //$NON-NLS-1$
            int endIdx = winSepIdx > unixSepIdx ? winSepIdx : unixSepIdx;
            parent = childAbsolutePath.substring(0, endIdx);
        }
        return parent == null ? "" : parent; //$NON-NLS-1$
    }
    
    /**
     * Quoting happens only when OSUtils reports the Windows family, and only for parameters that
     * contain a space and no double quote; null entries are copied unchanged. The input list is
     * left untouched and a copy is returned.
     */
    public static List<String> decorateParams(List<String> params, String osType) {
    	String osFamily = OSUtils.getOSFamily(osType);
        List<String> newList = new LinkedList<String>(params);
    	for(int i=0;i<params.size();i++) {
    		String param = params.get(i);
    		if(param != null && param.contains(" ") && !param.contains("\"")&& osFamily.equalsIgnoreCase("Windows")) { //$NON-NLS-1$ //$NON-NLS-2$
    			logger.debug("Adding double quotes to "+param); //$NON-NLS-1$
    			param = "\"" +param+ "\""; //$NON-NLS-1$ //$NON-NLS-2$
    			// Inserting at i shifts the original to i+1, which the next line removes, so the
    			// quoted value replaces it in place and indices in the copy keep matching the
    			// source list.
    			newList.add(i, param);
    			newList.remove(i+1);
    		}
    	}
    	
    	return newList;
    }
    
    /**
     * Each detail is written only when absent, so information set earlier on the exception wins.
     * When no log name is present, the log is reported as backupserver.log under the node's config
     * directory plus "/Backup".
     */
    public static void addDetailsToException(BackupException backupException, BackupSourceNode sourceNode) {
	       
    	String errorOriginatingTier = sourceNode.toString(); 
        if(!isEmpty(errorOriginatingTier) && backupException.getErrorInfo("errorOriginatingTier") == null) { //$NON-NLS-1$
            backupException.setErrorInfo("errorOriginatingTier", errorOriginatingTier); //$NON-NLS-1$
        }
        
        if(backupException.getErrorInfo("logName") ==  null) { //$NON-NLS-1$
            backupException.setErrorInfo("logFileLocation",sourceNode.getConfigDirPath() + "/Backup"); //$NON-NLS-1$ //$NON-NLS-2$
            backupException.setErrorInfo("logName", "backupserver.log"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Fills the same error details from the local process: the log file named by the first
     * FileAppender found, and the local canonical host name as the originating tier. Values
     * already on the exception are kept.
     */
    public static void addLogDetailsToException(BackupException backupException) {
        //Add Error details to BE
        //Add the log name in the ErrorInfoRB
        String logName = backupException.getErrorInfo("logName"); //$NON-NLS-1$
        
        if(logName == null) {
    		File logFile = null;
    		FileAppender appender = null;
    		
    		// The search order is "SAS_FILE" on this logger, then on the root logger, then
    		// "com.ralnoro.svcs.backup" on each; the first FileAppender found wins.
    		if(logger.getAppender("SAS_FILE") instanceof FileAppender) { //$NON-NLS-1$
    			appender = (FileAppender)logger.getAppender("SAS_FILE"); //$NON-NLS-1$
    		}
    		
    		if(appender == null) {
    			if(Logger.getRootLogger().getAppender("SAS_FILE") instanceof FileAppender) {  //$NON-NLS-1$
            		appender = (FileAppender)Logger.getRootLogger().getAppender("SAS_FILE"); //$NON-NLS-1$
            	}
    		}
    		
    		if(appender == null) {
    			if(logger.getAppender("com.ralnoro.svcs.backup") instanceof FileAppender) { //$NON-NLS-1$
    				appender = (FileAppender)logger.getAppender("com.ralnoro.svcs.backup"); //$NON-NLS-1$
    			}
    		}
    		
    		if(appender == null) {
    			if(Logger.getRootLogger().getAppender("com.ralnoro.svcs.backup") instanceof FileAppender) {  //$NON-NLS-1$
            		appender = (FileAppender)Logger.getRootLogger().getAppender("com.ralnoro.svcs.backup"); //$NON-NLS-1$
            	}
    		}

    		if(appender != null) {
    			logFile = new File(appender.getFile());
    		}
    	
    		// getParent returns null when the appender path has no directory part, and that is
    		// what is stored as the location.
    		if(logFile != null) {
    		    backupException.setErrorInfo("logName", logFile.getName());  //$NON-NLS-1$
    		  	backupException.setErrorInfo("logFileLocation", logFile.getParent()); //$NON-NLS-1$
    		}
    		else {
    			// The default name is set without any location, because no appender file was
    			// found.
    			backupException.setErrorInfo("logName", DEFAULT_LOGFILE_NAME);  //$NON-NLS-1$
    		}

        }
            
        String errorOriginatingTier = backupException.getErrorInfo("errorOriginatingTier"); //$NON-NLS-1$
 
        // A failed local host lookup is logged as a warning and leaves the tier unset instead of
        // failing the caller.
        if(errorOriginatingTier == null) {
            InetAddress address = null;
            try {
                address = InetAddress.getLocalHost();
                if(address != null) {
                    errorOriginatingTier = address.getCanonicalHostName();
                }            
                if(errorOriginatingTier != null) {
                    backupException.setErrorInfo("errorOriginatingTier", errorOriginatingTier); //$NON-NLS-1$
                }
            } catch (Exception e) {
            	logger.warn(e.getMessage(), e);
            }
        }     
    }
    
    /**
     * Sums file lengths recursively through subdirectories; a plain file gives its own length and
     * a missing path gives 0. Directories that cannot be listed add nothing.
     */
    public static long getDirectorySize(File dir) {
        long dirSize = 0;
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] fileList = dir.listFiles();
                // listFiles() returns null when the directory cannot be read
                if (fileList != null) {
                    for (int i = 0; i < fileList.length; i++) {
                        if (fileList[i].isDirectory()) {
                            dirSize += getDirectorySize(fileList[i]);
                        } else {
                            dirSize += fileList[i].length();
                        }
                    }
                }
            } else {
                dirSize = dir.length();
            }
        }
        return dirSize;
    }

//  List Utility methods
    public static <T> List<T> decorateAsList(T t) {
    	List<T> ts = null;
    	if(t != null) {
    		ts = new ArrayList<T>(1);
    		ts.add(t);
    	}
    	return ts;
    }
    
    /**
     * Returns the first element, or null for a null or empty list, so a null result can also mean
     * the first element itself was null.
     */
    public static <T> T extractAsObject(List<T> ts) {
    	if(ts != null && ts.size() > 0) {
    	  return ts.get(0);
    	}
    	return null;
    }
    
    /**
     * Returns the list's own element that equals the key, comparing with the entry's equals; null
     * entries are skipped, and null is returned when nothing matches.
     */
    public static <T> T retrieveObject(List<T> ts, T keyObject) {
    	T t = null;
    	if(ts != null && ts.size() > 0) {
    		for(T entry : ts) {
    			if(entry != null) {
    				if(entry.equals(keyObject)) {
    					t = entry;
    					break;
    				}
    			}
    		}
    	}
    	return t;
    }
    
//  Set Utility methods
    public static Set<BackupSourceNode> getUniqueElements(Collection<BackupSourceNode> collection) {
    	 Set<BackupSourceNode> uniqueElements = new HashSet<BackupSourceNode>();
    	 if(collection!= null) {
    	     for(BackupSourceNode sourceNode : collection) {
    	         if(uniqueElements.contains(sourceNode) && sourceNode.isPrimary()) {
    	             // HashSet has no lookup that returns the stored instance, so the whole set is
    	             // scanned to find the node equal to this one.
    	             for(BackupSourceNode addedNode : uniqueElements) {
    	                 if(!addedNode.isPrimary() && addedNode.equals(sourceNode)) {
    	                     // promote the already added node to primary
    	                     addedNode.setIsPrimary(true);
                             addedNode.setMetadataTier(true);
    	                 }
    	             }
    	         }
    	         else {
    	             uniqueElements.add(sourceNode);
    	         }
    	     }
    	 }
    	 
    	 return uniqueElements;
    }
    
    /**
     * A null collection gives an empty set; duplicates collapse according to the elements' equals.
     */
    public static <T> Set<T> getSetFormCollection(Collection<T> collection) {
   	 Set<T> uniqueElements = new HashSet<T>();
   	 if(collection != null) {
   	     uniqueElements.addAll(collection);
   	 }
   	 
   	 return uniqueElements;
   }
    
    
    
//  Tuple pair class
    public static class Tuple<T,V> {
    	
    	private T key;
    	private V value;
    	
    	public Tuple (T key, V value) {
    		this.key = key;
    		this.value = value;
    	}
    	
    	public T getKey() {
    		return this.key;
    	}
    	
    	public V getValue() {
    		return this.value;
    	}
    }
    
    //Pull the user account for the given authenticationDomain
    public static Tuple<String, String> getUserPrincipal(MetadataServerInterface server, String authDomain) throws BackupException {

    	try {
    		List<UserIdentityInterface> userids = server.getLoginsForAuthDomain(authDomain);
    		UserIdentityInterface user = BackupServiceUtils.extractAsObject(userids);
    		if(user == null) {
    			return null;
    		}
    		return new Tuple<String, String >(user.getPrincipal().toString(), user.getCredential().toString());
    	}
    	catch(RemoteException exception) {
    		logger.error("Unable to get logins for authentication domain " + authDomain, exception); //$NON-NLS-1$
    		return null;
    	} catch (ServiceException exception) {
    		logger.error("Unable to get logins for authentication domain " + authDomain, exception); //$NON-NLS-1$
    		return null;
    	}
    }
    
    public static SASTier createSASTierInstance(String hostAndConfigDir) {
    	SASTier sastier  = new SASTier();
        // The bar is quoted because split takes a regular expression in which "|" means
        // alternation. The limit of 2 keeps later bars in the config part: "hostA|/opt/config|x"
        // gives host "hostA" and config "/opt/config|x". Input with no bar sets only the host.
        String[] parts = hostAndConfigDir.split(Pattern.quote("|"), 2); //$NON-NLS-1$
        if(parts != null && parts.length > 0) {
        	SASHost tierHost = new SASHost();
        	tierHost.setHostName(parts[0]);
        	sastier.setTierHost(tierHost);
        	if(parts.length > 1) {
        		sastier.setSasConfig(parts[1]);
        	}
        }
    	return sastier;
    }
    
    /**
     * Null and blank values are skipped, and the delimiter defaults to a comma. A null or empty
     * list gives null, while a list of only blanks gives "". Example: ["a", " ", "b"] with a null
     * delimiter gives "a,b".
     */
    public static String listtoString(List<String> values, String delim) {
        if(values != null && !values.isEmpty()){
            String ddelim = delim != null ? delim : ","; //$NON-NLS-1$
            StringBuilder builder = new StringBuilder();
            for(String value : values) {
                if(value != null && !value.trim().isEmpty()) {
                    if(!builder.toString().trim().isEmpty()) {
                        builder.append(ddelim);
                    }
                    builder.append(value);
                }
            }
            
            return builder.toString();
        }
        return null;
    }

    /**
     * Same rules as the two-argument form, with the prefix put before each kept value: ["x", "y"]
     * with delimiter " " and prefix "-D" gives "-Dx -Dy".
     */
    public static String listtoString(List<String> values, String delim, String prefix) {
        if(values != null && !values.isEmpty()){
            String ddelim = delim != null ? delim : ","; //$NON-NLS-1$
            StringBuilder builder = new StringBuilder();
            for(String value : values) {
                if(value != null && !value.trim().isEmpty()) {
                    if(!builder.toString().trim().isEmpty()) {
                        builder.append(ddelim);
                    }
                    builder.append(prefix + value);
                }
            }
            
            return builder.toString();
        }
        return null;
    }
    
    /**
     * Matches the display name case-insensitively against each BackupSource value in declaration
     * order. Null, empty or unmatched input gives null.
     */
    public static BackupSourceConfig.BackupSource getBackupSource(String sourceTypeDisplayName) {
		BackupSourceConfig.BackupSource sourceType = null;
		if(sourceTypeDisplayName != null && !sourceTypeDisplayName.isEmpty()) {
			for(BackupSourceConfig.BackupSource source : BackupSourceConfig.BackupSource.values())  {
				if(source.getDisplayName().equalsIgnoreCase(sourceTypeDisplayName.toUpperCase())) {
					sourceType = source;
					break;
				}
			}
		}
    	return sourceType;
    }

}
