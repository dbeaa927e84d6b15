package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;

import java.util.List;

/** 
 * POJO implementation of FieldExtractionColumn interface.
 */
public class FieldExtractionColumn implements IFieldExtractionColumn
{

	/**
	 * Fields stay null until set. The token list is kept by reference, so later changes to the
	 * caller's list show through here.
	 */
	private ColumnMeta _column;
	private List<SelectedToken> _selectedTokens;
	private QKBDefinition _definition;
	
	/**
     * Returns ColumnMeta this field extraction train is based on.
     */
	@Override
	public ColumnMeta getColumn()
	{
		return _column;
	}
	
	/**
     * Sets ColumnMeta this field extraction train is based on.
     */
	@Override
	public void setColumn(ColumnMeta column)
	{
		_column = column;		
	}
	
	/**
     * Returns a list of tokens to extract from a field.
     */
	@Override
	public List<SelectedToken> getSelectedTokens()
	{
		return _selectedTokens;
	}
	
	/**
     * Sets a list of tokens to extract from a field.
     */
	@Override
	public void setSelectedTokens(List<SelectedToken> selectedTokens)
	{
		_selectedTokens = selectedTokens;
	}
	
	/**
     * Returns the QKB definition to use when extracting fields.
     */
	@Override
	public QKBDefinition getDefinition()
	{
		return _definition;
	}

	/**
     * Sets the QKB definition to use when extracting fields.
     */
	@Override
	public void setDefinition(QKBDefinition definition)
	{
		_definition = definition;
	}
}
