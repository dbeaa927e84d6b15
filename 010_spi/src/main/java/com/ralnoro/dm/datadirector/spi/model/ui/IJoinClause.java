/*
 * Describes one join: the table being joined, the join type as free text, and a list of
 * column-pair conditions. Jackson reads this type as a JoinClause and each condition as a
 * JoinCondition.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=JoinClause.class)
public interface IJoinClause
{
	
	public abstract Table getTable();
	public abstract void setTable(Table val);
	
	
	public abstract String getJoinType();
	public abstract void setJoinType(String val);	
	
	public abstract List <IJoinCondition> getConditions();
	public abstract void setConditions(List <IJoinCondition> val);
}
