package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This the additional properties needed for the recovery process
 * <br><br>
 * 
 */
public class RecoveryDetails extends Recovery 
{

	private static final long serialVersionUID = 1L;
	private List<Repository> repositories;
	/**
	 * Keyed by repository name. Null until the first setRepositoryFileSize call.
	 */
	private Map<String, Double> reposSizeMap;
	
	public List<Repository> getRepositories() { return repositories; }
	@SASScope
	public void setRepositories(List<Repository> repositoriesIn) { repositories = repositoriesIn; }
	
	/**
	 * Returns the recorded size of the repository file, looked up by repository name.
	 * @param repository the repository whose file size is wanted
	 * @return Size of the repo file. -1 if size could not be established.
	 */
	public double getRepositoryFileSize(Repository repository) 
	{
		// Returns -1 when no size was ever set or no key equals repository.getName(). The
		// repository argument itself must not be null.
		if(reposSizeMap != null)
		{
			Set set = reposSizeMap.entrySet();
			Iterator i = set.iterator();
			while(i.hasNext())
			{
				Map.Entry me = (Map.Entry) i.next();
				if (me.getKey().equals(repository.getName()))
				{
					return (Double) me.getValue();
				}
			}
		}
		return -1;
	}
	@SASScope
	public void setRepositoryFileSize(String reposName, double size) 
	{		
		if(reposSizeMap == null)
		{
			reposSizeMap = new HashMap<String, Double>();
		}
		// A repeated name overwrites the earlier size.
		reposSizeMap.put(reposName, size);
	}
	
	
}
