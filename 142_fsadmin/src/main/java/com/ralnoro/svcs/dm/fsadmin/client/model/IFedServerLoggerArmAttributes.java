/*
 * Logging levels of a federation server for eleven categories: session, connection, DB
 * transaction, SQL statement, prepare, execute, cursor, fetch, fetch scroll, bulk operations and
 * set pos. Each has a getter and setter of IFedServerLoggingLevelInfo, so a category is changed by
 * setting a whole level-info object.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggingLevelInfo;

/**
 * The calls that FedServerLoggerArmAttributes answers.
 */
public interface IFedServerLoggerArmAttributes extends Serializable {

	/**
	 * Extends Serializable, so Java serialization of an implementation also needs the level-info
	 * objects it holds to be serializable or transient.
	 */
	IFedServerLoggingLevelInfo getSessionLoggingLevelInfo();

	void setSessionLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getConnectionLoggingLevelInfo();

	void setConnectionLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getDBTransactionLoggingLevelInfo();

	void setDBTransactionLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getSQLStatementLoggingLevelInfo();

	void setSQLStatementLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getPrepareLoggingLevelInfo();

	void setPrepareLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getExecuteLoggingLevelInfo();

	void setExecuteLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getCursorLoggingLevelInfo();

	void setCursorLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getFetchLoggingLevelInfo();

	void setFetchLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getFetchScrollLoggingLevelInfo();

	void setFetchScrollLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getBulkOperationsLoggingLevelInfo();

	void setBulkOperationsLoggingLevelInfo(IFedServerLoggingLevelInfo val);

	IFedServerLoggingLevelInfo getSetPosLoggingLevelInfo();

	void setSetPosLoggingLevelInfo(IFedServerLoggingLevelInfo val);
}
