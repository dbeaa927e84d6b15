package com.ralnoro.svcs.dm.directive;

/**
 * This class centralizes operand lookup constants used in DM Server. 
 */
public class DirectiveOperands {

	/*
	 * Predicate operand data item key words types
	 */

	public static final String CalculatedExpression="CalculatedExpression";
	
	/**
	 * Each operand constant's value is exactly its own name, for example Column is "Column".
	 */
	public static final String CaseExpression="CaseExpression";
	public static final String ConstantExpression="ConstantExpression";
	public static final String Column = "Column";
	
	public static final String ComparisonCriteria="ComparisonCriteria";
	public static final String CompoundCriteria="CompoundCriteria";
	public static final String DataItem="DataItem";
	public static final String DataSelection="DataSelection";
	public static final String FunctionExpression="FunctionExpression";
	/**
	 * "OMRColumn" and "Column" are separate keys; matching one does not match the other.
	 */
	public static final String OMRColumn = "OMRColumn";
	
	public static final String Predicate="Predicate";
	
	public static final String Values = "Values";
}
