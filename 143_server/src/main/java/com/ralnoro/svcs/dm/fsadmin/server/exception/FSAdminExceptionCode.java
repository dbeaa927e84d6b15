/*
 * String constants used as error codes for the admin messaging exceptions. A code is passed to
 * FSAdminMessageException or a subclass as the fallback, and it becomes the MessageException code
 * only when no non-empty code comes from a FedServerConnectionException. These String codes are
 * separate from the int code held by FSAdminException. Each field is a static final String set
 * from a literal, which makes it a compile-time constant that Java copies into every class using
 * it, so a changed value needs those classes recompiled.
 */
package com.ralnoro.svcs.dm.fsadmin.server.exception;

public class FSAdminExceptionCode {

	/**
	 * The value differs from the field name, so a received "UnknownException" has to be looked up
	 * by value, not by the word DefaultExceptionCode.
	 */
	public static final String DefaultExceptionCode = "UnknownException";
	
	/**
	 * For these three codes, and for every Operation_ code below, the value is exactly the field
	 * name, so a received code leads straight back to its field. Keep each value unique: two
	 * fields sharing a value could not be told apart by whoever reads the code.
	 */
	public static final String Check_DuplicatedName			= "Check_DuplicatedName";
	public static final String TestConnectionFailure 		= "TestConnectionFailure";
	public static final String UpdateMemoryLimitFailure 	= "UpdateMemoryLimitFailure";
	
	//operation constant
	public static final String Operation_GetDataService 					= "Operation_GetDataService";
	public static final String Operation_CreateDataService 				= "Operation_CreateDataService";
	public static final String Operation_EditDataService 					= "Operation_EditDataService";
	public static final String Operation_GetDataSourceName				= "Operation_GetDataSourceName";
	public static final String Operation_CreateDataSourceName				= "Operation_CreateDataSourceName";
	public static final String Operation_EditDataSourceName				= "Operation_EditDataSourceName";
	public static final String Operation_UpdateGroupDSNChildren			= "Operation_UpdateGroupDSNChildren";
	public static final String Operation_RemoveFromGroupDSN				= "Operation_RemoveFromGroupDSN";
	/**
	 * Related codes do not share one casing: CreateTSSQLView here, but CreateTsSqlViewFromTable,
	 * EditTsSqlView and DropTsSqlView below. String.equals is case-sensitive, so any comparison
	 * must use the exact spelling of each value.
	 */
	public static final String Operation_CreateTSSQLView					= "Operation_CreateTSSQLView";
	public static final String Operation_CreateCachedView					= "Operation_CreateCachedView";
	public static final String Operation_GetCatalogs						= "Operation_GetCatalogs";
	/**
	 * Plain codes and their Native or DSN counterparts, such as GetCatalogs and GetCatalogsNative
	 * or GetSchemas and GetDSNSchemas, are different values, so a failure on one path is never
	 * reported as the other.
	 */
	public static final String Operation_GetCatalogsNative				= "Operation_GetCatalogsNative";
	public static final String Operation_GetViewDefinition				= "Operation_GetViewDefinition";
	public static final String Operation_UpdateFedServerProperties 		= "Operation_UpdateFedServerProperties";
	public static final String Operation_GetAvailableIOMServerInformation	= "Operation_GetAvailableIOMServerInformation";
	public static final String Operation_GetCurrentUser					= "Operation_GetCurrentUser";
	public static final String Operation_StartServer						= "Operation_StartServer";
	public static final String Operation_PauseServer						= "Operation_PauseServer";
	public static final String Operation_ContinueServer 					= "Operation_ContinueServer";
	public static final String Operation_DeferredStopServer				= "Operation_DeferredStopServer";
	public static final String Operation_StopServer						= "Operation_StopServer";
	/**
	 * The All and ByClientName session codes are separate values, so a client can tell a failure
	 * on the whole session list from one scoped to a single client name.
	 */
	public static final String Operation_QueryCurrentSessionsAll			= "Operation_QueryCurrentSessionsAll";
	public static final String Operation_QueryCurrentSessionsByClientName	= "Operation_QueryCurrentSessionsByClientName";
	public static final String Operation_QueryCurrentClients				= "Operation_QueryCurrentClients";
	public static final String Operation_QueryCurrentInfo					= "Operation_QueryCurrentInfo";
	public static final String Operation_EndSessions						= "Operation_EndSessions";
	public static final String Operation_EndSessionsByClientName			= "Operation_EndSessionsByClientName";
	public static final String Operation_QueryIomAttributes				= "Operation_QueryIomAttributes";
	public static final String Operation_QueryServerState					= "Operation_QueryServerState";
	public static final String Operation_QueryLoggerArmAttributes			= "Operation_QueryLoggerArmAttributes";
	public static final String Operation_SetLoggerArmAttributes			= "Operation_SetLoggerArmAttributes";
	public static final String Operation_DeleteDataService 				= "Operation_DeleteDataService";
	public static final String Operation_RenameDataService 				= "Operation_RenameDataService";
	public static final String Operation_GetDataServiceDetails 			= "Operation_GetDataServiceDetails";
	public static final String Operation_GetTableDetails 					= "Operation_GetTableDetails";
	public static final String Operation_GetDataServiceDefaultDriver 		= "Operation_GetDataServiceDefaultDriver";
	public static final String Operation_GetSupportedColumnTypes 		= "Operation_GetSupportedColumnTypes";
	public static final String Operation_GetDSNCatalogs 					= "Operation_GetDSNCatalogs";
	public static final String Operation_CreateCatalog 					= "Operation_CreateCatalog";
	public static final String Operation_DeleteCatalog 					= "Operation_DeleteCatalog";
	public static final String Operation_UpdateMedadataConnectionUsedForCatalog 	= "Operation_UpdateMedadataConnectionUsedForCatalog";
	public static final String Operation_DeleteSchema 					= "Operation_DeleteSchema";
	public static final String Operation_RenameSchema 					= "Operation_RenameSchema";
	public static final String Operation_RenameDefaultSchema 				= "Operation_RenameDefaultSchema";
	public static final String Operation_UpdateSchemaProperties 			= "Operation_UpdateSchemaProperties";
	public static final String Operation_RenameCatalog 					= "Operation_RenameCatalog";
	public static final String Operation_GetSchemas 						= "Operation_GetSchemas";
	public static final String Operation_GetDSNSchemas 					= "Operation_GetDSNSchemas";
	public static final String Operation_GetTableObjects 					= "Operation_GetTableObjects";
	public static final String Operation_GetDSNTableObjects 				= "Operation_GetDSNTableObjects";
	/**
	 * The cache codes give validation, refresh, enable, disable and purge their own values, so
	 * each cache action can fail with a distinct code.
	 */
	public static final String Operation_GetCache 						= "Operation_GetCache";
	public static final String Operation_ValidateCreateCache 				= "Operation_ValidateCreateCache";
	public static final String Operation_DeleteCache 						= "Operation_DeleteCache";
	public static final String Operation_RefreshCache 					= "Operation_RefreshCache";
	public static final String Operation_EnableCache 						= "Operation_EnableCache";
	public static final String Operation_DisableCache 					= "Operation_DisableCache";
	public static final String Operation_PurgeCaches 						= "Operation_PurgeCaches";
	public static final String Operation_CreateTsSqlViewFromTable 		= "Operation_CreateTsSqlViewFromTable";
	public static final String Operation_EditTsSqlView 					= "Operation_EditTsSqlView";
	public static final String Operation_DropTsSqlView 					= "Operation_DropTsSqlView";
	public static final String Operation_DeleteDataSourceName 			= "Operation_DeleteDataSourceName";
	/**
	 * DeleteDataSourceName and DeleteDataSourceNames differ only by the trailing s, and
	 * String.equals treats them as different codes, so compare the whole value and never a prefix.
	 */
	public static final String Operation_DeleteDataSourceNames 			= "Operation_DeleteDataSourceNames";
	public static final String Operation_RenameDataSourceName 			= "Operation_RenameDataSourceName";
	public static final String Operation_GetColumnMetadatas 				= "Operation_GetColumnMetadatas";
	public static final String Operation_GetColumns 						= "Operation_GetColumns";
	public static final String Operation_GetDSNColumns 					= "Operation_GetDSNColumns";
	public static final String Operation_GetSchemasNative 				= "Operation_GetSchemasNative";
	public static final String Operation_CreateNewBaseSchema 				= "Operation_CreateNewBaseSchema";
	public static final String Operation_CreateNewSchema 					= "Operation_CreateNewSchema";
	public static final String Operation_ValidateSchema 					= "Operation_ValidateSchema";
	public static final String Operation_ExecuteArbitraryDDL 				= "Operation_ExecuteArbitraryDDL";
	public static final String Operation_GetDefinition 					= "Operation_GetDefinition";
	public static final String Operation_GetSqlDialectFunctionList 		= "Operation_GetSqlDialectFunctionList";
	/**
	 * The connection and transaction codes keep open, mode change, end, cancel and close apart, so
	 * a failure at any step of a connection's life has its own code.
	 */
	public static final String Operation_CreateConnection					= "Operation_CreateConnection";
	public static final String Operation_SupportsTransactions				= "Operation_SupportsTransactions";
	public static final String Operation_SetTransactionMode				= "Operation_SetTransactionMode";
	public static final String Operation_CloseConnection					= "Operation_CloseConnection";
	public static final String Operation_CancelConnection					= "Operation_CancelConnection";
	public static final String Operation_EndTransaction					= "Operation_EndTransaction";
	/**
	 * Worked example: new FSAdminMessageException(Operation_ExecuteSql, ex), where ex's direct
	 * cause is a FedServerConnectionException with an empty code, ends with the code
	 * "Operation_ExecuteSql". If that cause's code is non-empty, the cause's code is kept and this
	 * value is not used.
	 */
	public static final String Operation_ExecuteSql						= "Operation_ExecuteSql";
	public static final String Operation_ExecuteSqlSelectAll				= "Operation_ExecuteSqlSelectAll";
	/**
	 * The domain, server and server-connection codes follow the same rule: the value equals the
	 * name. OpenSQLConsoleConnection and OpenServerConnection are separate values, so the two
	 * kinds of open report failures separately.
	 */
	public static final String Operation_GetDomains						= "Operation_GetDomains";
	public static final String Operation_GetServers						= "Operation_GetServers";
	public static final String Operation_GetServerConnections				= "Operation_GetServerConnections";
	public static final String Operation_OpenSQLConsoleConnection			= "Operation_OpenSQLConsoleConnection";
	public static final String Operation_OpenServerConnection				= "Operation_OpenServerConnection";
	public static final String Operation_GetServerConnection				= "Operation_GetServerConnection";
	public static final String Operation_CloseServerConnection			= "Operation_CloseServerConnection";
	public static final String Operation_TestConnection					= "Operation_TestConnection";

	// Monitor data
	public static final String Operation_GetMonitorConnectionInfoRsp      = "Operation_GetMonitorConnectionInfoRsp";
	public static final String Operation_GetMonitorData            = "Operation_GetMonitorData";
	public static final String Operation_GetMonitorSqlDetailsCount = "Operation_GetMonitorSqlDetailsCount";
	public static final String Operation_GetMonitorRollupData      = "Operation_GetMonitorRollupData";
	public static final String Operation_GetMonitorSqlRollupCount  = "Operation_GetMonitorSqlRollupCount";
	public static final String Operation_GetMonitorSqlStatementInfo = "Operation_GetMonitorSqlStatementInfo";
	public static final String Operation_CloseMonitorData          = "Operation_CloseMonitorData";
	public static final String Operation_GetMonitorHCRollupDetails  = "Operation_GetMonitorHCRollupDetails";
	
	// privileges operations
	public static final String FETCH_PRIVILEGE_EXCEPTION_CODE		 	= "Fetch_Privilege_Exception";
	public static final String GRANT_PRIVILEGE_EXCEPTION_CODE		 	= "Grant_Privilege_Exception";
	public static final String DENY_PRIVILEGE_EXCEPTION_CODE		 	= "Deny_Privilege_Exception";	
	public static final String REVOKE_PRIVILEGE_EXCEPTION_CODE		    = "Revoke_Privilege_Exception";	

    // row level secuirty operations
    public static final String CHECK_RLS_PREDICATE_EXCEPTION_CODE       = "Check_RLS_Predicate_Exception";
    public static final String FETCH_RLS_PREDICATE_EXCEPTION_CODE       = "Fetch_RLS_Predicate_Exception";
    public static final String SET_RLS_PREDICATE_EXCEPTION_CODE         = "Set_RLS_Predicate_Exception";
    
	// Scheduler
	//
	public static final String SCHEDULER_PARSE_EXCEPTION_CODE			= "Scheduler_Parse_Exception";
	/**
	 * FSAdminSchedulerMessageException uses this code as the default in its one-argument
	 * constructor for a GenericSchedulerException. The value puts Scheduler first, unlike the
	 * field name, so look it up by value.
	 */
	public static final String GENERIC_SCHEDULER_EXCEPTION_CODE			= "Scheduler_Generic_Exception";
	/**
	 * The job codes keep a single-job fetch (JOB_FETCH) apart from an all-jobs fetch (JOBS_FETCH),
	 * and apart from the expired-job and history reads and deletes. The JOB and JOBS values differ
	 * only by an s, so compare exact values.
	 */
	public static final String JOB_CREATE_EXCEPTION_CODE 				= "Job_Create_Exception";
	public static final String JOB_DELETE_EXCEPTION_CODE 				= "Job_Delete_Exception";
	public static final String JOB_FETCH_EXCEPTION_CODE	 				= "Job_Fetch_Exception";
	public static final String JOBS_FETCH_EXCEPTION_CODE	 			= "Jobs_Fetch_Exception";
	public static final String EXPIREDJOB_FETCH_EXCEPTION_CODE			= "ExpiredJobs_Fetch_Exception";
	public static final String JOBHISTORY_FETCH_EXCEPTION_CODE 			= "JobHistory_Fetch_Exception";
	public static final String JOBHISTORY_DELETE_EXCEPTION_CODE 		= "JobHistory_Delete_Exception";
	/**
	 * Create and update each have a plain trigger code and a _PARSE_ variant, which keeps parse
	 * failures apart from other failures of the same operation. Pause and resume have one code
	 * each.
	 */
	public static final String TRIGGER_CREATE_EXCEPTION_CODE 			= "Trigger_Create_Exception";
	public static final String TRIGGER_CREATE_PARSE_EXCEPTION_CODE 		= "Trigger_Create_Parse_Exception";
	public static final String TRIGGER_UPDATE_EXCEPTION_CODE 			= "Trigger_Udpate_Exception";
	public static final String TRIGGER_UPDATE_PARSE_EXCEPTION_CODE 		= "Trigger_Udpate_Parse_Exception";
	public static final String TRIGGER_DELETE_EXCEPTION_CODE			= "Trigger_Delete_Exception";
	public static final String TRIGGER_PAUSE_EXCEPTION_CODE 			= "Trigger_Pause_Exception";
	public static final String TRIGGER_RESUME_EXCEPTION_CODE 			= "Trigger_Resume_Exception";

}
