/*
 * Holds the string names of predicate types, aggregate operations and a set of column operations
 * used by directives, with no logic of its own. Each constant's value, not its Java name, is the
 * string that code compares or stores, and some names differ from their values.
 */
package com.ralnoro.svcs.dm.directive;

public class DirectivePredicates {
	// Predicate Types
	public static final String And = "AllOf";
	public static final String Between = "Between";
	public static final String Contains = "Contains";
	public static final String In = "In";
	public static final String IsCaseInsensitive = "IsCaseInsensitive";
	public static final String IsEqual = "IsEqual";
	public static final String IsGreaterThan = "IsGreaterThan";
	public static final String IsGreaterThanOrEqual = "IsGreaterThanOrEqual";
	public static final String IsLessThan = "IsLessThan";
	public static final String IsLessThanOrEqual = "IsLessThanOrEqual";
	public static final String IsMissing = "IsMissing";
	public static final String IsNotEqual = "IsNotEqual";
	public static final String IsNotMissing = "IsNotMissing";
	public static final String IsNotNull = "IsNotNull";
	public static final String IsNull = "IsNull";
	public static final String Like = "Like";
	public static final String Matches = "Matches";
	public static final String Not = "Not";
	/**
	 * Between and NotBetween, Contains and NotContains, In and NotIn form pairs whose values
	 * differ only by the Not prefix.
	 */
	public static final String NotBetween = "NotBetween";
	public static final String NotContains = "NotContains";
	public static final String NotIn = "NotIn";
	/**
	 * The value is "AnyOf", just as And's value is "AllOf", so matching on the text "Or" or "And"
	 * finds neither constant.
	 */
	public static final String Or = "AnyOf";
	public static final String Parens = "Parens";

	/**
	 * Aggregate values are upper-case tokens, unlike the camel-case predicate values above, and
	 * NONE is listed among them.
	 */
	public static final String AGGREGATE_NONE = "NONE";
	public static final String AGGREGATE_AVG = "AVG";
	public static final String AGGREGATE_COUNT = "COUNT";
	public static final String AGGREGATE_COUNT_DISTINCT = "COUNT_DISTINCT";
	public static final String AGGREGATE_CSS = "CSS";
	public static final String AGGREGATE_CV = "CV";
	public static final String AGGREGATE_FREQ = "FREQ";
	public static final String AGGREGATE_MAX = "MAX";
	public static final String AGGREGATE_MEAN = "MEAN";
	public static final String AGGREGATE_MEDIAN = "MEDIAN";
	public static final String AGGREGATE_MIN = "MIN";
	public static final String AGGREGATE_N = "N";
	public static final String AGGREGATE_NMISS = "NMISS";
	public static final String AGGREGATE_PRT = "PRT";
	public static final String AGGREGATE_RANGE = "RANGE";
	public static final String AGGREGATE_STD = "STD";
	public static final String AGGREGATE_STDERR = "STDERR";
	public static final String AGGREGATE_SUM = "SUM";
	public static final String AGGREGATE_SUMWGT = "SUMWGT";
	public static final String AGGREGATE_T = "T";
	public static final String AGGREGATE_USS = "USS";
	public static final String AGGREGATE_VAR = "VAR";
	public static final String AGGREGATE_GROUP_BY = "GROUP_BY";
	/**
	 * From here the Java names drop the AGGREGATE_ prefix and the values are camel case again.
	 */
	public static final String MATCHCODE_GENERATION = "MatchCodeGeneration";
	public static final String IDENTIFICATION_ANALYSIS = "IdentificationAnalysis";
    public static final String STANDARDIZE = "Standardize";
    public static final String PARSE = "Parse";
    /**
     * The value "SortAndManageDups" does not follow the Java name SORT_AND_DEDUP.
     */
    public static final String SORT_AND_DEDUP = "SortAndManageDups";
	public static final String COLUMN_EXPRESSION = "ColumnExpression";
	public static final String FREEFORM_EXPRESSION = "FreeformExpression";
	public static final String CASE = "Case";
	public static final String GENDER_ANALYSIS = "GenderAnalysis";
	public static final String PATTERN_ANALYSIS = "PatternAnalysis";
}
