package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Defines a condition in a cluster matching rule.
 */
@JsonDeserialize(as=ClusterCondition.class)
public interface IClusterCondition
{
	/**
     * Condition type (AND or OR).
     */
	String getAndOr();
	/**
     * Condition type (AND or OR).
     */
	void setAndOr(String andOr);
	
	/**
     * Left parentheses for condition (can be "(", "((", or empty).
     */
	String getLeftParens();
	/**
     * Left parentheses for condition (can be "(", "((", or empty).
     */
	void setLeftParens(String leftParens);
	
	/**
     * Field (column) name from the input data set.
     */
	ColumnMeta getColumn();
	/**
     * Field (column) name from the input data set.
     */
	void setColumn(ColumnMeta column);
	
	/**
     * Right parentheses for condition (can be ")", "))", or empty).
     */
	String getRightParens();
	/**
     * Right parentheses for condition (can be ")", "))", or empty).
     */
	void setRightParens(String rightParens);

}
