/*
 * A field-backed implementation of IJoinClause, and the class Jackson builds for that type. Each
 * setter stores its argument as given, and each getter returns that same reference.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.List;

public class JoinClause implements IJoinClause
{

	Table _table;
	String _joinType;
	private List<IJoinCondition> _conditions;
	
	public JoinClause()
	{
	}
	@Override
	public Table getTable()
	{
		return _table;
	}

	@Override
	public void setTable(Table val)
	{
		_table=val;

	}


	@Override
	public String getJoinType()
	{
		 return _joinType;
	}


	@Override
	public void setJoinType(String val)
	{
		_joinType=val;

	}


	/**
	 * Returns the list reference that setConditions stored, so changes made through it show up in
	 * this clause. The value is null until a setter call.
	 */
	@Override
	public List<IJoinCondition> getConditions()
	{
		return _conditions;
	}
	@Override
	public void setConditions(List<IJoinCondition> val)
	{
		_conditions=val;

	}
}
