/*
 * A field-backed implementation of IJoinCondition that Jackson builds. Both columns start null,
 * and they are stored and returned by reference with no checks.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

public class JoinCondition implements IJoinCondition
{

	private ColumnMeta _leftColumn;
	private ColumnMeta _rightColumn;

	public JoinCondition()
	{
	}
	@Override
	public ColumnMeta getLeftColumn()
	{
		return _leftColumn;
	}

	@Override
	public void setLeftColumn(ColumnMeta val)
	{
		_leftColumn=val;

	}

	@Override
	public ColumnMeta getRightColumn()
	{
		return _rightColumn;
	}

	@Override
	public void setRightColumn(ColumnMeta val)
	{
		_rightColumn=val;

	}
}
