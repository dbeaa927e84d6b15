/*
 * Defines string constants that name transformation model types, one action, a no-op producer and
 * producer actions; it has no state or methods. Most transformation values follow a dotted
 * Transformation.<engine>.<step>.<phase> shape, and many steps come as a Generation and Execution
 * pair, but several have only one of the two. Nothing in this class splits the dots, so each value
 * is used as one whole string.
 */
package com.ralnoro.svcs.dm.directive;

/**
 * This class centralizes model type constants that are used in DM Server. 
 */
public class DirectiveModel {
	/*
	 * Transformation Model Types
	 */
	public static final String TRANSFORMATION_OOZIE_EXECUTE_CODE = "Transformation.Oozie.Execution";
	/**
	 * The Oozie and SASToHadoop pairs differ only in their final Execution or Generation segment.
	 */
	public static final String TRANSFORMATION_OOZIE_GENERATION = "Transformation.Oozie.Generation";
	public static final String TRANSFORMATION_SASTOHADOOP_EXECUTE_CODE = "Transformation.SASToHadoop.Execution";
	public static final String TRANSFORMATION_SASTOHADOOP_GENERATION = "Transformation.SASToHadoop.Generation";
	
	public static final String TRANSFORMATION_JDBC_SQL_EXECUTE_CODE="Transformation.JDBC.SQL.Execution";
	public static final String TRANSFORMATION_JDBC_SQL_GENERATION="Transformation.JDBC.SQL.Generation";
	/**
	 * Column aggregation has a Generation value but no matching Execution value in this class.
	 */
	public static final String TRANSFORMATION_SAS_COLUMN_AGGREGATION_GENERATION="Transformation.SASCode.ColumnAggregation.Generation";
	/**
	 * EXECUTE_GENERATED_CODE adds a Generated segment that EXECUTE_CODE lacks, so the two strings
	 * are distinct despite their similar names.
	 */
	public static final String TRANSFORMATION_SAS_EXECUTE_GENERATED_CODE = "Transformation.SASCode.Generated.Execution";
	public static final String TRANSFORMATION_SAS_EXECUTE_CODE = "Transformation.SASCode.Execution";
	public static final String TRANSFORMATION_SAS_FILTER_GENERATION = "Transformation.SASCode.Filter.Generation";
	public static final String TRANSFORMATION_SAS_FILTER_EXECUTION = "Transformation.SASCode.Filter.Execution";
	public static final String TRANSFORMATION_SAS_PROFILE_GENERATION = "Transformation.SASCode.Profile.Generation";
	public static final String TRANSFORMATION_SAS_PROFILE_EXECUTION = "Transformation.SASCode.Profile.Execution";
	public static final String TRANSFORMATION_SAS_SUBSET_GENERATION = "Transformation.SASCode.SubsetColumns.Generation";
	public static final String TRANSFORMATION_SAS_SUBSET_EXECUTION = "Transformation.SASCode.SubsetColumns.Execution";	
	/**
	 * Copy-to-LASR, table delete and table rename have only Generation values here, with no
	 * Execution counterpart.
	 */
	public static final String TRANSFORMATION_SAS_COPY_TO_LASR_GENERATION="Transformation.SASCode.CopyToLASR.Generation";
	public static final String TRANSFORMATION_SAS_TABLE_DELETE_GENERATION="Transformation.SASCode.SASTableDelete.Generation";
	public static final String TRANSFORMATION_SAS_TABLE_RENAME_GENERATION="Transformation.SASCode.SASTableRename.Generation";
	public static final String TRANSFORMATION_SAS_STANDARDIZE_EXECUTION = "Transformation.SASCode.Standardize.Execution";
	public static final String TRANSFORMATION_SAS_STANDARDIZE_GENERATION = "Transformation.SASCode.Standardize.Generation";
	public static final String TRANSFORMATION_SAS_TRANSPOSE_EXECUTION = "Transformation.SASCode.Transpose.Execution";
	public static final String TRANSFORMATION_SAS_TRANSPOSE_GENERATION = "Transformation.SASCode.Transpose.Generation";
	public static final String TRANSFORMATION_SAS_PARSE_EXECUTION = "Transformation.SASCode.Parse.Execution";
	public static final String TRANSFORMATION_SAS_PARSE_GENERATION = "Transformation.SASCode.Parse.Generation";
	public static final String TRANSFORMATION_SAS_ID_ANALYSIS_EXECUTION = "Transformation.SASCode.IDAnalysis.Execution";
	public static final String TRANSFORMATION_SAS_ID_ANALYSIS_GENERATION = "Transformation.SASCode.IDAnalysis.Generation";
	public static final String TRANSFORMATION_SAS_MATCH_CODES_EXECUTION = "Transformation.SASCode.MatchCodes.Execution";
	public static final String TRANSFORMATION_SAS_MATCH_CODES_GENERATION = "Transformation.SASCode.MatchCodes.Generation";
	/**
	 * Sort and dedup is spelled DeDup with a capital D in the middle, which matters because string
	 * comparison is case sensitive.
	 */
	public static final String TRANSFORMATION_SAS_SORT_AND_DEDUP_EXECUTION = "Transformation.SASCode.SortAndDeDup.Execution";
	public static final String TRANSFORMATION_SAS_SORT_AND_DEDUP_GENERATION = "Transformation.SASCode.SortAndDeDup.Generation";
	public static final String TRANSFORMATION_SAS_GENDER_ANALYSIS_EXECUTION = "Transformation.SASCode.GenderAnalysis.Execution";
	public static final String TRANSFORMATION_SAS_GENDER_ANALYSIS_GENERATION = "Transformation.SASCode.GenderAnalysis.Generation";
	public static final String TRANSFORMATION_SAS_EXTRACTION_EXECUTION = "Transformation.SASCode.Extraction.Execution";
	public static final String TRANSFORMATION_SAS_EXTRACTION_GENERATION = "Transformation.SASCode.Extraction.Generation";
	public static final String TRANSFORMATION_SAS_CHANGE_CASE_EXECUTION = "Transformation.SASCode.ChangeCase.Execution";
	public static final String TRANSFORMATION_SAS_CHANGE_CASE_GENERATION = "Transformation.SASCode.ChangeCase.Generation";
	public static final String TRANSFORMATION_SAS_PATTERN_ANALYSIS_EXECUTION = "Transformation.SASCode.PatternAnalysis.Execution";
	public static final String TRANSFORMATION_SAS_PATTERN_ANALYSIS_GENERATION = "Transformation.SASCode.PatternAnalysis.Generation";
	public static final String TRANSFORMATION_SAS_SCORING_GENERATION = "Transformation.SASCode.Scoring.Generation";
	public static final String TRANSFORMATION_SAS_SCORING_EXECUTION = "Transformation.SASCode.Scoring.Execution";
	/**
	 * The copy-file and chain-directives constants are declared as Generation, Generation,
	 * Execution, Execution rather than in pairs, but each string value still follows the same
	 * pattern.
	 */
	public static final String TRANSFORMATION_SAS_COPY_FILE_TO_HADOOP_GENERATION = "Transformation.SASCode.CopyFileToHadoop.Generation";
	public static final String TRANSFORMATION_SAS_CHAIN_DIRECTIVES_GENERATION = "Transformation.SASCode.ChainDirectives.Generation";
	public static final String TRANSFORMATION_SAS_COPY_FILE_TO_HADOOP_EXECUTION = "Transformation.SASCode.CopyFileToHadoop.Execution";
	public static final String TRANSFORMATION_SAS_CHAIN_DIRECTIVES_EXECUTION = "Transformation.SASCode.ChainDirectives.Execution";
	/**
	 * These two values omit the SASCode segment despite the SAS in their names, so they begin with
	 * Transformation.Match.Merge and differ from the plain match pair below only by the Merge
	 * segment.
	 */
	public static final String TRANSFORMATION_SAS_MATCH_MERGE_GENERATION="Transformation.Match.Merge.Generation";
	public static final String TRANSFORMATION_SAS_MATCH_MERGE_EXECUTION="Transformation.Match.Merge.Execution";
	public static final String TRANSFORMATION_MATCH_GENERATION="Transformation.Match.Generation";
	public static final String TRANSFORMATION_MATCH_EXECUTION="Transformation.Match.Execution";

	/*
	 * Various actions that can be taken
	 */
	
	 public static final String ACTION_CREATE_HIVE_TABLE = "Action.SQL.RegisterHiveTable";
	
	/*
	 * Noop producer executes nothing.
	 */
	public static final String EXECUTION_PRODUCER_TYPE_NOOP="Noop.Execution";
	/**
	 * Holds a fully qualified Java class name as plain text, so renaming or moving that class
	 * gives no compile error here and leaves this value naming a class that no longer exists.
	 */
	public static final String EXECUTION_PRODUCER_TARGET_NOOP="com.ralnoro.svcs.dm.batch.tasks.NoopExecutionTask";
	
	/*
	 * Producer Actions
	 */
	public static final String PRODUCER_ACTION_GENERATE="generate";
	/**
	 * The two action values are not parallel: the generate action is one word while the execute
	 * action is executeAction, so comparisons must use these constants rather than a guessed
	 * spelling.
	 */
	public static final String PRODUCER_ACTION_EXECUTE = "executeAction";

	
}
