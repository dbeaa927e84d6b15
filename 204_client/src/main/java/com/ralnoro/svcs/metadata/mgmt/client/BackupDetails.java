package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backup details entity.
 * 
 */
public class BackupDetails extends Backup {

	/**
	 * Kept at 1. The map and the list add to the serialized form inherited from Backup.
	 */
	private static final long serialVersionUID = 1L;

	/** List of repositories captured in the backup. */
    private List<Repository> repositories;

    /** The metadata server guid */
    private String serverGuid = null;

    /** The cluster guid */
    private String clusterGuid = null;

    /**
     * Keyed by repository name. It is created lazily on the first setRepositoryFileSize call, and
     * getRepositoryFileSize treats null as no sizes recorded.
     */
    private Map<String, Double> reposSizeMap;

	/**
	 * Gets repositories
	 * 
	 * @return The list of repositories captured in the backup.
	 */
	public List<Repository> getRepositories() {
		return repositories;
	}
	
	/**
	 * Sets repositories.
	 * 
	 * @param repositories The list of repositories captured in the backup.
	 */
	@SASScope
	public void setRepositories(List<Repository> repositories) {
		this.repositories = repositories;
	}

    /**
     * Returns the size of the backup file recorded for the given repository.
     * 
     * @param repository The repository whose backup file size is requested.
     * @return The size of the backup file recorded for the repository.
     * Returns -1 if no size is recorded for the repository. 
     */
    public double getRepositoryFileSize(Repository repository) {
    	// With no map yet, every lookup falls through to -1.
    	if (reposSizeMap != null) {
    		Set set = reposSizeMap.entrySet();
    		Iterator i = set.iterator();
    		// Walks every entry, so the cost grows with the number of repositories recorded.
    		while(i.hasNext()) {
    			Map.Entry me = (Map.Entry)i.next();
    			// Matches by String.equals on the repository name, which is case-sensitive. The
    			// repository must not be null once any size is recorded.
    			if (me.getKey().equals(repository.getName())) {
    				return ((Double)me.getValue()).doubleValue();
    			}
    		}
    	}
        // -1 is the sentinel for a name with no entry. A size actually recorded as -1 cannot be
        // told apart from it.
        return -1;
    }


    /**
     * Sets the size of the backup file saved for a repository.
     * 
     * @param reposName The name of the repository.
     * @param size The size of the backup file for the repository.
     */
    @SASScope public void setRepositoryFileSize(String reposName, double size) {
        if (reposSizeMap == null) {
        	reposSizeMap = new HashMap<String, Double>();
        }
        // A repeated name replaces the earlier size. The double is boxed to a Double for the map.
        reposSizeMap.put(reposName, size);
    }

    /**
     * Gets metadata server's guid associated with this backup.
     * @return The metadata server's guid associated with this backup.
     */
    public String getGuid() {
        // This is the value MetadataBackupService.isBackupGuidValid checks against the server.
        return this.serverGuid;
    }
    
    /**
     * Sets the metadata server's guid associated with this backup.
     * @param serverGuid The metadata server's unique identifier.
     */
    @SASScope public void setGuid(String serverGuid) {
        this.serverGuid = serverGuid;
    }

    /**
     * Gets the cluster guid associated with the metadata server at the time
     * this backup was created. 
     * @return the cluster guid. Empty string indicates that metadata server
     * was not part of a configured cluster at the time of the backup.
     */
    public String getClusterGuid() {
        // Starts as null, which is distinct from the empty string described above. Null means no
        // value has been set.
        return this.clusterGuid;
    }
    
    /**
     * Sets the cluster guid associated with the metadata server at the time
     * this backup was created.  
     * @param clusterGuid The cluster identifier. Empty string indicates that  
     * metadata server was not part of a configured cluster at the time of the backup
     */
    @SASScope public void setClusterGuid(String clusterGuid) {
        this.clusterGuid = clusterGuid;
    }

}
