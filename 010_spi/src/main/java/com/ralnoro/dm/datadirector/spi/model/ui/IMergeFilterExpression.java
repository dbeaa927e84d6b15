/*
 * Holds a filter expression string, an ordered list of table rules and an output-rows flag, all as
 * plain bean properties.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

public interface IMergeFilterExpression
{

	public abstract String getExpression();

	public abstract void setExpression(String expression);

	public abstract List<IMergeFilterExpressionRule> getRules();

	public abstract void setRules(List<IMergeFilterExpressionRule> rules);

	public abstract boolean getOutputRows();
	
	public abstract void setOutputRows(boolean val);	

}
