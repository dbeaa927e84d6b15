package com.ralnoro.svcs.dm.directive;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Directive Parameters
 *
 */
public class DirectiveParameters {
	
	/** Common Parameter */
	public static final String KEY_ID = "OBJECT_ID";
	public static final String KEY_AUTH_DOMAIN = "authDomain";
    public static final String KEY_AUTH_TYPE = "authType";
    public static final String KEY_CHILD_DIRECTIVE_INFO_LIST = "childDirectiveInfoList";
    public static final String KEY_CLASSNAME = "className";
    public static final String KEY_CLASSNAME_SQOOP = "sqoopClassName";
    public static final String KEY_COLUMN_COUNT = "columnCount";
    public static final String KEY_COLUMN_LIST_KEY = "columnListKey";
    public static final String KEY_COMPRESS = "compress";
    public static final String KEY_CONNECTION_URI = "connectionURI";
    public static final String KEY_CONTAINS_HEADER_ROW = "containsHeaderRow";
    public static final String KEY_CONVERT_CHILD_DIRECTIVES = "convertChildDirectives";
    public static final String KEY_CREATE = "create";
    public static final String KEY_CREATE_TABLE_AS_VIEW = "createTableAsView";
    public static final String KEY_CVP_BYTES = "cvpbytes";
    public static final String KEY_CVP_MULTIPLIER = "cvpmultiplier";
    public static final String KEY_DEFINITION = "definition";
    public static final String KEY_DELETE_WORK_DIR = "deleteWorkingDir";
    public static final String KEY_DELIMITER = "delimiter";
    public static final String KEY_DIRECTION = "direction";
    public static final String KEY_DIRECTIVE_EXECUTION_BOUNDARY = "DIRECTIVE_EXECUTION_BOUNDARY";
    public static final String KEY_DISABLED = "disabled";
    public static final String KEY_DISTINCT = "distinct";
    public static final String KEY_DUP_CHECK = "duplicateCheck";
    public static final String KEY_DUP_RETENTION = "duplicateRetention";
    public static final String KEY_ESCAPE_CHAR = "escapeCharacter";
    public static final String KEY_EXISTING_TABLE_INSERT_INTO = "append";
    public static final String KEY_EXISTING_TABLE_OPTION_NAME = "existingTableOption";
    public static final String KEY_EXISTING_TABLE_REPLACE = "replace";
    public static final String KEY_EXPRESSION = "expression";
    public static final String KEY_FILENAME = "filename";
    public static final String KEY_FOLDER = "folder";
    public static final String KEY_GRIDHOST = "GRIDHOST";
    public static final String KEY_GRIDINSTALLLOC = "GRIDINSTALLLOC";
    public static final String KEY_GRIDMODE = "gridmode";
    public static final String KEY_GRIDRSHCOMMAND = "GRIDRSHCOMMAND";
    public static final String KEY_HEADER_ROW_CONTENTS = "headerRowContents";
    public static final String KEY_HADOOP = "hadoop";
    public static final String KEY_INPUT_FILE_DELIMITER = "inputFileDelimiter";
    
    // The Output table delimiter in the properties file
    public static final String KEY_HADOOP_FILE_DELIMITER = "outputTableDelimiter";
    
    // The output table format in the properties file
    public static final String KEY_HADOOP_FILE_FORMAT = "outputTableFormat";
    // The output table line delimiter in the properties file
    public static final String KEY_HADOOP_LINE_DELIMITER = "outputTableLineDelimiter";
    public static final String KEY_HDFS_TABLE_LOCATION = "hdfsTableLocation";
    public static final String KEY_HOST = "host";
    public static final String KEY_LENGTH = "length";
    public static final String KEY_LIBENGINE = "libengine";
    public static final String KEY_LIBPATH = "libpath";
    public static final String KEY_LIBREF = "libref";
    public static final String KEY_SASFOLDER = "sasfolder";
    public static final String KEY_JOB = "job";
    public static final String KEY_JOB_ID = "JOB_ID";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_MEMTYPE = "memtype";
    public static final String KEY_METAPORT = "metaport";
    public static final String KEY_METASERVER = "metaserver";
    public static final String KEY_METAPASS = "metapass";
    public static final String KEY_METAPROTOCOL = "metaprotocol";
    public static final String KEY_METAREPOSITORY = "metarepository";
    public static final String KEY_METAUSER = "metauser";
    public static final String KEY_MISSINGCHILDNAME = "missingChildDirectiveName";
    public static final String KEY_MLOGIC = "mlogic";
    public static final String KEY_MPRINT = "mprint";
    public static final String KEY_NOCLASS = "noclass";
    public static final String KEY_NONCHAINEDCHILDCOUNT = "nonChainedChildCount";
    public static final String KEY_NODES = "nodes";
    public static final String KEY_NOLIST = "nolist";
    public static final String KEY_NOWARN = "nowarn";
    public static final String KEY_ORDER = "order";
    public static final String KEY_PORT = "port";
    public static final String KEY_REMOVE_QUOTES = "removeQuotes";
    public static final String KEY_RENAME_NEW_NAME = "renameNewName";
    public static final String KEY_RENAME_OLD_NAME = "renameOldName";
    public static final String KEY_REPORT = "report";
    public static final String KEY_REPORT_ID = "REPORT_ID";
    public static final String KEY_REPORT_LOCATION = "reportLocation";
    public static final String KEY_REPORT_NAME = "reportName";
    public static final String KEY_REPNAME = "repname";
    public static final String KEY_SAVE_TABLE_STRUCTURE = "saveTableStructure";
    public static final String KEY_SCHEMA = "schema";
    public static final String KEY_SENSITIVITY = "sensitivity";
    public static final String KEY_SEPARATE_REPORT = "isSeparateReport";
    public static final String KEY_SERVER = "server";
    public static final String KEY_SIGNER = "signer";
    public static final String KEY_SKIP_CODE_GENERATION = "skipCodeGeneration";
    public static final String KEY_SORTCOLS = "sortColumns";
    public static final String KEY_SQUEEZE = "squeeze";
    public static final String KEY_STOP_ON_ERROR = "stopOnError";
    public static final String KEY_SYMBOLGEN = "symbolgen";
    public static final String KEY_TABLENAME = "tablename";
    public static final String KEY_TABLE_STRUCTURE_PATH = "tableStructurePath";
    public static final String KEY_TAG = "TAG";
    public static final String KEY_TEMPTABLENAME = "temptablename";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_TYPE = "type";
    public static final String KEY_USE_INPUT_DELIMITER = "useInputDelimiter";
    public static final String KEY_USE_SAS_IOLA = "useSasIola";
    public static final String KEY_VISITED_DIRECTIVES = "visitedDirectives";
    public static final String ID = "object_id";

    /** Type Parameter */
	public static final String BRIDGE = "BRIDGE";
	public static final String FILTER = "SAS.FILTER";
	public static final String FILTER_BY_COLUMNS_EXPRESSION = "FilterByColumns.Expression";
	public static final String HADOOP_CONFIG_OPTION = "HADOOP.CONFIG_OPTION";
	public static final String HADOOP_LIBREF = "HADOOP.LIBREF";
	public static final String HADOOP_PROPERTY = "HADOOP.PROPERTY";
	public static final String HADOOP_TEMP_SCHEMA_NAME = "HADOOP.TEMP_SCHEMA";
	public static final String INPUT = "Input";
	public static final String JDBC_DATA_TABLE_REFERENCE = "JDBC.DATA.TABLE_REF";
	public static final String JDBC_OPTIONS = "JDBC.OPTIONS";
	public static final String JDBC_SCHEMA = "JDBC.SCHEMA";
	public static final String JDBC_TABLENAME = "JDBC.TABLENAME";
	public static final String OUTPUT = "Output";
	public static final String PARAMETER_TYPE = "Parameter";
	public static final String RESOURCE_URI = "resourceURI";
	public static final String SUFFIX_CODE = "CODE";
	public static final String SUFFIX_LOG = "LOG";

    public static final String SAS_CODE = "SAS_CODE";

	public static final String SAS_COLUMN_NAME = "SAS.COLUMN_NAME";
	public static final String SAS_DATA_TABLE_REFERENCE = "SAS.DATA.TABLE_REF";
	public static final String MATCH_MERGE_TABLE_REFERENCE = "MATCH.MERGE.DATA.TABLE_REF";
	public static final String SAS_EP_PING_DISABLED = "SAS.EP_PING.DISABLED";
	public static final String SAS_EXTERNAL_FILE_REFERENCE = "SAS.EXTERNAL_FILE.REF";
	public static final String SAS_PROFILE_REFERENCE = "SAS.EXTERNAL_FILE.REF.PROFILE";
	public static final String SAS_IOLALIB = "SAS.IOLALIB";
	public static final String SAS_IOLALIB_OPTIONS = "SAS.IOLALIB_OPTIONS";
	public static final String SAS_LASR_ACTION_OPTIONS = "SAS.LASR_ACTION_OPTIONS";
	public static final String SAS_LASR_PERF_OPTIONS = "SAS.LASR_PERF_OPTIONS";
	public static final String SAS_LIBREF = "SAS.LIBREF";
	public static final String SAS_FOLDER_LOCATION = "SAS.FOLDER";
	public static final String SAS_LIBENGINE = "SAS.LIBENGINE";
	public static final String SAS_LIBOPTIONS = "SAS.LIBOPTIONS";
	public static final String SAS_LOG = "SAS_LOG";
	public static final String SAS_MACRO_VARAIBLE = "SAS.MACRO_VARIABLE";
	public static final String SAS_OPTION = "SAS.OPTION";
	public static final String SAS_PROC_DATASETS = "SAS.PROC_DATASETS";
	public static final String SAS_PROC_DATASETS_OPTIONS = "SAS.PROC_DATASETS_OPTIONS";
	public static final String SAS_PROC_METALIB = "SAS.PROC_METALIB";
	public static final String SAS_PROC_METALIB_OPTIONS = "SAS.PROC_METALIB_OPTIONS";
	public static final String SAS_SYSTEM_ENVIRONMENT = "SAS.SYSTEM_ENVIRONMENT";
	public static final String SAS_TABLENAME = "SAS.TABLENAME";
	public static final String SAS_WS_SERVER = "SAS.WS_SERVER";
	public static final String SAS_WS_SERVER_DOMAIN = "SAS.WS_SERVER.DOMAIN";
	public static final String SAS_WS_SERVER_HOSTNAME = "SAS.WS_SERVER.HOSTNAME";
	public static final String SAS_WS_SERVER_PASS = "SAS.WS_SERVER.PASS";
	public static final String SAS_WS_SERVER_PORT = "SAS.WS_SERVER.PORT";
	public static final String SAS_WS_SERVER_USER = "SAS.WS_SERVER.USER";
	public static final String SQL_CODE = "SQL_CODE";
	public static final String SQL_LOG = "SQL_LOG";

    public static final String OOZIE_WORKFLOW_CODE = "OOZIE.WORKFLOW.CODE";
    public static final String DM_DATAJOB_CODE = "DM.DATAJOB.CODE";
    public static final String MATCH_DIRECTIVE_CONFIG = "DM.MATCH.CONFIG";
    public static final String SPARK_RUNNER_CONFIG = "DM.SPARKRUNNER.CONFIG";

	public static final String TEMP_PROPERTY = "Temp";
	public static final String WORKING_DIR = "WorkingDirectory";
	// Delimiter used between child directive names - not viewable string correlates
	// to hex: 0x01
	public static final String CHILD_DIRECTIVE_INFO_LIST_DELIM = "\u0001";

	// Boundary types
	public static final String BOUNDARY_START = "START";
	public static final String BOUNDARY_STOP = "STOP";	

	// Connection properties
	public static final String CONNECTION_PROPERTY_FORMAT = "ConnectionProperty_%s";
	public static final String CONNECTION_PROPERTY_KEY_REGEX = "^ConnectionProperty_(.+)$";
    
	/**
	 * Returns a 'List' of the input/output data parameter types
	 * 
	 * @return List
	 */
	public static List<String> getInputOutputDataTypesList() {
		List<String> returnValue = new ArrayList<String>();

		returnValue.add(DirectiveParameters.SAS_DATA_TABLE_REFERENCE);
		returnValue.add(DirectiveParameters.JDBC_DATA_TABLE_REFERENCE);
		returnValue.add(DirectiveParameters.SAS_EXTERNAL_FILE_REFERENCE);
		returnValue.add(DirectiveParameters.SAS_PROFILE_REFERENCE);

		return returnValue;
	}

}
