/*
 * Holds the string names of directive types; most values are dot-separated and start with a
 * category such as Execution, Profile or Transformation.
 */
package com.ralnoro.svcs.dm.directive;

/**
 * 
 * Directive Types
 *
 */
public class DirectiveTypes {
	// Directive Types
	public static final String EXECUTION_JDBC_SQL_CODE = "Execution.JDBCSQLCode";
	public static final String EXECUTION_SAS_CODE = "Execution.SASCode";
	/**
	 * Generated variants append ".Generated" to the base execution value, so a prefix test on
	 * "Execution.SASCode" matches both.
	 */
	public static final String EXECUTION_GENERATED_SAS_CODE = "Execution.SASCode.Generated";
	public static final String EXECUTION_GENERATED_JDBC_SQL_CODE = "Execution.JDBCSQLCode.Generated";
	/**
	 * These two values, "Directive" and "ChainedDirective", carry no category prefix, unlike the
	 * dotted values.
	 */
	public static final String FLOW_TYPE = "Directive";
	public static final String CHAINED_FLOW_TYPE = "ChainedDirective";
	/**
	 * The three chained directive values share the DM_CHAIN_DIRECTIVES prefix, and the default one
	 * has no suffix.
	 */
	public static final String CHAINED_DIRECTIVE_DEFAULT_TYPE = "DM_CHAIN_DIRECTIVES";
	public static final String CHAINED_DIRECTIVE_SERIAL_TYPE = "DM_CHAIN_DIRECTIVES_SERIAL";
	public static final String CHAINED_DIRECTIVE_PARALLEL_TYPE = "DM_CHAIN_DIRECTIVES_PARALLEL";
	public static final String PROFILE = "Profile.SASCode";
	public static final String TRANSFORMATION_SAS_CODE_FILTER = "Transformation.SASCode.Filter";
	public static final String TRANSFORMATION_SAS_CODE_MANAGE_COLUMNS = "Transformation.SASCode.ManageColumns";
	public static final String TRANSFORMATION_SAS_CODE_AGGREGATE_COLUMNS = "Transformation.SASCode.AggregateColumns";
	public static final String TRANSFORMATION_SAS_LOAD_TO_LASR = "Transformation.SASCode.LoadToLASR";
	public static final String TRANSFORMATION_SQL_CREATE_TABLE_AS_SELECT = "Transformation.SQL.CreateTableAsSelect";
	public static final String TRANSFORMATION_SQL_JOIN = "Transformation.SQL.Join";
}
