/*
 * Holds the column names of instrumentation event records and builds, at class load, the SQL text
 * that pages, counts and fetches those records by SQL transaction. Static fields initialise in
 * source order, so the static block fills the column map before ALL_COLUMNS joins it. Each query
 * string is assembled from earlier constants through the string helpers at the end. The queries
 * are patterns: literal quotes are written doubled ('') and placeholders such as {0}, {1} and {2}
 * are left for the caller to fill. The nested enum parses TRAN_NAME values, and its text is what
 * the predicates embed.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import static com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts.InstrumentationTranNamesTypes.*;

import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
* Constants used to parse data from SAS Instrumentation records.
*/
public abstract class InstrumentationConsts
    {
    /**
     * Table read by the tran-handle, details, rollup and text queries; the start-state range
     * queries further down name INSTRUMENTATION literally instead.
     */
    public static final String MONITOR_TABLE = "EVENTS";

    // Column and related constants that allow the HSQLDB SQL_LOG to 
    // support INSTRUMENTATION data. 
    public static final String SEQ_ID_COL                    = "EVENT_SEQUENCE";
    /**
     * SORT_STATEMENT_ID is the output alias that GET_MONITOR_ROLLUP_BY_DTS_RANGE gives
     * SqlTranInfo.STATEMENT_ID.
     */
    public static final String SORT_SQL_TRAN_START_DTS_COL   = "SORT_SQL_TRAN_START_DTS";
    public static final String SORT_SQL_TRAN_HANDLE_COL      = "SORT_SQL_TRAN_HANDLE";
    public static final String SORT_STATEMENT_ID_COL         = "SORT_STATEMENT_ID";
    
    /**
     * Each column name is spliced verbatim into the SQL below and, for most, into
     * instrumentationColumnMap, so renaming one changes every query and ALL_COLUMNS entry that
     * uses it.
     */
    public static final String ARM_NAMESPACE_COL            = "ARM_NAMESPACE";
    public static final String TRAN_TIMESTAMP_COL           = "TRAN_TIMESTAMP";
    public static final String APP_HANDLE_COL               = "APP_HANDLE";
    public static final String APP_ID_COL                   = "APP_ID";
    public static final String APP_NAME_COL                 = "APP_NAME";
    public static final String GROUP_NAME_COL               = "GROUP_NAME";
    public static final String TRAN_CLASS_ID_COL            = "TRAN_CLASS_ID";
    public static final String TRAN_NAME_COL                = "TRAN_NAME";
    public static final String AUTHORIZATION_ID_COL         = "AUTHORIZATION_ID";
    public static final String AUTHORIZATION_NAME_COL       = "AUTHORIZATION_NAME";
    public static final String LOGIN_ID_COL                 = "LOGIN_ID";
    public static final String TRAN_HANDLE_COL              = "TRAN_HANDLE";
    public static final String SESSION_TRAN_HANDLE_COL      = "SESSION_TRAN_HANDLE";
    public static final String CONNECTION_TRAN_HANDLE_COL   = "CONNECTION_TRAN_HANDLE";
    public static final String SQL_TRAN_HANDLE_COL          = "SQL_TRAN_HANDLE";
    public static final String CURSOR_TRAN_HANDLE_COL       = "CURSOR_TRAN_HANDLE";
    public static final String CLIENT_CORRELATOR_COL        = "CLIENT_CORRELATOR";
    public static final String CLIENT_TRAN_HANDLE_COL       = "CLIENT_TRAN_HANDLE";
    public static final String CURRENT_CORRELATOR_COL       = "CURRENT_CORRELATOR";
    public static final String DBTRAN_TRAN_HANDLE_COL       = "DBTRAN_TRAN_HANDLE";
    public static final String PARENT_CORRELATOR_COL        = "PARENT_CORRELATOR";
    public static final String PREDECESSOR_TRAN_HANDLE_COL  = "PREDECESSOR_TRAN_HANDLE";
    public static final String DBTRAN_STATE_COL             = "DBTRAN_STATE";
    public static final String STATEMENT_STATE_COL          = "STATEMENT_STATE";
    public static final String TRAN_STATUS_COL              = "TRAN_STATUS";
    public static final String TRAN_STATE_COL               = "TRAN_STATE";
    public static final String CACHE_VIEW_NAME_COL          = "CACHE_VIEW_NAME";
    public static final String CACHE_VIEW_SCHEMA_COL        = "CACHE_VIEW_SCHEMA";
    public static final String CACHE_VIEW_CATALOG_COL       = "CACHE_VIEW_CATALOG";
    public static final String CATALOG_NAME_COL             = "CATALOG_NAME";
    public static final String CONNECTION_NAME_COL          = "CONNECTION_NAME";
    public static final String DIALECT_COL                  = "SQL_DIALECT";
    public static final String DRIVER_COL                   = "CONNECTION_DRIVER";
    public static final String EXEC_PARAM_DATA_COL          = "EXEC_PARAM_DATA";
    public static final String IP_ADDRESS_COL               = "IP_ADDRESS";
    public static final String OBJECT_NAME_COL              = "OBJECT_NAME";
    public static final String OBJECT_TYPE_COL              = "OBJECT_TYPE";
    public static final String SCHEMA_NAME_COL              = "SCHEMA_NAME";
    public static final String STATEMENT_ID_COL             = "STATEMENT_ID"; // Globally Unique Hash Code for the SQL.
    public static final String STATEMENT_NAME_COL           = "STATEMENT_NAME";
    public static final String STATEMENT_PLAN_COL           = "STATEMENT_PLAN";
    public static final String STATEMENT_TEXT_COL           = "STATEMENT_TEXT";
    public static final String STATEMENT_TYPE_COL           = "STATEMENT_TYPE";
    public static final String CURR_SYSTEM_CPU_COL          = "CURR_SYSTEM_CPU_TIME";
    public static final String CURR_SAS_TIMESTAMP_COL       = "CURR_SAS_TIMEOFDAY";
    public static final String CURR_USER_CPU_COL            = "CURR_USER_CPU_TIME";
    public static final String RESPONSE_SYSTEM_CPU_COL      = "TRANRESP_SYS_CPU_TIME";
    public static final String RESPONSE_TIME_COL            = "TRANRESP_TIME";
    public static final String RESPONSE_USER_CPU_COL        = "TRANRESP_USER_CPU_TIME";
    public static final String START_SYSTEM_CPU_COL         = "TRANSTART_SYS_CPU_TIME";
    public static final String START_SAS_TIMESTAMP_COL      = "TRAN_START_SAS_TIMEOFDAY";
    public static final String START_USER_CPU_COL           = "TRANSTART_USER_CPU_TIME";
    public static final String STOP_SYSTEM_CPU_COL          = "TRANSTOP_SYS_CPU_TIME";
    public static final String STOP_SAS_TIMESTAMP_COL       = "TRAN_STOP_SAS_TIMEOFDAY";
    public static final String STOP_USER_CPU_COL            = "TRANSTOP_USER_CPU_TIME";
    public static final String BYTES_FETCHED_COL            = "BYTES_FETCHED";
    public static final String BYTES_INSERTED_COL           = "BYTES_INSERTED";
    public static final String IO_COUNT_COL                 = "IO_COUNT"; 
    public static final String MEM_CURRENT_COL              = "MEM_CURRENT";
    public static final String MEM_HIGH_COL                 = "MEM_HIGH";
    public static final String ROWS_DELETED_COL             = "ROWS_DELETED";
    public static final String ROWS_FETCHED_COL             = "ROWS_FETCHED";
    public static final String ROWS_INSERTED_COL            = "ROWS_INSERTED";
    public static final String ROWS_UPDATED_COL             = "ROWS_UPDATED";
    public static final String THREAD_CURRENT_COL           = "THREAD_CURRENT";
    public static final String THREAD_HIGH_COL              = "THREAD_HIGH"; 
    public static final String SERVER_MESSAGE_COL           = "SERVER_MESSAGE"; 
    public static final String SOURCE_FILE_NAME_COL         = "SOURCE_FILE_NAME";
    
    /**
     * These five are not keys of instrumentationColumnMap; the static block appends them to
     * allColumns after the map columns, so they end ALL_COLUMNS in this order.
     */
    public static final String HIERARCHY_LEVEL_COL = "LEVEL";
    public static final String SESSION_CORRELATOR_COL = "SESSION_CORRELATOR";
    public static final String CONNECTION_CORRELATOR_COL = "CONNECTION_CORRELATOR";
    public static final String SQL_CORRELATOR_COL = "SQL_CORRELATOR";
    public static final String CURSOR_CORRELATOR_COL = "CURSOR_CORRELATOR";
    public static final String UNKNOWN_STRING_VALUE = "<Unknown>";
    public static final String DUMMY_DBC_TRAN_HANDLE_VALUE = "DUMMY_DBC_TRAN_HANDLE";
    public static final String DUMMY_SESSION_TRAN_HANDLE_VALUE = "DUMMY_SESSION_TRAN_HANDLE";
  
    /**
     * TRAN_STATE values; every state test in the queries below is built from these three through
     * the quoted predicate helpers.
     */
    public static final String START_TRANS_STATE = "START";
    public static final String STOP_TRANS_STATE = "STOP";
    public static final String UPDATE_TRANS_STATE = "UPDATE";   
    
    // ************************************************************************
    // Column names that are internal to InstrumentationRecordBO or different from
    // the column names used in the INSTRUMENTATION table. 
    public static final String START_STATE_SQL_ID_COL = "StartStateSqlId";
    public static final String MIN_START_STATE_SQL_ID_COL = "minStartStateSqlId";
    public static final String MAX_START_STATE_SQL_ID_COL = "maxStartStateSqlId";
    public static final String START_STATE_START_TIME_COL = "StartStateStartDTS";
    public static final String MIN_SQL_START_DATE_FOR_RANGE_COL = "minSqlStartDateForRange";
    public static final String MAX_SQL_START_DATE_FOR_RANGE_COL = "maxSqlStartDateForRange";
    /**
     * Alias given to the single COUNT result of every count query in this class.
     */
    public static final String MONITOR_DATA_COUNT = "monitorDataCount";
   
    /**
     * Alias for STATEMENT_ID values inside the SqlStatementHashCodes subquery; the min and max
     * aliases name the outer aggregates over it.
     */
    public static final String HASH_CODE_COL = "HashCode";
    public static final String MIN_HASH_CODE_COL = "minHashCode";
    public static final String MAX_HASH_CODE_COL = "maxHashCode";
    // ************************************************************************
    
    // Consts associated with the HSQLDB Monitor Table.
    public static final int MAX_SQL_TEXT_LENGTH = 256;  // Length for use with the HSQLDB SQL_LOG.
    public static final String MONITOR_DSN = "SQL_LOG";
    public static final String MONITOR_DATA_SERVICE = "SQL_LOG";
    public static final String MONITOR_ACTIVE_STATEMENT_STATUS_VALUE = "ACTIVE";

    /**
     * These strings equal the text of the matching InstrumentationTranNamesTypes constants
     * (CONNECTION_TRANS_NAME is "DBC", as DBC.text is), so a change to one must be made to the
     * other.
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
    
    /**
     * StringUtils.length counts null as 0, so null text never needs truncation; only lengths of
     * 257 and above return true.
     */
    public static boolean sqlTextNeedsTruncation(String sqlText) {
        return StringUtils.length(sqlText) > MAX_SQL_TEXT_LENGTH;   
    }

    /**
     * Keeps MAX_SQL_TEXT_LENGTH characters: a 300-character text becomes 256 characters, while
     * a 256-character text is returned unchanged. Null is returned as null.
     */
    public static String truncateSqlTextIf(String sqlText) {
        return sqlTextNeedsTruncation(sqlText) ?
            sqlText.substring(0, MAX_SQL_TEXT_LENGTH) : sqlText;   
    }
    
    /**
     * Mutable holder that lets a method hand back a second result through a parameter; val stays
     * null until the callee sets it.
     */
    public static class outParamT<T>
        {
        public outParamT() {}
        public outParamT(T t) { this.val = t; }
        public T val = null;
        }
    
    /** 
     * Valid Instrumentation Record TRAN_NAME values used when searching for 
     * Instrumentation Data. 
     *
     */
    public enum InstrumentationTranNamesTypes
        {
        /**
         * The number is a level, not a unique key: DBTRAN and SQL share 20, and all five
         * fetch-style names share 40. TreeMap and EnumSet order these constants by declaration,
         * not by this number.
         */
        UNKNOWN(-1, "UNKNOWN"),
        SESSION(0,  "SESSION"),
        DBC(10,     "DBC"),
        DBTRAN(20,  "DBTRAN"),
        SQL(20,     "SQL"),
        PREPARE(30, "Prepare"),
        EXECUTE(31, "Execute"),
        CURSOR(32,  "CURSOR"),
        FETCH(40,   "Fetch"),
        FETCHSCROLL(40, "FetchScroll"),
        SETPOS(40,  "SetPos"),
        BULKOPERATIONS(40, "BulkOperations"),
        POS(40,    "Pos");

        public final int order;
        /**
         * text is what toString returns and what StringUtils.join and wrap embed in SQL, so it
         * must match the stored TRAN_NAME value exactly, mixed case included.
         */
        public final String text;

        /**
         * Matches on the constant name, not on text: "FetchScroll" upper-cases to FETCHSCROLL and
         * so converts, and "fetch" gives FETCH. An unknown name throws IllegalArgumentException
         * and null throws NullPointerException.
         */
        public static InstrumentationTranNamesTypes convert(String str) 
            { return valueOf(str.toUpperCase()); }

        /**
         * Returns null instead of throwing when str does not name a constant.
         */
        public static InstrumentationTranNamesTypes tryConvert(String str) 
            { return tryConvert2(str, null); }

        /**
         * Falls back to defaultType on any failed conversion, null str included;
         * tryConvert("Bogus", UNKNOWN) returns UNKNOWN.
         */
        public static InstrumentationTranNamesTypes tryConvert(String str, InstrumentationTranNamesTypes defaultType) 
            {
            outParamT<InstrumentationTranNamesTypes> outType = new outParamT<InstrumentationTranNamesTypes>();
            // The boolean overload always returns a primitive, so unboxing b here cannot fail.
            Boolean b = tryConvert(str, outType);
            return b ? outType.val : defaultType;
            }

        /**
         * Returns the parsed constant or null, and when val is non-null it also receives the
         * success flag.
         */
        public static InstrumentationTranNamesTypes tryConvert2(String str, outParamT<Boolean> val) 
            {
            outParamT<InstrumentationTranNamesTypes> outType = new outParamT<InstrumentationTranNamesTypes>();
            Boolean b = tryConvert(str, outType);
            if (val != null)
                { val.val = b; }
            return  outType.val;
            }

        /**
         * Note: valid problems are not communicated using exceptions 
         */
        public static boolean tryConvert(String str, outParamT<InstrumentationTranNamesTypes> outType)
            {
            // Core parser behind the other tryConvert forms: any exception from convert, such as
            // an unknown name or the NullPointerException from a null one, leaves the result false
            // and outType.val null. outType itself must be non-null, since it is written after the
            // try.
            boolean bRetVal = false;
            InstrumentationTranNamesTypes type = null;
            try { type = convert(str);  bRetVal = true; } catch (Exception ignore) {  }
            outType.val = type;
            return bRetVal;
            }
        
        /**
         * True for every constant except UNKNOWN; a null argument also returns true.
         */
        public static boolean isValidViewType(InstrumentationTranNamesTypes type) {
            return type != UNKNOWN; 
        }

        /**
         * Returning text instead of the constant name is what makes StringUtils.join over these
         * constants produce SQL values like Prepare rather than PREPARE.
         */
        public String toString()
            { return text; }
        
        InstrumentationTranNamesTypes(int iOrder, String inText)
            {
            order = iOrder;
            text = inText;
            }
        }
    
    /**
     * Same shape as outParamT but declared non-static, so creating one needs an instance of an
     * InstrumentationConsts subclass as the enclosing object.
     */
    public class byRefT<T>
        {
        public byRefT() {}
        public byRefT(T t) { this.val = t; }
        public T val = null;
        }
    
    /**
     * Builds a fresh set of all thirteen constants, UNKNOWN included, on each call, so no two map
     * entries share one set object.
     */
    private static EnumSet<InstrumentationTranNamesTypes> AllTranNameTypes() {
        return EnumSet.allOf(InstrumentationTranNamesTypes.class);
      }
    
    // Maps each column to the TRAN_NAME view types it belongs to; viewTypeToColumnsMap is the inverse.
    public static final Map<String, EnumSet<InstrumentationTranNamesTypes>> instrumentationColumnMap = new TreeMap<String, EnumSet<InstrumentationTranNamesTypes>>();
    /**
     * Keyed by view type in declaration order; each list holds that type's column names
     * alphabetically, because it is filled while walking the sorted keys of
     * instrumentationColumnMap.
     */
    public static final TreeMap<InstrumentationTranNamesTypes, List<String>> viewTypeToColumnsMap = new TreeMap<InstrumentationTranNamesTypes, List<String>>();
    /**
     * Filled by the static block: the alphabetically sorted map keys first, then the level and
     * four correlator columns.
     */
    public static final ArrayList<String> allColumns = new ArrayList<String>();
    static {
        // Columns given AllTranNameTypes() apply to every view type; an EnumSet.of list narrows a
        // column to those views, e.g. CONNECTION_NAME to DBC only.
        instrumentationColumnMap.put(APP_HANDLE_COL,                    AllTranNameTypes());
        instrumentationColumnMap.put(APP_ID_COL,                        AllTranNameTypes());
        instrumentationColumnMap.put(APP_NAME_COL,                      AllTranNameTypes());
        instrumentationColumnMap.put(GROUP_NAME_COL,                    AllTranNameTypes());
        instrumentationColumnMap.put(TRAN_CLASS_ID_COL,                 AllTranNameTypes());
        instrumentationColumnMap.put(TRAN_NAME_COL,                     AllTranNameTypes());
        instrumentationColumnMap.put(AUTHORIZATION_ID_COL,              EnumSet.of(SESSION));
        instrumentationColumnMap.put(AUTHORIZATION_NAME_COL,            EnumSet.of(SESSION));
        instrumentationColumnMap.put(LOGIN_ID_COL,                      AllTranNameTypes());
        instrumentationColumnMap.put(TRAN_HANDLE_COL,                   AllTranNameTypes());
        instrumentationColumnMap.put(CLIENT_CORRELATOR_COL,             AllTranNameTypes());
        instrumentationColumnMap.put(CLIENT_TRAN_HANDLE_COL,            EnumSet.of(DBC, DBTRAN, SQL, PREPARE, EXECUTE, FETCH, CURSOR));
        instrumentationColumnMap.put(CURRENT_CORRELATOR_COL,            AllTranNameTypes());
        instrumentationColumnMap.put(DBTRAN_TRAN_HANDLE_COL,            EnumSet.of(PREPARE, EXECUTE, FETCH, CURSOR));
        instrumentationColumnMap.put(PARENT_CORRELATOR_COL,             AllTranNameTypes());
        instrumentationColumnMap.put(PREDECESSOR_TRAN_HANDLE_COL,       EnumSet.of(FETCH, CURSOR));
        instrumentationColumnMap.put(DBTRAN_STATE_COL,                  EnumSet.of(DBTRAN));
        instrumentationColumnMap.put(STATEMENT_STATE_COL,               EnumSet.of(SQL, PREPARE, EXECUTE, FETCH, CURSOR));
        instrumentationColumnMap.put(TRAN_STATUS_COL,                   AllTranNameTypes());
        instrumentationColumnMap.put(TRAN_STATE_COL,                    AllTranNameTypes());
        instrumentationColumnMap.put(CACHE_VIEW_NAME_COL,               EnumSet.of(SQL));
        instrumentationColumnMap.put(CACHE_VIEW_SCHEMA_COL,             EnumSet.of(SQL));
        instrumentationColumnMap.put(CACHE_VIEW_CATALOG_COL,            EnumSet.of(SQL));
        instrumentationColumnMap.put(CATALOG_NAME_COL,                  EnumSet.of(SQL));
        instrumentationColumnMap.put(CONNECTION_NAME_COL,               EnumSet.of(DBC));
        instrumentationColumnMap.put(DIALECT_COL,                       EnumSet.of(SQL));
        instrumentationColumnMap.put(DRIVER_COL,                        EnumSet.of(DBC));
        instrumentationColumnMap.put(EXEC_PARAM_DATA_COL,               EnumSet.of(EXECUTE));
        instrumentationColumnMap.put(IP_ADDRESS_COL,                    EnumSet.of(SESSION));
        instrumentationColumnMap.put(OBJECT_NAME_COL,                   EnumSet.of(SQL));
        instrumentationColumnMap.put(OBJECT_TYPE_COL,                   EnumSet.of(SQL));
        instrumentationColumnMap.put(SCHEMA_NAME_COL,                   EnumSet.of(SQL));
        instrumentationColumnMap.put(STATEMENT_ID_COL,                  EnumSet.of(SQL));
        instrumentationColumnMap.put(STATEMENT_NAME_COL,                EnumSet.of(SQL));
        instrumentationColumnMap.put(STATEMENT_PLAN_COL,                EnumSet.of(SQL));
        instrumentationColumnMap.put(STATEMENT_TEXT_COL,                EnumSet.of(SQL));
        instrumentationColumnMap.put(STATEMENT_TYPE_COL,                EnumSet.of(SQL));
        instrumentationColumnMap.put(CURR_SYSTEM_CPU_COL,               AllTranNameTypes());
        instrumentationColumnMap.put(CURR_SAS_TIMESTAMP_COL,            AllTranNameTypes());
        instrumentationColumnMap.put(CURR_USER_CPU_COL,                 AllTranNameTypes());
        instrumentationColumnMap.put(RESPONSE_SYSTEM_CPU_COL,           AllTranNameTypes());
        instrumentationColumnMap.put(RESPONSE_TIME_COL,                 AllTranNameTypes());
        instrumentationColumnMap.put(RESPONSE_USER_CPU_COL,             AllTranNameTypes());
        instrumentationColumnMap.put(START_SYSTEM_CPU_COL,              AllTranNameTypes());
        instrumentationColumnMap.put(START_SAS_TIMESTAMP_COL,           AllTranNameTypes());
        instrumentationColumnMap.put(START_USER_CPU_COL,                AllTranNameTypes());
        instrumentationColumnMap.put(STOP_SYSTEM_CPU_COL,               AllTranNameTypes());
        instrumentationColumnMap.put(STOP_SAS_TIMESTAMP_COL,            AllTranNameTypes());
        instrumentationColumnMap.put(STOP_USER_CPU_COL,                 AllTranNameTypes());
        instrumentationColumnMap.put(BYTES_FETCHED_COL,                 EnumSet.of(FETCH));
        instrumentationColumnMap.put(BYTES_INSERTED_COL,                EnumSet.of(EXECUTE, CURSOR));
        instrumentationColumnMap.put(IO_COUNT_COL,                      AllTranNameTypes());
        instrumentationColumnMap.put(MEM_CURRENT_COL,                   AllTranNameTypes());
        instrumentationColumnMap.put(MEM_HIGH_COL,                      AllTranNameTypes());
        instrumentationColumnMap.put(ROWS_DELETED_COL,                  EnumSet.of(EXECUTE, CURSOR));
        instrumentationColumnMap.put(ROWS_FETCHED_COL,                  EnumSet.of(FETCH));
        instrumentationColumnMap.put(ROWS_INSERTED_COL,                 EnumSet.of(EXECUTE, CURSOR));
        instrumentationColumnMap.put(ROWS_UPDATED_COL,                  EnumSet.of(EXECUTE, CURSOR));
        instrumentationColumnMap.put(THREAD_CURRENT_COL,                AllTranNameTypes());
        instrumentationColumnMap.put(THREAD_HIGH_COL,                   AllTranNameTypes());
        // At this point, we should have all the columns for all the views:
        for (Map.Entry<String, EnumSet<InstrumentationTranNamesTypes>> entry : instrumentationColumnMap.entrySet()) {
            // Iteration follows TreeMap key order, so APP_HANDLE is the first column added.
            String columnName = entry.getKey();
            allColumns.add(columnName);
            // A column belonging to several view types is added to each of their lists; SESSION's
            // list, for instance, gets AUTHORIZATION_ID, AUTHORIZATION_NAME and IP_ADDRESS besides
            // the all-type columns.
            for (InstrumentationTranNamesTypes viewType : entry.getValue()) {
                // The first column seen for a view type creates its list and later ones append to
                // it, which needs FsUtils.asArrayList to return a list that accepts additions.
                if (viewTypeToColumnsMap.containsKey(viewType)) {
                    viewTypeToColumnsMap.get(viewType).add(columnName);
                }
                else {
                    viewTypeToColumnsMap.put(viewType, FsUtils.asArrayList(new String[] { columnName }));
                }
            }
        }
        // Appended after the loop, so these five never reach viewTypeToColumnsMap.
        allColumns.add(HIERARCHY_LEVEL_COL);
        // Additional columns that are not part of instrumentationColumnMap.
        allColumns.add(SESSION_CORRELATOR_COL);
        allColumns.add(CONNECTION_CORRELATOR_COL);
        allColumns.add(SQL_CORRELATOR_COL);
        allColumns.add(CURSOR_CORRELATOR_COL);
    }
    /**
     * Must stay below the static block: initialisers run in source order, and placed earlier this
     * would join an empty list. The result reads "APP_HANDLE, APP_ID, APP_NAME, ..." and ends with
     * the five extra columns.
     */
    public static final String ALL_COLUMNS = StringUtils.join(allColumns.toArray(new String[allColumns.size()]), ", ");

    /**
     * Columns that provide data from the SQL_LOG (HSQLDB Entry) needed by the Monitor (Client) 
     **/
    public static final String[] MONITOR_DETAILS_COLUMNS = new String[] {
        SEQ_ID_COL,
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
        BYTES_INSERTED_COL,     
        STATEMENT_TEXT_COL,     
        SESSION_TRAN_HANDLE_COL, 
        CONNECTION_TRAN_HANDLE_COL, 
        SQL_TRAN_HANDLE_COL, 
        CURSOR_TRAN_HANDLE_COL, 
    };

    /**
     * Like MONITOR_DETAILS_COLUMNS above, this array is joined in order into a theData-prefixed
     * SELECT list, so its order is the column order of the result rows.
     */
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
        TRAN_STATE_COL,
    };

    // Alias of the SQL START record in the core join below.
    public static final String START_STATE_L2_TABLE_NAME = "L2Start";
    /**
     * Sorting by start time and then EVENT_SEQUENCE gives records with equal start times a fixed
     * order, which LIMIT/OFFSET paging needs so pages neither skip nor repeat rows.
     */
    public static final String COMMOM_START_TIME_SQL_ID_ORDER_BY = 
        "ORDER BY " + toFQCol(START_STATE_L2_TABLE_NAME, START_SAS_TIMESTAMP_COL) 
        + ", " + toFQCol(START_STATE_L2_TABLE_NAME, SEQ_ID_COL) + " ";
    /**
     * The same L2Start start-time column the ORDER BY above sorts on.
     */
    public static final String START_TIME_FILTER_COLUMN_NAME = toFQCol(START_STATE_L2_TABLE_NAME,START_SAS_TIMESTAMP_COL);
    
    /**
     * Joins six copies of INSTRUMENTATION along the correlator chain: a SESSION START row
     * (StartL0), a START child of it (StartL1), an SQL START grandchild (L2Start), then the STOP
     * row with the same correlator at each of the three levels. An SQL statement thus qualifies
     * only when its session, middle level and SQL record all have both START and STOP rows. {0}
     * sits inside L2Start's ON clause, so text placed there filters the SQL start records; the
     * trailing space lets clauses follow directly.
     */
    public static final String COMMON_GET_BY_SQL_START_STATE_DTS_RANGE =
        "FROM   INSTRUMENTATION StartL0 INNER JOIN INSTRUMENTATION StartL1 " + 
            "ON StartL0.CURRENT_CORRELATOR = StartL1.PARENT_CORRELATOR " + 
            "AND StartL0.TRAN_NAME = ''SESSION'' " + 
            "AND StartL0.TRAN_STATE = ''START'' " +
            "AND StartL1.TRAN_STATE = ''START'' " +
            "INNER JOIN INSTRUMENTATION L2Start ON StartL1.CURRENT_CORRELATOR = " 
            + toFQCol(START_STATE_L2_TABLE_NAME, PARENT_CORRELATOR_COL) + " " +
            "AND " + toFQCol(START_STATE_L2_TABLE_NAME,TRAN_NAME_COL) + " = ''SQL'' " +
            "AND " + toFQCol(START_STATE_L2_TABLE_NAME,TRAN_STATE_COL) + " = ''START'' " +
            "{0} " +
            "INNER JOIN INSTRUMENTATION StopL0 ON StopL0.CURRENT_CORRELATOR = StartL0.CURRENT_CORRELATOR " +
            "AND StopL0.TRAN_STATE = ''STOP'' " +
            "INNER JOIN INSTRUMENTATION StopL1 ON StopL1.PARENT_CORRELATOR = StopL0.CURRENT_CORRELATOR " + 
            "AND StopL1.CURRENT_CORRELATOR = StartL1.CURRENT_CORRELATOR " +
            "AND StopL1.TRAN_STATE = ''STOP'' " +
            "INNER JOIN INSTRUMENTATION StopL2 ON StopL2.PARENT_CORRELATOR = StopL1.CURRENT_CORRELATOR " +
            "AND StopL2.CURRENT_CORRELATOR = " + toFQCol(START_STATE_L2_TABLE_NAME,CURRENT_CORRELATOR_COL) + " " + 
            "AND StopL2.TRAN_STATE = ''STOP'' " +
            "AND StopL2.TRAN_NAME = ''SQL'' ";

    // The hash codes view contains the unique hash codes (STATEMENT_IDs) of the
    // SQL in the range, paged with LIMIT/OFFSET.
    public static final String HASH_CODES_VIEW_NAME = "SqlStatementHashCodes";
    /**
     * The inner query gives one row per distinct STATEMENT_ID, ordered by its earliest start time,
     * and keeps one page via {1} and {2}; the outer query returns the numeric min and max of those
     * IDs, not the first and last in time order. An empty page makes MIN null, so HAVING drops the
     * only row, as it also does when the smallest ID is not above 0.
     */
    public static final String GET_MIN_MAX_HASH_CODES =
        "SELECT MIN(" + toFQCol(HASH_CODES_VIEW_NAME, HASH_CODE_COL) +") as " + MIN_HASH_CODE_COL + ", " +
            "MAX(" + toFQCol(HASH_CODES_VIEW_NAME, HASH_CODE_COL) +") as " + MAX_HASH_CODE_COL + " " +
            "FROM " +
                "(" + 
                "SELECT " + toFQCol(START_STATE_L2_TABLE_NAME,STATEMENT_ID_COL) + " as " + HASH_CODE_COL + " " +
                COMMON_GET_BY_SQL_START_STATE_DTS_RANGE + " " + 
                "GROUP BY " + toFQCol(START_STATE_L2_TABLE_NAME, STATEMENT_ID_COL) + " " + 
                "ORDER BY MIN(" + toFQCol(START_STATE_L2_TABLE_NAME,START_SAS_TIMESTAMP_COL) + "), " + 
                "MIN(" + toFQCol(START_STATE_L2_TABLE_NAME,STATEMENT_ID_COL) + ") " +
                "LIMIT {1} OFFSET {2}" + 
                ") as " + HASH_CODES_VIEW_NAME + " " +
            "HAVING MIN(" + toFQCol(HASH_CODES_VIEW_NAME, HASH_CODE_COL) +") > 0";
    
    // Returns the min and max StartState IDs and the min and max SQL start dates
    // of a page of SQL START records.
    // If the query returns a '0' or is missing values, then this query should be
    // considered to have found no data.
    public static final String SQL_IDS_VIEW_NAME = "SqlIds";
    /**
     * Pages whole SQL START records, not distinct statements, in the tie-broken order above; with
     * {1}=50 and {2}=100 it reports the lowest and highest EVENT_SEQUENCE and start time among the
     * 101st to 150th records.
     */
    public static final String GET_MIN_MAX_SQL_IDS = "SELECT MIN(" + toFQCol(SQL_IDS_VIEW_NAME, START_STATE_SQL_ID_COL) +") as "
        + MIN_START_STATE_SQL_ID_COL + ", " +
        "MAX(" + toFQCol(SQL_IDS_VIEW_NAME, START_STATE_SQL_ID_COL) +") as " + MAX_START_STATE_SQL_ID_COL + ", " +
        "MIN(" + toFQCol(SQL_IDS_VIEW_NAME, START_STATE_START_TIME_COL) + ") as " + MIN_SQL_START_DATE_FOR_RANGE_COL + ", " +  
        "MAX(" + toFQCol(SQL_IDS_VIEW_NAME, START_STATE_START_TIME_COL) + ") as " + MAX_SQL_START_DATE_FOR_RANGE_COL + " " +  
        "FROM " +
            "(" + 
            "SELECT " + toFQCol(START_STATE_L2_TABLE_NAME, SEQ_ID_COL) + " as " + START_STATE_SQL_ID_COL + ", " +
            toFQCol(START_STATE_L2_TABLE_NAME, START_SAS_TIMESTAMP_COL) + " as " + START_STATE_START_TIME_COL + " " +
            COMMON_GET_BY_SQL_START_STATE_DTS_RANGE + COMMOM_START_TIME_SQL_ID_ORDER_BY +
            "LIMIT {1} OFFSET {2}" + 
            ") as " + SQL_IDS_VIEW_NAME + " " +
        "HAVING min(" + toFQCol(SQL_IDS_VIEW_NAME, START_STATE_SQL_ID_COL) +") > 0";
    
    /**
     * Counts distinct STATEMENT_IDs in the range, the same unit GET_MIN_MAX_HASH_CODES pages over.
     */
    public static final String GET_DISTINCT_SQL_STMT_COUNT_BY_DTS_RANGE =
        "SELECT COUNT(DISTINCT " + toFQCol(START_STATE_L2_TABLE_NAME,STATEMENT_ID_COL) + ") as " + MONITOR_DATA_COUNT + " " +
        COMMON_GET_BY_SQL_START_STATE_DTS_RANGE;
    
    /**
     * Counts distinct EVENT_SEQUENCE values of L2Start, that is SQL START records, the same unit
     * GET_MIN_MAX_SQL_IDS pages over.
     */
    public static final String GET_DISTINCT_HASH_CODE_COUNT_BY_DTS_RANGE =
        "SELECT COUNT(DISTINCT " + toFQCol(START_STATE_L2_TABLE_NAME, SEQ_ID_COL) + ") as " + MONITOR_DATA_COUNT + " " +
        COMMON_GET_BY_SQL_START_STATE_DTS_RANGE;
    
    /*
        GetSqlTranHandlesByDtsRange (filters out records that are not between the stop/start the SAS DateTimes)
    */
    public static final String OR = " OR ";
    /**
     * These keywords carry their own surrounding spaces, so predicates can be concatenated with
     * them directly.
     */
    public static final String AND = " AND ";
    public static final String FROM = " FROM ";
    public static final String WHERE = " WHERE ";
    public static final String AS = " AS ";
    /**
     * Index of the trailing {0} of the candidate-handle query; the later FORMAT_IDX constants
     * number the other placeholders, so one argument list can fill the nested queries together.
     */
    private static final int GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON_FORMAT_IDX = 0;
    public static final String CANDIDATE_SQL_TRAN_HANDLES_TABLE = "CANDIDATE_SQL_TRAN_HANDLES";
    /**
     * A single quote written doubled, as everywhere in the query patterns; every quoted value
     * below is wrapped in it.
     */
    private static final String QUOTES = "''";
    /**
     * Two QUOTES in a row, the doubled form of an empty SQL literal, used as the IFNULL fallback
     * in createCacheViewNamePredicate.
     */
    private static final String EMPTY_STRING = QUOTES + QUOTES;
    /**
     * wrap(SQL, QUOTES) yields ''SQL''.
     */
    public static final String QUOTED_SQL_TRAN_NAME = wrap(InstrumentationTranNamesTypes.SQL,QUOTES);
    /**
     * Yields one SQL transaction handle per qualifying statement: an SQL record contributes its
     * own TRAN_HANDLE, while Execute, Prepare, cursor and fetch-style records contribute their
     * SQL_TRAN_HANDLE, and DISTINCT folds these, so an SQL row with handle 7 and Fetch rows
     * carrying SQL_TRAN_HANDLE 7 give one row, 7. Rows must be START or STOP, except SQL UPDATE
     * rows, which count only with a non-empty CACHE_VIEW_NAME. {0} follows the WHERE clause for
     * further conditions.
     */
    public static final String GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON = 
        "SELECT DISTINCT (CASE WHEN " 
            + toEqualsPredicate(TRAN_NAME_COL, QUOTED_SQL_TRAN_NAME) + 
           " THEN " + TRAN_HANDLE_COL + " " +
           "ELSE " + SQL_TRAN_HANDLE_COL + " " +
           "END) as " + SQL_TRAN_HANDLE_COL + " " +
        " FROM " + MONITOR_TABLE + " WHERE " + 
           toInPredicate(TRAN_NAME_COL, InstrumentationTranNamesTypes.SQL, InstrumentationTranNamesTypes.EXECUTE, InstrumentationTranNamesTypes.PREPARE,
        		          InstrumentationTranNamesTypes.CURSOR, InstrumentationTranNamesTypes.SETPOS, InstrumentationTranNamesTypes.POS, 
        			      InstrumentationTranNamesTypes.BULKOPERATIONS, InstrumentationTranNamesTypes.FETCH, InstrumentationTranNamesTypes.FETCHSCROLL) + AND +
           "(" + toQuotedInPredicate(TRAN_STATE_COL, STOP_TRANS_STATE, START_TRANS_STATE) + OR + 
            "(" + toEqualsPredicate(TRAN_NAME_COL, QUOTED_SQL_TRAN_NAME) + AND + toQuotedEqualsPredicate(TRAN_STATE_COL, UPDATE_TRANS_STATE ) + AND + createCacheViewNamePredicate() + ")" + ")" + " " +
        // GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON_FORMAT_IDX 0
        "{0} ";
        
    /*
        GetMonitorDetailsByDtsRange
    */
    private static final int GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_FORMAT_IDX = 1;
    /**
     * Alias of the candidate-handle subquery; the join below writes the same name as a literal, so
     * both must change together.
     */
    public static final String CANDIDATE_RECS_TABLE = "CANDIDATE_RECS";
    public static final String CANDIDATE_SQL_TRAN_HANDLE_COL = toFQCol(CANDIDATE_RECS_TABLE, SQL_TRAN_HANDLE_COL); 
    public static final String MONITOR_TABLE_ALIAS = "mt";
    public static final String GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE = "SqlTranInfo";
    public static final String MT_SQL_TRAN_HANDLE_COL = toFQCol(MONITOR_TABLE_ALIAS, TRAN_HANDLE_COL);
    public static final String MT_TRAN_STATE_COL = toFQCol(MONITOR_TABLE_ALIAS, TRAN_STATE_COL); 
    /**
     * toAliasedSelectList prefixes this whole string too, producing mt.TRAN_HANDLE as
     * SQL_TRAN_HANDLE, which works only because the string starts with the column name.
     */
    public static final String TRAN_HANDLE_COL_ALIAS = TRAN_HANDLE_COL + " as " + SQL_TRAN_HANDLE_COL;
    /**
     * For each candidate SQL handle, joins back to that statement's START row and takes its time,
     * session handle, connection handle and statement ID. The nested candidate query brings its
     * {0} along, and {1} follows the join condition.
     */
    public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON =
        "SELECT " + toAliasedSelectList(MONITOR_TABLE_ALIAS, CURR_SAS_TIMESTAMP_COL, SESSION_TRAN_HANDLE_COL, CONNECTION_TRAN_HANDLE_COL, TRAN_HANDLE_COL_ALIAS, STATEMENT_ID_COL) + " " +
        "FROM " + MONITOR_TABLE + " " + MONITOR_TABLE_ALIAS + " INNER JOIN " + "(" + GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON + ") " + "CANDIDATE_RECS" + " " + 
        "ON " + toEqualsPredicate(CANDIDATE_SQL_TRAN_HANDLE_COL,MT_SQL_TRAN_HANDLE_COL) + 
        AND + toQuotedEqualsPredicate(MT_TRAN_STATE_COL,START_TRANS_STATE) + " " + 
        // GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_FORMAT_IDX 1
        "{1}";

    /**
     * Index of the {2} placeholder in the FROM clause below, which opens the group of child-record
     * conditions, so text placed there gates only those rows.
     */
    private static final int GET_MONITOR_DETAILS_BY_DTS_RANGE_FORMAT_IDX = 2;
    public static final String SQL_TRAN_INFO_SESSION_TRAN_HANDLE_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE, SESSION_TRAN_HANDLE_COL);
    public static final String SQL_TRAN_INFO_CONNECTION_TRAN_HANDLE_COL =  toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE,CONNECTION_TRAN_HANDLE_COL);
    public static final String SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE,SQL_TRAN_HANDLE_COL);
    public static final String SQL_TRAN_INFO_CURR_SAS_TIMESTAMP_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE,CURR_SAS_TIMESTAMP_COL);
    public static final String SQL_TRAN_INFO_STATEMENT_ID_COL = toFQCol(GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE,STATEMENT_ID_COL);
    /**
     * Alias of EVENTS in the FROM clause below. That clause pairs every row with each SqlTranInfo
     * statement and keeps it when it is the statement's SESSION START row, its DBC START row, the
     * SQL row itself in START or STOP (or UPDATE with a cache view name), or a child linked by
     * SQL_TRAN_HANDLE: Prepare STOP, Execute START or STOP, or a cursor or fetch-style STOP. The
     * result is each statement's session-to-child hierarchy in one row set.
     */
    public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS = "theData";
    private static final String ANCHOR_TABLE_ALIAS = GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS;
    /**
     * Each is the enum text wrapped in doubled quotes, e.g. ''DBC'', and is passed to the unquoted
     * equality helper so the quotes are not added twice.
     */
    public static final String QUOTED_SESSION = wrap(InstrumentationTranNamesTypes.SESSION,QUOTES);
    public static final String QUOTED_DBC = wrap(InstrumentationTranNamesTypes.DBC,QUOTES);
    public static final String QUOTED_PREPARE = wrap(InstrumentationTranNamesTypes.PREPARE,QUOTES);
    public static final String QUOTED_EXECUTE = wrap(InstrumentationTranNamesTypes.EXECUTE,QUOTES);
    /**
     * Anchor columns are theData-qualified names, e.g. theData.TRAN_NAME, used by the FROM clause
     * below.
     */
    public static final String ANCHOR_TRAN_NAME = toFQCol(GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS,TRAN_NAME_COL);
    public static final String ANCHOR_TRAN_STATE = toFQCol(GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS,TRAN_STATE_COL);
    public static final String ANCHOR_SQL_TRAN_HANDLE = 
        toFQCol(GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS,SQL_TRAN_HANDLE_COL);
    public static final String ANCHOR_TRAN_HANDLE = toFQCol(GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS,TRAN_HANDLE_COL);
    
    // FROM Clause
    public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX = 
          "FROM " + MONITOR_TABLE + " " + GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS + ", " + 
          "(" + GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON + " " + ") " + GET_MONITOR_DETAILS_SQL_TRAN_INFO_TABLE + " " + "WHERE " +  
          "(" +
              toEqualsPredicate(ANCHOR_TRAN_HANDLE, SQL_TRAN_INFO_SESSION_TRAN_HANDLE_COL) + AND +
              toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_SESSION) + AND + 
              toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE) + 
          ")" + 
          OR +
          "(" +
              toEqualsPredicate(ANCHOR_TRAN_HANDLE, SQL_TRAN_INFO_CONNECTION_TRAN_HANDLE_COL) + AND +
              toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_DBC) + AND + 
              toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE) + 
          ")" + 
          OR +
          "(" +
              toEqualsPredicate(ANCHOR_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL) + AND +
              toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_SQL_TRAN_NAME) + AND + 
              "(" +
                  toQuotedInPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE, STOP_TRANS_STATE) + OR + 
                  "(" +
                      toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, UPDATE_TRANS_STATE) + AND + 
                      createCacheViewNamePredicate(ANCHOR_TABLE_ALIAS) + 
                  ")" +
              ")" + 
          ")" + 
          OR +
          "(" +
          // GET_MONITOR_DETAILS_BY_DTS_RANGE_FORMAT_IDX 2
          "{2}" + 
              "(" + 
              "(" + 
                  toEqualsPredicate(ANCHOR_SQL_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL) + AND + 
                  toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_PREPARE) + AND + 
                  toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, STOP_TRANS_STATE) + 
              ")" + 
              OR + 
              "(" +
                  toEqualsPredicate(ANCHOR_SQL_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL) + AND +
                  toEqualsPredicate(ANCHOR_TRAN_NAME, QUOTED_EXECUTE) + AND + 
                  toQuotedInPredicate(ANCHOR_TRAN_STATE, START_TRANS_STATE, STOP_TRANS_STATE)  + 
              ")" + 
              OR + 
              "(" +
                  toEqualsPredicate(ANCHOR_SQL_TRAN_HANDLE, SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL) + AND +
                  toInPredicate(ANCHOR_TRAN_NAME, InstrumentationTranNamesTypes.CURSOR, InstrumentationTranNamesTypes.SETPOS, InstrumentationTranNamesTypes.POS,
                		        InstrumentationTranNamesTypes.BULKOPERATIONS, InstrumentationTranNamesTypes.FETCH, InstrumentationTranNamesTypes.FETCHSCROLL) + AND +
                  toQuotedEqualsPredicate(ANCHOR_TRAN_STATE, STOP_TRANS_STATE) +
              ") " + 
              ") " + 
          ") ";

    /**
     * Matches the "theData." hard-coded in the separators of the two StringUtils.join calls below,
     * which build "theData.EVENT_SEQUENCE, theData.TRAN_HANDLE, ..."; changing
     * GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS needs them updated too. The WHERE above is an
     * OR chain with no outer parentheses, so a condition appended with AND binds only to its last
     * branch.
     */
    public static final String ANCHOR_TABLE_ALIAS_DOT = "theData.";

    // MONITOR DETAILS QUERY (single SELECT list and multiple formatted Query Strings based on it)
    // Each column is prefixed with 'theData.'
    public static final String MONITOR_DETAILS_SELECT_COLUMNS = 
        GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS + "." + StringUtils.join(MONITOR_DETAILS_COLUMNS, ", theData.");  
    /**
     * The leading SqlTranInfo.SQL_TRAN_HANDLE tags each row with the statement it was matched to;
     * a SESSION or DBC row is returned once for every statement that shares it.
     */
    public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE = "SELECT " + SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL + ", " + 
        MONITOR_DETAILS_SELECT_COLUMNS + " " + GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX;
    /**
     * Counts the rows GET_MONITOR_DETAILS_BY_DTS_RANGE returns for the same arguments, since both
     * end in the identical FROM clause.
     */
    public static final String GET_MONITOR_DETAILS_BY_DTS_RANGE_CNT = "SELECT COUNT(*)" + " as " + MONITOR_DATA_COUNT + " " + GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX;
    /**
     * Alias of EVENTS in the rollup count below, which joins each candidate handle, written
     * literally as COUNT_TABLE.SQL_TRAN_HANDLE, to the rows whose TRAN_HANDLE equals it before
     * counting.
     */
    public static final String ROLLUP_CNT_MONITOR_TABLE_ALIAS = "I";
    /**
     * Counts the distinct STATEMENT_IDs of the candidate SQL transactions.
     */
    public static final String GET_MONITOR_ROLLUP_BY_DTS_RANGE_CNT = "SELECT COUNT(DISTINCT " + toFQCol(ROLLUP_CNT_MONITOR_TABLE_ALIAS,STATEMENT_ID_COL) + ") as " + MONITOR_DATA_COUNT + " " +
        "FROM " + "(" + GET_SQL_TRAN_HANDLES_BY_DTS_RANGE_COMMON + ") COUNT_TABLE INNER JOIN " + MONITOR_TABLE + " " + ROLLUP_CNT_MONITOR_TABLE_ALIAS + " " +
        "ON COUNT_TABLE.SQL_TRAN_HANDLE = " + toFQCol(ROLLUP_CNT_MONITOR_TABLE_ALIAS, TRAN_HANDLE_COL);
    
    /**
     * With ROLLUP_COLUMNS starting EVENT_SEQUENCE, TRAN_HANDLE, the list starts
     * theData.EVENT_SEQUENCE, theData.TRAN_HANDLE.
     */
    public  static final String ROLLUP_SELECT_COLUMNS = GET_MONITOR_DETAILS_BY_DTS_RANGE_TABLE_ALIAS + "." + StringUtils.join(ROLLUP_COLUMNS, ", theData.");  
    /**
     * Same FROM clause as the details query; SqlTranInfo.STATEMENT_ID appears as SORT_STATEMENT_ID
     * next to each row's own STATEMENT_ID, so SESSION and DBC rows also carry the statement they
     * were matched to.
     */
    public static final String GET_MONITOR_ROLLUP_BY_DTS_RANGE = "SELECT " + 
        toColumnAlias(SQL_TRAN_INFO_STATEMENT_ID_COL, SORT_STATEMENT_ID_COL) + ", " + SQL_TRAN_INFO_SQL_TRAN_HANDLE_COL + ", " +
        ROLLUP_SELECT_COLUMNS + " " + GET_MONITOR_DETAILS_BY_DTS_RANGE_COMMON_EX;
    
    // Misc
    public static final String GET_SQL_TEXT_OR_PLAN = 
        "SELECT {0} FROM " + MONITOR_TABLE + " WHERE " + SEQ_ID_COL + " = {1}";
    /**
     * Begins with OR, so it extends a WHERE such as the one in GET_SQL_TEXT_OR_PLAN, where {0} is
     * the column list and {1} the EVENT_SEQUENCE; it adds the UPDATE rows of the transaction
     * owning that sequence number, reusing {1} for the same value.
     */
    public static final String GET_SQL_TEXT_OR_PLAN_OR_CACHE_WHERE = "" + OR + "(" + TRAN_HANDLE_COL + " IN " + 
        "(" + "SELECT " + TRAN_HANDLE_COL + FROM + MONITOR_TABLE + WHERE + SEQ_ID_COL + " = {1}" + ")" + AND + 
        toQuotedEqualsPredicate(TRAN_STATE_COL, UPDATE_TRANS_STATE) + ")";
    
    // Various helper or convenience methods to break up the huge wall of query code.
    public static String toInPredicate(String colName, InstrumentationTranNamesTypes... args) {
    	// Joins each constant's text with '','' and hands the single string to
    	// toQuotedInPredicate, which wraps the ends: (TRAN_NAME, SQL, EXECUTE) gives TRAN_NAME IN
    	// (''SQL'',''Execute''). Calls with enum arguments pick this overload over the String one.
    	String joined = StringUtils.join(args, QUOTES+","+QUOTES);
        return toQuotedInPredicate(colName, joined);    	
    }

    // Prefixes each column with the table alias.
    public static String toAliasedSelectList(String tableAlias, String... args) {
        // ("mt", "A", "B") gives mt.A, mt.B: the prefix goes before the first item and into each
        // separator.
        String colPrefix = tableAlias + ".";
        String joinString = ", " + colPrefix;
        return colPrefix + StringUtils.join(args, joinString);    	    	
    }

    /**
     * Quotes each value: (TRAN_STATE, STOP, START) gives TRAN_STATE IN (''STOP'',''START'').
     */
    public static String toQuotedInPredicate(String colName, String... args) {
        return colName + " IN (" + wrap(StringUtils.join(args, QUOTES+","+QUOTES),QUOTES) + ")";    	
    }

    // Simple comma separated items are very common, and can be specified without quotes:
    public static String toInPredicate(String colName, String... args) {
        // Values go in as written, so string values must already carry their quotes.
        return colName + " IN (" + StringUtils.join(args, ",") + ")";    	
    }

    
    /**
     * (TRAN_NAME, ''SQL'') gives TRAN_NAME=''SQL'' plus a trailing space; the quoted form below
     * adds the doubled quotes itself.
     */
    public static String toEqualsPredicate(String lhs, String rhs) 
        { return toEqualsPredicate(lhs, rhs, false); }

    public static String toQuotedEqualsPredicate(String lhs, String rhs) 
        { return toEqualsPredicate(lhs, rhs, true); }

    public static String toTableAlias(String table, String alias) 
        { return table + " " + alias; }    

    /**
     * AS is padded, so (X, Y) gives X AS Y.
     */
    public static String toColumnAlias(String columnName, String alias) 
        { return columnName + AS + alias; }    
    
    /**
     * Builds lhs=rhs, or lhs=''rhs'' when quoted, followed by a space. The builder capacity is the
     * exact result length: for (TRAN_STATE, START, true) it is 10 + 5 + 1 + 1 + 2 * 2 = 21. A null
     * lhs or rhs throws NullPointerException at the length calls.
     */
    public static String toEqualsPredicate(String lhs, String rhs, boolean quoted) {
        String quotes = "";
        String equalsSign = "=";
        String space = " ";
        // Room for the equals sign and the trailing space.
        int extraCapacity = equalsSign.length() + space.length();
        if (quoted) {
            quotes = QUOTES;
            // The left and right ''s are added.
            extraCapacity += quotes.length() * 2;
        }
        int tempLength = lhs.length() + rhs.length() + extraCapacity; 
        StringBuilder sb = new StringBuilder(tempLength);
        return sb.append(lhs).append(equalsSign).append(quotes).append(rhs).append(quotes).append(space).toString();    	
    }

    /**
     * Uses text, not the constant name, so wrap(PREPARE, QUOTES) gives ''Prepare''.
     */
    public static String wrap(InstrumentationTranNamesTypes tranNameType, String bookends) 
        { return wrap(tranNameType.text, bookends); }

    public static String wrap(String str, String bookends) 
        { return bookends + str + bookends; }

    /**
     * Unqualified form, used inside the candidate-handle query, where the column has no table
     * alias.
     */
    private static String createCacheViewNamePredicate() { return createCacheViewNamePredicate(null); }
    
    /**
     * Passes only when CACHE_VIEW_NAME holds at least one character: IFNULL maps null to the empty
     * literal, so null and empty values both fail. A null or empty alias leaves the column
     * unqualified; "theData" gives theData.CACHE_VIEW_NAME.
     */
    private static String createCacheViewNamePredicate(String tableAlias) {
        String fqCol = CACHE_VIEW_NAME_COL;
        if (StringUtils.isNotEmpty(tableAlias)) {
            fqCol = toFQCol(tableAlias, CACHE_VIEW_NAME_COL);
        }
        return 
            "(CHARACTER_LENGTH(IFNULL("+fqCol+", " + EMPTY_STRING + ")) > 0)"; 
    }

    /**
     * toFQCol("L2Start", "STATEMENT_ID") builds L2Start.STATEMENT_ID.
     */
    public static String toFQCol(String prefix, String col) { return toFQ(prefix, col); }     
    
    /**
     * Joins its arguments with dots, the first without a leading dot; each element first passes
     * through FsUtils.toEmptyIfNull.
     */
    public static String toFQ(String... args) {
        StringBuilder sb = null;
        // With null or zero arguments the builder stays null and the result is what
        // FsUtils.toEmptyIfNull gives for null.
        if (!ArrayUtils.isEmpty(args)) {
            sb = new StringBuilder(FsUtils.toEmptyIfNull(args[0]));    		
            int len = args.length;
            if (len > 1) {
                // Skips args[0], which seeded the builder, so ("a", "b", "c") appends .b and then
                // .c.
                for (String argVal : ArrayUtils.subarray(args, 1, args.length)) {
                   sb.append(".").append(FsUtils.toEmptyIfNull(argVal));    		
                }
            }               		
        }
        return FsUtils.toEmptyIfNull(sb);
    }     
}
