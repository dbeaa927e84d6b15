/*
 * Describes a cache of a data service object: a status, four state periods, row and byte sizes,
 * its destination names and its definition clauses. The clause parts appear twice: as
 * CacheDefinitionClause objects here, and as plain strings in the ICacheDefinition returned by
 * getDefinition. That definition's getParent points back to an ICache.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * The calls that Cache answers.
 */
public interface ICache extends IDataServiceSubObject {

	/**
	 * Each of the four states, active, deferred, error and disabled, has its own start and end
	 * timestamp pair.
	 */
	void setStartTS_Active(Timestamp value);

	Timestamp getStartTS_Active();

	void setEndTS_Active(Timestamp value);

	Timestamp getEndTS_Active();

	void setStartTS_Deferred(Timestamp value);

	Timestamp getStartTS_Deferred();

	void setEndTS_Deferred(Timestamp value);

	Timestamp getEndTS_Deferred();

	void setStartTS_Error(Timestamp value);

	Timestamp getStartTS_Error();

	void setEndTS_Error(Timestamp value);

	Timestamp getEndTS_Error();

	void setStartTS_Disabled(Timestamp value);

	Timestamp getStartTS_Disabled();

	void setEndTS_Disabled(Timestamp value);

	Timestamp getEndTS_Disabled();

	int getStatus();

	void setStatus(int status);

	long getNumRows();

	void setNumRows(long numRows);

	long getNumBytes();

	void setNumBytes(long numBytes);

	String getUserName();

	void setUserName(String userName);

	/**
	 * Destination data service, catalog and schema, held apart from the inherited location names.
	 */
	String getDestDataServiceName();

	void setDestDataServiceName(String destDataServiceName);

	String getDestCatalogName();

	void setDestCatalogName(String destCatalogName);

	String getDestSchemaName();

	void setDestSchemaName(String destSchemaName);

	String getDescription();

	void setDescription(String description);

	boolean isDeferred();

	void setDeferred(boolean deferred);

	boolean isForce();

	void setForce(boolean force);

	List<IConfigKeyValue> getTableOptions();

	void setTableOptions(List<IConfigKeyValue> tableOptions);

	/**
	 * One using clause, but lists of before, after and cleanup clauses, so a cache may carry
	 * several of each.
	 */
	CacheDefinitionClause getUsingStatement();

	void setUsingStatement(CacheDefinitionClause usingStatement);

	List<CacheDefinitionClause> getBeforeClauses();

	void setBeforeClauses(List<CacheDefinitionClause> beforeClauses);

	List<CacheDefinitionClause> getAfterClauses();

	void setAfterClauses(List<CacheDefinitionClause> afterClauses);

	List<CacheDefinitionClause> getCleanupClauses();

	void setCleanupClauses(List<CacheDefinitionClause> cleanupClauses);

	Map<String, String> getAdditionalOptions();

	void setAdditionalOptions(Map<String, String> additionalOptions);

	List<String> getCacheMessages();

	void setCacheMessages(List<String> messages);

	/**
	 * IDataSourceObject declares catalog and schema as getters only; these setters make them
	 * changeable on a cache.
	 */
	void setCatalogName(String catalogName);

	void setSchemaName(String schemaName);

	ICacheDefinition getDefinition();

	void setDefinition(ICacheDefinition val);

	void addStatus(String statusChar);

	String getStrStartTS_Active();

	int getTimeZoneOffset();

	void setTimeZoneOffset(int value);
}
