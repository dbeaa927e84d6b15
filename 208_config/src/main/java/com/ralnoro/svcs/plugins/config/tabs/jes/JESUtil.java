package com.ralnoro.svcs.plugins.config.tabs.jes;

/**
 * Property names and default values for the job execution service settings.
 *
 */
public class JESUtil {

	//prefixes for creating property names like "workspaceserver.minthreads"
	public static final String WORKSPACE_SERVER_PREFIX = "workspaceserver";
	/**
	 * Prefix for the pooled workspace server settings; getDefaultMinThreadsForPrefix and
	 * getDefaultMaxThreadsForPrefix match on this exact string.
	 */
	public static final String POOLED_WORKSPACE_SERVER_PREFIX = "pooledworkspaceserver";
	public static final String STOREDPROCESS_SERVER_PREFIX = "storedprocessserver";
	
	/**
	 * Suffixes are joined to a prefix with a "." by the getters below, so changing one renames
	 * every stored key built from it.
	 */
	public static final String MINTHREADS_SUFFIX = "minthreads";
	public static final String MAXTHREADS_SUFFIX = "maxthreads";
	public static final String RESOURCE_SUFFIX = "resource";
	
	/**
	 * The suffixes are compile-time constants, so these keys see their values at class
	 * initialization; for example, WORKSPACE_SERVER_PREFIX gives "workspaceserver.minthreads".
	 */
	public static final String EXEC_QUEUE_WORKSPACE_SERVER_MINTHREADS_KEY = getMinThreadsPropertyForPrefix(WORKSPACE_SERVER_PREFIX);
	public static final String EXEC_QUEUE_WORKSPACE_SERVER_MAXTHREADS_KEY = getMaxThreadsPropertyForPrefix(WORKSPACE_SERVER_PREFIX);
	public static final String EXEC_QUEUE_WORKSPACE_SERVER_RESOURCE_KEY = getResourcePropertyForPrefix(WORKSPACE_SERVER_PREFIX);
	
	public static final String EXEC_QUEUE_POOLED_WORKSPACE_SERVER_MINTHREADS_KEY = getMinThreadsPropertyForPrefix(POOLED_WORKSPACE_SERVER_PREFIX);
	public static final String EXEC_QUEUE_POOLED_WORKSPACE_SERVER_MAXTHREADS_KEY = getMaxThreadsPropertyForPrefix(POOLED_WORKSPACE_SERVER_PREFIX);
	public static final String EXEC_QUEUE_POOLED_WORKSPACE_SERVER_RESOURCE_KEY = getResourcePropertyForPrefix(POOLED_WORKSPACE_SERVER_PREFIX);
	
	public static final String EXEC_QUEUE_STOREDPROCESS_SERVER_MINTHREADS_KEY = getMinThreadsPropertyForPrefix(STOREDPROCESS_SERVER_PREFIX);
	public static final String EXEC_QUEUE_STOREDPROCESS_SERVER_MAXTHREADS_KEY = getMaxThreadsPropertyForPrefix(STOREDPROCESS_SERVER_PREFIX);
	public static final String EXEC_QUEUE_STOREDPROCESS_SERVER_RESOURCE_KEY = getResourcePropertyForPrefix(STOREDPROCESS_SERVER_PREFIX);
	
	public static final String EXEC_QUEUE_IS_INTERACTIVE_KEY = "isInteractive";
	
	//default values
	public static final int WORKSPACE_SERVER_DEFAULT_MINTHREADS = 1;
	public static final int WORKSPACE_SERVER_DEFAULT_MAXTHREADS = 10;
	
	public static final int POOLED_WORKSPACE_SERVER_DEFAULT_MINTHREADS = 1;
	/**
	 * Also the value the panel's calculate button falls back to for pooled servers when its sum is
	 * zero or the metadata read fails.
	 */
	public static final int POOLED_WORKSPACE_SERVER_DEFAULT_MAXTHREADS = 10;
	
	public static final int STOREDPROCESS_SERVER_DEFAULT_MINTHREADS = 1;
	/**
	 * Also the calculate button's fallback for stored process servers when its total is zero or
	 * the metadata read fails.
	 */
	public static final int STOREDPROCESS_SERVER_DEFAULT_MAXTHREADS = 12;
	
	public static final String ISINTERACTIVE_DEFAULT = "true";
	
	// System properties
    public static final String SYSTEM_PROPERTY_JOBQ_MIN_THREADS = "minthreads";
    public static final String SYSTEM_PROPERTY_JOBQ_MAX_THREADS = "maxthreads";
    // Context Privilege Model properties
    public static final String SYSTEM_PROPERTY_ROLEBASED_SECURITY = "enableRoleBasedSecurity";
    // JPM properties
    public static final String SYSTEM_PROPERTY_PERSISTENCE = "enableJobPersistence";
    // DIP Trigger properties
    public static final String SYSTEM_PROPERTY_DIP_TRIGGER_HANDLER = "enableDIPTriggerHandler";

    // System default properties
    public static final int    SYSTEM_PROPERTY_JOBQ_MIN_THREADS_DEFAULT = 5;
    public static final int    SYSTEM_PROPERTY_JOBQ_MAX_THREADS_DEFAULT = 30;
    // Context Privilege Model properties
    public static final String SYSTEM_PROPERTY_ROLEBASED_SECURITY_DEFAULT = "false";
    // JPM properties
    public static final String SYSTEM_PROPERTY_PERSISTENCE_DEFAULT = "true";
    // DIP Trigger default properties
    public static final String SYSTEM_PROPERTY_DIP_TRIGGER_HANDLER_DEFAULT = "true";

	/**
	 * Constructor for JESUtil.
	 */
	public JESUtil() {
		super();
	}

	/**
	 * Compose a conventional minthreads property name with a given prefix
	 * @param propertyPrefix
	 * @return
	 */
	public static String getMinThreadsPropertyForPrefix(String propertyPrefix){
		// Concatenation turns a null prefix into "null.minthreads" rather than throwing.
		return propertyPrefix + "." + MINTHREADS_SUFFIX;
	}
	/**
	 * Compose a conventional maxthreads property name with a given prefix
	 * @param propertyPrefix
	 * @return
	 */
	public static String getMaxThreadsPropertyForPrefix(String propertyPrefix){
		return propertyPrefix + "." + MAXTHREADS_SUFFIX;
	}
	
	/**
	 * Compose a conventional resource property name with a given prefix
	 * @param propertyPrefix
	 * @return
	 */
	public static String getResourcePropertyForPrefix(String propertyPrefix){
		return propertyPrefix + "." + RESOURCE_SUFFIX;
	}
	
	/**
	 * Determine the default minthreads default setting for a given prefix
	 * @param propertyPrefix
	 * @return
	 */
	public static int getDefaultMinThreadsForPrefix(String propertyPrefix){
		// An unknown or null prefix matches no branch and yields 1; calling equals on the
		// constants means a null argument never throws.
		int minThreads = 1;
		if (WORKSPACE_SERVER_PREFIX.equals(propertyPrefix)){
			minThreads = WORKSPACE_SERVER_DEFAULT_MINTHREADS;
		} else if (POOLED_WORKSPACE_SERVER_PREFIX.equals(propertyPrefix)){
			minThreads = POOLED_WORKSPACE_SERVER_DEFAULT_MINTHREADS;
		} else if (STOREDPROCESS_SERVER_PREFIX.equals(propertyPrefix)){
			minThreads = STOREDPROCESS_SERVER_DEFAULT_MINTHREADS;
		}
		return minThreads;
	}

	/**
	 * Determine the default maxthreads default setting for a given prefix
	 * @param propertyPrefix
	 * @return
	 */
	public static int getDefaultMaxThreadsForPrefix(String propertyPrefix){
		// An unknown or null prefix yields 1, the same as the minimum default, so min and max are
		// equal in that case.
		int maxThreads = 1;
		if (WORKSPACE_SERVER_PREFIX.equals(propertyPrefix)){
			maxThreads = WORKSPACE_SERVER_DEFAULT_MAXTHREADS;
		} else if (POOLED_WORKSPACE_SERVER_PREFIX.equals(propertyPrefix)){
			maxThreads = POOLED_WORKSPACE_SERVER_DEFAULT_MAXTHREADS;
		} else if (STOREDPROCESS_SERVER_PREFIX.equals(propertyPrefix)){
			maxThreads = STOREDPROCESS_SERVER_DEFAULT_MAXTHREADS;
		}
		return maxThreads;
	}
	
}
