package com.ralnoro.dm.datadirector.spi.util;

/**
 * This class describes constants shared by the DataDirector
 * client and service layer.
 *
 *
 */
public final class SharedProperties {

    /**
     * Prefix of temporary keys to indicate that they are not to be persisted
     */
    public static final String TEMP_PREFIX = "_tmp_";

    /**
     * Collection of constants for tracking input tables
     */
    public static final String DATA_SOURCE_INPUT_TABLE_COUNT_PROPERTY = TEMP_PREFIX + "dataSourceTable.count";
    /**
     * Every key in these groups starts with TEMP_PREFIX, which marks it as not persisted. The %d
     * takes the input table's index. For example, String.format with 2 gives
     * "_tmp_dataSourceTable.2.id".
     */
    public static final String DATA_SOURCE_INPUT_TABLE_ID_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.id";
    public static final String DATA_SOURCE_INPUT_TABLE_NAME_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.name";
    public static final String DATA_SOURCE_INPUT_TABLE_PATH_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.path";
    /**
     * Holds how many property entries input table %d has. The entries below are numbered to match
     * this count.
     */
    public static final String DATA_SOURCE_INPUT_TABLE_PROPERTY_COUNT_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.property.count";
    /**
     * The first %d is the table index and the second is the property index. For example, (0, 3)
     * gives "_tmp_dataSourceTable.0.property.3.type". Type, name and value for one property share
     * both indexes.
     */
    public static final String DATA_SOURCE_INPUT_TABLE_PROPERTY_TYPE_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.property.%d.type";
    public static final String DATA_SOURCE_INPUT_TABLE_PROPERTY_NAME_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.property.%d.name";
    public static final String DATA_SOURCE_INPUT_TABLE_PROPERTY_VALUE_PROPERTY = TEMP_PREFIX + "dataSourceTable.%d.property.%d.value";

    /**
     * Collection of constants for tracking a single output table
     */
    public static final String DATA_SOURCE_OUTPUT_TABLE_ID_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.id";
    /**
     * The single-output keys carry no table index. Only the property entries below take a %d.
     */
    public static final String DATA_SOURCE_OUTPUT_TABLE_NAME_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.name";
    public static final String DATA_SOURCE_OUTPUT_TABLE_TEMP_NAME_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.tempname";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PATH_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.path";
    public static final String DATA_SOURCE_OUTPUT_TABLE_TEMP_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.temp";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_COUNT_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.property.count";
    /**
     * The %d is the property index. For example, 1 gives
     * "_tmp_dataSourceOutputTable.property.1.type".
     */
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_TYPE_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.property.%d.type";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_NAME_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.property.%d.name";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_VALUE_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.property.%d.value";

    /**
     * Collection of constants for tracking multiple output tables. Same
     * rules as single output.
     */
    public static final String DATA_SOURCE_OUTPUT_TABLE_COUNT_PROPERTY = TEMP_PREFIX + "dataSourceOutputTable.count";
    /**
     * These are the indexed forms of the single-output keys. Both sets share the
     * "_tmp_dataSourceOutputTable" stem, but ".id" and ".0.id" are different keys, so each reader
     * has to use the matching set.
     */
    public static final String DATA_SOURCE_OUTPUT_TABLE_ID_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.id";
    public static final String DATA_SOURCE_OUTPUT_TABLE_NAME_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.name";
    public static final String DATA_SOURCE_OUTPUT_TABLE_TEMP_NAME_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.tempname";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PATH_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.path";
    public static final String DATA_SOURCE_OUTPUT_TABLE_TEMP_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.temp";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_COUNT_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.property.count";
    /**
     * The first %d is the output table index and the second is the property index. For example,
     * (1, 0) gives "_tmp_dataSourceOutputTable.1.property.0.type".
     */
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_TYPE_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.property.%d.type";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_NAME_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.property.%d.name";
    public static final String DATA_SOURCE_OUTPUT_TABLE_PROPERTY_VALUE_PROPERTY_IX = TEMP_PREFIX + "dataSourceOutputTable.%d.property.%d.value";

    /**
     * Used for setting/retrieving user/password for jobs
     */
    public static final String DIRECTIVE_PARAM_USERNAME = "USERNAME";
    /**
     * Unlike the table keys above, these names carry no TEMP_PREFIX.
     */
    public static final String DIRECTIVE_PARAM_PASSWORD = "PASSWORD";

    /**
     * Used for tracking node's step reference
     */
    public static final String NODE_STEPID_PROPERTY = "STEP_REF_ID";

    /**
     * ExecutionResponse JobStatusResponseOutput keys and response types
     */
    public static final String EXECUTION_CODE_KEY = "CODE";
    /**
     * These are keys inside the job status output. The *_RESOURCE_KEY values below are separate
     * names and are not interchangeable with these.
     */
    public static final String EXECUTION_LOG_KEY = "LOG";
    public static final String EXECUTION_OUTPUT_KEY = "OUTPUT";
    public static final String EXECUTION_CODE_RESOURCE_KEY = "executionViewCode";
    public static final String EXECUTION_LOG_RESOURCE_KEY = "executionViewLog";
    public static final String EXECUTION_OUTPUT_RESOURCE_KEY = "executionViewResult";

    /**
     * This resource name is used for profile results and is distinct from
     * EXECUTION_OUTPUT_RESOURCE_KEY.
     */
    public static final String PROFILE_EXECUTION_OUTPUT_RESOURCE_KEY = "profileExecutionViewResult";

    /**
     * ExecutionResponse type definitions
     */
    public static final String EXECUTION_RESPONSE_LIST_TYPE_KEY = "TYPE";
    /**
     * The list-type key and the directive-type key are separate entries with different names.
     */
    public static final String EXECUTION_RESPONSE_DIRECTIVE_TYPE_KEY = "DIRECTIVE_TYPE";
    public static final String DM_PROFILE_DIRECTIVE_TYPE = "DM_PROFILE_DATA";

    /**
     * Hive column types.
     */
    public static final String COLUMN_TINYINT = "tinyint";
    /**
     * These are lower-case Hive type names. Note that integer is "int" and union is "uniontype".
     */
    public static final String COLUMN_SMALLINT = "smallint";
    public static final String COLUMN_INTEGER = "int";
    public static final String COLUMN_BIGINT = "bigint";
    public static final String COLUMN_FLOAT = "float";
    public static final String COLUMN_DOUBLE = "double";
    /**
     * decimal, varchar and char are given without precision or length. Those must be appended
     * where a full type is written.
     */
    public static final String COLUMN_DECIMAL = "decimal";
    public static final String COLUMN_STRING = "string";
    public static final String COLUMN_VARCHAR = "varchar";
    public static final String COLUMN_CHAR = "char";
    public static final String COLUMN_BOOLEAN = "boolean";
    public static final String COLUMN_BINARY = "binary";
    /**
     * Complex types are named without their element or field types.
     */
    public static final String COLUMN_ARRAY = "array";
    public static final String COLUMN_MAP = "map";
    public static final String COLUMN_STRUCT = "struct";
    public static final String COLUMN_UNION = "uniontype";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_DATE = "date";

    /**
     * Application name of DMSharedServices
     */
    public static final String APPNAME_DMSHAREDSERVICES = "Data Loader Mid-Tier Shared Services";

    /**
     * Application name of DMWebProfile
     */
    public static final String APPNAME_DMWEBPROFILE = "Visual Data Profile Mid-Tier";

    /**
     * Application name of DataDirector
     */
    public static final String APPNAME_DATADIRECTOR = "Data Loader Mid-Tier 3.1";

    /**
     * Context path where profile data object resides
     */
    public static final String DMCONTENTLOCATION = "dmContentLocation";

    /**
     * String value for place holder for preview
     */
    public static final String PREVIEW_PLACEHOLDER_OUT = "sasdl_preview_out";

    /**
     * Indicates that this directive is a sample directive.
     */
    public static final String DIRECTIVE_PROPERTY_IS_SAMPLE_DIRECTIVE = "isSampleDirective";

    /**
     * Indicates that the sample generation directive needs to have a sample created.
     */
    public static final String DIRECTIVE_PROPERTY_SAMPLE_CREATION_REQUIRED = "isSampleCreationRequired";

    /**
     * Properties key for the sample input table
     */
    public static final String DIRECTIVE_PROPERTY_SAMPLE_INPUT_TABLE_KEY = "sampleInputTableName";

    /**
     * Property key for the sample output table
     */
    public static final String DIRECTIVE_PROPERTY_SAMPLE_OUTPUT_TABLE_KEY = "sampleOutputTableName";

    /**
     * This is the UI option for selecting a preferred SQL environment
     */
    public static final String DIRECTIVE_PROPERTY_PREFERRED_SQL_ENVIRONMENT_UI = "$PREFERRED_SQL_ENVIRONMENT";

    /**
     * This property value will be grabbed if a specific preferred environment is selected
     */
    public static final String DIRECTIVE_PROPERTY_PREFERRED_SQL_ENVIRONMENT = "PREFERRED_SQL_ENVIRONMENT";

    /**
     * This value in DIRECTIVE_PROPERTY_PREFERRED_SQL_ENVIRONMENT_UI implies
     * that there is no specific preferred environment and that
     * DIRECTIVE_PROPERTY_PREFERRED_SQL_ENVIRONMENT should be set to the
     * global preference value
     */
    public static final String SQL_ENVIRONMENT_USE_GLOBAL = "Default";

    /**
     * Format for temporary sample data source names
     */
    public static final String SAMPLE_INPUT_TABLE_NAME_FORMAT = "%s%s_sample";

    /**
     * Format for temporary sample output data source names
     */
    public static final String SAMPLE_OUTPUT_TABLE_NAME_FORMAT = "%s%s_out";

    /**
     * Preference for storing sample tables
     */
    public static final String PREFERENCE_SAMPLE_TABLES = "DMSAMPLETABLES";

    /**
     * This is the UI option for selecting a preferred execution environment
     */
    public static final String DIRECTIVE_PROPERTY_PREFERRED_EXECUTION_ENVIRONMENT_UI = "$PREFERRED_EXECUTION_ENVIRONMENT";

    /**
     * This property value will be grabbed if a specific preferred environment is selected
     */
    public static final String DIRECTIVE_PROPERTY_PREFERRED_EXECUTION_ENVIRONMENT = "PREFERRED_EXECUTION_ENVIRONMENT";

    /**
     * This value in DIRECTIVE_PROPERTY_PREFERRED_EXECUTION_ENVIRONMENT_UI implies
     * that there is no specific preferred environment and that
     * DIRECTIVE_PROPERTY_PREFERRED_EXECUTION_ENVIRONMENT should be set to the
     * global preference value
     */
    public static final String EXECUTION_ENVIRONMENT_USE_GLOBAL = "EXECUTION_USE_GLOBAL_PREFERENCE";

    /**
     * Default execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_DEFAULT = "DEFAULT_EXECUTION_ENVIRONMENT";

    /**
     * DS2 execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_DS2 = "SAS_DS2";

    /**
     * DataFlow Hadoop execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_ARCHITECT_HADOOP = "DATAFLOW_HADOOP";

    /**
     * DataFlow Spark execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_ARCHITECT_SPARK = "DATAFLOW_SPARK";

    /**
     * DataFlow CAS execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_ARCHITECT_CAS = "DATAFLOW_CAS";

    /**
     * Federation Server execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_FEDERATIONSERVER = "FEDERATION SERVER";

    /**
     * Spark2 execution environment value.
     */
    public static final String EXECUTION_ENVIRONMENT_SPARK2 = "SPARK2";

    /**
     * NLS key for the default execution environment
     */
    public static final String EXECUTION_ENVIRONMENT_DEFAULT_NLS_KEY = "executionEnvironment_default";

    /**
     * NLS key for the DataFlow Spark execution environment
     */
    public static final String EXECUTION_ENVIRONMENT_ARCHITECT_SPARK_NLS_KEY = "executionEnvironment_architectSpark";

    /**
     * NLS key for the Spark2 execution environment
     */
    public static final String EXECUTION_ENVIRONMENT_SPARK2_NLS_KEY = "executionEnvironment_spark2";

    /**
     * User preference key for the preferred run time environment.
     */
    public static final String USER_PREFERENCE_PREFERRED_RUNTIME_ENVIRONMENT = "DL_PREFERRED_RUNTIME_ENVIRONMENT";

    /**
     * User preference key for the preferred SQL environment.
     */
    public static final String USER_PREFERENCE_PREFERRED_SQL_ENVIRONMENT = "DL_PREFERRED_SQL_ENVIRONMENT";
}
