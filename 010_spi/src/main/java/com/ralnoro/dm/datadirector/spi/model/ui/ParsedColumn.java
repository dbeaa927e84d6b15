/*
 * Groups a column's metadata with the definition applied to it and the tokens selected from it,
 * each stored by reference with no checks.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;

import java.util.List;

public class ParsedColumn implements IParsedColumn {
	private ColumnMeta _column ;
	private List<SelectedToken> _selectedTokens;
	private QKBDefinition _definition;
    
	public ColumnMeta getColumn() {
		return _column ;
	}

	public void setColumn(ColumnMeta column) {
		_column = column ;
	}

	public List<SelectedToken> getSelectedTokens() {
		return _selectedTokens;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through
	 * getSelectedTokens.
	 */
	public void setSelectedTokens(List<SelectedToken> selectedTokens) {
		_selectedTokens = selectedTokens;
	}

	public QKBDefinition getDefinition() {
		return _definition;
	}

	public void setDefinition(QKBDefinition definition) {
		_definition = definition;
	}
}
