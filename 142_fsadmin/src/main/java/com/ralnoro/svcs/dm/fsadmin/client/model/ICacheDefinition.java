/*
 * Holds a cache definition split into clause strings, one per part, with lists for the before,
 * after and cleanup clauses, and a link to its owning ICache.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.List;

/**
 * The calls that CacheDefinition answers.
 */
public interface ICacheDefinition {

	ICache getParent();

	void setParent(ICache parent);

	String getUnknownClause();

	void setUnknownClause(String unknownClause);

	String getCreateClause();

	void setCreateClause(String createClause);

	String getInClause();

	void setInClause(String inClause);

	String getOptsClause();

	void setOptsClause(String optsClause);

	String getUsingClause();

	void setUsingClause(String usingClause);

	String getCommentClause();

	void setCommentClause(String commentClause);

	String getDeferredClause();

	void setDeferredClause(String deferredClause);

	String getForceClause();

	void setForceClause(String forceClause);

	List<String> getBeforeClauses();

	void setBeforeClauses(List<String> beforeClauses);

	List<String> getAfterClauses();

	void setAfterClauses(List<String> afterClauses);

	List<String> getCleanupClauses();

	void setCleanupClauses(List<String> cleanupClauses);

	String getSetClause();

	void setSetClause(String setClause);

	/**
	 * Sets the clause picked by the int configType, a single entry point next to the named setters
	 * above.
	 */
	void setClause(int configType, String clause);
}
