package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.Substitution;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for mapping the name of a substitution to 
 * the mapping bean.
 *  
 */
public class SubstitutionMappingUtil {

	/**
	 * Replaces the shared static cache with the scanner's map itself, so mappings registered after
	 * this point are still seen here. If no scanner has been constructed yet, the cache becomes
	 * null.
	 */
	public SubstitutionMappingUtil() {
		try {
			substitutionMappingCache = TransportMappingScanner.getSubstitutionMap();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	static Map<String, PromptedSubstitutionMapping> substitutionMappingCache = new HashMap<String, PromptedSubstitutionMapping>();	

	public PromptedSubstitutionMapping getSubstitutionMapping(String type) {
		// The cache can be null when the scanner map was never created. An unregistered type also
		// returns null.
		return (substitutionMappingCache == null) ? null : substitutionMappingCache.get(type);
	}

	public PromptedSubstitutionMapping getSubstitutionMapping(Substitution sub) {
		return getSubstitutionMapping(sub.getName());
	}

	/**
	 * Returns the Substitution (within the operation's nodes) whose id matches the
	 * id passed, ignoring case.  A null value is returned if the substitution
	 * cannot be found.
	 * 
	 * @param operation the operation whose nodes are searched
	 * @param substitutionId the id of the substitution to find
	 * @return the matching substitution, or null
	 */
	public Substitution getSubstitution(ContentOperation<? extends TransportNode> operation, String substitutionId) {
		return getSubstitution(operation.getOperationNodes(), substitutionId);
	}

	/**
	 * @param nodes the nodes to search
	 * @param substitutionId the id of the substitution to find
	 * @return the matching substitution, or null
	 */
	public Substitution getSubstitution(List<? extends TransportNode> nodes, String substitutionId) {
		if (substitutionId == null)
			return null;
		for (TransportNode node : nodes) {
			List<Substitution> substitutions = node.getSubstitutions();
			if (substitutions != null) {
				for (Substitution sub : substitutions) {
					// Ids are compared ignoring case, and the first match in node order wins. A
					// substitution with a null id never matches.
					if (substitutionId.equalsIgnoreCase(sub.getId())) {
						return sub;
					}
				}
			}
		}
		return null;
	}
}
