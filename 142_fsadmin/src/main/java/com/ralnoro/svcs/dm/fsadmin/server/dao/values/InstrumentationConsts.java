/*
 * Holds the column names, view-level column rules and SQL text used to read an instrumentation
 * event table, and builds most of that SQL once, during class initialization. A static block maps
 * each column to the transaction names (InstrumentationTranNamesTypes) it can occur under, then
 * inverts that map into per-transaction column lists and a flat list of every known column. The
 * query strings are assembled from small string helpers near the end of the class, and they nest:
 * the candidate-handle query sits inside the start-record query, which sits inside the detail and
 * rollup queries. Each level leaves its own numbered {n} slot for caller-supplied filter text.
 * Because static fields initialize in textual order, any non-constant field a template uses must
 * be declared above that template.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Members are used through the class itself; being abstract, it is not instantiated directly.
 * Every query string below is built when the class initializes, so an exception thrown by a helper
 * during that build surfaces as an ExceptionInInitializerError on first use of any member.
 */
public abstract class InstrumentationConsts
{
	// column names of the monitor table
	public static final String MONITOR_TABLE = "EVENTS";
	/**
	 * EVENT_SEQUENCE is the per-row id: it breaks ties between equal start timestamps,
	 * GET_MIN_MAX_SQL_IDS returns its bounds, and GET_SQL_TEXT_OR_PLAN looks a row up by it.
	 */
	public static final String SEQ_ID_COL = "EVENT_SEQUENCE";
	public static final String SORT_SQL_TRAN_START_DTS_COL = "SORT_SQL_TRAN_START_DTS";
	public static final String SORT_SQL_TRAN_HANDLE_COL = "SORT_SQL_TRAN_HANDLE";
	public static final String SORT_STATEMENT_ID_COL = "SORT_STATEMENT_ID";
	public static final String ARM_NAMESPACE_COL = "ARM_NAMESPACE";
	public static final String TRAN_TIMESTAMP_COL = "TRAN_TIMESTAMP";
	public static final String APP_HANDLE_COL = "APP_HANDLE";
	public static final String APP_ID_COL = "APP_ID";
	public static final String APP_NAME_COL = "APP_NAME";
	public static final String GROUP_NAME_COL = "GROUP_NAME";
	public static final String TRAN_CLASS_ID_COL = "TRAN_CLASS_ID";
	public static final String TRAN_NAME_COL = "TRAN_NAME";
	public static final String AUTHORIZATION_ID_COL = "AUTHORIZATION_ID";
	public static final String AUTHORIZATION_NAME_COL = "AUTHORIZATION_NAME";
	public static final String LOGIN_ID_COL = "LOGIN_ID";
	public static final String TRAN_HANDLE_COL = "TRAN_HANDLE";
	public static final String SESSION_TRAN_HANDLE_COL = "SESSION_TRAN_HANDLE";
	public static final String CONNECTION_TRAN_HANDLE_COL = "CONNECTION_TRAN_HANDLE";
	public static final String SQL_TRAN_HANDLE_COL = "SQL_TRAN_HANDLE";
	public static final String CURSOR_TRAN_HANDLE_COL = "CURSOR_TRAN_HANDLE";
	public static final String CLIENT_CORRELATOR_COL = "CLIENT_CORRELATOR";
	public static final String CLIENT_TRAN_HANDLE_COL = "CLIENT_TRAN_HANDLE";
	public static final String CURRENT_CORRELATOR_COL = "CURRENT_CORRELATOR";
	public static final String DBTRAN_TRAN_HANDLE_COL = "DBTRAN_TRAN_HANDLE";
	public static final String PARENT_CORRELATOR_COL = "PARENT_CORRELATOR";
	public static final String PREDECESSOR_TRAN_HANDLE_COL = "PREDECESSOR_TRAN_HANDLE";
	public static final String DBTRAN_STATE_COL = "DBTRAN_STATE";
	public static final String STATEMENT_STATE_COL = "STATEMENT_STATE";
	public static final String TRAN_STATUS_COL = "TRAN_STATUS";
	public static final String TRAN_STATE_COL = "TRAN_STATE";
	public static final String CACHE_VIEW_NAME_COL = "CACHE_VIEW_NAME";
	public static final String CACHE_VIEW_SCHEMA_COL = "CACHE_VIEW_SCHEMA";
	public static final String CACHE_VIEW_CATALOG_COL = "CACHE_VIEW_CATALOG";
	public static final String CATALOG_NAME_COL = "CATALOG_NAME";
	public static final String CONNECTION_NAME_COL = "CONNECTION_NAME";
	public static final String DIALECT_COL = "SQL_DIALECT";
	public static final String DRIVER_COL = "CONNECTION_DRIVER";
	public static final String EXEC_PARAM_DATA_COL = "EXEC_PARAM_DATA";
	public static final String IP_ADDRESS_COL = "IP_ADDRESS";
	public static final String OBJECT_NAME_COL = "OBJECT_NAME";
	public static final String OBJECT_TYPE_COL = "OBJECT_TYPE";
	public static final String SCHEMA_NAME_COL = "SCHEMA_NAME";
	public static final String STATEMENT_ID_COL = "STATEMENT_ID";
	public static final String STATEMENT_NAME_COL = "STATEMENT_NAME";
	public static final String STATEMENT_PLAN_COL = "STATEMENT_PLAN";
	public static final String STATEMENT_TEXT_COL = "STATEMENT_TEXT";
	public static final String STATEMENT_TYPE_COL = "STATEMENT_TYPE";
	public static final String CURR_SYSTEM_CPU_COL = "CURR_SYSTEM_CPU_TIME";
	public static final String CURR_SAS_TIMESTAMP_COL = "CURR_SAS_TIMEOFDAY";
	public static final String CURR_USER_CPU_COL = "CURR_USER_CPU_TIME";
	public static final String RESPONSE_SYSTEM_CPU_COL = "TRANRESP_SYS_CPU_TIME";
	public static final String RESPONSE_TIME_COL = "TRANRESP_TIME";
	public static final String RESPONSE_USER_CPU_COL = "TRANRESP_USER_CPU_TIME";
	public static final String START_SYSTEM_CPU_COL = "TRANSTART_SYS_CPU_TIME";
	public static final String START_SAS_TIMESTAMP_COL = "TRAN_START_SAS_TIMEOFDAY";
	public static final String START_USER_CPU_COL = "TRANSTART_USER_CPU_TIME";
	public static final String STOP_SYSTEM_CPU_COL = "TRANSTOP_SYS_CPU_TIME";
	public static final String STOP_SAS_TIMESTAMP_COL = "TRAN_STOP_SAS_TIMEOFDAY";
	public static final String STOP_USER_CPU_COL = "TRANSTOP_USER_CPU_TIME";
	public static final String BYTES_FETCHED_COL = "BYTES_FETCHED";
	public static final String BYTES_INSERTED_COL = "BYTES_INSERTED";
	public static final String IO_COUNT_COL = "IO_COUNT";
	public static final String MEM_CURRENT_COL = "MEM_CURRENT";
	public static final String MEM_HIGH_COL = "MEM_HIGH";
	public static final String ROWS_DELETED_COL = "ROWS_DELETED";
	public static final String ROWS_FETCHED_COL = "ROWS_FETCHED";
	public static final String ROWS_INSERTED_COL = "ROWS_INSERTED";
	public static final String ROWS_UPDATED_COL = "ROWS_UPDATED";
	public static final String THREAD_CURRENT_COL = "THREAD_CURRENT";
	public static final String THREAD_HIGH_COL = "THREAD_HIGH";
	public static final String SERVER_MESSAGE_COL = "SERVER_MESSAGE";
	public static final String SOURCE_FILE_NAME_COL = "SOURCE_FILE_NAME";

	/**
	 * This and the four correlator columns below are never put into instrumentationColumnMap; the
	 * second static block appends them to allColumns only, so they appear in ALL_COLUMNS but in
	 * none of the per-transaction lists of viewTypeToColumnsMap.
	 */
	public static final String HIERARCHY_LEVEL_COL = "LEVEL";
	public static final String SESSION_CORRELATOR_COL = "SESSION_CORRELATOR";
	public static final String CONNECTION_CORRELATOR_COL = "CONNECTION_CORRELATOR";
	public static final String SQL_CORRELATOR_COL = "SQL_CORRELATOR";
	public static final String CURSOR_CORRELATOR_COL = "CURSOR_CORRELATOR";

	public static final String UNKNOWN_STRING_VALUE =	"<Unknown>";
	
	public static final String DUMMY_DBC_TRAN_HANDLE_VALUE = "DUMMY_DBC_TRAN_HANDLE";
	public static final String DUMMY_SESSION_TRAN_HANDLE_VALUE = "DUMMY_SESSION_TRAN_HANDLE";
	

	/**
	 * In the candidate-handle query, START and STOP rows of the listed transaction names qualify
	 * outright, while an UPDATE row qualifies only when it is a SQL row with a non-empty cache
	 * view name.
	 */
	public static final String START_TRANS_STATE = "START";
	public static final String STOP_TRANS_STATE = "STOP";
	public static final String UPDATE_TRANS_STATE = "UPDATE";
	
	// column alias names
	public static final String START_STATE_SQL_ID_COL = "StartStateSqlId"; 
	/**
	 * These labels name result columns of the aggregate queries below, so whoever reads those
	 * results must use the same strings; for example GET_MIN_MAX_SQL_IDS returns
	 * minStartStateSqlId, maxStartStateSqlId, minSqlStartDateForRange and maxSqlStartDateForRange.
	 */
	public static final String MIN_START_STATE_SQL_ID_COL = "minStartStateSqlId"; 
	public static final String MAX_START_STATE_SQL_ID_COL = "maxStartStateSqlId"; 
	public static final String START_STATE_START_TIME_COL = "StartStateStartDTS";
	public static final String MIN_SQL_START_DATE_FOR_RANGE_COL = "minSqlStartDateForRange";
	public static final String MAX_SQL_START_DATE_FOR_RANGE_COL = "maxSqlStartDateForRange";
	/**
	 * Each of the four count queries in this class labels its single result monitorDataCount.
	 */
	public static final String MONITOR_DATA_COUNT = "monitorDataCount";
	/**
	 * The inner select of GET_MIN_MAX_HASH_CODES labels L2Start.STATEMENT_ID as HashCode, so
	 * minHashCode and maxHashCode are bounds over STATEMENT_ID values.
	 */
	public static final String HASH_CODE_COL = "HashCode";
	public static final String MIN_HASH_CODE_COL = "minHashCode";
	public static final String MAX_HASH_CODE_COL = "maxHashCode";

	/**
	 * Measured in String length, and the check is strictly greater than, so a text of exactly this
	 * length is kept whole.
	 */
	public static final int MAX_SQL_TEXT_LENGTH = 256;
	// used to determine if a SQL_TEXT is longer than the maximum size or not
	public static boolean sqlTextNeedsTruncation(String sqlText) { return (StringUtils.length(sqlText) > MAX_SQL_TEXT_LENGTH); }
	/**
	 * StringUtils.length treats null as length 0, so null comes back unchanged instead of
	 * throwing; a 300-character text becomes its first 256 characters.
	 */
	public static String truncateSqlTextIf(String sqlText)
	{
		return (sqlTextNeedsTruncation(sqlText) ? sqlText.substring(0, MAX_SQL_TEXT_LENGTH) : sqlText);
	}

	/**
	 * The same value serves as the data source name and, through MONITOR_DATA_SERVICE, as the data
	 * service name, so changing it changes both.
	 */
	public static final String MONITOR_DSN = "SQL_LOG";
	public static final String MONITOR_DATA_SERVICE = MONITOR_DSN;
	public static final String MONITOR_ACTIVE_STATEMENT_STATUS_VALUE = "ACTIVE";
	
	// holder for an output parameter
	public static class outParamT<T>
	{
	    /**
	     * Mutable holder used to hand a second value back to the caller, as tryConvert does with
	     * the converted enum. val starts null, so a holder built with the no-argument constructor
	     * reads null until a callee sets it. As a static nested class, it can be created without
	     * any InstrumentationConsts instance.
	     */
	    public outParamT() {}
	    public outParamT(T data) { this.val = data; }
	    
		public T val= null;
	};
	
	
	// Valid Tran Names, ordered by relative order they occur in stream
	public enum InstrumentationTranNamesTypes
	{
		/**
		 * Each constant pairs an order value with the exact TRAN_NAME spelling found in the data.
		 * Order values are shared: DBTRAN and SQL are both 20, and Fetch, FetchScroll, SetPos,
		 * BulkOperations and Pos are all 40, so order alone does not identify a constant. UNKNOWN,
		 * at -1, is the one constant isValidViewType rejects.
		 */
		UNKNOWN( -1, "UNKNOWN"),
		SESSION( 0, "SESSION"),
		DBC( 10, "DBC"),
		DBTRAN( 20, "DBTRAN"),
		SQL( 20,"SQL"),
		PREPARE( 30, "Prepare"),
		EXECUTE( 31, "Execute"),
		CURSOR( 32, "CURSOR"),
		FETCH( 40, "Fetch"),
		FETCHSCROLL( 40, "FetchScroll"),
		SETPOS( 40, "SetPos"),
		BULKOPERATIONS( 40, "BulkOperations"),
		POS( 40, "Pos");
		
		public final int order;
		/**
		 * text is what toString returns, so StringUtils.join and wrap write the data spelling into
		 * SQL, for example Prepare rather than PREPARE.
		 */
		public final String text;
		/**
		 * Upper-cases the input and matches it against constant names, so both the data spelling
		 * and the constant name resolve: "FetchScroll" and "FETCHSCROLL" both give FETCHSCROLL. A
		 * name matching no constant makes Enum.valueOf throw IllegalArgumentException, and a null
		 * value throws from toUpperCase.
		 */
		public static InstrumentationTranNamesTypes convert(String value)
		{
			return Enum.valueOf(InstrumentationTranNamesTypes.class, value.toUpperCase());
		}
		
		/**
		 * Returns null, not UNKNOWN, when the value does not convert, because it calls tryConvert2
		 * without a result holder.
		 */
		public static InstrumentationTranNamesTypes tryConvert(String value)
		{
			return tryConvert2(value, null);
		}
		
		/**
		 * Example: tryConvert("Execute", UNKNOWN) gives EXECUTE, while tryConvert("Commit",
		 * UNKNOWN) gives UNKNOWN because the failed conversion returns false.
		 */
		public static InstrumentationTranNamesTypes tryConvert(String value, InstrumentationTranNamesTypes defaultType)
		{
			outParamT<InstrumentationTranNamesTypes> outType = new outParamT<InstrumentationTranNamesTypes>();
			Boolean converted = tryConvert(value, outType);
			return converted ? outType.val : defaultType;
		}
		
		/**
		 * Returns the enum, or null on failure, and reports success through the optional result
		 * holder; a null holder is allowed and skips the report. It needs its own name because a
		 * tryConvert overload taking outParamT<Boolean> would have the same erasure as the one
		 * taking outParamT<InstrumentationTranNamesTypes>.
		 */
		public static InstrumentationTranNamesTypes tryConvert2(String value, outParamT<Boolean> result)
		{
			outParamT<InstrumentationTranNamesTypes> outType = new outParamT<InstrumentationTranNamesTypes>();
			Boolean converted = tryConvert(value, outType);
			if (result != null)
			{
				result.val = converted;
			}
			
			return outType.val;
		}
		
		/**
		 * Core of the tryConvert family. It catches every exception from convert, including the
		 * NullPointerException for a null value. It then writes outType.val in both cases, null on
		 * failure, so no earlier value in the holder survives. outType itself must not be null,
		 * since that write sits outside the try and would throw.
		 */
		public static boolean tryConvert(String value, outParamT<InstrumentationTranNamesTypes> outType)
		{
			boolean bRetVal = false;
			InstrumentationTranNamesTypes type = null;
			try
			{
				type = InstrumentationTranNamesTypes.convert(value);
				bRetVal = true;
			}
			catch(Exception ex) { /* not a valid tran name */ }
			
			outType.val = type;
			
			return bRetVal;
		}
		
		/**
		 * Only UNKNOWN is rejected, so a null argument counts as valid.
		 */
		public static boolean isValidViewType(InstrumentationTranNamesTypes type)
		{
			boolean bRetVal = (type != UNKNOWN);
			return bRetVal;
		}
		
		/**
		 * name() still returns the constant name, so PREPARE.name() is PREPARE while toString() is
		 * Prepare.
		 */
		@Override
		public String toString() { return text; }
		private InstrumentationTranNamesTypes(int iOrder, String inText)
		{
			this.order = iOrder;
			this.text = inText;
		}
	} // InstrumentationTranNamesTypes enum definition
	
	/**
	 * Each string equals the text of the matching enum constant; CONNECTION_TRANS_NAME, for
	 * instance, is DBC's text. A change to one side needs the same change to the other.
	 */
	public static final String UNKNOWN_TRANS_NAME = "UNKNOWN";
	public static final String SESSION_TRANS_NAME = "SESSION";
	public static final String CONNECTION_TRANS_NAME = "DBC";
	public static final String DBTRAN_TRANS_NAME = "DBTRAN";
	public static final String SQL_TRANS_NAME = "SQL";
	public static final String PREPARE_TRANS_NAME = "Prepare";
	public static final String EXECUTE_TRANS_NAME = "Execute";
	public static final String CURSOR_TRANS_NAME = "CURSOR";
	public static final String FETCH_TRANS_NAME = "Fetch";
	public static final String FETCH_SCROLL_TRANS_NAME = "FetchScroll";
	public static final String SET_POS_TRANS_NAME = "SetPos";
	public static final String BULK_OPERATIONS_TRANS_NAME = "BulkOperations";
	public static final String POS_TRANS_NAME = "Pos";
	
    
    // holder for a by-reference value
    public class byRefT<T>
    {
        /**
         * Unlike outParamT, this is an inner class, so each instance needs an enclosing
         * InstrumentationConsts instance; with the outer class abstract, that means creating it
         * through an instance of a subclass.
         */
        public byRefT() {}
        public byRefT( T data) { this.val = data; }
        
        public T val = null;
        
    };
    
	/**
	 * Returns a new EnumSet of all 13 constants, UNKNOWN included, on each call, so map entries
	 * never share a set, and changing one column's set leaves the others alone.
	 */
	private static EnumSet<InstrumentationTranNamesTypes> AllTranNameTypes()
    {
    	return EnumSet.allOf(InstrumentationTranNamesTypes.class);
    }
	
	// this is used for column filtering given a view level
	public static final ArrayList<String> allColumns = new ArrayList<String>();
    // map to the view types each column can exist in
    public static final Map<String, EnumSet<InstrumentationTranNamesTypes>> instrumentationColumnMap = new TreeMap<String, EnumSet<InstrumentationTranNamesTypes>>();
    /**
     * Keys sort by enum declaration order, because Enum.compareTo uses the ordinal, not the order
     * field. Every key's list includes each column mapped with AllTranNameTypes, so UNKNOWN also
     * gets a list.
     */
    public static final TreeMap<InstrumentationTranNamesTypes, List<String>> viewTypeToColumnsMap = new TreeMap<InstrumentationTranNamesTypes, List<String>>();
    /**
     * Populates instrumentationColumnMap, then derives allColumns and viewTypeToColumnsMap from it
     * in one pass. The derivation must follow all the puts, since a column put after the loop
     * would reach neither derived structure. Example: CLIENT_TRAN_HANDLE lists DBC, DBTRAN, SQL,
     * Prepare, Execute, Fetch and CURSOR, so it lands in those seven lists but not in SESSION's or
     * FetchScroll's.
     */
    static
    {
    	instrumentationColumnMap.put(APP_HANDLE_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(APP_ID_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(APP_NAME_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(GROUP_NAME_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(TRAN_CLASS_ID_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(TRAN_NAME_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(AUTHORIZATION_ID_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SESSION));
    	instrumentationColumnMap.put(AUTHORIZATION_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SESSION));
    	instrumentationColumnMap.put(LOGIN_ID_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(TRAN_HANDLE_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(CLIENT_CORRELATOR_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(CLIENT_TRAN_HANDLE_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.DBC, 
    			InstrumentationTranNamesTypes.DBTRAN, 
    			InstrumentationTranNamesTypes.SQL, 
    			InstrumentationTranNamesTypes.PREPARE,
    			InstrumentationTranNamesTypes.EXECUTE, 
    			InstrumentationTranNamesTypes.FETCH, 
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(CURRENT_CORRELATOR_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(DBTRAN_TRAN_HANDLE_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.PREPARE,
    			InstrumentationTranNamesTypes.EXECUTE,
    			InstrumentationTranNamesTypes.FETCH,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(PARENT_CORRELATOR_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(PREDECESSOR_TRAN_HANDLE_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.FETCH,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(DBTRAN_STATE_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.DBTRAN));
    	instrumentationColumnMap.put(STATEMENT_STATE_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.SQL,
    			InstrumentationTranNamesTypes.PREPARE,
    			InstrumentationTranNamesTypes.EXECUTE,
    			InstrumentationTranNamesTypes.FETCH,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(TRAN_STATUS_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(TRAN_STATE_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(CACHE_VIEW_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(CACHE_VIEW_SCHEMA_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(CACHE_VIEW_CATALOG_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(CATALOG_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(CONNECTION_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.DBC));
    	instrumentationColumnMap.put(DIALECT_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(DRIVER_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.DBC));
    	instrumentationColumnMap.put(EXEC_PARAM_DATA_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.EXECUTE));
    	instrumentationColumnMap.put(IP_ADDRESS_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SESSION));
    	instrumentationColumnMap.put(OBJECT_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(OBJECT_TYPE_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(SCHEMA_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(STATEMENT_ID_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(STATEMENT_NAME_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(STATEMENT_PLAN_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(STATEMENT_TEXT_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(STATEMENT_TYPE_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.SQL));
    	instrumentationColumnMap.put(CURR_SYSTEM_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(CURR_SAS_TIMESTAMP_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(CURR_USER_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(RESPONSE_SYSTEM_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(RESPONSE_TIME_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(RESPONSE_USER_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(START_SYSTEM_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(START_SAS_TIMESTAMP_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(START_USER_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(STOP_SYSTEM_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(STOP_SAS_TIMESTAMP_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(STOP_USER_CPU_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(BYTES_FETCHED_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.FETCH));
    	instrumentationColumnMap.put(BYTES_INSERTED_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.EXECUTE,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(IO_COUNT_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(MEM_CURRENT_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(MEM_HIGH_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(ROWS_DELETED_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.EXECUTE,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(ROWS_FETCHED_COL, EnumSet.<InstrumentationTranNamesTypes>of(InstrumentationTranNamesTypes.FETCH));
    	instrumentationColumnMap.put(ROWS_INSERTED_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.EXECUTE,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(ROWS_UPDATED_COL, EnumSet.<InstrumentationTranNamesTypes>of(
    			InstrumentationTranNamesTypes.EXECUTE,
    			InstrumentationTranNamesTypes.CURSOR));
    	instrumentationColumnMap.put(THREAD_CURRENT_COL, AllTranNameTypes());
    	instrumentationColumnMap.put(THREAD_HIGH_COL, AllTranNameTypes());
    	
    	// build up the view map, which is used for determining what is valid based on the view level
    	for (Map.Entry<String, EnumSet<InstrumentationTranNamesTypes>> columnEntry : instrumentationColumnMap.entrySet())
        {
            // add to list of all valid columns for validation
            String columnName = columnEntry.getKey();
            // The map is a TreeMap keyed by String, so columns are visited and added in
            // alphabetical order. allColumns therefore starts APP_HANDLE, APP_ID, APP_NAME, and
            // each per-transaction list is alphabetical too.
            allColumns.add(columnName);
            
            // add to or create entry type
            for (InstrumentationTranNamesTypes viewType : columnEntry.getValue())
            {
            	// The first column seen for a transaction name creates its list through
            	// FsUtils.asArrayList, and later columns are added to that same list, so the list
            	// it returns has to accept add.
            	if (viewTypeToColumnsMap.containsKey(viewType))
            	{
            		// add to existing list
            		viewTypeToColumnsMap.get(viewType).add(columnName);
            	}
            	else
            	{
            		// create new list and add to map
            		viewTypeToColumnsMap.put(viewType, FsUtils.asArrayList(new String[] { columnName }));
            	}
            }
        }
    	
    } //instrumentation column map static definition
	
	/**
	 * Static initializers and field initializers run in textual order, so this block runs after
	 * the map block and before ALL_COLUMNS is joined. That order puts these five names after the
	 * 60 alphabetical mapped names and gets them into ALL_COLUMNS at all.
	 */
	static
    {
        // additional columns that are not part of the map above
        allColumns.add(HIERARCHY_LEVEL_COL);
        allColumns.add(SESSION_CORRELATOR_COL);
        allColumns.add(CONNECTION_CORRELATOR_COL);
        allColumns.add(SQL_CORRELATOR_COL);
        allColumns.add(CURSOR_CORRELATOR_COL);
    }
	
	// used for the viewer or when building columns to filter
    public static final String ALL_COLUMNS = StringUtils.join(allColumns.toArray(new String[allColumns.size()]), ", ");	
	
    /**
     * Listing order here is the column order of GET_MONITOR_DETAILS_BY_DTS_RANGE after its leading
     * SqlTranInfo.SQL_TRAN_HANDLE, because MONITOR_DETAILS_SELECT_COLUMNS prefixes each entry with
     * theData. in sequence. An added name goes straight into that SELECT list as theData.NAME.
     */
    public static final String[] MONITOR_DETAILS_COLUMNS = new String[] { SEQ_ID_COL, 
    					TRAN_HANDLE_COL,
    					TRAN_STATE_COL,
    					CURRENT_CORRELATOR_COL,
    					PREDECESSOR_TRAN_HANDLE_COL, 
    					DBTRAN_TRAN_HANDLE_COL,
    					TRAN_NAME_COL, 
    					LOGIN_ID_COL,
    					AUTHORIZATION_ID_COL,
    					AUTHORIZATION_NAME_COL,
    					TRAN_STATUS_COL,
    					STATEMENT_STATE_COL,
    					DRIVER_COL,
    					DIALECT_COL,
    					CONNECTION_NAME_COL, 
    					IP_ADDRESS_COL,
    					STATEMENT_ID_COL,
    					STATEMENT_NAME_COL,
    					STATEMENT_TYPE_COL,
						CACHE_VIEW_NAME_COL,
    					CATALOG_NAME_COL,
    					OBJECT_NAME_COL,
    					SCHEMA_NAME_COL,
                 		CURR_SAS_TIMESTAMP_COL,
                  		RESPONSE_TIME_COL,
                 		RESPONSE_USER_CPU_COL,
                  		START_SAS_TIMESTAMP_COL,
                 		STOP_SAS_TIMESTAMP_COL,
                 		BYTES_INSERTED_COL,
    					MEM_HIGH_COL,
    					ROWS_DELETED_COL,
    					ROWS_INSERTED_COL,
    					ROWS_UPDATED_COL,
                 		BYTES_FETCHED_COL,
                 		ROWS_FETCHED_COL,
    					STATEMENT_TEXT_COL, 
    					SESSION_TRAN_HANDLE_COL, 
    					CONNECTION_TRAN_HANDLE_COL, 
    					SQL_TRAN_HANDLE_COL, 
    					CURSOR_TRAN_HANDLE_COL
    	};
    
    // this is used for building the rollup
    public static final String[] ROLLUP_COLUMNS = new String[] {
    				SEQ_ID_COL,
    				TRAN_HANDLE_COL,
    				SQL_TRAN_HANDLE_COL,
    				BYTES_FETCHED_COL,
    				CACHE_VIEW_NAME_COL,
    				CATALOG_NAME_COL,
    				SCHEMA_NAME_COL,
    				OBJECT_NAME_COL,
    				DRIVER_COL,
    				DIALECT_COL,
    				CONNECTION_NAME_COL,
    				BYTES_INSERTED_COL,
    				ROWS_INSERTED_COL,
    				ROWS_DELETED_COL,
    				ROWS_UPDATED_COL,
    				RESPONSE_TIME_COL,
    				CURR_USER_CPU_COL,
    				MEM_CURRENT_COL,
    				ROWS_FETCHED_COL,
    				START_SAS_TIMESTAMP_COL,
    				STOP_SAS_TIMESTAMP_COL,
    				STATEMENT_ID_COL,
    				STATEMENT_NAME_COL,
    				STATEMENT_TEXT_COL,
    				STATEMENT_TYPE_COL,
    				TRAN_NAME_COL,
    				TRAN_STATE_COL
    };

    /**
     * Alias of the SQL-level START record in COMMON_GET_BY_SQL_START_STATE_DTS_RANGE; the
     * ordering, paging and count queries all read statement id, start timestamp and sequence from
     * this alias.
     */
    public static final String START_STATE_L2_TABLE_NAME = "L2Start";
    /**
     * Sorts by the statement's start timestamp with EVENT_SEQUENCE as a second key for equal
     * timestamps. It expands to ORDER BY L2Start.TRAN_START_SAS_TIMEOFDAY, L2Start.EVENT_SEQUENCE
     * with a trailing space, so the LIMIT that follows needs no separator.
     */
    public static final String COMMOM_START_TIME_SQL_ID_ORDER_BY = "ORDER BY " + toFQCol(START_STATE_L2_TABLE_NAME, START_SAS_TIMESTAMP_COL) + ", " + toFQCol(START_STATE_L2_TABLE_NAME, SEQ_ID_COL) + " ";
    // used to query a set of unique sql ids, between range, sorted by sas time stamp
    public static final String START_TIME_FILTER_COLUMN_NAME = toFQCol(START_STATE_L2_TABLE_NAME, START_SAS_TIMESTAMP_COL);
    /**
     * A FROM clause only, so each caller prefixes its own select list. It chains
     * CURRENT_CORRELATOR to PARENT_CORRELATOR to find SESSION START rows (StartL0), their START
     * children (StartL1) and SQL START grandchildren (L2Start). It then inner-joins the STOP row
     * with the same correlator at each of the three levels, so a statement is kept only once all
     * three levels have a STOP row. Slot {0} ends L2Start's ON clause, so text put there must
     * begin with a connector such as AND.
     */
    public static final String COMMON_GET_BY_SQL_START_STATE_DTS_RANGE =
    		new StringBuilder().
    		append("FROM   INSTRUMENTATION StartL0 INNER JOIN INSTRUMENTATION StartL1 ").
    		append("ON StartL0.CURRENT_CORRELATOR = StartL1.PARENT_CORRELATOR AND StartL0.TRAN_NAME = ''SESSION'' AND StartL0.TRAN_STATE = ''START'' AND StartL1.TRAN_STATE = ''START'' ").
    		append("INNER JOIN INSTRUMENTATION " + START_STATE_L2_TABLE_NAME + " ").
    		append("ON StartL1.CURRENT_CORRELATOR = ").append(toFQCol(START_STATE_L2_TABLE_NAME, PARENT_CORRELATOR_COL)).append(" AND ").
    		append(toFQCol(START_STATE_L2_TABLE_NAME, TRAN_NAME_COL)).append(" = ''SQL'' AND ").
    		append(toFQCol(START_STATE_L2_TABLE_NAME, TRAN_STATE_COL)).append(" = ''START'' ").
    		append("{0} ").
    		append("INNER JOIN INSTRUMENTATION StopL0 ").
    		append("ON StopL0.CURRENT_CORRELATOR = StartL0.CURRENT_CORRELATOR AND StopL0.TRAN_STATE = ''STOP'' ").
    		append("INNER JOIN INSTRUMENTATION StopL1 ").
    		append("ON StopL1.PARENT_CORRELATOR = StopL0.CURRENT_CORRELATOR AND StopL1.CURRENT_CORRELATOR = StartL1.CURRENT_CORRELATOR AND StopL1.TRAN_STATE = ''STOP'' ").
    		append("INNER JOIN INSTRUMENTATION StopL2 ").
    		append("ON StopL2.PARENT_CORRELATOR = StopL1.CURRENT_CORRELATOR ").
    		append("AND StopL2.CURRENT_CORRELATOR = ").append(toFQCol(START_STATE_L2_TABLE_NAME, CURRENT_CORRELATOR_COL)).append(" ").
    		append("AND StopL2.TRAN_STATE = ''STOP'' AND StopL2.TRAN_NAME = ''SQL'' ").toString();
    
    public static final String HASH_CODES_VIEW_NAME = "SqlStatementHashCodes";
    /**
     * The inner select groups START records by L2Start.STATEMENT_ID, orders the groups by earliest
     * start timestamp and then id, and keeps one page via LIMIT {1} OFFSET {2}. The outer select
     * reports the lowest and highest id on that page. HAVING without GROUP BY treats the page as
     * one group, so an empty page (MIN is NULL) or a minimum id of 0 or less yields no row instead
     * of a row of NULLs. Example: {1}=50 and {2}=100 cover the 101st through 150th statements in
     * start order.
     */
    public static final String GET_MIN_MAX_HASH_CODES = new StringBuilder().		
    		append("SELECT ").append("MIN" + "(").append(toFQCol(HASH_CODES_VIEW_NAME, HASH_CODE_COL)).append(") as ").append(MIN_HASH_CODE_COL).append(", ").
    		append("MAX" + "(").append(toFQCol(HASH_CODES_VIEW_NAME, HASH_CODE_COL)).append(") as ").append(MAX_HASH_CODE_COL).append(" ").
    		append("FROM (SELECT ").append(toFQCol(START_STATE_L2_TABLE_NAME, STATEMENT_ID_COL)).append(" as ").append(HASH_CODE_COL).append(" ").
    		append(COMMON_GET_BY_SQL_START_STATE_DTS_RANGE).append(" ").
    		append("GROUP BY "+toFQCol(START_STATE_L2_TABLE_NAME, STATEMENT_ID_COL)+" ").
    		append("ORDER BY MIN(" + toFQCol(START_STATE_L2_TABLE_NAME, START_SAS_TIMESTAMP_COL) +"), MIN("+toFQCol(START_STATE_L2_TABLE_NAME, STATEMENT_ID_COL)+") ").
    		append("LIMIT {1} OFFSET {2}) as ").append(HASH_CODES_VIEW_NAME).append(" ").
    		append("HAVING MIN(").append(toFQCol(HASH_CODES_VIEW_NAME, HASH_CODE_COL)).append(") > 0").
    		toString();
    // gets the minimum and maximum values for a list of sql id and start times
    public static final String SQL_IDS_VIEW_NAME = "SqlIds";
    /**
     * Same paging idea as GET_MIN_MAX_HASH_CODES, but over individual SQL START rows instead of
     * grouped statement ids. Each row's EVENT_SEQUENCE and start timestamp are ordered by
     * COMMOM_START_TIME_SQL_ID_ORDER_BY, one page is cut with LIMIT {1} OFFSET {2}, and the outer
     * select returns the sequence and timestamp bounds of that page. The same HAVING rule drops an
     * empty page.
     */
    public static final String GET_MIN_MAX_SQL_IDS = new StringBuilder().
    		append("SELECT ").
    		append("MIN" + "(").append(toFQCol(SQL_IDS_VIEW_NAME, START_STATE_SQL_ID_COL)).append(") as ").append(MIN_START_STATE_SQL_ID_COL).append(", ").
    		append("MAX" + "(").append(toFQCol(SQL_IDS_VIEW_NAME, START_STATE_SQL_ID_COL)).append(") as ").append(MAX_START_STATE_SQL_ID_COL).append(", ").
    		append("MIN" + "(").append(toFQCol(SQL_IDS_VIEW_NAME, START_STATE_START_TIME_COL)).append(") as ").append(MIN_SQL_START_DATE_FOR_RANGE_COL).append(", ").    		
    		append("MAX" + "(").append(toFQCol(SQL_IDS_VIEW_NAME, START_STATE_START_TIME_COL)).append(") as ").append(MAX_SQL_START_DATE_FOR_RANGE_COL).append(" ").
    		append("FROM (SELECT ").append(toFQCol(START_STATE_L2_TABLE_NAME, SEQ_ID_COL)).append(" as ").append(START_STATE_SQL_ID_COL).append(", ").
    			   append(toFQCol(START_STATE_L2_TABLE_NAME, START_SAS_TIMESTAMP_COL)).append(" as ").append(START_STATE_START_TIME_COL).append(" ").
    		append(COMMON_GET_BY_SQL_START_STATE_DTS_RANGE).
    		append(COMMOM_START_TIME_SQL_ID_ORDER_BY).
    		append("LIMIT {1} OFFSET {2}) as ").    		
    			append(SQL_IDS_VIEW_NAME).
    		append(" ").append("HAVING min(").append(toFQCol(SQL_IDS_VIEW_NAME, START_STATE_SQL_ID_COL)).append(") > 0").
    			toString();

	/**
	 * Counts distinct statement ids over the same joined START/STOP rows, which is the number of
	 * groups GET_MIN_MAX_HASH_CODES can page through for the same {0} text.
	 */
	public static final String GET_DISTINCT_SQL_STMT_COUNT_BY_DTS_RANGE = new StringBuilder().
			append("SELECT ").append("COUNT" + "(DISTINCT ").append(toFQCol(START_STATE_L2_TABLE_NAME, STATEMENT_ID_COL)).append(") as ").append(MONITOR_DATA_COUNT).append(" ").
			append(COMMON_GET_BY_SQL_START_STATE_DTS_RANGE).toString();
	
	/**
	 * Counts distinct EVENT_SEQUENCE values of the L2Start rows, the row population
	 * GET_MIN_MAX_SQL_IDS pages through.
	 */
	public static final String GET_DISTINCT_HASH_CODE_COUNT_BY_DTS_RANGE = new StringBuilder().
			append("SELECT ").append("COUNT" + "(DISTINCT ").append(toFQCol(START_STATE_L2_TABLE_NAME, SEQ_ID_COL)).append(") as ").append(MONITOR_DATA_COUNT).append(" ").
			append(COMMON_GET_BY_SQL_START_STATE_DTS_RANGE).toString();
    
    /**
     * Slot numbers are shared across the nested templates. This handle query ends in {0}, the
     * start-record query that wraps it adds {1}, and GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX
     * adds {2}, so one format call on an outer query fills all three levels. The three index
     * constants must therefore stay distinct. Text for {0} lands after the closing parenthesis of
     * the TRAN_STATE group and needs a leading connector such as AND.
     */
    private static final int GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON_FORMAT_IDX = 0;
	public static final String CANDIDATE_SQL_TRAN_HANDLES_TABLE = "CANDIDATE_SQL_TRAN_HANDLES";
	/**
	 * Each quote in these templates is written doubled. In java.text.MessageFormat patterns, which
	 * use the same {n} slots, '' stands for one literal quote, so ''SQL'' would come out as 'SQL'.
	 */
	private static final String QUOTES = "''";
	/**
	 * Four quote characters, which that formatting reduces to '', the SQL empty string that the
	 * cache-view predicate coalesces NULL to.
	 */
	private static final String EMPTY_STRING = QUOTES + QUOTES;
	/**
	 * Not a compile-time constant, since it calls wrap, so it is assigned in textual order and
	 * must stay above the templates that use it; a template built before it would append the text
	 * null. Its value is ''SQL''.
	 */
	public static final String QUOTED_SQL_TRAN_NAME = wrap(InstrumentationTranNamesTypes.SQL, QUOTES);
	/**
	 * Padded with spaces on both sides, like the keywords below, so appended pieces need no extra
	 * spacing.
	 */
	public static final String OR = " OR ";
	public static final String AND = " AND ";
	public static final String FROM = " FROM ";
	public static final String WHERE = " WHERE ";
	public static final String AS = " AS ";
	// gets a distinct list of sql tran handles for a given time range
	// also applies the filters so it only returns those sql tran handles that pass
	// the filter.  this, in turn, gets used to filter by columns in sub queries.
	public static final String GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON = new StringBuilder().
    				append("SELECT DISTINCT ").
    				// getStmtHandle expression
        			append("(CASE WHEN ").		            
        			append(toEqualsPredicate(TRAN_NAME_COL, QUOTED_SQL_TRAN_NAME)).                    
        			append(" THEN ").append(TRAN_HANDLE_COL).        	           
        			append(" ELSE ").append(SQL_TRAN_HANDLE_COL).
        			append(" END").append(") as ").append(SQL_TRAN_HANDLE_COL).append(" ").
        			append(FROM).append(MONITOR_TABLE).
        			append(WHERE).
        			append(toInPredicate(InstrumentationConsts.TRAN_NAME_COL, 
        					InstrumentationConsts.InstrumentationTranNamesTypes.SQL, 
        					InstrumentationConsts.InstrumentationTranNamesTypes.EXECUTE, 
        					InstrumentationConsts.InstrumentationTranNamesTypes.PREPARE, 
        					InstrumentationConsts.InstrumentationTranNamesTypes.CURSOR, 
    						InstrumentationConsts.InstrumentationTranNamesTypes.SETPOS, 
    						InstrumentationConsts.InstrumentationTranNamesTypes.POS, 
    						InstrumentationConsts.InstrumentationTranNamesTypes.BULKOPERATIONS, 
    						InstrumentationConsts.InstrumentationTranNamesTypes.FETCH, 
    						InstrumentationConsts.InstrumentationTranNamesTypes.FETCHSCROLL)).
        					append(AND).
        				// opening for TRAN_STATE
            			append("(").
        					// then one of the START/STOP states
        					append(toQuotedInPredicate(TRAN_STATE_COL, STOP_TRANS_STATE, START_TRANS_STATE)).append(OR).
        						// one of the SQL transactions that is updated and has a cache view name
        						append("(").append(toEqualsPredicate(TRAN_NAME_COL, QUOTED_SQL_TRAN_NAME)).		        		 
        							   append(AND).        		 		   
        							   append(toQuotedEqualsPredicate(TRAN_STATE_COL, UPDATE_TRANS_STATE)).
        							   append(AND).
        							   append(createCacheViewNamePredicate()).    							   
        							   append(")"). // closes the UPDATE group
        					 append(")"). // closing for TRAN_STATE
					 append(" {").append(GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON_FORMAT_IDX).append("} ").
    				toString();
	
    /**
     * Slot {1} follows this query's ON clause, so its text extends the join condition and needs a
     * leading connector. The embedded handle query yields TRAN_HANDLE for SQL rows and
     * SQL_TRAN_HANDLE for child rows. A statement therefore becomes a candidate when its own row
     * or any child row passes the {0} filter, and DISTINCT collapses the repeats.
     */
    private static final int GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_FORMAT_IDX = 1;
	public static final String CANDIDATE_RECS_TABLE = "CANDIDATE_RECS";
	public static final String MONITOR_TABLE_ALIAS = "mt";
	public static final String GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE = "SqlTranInfo";
	// join the list above with the table in order to just get the data of interest
	public static final String CANDIDATE_SQL_TRAN_HANDLE_COL = toFQCol(CANDIDATE_RECS_TABLE, SQL_TRAN_HANDLE_COL);
	/**
	 * mt.TRAN_HANDLE, not mt.SQL_TRAN_HANDLE: joining on a row's own handle, together with
	 * TRAN_STATE=''START'', keeps the START record whose own handle is the candidate handle.
	 */
	public static final String MT_SQL_TRAN_HANDLE_COL = toFQCol(MONITOR_TABLE_ALIAS, TRAN_HANDLE_COL);
	public static final String MT_TRAN_STATE_COL = toFQCol(MONITOR_TABLE_ALIAS, TRAN_STATE_COL);
	/**
	 * Passed to toAliasedSelectList like a column, it comes out as mt.TRAN_HANDLE as
	 * SQL_TRAN_HANDLE, so the outer queries read it as SqlTranInfo.SQL_TRAN_HANDLE.
	 */
	public static final String TRAN_HANDLE_COL_ALIAS = "TRAN_HANDLE as SQL_TRAN_HANDLE";
	/**
	 * Selects mt.CURR_SAS_TIMEOFDAY, mt.SESSION_TRAN_HANDLE, mt.CONNECTION_TRAN_HANDLE, the
	 * aliased handle and mt.STATEMENT_ID for each matched START record.
	 * GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX then uses these handles to find the related
	 * SESSION, DBC, SQL and child rows.
	 */
	public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON = new StringBuilder().
    			append("SELECT ").
    				// select handle as sql tran handle - for ease of hydrating and working with the events.
    				append(toAliasedSelectList(MONITOR_TABLE_ALIAS, CURR_SAS_TIMESTAMP_COL, 
    						SESSION_TRAN_HANDLE_COL, 
    						CONNECTION_TRAN_HANDLE_COL, 
    						TRAN_HANDLE_COL_ALIAS, 
    						STATEMENT_ID_COL)).
					append(FROM).append(MONITOR_TABLE).append(" ").append(MONITOR_TABLE_ALIAS).
    					append(" INNER JOIN ").
    						append("(").
    						append(GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON).
    						append(")").
    					append(" ").append(CANDIDATE_RECS_TABLE).
	    					append(" ON ").
	    						append(toEqualsPredicate(CANDIDATE_SQL_TRAN_HANDLE_COL, MT_SQL_TRAN_HANDLE_COL)).
	    					append(AND).
	    						append(toQuotedEqualsPredicate(MT_TRAN_STATE_COL, START_TRANS_STATE)).
						append(" {").append(GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_FORMAT_IDX).append("}").
						toString();
	
    /**
     * Slot {2} opens the child-transaction group as ({2}(...)), so its text is followed directly
     * by a parenthesis and must end with a connector, for example X AND. Left empty, the group
     * reads ((...)).
     */
    private static final int GET_MONITOR_DETAILS_BY_DTS_RANGE_FORMAT_IDX = 2;
	/**
	 * Columns of the SqlTranInfo subquery, qualified for the outer WHERE clause, e.g.
	 * SqlTranInfo.SESSION_TRAN_HANDLE.
	 */
	public static final String SQL_TRAN_INFO_SESSION_TRAN_HANDLE_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE, SESSION_TRAN_HANDLE_COL);
	public static final String SQL_TRAN_INFO_CONNECTION_TRAN_HANDLE_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE, CONNECTION_TRAN_HANDLE_COL);
	public static final String SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE, SQL_TRAN_HANDLE_COL);
	public static final String SQL_TRAN_INFO_CURR_SAS_TIMESTAMP_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE, CURR_SAS_TIMESTAMP_COL);
	public static final String SQL_TRAN_INFO_STATEMENT_ID_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE, STATEMENT_ID_COL);
	// this is the alias of the parent table that allows us to maintain the SELECT * FROM EVENTS WHERE EVENTS.COLUMN= pattern
	public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS = "theData";
	/**
	 * theData is the outer EVENTS row being returned; each ANCHOR_ name below qualifies a column
	 * of that row.
	 */
	private static final String ANCHOR_TABLE_ALIAS = GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS;
	// prefilled strings, just for legibility
	public static final String QUOTED_SESSION = wrap(InstrumentationTranNamesTypes.SESSION, QUOTES);
	/**
	 * Quoted transaction texts such as ''DBC'' and ''Prepare'', built with wrap so they follow the
	 * enum text.
	 */
	public static final String QUOTED_DBC = wrap(InstrumentationTranNamesTypes.DBC, QUOTES);
	public static final String QUOTED_PREPARE = wrap(InstrumentationTranNamesTypes.PREPARE, QUOTES);
	public static final String QUOTED_EXECUTE = wrap(InstrumentationTranNamesTypes.EXECUTE, QUOTES);
	
	public static final String ANCHOR_TRAN_NAME = toFQCol(ANCHOR_TABLE_ALIAS, TRAN_NAME_COL);
	public static final String ANCHOR_TRAN_STATE = toFQCol(ANCHOR_TABLE_ALIAS, TRAN_STATE_COL);
	public static final String ANCHOR_SQL_TRAN_HANDLE = toFQCol(ANCHOR_TABLE_ALIAS, SQL_TRAN_HANDLE_COL);
	public static final String ANCHOR_TRAN_HANDLE = toFQCol(ANCHOR_TABLE_ALIAS, TRAN_HANDLE_COL);
	/**
	 * EVENTS theData is joined to SqlTranInfo by a comma and filtered per candidate statement. A
	 * theData row survives if it is the statement's SESSION START row, its DBC START row, or the
	 * SQL row itself in START or STOP (or UPDATE with a cache view name). A child matched on
	 * SQL_TRAN_HANDLE also survives: Prepare STOP, Execute START or STOP, or a STOP of a
	 * cursor-level name. Rows pair with every SqlTranInfo row they match, so a session's START row
	 * is returned once per candidate statement in that session.
	 */
	public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX = 
			new StringBuilder().
			// from (sub-query) SqlTranInfo
			append("FROM ").append(MONITOR_TABLE).append(" ").append(ANCHOR_TABLE_ALIAS).append(", ").
			append("(").append(GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON).append(" ) ").
				append(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE).
			// where
			append(WHERE).
			// [parent tran state] == START && [parent tran name] == SESSION && [parent tran handle] == [target session tran handle]
			append("(").
				append(toEqualsPredicate(ANCHOR_TRAN_HANDLE, SQL_TRAN_INFO_SESSION_TRAN_HANDLE_COL)).
				append(AND).
				append(toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_SESSION)).
				append(AND).
				append(toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE)).
			append(")").
			append(OR).
			// [parent tran state] == START && [parent tran name] == DBC && [parent tran handle] == [target connection tran handle]
			append("(").
				append(toEqualsPredicate(ANCHOR_TRAN_HANDLE, SQL_TRAN_INFO_CONNECTION_TRAN_HANDLE_COL)).
				append(AND).
				append(toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_DBC)).
				append(AND).
				append(toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE)).
			append(")").
			append(OR).
			// [parent tran state] IN (START, STOP) or an UPDATE with a cache view name && [parent tran name] == SQL && [parent tran handle] == [target SQL tran handle]
			append("(").
				append(toEqualsPredicate(ANCHOR_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL)).
				append(AND).
				append(toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_SQL_TRAN_NAME)).
				append(AND).
				append("(").
					append(toQuotedInPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE, STOP_TRANS_STATE)).
					append(OR).
					append("(").
						append(toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, UPDATE_TRANS_STATE)).
						append(AND).
						append(createCacheViewNamePredicate(ANCHOR_TABLE_ALIAS)).
					append(")").
					append(")").
				append(")").
			append(OR).
			// child transactions of the sql statement, with a filter placeholder in front
			append("({").append(GET_MONITOR_DETAILS_BY_DTS_RANGE_FORMAT_IDX).append("}").
			append("(").
				append("(").
					append(toEqualsPredicate(ANCHOR_SQL_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL)).
					append(AND).
					append(toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_PREPARE)).
					append(AND).
					append(toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, STOP_TRANS_STATE)).
				append(")").
				append(OR).
				append("(").
					append(toEqualsPredicate(ANCHOR_SQL_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL)).
					append(AND).
					append(toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_EXECUTE)).
					append(AND).
						append(toQuotedInPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE, InstrumentationConsts.STOP_TRANS_STATE)).
				        append(")").
                     	append(OR).
                     	append("(").
                     	append(toEqualsPredicate(ANCHOR_SQL_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL)).
                     	append(AND).
                     	// cursor level transactions
                     	append(toInPredicate(ANCHOR_TRAN_NAME, InstrumentationTranNamesTypes.CURSOR, 
                     						    			   InstrumentationTranNamesTypes.SETPOS,                     						    			   
    			                                   InstrumentationTranNamesTypes.POS,     			                                    
    			                                   InstrumentationTranNamesTypes.BULKOPERATIONS, 
                     						    			   InstrumentationTranNamesTypes.FETCH, 
                     						    			   InstrumentationTranNamesTypes.FETCHSCROLL)).                     	
                     	append(AND).
                     	append(toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, STOP_TRANS_STATE)).
                     append(")").
			append(" )").
			append(" ) ").
			toString();
	
	public static final String ANCHOR_TABLE_ALIAS_DOT = ANCHOR_TABLE_ALIAS + ".";
	/**
	 * The alias plus dot is both the prefix and, after ", ", the separator, so EVENT_SEQUENCE and
	 * TRAN_HANDLE become theData.EVENT_SEQUENCE, theData.TRAN_HANDLE.
	 */
	public static final String MONITOR_DETAILS_SELECT_COLUMNS = ANCHOR_TABLE_ALIAS_DOT + StringUtils.join(MONITOR_DETAILS_COLUMNS, ", " + ANCHOR_TABLE_ALIAS_DOT);
	/**
	 * The leading SqlTranInfo.SQL_TRAN_HANDLE tells which candidate statement each returned row
	 * was matched for, since the same session or connection row can come back once per statement.
	 */
	public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE = 
			"SELECT " +			
				SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL + ", " +
				MONITOR_DETAILS_SELECT_COLUMNS + " " +
			GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX;
	
	/**
	 * Uses the same FROM/WHERE and slot arguments as GET_MONITOR_DETAILS_BY_DTS_RANGE, so the
	 * count equals that query's row count, repeated session and connection rows included.
	 */
	public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_CNT = "SELECT COUNT(*) as " + MONITOR_DATA_COUNT + " " + GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX;
	
	public static final String ROLLUP_CNT_MONITOR_TABLE_ALIAS = "I"; // used in rollup cnt query
	/**
	 * Unlike the detail queries, this joins candidates to EVENTS on I.TRAN_HANDLE with no
	 * TRAN_STATE condition and counts distinct statement ids. It contains only the {0} slot, so it
	 * takes the same filter text as the handle query and nothing for {1} or {2}.
	 */
	public static final String GET_MONITOR_ROLLUP_BY_DTS_RANGE_CNT = new StringBuilder().
    			append("SELECT COUNT(DISTINCT ").append(toFQCol(ROLLUP_CNT_MONITOR_TABLE_ALIAS, STATEMENT_ID_COL)).append(") as ").append(MONITOR_DATA_COUNT).append(" ").
    			append("FROM (").append(GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON).append(") COUNT_TABLE ").
					append("INNER JOIN ").
					append(MONITOR_TABLE).append(" ").append(ROLLUP_CNT_MONITOR_TABLE_ALIAS).
						append(" ON COUNT_TABLE.SQL_TRAN_HANDLE = ").append(toFQCol(ROLLUP_CNT_MONITOR_TABLE_ALIAS, TRAN_HANDLE_COL)).
					toString();
	
	/**
	 * ROLLUP_COLUMNS qualified with theData. in listed order. Here theData.SQL_TRAN_HANDLE is the
	 * event row's own column, separate from the SqlTranInfo.SQL_TRAN_HANDLE selected ahead of it.
	 */
	public static final String ROLLUP_SELECT_COLUMNS = ANCHOR_TABLE_ALIAS_DOT + StringUtils.join(ROLLUP_COLUMNS, ", " + ANCHOR_TABLE_ALIAS_DOT);
	/**
	 * Same row set as GET_MONITOR_DETAILS_BY_DTS_RANGE with a narrower column list. Each row is
	 * led by its candidate statement's id, aliased SORT_STATEMENT_ID, and that statement's SQL
	 * handle, whichever level the row itself comes from.
	 */
	public static final String GET_MONITOR_ROLLUP_BY_DTS_RANGE = "SELECT " +
		toColumnAlias(SQL_TRAN_INFO_STATEMENT_ID_COL, SORT_STATEMENT_ID_COL) + ", " +
		SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL + ", " +		
		ROLLUP_SELECT_COLUMNS + " " +
		GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX;
	
 	// {0} is the column to select (sql text or plan), {1} is the event sequence
 	public static final String GET_SQL_TEXT_OR_PLAN = "SELECT {0} FROM " + InstrumentationConsts.MONITOR_TABLE + " WHERE " + SEQ_ID_COL + " = {1}";
 	
 	// also picks up the UPDATE records of the same transaction
 	public static final String GET_SQL_TEXT_OR_PLAN_OR_CACHE_WHERE = " OR (TRAN_HANDLE IN (SELECT TRAN_HANDLE FROM EVENTS WHERE EVENT_SEQUENCE = {1}) AND " + toQuotedEqualsPredicate(TRAN_STATE_COL, UPDATE_TRANS_STATE ) + ")";
 	
	/**
	 * Joins the enum texts with the separator '','' and hands the result to toQuotedInPredicate as
	 * one argument, which adds the outer quotes. So (TRAN_NAME, SQL, EXECUTE) gives TRAN_NAME IN
	 * (''SQL'',''Execute''), in the data spelling because join uses toString. With no values, the
	 * join is empty and the result is TRAN_NAME IN ('''').
	 */
	public static String toInPredicate(String colName, InstrumentationTranNamesTypes... args)
	{
		String joined = StringUtils.join(args, QUOTES + "," + QUOTES);
		return toQuotedInPredicate(colName, joined);
	}
	
	/**
	 * Writes the first prefix directly and the rest through the separator, so (mt, A, B) gives
	 * mt.A, mt.B. Entries are not parsed, so an entry carrying its own "as" clause keeps it after
	 * the prefix.
	 */
	public static String toAliasedSelectList(String tableAlias, String... args)
	{
		String colPrefix = tableAlias + ".";
		String joinString = ", " + colPrefix;
		return colPrefix + StringUtils.join(args, joinString);
	}
	
	/**
	 * Quotes each value: (TRAN_STATE, STOP, START) gives TRAN_STATE IN (''STOP'',''START'').
	 */
	public static String toQuotedInPredicate(String colName, String... args)
	{
		return colName + " IN (" + wrap(StringUtils.join(args, QUOTES + "," + QUOTES), QUOTES) + ")";
	}
	
	/**
	 * Unquoted variant: (X, 1, 2) gives X IN (1,2), joined with a bare comma.
	 */
	public static String toInPredicate(String colName, String... args)
	{
		return colName + " IN (" + StringUtils.join(args, ",") + ")";
	}
	
	/**
	 * Compares two expressions as written; (theData.TRAN_NAME, QUOTED_SESSION) gives
	 * theData.TRAN_NAME=''SESSION'' with a trailing space.
	 */
	public static String toEqualsPredicate(String lhs, String rhs)
	{
		return toEqualsPredicate(lhs, rhs, false);
	}
	
	/**
	 * Quotes the right side: (TRAN_STATE, START) gives TRAN_STATE=''START'' with a trailing space.
	 */
	public static String toQuotedEqualsPredicate(String lhs, String rhs)
	{
		return toEqualsPredicate(lhs, rhs, true);
	}
	
	/**
	 * (EVENTS, mt) gives EVENTS mt.
	 */
	public static String toTableAlias(String table, String alias)
	{
		return table + " " + alias;
	}
	
	/**
	 * (SqlTranInfo.STATEMENT_ID, SORT_STATEMENT_ID) gives SqlTranInfo.STATEMENT_ID AS
	 * SORT_STATEMENT_ID, with the padding of AS supplying the spaces.
	 */
	public static String toColumnAlias(String columnName, String alias)
	{
		return columnName + AS + alias;
	}
	
	// builds "lhs=rhs " with the rhs optionally wrapped in quotes
	public static String toEqualsPredicate(String lhs, String rhs, boolean quoted)
	{
		// The builder is sized up front from both operands, the equals sign, the trailing space
		// and, when quoted, two QUOTES of two characters each. Quoted TRAN_STATE and START reserve
		// 10+5+2+4 = 21 characters, exactly the result length. A null lhs or rhs throws
		// NullPointerException at the length call.
		String quotes = "";
		String equalsSign = "=";
		String space = " ";
		int extraCapacity = equalsSign.length() + space.length();
		if (quoted)
		{
			quotes = QUOTES;
			extraCapacity += QUOTES.length() * 2;
		}
		int tempLength = lhs.length() + rhs.length() + extraCapacity;
		StringBuilder sb = new StringBuilder(tempLength);
		return sb.append(lhs).append(equalsSign).append(quotes).append(rhs).append(quotes).append(space).toString();
	}
	
	/**
	 * Uses the enum's text, so (SESSION, QUOTES) gives ''SESSION'' and (PREPARE, QUOTES) gives
	 * ''Prepare''.
	 */
	public static String wrap(InstrumentationTranNamesTypes tranNameType, String bookends)
	{
		return wrap(tranNameType.text, bookends);
	}
	
	/**
	 * No null check: string concatenation writes a null str as the text null.
	 */
	public static String wrap(String str, String bookends)
	{
		return bookends + str + bookends;
	}
	
	/**
	 * Leaves the column unqualified, as the single-table handle query needs.
	 */
	private static String createCacheViewNamePredicate()
	{
		return createCacheViewNamePredicate(null);
	}
	
	// true when the cache view name column is neither null nor empty
	private static String createCacheViewNamePredicate(String tableAlias)
	{
		// A null or empty alias leaves the column bare; otherwise it becomes e.g.
		// theData.CACHE_VIEW_NAME. COALESCE turns NULL into the empty literal, so CHARACTER_LENGTH
		// yields 0 instead of NULL, and the predicate is a plain false for such rows.
		String fqCol = CACHE_VIEW_NAME_COL;
		if (StringUtils.isNotEmpty(tableAlias))
		{
			fqCol = toFQCol(tableAlias, CACHE_VIEW_NAME_COL);
		}
		return new StringBuilder().append("(CHARACTER_LENGTH(COALESCE(").append(fqCol).append(", ").append(EMPTY_STRING).
				append(")) > 0)").toString();
	}
	
	/**
	 * Two-part form of toFQ: (L2Start, TRAN_NAME) gives L2Start.TRAN_NAME, the form every
	 * qualified column in the templates above is built with.
	 */
	public static String toFQCol(String prefix, String col)
	{
		return toFQ(prefix, col);
	}
	
	// joins the non-null parts with dots
	public static String toFQ(String... args)
	{
		// The builder starts with the first part and appends a dot before each remaining part,
		// each passed through FsUtils.toEmptyIfNull; subarray copies parts 1 to n-1 for the loop.
		// With a null or empty argument array, the builder stays null and that null is what
		// FsUtils.toEmptyIfNull receives.
		StringBuilder sb = null;
		if (!ArrayUtils.isEmpty(args))
		{
			sb = new StringBuilder(FsUtils.toEmptyIfNull(args[0]));
			int len = args.length;
			if (len > 1)
			{
				String[] subArgs = ArrayUtils.subarray(args, 1, args.length);
				for (String arg : subArgs)
				{
					sb.append(".").append(FsUtils.toEmptyIfNull(arg));
				}
			}
		}
		return FsUtils.toEmptyIfNull(sb);
	}
    
}
