/*
 * Defines string constants only: clause type names, order-by direction keywords, join type keys, a
 * join type parameter key and two further type names.
 */
package com.ralnoro.svcs.dm.directive;

public class DirectiveClauses {

	/*
	 * Clause Types
	 */
	public static final String CLAUSE_JOIN_ON=        "JoinOnClause";
	/**
	 * Unlike the join clause type value, the order-by value carries no Clause suffix.
	 */
	public static final String CLAUSE_ORDER_BY=       "OrderBy";
	public static final String CLAUSE_ORDER_BY_ASCENDING="ASC";
	public static final String CLAUSE_ORDER_BY_DESCENDING="DESC";
	
	/*
	 * JOIN STATEMENT JAVASCRIPT KEYS 
	 */
	public static final String UI_INNER_JOIN="inner";
	public static final String UI_LEFT_JOIN="left";
	public static final String UI_RIGHT_JOIN="right";
	public static final String UI_FULL_JOIN="full";

	/*
	 * Parameter Types
	 */
	
	public static final String CLAUSE_PARAMETER_KEY_JOIN_TYPE="KEY_JOIN_TYPE";
	
	public static final String PARSE_COLUMN = "ParseColumn";
	
	public static final String FIELD_EXTRACTION = "FieldExtraction";
}
